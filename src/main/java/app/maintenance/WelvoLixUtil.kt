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

object WelvoLixUtil {

    /**
     * Finds a form's asset-activity field (the "asset-activity-component" card, as
     * ComponentUtil.createAssetActivityComponent builds it) and, among the fields whose parent it
     * is, the ones each activity stores its values in (by field name). Null when the form has no
     * such field or one of its required child fields is missing.
     */
    object FieldExtractor {
        fun extractActivityFields(fields: List<MaintenanceFieldData?>): Pair<MaintenanceFieldData, ActivityFieldSet>? {
            val all = fields.filterNotNull()
            val activityField = all.firstOrNull { (it.origin.uiType ?: it.type) == "asset-activity-component" } ?: return null
            val children = all.filter { it.origin.parent == activityField.id }
            fun child(key: String): MaintenanceFieldData? = children.firstOrNull { it.name == key }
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
        val ticketId = assetForm.ticketId.dataOrNull ?: return null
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
        val fieldsById = fields.associateBy { it.id }
        return components.mapNotNull { component ->
            val field = fieldsById[component.id.fieldId] ?: return@mapNotNull null
            val value = component.value?.toString()
            if (field.isRequired && value.isNullOrBlank()) {
                app.events.FieldValidation.Invalid(field.id, component.id.componentId)
            } else {
                app.events.FieldValidation.Valid(field.id, component.id.componentId)
            }
        }
    }

    private class SiteOperatorFormListener(
        private val context: Context,
        private val onOperatorSelected: Function1<SiteOperatorResponse, Unit>?,
        private val formValues: HashMap<String, String>,
        private val onDestinationFieldAdded: Function1<BaseFormField, Unit>?
    ) : FormBuilder.FormListener {
        private var operators: List<SiteOperatorResponse>? = null

        /**
         * Only event 9 is handled. Every other event type is ignored.
         */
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
                // A fetch starts on every keystroke event. The options shown come from whichever
                // result arrives last.
                fetchSiteOperators(context, field.typedText) { list, err ->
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
            // Only the destination field is passed to onDestinationFieldAdded.
            if (("assetrelatedactivity_destination" == field?.getSubtitle())) {
                onDestinationFieldAdded?.invoke(field)
            }
        }

        override fun onFieldFocused(field: BaseFormField?) {
            if (("assetrelatedactivity_destination" == field?.getSubtitle())) {
                // This assumes the destination field is always a TextInputField2. Any other type
                // throws ClassCastException.
                val value = (field as TextInputField2).selectedValue

                val selectedOperator = operators?.find { it.id?.toString() == value }

                if (selectedOperator != null) {
                    onOperatorSelected?.invoke(selectedOperator)
                }

                // The id and the code are kept in step. Each key is removed rather than left stale
                // when there is no selection or no matching operator.
                if (value != null) {
                    formValues.put("assetrelatedactivity_destination", value)
                } else {
                    formValues.remove("assetrelatedactivity_destination")
                }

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

        private fun updateOperatorList(
            listener: SiteOperatorFormListener,
            field: TextInputField2,
            context: Context,
            list: List<SiteOperatorResponse>?,
            err: Throwable?
        ) {
            // The cached list is replaced even when it is null after an error. A later focus then
            // finds no operator and clears the stored id and code.
            listener.operators = list
            field.setLoadingVisible(false)
            if (list != null) {
                // Option values are operator ids as strings. onFieldFocused matches the selected
                // value against these. Labels read like "A12 - Name".
                val optionValue = list.map { it.id.toString() }
                val optionLabel = list.map { it.code + " - " + it.name }

                field.setOptions(optionValue, optionLabel)
            }

            // The list and the error are handled independently. A non-null list is still shown
            // when an error also came back.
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

    private class SiteOperatorIdComparator : Comparator<MaintenanceFieldData> {
        override fun compare(
            o1: MaintenanceFieldData,
            o2: MaintenanceFieldData
        ): Int {
            // compareValues orders null ids before non-null ones.
            return compareValues(o1.id, o2.id)
        }
    }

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

        /**
         * Assets upload one at a time. Each success starts the next index and passes along the
         * same outer callback. With 3 assets the upload runs index 0, then 1, then 2, and only
         * index 2 reports back.
         */
        override fun onResponse(
            loopJResponse: LoopjResponseData,
            succeed: Boolean,
            statusCode: Int
        ) {
            // A missing body or a non-success response stops the chain. Later assets are not
            // uploaded, and failure is reported with the received status.
            loopJResponse.responseBody?.let {
                val responseDataJson = ResponseParser.parseResponse(
                    context as? FragmentActivity,
                    String(it, Charsets.UTF_8)
                )
                if (ResponseParser.isSuccess(responseDataJson)) {
                    if (index < assets.size - 1) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The next upload waits 200 ms and runs on the IO dispatcher, not the
                            // caller's thread.
                            delay(200L)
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
                        }
                    } else {
                        // The last asset reports success as 200, whatever status it actually
                        // received.
                        callback?.onResponse(loopJResponse, true, 200)
                    }
                    return
                }
            }
            callback?.onResponse(loopJResponse, false, statusCode)
        }
    }

    class CheckInRequestHandler(
        private val context: Context,
        private val callback: LoopjResponseCallback?,
        private val alertDialogRef: Ref.ObjectRef<AlertDialog>
    ) : HttpResponseHandlerV2(context) {

        /**
         * A dialog is shown on every path, and the callback always follows it. Any failure is
         * reported as status 300.
         */
        override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
            val jsonObject = ResponseParser.parseResponse(context, String(responseBody))

            if (jsonObject != null) {

                try {
                    // Success requires "result" to be present and to equal 1. A non-integer
                    // "result" throws JSONException, which is handled below.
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

                    callback?.onResponse(
                        LoopjResponseData(statusCode, headers, responseBody, e),
                        false,
                        300
                    )
                }
            }
            else{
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
            headers: Array<out Header>,
            responseBody: ByteArray,
            error: Throwable
        ) {
            val responseData = LoopjResponseData(statusCode, headers, responseBody, error)
            error.printStackTrace()
            showAppCompatDialog(alertDialogRef, context, "Information", "Error saat mengirim request check-in")
            callback?.onResponse(
                responseData,
                false, 300)
        }
    }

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
            // Any failure, including a null body or a missing or false "success", is reported as
            // status 307.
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

    class PicSubmitCallback(private val picBytes: ByteArray?,
                                    private val context: Context, private val callback: LoopjResponseCallback?,
                                    private val pictures: MutableList<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>?,
                                    private val newPictures: List<Pair<SiteMaintenanceOverviewActivity.PictureUpload, MaintenanceFormValue>>,
                                    private val files: List<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>?,
                                    private val newFiles: MutableList<Pair<SiteMaintenanceOverviewActivity.FileUpload, MaintenanceFormValue>>?,
                                    private val realm: Realm, private val formValues: MutableList<MaintenanceFormValue>?,
                                    private val inputs: List<MaintenanceFormValue>,
                                    private val maintenanceInputResponse: LoopjResponseData) : LoopjResponseCallback {

        /**
         * The outcome depends on picBytes captured at construction. The succeed and statusCode
         * arguments are not read.
         */
        override fun onResponse(loopJResponse: LoopjResponseData, succeed: Boolean, statusCode: Int) {
            if (picBytes != null) {
                val picResp = ResponseParser.parseResponse(context as? FragmentActivity, String(picBytes, Charsets.UTF_8))
                if (ResponseParser.isSuccess(picResp)) {
                    // Pictures and files are appended only after the picture response succeeds. On
                    // failure the lists stay untouched.
                    pictures?.addAll(newPictures)
                    if (files != null && newFiles != null) {
                        // File entries are appended only when both file lists are non-null.
                        newFiles.addAll(files)
                    }

                    // saveFormValues is then responsible for reporting to callback. This path
                    // never calls it directly.
                    FormSubmitCallback.saveFormValues(realm, formValues, inputs, callback, maintenanceInputResponse)
                    return
                }
            }
            Log.d("WelvoLixUtil", "===== Pic submission failed ======")
            // Picture failure is reported as status 301.
            callback?.onResponse(loopJResponse, false, 301)
        }
    }

    /**
     * The flow is cold: the Realm query runs on each collection. It must be collected on the
     * thread that owns realm, because Realm instances are thread-confined. Exactly one value is
     * emitted.
     */
    fun isTicketCheckInByApproval(realm: Realm, idTicket: Int): Flow<Boolean?> {
        return flow {
            val checkInOnlineUpdate = realm.where(SiteMaintenanceOfflineData::class.java)
                .equalTo("ticketId", idTicket)
                .findFirst()

            if(checkInOnlineUpdate != null){
                var jsonCheckIn: JSONObject? = null

                try{
                    jsonCheckIn = JSONObject(checkInOnlineUpdate.jsonCheckin)
                }catch (e: Exception){
                    // An unparsable jsonCheckin yields null, the same as having no record.
                    emit(null)
                    return@flow
                }

                // A missing or null approval key gives false, not null. Only the value 1 gives
                // true.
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
        val checkin = realm.where(SiteMaintenanceOfflineData::class.java)
            .equalTo("ticketId", ticketId)
            .findFirst()?.jsonCheckin ?: return emptyList()
        val sites = try {
            JSONObject(checkin).optJSONArray("cgis_site")
        } catch (e: JSONException) {
            null
        } ?: return emptyList()
        return (0 until sites.length()).mapNotNull { CGISite.parseFromJSON(sites.optJSONObject(it)) }
    }

    /**
     * Lower-case prefix of the subtype's endpoints and request keys: "RM" gives "rm", so
     * "rm_request_etsa_part.json" and "rm_osrequests_id".
     */
    fun getSubtypeApiPrefix(subtype: String): String = subtype.lowercase(Locale.ROOT)

    /**
     * A form tab's validity mark: a check when the form is valid, a warning when it is not, and
     * nothing while it is still unknown.
     */
    fun setValidityIndicator(indicator: android.widget.ImageView, isFormValid: Boolean?) {
        if (isFormValid == null) {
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
        val physicalGroup = buildPhysicalGroupId(assetId.toString(), originSiteId, destinationSiteId)
        val collectionId = component.position ?: 0
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", formId)
            .equalTo("fieldId", component.id.fieldId)
            .equalTo("collectionId", collectionId)
            .equalTo("physicalGroup", physicalGroup)
            .findFirst()
            ?.let { return realm.copyFromRealm(it) }
        val value = MaintenanceFormValue()
        value.ticketId = ticketId
        value.maintenanceformId = formId
        value.fieldId = component.id.fieldId
        value.fieldName = component.name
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
        val visited = mutableSetOf<String>()
        while (parentKey != null && visited.add(parentKey)) {
            val query = realm.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", field.ticketId)
                .equalTo("maintenanceformId", field.maintenanceformId)
            val parent = query.equalTo("formOrder", parentKey).findFirst()
                ?: realm.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", field.ticketId)
                    .equalTo("maintenanceformId", field.maintenanceformId)
                    .equalTo("id", parentKey)
                    .findFirst()
                ?: return null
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
        params.put("query", keyword ?: "")
        return ApiClient.getWithDeveloperCheck(context, "list_siteoperators.json", params, SiteOperatorHandler(context, callback))
    }

    private fun showAppCompatDialog(dialogRef: Ref.ObjectRef<AlertDialog>, context: Context, title: String, message: String) {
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
        val asset = assets.getOrNull(index)
        if (asset == null) {
            onProgress?.invoke(doneMessage, assets.size, assets.size)
            callback?.onResponse(LoopjResponseData(200), true, 200)
            return
        }
        onProgress?.invoke(progressMessage, index + 1, assets.size)
        val physicalGroup = buildPhysicalGroupId(asset.assetId.toString(), activity.donorSiteId, activity.acceptorSiteId)
        val data = JSONArray()
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", form.ticketId.data)
            .equalTo("maintenanceformId", activity.formId)
            .equalTo("physicalGroup", physicalGroup)
            .findAll()
            .forEach {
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
        val next = AssetSubmitCallback(context, callback, index, assets, realm, form, activity, isRealm, progressMessage, doneMessage, onProgress)
        ApiClient.getWithDeveloperCheck(context, "post_maintenance_result_base.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                next.onResponse(LoopjResponseData(statusCode, headers, responseBody), true, statusCode)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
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
        val picture = pictures[retryCount]
        onProgress(formId, retryCount + 1, pictures.size)
        val params = ApiClient.buildCommonParams(context)
        params.put("id", resultId)
        params.put("form_hash", formHash)
        params.put("form_id", formId)
        params.put("site_id", siteId)
        params.put("collection_id", collectionId)
        params.put("collection_field_id", fieldName)
        params.put("field_id", picture.fieldId)
        val image = File(StorageDirs.getMaintenanceDir(context) + "/" + picture.value.value)
        if (image.exists()) {
            params.put("field_value", Base64.encodeToString(image.readBytes(), Base64.NO_WRAP))
        }
        ApiClient.getWithDeveloperCheck(context, "form_result_image.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val data = LoopjResponseData(statusCode, headers, responseBody)
                val json = responseBody?.let { ResponseParser.parseResponse(context as? FragmentActivity, String(it, Charsets.UTF_8)) }
                if (!ResponseParser.isSuccess(json)) {
                    callback?.onResponse(data, false, 301)
                    return
                }
                onSyncItem(retryCount)
                if (retryCount < pictures.size - 1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ImageUploadRetry(context, pictures, formId, collectionId, resultId, formHash, fieldName, retryCount, siteId, onProgress, onSyncItem, callback)()
                    }
                } else {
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
            val prefix = getSubtypeApiPrefix(subtype)
            val params = ApiClient.buildCommonParams(context)
            params.put(prefix + "_osrequests_id", requestId)
            return ApiClient.getWithDeveloperCheck(
                context,
                prefix + "_get_request_etsa_part.json",
                params,
                GsonResponseHandler(context, null, object : ResultCallback<EtsaRequestResponse?> {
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
        val stored = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", field.ticketId)
            .equalTo("maintenanceformId", field.maintenanceformId)
            .equalTo("fieldId", field.id)
            .equalTo("collectionId", collectionId)
            .findFirst()
        if (stored != null) return MaintenanceFormValueData(realm.copyFromRealm(stored))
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
        for (key in result.keys()) {
            if (result.isNull(key)) continue
            val field = realm.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .equalTo("id", key)
                .findFirst() ?: continue
            val raw = result.get(key)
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
                value.value = entry.toString()
                value.isRequired = field.requirement == 1
                value.isVisible = field.isVisible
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
        for (key in result.keys()) {
            if (result.isNull(key)) continue
            val raw = result.get(key)
            val entries = if (raw is JSONArray) (0 until raw.length()).map { raw.get(it) } else listOf(raw)
            entries.forEachIndexed { i, entry ->
                val path = entry as? String ?: return@forEachIndexed
                val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
                if (extension !in listOf("jpg", "jpeg", "png")) return@forEachIndexed
                val fileName = path.substringAfterLast('/')
                val bytes = ResourceUtils.downloadImgAndSave(
                    context, path, StorageDirs.getMaintenanceDir(context) + "/" + fileName,
                    extension, isPicFullRes, false
                ).first()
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
        asset.part?.let { return it }
        val partId = asset.partId?.toIntOrNull() ?: return null
        return Realm.getDefaultInstance().use { realm ->
            realm.where(Part::class.java).equalTo("id", partId).findFirst()?.let { realm.copyFromRealm(it) }
        }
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
                val flows = arrayOf<Flow<Any?>>(
                    provider.currentLocation,
                    provider.location,
                    provider.distance,
                    provider.checkInByApproval,
                    provider.inSiteTrackingEnabled,
                    provider.simulated
                )
                SiteDistanceLabelBinder(provider, DistanceStrFlow(flows, binding.root.context), binding)()
            }
    }
}
