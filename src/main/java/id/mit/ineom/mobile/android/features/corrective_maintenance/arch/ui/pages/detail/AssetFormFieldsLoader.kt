/*
 * Fills a producer channel with the stored form values for one asset transfer, loading them from
 * the server first when needed. load reads the values kept for the ticket form, asset and donor
 * and acceptor sites. If loadFlag is false and some exist, it sends them and skips the remote
 * load. Otherwise it starts AssetOwnershipInserter's load with callbacks that add device data to
 * the request, limit stored values to one physical group, and stamp each parsed value with that
 * group and the form's collection id. The load's outcome goes to onResult, which sends the re-read
 * values (or an empty list) and closes the channel, releasing the awaitClose in load.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.content.Context
import app.events.AssetActivitySimpleValue
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import app.component.MaintenanceFormValueData
import app.maintenance.AssetOwnershipInserter
import app.maintenance.WelvoLixUtil
import maintenance.ResMgmtUtil
import app.maintenance2.FieldValueDataSource
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.RealmQuery
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class AssetFormFieldsLoader(
    private val state: AssetActivitySimpleValue,
    private val detail: AssetWithDetail,
    private val dataSource: FieldValueDataSource<FormState, FormState2>,
    private val ticketForm: TicketForm,
    private val loadFlag: Boolean,
    private val context: Context?
) {
    suspend fun load(channel: ProducerScope<List<MaintenanceFormValueData>>) {
        val donorSiteId = state.donorSiteId
        val acceptorSiteId = state.acceptorSiteId
        val asset = detail.asset

        // Only the first emission of the stored-values flow is used, and null entries are dropped
        // before anything is sent.
        val existing = dataSource.listTransferValues(ticketForm, asset, donorSiteId, acceptorSiteId).first().filterNotNull()

        // With loadFlag true, the remote load runs even when stored values exist; with it false,
        // one stored value is enough to skip it.
        if (!loadFlag && existing.isNotEmpty()) {
            channel.send(existing)
            // awaitClose keeps the producer suspended until the channel is closed or the collector
            // stops, and the return keeps the remote path from running.
            channel.awaitClose(); return
        }

        if (context == null) {
            channel.send(emptyList()); channel.awaitClose {}; return
        }

        // The same id filters stored values and is written onto each parsed value, so values
        // written by this load match the filter.
        val physicalGroupId = WelvoLixUtil.buildPhysicalGroupId(asset.assetId.toString(), donorSiteId, acceptorSiteId)
        AssetOwnershipInserter.loadFormValuesForAsset(
            context,
            ticketForm.ticketId.data,
            ticketForm.maintenanceFormId.data,
            asset.assetId,
            ticketForm.ticketSubtype.data,
            false,
            false,
            false,
            false,
            null,
            { p -> addDeviceData(state, detail, p) },
            { _, query ->
                filterByPhysicalGroup(physicalGroupId, query)
            },
            null,
            { f, v ->
                applyFormFieldValue(physicalGroupId, ticketForm, f, v)
            },
            { successful, error ->
                handleResult(channel, asset, donorSiteId, acceptorSiteId, successful, error)
            }
        )
        // Suspends until onResult closes the channel, so load finishes only after the result has
        // been sent or the collector has gone away.
        channel.awaitClose {}
    }

    private fun handleResult(
        channel: ProducerScope<List<MaintenanceFormValueData>>,
        asset: Asset,
        donorSiteId: String,
        acceptorSiteId: String?,
        successful: Boolean?,
        error: Throwable?
    ) = onResult(channel, dataSource, ticketForm, asset, donorSiteId, acceptorSiteId, successful, error)

    private fun addDeviceData(
        state: AssetActivitySimpleValue,
        detail: AssetWithDetail,
        params: RequestParams
    ): RequestParams {
        val deviceData = JSONObject().apply {
            put("related_asset_activity_id", state.relatedAssetActivityId)
            put("source", detail.sourceOrDefault)
        }
        params.put("device_data", deviceData.toString())
        return params
    }

    private fun filterByPhysicalGroup(
        physicalGroupId: String,
        query: RealmQuery<MaintenanceFormValue>
    ): RealmQuery<MaintenanceFormValue> =
        query.equalTo("physicalGroup", physicalGroupId)

    private fun applyFormFieldValue(
        physicalGroupId: String,
        ticketForm: TicketForm,
        field: MaintenanceFormField,
        value: MaintenanceFormValue
    ) {
        // Keeps new values inside the group that filterByPhysicalGroup selects; a missing
        // collection id is stored as 0.
        value.physicalGroup = physicalGroupId
        value.collectionId = ticketForm.collectionId.dataOrNull ?: 0
        AssetOwnershipInserter.defaultParsedValueConfigurator(field, value)
    }

    companion object {
        /**
         * Sends the asset's stored values once a remote load ends (MaintenanceDetailCallback reports
         * a load's result here too) and closes the channel.
         */
        @JvmStatic
        fun onResult(
            channel: ProducerScope<List<MaintenanceFormValueData>>,
            dataSource: FieldValueDataSource<FormState, FormState2>,
            ticketForm: TicketForm,
            asset: Asset,
            donorSiteId: String,
            acceptorSiteId: String?,
            successful: Boolean?,
            error: Throwable?
        ) {
            // A null or false outcome takes the error branch, which sends an empty list.
            if (successful == true) {
                // The re-read suspends while onResult is a plain function, so it runs in a
                // coroutine on the producer scope, and the channel is closed only after the send.
                channel.launch {
                    channel.trySend(dataSource.listTransferValues(ticketForm, asset, donorSiteId, acceptorSiteId).first().filterNotNull())
                    channel.close()
                }
            } else {
                error?.printStackTrace()
                channel.trySend(emptyList())
                channel.close()
            }
        }
    }
}
