// Stand-in for Firebase Remote Config's setConfigSettingsAsync task: stores the settings in the metadata preferences.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class ConfigSettingsTask implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public ConfigSettingsTask(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Saved with apply(), asynchronously; Firebase's metadata client saves these keys with
        // commit().
        remoteConfig.fetchHandler.frcMetadata.metadataPreferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        return null;
    }
}
