// Stand-in for the GMS Google-certificates lookup parcel, ParcelCreator type 22: only the constructor ParcelCreator uses.
package common;

import android.os.IBinder;

public final class CertificateCheck {
  public final String callingPackage;
  public final IBinder certificateBinder;
  public final boolean allowTestKeys;
  public final boolean ignoreTestKeys;

  public CertificateCheck(String callingPackage, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeys) {
    this.callingPackage = callingPackage;
    this.certificateBinder = certificateBinder;
    this.allowTestKeys = allowTestKeys;
    this.ignoreTestKeys = ignoreTestKeys;
  }
}
