// Stand-in for Compose's StateRecord: the snapshotId of the snapshot that wrote it and the next record of its chain.
package snapshots;

public class StateRecord {
    public int snapshotId;
    public StateRecord next;
}
