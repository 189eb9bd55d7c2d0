/*
 * Fetches field data for a FormState query by passing the state straight to the data source's
 * listFieldOptions. The flow that call returns is passed back unchanged.
 */
package app.form.convert

import app.component.MaintenanceFieldData
import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource
import kotlinx.coroutines.flow.Flow

class FormFieldDataRepository(private val formDataSource: FieldValueDataSource<in FormState, in FormState2>): FieldDataRepository<FormState> {
    override fun fetchFieldData(fieldQueryData: FormState): Flow<List<MaintenanceFieldData>> {
        return formDataSource.listFieldOptions(fieldQueryData)
    }
}
