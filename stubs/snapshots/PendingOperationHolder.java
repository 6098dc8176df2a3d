// Stand-in for an unidentified library holder (CallbackAdapter's default kind): its pending operation.
package snapshots;

public class PendingOperationHolder {
    public PendingOperation pending;
}
