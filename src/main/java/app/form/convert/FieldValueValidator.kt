/*
 * Validates a field value by passing the field data, form state and value to the data source's
 * saveFieldValue call. The Boolean flow that call returns is passed back unchanged.
 */
package app.form.convert

import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.form3.FormState
import app.form3.FormState2
import app.maintenance2.FieldValueDataSource
import kotlinx.coroutines.flow.Flow

class FieldValueValidator(private val formDataSource: FieldValueDataSource<in FormState, in FormState2>) {
    fun validate(
        fieldData: MaintenanceFieldData,
        queryData: FormState2,
        value: MaintenanceFormValueData
    ): Flow<Boolean> {
        return formDataSource.saveFieldValue(
            fieldData,
            queryData,
            value
        )
    }
}
