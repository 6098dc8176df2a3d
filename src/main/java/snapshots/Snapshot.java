/*
 * A snapshot with id 1 and an empty invalid set; each construction inserts 1 into reusableIds
 * under the manager's lock.
 */
package snapshots;

public abstract class Snapshot {
    public final int id;
    public final SnapshotIdSet invalid;

    public Snapshot() {
        this.invalid = SnapshotIdSet.EMPTY;
        this.id = 1;
        synchronized (GlobalSnapshotManager.lock) {
            GlobalSnapshotManager.reusableIds.insert(1);
        }
    }
}
