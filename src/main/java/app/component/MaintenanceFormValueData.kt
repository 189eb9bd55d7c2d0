/*
 * Read-only wrapper over a MaintenanceFormValue that exposes its value, alternative value, and
 * required and visible flags as live getters.
 */
package app.component

import app.events.ValueHolder
import id.mit.ineom.m.android.db.MaintenanceFormValue

/**
 * @property origin original data represent which must be [MaintenanceFormValue]
 */
class MaintenanceFormValueData(val origin: MaintenanceFormValue) : ValueHolder<String> {
    val alternativeValue: String? get() = origin.alternativeValue
    val value: String? get() = origin.value
    val isRequired: Boolean get() = origin.isRequired
    val isVisible: Boolean get() = origin.isVisible
}
