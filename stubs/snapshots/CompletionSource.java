// Stand-in for an unidentified library completion source: its lock, completed flag, pending result, and the callback
// told once when it completes.
package snapshots;

public class CompletionSource {
    public final Object lock = new Object();
    public final Callback callback;
    public boolean completed;
    public Object result;

    public CompletionSource(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onComplete(CompletionSource source);
    }
}
