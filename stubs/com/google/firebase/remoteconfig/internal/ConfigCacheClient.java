// Stand-in for Firebase Remote Config's ConfigCacheClient: keeps one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public ConfigContainer container;

    public TaskImpl put(ConfigContainer configContainer) {
        container = configContainer;
        return new TaskImpl(Tasks.forResult(configContainer));
    }

    public TaskImpl get() {
        return new TaskImpl(Tasks.forResult(container));
    }
}
