// Stand-in for the stdlib's private GeneratorSequence (what generateSequence returns): the seed function c and the
// next-value function b, iterated by GeneratorIterator; a null ends the sequence.
package sequences

class GeneratorSequence<T>(@JvmField val c: () -> T?, @JvmField val b: (T) -> T?) : Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = GeneratorIterator(this as GeneratorSequence<Any?>) as Iterator<T>
}
