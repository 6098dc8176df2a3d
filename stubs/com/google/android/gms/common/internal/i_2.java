// Stand-in for GMS GetServiceRequest, ParcelCreator type 17: only the constructor, the fields writeParams writes and the
// default arrays D and E that createFromParcel starts from.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.Feature;

public final class i_2 {
  public static final Scope[] D = new Scope[0];
  public static final Feature[] E = new Feature[0];

  public final int p;
  public final int q;
  public final int r;
  public final String s;
  public final IBinder t;
  public final Scope[] u;
  public final Bundle v;
  public final Account w;
  public final Feature[] x;
  public final Feature[] y;
  public final boolean z;
  public final int A;
  public final boolean B;
  public final String C;

  public i_2(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountBinder, Scope[] scopes, Bundle extras,
      Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean requiresSignIn, int connectionType, boolean telemetryRequested, String attributionTag) {
    this.p = version;
    this.q = serviceId;
    this.r = clientVersion;
    this.s = callingPackage;
    this.t = accountBinder;
    this.u = scopes;
    this.v = extras;
    this.w = account;
    this.x = defaultFeatures;
    this.y = apiFeatures;
    this.z = requiresSignIn;
    this.A = connectionType;
    this.B = telemetryRequested;
    this.C = attributionTag;
  }
}
