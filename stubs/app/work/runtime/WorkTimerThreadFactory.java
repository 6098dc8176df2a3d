// Stand-in for WorkManager's WorkTimer thread factory: numbered threads named "WorkManager-WorkTimer-thread-N".
package app.work.runtime;

import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
    private int threadCount;

    public WorkTimerThreadFactory(Object workTimer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount++);
    }
}
