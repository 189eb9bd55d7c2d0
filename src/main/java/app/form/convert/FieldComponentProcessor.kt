package app.form.convert

import android.content.Context
import app.callbacks3.OnDataChangeListener
import app.component.BuiltInComponent
import app.component.CallbackComponent
import app.component.MaintenanceFieldData
import app.form3.FormState
import app.form3.FormState2
import app.maintenance.ComponentUtil
import app.maintenance2.FieldValueDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Builds a form page's components from its field data: one component per field (ComponentUtil),
 * set up from the value stored for the query. Fields no component type fits are left out.
 */
class FieldComponentProcessor(
    private val context: Context,
    private val formDataSource: FieldValueDataSource<FormState, FormState2>
) : FieldGroupingRepository<FormState2> {

    /**
     * Whether the components are set up from the values stored for the query; a page that sets
     * its components' values itself switches it off.
     */
    var isEnabled: Boolean = true

    override fun groupFields(
        fieldDataList: List<MaintenanceFieldData>,
        formQueryData: FormState2
    ): Flow<List<CallbackComponent>> = flow {
        val extraConfigs = mapOf("form_structure_version" to formQueryData.structureVersion)
        val components = fieldDataList.mapNotNull { fieldData ->
            // The form's screen hears its components' events (ResourceManagementFormBaseActivityV2).
            val component = ComponentUtil.createBuiltInComponent(context, fieldData, context as? OnDataChangeListener, extraConfigs)
            if (component is BuiltInComponent && isEnabled) {
                val stored = formDataSource.queryFieldValue(fieldData, formQueryData).first()
                ComponentUtil.setComponentValue(component, stored?.value, true)
                ComponentUtil.configureBuiltInComponent(
                    component, fieldData, formQueryData, formDataSource, { _, _ -> stored }
                )
            }
            component
        }
        emit(components)
    }
}
