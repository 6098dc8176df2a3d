/*
 * Shared state for snapshots: a per-thread snapshot, a global snapshot, a lock, the apply
 * observers and a heap of reusable ids. The static initializer creates reusableIds and
 * applyObservers before the GlobalSnapshot, because that constructor and the Snapshot constructor
 * read both. readable resolves a state record chain to the version visible from the current
 * snapshot. It first searches without the lock and retries under it.
 */
package snapshots;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class GlobalSnapshotManager {
    /**
     * A snapshot set for this thread takes precedence over the global one in currentSnapshot.
     */
    public static final ThreadLocal threadLocalSnapshot = new ThreadLocal();
    public static final Object lock = new Object();
    public static final IntMinHeap reusableIds;
    public static final ArrayList applyObservers;
    public static final AtomicReference globalSnapshot;
    // Ids of the open snapshots: the global snapshot's id 1.
    public static final SnapshotIdSet openSnapshots;

    static {
        reusableIds = new IntMinHeap(0);
        new ArrayList();
        applyObservers = new ArrayList();
        GlobalSnapshot initialSnapshot = new GlobalSnapshot();
        // Starting from EMPTY, withOne yields the set {1}.
        openSnapshots = SnapshotIdSet.EMPTY.withOne();
        globalSnapshot = new AtomicReference(initialSnapshot);
        Object obj = globalSnapshot.get();
        Intrinsics.checkNotNullParameter(obj, "currentGlobalSnapshot.get()");
    }

    public static final StateRecord readable(StateRecord stateRecord) {
        Intrinsics.checkNotNullParameter(stateRecord, "r");
        Snapshot snapshot = currentSnapshot();
        // This first search runs without the lock. A miss is retried once under the lock, where it
        // sees a consistent current snapshot.
        StateRecord record = findPreviousRecord(stateRecord, snapshot.id, snapshot.invalid);
        if (record == null) {
            synchronized (lock) {
                Snapshot snapshot2 = currentSnapshot();
                record = findPreviousRecord(stateRecord, snapshot2.id, snapshot2.invalid);
            }
            if (record == null) {
                // This is thrown only when both searches found no record visible to the snapshot.
                throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied".toString());
            }
        }
        return record;
    }

    public static final Snapshot currentSnapshot() {
        Snapshot snapshot = (Snapshot) threadLocalSnapshot.get();
        if (snapshot == null) {
            Object obj = globalSnapshot.get();
            Intrinsics.checkNotNullExpressionValue(obj, "currentGlobalSnapshot.get()");
            snapshot = (Snapshot) obj;
        }
        return snapshot;
    }

    /**
     * Picks the highest snapshotId that is non-zero, not above id and not in invalid. For example,
     * a chain with ids 3, 1 and 5, with id 4 and invalid {3}, yields the record with id 1. Here 5
     * is too new and 3 is invalid.
     */
    public static final StateRecord findPreviousRecord(StateRecord stateRecord, int id, SnapshotIdSet invalid) {
        StateRecord best = null;
        // The record and every record after it in the chain are examined.
        for (StateRecord candidate = stateRecord; candidate != null; candidate = candidate.next) {
            int candidateId = candidate.snapshotId;
            if (candidateId != 0 && candidateId <= id && !invalid.contains(candidateId)
                    && (best == null || best.snapshotId < candidate.snapshotId)) {
                best = candidate;
            }
            candidate.getClass();
        }
        // The result is null when no record in the chain qualifies.
        if (best != null) {
            return best;
        }
        return null;
    }
}
