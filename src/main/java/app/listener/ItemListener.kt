/*
 * Declares the callbacks a listener receives when a FormField2 is keyed, removed, lock-toggled or
 * selected.
 */
package app.listener

import app.events.FormField2

interface ItemListener {

    fun onItemKeyed(key: Int, component: FormField2)

    fun onItemRemoved(component: FormField2)

    fun onItemLockChanged(component: FormField2, isLock: Boolean)

    fun onItemSelected(component: FormField2)

}
