// Stand-in for play-services-basement's Status with the (statusCode, message, PendingIntent, ConnectionResult) shape ParcelCreator type 9 builds: only the constructor ParcelCreator uses.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import common.ConnectionResult;

public final class Status {
  public final int statusCode;
  public final String message;
  public final PendingIntent pendingIntent;
  public final ConnectionResult connectionResult;

  public Status(int statusCode, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
    this.statusCode = statusCode;
    this.message = message;
    this.pendingIntent = pendingIntent;
    this.connectionResult = connectionResult;
  }
}
