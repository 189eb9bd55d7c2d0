/*
 * Hands out increasing process-wide ints starting at 1 and skips a reserved set; the atomic
 * counter keeps concurrent calls from getting the same value.
 */
package app.common

import java.util.concurrent.atomic.AtomicInteger

object IdGenerator {
    private val reservedIds: Set<Int> = setOf(101,102,103,104,105,106,106,107,108)
    private var counter: AtomicInteger = AtomicInteger(0)

    fun nextId() : Int {
        val id = counter.incrementAndGet()

        // A reserved id triggers a recursive call for the next one, so no number from 101 to 108
        // is ever returned.
        return if (reservedIds.contains(id)) nextId() else id
    }
}
