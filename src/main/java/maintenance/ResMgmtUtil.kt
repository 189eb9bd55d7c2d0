package maintenance

import android.content.Context
import android.location.Location
import api.json.ApiClient
import api.json.ResponseParser
import app.db.AssetEntity
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
import app.maintenance.FormStore
import app.maintenance.LoopjResponseCallback
import app.maintenance.LoopjResponseData
import app.maintenance.WelvoLixUtil
import app.workorder.model.SelectedAssetIdResponse
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONArray
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.events.FormField2
import app.imageviewer.ImageViewerLauncher
import com.google.android.gms.maps.model.LatLng
import forms.FormManager
import id.mit.enggano.android.player.image_viewer.ImageViewerDialogFragment
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.TicketOfflineData
import io.realm.Realm
import io.realm.RealmQuery
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.obj.ListValue
import org.json.JSONObject

/**
 * Resource-management helpers. Ticket subtypes carry their activity type id as a numeric prefix,
 * e.g. "3-DISMANTLE" is activity type 3.
 */
object ResMgmtUtil {

    // The selected assets of an asset activity (ResourceManagementAssetDetailViewModel and its
    // collectors). Values are kept per ticket and activity form, as FormStore keeps them.

    /** A donation form hands its assets over as they are (the ETSA form type). */
    fun isDonationFormType(formTypeId: Int): Boolean = FormStore.instance.toFormTypeId("ETSA") == formTypeId

    /** The collection the asset's form values are kept in; null when none is stored. */
    fun findCollectionId(realm: Realm, assetId: Int, donorSiteId: String, acceptorSiteId: String?, formId: Int, ticketId: Int): Int? =
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", formId)
            .equalTo("physicalGroup", WelvoLixUtil.buildPhysicalGroupId(assetId.toString(), donorSiteId, acceptorSiteId))
            .findFirst()?.collectionId

    /** Keeps each selected asset's source and form type under the activity. */
    fun saveAssetActivities(realm: Realm, ticketId: Int, formId: Int, selected: List<SelectedAssetIdResponse>, relatedActId: Int) {
        selected.forEach {
            FormStore.instance.setAssetSource(realm, ticketId, formId, it.asset.assetId, relatedActId, it.source)
            FormStore.instance.setFormType(realm, ticketId, formId, it.asset.assetId, relatedActId, it.formType)
        }
    }

    /** Keeps the selected assets the server marks as not available (is_visible 0). */
    fun saveAssetResponses(realm: Realm, ticketId: Int, formId: Int, selected: List<SelectedAssetIdResponse>) {
        FormStore.setUnavailableAssets(realm, ticketId, formId, selected.filterNot { it.isAvailable }.map { it.asset.assetId })
    }

    /**
     * Keeps the form's physical groups when [savePhysicalGroups], and adds the assets to the form's
     * unavailable ones when [markUnavailable].
     */
    fun saveFormAssets(
        realm: Realm, ticketId: Int, formId: Int, donorSiteId: String, acceptorSiteId: String?,
        assets: List<Asset>, physicalGroups: List<PhysicalGroup>, markUnavailable: Boolean, savePhysicalGroups: Boolean
    ) {
        if (savePhysicalGroups) FormStore.instance.saveApgList(ticketId, formId, physicalGroups, realm)
        if (markUnavailable) FormStore.instance.addUnavailableAssets(realm, ticketId, formId, assets.map { it.assetId })
    }

    /** Drops the activity's asset entries that are no longer selected, with their stored details. */
    fun saveFormFieldsWithDefaults(realm: Realm, ticketId: Int, formId: Int, donorSiteId: String, acceptorSiteId: String?, relatedActId: Int) {
        realm.executeTransaction {
            val deselected = it.where(AssetEntity::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("formId", formId)
                .equalTo("siteId1", donorSiteId)
                .equalTo("siteId2", acceptorSiteId)
                .equalTo("isSelected", false)
                .findAll()
            deselected.forEach { entity ->
                FormStore.instance.removeAssetDetail(it, ticketId, formId, entity.getAssetId(), relatedActId, true)
            }
            deselected.deleteAllFromRealm()
        }
    }

    /** Forgets what is stored for a deselected asset: its form status and its detail under the activity. */
    fun storeFormValuesWithDefaults(realm: Realm, assetId: Int, formId: Int, ticketId: Int, donorSiteId: String, acceptorSiteId: String?, relatedActId: Int) {
        FormStore.instance.removeAssetStatus(realm, ticketId, formId, assetId, false)
        FormStore.instance.removeAssetDetail(realm, ticketId, formId, assetId, relatedActId, false)
    }

    /** Keeps the activity's values under its field names, as the ticket form's activity entry. */
    fun saveAssetActivity(context: Context, realm: Realm, ticketId: Int, formId: Int, fields: ActivityFieldSet, activity: AssetActivitySimpleValue) {
        val json = JSONObject()
            .put(fields.activityNameField.name, activity.activityName)
            .put(fields.activityFormIdField.name, activity.formId)
            .put(fields.donorSiteField.name, activity.donorSiteId)
            .put(fields.acceptorSiteField.name, activity.acceptorSiteId)
            .put(fields.relatedAssetActivityField.name, activity.relatedAssetActivityId)
            .put(fields.activityTypeField.name, activity.activityTypeId)
        fields.ticketIdField?.let { json.put(it.name, activity.ticketId) }
        fields.usingHierarchyField?.let { json.put(it.name, activity.isUsingHierarchy) }
        FormStore.instance.saveTagValue(context, json.toString(), ticketId, formId, "asset_activity_" + activity.relatedAssetActivityId)
    }

    /** Tells the server the activity's form is finished; the callback gets the reply. */
    fun confirmFormFinish(context: Context, formId: Int, relatedActId: Int, ticketNumber: String, callback: LoopjResponseCallback?) {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_number", ticketNumber)
        params.put("maintenanceform_id", formId)
        params.put("relatedactivity_id", relatedActId)
        ApiClient.getWithDeveloperCheck(context, "form_confirm_finish.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody), true, statusCode)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody, error), false, statusCode)
            }
        })
    }

    /**
     * Sends the form values of one asset of the activity. A failed request goes to [onFailure], a
     * reply that is not a success to [onMessage] with its error text.
     */
    fun checkFormCancellable(
        context: Context, ticketId: Int, formId: Int, relatedActId: Int, assetId: Int,
        onFailure: (Int, ByteArray?, Throwable?) -> Unit, onMessage: (String) -> Unit, onSuccess: () -> Unit
    ) {
        val data = JSONArray()
        RealmHelper(context).realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("maintenanceformId", formId)
            .beginsWith("physicalGroup", "$assetId.")
            .findAll()
            .forEach {
                data.put(JSONObject().put("field_id", it.fieldId).put("collection_id", it.collectionId).put("field_value", it.value))
            }
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticketId)
        params.put("maintenanceform_id", formId)
        params.put("relatedactivity_id", relatedActId)
        params.put("asset_id", assetId)
        params.put("maintenanceform_data", data.toString())
        ApiClient.getWithDeveloperCheck(context, "post_maintenance_result_base.json", params, object : HttpResponseHandlerV2(context) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val text = responseBody?.let { String(it, Charsets.UTF_8) }
                if (ResponseParser.isSuccess(text?.let { ResponseParser.parseJsonObject(it) })) onSuccess()
                else onMessage(text?.let { ResponseParser.getErrorMessage(it) } ?: "")
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                onFailure(statusCode, responseBody, error)
            }
        })
    }

    /**
     * Whether the asset's ETSA part request may be submitted: true unless the server disallows a
     * default replacement; null when the request fails.
     */
    fun checkEtsaRequest(context: Context, requestId: Int, subtype: String): Flow<Boolean?> = callbackFlow {
        val handle = WelvoLixUtil.EtsaRequestHelper.requestEtsa(context, subtype, requestId) { response, _ ->
            trySend(response?.let { it.allowDefaultReplacement != 0 })
            close()
        }
        awaitClose { handle?.cancel(true) }
    }

    /** The child subtype's activity type id; the parent's when the child has none; 0 otherwise. */
    @JvmStatic
    fun getActivityTypeId(parentTicketSubType: String, childTicketSubType: String): Int =
        subtypeId(childTicketSubType) ?: subtypeId(parentTicketSubType) ?: 0

    /** The activity type id of the ticket stored offline, read from its subtype; 0 when unknown. */
    @JvmStatic
    fun resolveActivityId(ticketId: Int): Int {
        val realm = Realm.getDefaultInstance()
        try {
            val json = realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticketId)
                .findFirst()?.jsonTicket ?: return 0
            val ticket = JSONObject(json)
            return subtypeId(ticket.optString("ticket_subtype", ticket.optString("ticketsubtype_name"))) ?: 0
        } catch (e: Exception) {
            return 0
        } finally {
            realm.close()
        }
    }

    private fun subtypeId(subtype: String?): Int? = subtype?.substringBefore('-')?.trim()?.toIntOrNull()

    /**
     * The check-in's status shown after the distance to the site: "By approval", "Tracking disabled"
     * and "Simulated" for the flags that apply, in brackets; null when none does.
     */
    @JvmStatic
    fun getCheckInStatusText(
        context: Context,
        isCheckInByApproval: Boolean,
        isInSiteTrackingEnabled: Boolean,
        isCheckInSimulated: Boolean
    ): String? {
        val parts = mutableListOf<String>()
        if (isCheckInByApproval) parts.add(context.getString(StringResourceIds.text_by_approval))
        if (!isInSiteTrackingEnabled) parts.add(context.getString(StringResourceIds.text_tracking_disabled))
        if (isCheckInSimulated) parts.add(context.getString(StringResourceIds.text_simulated))
        return if (parts.isEmpty()) null else parts.joinToString(", ", "(", ")")
    }

    /** Opens the image viewer dialog on the given image paths, at the first one. */
    @JvmStatic
    fun showImageViewerForPaths(context: Context, fm: FragmentManager, paths: List<String>?): ImageViewerDialogFragment =
        ImageViewerLauncher.Builder(context)
            .setImageList(ArrayList(paths ?: emptyList()))
            .showDialog(fm, "image_viewer")!!

    /** Gives each listed asset its part (kept or stored), which its list group comes from. */
    object AssetPartUpdater {
        fun applyPartToAssets(assets: List<Asset>) =
            assets.forEach { asset -> WelvoLixUtil.getAssetPart(asset)?.let { asset.part = it } }
    }

    /** A form component's current value, as it is saved. */
    class ComponentValue(val origin: Any?)

    @JvmStatic
    fun buildComponentValue(component: FormField2): ComponentValue = ComponentValue(component.value)

    /**
     * Saves a component's value to the stored value of a transfer's field (kept under the physical
     * group of the asset and the activity's sites) in a collection, made from the field when none
     * is stored. Gives the saved value (detached).
     */
    @JvmStatic
    fun saveFieldValueWithDefaults(
        realm: Realm,
        field: MaintenanceFormField,
        ticketId: Int,
        formId: Int,
        assetId: Int,
        collectionId: Int,
        value: Any?,
        activity: AssetActivitySimpleValue
    ): MaintenanceFormValue {
        val physicalGroup = WelvoLixUtil.buildPhysicalGroupId(assetId.toString(), activity.donorSiteId, activity.acceptorSiteId)
        var saved: MaintenanceFormValue? = null
        realm.executeTransaction { r ->
            val formValue = r.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .equalTo("fieldId", field.id)
                .equalTo("collectionId", collectionId)
                .equalTo("physicalGroup", physicalGroup)
                .findFirst()
                ?: r.copyToRealm(MaintenanceFormValue().apply {
                    this.ticketId = ticketId
                    maintenanceformId = formId
                    fieldId = field.id
                    fieldName = field.field
                    fieldType = field.type
                    fieldUI = field.uiType
                    fieldParent = field.parent
                    isRequired = field.requirement == 1
                    isVisible = field.isVisible
                    this.physicalGroup = physicalGroup
                    this.collectionId = collectionId
                })
            formValue.value = value?.toString()
            formValue.isSynchronized = false
            saved = r.copyFromRealm(formValue)
        }
        return saved!!
    }

    /**
     * Keeps a form structure reply (the forms of "result", each with its "blocks") as the fields of
     * the ticket, fieldConfigurator applied to each saved field. With forceRefresh the stored
     * values of those forms that valueFilter selects are removed, as they belong to the replaced
     * structure. version and structureVersion name the structure the reply was asked in.
     */
    @JvmStatic
    fun postSiteDataWithDefaults(
        context: Context,
        response: JSONObject,
        ticketId: Int,
        version: String,
        forceRefresh: Boolean,
        realm: Realm?,
        structureVersion: String?,
        valueFilter: ((RealmQuery<MaintenanceFormValue>) -> RealmQuery<MaintenanceFormValue>)?,
        fieldConfigurator: ((MaintenanceFormField) -> Unit)?
    ) {
        val realmHelper = RealmHelper(context)
        val forms = response.optJSONArray("result") ?: JSONArray()
        (realm ?: realmHelper.realm).executeTransaction { r ->
            val listValue = ListValue(context, realmHelper)
            listValue.setTicketId(ticketId)
            listValue.saveFormStructure(forms, r)
            for (i in 0 until forms.length()) {
                val formId = forms.getJSONObject(i).optString("maintenanceform_id").toIntOrNull() ?: continue
                r.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", formId)
                    .findAll()
                    .forEach { fieldConfigurator?.invoke(it) }
                if (forceRefresh) {
                    val values = r.where(MaintenanceFormValue::class.java)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", formId)
                    (valueFilter?.invoke(values) ?: values).findAll().deleteAllFromRealm()
                }
            }
        }
    }

    /** Opens the ticket's coordinate-mismatch report form with the user's location, as the issue report sheet does. */
    object MismatchCoordinateReporter {
        @JvmStatic
        fun openCoordinateMismatch(context: Context, ticketId: Int, location: Location, workscope: String?) {
            val extras = Bundle()
            extras.putParcelable("user_current_location", LatLng(location.latitude, location.longitude))
            if (location.hasAccuracy()) {
                extras.putFloat("user_current_accuracy", location.accuracy)
            }
            val formWorkscope = if (workscope.isNullOrEmpty()) "MISMATCHCOORDINATE" else workscope
            FormManager.openFormWithExtras(context, formWorkscope, "MISMATCHCOORDINATE", ticketId, extras)
        }
    }
}
