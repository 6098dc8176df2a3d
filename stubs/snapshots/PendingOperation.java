// Stand-in for an unidentified library pending operation: mode 2 means target is a CountDownLatch to await, otherwise
// target is a CompletionSource to complete.
package snapshots;

public class PendingOperation {
    public int mode;
    public Object target;
}
