// Stand-in for the body of WorkManager's WorkForegroundUpdater.setForegroundAsync: unless the future is cancelled, it
// checks that the work still exists and is unfinished, starts it in the foreground, sends the notify intent, and then
// completes the future (or fails it with what went wrong).
package app.work.runtime;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class SetForegroundRunnable implements Runnable {
    private final WorkForegroundUpdater updater;
    private final SettableFuture future;
    private final UUID id;
    private final ForegroundInfo foregroundInfo;
    private final Context context;

    public SetForegroundRunnable(WorkForegroundUpdater updater, SettableFuture future, UUID id, ForegroundInfo foregroundInfo, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!future.isCancelled()) {
                String workSpecId = id.toString();
                WorkSpec workSpec = updater.workSpecDao.getWorkSpec(workSpecId);
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                updater.notificationManager.startForeground(workSpecId, foregroundInfo);
                context.startService(SystemForegroundDispatcher.createNotifyIntent(context, WorkSpecKt.generationalId(workSpec), foregroundInfo));
            }
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }
}
