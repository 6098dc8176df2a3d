// Stand-in for play-services-tasks' activity-scoped listener holder TaskOnStopCallback (not public there): when the
// activity's SupportLifecycleFragment stops, its listeners are cancelled.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.SupportLifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskOnStopCallback {
    public final List<WeakReference<CompleteListenerEntry>> listeners = new ArrayList<>();

    public TaskOnStopCallback(SupportLifecycleFragment fragment) {
        fragment.callbacks.put("TaskOnStopCallback", this);
    }

    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompleteListenerEntry> reference : listeners) {
                CompleteListenerEntry entry = reference.get();
                if (entry != null) entry.cancel();
            }
            listeners.clear();
        }
    }
}
