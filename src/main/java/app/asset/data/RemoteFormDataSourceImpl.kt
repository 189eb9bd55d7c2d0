/*
 * Talks to the form API through callback-based HTTP calls. getAssetFormStructure wraps one
 * structure request in a callbackFlow, so a collector gets at most one JSON string, and cancelling
 * collection cancels the request. The companion's getFormValues fetches autofill data and has
 * WelvoLixUtil parse it into MaintenanceFormValue objects against the given Realm. It can also
 * merge downloaded pictures into those values on an IO coroutine, and it reports back through a
 * callback rather than a flow.
 */
package app.asset.data

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.form3.TicketForm
import app.maintenance.WelvoLixUtil
import api.json.ApiClient
import api.json.ResponseParser
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RemoteFormDataSourceImpl(private val appContext: Context) : RemoteFormDataSource {
    override fun getAssetFormStructure(
        formId: Int,
        physicalGroupId: Int,
        queryData: TicketForm,
        args: Map<String, String>?
    ): Flow<String> = callbackFlow {
        // Params are built fresh for each collection, and version and structure_version both carry
        // queryData.structureVersion.
        val requestParams = ApiClient.buildCommonParams(appContext).apply {
            put("form_id", formId)
            put("id", queryData.ticketId)
            put("version", queryData.structureVersion)
            put("structure_version", queryData.structureVersion)
            put("sitearea", queryData.siteArea)
            put("assetphysicalgroup_id", physicalGroupId)
        }
        // The handle may be null, hence the safe call in awaitClose.
        val requestHandle =
            ApiClient.getWithDeveloperCheck(
                appContext,
                "form_get_apg_structure.json",
                requestParams,
                object : HttpResponseHandlerV2(appContext) {
                    override fun onSuccess(
                        statusCode: Int,
                        headersArray: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        // A null body skips sending but still reaches close(), so the flow
                        // completes without an item.
                        responseBody?.let { resBody ->
                            val responseContent = String(resBody)
                            val responseJson = ResponseParser.parseJson(null, responseContent)
                            // A response that ResponseParser does not mark as successful is
                            // dropped without an error: an error payload yields an empty flow that
                            // completes normally, not an exception.
                            if (ResponseParser.isSuccess(responseJson)) {
                                val jsonStr = responseJson!!.toString()
                                // trySend is used because this callback cannot suspend, and the
                                // single value fits the default buffer of callbackFlow.
                                trySend(jsonStr)
                            }
                        }
                        // Closing after the one response ends collection; without it, awaitClose
                        // would keep the collector suspended.
                        close()
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headersArray: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                        error?.printStackTrace()
                        // close(error) hands the error to the collector as an exception, while a
                        // null error closes normally and the flow ends empty.
                        close(error)
                    }

                }
            )
        // Runs when the channel closes or the collector is cancelled, so an abandoned collection
        // also cancels the request.
        awaitClose {
            requestHandle?.cancel(true)

        }
    }

    companion object {
        /**
         * Callback contract: it gets (values, null) on the main thread after a successful parse,
         * (null, null) when the body is missing or not a success response, and (null, error) on
         * transport failure. A null initCollectionId is treated as 0 for both parsing and picture
         * download.
         */
        fun getFormValues(
            context: Context,
            realm: Realm,
            ticketId: Int,
            formId: Int,
            workscope: String,
            queryId: Int,
            initCollectionId: Int?,
            alsoDownloadPic: Boolean,
            isPicFullRes: Boolean,
            reqParams: RequestParams?,
            parsedValueFilter: ((MaintenanceFormField, MaintenanceFormValue) -> Boolean)?,
            parsedValueConfigurator: ((MaintenanceFormField, MaintenanceFormValue) -> Unit)?,
            callback: ((List<MaintenanceFormValue>?, Throwable?) -> Unit)?
        ) {
            // A reqParams passed in by the caller is changed in place and gains form_id, workscope
            // and id.
            val params = reqParams ?: ApiClient.buildCommonParams(context)
            params.put("form_id", formId)
            params.put("workscope", workscope)
            params.put("id", queryId)
            val url = "form_get_autofilldata.json"
            ApiClient.getWithDeveloperCheck(
                context,
                url,
                params,
                object : HttpResponseHandlerV2(context) {
                    init {
                        requestData = HttpResponseHandlerV2.RequestData(url)
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headersArray: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        if (responseBody != null) {
                            // The context is passed only if it is a FragmentActivity; any other
                            // Context becomes null here.
                            val responseJson = ResponseParser.parseJson(
                                context as? FragmentActivity,
                                String(responseBody)
                            )
                            if (ResponseParser.isSuccess(responseJson)) {
                                // Parsing and picture download both read this same result object.
                                val result = responseJson!!.getJSONObject("result")
                                val values = WelvoLixUtil.parseFormValues(
                                    realm,
                                    result,
                                    formId,
                                    ticketId,
                                    initCollectionId ?: 0,
                                    parsedValueFilter,
                                    parsedValueConfigurator
                                )
                                // The copy is sorted by collectionId so pictures fill the lowest
                                // collection first. For example, with values for field 5 in
                                // collections 2 and 0, the first picture for field 5 goes to
                                // collection 0 and the second to collection 2. Removals only
                                // affect this copy, but its elements are the same objects that
                                // values holds, so the callback sees every assigned picture.
                                val sortedValues = values.toMutableList()
                                sortedValues.sortBy { it.collectionId }
                                // The rest runs on an IO coroutine, off the HTTP callback; values
                                // still reach the callback when alsoDownloadPic is false.
                                CoroutineScope(Dispatchers.IO).launch {
                                    if (alsoDownloadPic) {
                                        val pictures = WelvoLixUtil.downloadFormPictures(
                                            context,
                                            result,
                                            initCollectionId ?: 0,
                                            isPicFullRes
                                        )
                                        // Each downloaded picture fills the first still unfilled value with its field id
                                        for ((fieldId, _, pictureValue) in pictures) {
                                            // Once every value has taken a picture, any pictures
                                            // left over are ignored.
                                            if (sortedValues.isEmpty()) {
                                                break
                                            }
                                            val iterator = sortedValues.iterator()
                                            var matched: MaintenanceFormValue? = null
                                            while (iterator.hasNext()) {
                                                val candidate = iterator.next()
                                                if (candidate.fieldId == fieldId) {
                                                    iterator.remove()
                                                    matched = candidate
                                                    break
                                                }
                                            }
                                            // A picture whose fieldId matches no remaining value
                                            // is dropped.
                                            matched?.value = pictureValue
                                        }
                                    }
                                    // The success callback runs on the main thread after a 200 ms
                                    // pause.
                                    withContext(Dispatchers.Main) {
                                        delay(200L)
                                        callback?.invoke(values, null)
                                    }
                                }
                                // Returning here keeps the (null, null) fallback below from also
                                // firing.
                                return
                            }
                        }
                        callback?.invoke(null, null)
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headersArray: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                        error?.printStackTrace()
                        callback?.invoke(null, error)
                    }
                }
            )
        }
    }
}
