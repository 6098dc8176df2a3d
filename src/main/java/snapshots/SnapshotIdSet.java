/*
 * An immutable set of int snapshot ids. It stores a 128-id bit window starting at lowerBound, as
 * the bits of low followed by the bits of high, plus a sorted array for ids below that window.
 * contains picks the store that covers the id. withOne returns this same instance when 1 is
 * already present, and otherwise returns a new set that adds it. To do so it may first slide the
 * window up and spill ids into the sparse array. Iteration is driven by a sequence coroutine, and
 * toString lists the ids it yields.
 */
package snapshots;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotIdSet implements Iterable {
    /**
     * No bits, a window starting at 0 and no sparse ids.
     */
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet(0L, 0L, 0, null);
    /**
     * Bit n marks the id lowerBound + 64 + n.
     */
    public final long high;
    /**
     * Bit n marks the id lowerBound + n.
     */
    public final long low;
    public final int lowerBound;
    // Sorted ids below lowerBound.
    public final int[] sparseIds;

    public SnapshotIdSet(long high, long low, int lowerBound, int[] sparseIds) {
        this.high = high;
        this.low = low;
        this.lowerBound = lowerBound;
        this.sparseIds = sparseIds;
    }

    public final boolean contains(int i) {
        int offset = i - this.lowerBound;
        // With lowerBound 0, id 5 tests low bit 5, id 70 tests high bit 6, and id 200 is above the
        // window and gives false. An id below lowerBound is found by binary search in sparseIds.
        if (offset < 0 || offset >= 64) {
            if (offset < 64 || offset >= 128) {
                // Only offsets of 128 or more reach this point with a positive offset, and they
                // lie above the window.
                if (offset > 0) {
                    return false;
                }
                int[] sparse = this.sparseIds;
                return sparse != null && Arrays.binarySearch(sparse, i) >= 0;
            }
            return (this.high & (1L << (offset - 64))) != 0;
        }
        return (this.low & (1L << offset)) != 0;
    }

    // Returns a set that also contains id 1.
    public final SnapshotIdSet withOne() {
        // The offset selects the store for id 1: below 0 means the sparse array, 0 to 63 means
        // low, 64 to 127 means high, and 128 or more means the window lies entirely below 1.
        int offset = 1 - this.lowerBound;
        long lowBits = this.low;
        if (offset < 0 || offset >= 64) {
            long highBits = this.high;
            // Inside the high half, the bit is set in a new set. If it is already set, control
            // falls through to return this.
            if (offset >= 64 && offset < 128) {
                if ((highBits & (1L << (offset - 64))) == 0) {
                    return new SnapshotIdSet(highBits | (1L << (offset - 64)), this.low, this.lowerBound, this.sparseIds);
                }
            } else {
                int[] sparse = this.sparseIds;
                // An offset of 128 or more means lowerBound is at most -127, so the whole window
                // lies below 1.
                if (offset >= 128) {
                    if (contains(1)) {
                        return this;
                    }
                    // Move the bit window up to start at 0, spilling the lower ids into the sparse list.
                    int bound = this.lowerBound;
                    // Each pass appends the set low bits as ids (bit + bound) to a list seeded
                    // with the old sparse ids. It then moves high into low and advances bound by
                    // 64, stopping once bound is at least 0 or nothing remains. For example, with
                    // lowerBound -128 and ids -128 and -64, the passes spill -128 and then -64.
                    // The result has bound 0, no bits and sparse ids [-128, -64], still ascending.
                    long shiftedLow = lowBits;
                    ArrayList arrayList = null;
                    long shiftedHigh = highBits;
                    while (true) {
                        if (bound >= 0) {
                            break;
                        }
                        if (shiftedLow != 0) {
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                if (sparse != null) {
                                    for (int id : sparse) {
                                        arrayList.add(Integer.valueOf(id));
                                    }
                                }
                            }
                            for (int bit = 0; bit < 64; bit++) {
                                if ((shiftedLow & (1L << bit)) != 0) {
                                    arrayList.add(Integer.valueOf(bit + bound));
                                }
                            }
                        }
                        if (shiftedHigh == 0) {
                            bound = 0;
                            shiftedLow = 0;
                            shiftedHigh = 0;
                            break;
                        }
                        bound += 64;
                        shiftedLow = shiftedHigh;
                        shiftedHigh = 0;
                    }
                    int[] newSparse = sparse;
                    if (arrayList != null) {
                        newSparse = new int[arrayList.size()];
                        int position = 0;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            newSparse[position] = ((Number) it.next()).intValue();
                            position++;
                        }
                    }
                    // The recursive call adds 1 through whichever branch now covers it. Depending
                    // on where bound ended, that may be the window or the sparse array.
                    return new SnapshotIdSet(shiftedHigh, shiftedLow, bound, newSparse).withOne();
                }
                // Reached when 1 lies below the window, so it belongs in the sparse array.
                if (sparse == null) {
                    return new SnapshotIdSet(highBits, lowBits, this.lowerBound, new int[]{1});
                }
                // binarySearch returns -(insertion point) - 1 for a missing key. For example,
                // sparse [-5, 3] gives -2, so position 1 and the result [-5, 1, 3].
                int position = Arrays.binarySearch(sparse, 1);
                if (position < 0) {
                    position = -(position + 1);
                } else {
                    return this;
                }
                int length = sparse.length + 1;
                int[] inserted = new int[length];
                ArraysKt.copyInto(sparse, inserted, 0, 0, position);
                // Shifts the elements from position onward one slot right, leaving position free
                // for the new id.
                ArraysKt.copyInto(sparse, inserted, position + 1, position, length - 1);
                inserted[position] = 1;
                return new SnapshotIdSet(this.high, this.low, this.lowerBound, inserted);
            }
            // Reached when 1 is already present in the high half.
            return this;
        }
        if ((lowBits & (1L << offset)) != 0) {
            return this;
        }
        return new SnapshotIdSet(this.high, lowBits | (1L << offset), this.lowerBound, this.sparseIds);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // The coroutine is created unintercepted over IdSetSequenceBlock, with the
        // SequenceBuilderIterator serving as both its receiver and its completion. hasNext and
        // next resume that coroutine to produce each id.
        IdSetSequenceBlock block = new IdSetSequenceBlock(this, null);
        SequenceBuilderIterator sequenceIterator = new SequenceBuilderIterator();
        sequenceIterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, sequenceIterator, sequenceIterator);
        return sequenceIterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        // This set is not a Collection, so collectionSizeOrDefault falls back to an initial
        // capacity of 10.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this, 10));
        Iterator iterator = iterator();
        while (true) {
            SequenceBuilderIterator ids = (SequenceBuilderIterator) iterator;
            if (!ids.hasNext()) {
                break;
            }
            list.add(String.valueOf(((Number) ids.next()).intValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append("");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            boolean isText = true;
            // A separator goes before every element except the first, giving text such as "1, 3,
            // 5".
            if (++count > 1) {
                joined.append(", ");
            }
            if (element != null) {
                isText = element instanceof CharSequence;
            }
            if (isText) {
                joined.append((CharSequence) element);
            } else if (element instanceof Character) {
                joined.append(((Character) element).charValue());
            } else {
                joined.append(String.valueOf(element));
            }
        }
        joined.append("");
        String text = joined.toString();
        Intrinsics.checkNotNullExpressionValue(text, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        // The result is Object's default toString followed by the ids in brackets, for example
        // "...SnapshotIdSet@... [1, 3]".
        return builder.append(text).append(']').toString();
    }
}
