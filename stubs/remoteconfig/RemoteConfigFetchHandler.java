// Stand-in for Firebase Remote Config's fetchAndActivate continuation (renamed remoteconfig.RemoteConfigFetchHandler):
// activates after a successful fetch.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class RemoteConfigFetchHandler implements SuccessContinuation<Object, Boolean> {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchHandler(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return remoteConfig.activate();
    }
}
