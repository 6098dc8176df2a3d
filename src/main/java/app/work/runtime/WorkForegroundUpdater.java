/*
 * Implements ForegroundUpdater by passing each request to a SetForegroundRunnable on the task
 * thread and returning that request's future at once.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Holds what foreground updates need and queues each update on this taskExecutor.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor notificationManager;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor notificationManager, TaskExecutor taskExecutor) {
        this.notificationManager = notificationManager;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once at construction and shared by every later update.
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public final ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        SettableFuture updateFuture = SettableFuture.create();
        // The returned future goes to SetForegroundRunnable together with the id, info and
        // context, and this method sets nothing on it itself.
        this.taskExecutor.executeOnTaskThread(new SetForegroundRunnable(this, updateFuture, id, foregroundInfo, context, 1));
        return updateFuture;
    }
}
