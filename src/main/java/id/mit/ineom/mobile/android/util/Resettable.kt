/*
 * Contract for objects that ResettableManager can return to their unset state.
 */
package id.mit.ineom.mobile.android.util

interface Resettable {
    fun reset()
}
