// Stand-in for the stdlib's private GeneratorSequence (what generateSequence returns): the seed function
// getInitialValue and the next-value function getNextValue, iterated by GeneratorIterator; a null ends the sequence.
package sequences

class GeneratorSequence<T>(@JvmField val getInitialValue: () -> T?, @JvmField val getNextValue: (T) -> T?) : Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = GeneratorIterator(this as GeneratorSequence<Any?>) as Iterator<T>
}
