/*
 * Runs one of the two steps of WorkForegroundRunnable on the main-thread executor, chosen by mode.
 * Mode 0 chains the worker's getForegroundInfoAsync into the shared resultFuture. Any other mode
 * runs as that future's listener, reads the ForegroundInfo and passes it to the owner's foreground
 * updater. Either way owner.future gets completed, with the updater's future or with the error.
 */
package app.work.runtime;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

public final class ForegroundTask implements Runnable {
    public final int mode;
    public final WorkForegroundRunnable owner;
    public final SettableFuture resultFuture;

    public ForegroundTask(WorkForegroundRunnable workForegroundRunnable, SettableFuture future, int mode) {
        this.mode = mode;
        this.owner = workForegroundRunnable;
        this.resultFuture = future;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 requests the ForegroundInfo, any other mode applies it once available
                this.resultFuture.setFuture(this.owner.worker.getForegroundInfoAsync());
                return;
            default:
                try {
                    // This runs as the future's listener, so get returns without blocking, and a
                    // failed lookup surfaces here as an exception.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) this.resultFuture.get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", this.owner.workSpec.workerClassName));
                    }
                    Logger.get().debug(WorkForegroundRunnable.TAG, String.format("Updating notification for %s", this.owner.workSpec.workerClassName));
                    // The owner's future completes only when the updater's update completes.
                    this.owner.future.setFuture(this.owner.foregroundUpdater.setForegroundAsync(this.owner.context, this.owner.worker.getId(), foregroundInfo));
                    return;
                } catch (Throwable throwable) {
                    // Lookup failures and the missing-info IllegalStateException both land here,
                    // so the owner's waiters see the error instead of hanging.
                    this.owner.future.setException(throwable);
                    return;
                }
        }
    }
}
