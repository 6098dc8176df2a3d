// Stand-in for GMS ResolveAccountRequest, ParcelCreator type 12: only the constructor ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The GMS class is a SafeParcelable; this stub is not Parcelable.
 */
public final class ResolveAccountRequest {
  public final int versionCode;
  public final Account account;
  public final int sessionId;
  public final GoogleSignInAccount signInAccount;

  public ResolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
    this.versionCode = versionCode;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }
}
