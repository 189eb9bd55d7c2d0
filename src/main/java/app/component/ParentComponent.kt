package app.component

import app.events.FormField2

/**
 * Special component that can have child of any generic component and must be attached to view
 */
interface ParentComponent : FormField2 {
    /**
     * Null and empty children both leave attachChildren with nothing to attach.
     */
    var children: List<FormField2>?
    fun attachChildren()
}
