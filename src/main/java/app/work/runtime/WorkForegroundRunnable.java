package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.Executor;

/**
 * Completes future with null at once when no foreground step is needed. Otherwise it completes
 * once the worker's ForegroundInfo has been handed to the updater.
 */
public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    public final Context context;
    public final w2.i_2 foregroundUpdater;
    public final SettableFuture future;
    public final f3.j_2 workSpec;
    public final ListenableWorker worker;
    public final i3.a_2 taskExecutor;

    public WorkForegroundRunnable(Context context, f3.j_2 workSpec, ListenableWorker listenableWorker, w2.i_2 foregroundUpdater, i3.a_2 taskExecutor) {
        this.future = SettableFuture.create();
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenableWorker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        SettableFuture result = this.future;
        // When q is false or f6.a_2.l() returns true, nothing is requested.
        if (!this.workSpec.q || f6.a_2.l()) {
            result.set(null);
            return;
        }
        SettableFuture foregroundInfoFuture = SettableFuture.create();
        ((Executor) ((e.c_2) taskExecutor).s).execute(new ForegroundTask(this, foregroundInfoFuture, 0));
        foregroundInfoFuture.addListener(new ForegroundTask(this, foregroundInfoFuture, 1), (Executor) ((e.c_2) taskExecutor).s);
    }
}
