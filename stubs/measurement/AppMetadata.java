// Stand-in for Firebase measurement's app metadata parcel (not served), what ParcelCreator reads for every type outside 0-28: only the constructor ParcelCreator uses.
package measurement;

import java.util.List;

public final class AppMetadata {
  public final String packageName;
  public final String appId;
  public final String appVersion;
  public final String installer;
  public final long sdkVersion;
  public final long certHash;
  public final String healthMonitor;
  public final boolean measurementEnabled;
  public final boolean firstOpen;
  public final long versionCode;
  public final String instanceId;
  public final long moduleVersion;
  public final long installTime;
  public final int appType;
  public final boolean ssaidEnabled;
  public final boolean adIdEnabled;
  public final String adsAppId;
  public final Boolean personalizationAllowed;
  public final long sessionTimeout;
  public final List<String> safelistedEvents;
  public final String adsId;
  public final String consentState;
  public final String deferredLink;
  public final String firebaseId;
  public final boolean syncEnabled;
  public final long deviceTime;
  public final int consentPercent;
  public final String consentSettings;
  public final int consentSource;
  public final long attributionId;
  public final String sessionData;
  public final String extraConsent;

  public AppMetadata(String packageName, String appId, String appVersion, String installer, long sdkVersion, long certHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen, long versionCode, String instanceId, long moduleVersion, long installTime, int appType, boolean ssaidEnabled, boolean adIdEnabled, String adsAppId, Boolean personalizationAllowed, long sessionTimeout, List<String> safelistedEvents, String adsId, String consentState, String deferredLink, String firebaseId, boolean syncEnabled, long deviceTime, int consentPercent, String consentSettings, int consentSource, long attributionId, String sessionData, String extraConsent) {
    this.packageName = packageName;
    this.appId = appId;
    this.appVersion = appVersion;
    this.installer = installer;
    this.sdkVersion = sdkVersion;
    this.certHash = certHash;
    this.healthMonitor = healthMonitor;
    this.measurementEnabled = measurementEnabled;
    this.firstOpen = firstOpen;
    this.versionCode = versionCode;
    this.instanceId = instanceId;
    this.moduleVersion = moduleVersion;
    this.installTime = installTime;
    this.appType = appType;
    this.ssaidEnabled = ssaidEnabled;
    this.adIdEnabled = adIdEnabled;
    this.adsAppId = adsAppId;
    this.personalizationAllowed = personalizationAllowed;
    this.sessionTimeout = sessionTimeout;
    this.safelistedEvents = safelistedEvents;
    this.adsId = adsId;
    this.consentState = consentState;
    this.deferredLink = deferredLink;
    this.firebaseId = firebaseId;
    this.syncEnabled = syncEnabled;
    this.deviceTime = deviceTime;
    this.consentPercent = consentPercent;
    this.consentSettings = consentSettings;
    this.consentSource = consentSource;
    this.attributionId = attributionId;
    this.sessionData = sessionData;
    this.extraConsent = extraConsent;
  }
}
