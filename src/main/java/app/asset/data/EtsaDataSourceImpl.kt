/*
 * Sends an ETSA request for one asset and reads its ticket number and request status, using the
 * remote API and the Realm-backed FormStore. requestEtsaTicket calls the subtype-specific endpoint
 * and, when the server's result is true, stores the returned id as the ETSA request id.
 * getEtsaFormRequestStatus reads that stored id back, so it yields null until a request has
 * succeeded. Every store read or write is keyed by site id, form id, numeric asset id and related
 * activity id.
 */
package app.asset.data

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.json.ApiClient
import api.json.ResponseParser
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import app.maintenance.FormStore
import app.maintenance.JsonHelper
import app.maintenance.WelvoLixUtil
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import io.realm.Realm
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class EtsaDataSourceImpl(
    private val context: Context,
    private val realm: Realm
) : EtsaTicketDataSource {
    private val serviceConfig = MockOsRequestProvider

    override fun requestEtsaTicket(
        assetId: String,
        assetSource: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<Boolean> = callbackFlow {
        // The common parameters are extended with the three keys the endpoint needs to identify
        // the asset activity.
        val params = ApiClient.buildCommonParams(context).apply {
            put("relatedactivity_id", assetActValues.relatedAssetActivityId)
            put("siteoperatorasset_id", assetId)
            put("source", assetSource)
        }

        val endpointPrefix = WelvoLixUtil.getSubtypeApiPrefix(queryData.ticketSubtype.data)
        // For a subtype prefix P the path becomes "P_request_etsa_part.json".
        val endpoint = "${endpointPrefix}_request_etsa_part.json"

        val request = ApiClient.getWithDeveloperCheck(context,
            endpoint,
            params, object : HttpResponseHandlerV2(context) {
                override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                    // A null body is reported as false and ends handling before any parsing.
                    val json = ResponseParser.parseResponse(context as? FragmentActivity, String(responseBody ?: run {
                        trySend(false)
                        return
                    }))

                    if (!ResponseParser.isSuccess(json)) {
                        trySend(false)
                        return
                    }

                    // When result is false nothing is stored, and false is still emitted below.
                    val resultCode = json.getBoolean("result")
                    // Salin field id dari respon ke payload terpisah
                    if (resultCode) {
                        val filteredPayload = JSONObject()

                        // The block copies the id into filteredPayload as a string and yields its
                        // int value, which becomes bigIntId.
                        val bigIntId = with(JsonHelper) {
                            json.whenHasAndNotNull("id") { key ->
                                filteredPayload.put(key, getString(key))
                                getInt(key)
                            }
                        }

                        // The request id is saved only when an id was read;
                        // getEtsaFormRequestStatus depends on it.
                        if (bigIntId != null) {
                            // assetId must be numeric here, because Integer.parseInt throws on
                            // other text.
                            FormStore.instance.setEtsaRequestId(realm, queryData.siteId.data, assetActValues.formId,
                                Integer.parseInt(assetId), assetActValues.relatedAssetActivityId,
                                bigIntId)
                        }

                        // Simpan payload ke detail aktivitas asset
                        FormStore.mergeAssetActivityDetail(
                            realm, queryData.siteId.data, assetActValues.formId,
                            Integer.parseInt(assetId), assetActValues.relatedAssetActivityId,
                            filteredPayload
                        )

                    }

                    // The channel is not closed after sending, so the collector decides when to
                    // stop.
                    trySend(resultCode)
                }

                override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                    trySend(false)
                }
            })
        // Keeps the flow open until the collector cancels, then cancels the HTTP request if one
        // was created.
        awaitClose {
            request?.cancel(true)
        }
    }

    override fun getEtsaFormTicketNumber(assetId: String, assetActValues: AssetActivitySimpleValue, queryData: TicketForm): Flow<String?> =
        flow {
            // A non-numeric assetId such as "A12" skips the store lookup and emits null. This flow
            // emits exactly one value and then completes.
            val ticketNumber = assetId.toIntOrNull()?.let { FormStore.instance.getTicketNumber(realm, queryData.siteId.data, assetActValues.formId,
                it, assetActValues.relatedAssetActivityId) }
            emit(ticketNumber)
        }

    override fun getEtsaFormRequestStatus(
        assetId: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<String?> = callbackFlow {
        // This reads the id saved by requestEtsaTicket.
        val etsaRequestId = assetId.toIntOrNull()?.let { FormStore.instance.getEtsaRequestId(realm, queryData.siteId.data, assetActValues.formId,
            it, assetActValues.relatedAssetActivityId) }

        // With no stored id, null is emitted and the flow stays open until it is cancelled.
        if (etsaRequestId == null) {
            trySend(null)
            awaitClose()
        } else {
            val cancel = WelvoLixUtil.EtsaRequestHelper.requestEtsa(context, queryData.ticketSubtype.data, etsaRequestId) { json, _ ->
                var filteredPayload = JSONObject()
                // A null response still merges an empty payload and emits a null status.
                if (json != null) {
                    filteredPayload.put("ticket_number", json.ticketNumber)

                    val allowDefaultReplacement = json.allowDefaultReplacement
                    filteredPayload.put("allow_default_replacement", allowDefaultReplacement)
                    // Only the value 0 marks the asset unavailable. A value of 1 or null leaves it
                    // available.
                    if (allowDefaultReplacement != null && allowDefaultReplacement == 0) {
                        FormStore.instance.addUnavailableAssets(realm, queryData.siteId.data, assetActValues.formId, listOf(Integer.parseInt(assetId)))
                    }
                }

                // Update ETSA progress state
                FormStore.mergeAssetActivityDetail(realm, queryData.siteId.data, assetActValues.formId,
                    Integer.parseInt(assetId), assetActValues.relatedAssetActivityId, filteredPayload)
                // The status is emitted after the store updates, so collectors see the stored
                // state first.
                trySend(json?.requestStatus)
            }
            awaitClose {
                cancel?.cancel(true)
            }
        }
    }
}
