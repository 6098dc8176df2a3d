// Stand-in for play-services-auth's GoogleSignInAccount (not served; its SafeParcel constructor is not public) as ParcelCreator type 7 builds it: only the constructor and CREATOR ParcelCreator uses.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * The library class exposes these values through getters such as getEmail() and getId(); this stub
 * has no getters, and code reads the public final fields instead.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
  public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelCreator(7);

  public final int versionCode;
  public final String id;
  public final String idToken;
  public final String email;
  public final String displayName;
  public final Uri photoUrl;
  public final String serverAuthCode;
  public final long expirationTime;
  public final String obfuscatedId;
  public final ArrayList<Scope> scopes;
  public final String givenName;
  public final String familyName;

  public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedId, ArrayList<Scope> scopes, String givenName, String familyName) {
    this.versionCode = versionCode;
    this.id = id;
    this.idToken = idToken;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.serverAuthCode = serverAuthCode;
    this.expirationTime = expirationTime;
    this.obfuscatedId = obfuscatedId;
    this.scopes = scopes;
    this.givenName = givenName;
    this.familyName = familyName;
  }

  /** Writes the fields under the ids ParcelCreator(7) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeString(dest, 2, id, false);
    SafeParcelWriter.writeString(dest, 3, idToken, false);
    SafeParcelWriter.writeString(dest, 4, email, false);
    SafeParcelWriter.writeString(dest, 5, displayName, false);
    SafeParcelWriter.writeParcelable(dest, 6, photoUrl, flags, false);
    SafeParcelWriter.writeString(dest, 7, serverAuthCode, false);
    SafeParcelWriter.writeLong(dest, 8, expirationTime);
    SafeParcelWriter.writeString(dest, 9, obfuscatedId, false);
    SafeParcelWriter.writeTypedList(dest, 10, scopes, false);
    SafeParcelWriter.writeString(dest, 11, givenName, false);
    SafeParcelWriter.writeString(dest, 12, familyName, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
