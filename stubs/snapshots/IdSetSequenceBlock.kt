// Stand-in for the suspend block of Compose's SnapshotIdSet.iterator() (`sequence { ... }`): it yields the sparse ids,
// then lowerBound + bit for each set bit of low, then lowerBound + 64 + bit for each set bit of high.
package snapshots

import kotlin.coroutines.Continuation

private fun idSequence(set: SnapshotIdSet): suspend SequenceScope<Int>.() -> Unit = {
    set.sparseIds?.forEach { yield(it) }
    for (bit in 0 until 64) if (set.low and (1L shl bit) != 0L) yield(set.lowerBound + bit)
    for (bit in 0 until 64) if (set.high and (1L shl bit) != 0L) yield(set.lowerBound + 64 + bit)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class IdSetSequenceBlock(set: SnapshotIdSet, completion: Continuation<*>?) :
    Function2<SequenceScope<Int>, Continuation<Unit>, Any?> by (idSequence(set) as Function2<SequenceScope<Int>, Continuation<Unit>, Any?>)
