package sequences

class GeneratorIterator internal constructor(
    private val r: GeneratorSequence<Any?>
) : Iterator<Any?> {
    /** The last computed value; null once the sequence has ended. */
    private var p: Any? = null

    /** -2: nothing computed yet; -1: next value not computed; 0: ended; 1: next value ready. */
    private var q = -2

    /**
     * The first call takes the seed from r.c; later calls pass the last value to r.b. A null
     * result ends the sequence.
     */
    fun a() {
        this.p = if (this.q == -2) this.r.c() else this.r.b(this.p!!)
        this.q = if (this.p == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.q < 0) {
            this.a()
        }

        return this.q == 1
    }

    override fun next(): Any {
        if (this.q < 0) {
            this.a()
        }

        if (this.q == 0) {
            throw NoSuchElementException()
        }

        val result = this.p!!
        // The next value is not computed until hasNext or next asks for it.
        this.q = -1
        return result
    }
}
