// Stand-in for Firebase Remote Config's fetch continuation: runs the fetch once the cached configs are read.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class FetchContinuation implements Continuation<Object, Task<Void>> {
    public final ConfigFetchHandler handler;
    public final long minimumFetchIntervalSeconds;
    public final HashMap<String, String> headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, HashMap<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Void> then(Task<Object> cachedConfigs) {
        // Ignores cachedConfigs; Firebase skips the fetch while the cached fetch is still fresh.
        return handler.fetch(minimumFetchIntervalSeconds, headers);
    }
}
