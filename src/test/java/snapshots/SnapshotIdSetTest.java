package snapshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SnapshotIdSetTest {
    private static List<Integer> ids(SnapshotIdSet set) {
        List<Integer> list = new ArrayList<>();
        for (Object id : set) {
            list.add((Integer) id);
        }
        return list;
    }

    @Test
    public void containsReadsLowHighAndSparseIds() {
        // lowerBound 64: id 70 is bit 6 of low, id 130 bit 2 of high, ids 10 and 20 are sparse.
        SnapshotIdSet set = new SnapshotIdSet(1L << 2, 1L << 6, 64, new int[]{10, 20});
        assertTrue(set.contains(70));
        assertTrue(set.contains(130));
        assertTrue(set.contains(10));
        assertFalse(set.contains(71));
        assertFalse(set.contains(15));
        assertFalse(set.contains(64 + 128));
        assertFalse(SnapshotIdSet.EMPTY.contains(1));
    }

    @Test
    public void withOneAddsIdOneOnce() {
        SnapshotIdSet one = SnapshotIdSet.EMPTY.withOne();
        assertTrue(one.contains(1));
        assertSame(one, one.withOne());
        // Below lowerBound, 1 goes into the sorted sparse ids.
        SnapshotIdSet sparse = new SnapshotIdSet(0L, 1L, 100, new int[]{0, 5}).withOne();
        assertEquals(Arrays.asList(0, 1, 5, 100), ids(sparse));
        // lowerBound far below 1: the window moves to 0 and the old bits spill into the sparse ids.
        SnapshotIdSet moved = new SnapshotIdSet(1L, 1L << 3, -200, null).withOne();
        assertEquals(0, moved.lowerBound);
        assertEquals(Arrays.asList(-197, -136, 1), ids(moved));
    }

    @Test
    public void iteratesSparseThenLowThenHigh() {
        SnapshotIdSet set = new SnapshotIdSet(1L, (1L << 1) | (1L << 3), 64, new int[]{7});
        assertEquals(Arrays.asList(7, 65, 67, 128), ids(set));
        assertTrue(set.toString().endsWith(" [7, 65, 67, 128]"));
    }
}
