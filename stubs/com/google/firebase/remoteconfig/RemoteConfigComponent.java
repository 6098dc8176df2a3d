// Stand-in for Firebase Remote Config's RemoteConfigComponent: handed out by the real FirebaseApp (see
// RemoteConfigRegistrar); getDefault() is the app's one client.
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig defaultInstance;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultInstance == null) defaultInstance = new FirebaseRemoteConfig(context);
        return defaultInstance;
    }
}
