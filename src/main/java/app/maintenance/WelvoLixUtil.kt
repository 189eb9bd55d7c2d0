/*
 * Gathers helpers for the maintenance-form screens: they read activity fields, values and offline
 * check-in data from Realm, build new or detached form values, and provide HTTP response handlers.
 * Each handler turns a server reply into a LoopjResponseCallback or ResultCallback call carrying a
 * success flag and a numeric code. Several uploads run as chains: the handler of one request
 * starts the request for the next index when its reply succeeds, and the caller's callback is
 * reached at the end of the chain or at a failing step. Asset uploads use uploadAsset with
 * AssetSubmitCallback, and side photos use uploadPhotos with PhotoUploadRetryCallback. Form
 * pictures use submitFormRequest and ChainedUploadCallback, which hand later steps to
 * ImageUploadRetry. Helpers that take a Realm query it on the caller's thread, while the others
 * open the default Realm and close it before returning. Offline ticket copies live in
 * TicketOfflineData and SiteMaintenanceOfflineData rows keyed by ticket id.
 */
package app.maintenance

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import api.json.ResponseParser
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
import id.mit.ineom.m.android.model.AssetWithDetail
import app.form3.TicketForm
import app.form6.BaseFormField
import app.form6.TextInputField2
import app.resources3.FormBuilder
import app.ui.binding2.LocationStatusBinding
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.m.android.model.remote.SiteOperatorResponse
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import io.realm.Realm
import api.json.SessionHolder
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import android.util.Base64
import api.json.ApiClient
import app.workorder.model.EtsaRequestResponse
import com.loopj.android.http.RequestHandle
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.mobile.android.util.ResourceUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import app.extensions2.copyListFromDefaultRealm
import app.ticket.TicketActions
import app.workorder.model.CheckActivityStatusResponse
import app.workorder.model.TsFormValidity
import com.google.gson.Gson
import id.mit.ineom.m.android.model.PhotoPath
import id.mit.ineom.android.obj.LoadingResponseHandler

/**
 * Has no fields of its own. Handler and callback instances carry their own context and callback,
 * and a chain step knows its position only through the index it was built with.
 */
object WelvoLixUtil {

    /**
     * Finds a form's asset-activity field (the "asset-activity-component" card, as
     * ComponentUtil.createAssetActivityComponent builds it) and, among the fields whose parent it
     * is, the ones each activity stores its values in (by field name). Null when the form has no
     * such field or one of its required child fields is missing.
     */
    object FieldExtractor {
        fun extractActivityFields(fields: List<MaintenanceFieldData?>): Pair<MaintenanceFieldData, ActivityFieldSet>? {
            // Null entries of the list are dropped before any lookup, so a list of only nulls
            // gives null.
            val all = fields.filterNotNull()
            // A set uiType decides on its own, so a field whose uiType is something else is not
            // taken even if its type is "asset-activity-component". Only the first matching field
            // is used, and any other activity card in the same form is ignored.
            val activityField = all.firstOrNull { (it.origin.uiType ?: it.type) == "asset-activity-component" } ?: return null
            // Only direct children count: a field nested one level deeper under one of these
            // children is not searched.
            val children = all.filter { it.origin.parent == activityField.id }
            // When two children share a name, the first one in list order is taken.
            fun child(key: String): MaintenanceFieldData? = children.firstOrNull { it.name == key }
            // Each `?: return null` leaves the whole function from inside the argument list, so
            // one missing required child drops the entire result. Only ticket_id and
            // is_using_hierarchy may be absent and stay null in the set.
            val fieldSet = ActivityFieldSet(
                activityNameField = child("activity_name") ?: return null,
                activityFormIdField = child("activity_form_id") ?: return null,
                donorSiteField = child("donor_site_id") ?: return null,
                acceptorSiteField = child("acceptor_site_id") ?: return null,
                relatedAssetActivityField = child("related_asset_activity_id") ?: return null,
                activityTypeField = child("activity_type_id") ?: return null,
                majorPartField = child("major_part") ?: return null,
                ticketIdField = child("ticket_id"),
                usingHierarchyField = child("is_using_hierarchy"),
            )
            return activityField to fieldSet
        }
    }


    /**
     * The progress of one activity: each of its selected assets with the ETSA form status stored
     * for it under the activity's form (null while none is stored). Null when the form query has
     * no ticket id.
     */
    fun buildAssetItems(
        realm: Realm,
        items: List<AssetWithDetail>,
        assetAct: AssetActivitySimpleValue,
        assetForm: TicketForm,
    ): List<Pair<AssetWithDetail, Int?>>? {
        // A form query without loaded ticket data gives null for the whole list, not an empty list
        // and not a list of null statuses.
        val ticketId = assetForm.ticketId.dataOrNull ?: return null
        // Makes one FormStore lookup per item, keyed by ticket, the activity's form id and the
        // item's asset id. The input order is kept.
        return items.map { item ->
            item to FormStore.instance.getAssetFormStatus(realm, ticketId, assetAct.formId, item.asset.assetId)
        }
    }

    /**
     * The validity of each component's value against its field (the field of the same id): a
     * required field needs a non-blank value, any other is valid. Components without a field are
     * left out.
     */
    fun buildFieldValueList(
        components: List<app.component.CallbackComponent>,
        fields: List<MaintenanceFieldData>,
    ): List<app.events.FieldValidation> {
        // If two fields share an id, the later one in the list wins.
        val fieldsById = fields.associateBy { it.id }
        // Each component is matched through the fieldId part of its id. The componentId part only
        // travels into the result, so several components of one field each get their own entry.
        return components.mapNotNull { component ->
            val field = fieldsById[component.id.fieldId] ?: return@mapNotNull null
            // The value is judged by its string form, so a value such as 0 or false counts as
            // filled. Only null, empty or whitespace-only text fails a required field.
            val value = component.value?.toString()
            // A field that is not required is reported Valid even when its value is blank.
            if (field.isRequired && value.isNullOrBlank()) {
                app.events.FieldValidation.Invalid(field.id, component.id.componentId)
            } else {
                app.events.FieldValidation.Valid(field.id, component.id.componentId)
            }
        }
    }

    /**
     * A FormBuilder listener that feeds site-operator search results into a lookup field and
     * records the chosen destination (operator id and code) in the shared formValues map that the
     * caller owns.
     */
    private class SiteOperatorFormListener(
        private val context: Context,
        private val onOperatorSelected: Function1<SiteOperatorResponse, Unit>?,
        private val formValues: HashMap<String, String>,
        private val onDestinationFieldAdded: Function1<BaseFormField, Unit>?
    ) : FormBuilder.FormListener {
        /**
         * Holds the result of the last fetch whose reply was accepted, replaced by null when that
         * fetch failed. onFieldFocused maps a selected option id back to an operator through this
         * list.
         */
        private var operators: List<SiteOperatorResponse>? = null
        /**
         * Counts the fetches started so far. Only the reply whose number still equals this counter
         * is applied.
         */
        private var latestFetch = 0

        override fun onEvent(eventType: Byte, data: Any?) {
            // event 9: text typed into a lookup field, reload the operator options
            if (eventType.toInt() == 9) {
                // Event 9 with a payload that is not a TextInputField2 is dropped silently, with no
                // fetch and no spinner.
                val field = data as? TextInputField2
                if (field == null) {
                    return
                }

                field.setLoadingVisible(true)
                // A fetch starts on every keystroke event. The options shown come from the most
                // recently started fetch only.
                val fetchNo = ++latestFetch
                fetchSiteOperators(context, field.typedText) { list, err ->
                    if (fetchNo != latestFetch) return@fetchSiteOperators
                    updateOperatorList(
                        this,
                        field,
                        context,
                        list,
                        err
                    )
                }
            }
        }

        override fun onFieldAdded(field: BaseFormField?) {
            // Fields are recognised by their subtitle, not by type or id, and every other added
            // field is ignored.
            if (("assetrelatedactivity_destination" == field?.getSubtitle())) {
                onDestinationFieldAdded?.invoke(field)
            }
        }

        /**
         * formValues is written only here, because onFieldChanged does nothing. A choice therefore
         * reaches the map only when the form reports a focus event on the destination field.
         */
        override fun onFieldFocused(field: BaseFormField?) {
            if (("assetrelatedactivity_destination" == field?.getSubtitle())) {
                // This assumes the destination field is always a TextInputField2. Any other type
                // throws ClassCastException.
                val value = (field as TextInputField2).selectedValue

                // Option values are the operator ids as strings (see updateOperatorList), so the
                // selected value is matched against id.toString(). While operators is null, before
                // any fetch or after a failed one, no operator is found.
                val selectedOperator = operators?.find { it.id?.toString() == value }

                if (selectedOperator != null) {
                    onOperatorSelected?.invoke(selectedOperator)
                }

                // Clearing the key when nothing is selected keeps an earlier destination from
                // staying in the map.
                if (value != null) {
                    formValues.put("assetrelatedactivity_destination", value)
                } else {
                    formValues.remove("assetrelatedactivity_destination")
                }

                // The stored destination name is the operator's code only, not the "code - name"
                // label shown in the list.
                val code = selectedOperator?.code
                if (code != null) {
                    formValues.put(
                        "assetrelatedactivity_destinationname",
                        code
                    )
                } else {
                    formValues.remove("assetrelatedactivity_destinationname")
                }
            }
        }

        override fun onFieldChanged(
            oldTag: String?,
            oldValue: String?,
            newTag: String?,
            field: BaseFormField?
        ) {
        }

        /**
         * Receives the listener itself so it can store the fetched list in that instance's
         * operators field.
         */
        private fun updateOperatorList(
            listener: SiteOperatorFormListener,
            field: TextInputField2,
            context: Context,
            list: List<SiteOperatorResponse>?,
            err: Throwable?
        ) {
            listener.operators = list
            // The spinner is hidden on every accepted reply, success or failure.
            field.setLoadingVisible(false)
            // A null list, as on error, leaves the options already shown unchanged, even though
            // operators has just been set to null.
            if (list != null) {
                val optionValue = list.map { it.id.toString() }
                // The value and label lists line up index by index, so the option at position i
                // stands for list[i].
                val optionLabel = list.map { it.code + " - " + it.name }

                field.setOptions(optionValue, optionLabel)
            }

            // The list and error branches are independent: a reply carrying both a list and an
            // error shows the options and also raises the toast.
            if (err != null) {
                Toast.makeText(
                    context,
                    context.getString(StringResourceIds.text_error_occurs_when_getting_site_operator_data),
                    Toast.LENGTH_SHORT
                ).show()
                err.printStackTrace()
            }
        }
    }

    /**
     * Orders fields by id through compareValues, which places a null before any non-null value.
     */
    private class SiteOperatorIdComparator : Comparator<MaintenanceFieldData> {
        override fun compare(
            o1: MaintenanceFieldData,
            o2: MaintenanceFieldData
        ): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Handles the reply to one asset's upload from uploadAsset. On a successful reply it schedules
     * the next asset; at the end of the list it reports completion. uploadAsset builds it with its
     * progressMessage and doneMessage in the ticketType and ticketId slots and its onProgress as
     * onFinish, so each step passes them on unchanged. isRealm is only carried along.
     */
    class AssetSubmitCallback(
        private val context: Context,
        private val callback: LoopjResponseCallback?,
        private val index: Int,
        private val assets: List<Asset>,
        private val realm: Realm,
        private val form: TicketForm,
        private val activity: AssetActivitySimpleValue,
        private val isRealm: Boolean,
        private val ticketType: Int,
        private val ticketId: Int,
        private val onFinish: Function3<Int, Int, Int, Unit>?
    ) : LoopjResponseCallback {

        override fun onResponse(
            loopJResponse: LoopjResponseData,
            succeed: Boolean,
            statusCode: Int
        ) {
            // A reply with no body skips the parse and ends the chain through the failure call
            // below with the transport status code.
            loopJResponse.responseBody?.let {
                val responseDataJson = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(it, Charsets.UTF_8)
                )
                if (ResponseParser.isSuccess(responseDataJson)) {
                    // With 3 assets, indexes 0 and 1 schedule the next upload, and index 2
                    // finishes the chain.
                    if (index < assets.size - 1) {
                        // Falls back to the main looper when the current thread has none.
                        android.os.Handler(android.os.Looper.myLooper() ?: android.os.Looper.getMainLooper()).postDelayed({
                            // The next upload waits 200 ms and runs on the caller's thread, which
                            // owns realm.
                            uploadAsset(
                                context,
                                realm,
                                form,
                                assets,
                                activity,
                                index + 1,
                                isRealm,
                                ticketType,
                                ticketId,
                                onFinish,
                                callback
                            )
                        }, 200L)
                    } else {
                        // Given how uploadAsset builds this callback, this reports (doneMessage,
                        // 3, 3) for 3 assets. The callback then gets this last reply with success
                        // and code 200.
                        onFinish?.invoke(ticketId, assets.size, assets.size)
                        callback?.onResponse(loopJResponse, true, 200)
                    }
                    return
                }
            }
            // A reply ResponseParser does not accept stops the chain here, and the remaining
            // assets are not sent.
            callback?.onResponse(loopJResponse, false, statusCode)
        }
    }

    /**
     * Shows a dialog for the outcome of a check-in request and forwards the reply: success with
     * code 200, and every failure path with code 300. alertDialogRef is shared with the caller so
     * that only one of these dialogs is open at a time.
     */
    class CheckInRequestHandler(
        private val context: Context,
        private val callback: LoopjResponseCallback?,
        private val alertDialogRef: Ref.ObjectRef<AlertDialog>
    ) : HttpResponseHandlerV2(context) {

        override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
            // The body is decoded with the platform default charset, unlike the other handlers
            // here, which use UTF-8.
            val jsonObject = ResponseParser.parseResponse(context, String(responseBody))

            if (jsonObject != null) {

                try {
                    // The request counts as accepted only when "result" exists and reads as the
                    // integer 1. A "result" that cannot be read as an int throws a JSONException,
                    // which the catch below turns into a failure.
                    if (jsonObject.has("result") && jsonObject.getInt("result") == 1) {

                        showAppCompatDialog(alertDialogRef, context, "Success", "Your request is prosess successfully, please be patient for confirmation.")

                        callback?.onResponse(
                            LoopjResponseData(statusCode, headers, responseBody),
                            true,
                            200
                        )

                    }
                    else {
                        showAppCompatDialog(alertDialogRef, context, "Information", "Error when request checkin.")

                        callback?.onResponse(
                            LoopjResponseData(statusCode, headers, responseBody),
                            false,
                            300
                        )
                    }

                } catch (e: JSONException) {
                    showAppCompatDialog(alertDialogRef, context, "Information", "Error when parsing data request checkin.")
                    e.printStackTrace()

                    // The parse exception travels inside the response data so the callback can
                    // inspect it.
                    callback?.onResponse(
                        LoopjResponseData(statusCode, headers, responseBody, e),
                        false,
                        300
                    )
                }
            }
            else{
                // Reached when ResponseParser returns no object for the body.
                showAppCompatDialog(alertDialogRef, context, "Information", "Error when request checkin.")
                callback?.onResponse(
                    LoopjResponseData(statusCode, headers, responseBody),
                    false,
                    300
                )
            }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable
        ) {
            // The transport error is attached to the response data and also printed before the
            // dialog is shown.
            val responseData = LoopjResponseData(statusCode, headers, responseBody, error)
            error.printStackTrace()
            showAppCompatDialog(alertDialogRef, context, "Information", "Error saat mengirim request check-in")
            callback?.onResponse(
                responseData,
                false, 300)
        }
    }

    /**
     * Reports success, code 200, only when the reply passes ResponseParser and its
     * "result.success" is true. Every other outcome, including transport failure, is reported with
     * code 307.
     */
    class ResultSuccessHandler(
        private val context: Context,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {

        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            val responseData = LoopjResponseData(statusCode, headers, responseBody)
            if (responseBody != null) {
                val responseJson = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(responseBody, Charsets.UTF_8)
                )
                if (ResponseParser.isSuccess(responseJson)) {
                    // succeeds only when "result" holds an object whose "success" is true
                    val success = JsonHelper.whenHasAndNotNull(responseJson!!, "result") {
                        JsonHelper.whenHasAndNotNull(getJSONObject(it), "success") { getBoolean(it) }
                    }
                    if (success == true) {
                        callback?.onResponse(responseData, true, 200)
                        return
                    }
                }
            }
            // Covers a missing body, a reply ResponseParser rejects, and a "success" that is
            // false, missing or null.
            callback?.onResponse(responseData, false, 307)
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            error?.printStackTrace()
            callback?.onResponse(
                LoopjResponseData(statusCode, headers, responseBody, error),
                false, 307)
        }
    }

    /**
     * Runs after the picture upload of a form submission. picBytes is that upload's reply body,
     * captured before this callback was built. On success it merges the uploaded items into the
     * caller's lists and moves on to saving the form values.
     */
    class PicSubmitCallback(private val picBytes: ByteArray?,
                                    private val context: Context, private val callback: LoopjResponseCallback?,
                                    private val pictures: MutableList<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>?,
                                    private val newPictures: List<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>,
                                    private val files: List<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>?,
                                    private val newFiles: MutableList<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>?,
                                    private val realm: Realm, private val formValues: MutableList<MaintenanceFormValue>?,
                                    private val inputs: List<MaintenanceFormValue>,
                                    private val maintenanceInputResponse: LoopjResponseData) : LoopjResponseCallback {

        override fun onResponse(loopJResponse: LoopjResponseData, succeed: Boolean, statusCode: Int) {
            if (picBytes != null) {
                val picResp = ResponseParser.parseResponse(context as? FragmentActivity, String(picBytes, Charsets.UTF_8))
                if (ResponseParser.isSuccess(picResp)) {
                    // newPictures are appended to pictures, but files are appended to newFiles.
                    // Both lists belong to the caller, which sees these additions.
                    pictures?.addAll(newPictures)
                    if (files != null && newFiles != null) {
                        newFiles.addAll(files)
                    }

                    // saveFormValues receives maintenanceInputResponse, the earlier form-input
                    // reply, not the reply this callback was given.
                    FormSubmitCallback.saveFormValues(realm, formValues, inputs, callback, maintenanceInputResponse)
                    return
                }
            }
            Log.d("WelvoLixUtil", "===== Pic submission failed ======")
            // Failure is reported with code 301 and the response this callback was given.
            callback?.onResponse(loopJResponse, false, 301)
        }
    }

    /**
     * Emits one of three results: null when no check-in row is stored or its JSON cannot be read;
     * true only when ticket_checkinrequest_approval equals 1; false otherwise, including when the
     * key is missing.
     */
    fun isTicketCheckInByApproval(realm: Realm, idTicket: Int): Flow<Boolean?> {
        return flow {
            // The query runs when the flow is collected, in the collector's context. Because Realm
            // instances are confined to the thread that opened them, the flow has to be collected
            // on realm's thread.
            val checkInOnlineUpdate = realm.where(SiteMaintenanceOfflineData::class.java)
                .equalTo("ticketId", idTicket)
                .findFirst()

            if(checkInOnlineUpdate != null){
                var jsonCheckIn: JSONObject? = null

                try{
                    // Any exception while building the JSON emits null and ends the flow.
                    jsonCheckIn = JSONObject(checkInOnlineUpdate.jsonCheckin)
                }catch (e: Exception){
                    emit(null)
                    return@flow
                }

                val approve = JsonHelper.whenHasAndNotNull(jsonCheckIn, "ticket_checkinrequest_approval") { getInt(it) }
                emit(approve == 1)
            }
            else{
                emit(null)
            }
        }
    }


    /**
     * The CGI sites of a ticket's site, from the "cgis_site" list of its stored check-in; none
     * without check-in data. A site that does not parse is left out.
     */
    fun getCgiSites(realm: Realm, ticketId: Int): List<CGISite> {
        // A missing row and a row without check-in JSON both give an empty list.
        val checkin = realm.where(SiteMaintenanceOfflineData::class.java)
            .equalTo("ticketId", ticketId)
            .findFirst()?.jsonCheckin ?: return emptyList()
        // Check-in text that is not valid JSON gives an empty list, and so does a "cgis_site" that
        // is missing or not an array, because optJSONArray then returns null.
        val sites = try {
            JSONObject(checkin).optJSONArray("cgis_site")
        } catch (e: JSONException) {
            null
        } ?: return emptyList()
        // Entries that are not objects reach parseFromJSON as null. Any site for which
        // parseFromJSON returns null is dropped, and the order of the remaining sites is kept.
        return (0 until sites.length()).mapNotNull { CGISite.parseFromJSON(sites.optJSONObject(it)) }
    }

    /**
     * Lower-case prefix of the subtype's endpoints and request keys: "RM" gives "rm", so
     * "rm_request_etsa_part.json" and "rm_osrequests_id".
     */
    fun getSubtypeApiPrefix(subtype: String): String = subtype.lowercase(Locale.ROOT)

    /**
     * Downloads an image (ResourceUtils.downloadFile) into absBasePath, under fileName or the last
     * segment of its url, and emits its local path; null when the download fails.
     */
    fun downloadImage(context: Context, url: String, isPublicMode: Boolean, fileName: String? = null, absBasePath: String): Flow<String?> = flow {
        // With no fileName, the name is the part of the url after its last '/', so ".../img/a.png"
        // is stored as absBasePath + "/a.png". A url without '/' is used whole.
        val localPath = absBasePath + File.separator + (fileName ?: url.substringAfterLast('/'))
        // Only the first emission of the download flow is awaited.
        val bytes = ResourceUtils.downloadFile(context, url, localPath, url, isPublicMode).first()
        // The emitted path depends only on whether bytes came back, so a failed download gives
        // null.
        emit(if (bytes != null) localPath else null)
    }

    /** The spare-part request type of a subtype's eTSA requests, e.g. "PM_ETSA" for "pm". */
    fun getSparepartType(subtype: String): String = subtype.uppercase(Locale.ROOT) + "_ETSA"

    /**
     * An asset's ETSA request status as the state of the ETSA page (WelvoLixEtsaPageFragment):
     * 101, no request yet, its request form (0); 102..199, a request under way, its ticket (1);
     * 200 and 201, a finished request, the asset (2); null for any other status.
     */
    object StatusMapping {
        /**
         * Worked cases: 101 gives 0, 150 gives 1, 201 gives 2, while 100 and 202 give null.
         */
        fun mapStatusToIndex(status: Int): Int? = when (status) {
            101 -> 0
            in 102..199 -> 1
            200, 201 -> 2
            else -> null
        }
    }

    /**
     * Deletes what the ticket keeps of one related activity: the stored values and fields of the
     * activity's form. A failure is logged, or thrown with throwOnError; the donor site, major part
     * and related activity id name the activity in the log.
     */
    fun processAssetActivities(
        realm: Realm,
        ticketId: Int,
        activityFormId: Int,
        donorSiteId: String?,
        majorPart: String?,
        relatedActivityId: Int?,
        throwOnError: Boolean
    ) {
        try {
            // Both deletes run in one Realm transaction, so if either throws, neither is
            // committed.
            realm.executeTransaction {
                it.where(MaintenanceFormValue::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", activityFormId)
                    .findAll()
                    .deleteAllFromRealm()
                it.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", activityFormId)
                    .findAll()
                    .deleteAllFromRealm()
            }
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught. With throwOnError it is rethrown unchanged after
            // the transaction has been cancelled.
            if (throwOnError) throw e
            logError("Can't delete data of related activity '$relatedActivityId' (form '$activityFormId', donor site '$donorSiteId', major part '$majorPart'): ${e.message}")
        }
    }

    /**
     * A form tab's validity mark: a check when the form is valid, a warning when it is not, and
     * nothing while it is still unknown.
     */
    fun setValidityIndicator(indicator: android.widget.ImageView, isFormValid: Boolean?) {
        if (isFormValid == null) {
            // GONE rather than INVISIBLE, so an unknown state takes no layout space.
            indicator.visibility = android.view.View.GONE
            return
        }
        indicator.visibility = android.view.View.VISIBLE
        indicator.setImageResource(
            if (isFormValid) id.mit.ineom.m.android.DrawableResources.ic_ineom_glyph_check_circle
            else id.mit.ineom.m.android.DrawableResources.ic_warning_circle
        )
    }

    /**
     * The physical group a transfer's values are kept under: asset id, origin site and, when there
     * is one, destination site, joined by dots ("42.S1.S2").
     */
    fun buildPhysicalGroupId(assetId: String?, originSiteId: String?, destinationSiteId: String?): String =
        listOfNotNull(assetId, originSiteId, destinationSiteId).joinToString(".")

    /**
     * The stored value of the component's field for a transfer (kept under the physical group of
     * the asset and its sites) in the component's collection; a new value of the field, not yet
     * stored, when there is none.
     */
    fun findPhysicalGroupValue(
        realm: Realm,
        component: app.events.FormField2,
        ticketId: Int,
        formId: Int,
        assetId: Int,
        originSiteId: String?,
        destinationSiteId: String?
    ): MaintenanceFormValue {
        // The asset id is always present here, so the group starts with it. Asset 42 moving from
        // "S1" with no destination gives "42.S1".
        val physicalGroup = buildPhysicalGroupId(assetId.toString(), originSiteId, destinationSiteId)
        // A component without a position maps to collection 0.
        val collectionId = component.position ?: 0
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", formId)
            .equalTo("fieldId", component.id.fieldId)
            .equalTo("collectionId", collectionId)
            .equalTo("physicalGroup", physicalGroup)
            .findFirst()
            ?.let { return realm.copyFromRealm(it) }
        // The new value is not added to Realm and carries no value yet. Its field name comes from
        // the component unless the stored field below supplies one.
        val value = MaintenanceFormValue()
        value.ticketId = ticketId
        value.maintenanceformId = formId
        value.fieldId = component.id.fieldId
        value.fieldName = component.name
        // The field's metadata is copied only when the field is stored for this ticket and form.
        // Otherwise the new value keeps the default flags of MaintenanceFormValue.
        realm.where(MaintenanceFormField::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", formId)
            .equalTo("id", component.id.fieldId)
            .findFirst()
            ?.let { field ->
                value.fieldName = field.field
                value.fieldType = field.type
                value.fieldUI = field.uiType
                value.fieldParent = field.parent
                value.isRequired = field.requirement == 1
                value.isVisible = field.isVisible
            }
        value.physicalGroup = physicalGroup
        value.collectionId = collectionId
        return value
    }

    /**
     * The nearest ancestor of the field that has a label, following parent links (the parent's
     * formOrder in v2 forms, its id otherwise); null when there is none.
     */
    fun findFieldWithLabel(realm: Realm, field: MaintenanceFormField): MaintenanceFormField? {
        var parentKey = field.parent
        // Each key is followed at most once, so parent links that loop back end the search with
        // null instead of spinning.
        val visited = mutableSetOf<String>()
        while (parentKey != null && visited.add(parentKey)) {
            val query = realm.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", field.ticketId)
                .equalTo("maintenanceformId", field.maintenanceformId)
            // A field whose formOrder equals the key wins over one whose id equals it. Only when
            // no formOrder matches is the key tried as an id.
            val parent = query.equalTo("formOrder", parentKey).findFirst()
                ?: realm.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", field.ticketId)
                    .equalTo("maintenanceformId", field.maintenanceformId)
                    .equalTo("id", parentKey)
                    .findFirst()
                ?: return null
            // A label that is empty counts as no label, so the climb continues to that field's
            // parent.
            if (!parent.label.isNullOrEmpty()) return parent
            parentKey = parent.parent
        }
        return null
    }

    /**
     * Site operators whose code or name matches the keyword; the callback gets the list, or null
     * and the error.
     */
    fun fetchSiteOperators(
        context: Context,
        keyword: String?,
        callback: (List<SiteOperatorResponse>?, Throwable?) -> Unit
    ): RequestHandle? {
        val params = ApiClient.buildCommonParams(context)
        // A null keyword is sent as an empty query.
        params.put("query", keyword ?: "")
        // The returned handle lets the caller cancel the request. The reply goes to the callback
        // through SiteOperatorHandler.
        return ApiClient.getWithDeveloperCheck(context, "list_siteoperators.json", params, SiteOperatorHandler(context, callback))
    }

    private fun showAppCompatDialog(dialogRef: Ref.ObjectRef<AlertDialog>, context: Context, title: String, message: String) {
        // Dismisses the dialog held in the shared reference first, so repeated replies replace the
        // shown dialog instead of stacking new ones.
        dialogRef.element?.dismiss()
        dialogRef.element = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Sends the form values of assets[index] (those kept under its physical group) and, through
     * AssetSubmitCallback, the following assets one by one. onProgress gets (progressMessage,
     * position, total) before each asset; doneMessage once all are sent.
     */
    fun uploadAsset(
        context: Context,
        realm: Realm,
        form: TicketForm,
        assets: List<Asset>,
        activity: AssetActivitySimpleValue,
        index: Int,
        isRealm: Boolean,
        progressMessage: Int,
        doneMessage: Int,
        onProgress: Function3<Int, Int, Int, Unit>?,
        callback: LoopjResponseCallback? = null
    ) {
        // An index past the end, or below zero, needs no request: the chain finishes at once.
        val asset = assets.getOrNull(index)
        if (asset == null) {
            onProgress?.invoke(doneMessage, assets.size, assets.size)
            // The completion reply is built here with status 200 and no body.
            callback?.onResponse(LoopjResponseData(200), true, 200)
            return
        }
        // Positions are 1-based: with 3 assets, index 0 reports (progressMessage, 1, 3).
        onProgress?.invoke(progressMessage, index + 1, assets.size)
        // The donor site is used as origin and the acceptor site as destination, the same order
        // findPhysicalGroupValue uses when it stores the values.
        val physicalGroup = buildPhysicalGroupId(asset.assetId.toString(), activity.donorSiteId, activity.acceptorSiteId)
        val data = JSONArray()
        // Every collection of the group is sent. Values of other assets or other site pairs in the
        // same form stay out because their physical group differs.
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", form.ticketId.data)
            .equalTo("maintenanceformId", activity.formId)
            .equalTo("physicalGroup", physicalGroup)
            .findAll()
            .forEach {
                // Each stored value becomes one object with its field, collection and value.
                data.put(
                    JSONObject()
                        .put("field_id", it.fieldId)
                        .put("collection_id", it.collectionId)
                        .put("field_value", it.value)
                )
            }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", form.ticketId.data)
        params.put("maintenanceform_id", activity.formId)
        params.put("relatedactivity_id", activity.relatedAssetActivityId)
        params.put("asset_id", asset.assetId)
        params.put("structure_version", form.structureVersion)
        params.put("maintenanceform_data", data.toString())
        // Carries the index and everything needed to start the next asset once this reply is
        // judged.
        val next = AssetSubmitCallback(context, callback, index, assets, realm, form, activity, isRealm, progressMessage, doneMessage, onProgress)
        ApiClient.getWithDeveloperCheck(context, "post_maintenance_result_base.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                // Any HTTP success goes to the chain step, which decides from the body whether to
                // continue.
                next.onResponse(LoopjResponseData(statusCode, headers, responseBody), true, statusCode)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                // A transport failure goes straight to the caller's callback: no done message is
                // reported and no later asset is sent.
                callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody, error), false, statusCode)
            }
        })
    }

    /**
     * Uploads pictures[retryCount] of a submitted form (id and hash from the form-data reply), then
     * the next one; onSyncItem gets each uploaded index. The callback gets the last reply, or the
     * first failure.
     */
    fun submitFormRequest(
        context: Context,
        pictures: List<SiteMaintenanceOverviewActivity.PictureUpload>,
        formId: Int,
        collectionId: String,
        resultId: String,
        formHash: String,
        fieldName: String,
        retryCount: Int,
        siteId: Int,
        onProgress: (Int, Int, Int) -> Unit,
        onSyncItem: (Int) -> Unit,
        callback: LoopjResponseCallback?
    ) {
        // retryCount is the index of the picture to send, so it has to be a valid index of
        // pictures, or this line throws.
        val picture = pictures[retryCount]
        // The first argument is the form id, followed by the 1-based position and the total.
        onProgress(formId, retryCount + 1, pictures.size)
        val params = ApiClient.buildCommonParams(context)
        params.put("id", resultId)
        params.put("form_hash", formHash)
        params.put("form_id", formId)
        params.put("site_id", siteId)
        params.put("collection_id", collectionId)
        params.put("collection_field_id", fieldName)
        params.put("field_id", picture.fieldId)
        // Picture values hold file names relative to the maintenance directory.
        val image = File(StorageDirs.getMaintenanceDir(context) + "/" + picture.value.value)
        // When the file is missing, the request is still sent, only without field_value.
        if (image.exists()) {
            // NO_WRAP keeps the Base64 text on a single line with no line breaks.
            params.put("field_value", Base64.encodeToString(image.readBytes(), Base64.NO_WRAP))
        }
        ApiClient.getWithDeveloperCheck(context, "form_result_image.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val data = LoopjResponseData(statusCode, headers, responseBody)
                val json = responseBody?.let { ResponseParser.parseResponse(context as? FragmentActivity, String(it, Charsets.UTF_8)) }
                // A reply that ResponseParser.isSuccess rejects ends the chain with code 301, and
                // onSyncItem is not called for this picture.
                if (!ResponseParser.isSuccess(json)) {
                    callback?.onResponse(data, false, 301)
                    return
                }
                // onSyncItem is told about this picture before any later step starts.
                onSyncItem(retryCount)
                if (retryCount < pictures.size - 1) {
                    // Later pictures are handed to ImageUploadRetry in a fresh IO-dispatcher scope
                    // that nothing shown here cancels.
                    CoroutineScope(Dispatchers.IO).launch {
                        ImageUploadRetry(context, pictures, formId, collectionId, resultId, formHash, fieldName, retryCount, siteId, onProgress, onSyncItem, callback)()
                    }
                } else {
                    // After the last picture, the callback gets this last reply with success and
                    // code 200.
                    callback?.onResponse(data, true, 200)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody, error), false, 301)
            }
        })
    }

    /**
     * Status requests of eTSA part requests.
     */
    object EtsaRequestHelper {
        /**
         * Asks the state of the eTSA request of the subtype; the callback gets the parsed reply,
         * or null and the error.
         */
        fun requestEtsa(
            context: Context,
            subtype: String,
            requestId: Int,
            callback: (EtsaRequestResponse?, Throwable?) -> Unit
        ): RequestHandle? {
            // Subtype "PM" gives the parameter "pm_osrequests_id" and the endpoint
            // "pm_get_request_etsa_part.json".
            val prefix = getSubtypeApiPrefix(subtype)
            val params = ApiClient.buildCommonParams(context)
            params.put(prefix + "_osrequests_id", requestId)
            return ApiClient.getWithDeveloperCheck(
                context,
                prefix + "_get_request_etsa_part.json",
                params,
                GsonResponseHandler(context, null, object : ResultCallback<EtsaRequestResponse?> {
                    // Passes the parsed reply and error straight through to the lambda.
                    override fun onResult(result: EtsaRequestResponse?, error: Throwable?) = callback(result, error)
                })
            )
        }
    }

    /**
     * The value of a form field in one collection, ready to be changed and saved
     * (app.welvolix.base.SaveFieldValueAction): a detached copy of the stored value of the field's
     * ticket and form in that collection, or a new value of the field when none is stored.
     */
    fun buildFieldValue(field: MaintenanceFormField, collectionId: Int, realm: Realm): MaintenanceFormValueData {
        // Unlike findPhysicalGroupValue, this lookup ignores the physical group: it takes the
        // first value stored for the ticket, form, field and collection.
        val stored = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", field.ticketId)
            .equalTo("maintenanceformId", field.maintenanceformId)
            .equalTo("fieldId", field.id)
            .equalTo("collectionId", collectionId)
            .findFirst()
        // copyFromRealm gives an unmanaged copy, so edits do not reach the stored row until it is
        // saved.
        if (stored != null) return MaintenanceFormValueData(realm.copyFromRealm(stored))
        // The new value is not added to Realm and carries no value yet. Everything else comes from
        // the field and the given collection.
        val value = MaintenanceFormValue()
        value.ticketId = field.ticketId
        value.maintenanceformId = field.maintenanceformId
        value.fieldId = field.id
        value.fieldName = field.field
        value.fieldType = field.type
        value.fieldUI = field.uiType
        value.fieldParent = field.parent
        value.physicalGroup = field.physicalGroup
        value.collectionId = collectionId
        value.isRequired = field.requirement == 1
        value.isVisible = field.isVisible
        return MaintenanceFormValueData(value)
    }

    /**
     * Reads the autofill reply of a form: each key is a field id of the form, its value the field's
     * value, or an array of values for consecutive collections from initCollectionId. Keys that
     * are no field of the form are skipped; filter may drop values, configurator adjusts them.
     */
    fun parseFormValues(
        realm: Realm,
        result: JSONObject,
        formId: Int,
        ticketId: Int,
        initCollectionId: Int,
        filter: ((MaintenanceFormField, MaintenanceFormValue) -> Boolean)?,
        configurator: ((MaintenanceFormField, MaintenanceFormValue) -> Unit)?
    ): List<MaintenanceFormValue> {
        val values = mutableListOf<MaintenanceFormValue>()
        // Keys are visited in the order the JSONObject yields them, so the order of values follows
        // that order.
        for (key in result.keys()) {
            // A JSON null is skipped, so the field gets no value rather than an empty one.
            if (result.isNull(key)) continue
            // The key is taken as a field id and must match a field stored for this ticket and
            // form.
            val field = realm.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .equalTo("id", key)
                .findFirst() ?: continue
            val raw = result.get(key)
            // A plain value counts as a one-entry list. For example, key "17" with ["a","b"] and
            // initCollectionId 3 gives "a" in collection 3 and "b" in collection 4.
            val entries = if (raw is JSONArray) (0 until raw.length()).map { raw.get(it) } else listOf(raw)
            entries.forEachIndexed { i, entry ->
                val value = MaintenanceFormValue()
                value.ticketId = ticketId
                value.maintenanceformId = formId
                value.fieldId = field.id
                value.fieldName = field.field
                value.fieldType = field.type
                value.fieldUI = field.uiType
                value.fieldParent = field.parent
                value.physicalGroup = field.physicalGroup
                value.collectionId = initCollectionId + i
                // Every entry is stored as text, so numbers, booleans and nested objects keep
                // their string form.
                value.value = entry.toString()
                value.isRequired = field.requirement == 1
                value.isVisible = field.isVisible
                // A value is kept when there is no filter or the filter returns true. configurator
                // runs only on kept values, after the filter has seen them.
                if (filter?.invoke(field, value) != false) {
                    configurator?.invoke(field, value)
                    values.add(value)
                }
            }
        }
        return values
    }

    /**
     * Downloads the pictures named in an autofill reply (values that are image paths) into the
     * maintenance folder. Gives (field id, collection id, local file name) for each one saved.
     */
    suspend fun downloadFormPictures(
        context: Context,
        result: JSONObject,
        initCollectionId: Int,
        isPicFullRes: Boolean
    ): List<Triple<String, Int, String>> {
        val pictures = mutableListOf<Triple<String, Int, String>>()
        // Keys and array positions are walked the same way as in parseFormValues, so a saved
        // picture lines up with the collection of its value.
        for (key in result.keys()) {
            if (result.isNull(key)) continue
            val raw = result.get(key)
            val entries = if (raw is JSONArray) (0 until raw.length()).map { raw.get(it) } else listOf(raw)
            entries.forEachIndexed { i, entry ->
                val path = entry as? String ?: return@forEachIndexed
                // The extension is read from the last '.', in lower case: "x/y/photo.JPG" gives
                // "jpg", and a path with no '.' gives an empty extension and is skipped.
                val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
                if (extension !in listOf("jpg", "jpeg", "png")) return@forEachIndexed
                // Files are saved by name alone, so two paths ending in the same name share one
                // local path.
                val fileName = path.substringAfterLast('/')
                val bytes = ResourceUtils.downloadImgAndSave(
                    context, path, StorageDirs.getMaintenanceDir(context) + "/" + fileName,
                    extension, isPicFullRes, false
                ).first()
                // The collection counts array positions including skipped entries, so [123,
                // "a.png"] saves the picture under initCollectionId + 1. Failed downloads are left
                // out.
                if (bytes != null) pictures.add(Triple(key, initCollectionId + i, fileName))
            }
        }
        return pictures
    }

    /**
     * The asset's part: the one it carries, else the stored part of its partId (detached); null
     * when neither is there.
     */
    fun getAssetPart(asset: Asset): Part? {
        // A part already attached to the asset wins without any query.
        asset.part?.let { return it }
        // A missing or non-numeric partId gives null.
        val partId = asset.partId?.toIntOrNull() ?: return null
        // Opens its own default Realm and returns a copy, so the part stays readable after that
        // Realm is closed.
        return Realm.getDefaultInstance().use { realm ->
            realm.where(Part::class.java).equalTo("id", partId).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * The assets kept in the ticket form's asset lists (where RealmRmAssetDataSource.addAsset puts
     * an added asset), each with its part: the pending addition page's list.
     */
    fun fetchPendingAssets(context: Context, ticketId: Int, formId: Int): Flow<app.result.Result<List<AssetWithDetail>>> = flow {
        // Copies the asset lists of every matching ticket row into one list before the Realm
        // closes, so the assets outlive it.
        val assets = Realm.getDefaultInstance().use { realm ->
            realm.where(app.db.TicketEntity::class.java).equalTo("ticketId", ticketId).equalTo("formId", formId).findAll()
                .flatMap { realm.copyFromRealm(it.getAssetList().orEmpty()) }
        }
        // Parts are looked up after that Realm has closed, and getAssetPart opens a Realm of its
        // own for each asset that needs it.
        assets.forEach { it.part = getAssetPart(it) }
        // Emits Success once. An exception thrown while loading reaches the collector instead.
        emit(app.result.Result.Success(assets.map { AssetWithDetail(it) }))
    }

    /** Loads the location status of a form page into its status view. */
    object FormDataLoader {
        /**
         * Shows the provider's distance to the site against the allowed distance, with the
         * check-in status (DistanceStrFlow), on the status view (SiteDistanceLabelBinder) while
         * the scope lives.
         */
        fun launchFormLoad(binding: LocationStatusBinding, provider: LocationProvider, scope: CoroutineScope): Job =
            scope.launch {
                // The flows are passed in this fixed order. DistanceStrFlow receives the array as
                // it is.
                val flows = arrayOf<Flow<Any?>>(
                    provider.currentLocation,
                    provider.location,
                    provider.distance,
                    provider.checkInByApproval,
                    provider.inSiteTrackingEnabled,
                    provider.simulated
                )
                // Runs the binder inside the launched job, so cancelling the returned Job or the
                // scope stops the updates.
                SiteDistanceLabelBinder(provider, DistanceStrFlow(flows, binding.root.context), binding)()
            }
    }

    private fun logError(message: String) {
        Log.e("WelvoLixUtil", message)
    }

    /**
     * Uploads side photo [index] of the set (front, back, left, right) for the ticket groupId
     * (save_sitemaintenance_photo.json), then, through PhotoUploadRetryCallback, the next one.
     * onPhoto names the photo sent (index, file path; the file name when it gives none); mode goes
     * with each photo; onProgress gets (position, count, mode). A photo whose file is missing is
     * skipped.
     */
    fun uploadPhotos(
        context: Context,
        path: PhotoPath?,
        groupId: Int,
        index: Int,
        onPhoto: Function2<Int?, String?, String?>?,
        mode: Int,
        onProgress: Function3<Int?, Int?, Int?, Unit?>?,
        callback: LoopjResponseCallback?
    ) {
        // There are always four slots in this order, even when path is null. Missing photos keep
        // their slot, so positions and indexes stay fixed.
        val files = listOf(path?.FRONT_PHOTO, path?.BACK_PHOTO, path?.LEFT_PHOTO, path?.RIGHT_PHOTO)
        // Built before the file check so it is ready for the request below. It carries the count 4
        // and the current index.
        val next = PhotoUploadRetryCallback(context, callback, index, files.size, path, groupId, onPhoto, mode, onProgress)
        // A slot with no path, or whose file does not exist, is skipped without a request.
        val file = files.getOrNull(index)?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            // For example, with only front and right present, index 0 is sent, and its reply moves
            // on to index 1, which skips to 2, which skips to 3, which is sent. If the last slot
            // is missing, the chain ends here with a 200 success that has no body.
            if (index < files.size - 1) uploadPhotos(context, path, groupId, index + 1, onPhoto, mode, onProgress, callback)
            else callback?.onResponse(LoopjResponseData(200), true, 200)
            return
        }
        // The position counts skipped slots as well, so the right photo is always reported as 4 of
        // 4.
        onProgress?.invoke(index + 1, files.size, mode)
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", groupId)
        // onPhoto is called only for a photo that is actually sent. When it returns null, the file
        // name is used.
        params.put("picture_name", onPhoto?.invoke(index, file.path) ?: file.name)
        params.put("picture_data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        params.put("mode", mode)
        // PlainResponseHandler reports any HTTP success as success, and PhotoUploadRetryCallback
        // then judges the body before continuing.
        ApiClient.getRequest("save_sitemaintenance_photo.json", params, PlainResponseHandler(context, next))
    }

    /**
     * Sends a form-permission reply to one of three callbacks: onValidity when "result.allowed" is
     * true, onMessage when it is false or missing, and onError for a missing body, a rejected
     * reply or a transport failure.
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
            headers: Array<out Header>?,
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
                // An accepted reply without "result" calls no callback at all.
                if (ResponseParser.isSuccess(root)) {
                    if (root?.has("result")!!) {
                        val result: JSONObject? = root!!.getJSONObject("result")
                        // A missing or null "allowed" counts as false, which leads to the message
                        // path.
                        val allowed: Boolean =
                            JsonHelper.whenHasAndNotNull(result!!, "allowed") { getBoolean(it) }
                                ?: false
                        if (allowed) {
                            // The whole result object, not only "config", is read into
                            // TsFormValidity, and only when "config" is present and not null.
                            // Otherwise onValidity gets null.
                            val validity: TsFormValidity? =
                                if (!result.isNull("config")) gson.fromJson(
                                    result.toString(),
                                    TsFormValidity::class.java
                                ) else null
                            if (onValidity != null) onValidity!!.invoke(validity)
                        } else {
                            val message: String? =
                                JsonHelper.whenHasAndNotNull(result, "message") { getString(it) }
                            // The message may be null when the reply carries none.
                            if (onMessage != null) onMessage!!.invoke(message)
                        }
                    }
                    return
                }
            }
            // onError gets no throwable on this path, only the status and body.
            if (onError != null) onError!!.invoke(statusCode, responseBody, null)
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // Transport failures pass the status, the body and the library's error.
            if (onError != null) onError!!.invoke(statusCode, responseBody, error)
        }
    }

    /**
     * Reports the boolean "result" of a reply as the success flag. An accepted reply uses code 0,
     * while a rejected reply, a missing body or a transport failure uses -1.
     */
    class JsonResultHandler @JvmOverloads internal constructor(
        context: Context?,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {

        @Override
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            val loopjResponseData =
                LoopjResponseData(statusCode, headers, responseBody)


            if (responseBody != null) {
                // Parses without an activity, unlike handlers given a FragmentActivity.
                val json: JSONObject? = ResponseParser.parseResponse(
                    null,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // An accepted reply whose "result" is missing or null is reported as false,
                    // but still with code 0, which tells it apart from a rejected reply.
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
            if (callback != null) callback!!.onResponse(
                loopjResponseData,
                false,
                -1
            )
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            if (error != null) {
                error.printStackTrace()
            }
            // The error is printed but not attached to the response data.
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody),
                false,
                -1
            )
        }
    }

    /**
     * Reports whether the reply passes ResponseParser: success with code 200, otherwise code 301.
     * A transport failure is also reported with 301, and its error is attached.
     */
    class SimpleJsonCallback constructor(
        private val callback: LoopjResponseCallback?
    ) : LoadingResponseHandler(null) {

        @Override
        override fun getUseSynchronousMode(): Boolean {
            // Always returns false, whatever the base class would choose.
            return false
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            e: Throwable?
        ) {
            if (e != null) {
                e.printStackTrace()
            }
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody, e),
                false,
                301
            )
        }

        @Override
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            // Stays false when the body is missing or the reply is rejected.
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
     * Reports whether the reply passes ResponseParser: success with code 200, otherwise code 306,
     * which is also used for transport failures.
     */
    class SuccessFlagHandler(
        context: Context?,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {
        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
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
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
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
            // A missing body counts as failure before ResponseParser is asked.
            val success: Boolean = responseBody != null && ResponseParser.isSuccess(json)
            if (callback != null) callback!!.onResponse(
                loopjResponseData,
                success,
                if (success) 200 else 306
            )
        }
    }

    /**
     * Handles the reply to one side photo from uploadPhotos. On an accepted reply it moves to the
     * next slot; after the last slot it reports success. Otherwise it stops with code 304.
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
            if (responseData.responseBody != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseData.responseBody!!,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // count is the four slots of uploadPhotos, so index 3 is the last one.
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
            // A missing body or a rejected reply ends the chain, and the remaining photos are not
            // sent.
            if (callback != null) callback.onResponse(responseData, false, 304)
        }
    }

    /**
     * Reports any HTTP success as success with code 200 without reading the body, and any
     * transport failure with code 304. The callback has to judge the body itself.
     */
    class PlainResponseHandler constructor(
        context: Context,
        private val callback: LoopjResponseCallback?
    ) : HttpResponseHandlerV2(context) {

        @Override
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            if (callback != null) callback!!.onResponse(
                LoopjResponseData(statusCode, headers, responseBody),
                true,
                200
            )
        }

        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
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
     * Turns a check-activity-status reply into a CheckActivityStatusResponse. A fresh Gson is used
     * when none is given.
     */
    class GsonResultHandler(
        private val context: Context,
        private val callback: ResultCallback<CheckActivityStatusResponse?>?,
        private val gson: Gson?
    ) : HttpResponseHandlerV2(context) {
        @Override
        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            throwable: Throwable?
        ) {
            // A transport failure gives a null result with the library's error.
            if (callback != null) callback!!.onResult(null, throwable)
        }

        @Override
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            if (responseBody != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseBody,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // An accepted reply without "result" calls no callback at all, because the
                    // return below follows either way.
                    if (json?.has("result")!!) {
                        // The text of "result" is handed to Gson to fill the response type.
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
            // A missing body or a rejected reply gives a null result and a null error.
            if (callback != null) callback!!.onResult(null, null)
        }
    }

    /**
     * Handles the reply to one picture of an upload chain. On an accepted reply it reports the
     * index and hands the rest to ImageUploadRetry, or reports success after the last item.
     * Otherwise it reports code 301.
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
            if (responseData.responseBody != null) {
                val json: JSONObject? = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(
                        responseData.responseBody!!,
                        Charsets.UTF_8
                    )
                )
                if (ResponseParser.isSuccess(json)) {
                    // onIndex hears about this item before any later step starts.
                    if (onIndex != null) onIndex.invoke(index)
                    // items must not be null here. Its size, nulls included, decides whether this
                    // was the last item.
                    if (index < items!!.size - 1) {
                        // Continue with the next item in a new coroutine
                        CoroutineScope(Dispatchers.IO).launch {
                            // Null items are removed and null strings become empty before
                            // ImageUploadRetry is called, so the index it receives is measured
                            // against the original list.
                            ImageUploadRetry(
                                context,
                                items.filterNotNull(),
                                groupId,
                                parentField ?: "",
                                fieldId ?: "",
                                fieldValue ?: "",
                                collectionId ?: "",
                                index,
                                formId,
                                { a, b, c -> onProgress?.invoke(a, b, c) },
                                { onIndex?.invoke(it) },
                                callback
                            )()
                        }
                    } else if (callback != null) callback.onResponse(
                        responseData,
                        true,
                        200
                    )
                    return
                }
            }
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
        // Shadows the parameter so a missing set can be derived here from the stored fields.
        var known: ActivityFieldSet? = known
        if (known == null) {
            // Derive the activity fields from the stored form fields
            var pair: Pair<MaintenanceFieldData?, ActivityFieldSet?>? = null
            // Reads every field stored for this ticket and form, in Realm's result order, as the
            // input to FieldExtractor.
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

        // If no complete activity field set is found, the function returns false without throwing,
        // whatever throwOnError says.
        if (known == null) {
            Log.w(
                "WelvoLixUtil",
                "Can't extract asset activity fields, thus skip deleting all related activity data"
            )
            return false
        }

        // FieldExtractor accepts a set without ticket_id, so its absence is checked here. This is
        // the only place where throwOnError raises an exception.
        val ticketIdFieldId: String? = known!!.ticketIdField?.id
        if (ticketIdFieldId == null) {
            if (throwOnError) {
                throw IllegalArgumentException("No related activity ticket ID field available")
            }
            return false
        }

        // Values are matched by ticket and field id only, so every collection of that field, and
        // any form holding a field with that id, is included.
        val dbRes: MutableList<MaintenanceFormValue> = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("fieldId", ticketIdFieldId)
            .findAll()
        val dbList: List<MaintenanceFormValue?> =
            dbRes.copyListFromDefaultRealm()
        val toDelete: MutableList<Int> = ArrayList<Int>()

        for (entry in dbList) {
            val raw: String? = entry?.value
            // A value that is not a number is logged and skipped. The other entries still count.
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

        // Returns false when no usable ticket id was found, and no cancel request is sent.
        if (toDelete.isEmpty()) return false
        // Suspends until the follow-up tickets are cancelled, then reports true.
        TicketActions
            .cancelFollowupSuspend(toDelete)
        return true
    }

    // ---- Offline copies of the technical-support tickets (ActionTechnicalSupportDialog, ActionDialogMenusRelatedActivities) ----

    /** Whether a form of the ticket is stored on the device (its site form was opened). */
    fun hasFormDataForTicket(ticketId: Int): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.where(SiteMaintenanceOfflineData::class.java).equalTo("ticketId", ticketId).findFirst()?.jsonForm != null
    }

    /** Whether the ticket is stored for offline work. */
    fun hasOfflineTicket(ticketId: Int): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticketId).findFirst() != null
    }

    /** Writes the keys of [json] over the stored offline copy of the ticket, storing it when there is none. */
    fun mergeOfflineJson(json: JSONObject, ticketId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // A missing row is created with the ticket id as its primary key, inside the same
                // transaction.
                val stored = it.where(TicketOfflineData::class.java).equalTo("ticketId", ticketId).findFirst()
                    ?: it.createObject(TicketOfflineData::class.java, ticketId)
                // Stored text that is not valid JSON throws inside the transaction, which cancels
                // the whole write.
                val merged = stored.jsonTicket?.let { text -> JSONObject(text) } ?: JSONObject()
                // Only top-level keys are merged, and a nested object is replaced whole. For
                // example, {"a":1,"b":{"x":1}} merged with {"b":{"y":2}} becomes
                // {"a":1,"b":{"y":2}}.
                json.keys().forEach { key -> merged.put(key, json.get(key)) }
                // A ticket_type missing from the new JSON keeps the stored type.
                stored.ticketType = json.optString("ticket_type", stored.ticketType)
                // Without a current user, the stored role is kept.
                stored.roleId = SessionHolder.getCurrentUser()?.roleId ?: stored.roleId
                stored.jsonTicket = merged.toString()
            }
        }
    }

    /**
     * Stores the followed-up ticket for offline work, then calls [onSuccess]. With [skipDataIfPresent] true, a ticket
     * already stored is kept as it is.
     */
    fun prepareTicketOffline(
        context: Context,
        ticket: Ticket,
        subtype: String,
        isOnline: Boolean,
        onLoading: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        skipDataIfPresent: Boolean?
    ) {
        // Runs synchronously on the caller's thread, so onLoading and then onSuccess or onError
        // are called before this returns.
        onLoading()
        try {
            // A null id throws here, and the exception reaches onError.
            val ticketId = ticket.id!!.toInt()
            // A null skipDataIfPresent behaves like false, so the ticket is always merged.
            if (skipDataIfPresent != true || !hasOfflineTicket(ticketId)) {
                mergeOfflineJson(ticket.toJsObj(), ticketId)
            }
            onSuccess()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** After a cancelled follow-up the ticket's offline copy and its stored form are removed. */
    fun syncPage1DataStrict(ticketId: Int, activityTypeId: Int, canInterruptUser: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(TicketOfflineData::class.java).equalTo("ticketId", ticketId).findAll().deleteAllFromRealm()
                it.where(SiteMaintenanceOfflineData::class.java).equalTo("ticketId", ticketId).findAll().deleteAllFromRealm()
            }
        }
    }
}
