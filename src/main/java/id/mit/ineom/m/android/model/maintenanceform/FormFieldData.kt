/*
 * Pairs a MaintenanceFormField with an optional MaintenanceFormValue, and only the value may be
 * null.
 */
package id.mit.ineom.m.android.model.maintenanceform

import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue

data class FormFieldData(
        val field: MaintenanceFormField,
        val value: MaintenanceFormValue?
) {
}
