package app.component

import app.events.ValueHolder
import id.mit.ineom.m.android.db.MaintenanceFormValue

/**
 * @property origin original data represent which must be [MaintenanceFormValue]
 */
class MaintenanceFormValueData(val origin: MaintenanceFormValue) : ValueHolder {
    /**
     * Every read goes straight to origin, so changes there show at once.
     */
    override val alternativeValue: String? get() = origin.alternativeValue
    override val value: String? get() = origin.value
    override val isRequired: Boolean get() = origin.isRequired
    override val isVisible: Boolean get() = origin.isVisible
}
