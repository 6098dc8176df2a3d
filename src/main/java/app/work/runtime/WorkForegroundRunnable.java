/*
 * Prepares expedited work on Android versions below S by getting the worker's ForegroundInfo and
 * passing it to the ForegroundUpdater. Callers wait on future. It completes with null at once when
 * no foreground step applies, and otherwise ForegroundTask completes it.
 */
package app.work.runtime;

import android.content.Context;

import androidx.core.os.BuildCompat;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.ForegroundUpdater;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    public final Context context;
    public final ForegroundUpdater foregroundUpdater;
    /**
     * Completed once per run: set to null on the skip path, or chained to the updater's result or
     * an error by ForegroundTask.
     */
    public final SettableFuture future;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker listenableWorker, ForegroundUpdater foregroundUpdater, TaskExecutor taskExecutor) {
        this.future = SettableFuture.create();
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenableWorker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // Work that is not expedited, or runs on Android S and above, needs no foreground step.
        if (!this.workSpec.expedited || BuildCompat.isAtLeastS()) {
            this.future.set(null);
            return;
        }
        SettableFuture foregroundInfoFuture = SettableFuture.create();
        // Mode 0 starts the lookup on the main thread.
        taskExecutor.getMainThreadExecutor().execute(new ForegroundTask(this, foregroundInfoFuture, 0));
        // Mode 1 is added as a listener afterwards, and a listener added to an already completed
        // future still runs, so the order leaves no gap.
        foregroundInfoFuture.addListener(new ForegroundTask(this, foregroundInfoFuture, 1), taskExecutor.getMainThreadExecutor());
    }
}
