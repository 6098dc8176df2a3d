// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (one class serves as both).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    /** The builder. */
    public FirebaseRemoteConfigSettings(int unused) {
    }

    /** build() */
    public FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettings builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
