package app.maintenance2

import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.db.AssetEntity
import app.events.FieldDescriptor
import app.form3.FormState
import app.form3.FormState2
import app.maintenance.WelvoLixUtil
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.PhysicalAsset
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Form data source kept in memory ([FormRegistry]), for running the forms without a ticket stored in
 * Realm. Values saved here live as long as the process.
 */
class MaintenanceFormSource private constructor() : FieldValueDataSource<FormState, FormState2> {

    /**
     * The in-memory forms: sites, taxonomies and their assets, fields and values, and the assets
     * picked so far. Listeners are told of each change.
     */
    object FormRegistry {
        enum class MaintenanceActionType(val label5: String) {
            SERVICED("Serviced"),
            MOVEMENT("Movement"),
            DISMANTLED("Dismantled"),
        }

        val siteIds: MutableList<String> = mutableListOf()
        val pendingItems: MutableList<AssetEntity> = mutableListOf()
        val assetsByTaxonomy: MutableMap<String, List<Asset>> = mutableMapOf()
        val taxonomiesByIndex: MutableMap<Int, List<PhysicalAsset.ItemTaxo>> = mutableMapOf()
        val fields: MutableList<MaintenanceFormField> = mutableListOf()
        val values: MutableList<MaintenanceFormValue> = mutableListOf()

        private val listeners = mutableListOf<() -> Unit>()

        fun addListener(listener: () -> Unit) {
            synchronized(listeners) { listeners.add(listener) }
        }

        fun removeListener(listener: () -> Unit) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        fun notifyListeners() {
            synchronized(listeners) { listeners.toList() }.forEach { it() }
        }
    }

    companion object {
        val instance = MaintenanceFormSource()

        fun <T> producerFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = channelFlow(block)
    }

    private fun findValue(fieldId: String?, valueQueryData: FormState2): MaintenanceFormValue? =
        FormRegistry.values.firstOrNull {
            it.fieldId == fieldId && (valueQueryData.collectionId.dataOrNull ?: it.collectionId) == it.collectionId
        }

    override fun queryFieldValue(fieldData: FieldDescriptor, valueQueryData: FormState2): Flow<MaintenanceFormValueData?> =
        flow { emit(findValue(fieldData.id, valueQueryData)?.let { MaintenanceFormValueData(it) }) }

    override fun queryValueIds(fieldData: FieldDescriptor, valueQueryData: FormState2): Flow<List<Int>> =
        flow { emit(FormRegistry.values.filter { it.fieldParent == fieldData.id }.map { it.collectionId }.distinct()) }

    override fun listFieldOptions(fieldQueryData: FormState): Flow<List<MaintenanceFieldData>> =
        flow { emit(FormRegistry.fields.filter { it.parent == fieldQueryData.parentId.dataOrNull }.map { MaintenanceFieldData(it) }) }

    override fun isFieldEnabled(fieldData: FieldDescriptor): Flow<Boolean> = flowOf(false)

    override fun listAssetFieldOptions(fieldQueryData: FormState, asset: Asset): Flow<List<MaintenanceFieldData>> =
        flow {
            val group = asset.neCatalogGroup ?: fieldQueryData.physicalGroup.dataOrNull
            emit(FormRegistry.fields.filter { it.physicalGroup == group }.map { MaintenanceFieldData(it) })
        }

    override fun listFieldValueIds(fieldData: FieldDescriptor, valueQueryData: FormState2): Flow<List<Int>> =
        flow { emit(FormRegistry.values.filter { it.fieldId == fieldData.id }.map { it.collectionId }.distinct().sorted()) }

    override fun listTransferValues(
        valueQueryData: FormState2,
        asset: Asset?,
        originSiteId: String?,
        destinationSiteId: String?
    ): Flow<List<MaintenanceFormValueData?>> = flow {
        val group = WelvoLixUtil.buildPhysicalGroupId(asset?.assetId?.toString(), originSiteId, destinationSiteId)
        emit(FormRegistry.values.filter { it.physicalGroup == group }.map { MaintenanceFormValueData(it) })
    }

    override fun saveFieldValue(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        value: MaintenanceFormValueData,
        extra: Map<String, Any>?
    ): Flow<Boolean> = flow {
        val stored = findValue(fieldData.id, valueQueryData)
        if (stored == null) {
            FormRegistry.values.add(value.origin)
        } else {
            stored.value = value.value
            stored.alternativeValue = value.alternativeValue
            stored.isRequired = value.isRequired
            stored.isVisible = value.isVisible
        }
        FormRegistry.notifyListeners()
        emit(true)
    }

    override fun setFieldValue(fieldValue: MaintenanceFormValueData, valueQueryData: FormState2) {
        FormRegistry.values.removeAll {
            it.fieldId == fieldValue.origin.fieldId && it.collectionId == fieldValue.origin.collectionId
        }
        FormRegistry.values.add(fieldValue.origin)
        FormRegistry.notifyListeners()
    }
}
