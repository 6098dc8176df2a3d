/*
 * Inserts 40 entries into an IntMinHeap that starts with capacity 0 and checks them after the
 * arrays have grown. Each handle must equal its insertion index, every parent's priority must be
 * at most its child's, and the handle-to-position and position-to-handle arrays must invert each
 * other.
 */
package snapshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntMinHeapTest {
    @Test
    public void handlesStayValidAndHeapOrderHoldsAfterGrowth() {
        IntMinHeap heap = new IntMinHeap(0);
        int count = 40;
        int[] handles = new int[count];
        for (int i = 0; i < count; i++) {
            // Mixed priorities make many inserts climb past earlier entries.
            handles[i] = heap.insert(1000 - (i * 7) % 50);
            assertEquals(i, handles[i]);
        }
        assertEquals(count, heap.count);
        assertEquals(64, heap.priorities.length);
        int[] positions = (int[]) heap.indexMap;
        int[] heapHandles = (int[]) heap.handles;
        for (int pos = 1; pos < count; pos++) {
            // ((pos + 1) >> 1) - 1 is the parent slot: positions 1 and 2 map to 0, and positions 3
            // and 4 map to 1.
            assertTrue(heap.priorities[((pos + 1) >> 1) - 1] <= heap.priorities[pos]);
        }
        for (int i = 0; i < count; i++) {
            assertEquals(i, heapHandles[positions[i]]);
            assertEquals(1000 - (i * 7) % 50, heap.priorities[positions[i]]);
        }
    }
}
