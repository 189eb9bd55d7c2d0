package app.form.convert

import app.component.MaintenanceFieldData
import app.events.FormField2
import app.form3.FormState
import app.form3.FormState2
import app.maintenance.ComponentUtil
import app.maintenance2.FieldValueDataSource
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Source of stored component values for a form page: the page's realm and its field value data
 * source, as the view model factory hands them over.
 */
class ComponentValueSource(
    private val realm: Realm,
    private val formDataSource: FieldValueDataSource<FormState, FormState2>
) {
    /**
     * Sets the component to the value stored for its field under the query (a missing value
     * leaves it as it is); emits once it is set.
     */
    fun updateValue(field: MaintenanceFieldData, component: FormField2, query: FormState2): Flow<Unit> = flow {
        val stored = formDataSource.queryFieldValue(field, query).first()
        ComponentUtil.setComponentValue(component, stored?.value, true)
        emit(Unit)
    }
}
