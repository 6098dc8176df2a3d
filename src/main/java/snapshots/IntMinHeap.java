/*
 * A min-heap of int priorities that hands out a stable int handle for each entry. priorities and
 * handles are parallel arrays ordered by heap position. indexMap maps each handle to its current
 * position. Unused handle slots in indexMap form a free list, with freeHead as its head. insert
 * takes a handle from the free list, places the entry at the end and sifts it up. It keeps
 * indexMap in step with every swap, so a handle keeps locating its entry while the entry moves.
 */
package snapshots;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;

import kotlin.collections.ArraysKt;

public final class IntMinHeap {
    /**
     * Number of entries in the heap. It is also the position where the next insert places its
     * entry.
     */
    public int count;
    public Object handles;
    public Serializable indexMap;
    public int[] priorities;
    /**
     * Head of the free handle list. It starts at 0 in the array mode, because int fields default
     * to 0.
     */
    public int freeHead;

    public IntMinHeap(int i) {
        // Any mode other than 1 starts an empty heap with room for 16 entries.
        if (i != 1) {
            this.priorities = new int[16];
            this.handles = new int[16];
            // Each free slot points at the next one: 0 to 1, 1 to 2, up to 15 to 16. Handles are
            // therefore handed out in order 0, 1, 2 and so on.
            int[] freeList = new int[16];
            int slot = 0;
            while (slot < 16) {
                freeList[slot] = slot + 1;
                slot++;
            }
            this.indexMap = freeList;
            return;
        }
        this.count = -1;
        this.freeHead = -1;
        this.priorities = null;
        this.handles = new ArrayList();
        this.indexMap = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
    }

    public final int insert(int priority) {
        int needed = this.count + 1;
        int[] oldPriorities = this.priorities;
        int fill = 0;
        // When the heap is full, both arrays double in size, from 16 to 32, with their old
        // contents copied to the front.
        if (needed > oldPriorities.length) {
            int[] newPriorities = new int[oldPriorities.length * 2];
            int[] newHandles = new int[newPriorities.length];
            ArraysKt.copyInto(oldPriorities, newPriorities, 0, 0, oldPriorities.length);
            ArraysKt.copyInto((int[]) this.handles, newHandles, 0, 0, ((int[]) this.handles).length);
            this.priorities = newPriorities;
            this.handles = newHandles;
        }
        int index = this.count;
        this.count = index + 1;
        int indexMapLength = ((int[]) this.indexMap).length;
        // freeHead reaches the end of indexMap once every handle is in use, for example 16 after
        // handles 0 to 15. indexMap then doubles. The new slots are chained to their successors,
        // and the old contents are copied over the first half.
        if (this.freeHead >= indexMapLength) {
            int[] newIndexMap = new int[indexMapLength * 2];
            while (fill < newIndexMap.length) {
                newIndexMap[fill] = fill + 1;
                fill++;
            }
            ArraysKt.copyInto((int[]) this.indexMap, newIndexMap, 0, 0, indexMapLength);
            this.indexMap = newIndexMap;
        }
        // Pops the head of the free list and records the entry in both directions: position to
        // handle, and handle to position.
        int handle = this.freeHead;
        Object map = this.indexMap;
        this.freeHead = ((int[]) map)[handle];
        int[] currentPriorities = this.priorities;
        currentPriorities[index] = priority;
        ((int[]) this.handles)[index] = handle;
        ((int[]) map)[handle] = index;
        int value = currentPriorities[index];
        // Sift the new entry up while its parent is larger.
        while (index > 0) {
            // The parent of a position. For example, positions 3 and 4 both map to 1, and
            // positions 1 and 2 both map to 0.
            int parent = ((index + 1) >> 1) - 1;
            if (currentPriorities[parent] <= value) {
                break;
            }
            int[] heap = this.priorities;
            int[] heapHandles = (int[]) this.handles;
            int[] handleIndexes = (int[]) this.indexMap;
            int swappedPriority = heap[parent];
            heap[parent] = heap[index];
            heap[index] = swappedPriority;
            int swappedHandle = heapHandles[parent];
            heapHandles[parent] = heapHandles[index];
            heapHandles[index] = swappedHandle;
            // After each swap the two moved handles are re-pointed to their new positions, so
            // indexMap stays accurate.
            handleIndexes[heapHandles[parent]] = parent;
            handleIndexes[heapHandles[index]] = index;
            index = parent;
        }
        // The handle stays valid for this entry while later inserts move the entry around the
        // heap.
        return handle;
    }
}
