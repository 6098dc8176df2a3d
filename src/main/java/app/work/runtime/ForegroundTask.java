package app.work.runtime;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import d1.h1_2;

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
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", workForegroundRunnable.workSpec.c));
                    }
                    Logger.get().n(WorkForegroundRunnable.TAG, String.format("Updating notification for %s", workForegroundRunnable.workSpec.c));
                    ListenableWorker listenableWorker = workForegroundRunnable.worker;
                    listenableWorker.setRunInForeground(true);
                    SettableFuture ownerFuture = workForegroundRunnable.future;
                    Context context = workForegroundRunnable.context;
                    UUID id = listenableWorker.getId();
                    WorkForegroundUpdater updater = (WorkForegroundUpdater) workForegroundRunnable.foregroundUpdater;
                    // The owner's future completes only when the update queued on the updater's
                    // executor completes.
                    SettableFuture updateFuture = SettableFuture.create();
                    ((e.c_2) updater.taskExecutor).i(new h1_2(updater, updateFuture, id, foregroundInfo, context, 1));
                    ownerFuture.setFuture(updateFuture);
                    return;
                } catch (Throwable throwable) {
                    workForegroundRunnable.future.setException(throwable);
                    return;
                }
        }
    }
}
