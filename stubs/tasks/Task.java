// Stand-in for the GMS Tasks internals the splash inlines (renamed tasks.Task): wraps a real
// com.google.android.gms.tasks.Task (play-services-tasks) and hands continuations on to it.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.Executor;

public class Task {
    public final com.google.android.gms.tasks.Task task;

    public Task(com.google.android.gms.tasks.Task task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @SuppressWarnings("unchecked")
    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        return new TaskImpl(task.continueWithTask(executor, continuation));
    }

    @SuppressWarnings("unchecked")
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return new TaskImpl(task.onSuccessTask(executor, continuation));
    }
}
