// Stand-in for a Firebase measurement Bundle parcel (not served), ParcelCreator type 24: only the constructor ParcelCreator uses.
package measurement;

import android.os.Bundle;

public final class BundleParcel {
  public final Bundle bundle;

  public BundleParcel(Bundle bundle) {
    this.bundle = bundle;
  }
}
