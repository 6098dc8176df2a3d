// Stand-in for GMS Tasks' TaskImpl internals (renamed tasks.TaskImpl): listeners queued in listenerQueue are handed to the
// real task by flushIfComplete(), which calls each one when the task completes.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskImpl extends Task {
    public final List<CompleteListenerEntry> listenerQueue = new ArrayList<>();

    public TaskImpl(com.google.android.gms.tasks.Task task) {
        super(task);
    }

    @SuppressWarnings("unchecked")
    public void flushIfComplete() {
        for (CompleteListenerEntry entry : listenerQueue) {
            ((com.google.android.gms.tasks.Task<Object>) task).addOnCompleteListener(entry.executor, entry);
        }
        listenerQueue.clear();
    }
}
