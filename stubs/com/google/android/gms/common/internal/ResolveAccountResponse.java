// Stand-in for GMS ResolveAccountResponse, ParcelCreator type 13: only the constructor ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import common.ConnectionResult;

/**
 * The GMS class is a SafeParcelable; this stub is not Parcelable and cannot be written out.
 */
public final class ResolveAccountResponse {
  public final int versionCode;
  public final IBinder accountBinder;
  public final ConnectionResult connectionResult;
  public final boolean saveDefaultAccount;
  public final boolean fromCrossClientAuth;

  public ResolveAccountResponse(int versionCode, IBinder accountBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
    this.versionCode = versionCode;
    this.accountBinder = accountBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }
}
