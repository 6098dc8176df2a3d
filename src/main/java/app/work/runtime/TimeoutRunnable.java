package app.work.runtime;

import androidx.work.Logger;

/**
 * Fires when a timer started by WorkTimer for workSpecId runs out.
 */
public final class TimeoutRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.timer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Removing under the timer's lock settles the race with stopTimer. Whichever removes the
        // entry first wins, so the listener is called at most once. Only this timer's own entry is
        // removed, so a stale timer leaves the entry of a restart for the same id alone.
        synchronized (this.timer.lock) {
            if (this.timer.timeoutRunnables.remove(this.workSpecId, this)) {
                TimeLimitListener listener = this.timer.listeners.remove(this.workSpecId);
                if (listener != null) {
                    Logger.get().debug(WorkTimer.TAG, String.format("Exceeded time limits on execution for %s", this.workSpecId));
                    listener.onTimeLimitExceeded(this.workSpecId);
                }
            } else {
                // No entry of its own means stopTimer removed it or startTimer replaced it, so only a
                // log line results.
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", this.workSpecId));
            }
        }
    }
}
