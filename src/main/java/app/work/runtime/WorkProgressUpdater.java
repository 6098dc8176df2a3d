package app.work.runtime;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import w2.w_2;

/**
 * Keeps the database and executor for progress updates and has no behaviour beyond construction.
 */
public final class WorkProgressUpdater implements w_2 {
    public static final String TAG;
    public final WorkDatabase database;
    public final i3.a_2 taskExecutor;

    static {
        TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, i3.a_2 taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
