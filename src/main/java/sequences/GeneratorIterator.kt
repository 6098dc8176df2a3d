package sequences

class GeneratorIterator internal constructor(
    private val sequence: GeneratorSequence<Any?>
) : Iterator<Any?> {
    /** The last computed value; null once the sequence has ended. */
    private var nextItem: Any? = null

    /** -2: nothing computed yet; -1: next value not computed; 0: ended; 1: next value ready. */
    private var nextState = -2

    /**
     * The first call takes the seed from sequence.getInitialValue; later calls pass the last value
     * to sequence.getNextValue. A null result ends the sequence.
     */
    fun calcNext() {
        this.nextItem =
            if (this.nextState == -2) this.sequence.getInitialValue() else this.sequence.getNextValue(this.nextItem!!)
        this.nextState = if (this.nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.nextState < 0) {
            this.calcNext()
        }

        return this.nextState == 1
    }

    override fun next(): Any {
        if (this.nextState < 0) {
            this.calcNext()
        }

        if (this.nextState == 0) {
            throw NoSuchElementException()
        }

        val result = this.nextItem!!
        // The next value is not computed until hasNext or next asks for it.
        this.nextState = -1
        return result
    }
}
