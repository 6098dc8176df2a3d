/*
 * Records a worker's progress Data in the work database on the task thread and returns a future
 * right away. Inside one transaction it looks up the WorkSpec by id. A missing spec throws,
 * RUNNING work gets a WorkProgress row, and any other state only logs a warning. Any throwable
 * from the transaction fails the future, and otherwise the future completes with null.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Stores a running worker's progress in the database, on the task executor.
 */
public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG;
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    static {
        TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        SettableFuture future = SettableFuture.create();
        // The caller never waits on the database here, and the write happens later on the task
        // thread.
        this.taskExecutor.executeOnTaskThread(() -> {
            try {
                this.database.runInTransaction(() -> {
                    WorkSpec workSpec = this.database.workSpecDao().getWorkSpec(id.toString());
                    if (workSpec == null) {
                        // Thrown inside runInTransaction, so the transaction ends and the catch
                        // below fails the caller's future with this message.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is kept only while the work runs.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        this.database.workProgressDao().insert(new WorkProgress(id.toString(), data));
                    } else {
                        Logger.get().warning(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                    }
                });
                // Also reached when the state was not RUNNING, so success does not tell the caller
                // whether progress was stored.
                future.set(null);
            } catch (Throwable throwable) {
                future.setException(throwable);
            }
        });
        return future;
    }
}
