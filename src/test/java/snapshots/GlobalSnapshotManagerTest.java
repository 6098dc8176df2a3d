/*
 * Tests GlobalSnapshotManager's bookkeeping in three parts: picking a record from a StateRecord
 * chain by snapshot id and invalid set, reading through the current global snapshot, and folding
 * the static applyObservers list into a GlobalSnapshot's writeObserver. globalSnapshot,
 * openSnapshots and applyObservers are static, so the observer test empties its list in finally.
 */
package snapshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class GlobalSnapshotManagerTest {
    /**
     * Builds one chain link; lookups follow next in the order the links are nested.
     */
    private static StateRecord record(int id, StateRecord next) {
        StateRecord record = new StateRecord();
        record.snapshotId = id;
        record.next = next;
        return record;
    }

    @Test
    public void findPreviousRecordTakesTheNewestValidRecordOfTheChain() {
        StateRecord three = record(3, null);
        StateRecord five = record(5, three);
        StateRecord chain = record(9, record(0, five));
        // With high bits 0, low bits 1 << 5 and lowerBound 0, the set holds only id 5.
        SnapshotIdSet invalid = new SnapshotIdSet(0L, 1L << 5, 0, null);
        // 9 is above the snapshot id, 0 is never valid, 5 is invalid: 3 remains.
        assertSame(three, GlobalSnapshotManager.findPreviousRecord(chain, 6, invalid));
        // With nothing invalid, 5 is the highest id at or below 6 that is not 0.
        assertSame(five, GlobalSnapshotManager.findPreviousRecord(chain, 6, SnapshotIdSet.EMPTY));
        // With snapshot id 2, records 9, 5 and 3 are too new and 0 never counts, so no record
        // qualifies.
        assertNull(GlobalSnapshotManager.findPreviousRecord(chain, 2, SnapshotIdSet.EMPTY));
    }

    @Test
    public void readableUsesTheCurrentSnapshot() {
        // The global snapshot has id 1, so a record of id 1 is readable and one of id 2 is not.
        StateRecord first = record(1, null);
        assertSame(first, GlobalSnapshotManager.readable(record(2, first)));
        try {
            // With no readable record in the chain, readable throws IllegalStateException.
            GlobalSnapshotManager.readable(record(2, null));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertSame(GlobalSnapshotManager.globalSnapshot.get(), GlobalSnapshotManager.currentSnapshot());
        assertEquals(true, GlobalSnapshotManager.openSnapshots.contains(1));
    }

    @Test
    public void globalSnapshotFansWritesOutToEveryObserver() {
        List<Object> seen = new ArrayList<>();
        Function1 first = state -> seen.add("a" + state);
        Function1 second = state -> seen.add("b" + state);
        GlobalSnapshotManager.applyObservers.add(first);
        GlobalSnapshotManager.applyObservers.add(second);
        try {
            GlobalSnapshot snapshot = new GlobalSnapshot();
            // With two observers, the write observer calls them in the order added and returns
            // Unit.
            assertEquals(Unit.INSTANCE, snapshot.writeObserver.invoke("x"));
            assertEquals(List.of("ax", "bx"), seen);
            GlobalSnapshotManager.applyObservers.remove(second);
            // Down to one observer, writeObserver is that function itself rather than a wrapper.
            assertSame(first, new GlobalSnapshot().writeObserver);
        } finally {
            // Emptying the list in finally keeps these observers out of every later
            // GlobalSnapshot.
            GlobalSnapshotManager.applyObservers.clear();
        }
    }
}
