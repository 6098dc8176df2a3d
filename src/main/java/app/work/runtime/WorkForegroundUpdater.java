package app.work.runtime;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

/**
 * Holds what foreground updates need. ForegroundTask queues its update on this taskExecutor.
 */
public final class WorkForegroundUpdater implements w2.i_2 {
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final e3.a_2 notificationManager;
    public final i3.a_2 taskExecutor;
    public final f3.l_2 workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, e3.a_2 notificationManager, i3.a_2 taskExecutor) {
        this.notificationManager = notificationManager;
        this.taskExecutor = taskExecutor;
        // The DAO is taken once, at construction, from the given database.
        this.workSpecDao = workDatabase.n();
    }
}
