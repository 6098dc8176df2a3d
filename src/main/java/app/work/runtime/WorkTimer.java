/*
 * Enforces a ten-minute limit for each work spec id. Under one lock, startTimer replaces any
 * existing entry, stores a new TimeoutRunnable and its listener in the two maps, and schedules it
 * on a single-thread executor. stopTimer removes both entries. TimeoutRunnable uses the same lock
 * and maps, so an id gains and loses its runnable and its listener together.
 */
package app.work.runtime;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap<String, TimeLimitListener> listeners;
    public final Object lock;
    public final HashMap<String, TimeoutRunnable> timeoutRunnables;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory(this);
        this.timeoutRunnables = new HashMap<>();
        this.listeners = new HashMap<>();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeLimitListener listener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // synchronized is reentrant, so this nested call takes the lock again and drops any
            // earlier entry, and that earlier runnable only logs when it fires.
            stopTimer(workSpecId);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, workSpecId);
            this.timeoutRunnables.put(workSpecId, timeoutRunnable);
            this.listeners.put(workSpecId, listener);
            // Time limit of ten minutes
            this.executor.schedule(timeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // Only the map entries go away. The scheduled task still runs later and finds nothing
            // of its own.
            if (this.timeoutRunnables.remove(workSpecId) != null) {
                Logger.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
