// Stand-in for GMS Tasks' completion-listener entry (renamed tasks.CompleteListenerEntry): runs its listener on its
// executor when the real task completes, unless cancelled (TaskOnStopCallback cancels it when the activity stops).
package tasks;

import java.util.concurrent.Executor;

public class CompleteListenerEntry implements com.google.android.gms.tasks.OnCompleteListener<Object> {
    public final Executor executor;
    public OnCompleteListener listener;

    public CompleteListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        OnCompleteListener current = listener;
        if (current != null) current.onComplete(new Task(task));
    }

    public void cancel() {
        listener = null;
    }
}
