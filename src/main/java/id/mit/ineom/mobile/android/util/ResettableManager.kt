/*
 * Holds the delegates that have been read since the last reset; resetAll resets each one and
 * empties the list under the list's own lock.
 */
package id.mit.ineom.mobile.android.util

import java.util.LinkedList

class ResettableManager {

    fun register(managed: Resettable) {
        synchronized(managedList) {
            managedList.add(managed)
        }
    }

    fun resetAll() {
        synchronized(managedList) {
            managedList.forEach { it.reset() }
            managedList.clear()
        }
    }

    private val managedList = LinkedList<Resettable>()
}
