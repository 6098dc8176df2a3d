// Stand-in for GMS Tasks' activity-scoped listener holder (renamed tasks.TaskOnStopCallback): when the activity's
// SupportLifecycleFragment stops, its listeners are cancelled.
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.SupportLifecycleFragment;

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
