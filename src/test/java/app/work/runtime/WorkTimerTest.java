/*
 * Checks WorkTimer's bookkeeping by running its timeout runnables by hand instead of waiting for
 * the scheduled delay. Each test shuts the executor down so no real timeout fires afterwards.
 */
package app.work.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkTimerTest {
    private final List<String> exceeded = new ArrayList<>();
    private final TimeLimitListener listener = exceeded::add;

    @Test
    public void timeoutTellsTheListenerOnce() {
        WorkTimer timer = new WorkTimer();
        timer.startTimer("work-1", listener);
        TimeoutRunnable timeout = (TimeoutRunnable) timer.timeoutRunnables.get("work-1");
        timeout.run();
        // A second run of the same timeout adds nothing, so the listener hears about it once.
        timeout.run();
        assertEquals(List.of("work-1"), exceeded);
        assertTrue(timer.listeners.isEmpty());
        timer.executor.shutdownNow();
    }

    @Test
    public void stopTimerKeepsTheTimeoutFromFiring() {
        WorkTimer timer = new WorkTimer();
        timer.startTimer("work-2", listener);
        TimeoutRunnable timeout = (TimeoutRunnable) timer.timeoutRunnables.get("work-2");
        // stopTimer drops both the runnable and the listener entries, so the captured runnable
        // finds nothing to report.
        timer.stopTimer("work-2");
        timeout.run();
        assertTrue(exceeded.isEmpty());
        assertTrue(timer.timeoutRunnables.isEmpty() && timer.listeners.isEmpty());
        timer.executor.shutdownNow();
    }

    @Test
    public void aStaleTimeoutLeavesARestartedTimerAlone() {
        WorkTimer timer = new WorkTimer();
        timer.startTimer("work-3", listener);
        TimeoutRunnable stale = (TimeoutRunnable) timer.timeoutRunnables.get("work-3");
        // Restarting replaces the runnable for the same id. The old runnable then does nothing,
        // while the current one still fires.
        timer.startTimer("work-3", listener);
        stale.run();
        assertTrue(exceeded.isEmpty());
        ((TimeoutRunnable) timer.timeoutRunnables.get("work-3")).run();
        assertEquals(List.of("work-3"), exceeded);
        timer.executor.shutdownNow();
    }
}
