// Stand-in for play-services-ads' AdOverlayInfoParcel (not served) as ParcelCreator type 1 builds it: only the constructor ParcelCreator uses.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import overlay.OverlayOptions;
import parcel.AuthRequest;
import version.VersionInfo;

/**
 * Unlike the library class, which is a SafeParcelable, this stub does not implement Parcelable and
 * has no CREATOR or writeToParcel, so an instance can be built but never written back to a Parcel.
 */
public final class AdOverlayInfoParcel {
  public final AuthRequest authRequest;
  public final IBinder clickBinder;
  public final IBinder listenerBinder;
  public final IBinder viewBinder;
  public final IBinder eventBinder;
  public final String baseUrl;
  public final boolean customClose;
  public final String html;
  public final IBinder closerBinder;
  public final int orientation;
  public final int overlayType;
  public final String url;
  public final VersionInfo versionInfo;
  public final String debugSignals;
  public final OverlayOptions overlayOptions;
  public final IBinder handlerBinder;
  public final String requestId;
  public final String sessionId;
  public final String unitId;
  public final IBinder extraBinder;
  public final IBinder callbackBinder;
  public final IBinder reporterBinder;
  public final boolean finalFlag;
  public final long timestamp;

  public AdOverlayInfoParcel(AuthRequest authRequest, IBinder clickBinder, IBinder listenerBinder, IBinder viewBinder, IBinder eventBinder, String baseUrl, boolean customClose, String html, IBinder closerBinder, int orientation, int overlayType, String url, VersionInfo versionInfo, String debugSignals, OverlayOptions overlayOptions, IBinder handlerBinder, String requestId, String sessionId, String unitId, IBinder extraBinder, IBinder callbackBinder, IBinder reporterBinder, boolean finalFlag, long timestamp) {
    this.authRequest = authRequest;
    this.clickBinder = clickBinder;
    this.listenerBinder = listenerBinder;
    this.viewBinder = viewBinder;
    this.eventBinder = eventBinder;
    this.baseUrl = baseUrl;
    this.customClose = customClose;
    this.html = html;
    this.closerBinder = closerBinder;
    this.orientation = orientation;
    this.overlayType = overlayType;
    this.url = url;
    this.versionInfo = versionInfo;
    this.debugSignals = debugSignals;
    this.overlayOptions = overlayOptions;
    this.handlerBinder = handlerBinder;
    this.requestId = requestId;
    this.sessionId = sessionId;
    this.unitId = unitId;
    this.extraBinder = extraBinder;
    this.callbackBinder = callbackBinder;
    this.reporterBinder = reporterBinder;
    this.finalFlag = finalFlag;
    this.timestamp = timestamp;
  }
}
