/*
 * Builds an expedited WorkForegroundRunnable around a worker whose ForegroundInfo is chosen per
 * test. It checks whether that info reaches the ForegroundUpdater and how the runnable's future
 * ends. The updater records its calls in memory, and main-thread work runs inline, so each test
 * can assert right after its calls.
 */
package app.work.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkForegroundRunnableTest {
    /**
     * The spec and the worker's parameters share one id, so the id the updater receives can be
     * checked against it.
     */
    private final UUID id = UUID.randomUUID();
    /**
     * Each updater call appends two entries, the work id and then the ForegroundInfo, so indexes 0
     * and 1 hold the first call.
     */
    private final List<Object> updates = new ArrayList<>();
    private final ForegroundUpdater updater = (context, workId, info) -> {
        updates.add(workId);
        updates.add(info);
        // The updater returns an already completed future, so nothing waits on it.
        SettableFuture<Void> done = SettableFuture.create();
        done.set(null);
        return done;
    };
    private final TaskExecutor executor = new TaskExecutor() {
        @Override
        public Executor getMainThreadExecutor() {
            return Runnable::run;
        }

        @Override
        public SerialExecutor getSerialTaskExecutor() {
            return null;
        }
    };

    private WorkForegroundRunnable expeditedWork(ForegroundInfo info) {
        Context context = RuntimeEnvironment.getApplication();
        WorkSpec spec = new WorkSpec(id.toString(), "app.SyncWorker");
        spec.expedited = true;
        // The worker's parameters carry the same executor and updater that the runnable is given.
        WorkerParameters params = new WorkerParameters(id, Data.EMPTY, List.of(), null, 0, 0, null, executor, null, null, updater);
        ListenableWorker worker = new ListenableWorker(context, params) {
            @Override
            public ListenableFuture<Result> startWork() {
                return null;
            }

            @Override
            public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
                // An already set future holding the test's info, which may be null.
                SettableFuture<ForegroundInfo> future = SettableFuture.create();
                future.set(info);
                return future;
            }
        };
        return new WorkForegroundRunnable(context, spec, worker, updater, executor);
    }

    @Test
    public void noForegroundStepFromAndroidS() throws Exception {
        WorkForegroundRunnable work = expeditedWork(null);
        // On the SDK this test runs under, run() completes the future with null and never calls
        // the updater.
        work.run();
        assertNull(work.future.get());
        assertTrue(updates.isEmpty());
    }

    @Test
    public void workerForegroundInfoGoesToTheUpdater() throws Exception {
        ForegroundInfo info = new ForegroundInfo(7, new Notification());
        WorkForegroundRunnable work = expeditedWork(info);
        SettableFuture infoFuture = SettableFuture.create();
        // The two tasks share infoFuture and run in order, 0 then 1; together they carry the
        // worker's info to the updater.
        new ForegroundTask(work, infoFuture, 0).run();
        new ForegroundTask(work, infoFuture, 1).run();
        assertNull(work.future.get());
        assertEquals(id, updates.get(0));
        assertSame(info, updates.get(1));
    }

    @Test
    public void missingForegroundInfoFailsTheWork() throws Exception {
        WorkForegroundRunnable work = expeditedWork(null);
        SettableFuture infoFuture = SettableFuture.create();
        // With null info, the same two steps fail the runnable's future with an
        // IllegalStateException cause, and the updater is never called.
        new ForegroundTask(work, infoFuture, 0).run();
        new ForegroundTask(work, infoFuture, 1).run();
        try {
            work.future.get();
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        assertTrue(updates.isEmpty());
    }
}
