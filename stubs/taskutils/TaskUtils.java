// Stand-in for GMS Tasks' Tasks helpers (renamed taskutils.TaskUtils): hands on to the real com.google.android.gms.tasks.Tasks.
package taskutils;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

public class TaskUtils {
    public static TaskImpl call(Callable callable, Executor executor) {
        return new TaskImpl(Tasks.call(executor, callable));
    }

    public static TaskImpl forResult(Object result) {
        return new TaskImpl(Tasks.forResult(result));
    }
}
