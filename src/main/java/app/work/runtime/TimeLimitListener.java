package app.work.runtime;

/**
 * Told by WorkTimer when the time limit for a work spec id runs out.
 */
public interface TimeLimitListener {
    void onTimeLimitExceeded(String workSpecId);
}
