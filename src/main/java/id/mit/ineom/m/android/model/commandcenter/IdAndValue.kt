package id.mit.ineom.m.android.model.commandcenter

import yy.t_2

open class IdAndValue<FIRST, SECOND>(val f : FIRST, val s : SECOND) {
    /**
     * Each call builds a new t_2 from f and s.
     */
    fun asPair(): t_2<FIRST, SECOND> = t_2(f, s)
}
