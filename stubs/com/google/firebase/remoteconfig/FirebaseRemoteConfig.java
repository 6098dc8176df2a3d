// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): a small in-memory client.
// Defaults, fetched and active configs are kept in memory; the fetch answers nothing new; activate() makes a newer fetched
// config active; getters read the active value, else the default, else false / 0.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Context context;
    public final Executor executor = FirebaseExecutors.directExecutor();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        ConfigMetadataClient metadata = new ConfigMetadataClient(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(), metadata);
    }

    /** Makes the fetched config active when it is newer than the active one; true if something changed. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.container;
        ConfigContainer active = activatedConfigsCache.container;
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        fetchHandler.fetchedConfigsCache.container = null;
        return Tasks.forResult(true);
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        if (value == null || FALSE.matcher(value).matches()) return false;
        return TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = getValue(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String getValue(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.container;
            if (container != null && container.configs.has(key)) return container.configs.optString(key);
        }
        return null;
    }
}
