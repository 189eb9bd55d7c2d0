/*
 * Declares a contract that turns a list of field data, plus form query data, into a flow of
 * callback components.
 */
package app.form.convert

import app.component.CallbackComponent
import app.component.MaintenanceFieldData
import app.form3.FormFields
import kotlinx.coroutines.flow.Flow

interface FieldGroupingRepository<Q:FormFields> {
    fun groupFields(fieldDataList:List<MaintenanceFieldData>, formQueryData:Q): Flow<List<CallbackComponent>>
}
