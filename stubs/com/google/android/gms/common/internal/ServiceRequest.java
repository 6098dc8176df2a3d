// Stand-in for basement's GetServiceRequest (its constructor is not public), ParcelCreator type 17: only the constructor, the fields writeParams writes and the
// default arrays DEFAULT_SCOPES and DEFAULT_FEATURES that createFromParcel starts from.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.Feature;

public final class ServiceRequest {
  public static final Scope[] DEFAULT_SCOPES = new Scope[0];
  public static final Feature[] DEFAULT_FEATURES = new Feature[0];

  public final int version;
  public final int serviceId;
  public final int clientVersion;
  public final String callingPackage;
  public final IBinder accountBinder;
  public final Scope[] scopes;
  public final Bundle extras;
  public final Account account;
  public final Feature[] defaultFeatures;
  public final Feature[] apiFeatures;
  public final boolean requiresSignIn;
  public final int connectionType;
  public final boolean telemetryRequested;
  public final String attributionTag;

  /**
   * This stub stores every argument as given, null included; the library constructor puts the
   * default arrays or an empty Bundle in place of null scopes, extras and features.
   */
  public ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountBinder, Scope[] scopes, Bundle extras,
      Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean requiresSignIn, int connectionType, boolean telemetryRequested, String attributionTag) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientVersion = clientVersion;
    this.callingPackage = callingPackage;
    this.accountBinder = accountBinder;
    this.scopes = scopes;
    this.extras = extras;
    this.account = account;
    this.defaultFeatures = defaultFeatures;
    this.apiFeatures = apiFeatures;
    this.requiresSignIn = requiresSignIn;
    this.connectionType = connectionType;
    this.telemetryRequested = telemetryRequested;
    this.attributionTag = attributionTag;
  }
}
