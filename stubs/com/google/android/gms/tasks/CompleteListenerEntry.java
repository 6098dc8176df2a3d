// Stand-in for play-services-tasks' completion-listener entry (not public there): runs its listener on its executor when
// the real task completes, unless cancelled (TaskOnStopCallback cancels it when the activity stops).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class CompleteListenerEntry implements OnCompleteListener<Object> {
    public final Executor executor;
    public OnCompleteListener listener;

    public CompleteListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task<Object> task) {
        OnCompleteListener current = listener;
        if (current != null) current.onComplete(task);
    }

    public void cancel() {
        listener = null;
    }
}
