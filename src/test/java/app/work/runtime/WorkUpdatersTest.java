/*
 * Tests two WorkManager updaters against an in-memory work database that holds one running work
 * spec: one updater stores progress for that work, the other moves the work into the foreground.
 * The task executor and the database get executors that run each task inline on the calling
 * thread. A fake foreground processor records the ids it is asked to start. Robolectric's shadow
 * application shows whether a service start was requested.
 */
package app.work.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkUpdatersTest {
    /**
     * Work id shared by setUp, which inserts a spec under it, and by the tests, which update that
     * work.
     */
    private final UUID id = UUID.randomUUID();
    /**
     * Work spec ids passed to the fake processor's startForeground, in call order.
     */
    private final List<String> started = new ArrayList<>();
    /**
     * Runs main-thread and task-thread work at once, on the caller's thread.
     */
    private final TaskExecutor executor = new TaskExecutor() {
        @Override
        public Executor getMainThreadExecutor() {
            return Runnable::run;
        }

        @Override
        public SerialExecutor getSerialTaskExecutor() {
            return null;
        }

        @Override
        public void executeOnTaskThread(Runnable runnable) {
            runnable.run();
        }
    };
    /**
     * Fake processor: starts are recorded, stops are ignored, and no work counts as already
     * enqueued in the foreground.
     */
    private final ForegroundProcessor processor = new ForegroundProcessor() {
        @Override
        public void startForeground(String workSpecId, ForegroundInfo info) {
            started.add(workSpecId);
        }

        @Override
        public void stopForeground(String workSpecId) {
        }

        @Override
        public boolean isEnqueuedInForeground(String workSpecId) {
            return false;
        }
    };
    private Application app;
    private WorkDatabase database;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The executor runs queries inline; true requests the in-memory test database, so each
        // test starts from an empty store.
        database = WorkDatabase.create(app, Runnable::run, true);
        WorkSpec spec = new WorkSpec(id.toString(), "app.SyncWorker");
        // Stored as RUNNING so that both updaters find a running work row under id.
        spec.state = WorkInfo.State.RUNNING;
        database.workSpecDao().insertWorkSpec(spec);
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void progressIsStoredWhileTheWorkRuns() throws Exception {
        Data progress = new Data.Builder().putInt("percent", 40).build();
        // A null future result marks a successful update; the percent of 40 is then read back from
        // the progress table under the same id.
        assertNull(new WorkProgressUpdater(database, executor).updateProgress(app, id, progress).get());
        assertEquals(40, database.workProgressDao().getProgressForWorkSpecId(id.toString()).getInt("percent", 0));
    }

    @Test
    public void foregroundUpdateStartsTheWorkInTheForeground() throws Exception {
        WorkForegroundUpdater updater = new WorkForegroundUpdater(database, processor, executor);
        // Uses notification id 3 with an empty notification; for the known running work the call
        // must succeed.
        assertNull(updater.setForegroundAsync(app, id, new ForegroundInfo(3, new Notification())).get());
        // Exactly one start is recorded, for this work's id.
        assertEquals(List.of(id.toString()), started);
        // The updater also asked the application to start a service.
        assertTrue(shadowOf(app).getNextStartedService() != null);
        try {
            // A fresh random id has no row in the database, so this future must fail.
            updater.setForegroundAsync(app, UUID.randomUUID(), new ForegroundInfo(3, new Notification())).get();
            throw new AssertionError("unknown work must fail");
        } catch (ExecutionException expected) {
            // get() wraps the failure in an ExecutionException, whose cause must be an
            // IllegalStateException.
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
    }
}
