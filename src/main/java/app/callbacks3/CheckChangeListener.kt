/*
 * Tells a listener that the checked state of the item with the given int id changed.
 */
package app.callbacks3

interface CheckChangeListener {
    fun onCheckChanged(id: Int, checked: Boolean)
}
