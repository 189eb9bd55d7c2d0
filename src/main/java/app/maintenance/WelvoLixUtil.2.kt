package app.maintenance

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import app.component.MaintenanceFieldData
import app.events.ActivityFieldSet
import app.ticket.TicketActions
import app.util.copyListFromDefaultRealm
import app.workorder.model.CheckActivityStatusResponse
import app.workorder.model.TsFormValidity
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.PhotoPath
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import id.mit.ineom.android.obj.LoadingResponseHandler
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Adapters that turn raw HTTP responses into typed callbacks. Each handler reports a different
 * numeric code for failure, and callers may branch on those values.
 */
object WelvoLixUtil {

    /**
     * Reports at most one of onValidity, onMessage or onError for each response. A successful
     * response without a "result" key reports none of them.
     */
    class AllowedConfigHandler(
        private val context: Context,
        private val onError: Function3<Int?, ByteArray?, Throwable?, Unit>?,
        private val onValidity: Function1<TsFormValidity?, Unit>?,
        private val onMessage: Function1<String?, Unit>?,
        private val gson: Gson
    ) : HttpResponseHandlerV2(context) {

        @Override
        override fun onSuccess(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?
        ) {
            if (responseBody != null) {
                val root: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(root)) {
                    if (root?.has("result")!!) {
                        val result: JSONObject? = root!!.getJSONObject("result")
                        // A missing or null "allowed" counts as not allowed, so the message branch
                        // runs.
                        val allowed: Boolean =
                            JsonHelper.whenHasAndNotNull(result!!, "allowed") { getBoolean(it) }
                                ?: false
                        if (allowed) {
                            // The whole result object is mapped to TsFormValidity, not only
                            // "config". When "config" is null, onValidity still fires, but with
                            // null.
                            val validity: TsFormValidity? =
                                if (!result.isNull("config")) gson.fromJson(
                                    result.toString(),
                                    TsFormValidity::class.java
                                ) else null
                            if (onValidity != null) onValidity!!.invoke(validity)
                        } else {
                            val message: String? =
                                JsonHelper.whenHasAndNotNull(result, "message") { getString(it) }
                            if (onMessage != null) onMessage!!.invoke(message)
                        }
                    }
                    // Returning here keeps a successful response from also reaching onError.
                    return
                }
            }
            // This covers both an empty body and a body that ResponseParser does not treat as
            // success. The original status code and body are passed on, with no throwable.
            if (onError != null) onError!!.invoke(statusCode, responseBody, null)
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            if (onError != null) onError!!.invoke(statusCode, responseBody, error)
        }
    }

    /**
     * Reports code 0 when the response parses as success and -1 in every other case, including
     * transport failure.
     */
    class JsonResultHandler @JvmOverloads internal constructor(
        context: Context?,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {

        @Override
        override fun onSuccess(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?
        ) {
            val loopjResponseData =
                LoopjResponseData(statusCode, headers, responseBody)


            if (responseBody != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    null,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // If "result" is missing or null, this falls back to false, but the call still
                    // reports code 0.
                    val assistActive: Boolean =
                        JsonHelper.whenHasAndNotNull(json!!, "result") { getBoolean(it) }
                            ?: false
                    if (callback != null) callback!!.onResponse(
                        loopjResponseData,
                        assistActive,
                        0
                    )
                    return
                }
            }
            // An empty or unsuccessful body gets the same false and -1 as a network failure.
            if (callback != null) callback!!.onResponse(
                loopjResponseData,
                false,
                -1
            )
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            if (error != null) {
                error.printStackTrace()
            }
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody),
                false,
                -1
            )
        }
    }

    /**
     * Reports 200 when the parsed body is a success and 301 otherwise. The HTTP status on its own
     * never decides the result.
     */
    class SimpleJsonCallback constructor(
        private val callback: LoopjResponseCallback?
    ) : LoadingResponseHandler(null) {

        /**
         * Returning false keeps the handler in asynchronous mode, so the callback does not run on
         * the thread that made the request.
         */
        @Override
        override fun getUseSynchronousMode(): Boolean {
            return false
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>,
            responseBody: ByteArray?,
            e: Throwable?
        ) {
            if (e != null) {
                e.printStackTrace()
            }
            // On failure the throwable is attached to LoopjResponseData, so callers can tell it
            // apart from a 301 caused by a bad body.
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody, e),
                false,
                301
            )
        }

        @Override
        override fun onSuccess(
            statusCode: Int,
            headers: Array<Header?>,
            responseBody: ByteArray?
        ) {
            var result = false
            if (responseBody != null) {
                val jsonObject: JSONObject? = ResponseParser.parseResponse(
                    null,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(jsonObject)) {
                    result = true
                }
            }

            if (callback != null) {
                callback!!.onResponse(
                    LoopjResponseData(statusCode, headers, responseBody),
                    result,
                    if (result) 200 else 301
                )
            }
        }
    }

    /**
     * Uses the same success rule as SimpleJsonCallback, but the failure code is 306.
     */
    class SuccessFlagHandler(
        context: Context?,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {
        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            throwable: Throwable?
        ) {
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody, throwable),
                false,
                306
            )
        }

        @Override
        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?) {
            val loopjResponseData =
                LoopjResponseData(statusCode, headers, responseBody)
            val json: JSONObject? = responseBody?.let {
                ResponseParser.parseResponse(
                    null,
                    String(
                        it,
                        Charsets.UTF_8
                    )
                )
            }
            // When the body is null, parsing is skipped and this always gives false, so the code
            // becomes 306.
            val success: Boolean = responseBody != null && ResponseParser.isSuccess(json)
            if (callback != null) callback!!.onResponse(
                loopjResponseData,
                success,
                if (success) 200 else 306
            )
        }
    }

    /**
     * Moves through photos 0 to count - 1 one at a time. Each success starts the next upload with
     * index + 1. The outer callback only fires once the last photo succeeds, or on the first
     * failure.
     */
    private class PhotoUploadRetryCallback(
        private val context: Context,
        private val callback: LoopjResponseCallback?,
        private val index: Int,
        private val count: Int,
        private val path: PhotoPath?,
        private val groupId: Int,
        private val onPhoto: Function2<Int?, String?, String?>?,
        private val mode: Int,
        private val onProgress: Function3<Int?, Int?, Int?, Unit?>?
    ) : LoopjResponseCallback {

        @Override
        override fun onResponse(responseData: LoopjResponseData, success: Boolean, code: Int) {
            if (responseData.body != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseData.body!!,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // For example, with count = 3, indices 0 and 1 start the next upload and index
                    // 2 finishes the chain.
                    if (index < count - 1) {
                        uploadPhotos(
                            context,
                            path,
                            groupId,
                            index + 1,
                            onPhoto,
                            mode,
                            onProgress,
                            callback
                        )
                    } else {
                        if (callback != null) callback.onResponse(responseData, true, 200)
                    }
                    return
                }
            }
            // Any failed step ends the whole chain with 304. Later photos are not tried.
            if (callback != null) callback.onResponse(responseData, false, 304)
        }
    }

    /**
     * Does not look at the body. Any HTTP-level success counts as true with code 200.
     */
    class PlainResponseHandler constructor(
        context: Context,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {

        @Override
        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?) {
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody),
                true,
                200
            )
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            if (error != null) {
                error.printStackTrace()
            }
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody, error),
                false,
                304
            )
        }
    }

    /**
     * Reports onResult(null, throwable) on transport failure and onResult(null, null) when the
     * body is empty or not a success.
     */
    class GsonResultHandler(
        private val context: Context,
        private val callback: ResultCallback<CheckActivityStatusResponse?>?,
        private val gson: Gson?
    ) : HttpResponseHandlerV2(context) {
        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            throwable: Throwable?
        ) {
            if (callback != null) callback!!.onResult(null, throwable)
        }

        @Override
        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?) {
            if (responseBody != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // A successful response without "result" returns without calling the callback
                    // at all.
                    if (json?.has("result")!!) {
                        // "result" is read as a string before mapping, so it has to be JSON text
                        // that Gson can parse into CheckActivityStatusResponse. A new Gson is made
                        // only when none was given.
                        val result: CheckActivityStatusResponse? =
                            (gson ?: Gson()).fromJson(
                                json!!.getString("result"),
                                CheckActivityStatusResponse::class.java
                            )
                        if (callback != null) callback!!.onResult(result, null)
                    }
                    return
                }
            }
            if (callback != null) callback!!.onResult(null, null)
        }
    }

    /**
     * Upload chain over items. onIndex fires for each item that succeeds, and the outer callback
     * gets 200 after the last item or 301 on the first failure.
     */
    internal class ChainedUploadCallback(
        private val context: Context,
        private val callback: LoopjResponseCallback?,
        private val onIndex: Function1<Int?, Unit?>?,
        private val index: Int,
        private val items: List<SiteMaintenanceOverviewActivity.PictureUpload?>?,
        private val groupId: Int,
        private val parentField: String?,
        private val fieldId: String?,
        private val fieldValue: String?,
        private val collectionId: String?,
        private val formId: Int,
        private val onProgress: Function3<Int?, Int?, Int?, Unit?>?
    ) : LoopjResponseCallback {
        @Override
        override fun onResponse(responseData: LoopjResponseData, success: Boolean, code: Int) {
            if (responseData.body != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseData.body!!,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // This fires before the next upload starts, so the caller sees progress even
                    // if a later item fails.
                    if (onIndex != null) onIndex.invoke(index)
                    // items must not be null once a success arrives. The next upload runs in a new
                    // coroutine so this response callback can return first.
                    if (index < items!!.size - 1) {
                        // Continue with the next item in a new coroutine
                        CoroutineScope(Dispatchers.c()).launch {
                            ImageUploadRetry(
                                context,
                                items,
                                groupId,
                                parentField,
                                fieldId,
                                fieldValue,
                                collectionId,
                                index,
                                formId,
                                onProgress,
                                onIndex,
                                callback
                            )
                        }
                    } else if (callback != null) callback.onResponse(
                        responseData,
                        true,
                        200
                    )
                    return
                }
            }
            // A failure stops the chain. Items after this index are not uploaded.
            if (callback != null) callback.onResponse(
                responseData,
                false,
                301
            )
        }
    }

    /*
     * Cancels the follow-up tickets whose IDs are stored in the related-activity ticket ID field
     * of the given ticket and maintenance form.
     * */
    suspend fun deleteRelatedActivityData(
        realm: Realm,
        known: ActivityFieldSet?,
        ticketId: Int,
        maintenanceFormId: Int,
        throwOnError: Boolean
    ): Boolean {
        // The parameter is shadowed so that a null argument can be replaced by fields derived from
        // the stored forms.
        var known: ActivityFieldSet? = known
        // Looks up the form fields for this exact ticket and maintenance form pair, then extracts
        // the activity field set from them.
        if (known == null) {
            // Derive the activity fields from the stored form fields
            var pair: Pair<MaintenanceFieldData?, ActivityFieldSet?>? = null
            val fields: MutableList<MaintenanceFormField?> = realm.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceFormId)
                .findAll()!!
            var dataList: List<MaintenanceFieldData?> =
                fields.map { maintenanceFormField -> MaintenanceFieldData(maintenanceFormField!!) }

            val pairRes: Pair<MaintenanceFieldData?, ActivityFieldSet?>? = FieldExtractor.extractActivityFields(dataList)
            if (pairRes != null) pair = pairRes

            known = pair?.second
        }

        // This returns false even when throwOnError is set. Only a missing ticket ID field throws.
        if (known == null) {
            Log.w(
                "WelvoLixUtil",
                "Can't extract asset activity fields, thus skip deleting all related activity data"
            )
            return false
        }

        val ticketIdFieldId: String? = known!!.ticketIdField?.id
        // Without the field ID there is nothing to look up the related ticket values by.
        if (ticketIdFieldId == null) {
            if (throwOnError) {
                throw IllegalArgumentException("No related activity ticket ID field available")
            }
            return false
        }

        val dbRes: MutableList<MaintenanceFormValue?> = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("fieldId", ticketIdFieldId)
            .findAll()
        val dbList: MutableList<MaintenanceFormValue?> =
            copyListFromDefaultRealm(dbRes)
        // Duplicate values are not removed, so the same ticket ID can be passed to the cancel call
        // more than once.
        val toDelete: MutableList<Int> = ArrayList<Int>()

        for (entry in dbList) {
            val raw: String? = entry?.value
            // A value such as "123" gives 123. A null or non-numeric value is logged and skipped,
            // and does not stop the loop.
            val relatedTicketId: Int? = raw?.toIntOrNull()
            if (relatedTicketId == null) {
                logError(
                    "Can't get related-activity's ticket ID from parent ticket id of '" +
                            ticketId + "' and page form ID of '" +
                            maintenanceFormId + "', current invalid ticket ID is '" +
                            entry?.value + "'"
                )
            }
            relatedTicketId?.let { it -> toDelete.add(it) }
        }

        // Returns false when there is nothing to cancel, without calling TicketActions.
        if (toDelete.isEmpty()) return false
        TicketActions
            .cancelFollowupSuspend(toDelete)
        // Returns true only after cancelFollowupSuspend completes. If it throws, the exception
        // reaches the caller whatever throwOnError is set to.
        return true
    }
}
