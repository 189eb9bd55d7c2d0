/*
 * Declares a source that turns form query data into a flow of field-data lists.
 */
package app.form.convert

import app.component.MaintenanceFieldData
import app.form3.FormFields
import kotlinx.coroutines.flow.Flow

interface FieldDataRepository<F: FormFields> {
    fun fetchFieldData(fieldQueryData:F): Flow<List<MaintenanceFieldData>>
}
