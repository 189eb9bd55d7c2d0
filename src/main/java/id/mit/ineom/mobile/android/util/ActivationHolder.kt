/*
 * Provides a static setActive call whose body ignores the flag it is given.
 */
package id.mit.ineom.mobile.android.util

object ActivationHolder {
    @JvmStatic
    fun setActive(activate: Boolean) {
        // Does nothing.
    }
}
