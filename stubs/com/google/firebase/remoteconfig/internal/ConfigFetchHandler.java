// Stand-in for Firebase Remote Config's ConfigFetchHandler. There is no server: a fetch answers "nothing new", so the
// fetched cache keeps what it had (nothing, unless a test puts a container in fetchedConfigsCache).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /** Fetches unless the cached fetch is younger than minimumFetchIntervalSeconds; either way nothing new arrives. */
    public Task<Void> fetch(long minimumFetchIntervalSeconds, Map<String, String> headers) {
        frcMetadata.metadataPreferences.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis())
                .putInt("last_fetch_status", 1).apply();
        return Tasks.forResult(null);
    }
}
