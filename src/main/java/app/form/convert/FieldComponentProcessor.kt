package app.form.convert

import android.content.Context
import app.callbacks3.OnDataChangeListener
import app.component.BuiltInComponent
import app.component.CallbackComponent
import app.component.MaintenanceFieldData
import app.form3.FormState
import app.form3.FormState2
import app.events.Val
import app.maintenance.ComponentUtil
import app.maintenance.WelvoLixUtil
import app.maintenance2.FieldValueDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import dashboard2.DashboardCardView

/**
 * Builds a form page's components from its field data: one component per field (ComponentUtil),
 * set up from the value stored for the query, and one card per activity of an asset-activity
 * field. Fields no component type fits are left out.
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
        val components = fieldDataList.flatMap { fieldData ->
            if (fieldData.defaultValue2 == "asset-activity-component") {
                return@flatMap activityCards(fieldData, fieldDataList, formQueryData, extraConfigs)
            }
            // The form's screen hears its components' events (ResourceManagementFormBaseActivityV2).
            val component = ComponentUtil.createBuiltInComponent(context, fieldData, context as? OnDataChangeListener, extraConfigs)
            if (component is BuiltInComponent && isEnabled) {
                val stored = formDataSource.queryFieldValue(fieldData, formQueryData).first()
                ComponentUtil.setComponentValue(component, stored?.value, true)
                ComponentUtil.configureBuiltInComponent(
                    component, fieldData, formQueryData, formDataSource, { _, _ -> stored }
                )
            }
            listOfNotNull(component)
        }
        emit(components)
    }

    /**
     * A card of the asset-activity field for each activity stored under it (a collection of its
     * child fields): the card carries the activity's collection and shows its name, donor site and
     * acceptor site.
     */
    private suspend fun activityCards(
        fieldData: MaintenanceFieldData,
        fieldDataList: List<MaintenanceFieldData>,
        formQueryData: FormState2,
        extraConfigs: Map<String, Any?>,
    ): List<CallbackComponent> {
        val activityFields = WelvoLixUtil.FieldExtractor.extractActivityFields(fieldDataList)?.second ?: return emptyList()
        return formDataSource.queryValueIds(fieldData, formQueryData).first().mapNotNull { collectionId ->
            val component = ComponentUtil.createBuiltInComponent(context, fieldData, context as? OnDataChangeListener, extraConfigs)
            val activity = formQueryData.copyState { this.collectionId = Val.of(collectionId) }
            val card = (component as? BuiltInComponent)?.origin as? DashboardCardView ?: return@mapNotNull null
            card.count = collectionId
            card.isValidated = true
            card.titleText = formDataSource.queryFieldValue(activityFields.activityNameField, activity).first()?.value.orEmpty()
            card.setSiteOrigin(formDataSource.queryFieldValue(activityFields.donorSiteField, activity).first()?.value)
            card.setSiteDestination(formDataSource.queryFieldValue(activityFields.acceptorSiteField, activity).first()?.value)
            component
        }
    }
}
