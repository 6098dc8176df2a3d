// Stand-in for WorkManager's WorkTimer thread factory: numbered threads named "WorkManager-WorkTimer-thread-N".
package a1;

import java.util.concurrent.ThreadFactory;

public final class i_2 implements ThreadFactory {
    private int threadCount;

    public i_2(Object workTimer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount++);
    }
}
