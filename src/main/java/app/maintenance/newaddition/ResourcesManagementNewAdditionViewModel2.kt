/*
 * Loads the maintenance form fields of one physical group for the current ticket and workscope
 * from Realm, and writes edited field values back to Realm. `loadFieldsByGroup` queries the fields
 * and replaces the content of `formState`. `collectFieldData`, started from `onCollectFieldData`,
 * forwards every `formState` emission into the base class's `fieldDataState`, so each newly loaded
 * group reaches the screen. `saveFieldValueInternal` finds the stored value row for a field by
 * field, collection, ticket and workscope and updates it, or else inserts a new row built from the
 * component, then runs `buildComponentValue` and the optional save callback.
 */
package app.maintenance.newaddition

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.asset.data.AssetDataSource
import app.component.BuiltInComponent
import app.component.EngganoComponent
import app.component.MaintenanceFieldData
import app.components.ComponentPairer
import app.components.ComponentPairing
import app.components.FieldDataMatcher
import app.events.FormField2
import app.events.Result
import app.form.convert.FieldDataRepository
import app.form.convert.FieldGroupingRepository
import app.form.convert.FieldValueValidator
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import app.maintenance2.FieldValueDataSource
import app.welvolix.base.ResourceManagementFormPageBaseViewModel
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import io.realm.Realm
import maintenance.ResMgmtUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ResourcesManagementNewAdditionViewModel2(
    app: Application,
    realm: Realm,
    formDataSource: FieldValueDataSource<in FormState, in FormState2>,
    resourceManagementDataSource: AssetDataSource,
    getFormStructure: FieldDataRepository<FormState>,
    processMaintenanceFieldToComponent: FieldGroupingRepository<in FormState2>,
    pairAndGetRootField: ComponentPairing,
    filterInputFieldFromStructure: FieldDataMatcher,
    evaluateComponent: ComponentPairer<in FormField2>,
    saveFieldValueToLocal: FieldValueValidator,
) : ResourceManagementFormPageBaseViewModel(
    app = app,
    realm = realm,
    processMaintenanceFieldToComponent = processMaintenanceFieldToComponent,
    pairAndGetRootField = pairAndGetRootField,
    filterInputFieldFromStructure = filterInputFieldFromStructure,
    evaluateComponent = evaluateComponent,
    saveFieldValueToLocal = saveFieldValueToLocal
) {
    /**
     * Null until `setSaveCallback` is called. It is invoked at the end of every save coroutine,
     * after the Realm write.
     */
    private var saveCallback: (() -> Unit)? = null

    /**
     * The same Realm passed to the base class, kept here so the queries and transactions below can
     * use it directly.
     */
    private val realm2: Realm = realm

    /**
     * The constructor accepts the source with `in`-projected type arguments, and the cast gives
     * this field the plain invariant type.
     */
    private val formDataSource: FieldValueDataSource<FormState, FormState2> =
        formDataSource as FieldValueDataSource<FormState, FormState2> // Cast from provided constructor param
    private val resourceManagementDataSource: AssetDataSource = resourceManagementDataSource

    private val formStructureSource: FieldDataRepository<FormState> = getFormStructure

    /**
     * Starts as a loading result, so collectors see loading until the first group is loaded.
     */
    private val formState: MutableStateFlow<Result<List<MaintenanceFieldData>>> =
        MutableStateFlow(Result.loading())

    /**
     * Reads the ticket id and workscope from `queryDataState`, so query data should be set before
     * a group is loaded. Sorting by id gives the fields a fixed order on every reload of the same
     * group.
     */
    fun loadFieldsByGroup(apg: String) {
        val ticketId = queryDataState.value?.ticketId?.data
        val workscopeId = ResourcesManagementNewAdditionActivity.getWorkscopeId(
            queryDataState.value?.ticketWorkscope?.data
        )
        val result = realm2.where(MaintenanceFormField::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", workscopeId)
            .equalTo("physicalGroup", apg)
            .findAll()
            .sortedWith(MaintenanceFieldIdComparator())
            .map { MaintenanceFieldData(it) }
        // Replaces the whole list, so loading another group swaps the displayed fields rather than
        // adding to them.
        formState.value = Result.Success(result)
    }

    fun setSaveCallback(callback: () -> Unit) {
        saveCallback = callback
    }

    /**
     * A StateFlow never completes, so this collection runs until the returned Job is cancelled.
     */
    override fun collectFieldData(): Job {
        return coroutineHelper.getJob("collectFieldData") {
            formState.collect {
                fieldDataState.value = it
            }
        }
    }
    /**
     * Orders form fields by ascending id with `compareValues`.
     */
    class MaintenanceFieldIdComparator : Comparator<MaintenanceFormField> {
        override fun compare(o1: MaintenanceFormField, o2: MaintenanceFormField): Int {
            return compareValues(o1.id, o2.id)
        }
    }
    /**
     * The receiver scope and the `state` argument are not used. Field data comes from `formState`
     * through `collectFieldData`.
     */
    override fun CoroutineScope.onCollectFieldData(
        state: MutableStateFlow<Result<List<MaintenanceFieldData>>>
    ) {

        collectFieldData()

    }

    /**
     * The save runs on `viewModelScope`. The returned Job completes only after the Realm write,
     * `buildComponentValue` and the callback have all finished.
     */
    override fun saveFieldValueInternal(
        component: FormField2,
        viewModelQueryData: TicketForm,
        fieldData: MaintenanceFieldData,
        forceSave: Boolean,
        tag: String?
    ): Job {
        return viewModelScope.launch {
            // Built-in components take the raw value of their origin. Enggano components and every
            // other type take `component.value`.
            val myValue = when (component) {
                is BuiltInComponent -> component.origin.rawValue
                is EngganoComponent -> component.value
                else -> component.value
            }
            // The field id chosen here is also the key of the lookup below, where it is compared
            // as a string.
            val fieldId = when (component) {
                is BuiltInComponent -> component.origin.key
                is EngganoComponent -> component.originId
                else -> component.name
            }
            val col = queryDataState.value?.collectionId?.data
            val ticketId = queryDataState.value?.ticketId?.data
            // A missing collection or ticket id is matched as 0, the same value the insert
            // branches store. So a row inserted without them is found again by the next save.
            val existingMaintenanceFormValue = realm2.where(MaintenanceFormValue::class.java)
                .equalTo("fieldId", fieldId.toString())
                .equalTo("collectionId", col ?: 0)
                .equalTo("ticketId", ticketId ?: 0)
                .equalTo(
                    "maintenanceformId",
                    ResourcesManagementNewAdditionActivity.getWorkscopeId(
                        queryDataState.value?.ticketWorkscope?.data
                    )
                )
                .findFirst()

            // Realm only allows a managed object to be changed inside a write transaction.
            if (existingMaintenanceFormValue != null) {
                realm2.executeTransaction {
                    existingMaintenanceFormValue.value = myValue.toString()
                }
            } else {
                // Only the two component types below create a row. For any other type nothing is
                // inserted, but `buildComponentValue` and the callback still run.
                when (component) {
                    is BuiltInComponent -> {

                        val fieldData = MaintenanceFormValue().apply {
                            // A missing collection id is stored as 0, the same value the lookup
                            // above uses.
                            this.collectionId = col ?: 0
                            this.fieldId = component.origin.key
                            this.maintenanceformId =
                                ResourcesManagementNewAdditionActivity.getWorkscopeId(
                                    queryDataState.value?.ticketWorkscope?.data
                                )
                            this.ticketId = ticketId ?: 0
                            this.fieldName = component.origin.description
                            this.fieldType = component.origin.helpText
                            this.fieldUI = component.origin.format
                            this.fieldParent = component.origin.hint
                            this.value = myValue.toString()
                            this.isRequired = component.origin.isRequired
                        }

                        // Once inserted, a later save with the same field, collection, ticket and
                        // workscope takes the update path instead.
                        realm2.executeTransaction {
                            it.insert(fieldData)
                        }
                    }

                    is EngganoComponent -> {
                        // Enggano rows leave the field type and UI unset. They take their parent
                        // from the component key and are always marked required.
                        val fieldData = MaintenanceFormValue().apply {
                            this.collectionId = col ?: 0
                            this.fieldId = component.originId
                            this.maintenanceformId =
                                ResourcesManagementNewAdditionActivity.getWorkscopeId(
                                    queryDataState.value?.ticketWorkscope?.data
                                )
                            this.ticketId = ticketId ?: 0
                            this.fieldName = component.name
                            this.fieldParent = component.key.toString()
                            this.value = myValue.toString()
                            this.isRequired = true
                        }

                        realm2.executeTransaction {
                            it.insert(fieldData)
                        }
                    }
                }
            }
            // Reached on both the update and the insert path, before the callback.
            ResMgmtUtil.buildComponentValue(component)

            // Runs last, so the caller is notified only after the value has been written.
            saveCallback?.invoke()

        }
    }
}
