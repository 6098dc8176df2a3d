// Stand-in for Firebase Remote Config's ConfigMetadataClient: settings and fetch metadata in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences metadataPreferences;

    public ConfigMetadataClient(SharedPreferences metadataPreferences) {
        this.metadataPreferences = metadataPreferences;
    }
}
