// Stand-in for GMS Tasks' TaskExecutors (renamed tasks.TaskExecutors): the real main-thread executor.
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor MAIN_THREAD = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
