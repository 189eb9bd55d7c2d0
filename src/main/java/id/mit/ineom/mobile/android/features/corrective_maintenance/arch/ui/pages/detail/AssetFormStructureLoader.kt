/*
 * Emits the asset's field options for a ticket form to a flow collector, reusing stored options
 * when it can. If loadFlag is false and stored options exist, they are emitted as they are.
 * Without a context, an empty list is emitted. Otherwise the form structure JSON is fetched for
 * the asset's catalog group and passed to ResMgmtUtil.postSiteDataWithDefaults, whose callbacks
 * filter stored values by that group and set it as each field's physical group. The options are
 * then read back from storage and emitted.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.content.Context
import app.component.MaintenanceFieldData
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import maintenance.ResMgmtUtil
import app.maintenance2.FieldValueDataSource
import app.asset.data.RemoteFormDataSource
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.RealmQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class AssetFormStructureLoader(
    private val dataSource: FieldValueDataSource<FormState, FormState2>,
    private val ticketForm: TicketForm,
    private val asset: Asset,
    private val loadFlag: Boolean,
    private val context: Context?,
    private val remoteDataSource: RemoteFormDataSource
) {
    suspend fun load(collector: FlowCollector<List<MaintenanceFieldData>>) {
        val existing = dataSource.listAssetFieldOptions(ticketForm, asset).first()

        if (!loadFlag && existing.isNotEmpty()) {
            collector.emit(existing); return
        }

        if (context == null) {
            collector.emit(emptyList()); return
        }

        val neCatalogGroup = asset.neCatalogGroup
        // Only the remote path needs the catalog group: a null value throws at !!, and a
        // non-numeric one throws NumberFormatException at toInt.
        val json = remoteDataSource.getAssetFormStructure(
            ticketForm.formId.data, neCatalogGroup!!.toInt(), ticketForm
        ).first()

        ResMgmtUtil.postSiteDataWithDefaults(
            context, JSONObject(json),
            ticketForm.ticketId.data,
            ticketForm.structureVersion ?: "v3",
            loadFlag, null, ticketForm.structureVersion,
            { q: RealmQuery<MaintenanceFormValue> -> filterByCatalogGroup(
                asset,
                q
            ) },
            { f: MaintenanceFormField -> f.physicalGroup = neCatalogGroup }
        )

        collector.emit(dataSource.listAssetFieldOptions(ticketForm, asset).first())
    }

    private fun filterByCatalogGroup(
        asset: Asset,
        q: RealmQuery<MaintenanceFormValue>
    ): RealmQuery<MaintenanceFormValue> =
        q.equalTo("physicalGroup", asset.neCatalogGroup)
}
