package id.mit.ineom.m.android.model.commandcenter

open class IdAndValue<FIRST, SECOND>(val f : FIRST, val s : SECOND) {
    /**
     * Each call builds a new Pair from f and s.
     */
    fun asPair(): Pair<FIRST, SECOND> = Pair(f, s)
}
