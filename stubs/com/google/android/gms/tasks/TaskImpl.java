// Stand-in for play-services-tasks' task implementation (not public there) as the splash inlines its
// addOnCompleteListener(Activity, listener): wraps a real Task and hands continuations on to it; listeners queued in
// listenerQueue are handed to the real task by flushIfComplete(), which calls each one when the task completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl {
    public final Task task;
    public final List<CompleteListenerEntry> listenerQueue = new ArrayList<>();

    public TaskImpl(Task task) {
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        return new TaskImpl(task.continueWithTask(executor, continuation));
    }

    @SuppressWarnings("unchecked")
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return new TaskImpl(task.onSuccessTask(executor, continuation));
    }

    @SuppressWarnings("unchecked")
    public void flushIfComplete() {
        for (CompleteListenerEntry entry : listenerQueue) {
            ((Task<Object>) task).addOnCompleteListener(entry.executor, entry);
        }
        listenerQueue.clear();
    }
}
