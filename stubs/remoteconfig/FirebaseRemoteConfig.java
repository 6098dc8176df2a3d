// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the splash reaches into it (renamed remoteconfig.*): the
// same client as com.google.firebase.remoteconfig.FirebaseRemoteConfig, whose public fields it uses.
package remoteconfig;

import android.content.Context;

public class FirebaseRemoteConfig extends com.google.firebase.remoteconfig.FirebaseRemoteConfig {
    public FirebaseRemoteConfig(Context context) {
        super(context);
    }
}
