// Stand-in for play-services-basement's SupportLifecycleFragmentImpl (not public there): a headless fragment that holds
// lifecycle callbacks for its activity and stops them with it.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.TaskOnStopCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SupportLifecycleFragment extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragment>> fragmentsByActivity = new WeakHashMap<>();
    public final Map<String, Object> callbacks = new HashMap<>();
    public boolean removing;

    public <T> T getCallback(Class<T> type, String key) {
        return type.cast(callbacks.get(key));
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Object callback : callbacks.values()) {
            if (callback instanceof TaskOnStopCallback) ((TaskOnStopCallback) callback).onStop();
        }
    }

    @Override
    public void onDestroy() {
        removing = true;
        super.onDestroy();
    }
}
