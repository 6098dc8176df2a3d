package app.work.runtime;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/**
 * Runs one of two steps that move a WorkForegroundRunnable's worker into the foreground. Mode 0
 * starts the request and any other mode handles its result.
 */
public final class ForegroundTask implements Runnable {
    public final int mode;
    public final WorkForegroundRunnable owner;
    public final SettableFuture resultFuture;

    public ForegroundTask(WorkForegroundRunnable workForegroundRunnable, SettableFuture future, int mode) {
        this.mode = mode;
        this.owner = workForegroundRunnable;
        this.resultFuture = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        SettableFuture future = this.resultFuture;
        WorkForegroundRunnable workForegroundRunnable = this.owner;
        switch (mode) {
            case 0:
                // Mode 0 requests the ForegroundInfo, any other mode applies it once available
                future.setFuture(workForegroundRunnable.worker.getForegroundInfoAsync());
                return;
            default:
                // Every failure here, including a failed request, ends in the owner's future and
                // is never thrown on the executor thread.
                try {
                    ForegroundInfo foregroundInfo = (ForegroundInfo) future.get();
                    // A null result for work that asks for foreground is an error, not "no
                    // notification".
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", workForegroundRunnable.workSpec.workerClassName));
                    }
                    Logger.get().debug(WorkForegroundRunnable.TAG, String.format("Updating notification for %s", workForegroundRunnable.workSpec.workerClassName));
                    ListenableWorker listenableWorker = workForegroundRunnable.worker;
                    SettableFuture ownerFuture = workForegroundRunnable.future;
                    Context context = workForegroundRunnable.context;
                    UUID id = listenableWorker.getId();
                    // The owner's future completes only when the updater's update completes.
                    ownerFuture.setFuture(workForegroundRunnable.foregroundUpdater.setForegroundAsync(context, id, foregroundInfo));
                    return;
                } catch (Throwable throwable) {
                    workForegroundRunnable.future.setException(throwable);
                    return;
                }
        }
    }
}
