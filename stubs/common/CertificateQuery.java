// Stand-in for the GMS Google-certificates query parcel, ParcelCreator type 20: only the constructor ParcelCreator uses.
package common;

import android.os.IBinder;

public final class CertificateQuery {
  public final String callingPackage;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final IBinder contextBinder;
  public final boolean thirdFlag;
  public final boolean fourthFlag;

  public CertificateQuery(String callingPackage, boolean firstFlag, boolean secondFlag, IBinder contextBinder, boolean thirdFlag, boolean fourthFlag) {
    this.callingPackage = callingPackage;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.contextBinder = contextBinder;
    this.thirdFlag = thirdFlag;
    this.fourthFlag = fourthFlag;
  }
}
