/*
 * Stores per-ticket form state in Realm as FormEntity rows matched on formId, ticketId and a
 * string tag, with each row's other data holding a JSON object. Simple values sit under a JSON key
 * equal to the row's tag. saveTagValue writes them by replacing the whole JSON and stamping a
 * timestamp, saveFormValue writes them by merging one key, and getFormValue reads them back.
 * Per-asset activity details share one row per asset and related activity:
 * mergeAssetActivityDetail folds new keys into it and getAssetDetailJson returns it whole. Methods
 * taking a nullable Realm open the default instance when given null and close it before returning
 * normally, while a passed-in Realm stays the caller's to close.
 */
package app.maintenance

import android.content.Context
import app.db.FormEntity
import app.json.JsonParseFailure
import com.google.gson.Gson
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton reached through the companion's instance field. Companion methods that need
 * saveTagValue route through that instance.
 */
class FormStore private constructor() {

    companion object {
        @JvmField
        val instance: FormStore = FormStore()

        /**
         * Stores the flag as "1" or "0" through saveTagValue, so any other keys on that row are
         * replaced.
         */
        @JvmStatic
        fun setSimulationStatus(context: Context, ticketId: Int, formId: Int, simulationStatus: Boolean) {
            instance.saveTagValue(
                context, if (simulationStatus) "1" else "0", ticketId, formId, "simulatoin_astatus"
            )
        }

        /**
         * Elvis binds tighter than ==, so a missing row, missing key or non-numeric value counts
         * as 0 and yields false; only a stored "1" yields true.
         */
        @JvmStatic
        fun isSimulationActive(realm: Realm, ticketId: Int, formId: Int): Boolean {
            return getFormValue(realm, ticketId, formId, "simulatoin_astatus")?.toIntOrNull() ?: 0 == 1
        }

        @JvmStatic
        fun setTicketOnline(context: Context, ticketId: Int, formId: Int, isOnline: Boolean) {
            instance.saveTagValue(context, if (isOnline) "1" else "0", ticketId, formId, "is_ticket_online")
        }

        /**
         * Unlike the simulation flag, a missing or unparsable value defaults to 1, so a ticket
         * with nothing stored counts as online.
         */
        @JvmStatic
        fun isTicketOnline(ticketId: Int, formId: Int, realm: Realm? = null): Boolean {
            val instance = realm ?: Realm.getDefaultInstance()
            val status = getFormValue(instance, ticketId, formId, "is_ticket_online")?.toIntOrNull() ?: 1
            if (realm == null) instance.close()
            return status == 1
        }

        /**
         * Keys from detail overwrite same-named keys already stored, and other stored keys are
         * kept. For example, {"a":1,"b":2} merged with {"b":5} becomes {"a":1,"b":5}. Creating a
         * missing row and writing the merged JSON happen in two separate transactions, so this
         * must not be called while the Realm is already in a transaction.
         */
        @JvmStatic
        fun mergeAssetActivityDetail(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, detail: JSONObject) {
            val detailTag = buildAssetActivityKey(assetId, relatedActId)
            var formEntity = realm.where(FormEntity::class.java)
                .equalTo("formId", formId)
                .equalTo("ticketId", ticketId)
                .equalTo("tag", detailTag)
                .findFirst()

            if (formEntity == null) {
                val newEntity = FormEntity(formId, ticketId, detailTag, timestamp = System.currentTimeMillis())
                realm.executeTransaction { formEntity = realm.copyToRealm(newEntity) }
            }

            // A fresh row has no other data yet, so it starts from an empty object.
            val jsonObj = JSONObject(formEntity!!.getOtherData() ?: "{}")
            for (k in detail.keys()) {
                jsonObj.put(k, detail.get(k))
            }

            realm.executeTransaction { formEntity!!.setOtherData(jsonObj.toString()) }
        }

        /**
         * The related activity id comes before the asset id, so assetId 7 with relatedActId 3
         * gives "asset_activity_form_detail_3_7".
         */
        @JvmStatic
        fun buildAssetActivityKey(assetId: Int, relatedActId: Int): String {
            return "asset_activity_form_detail_$relatedActId" + "_" + "$assetId"
        }

        /**
         * The asset id is passed where the form id goes, so the row's formId column holds the
         * asset id. A null photoPath is stored as an empty string.
         */
        @JvmStatic
        fun saveEvidencePhoto(context: Context, ticketId: Int, assetId: Int, photoPath: String?, additionalTag: String?) {
            // getChangeEvidence builds the tag the same way, so a photo is found only with the
            // same additionalTag it was saved under.
            val tagSuffix = additionalTag?.takeIf { !it.isBlank() }?.let { "_$it" }
            instance.saveTagValue(context, photoPath ?: "", ticketId, assetId, "sn_change_evidence$tagSuffix")
        }

        /**
         * Reads the row written by saveEvidencePhoto, so assetId again fills the formId position.
         */
        @JvmStatic
        fun getChangeEvidence(ticketId: Int, assetId: Int, additionalTag: String? = null, realm: Realm? = null): String? {
            val inst = realm ?: Realm.getDefaultInstance()
            val tagSuffix = additionalTag?.takeIf { !it.isBlank() }?.let { "_$it" }
            val result = getFormValue(inst, ticketId, assetId, "sn_change_evidence$tagSuffix")
            if (realm == null) inst.close()
            return result
        }

        /**
         * Replaces the whole stored list with assetIdList; addUnavailableAssets is the appending
         * variant.
         */
        @JvmStatic
        fun setUnavailableAssets(realm: Realm, ticketId: Int, formId: Int, assetIdList: List<Int>) {
            var formEntity = realm.where(FormEntity::class.java)
                .equalTo("formId", formId)
                .equalTo("ticketId", ticketId)
                .equalTo("tag", "unavailable_asset_list")
                .findFirst()

            if (formEntity == null) {
                formEntity = FormEntity(formId, ticketId, "unavailable_asset_list")
                realm.executeTransaction { formEntity = realm.copyToRealm(formEntity!!) }
            }

            // Other keys on the row are kept; only the list key is overwritten.
            val jsonObj = JSONObject(formEntity!!.getOtherData() ?: "{}")
            val arr = JSONArray().apply { assetIdList.forEach { put(it) } }
            jsonObj.put("unavailable_asset_list", arr)
            realm.executeTransaction { formEntity!!.setOtherData(jsonObj.toString()) }
        }

        /**
         * Returns null when the row or its other data is absent, and an empty list when an empty
         * array was stored.
         */
        @JvmStatic
        fun getUnavailableAssetIds(realm: Realm, ticketId: Int, formId: Int): List<Int>? {
            val formEntity = realm.where(FormEntity::class.java)
                .equalTo("formId", formId)
                .equalTo("ticketId", ticketId)
                .equalTo("tag", "unavailable_asset_list")
                .findFirst()
            val jsonStr = formEntity?.getOtherData() ?: return null

            // getJSONArray throws JSONException if the stored object lacks the list key.
            val jsonArr = JSONObject(jsonStr).getJSONArray("unavailable_asset_list")
            return (0 until jsonArr.length()).map { jsonArr.getInt(it) }
        }

        /**
         * Looks up the JSON value under the key equal to tag and returns null when there is no
         * row, no other data, or the key is missing. Any parse exception is swallowed to null.
         * JSONObject.getString also turns stored numbers or booleans into their text.
         */
        @JvmStatic
        fun getFormValue(realm: Realm, ticketId: Int, formId: Int, tag: String): String? {
            val formEntity = realm.where(FormEntity::class.java)
                .equalTo("formId", formId)
                .equalTo("ticketId", ticketId)
                .equalTo("tag", tag)
                .findFirst()

            if (formEntity == null) {
                return null
            } else {
                return formEntity.getOtherData()?.let {
                    try {
                        JSONObject(it).getString(tag)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        /**
         * 400 is the same code toFormStatus gives for "CLOSED".
         */
        @JvmStatic
        fun markSiteTransferClosed(context: Context, ticketId: Int, formId: Int,
                                   originSiteId: String, destinationSiteId: String?, activityTypeId: Int?) {
            instance.saveTransferStatus(context, ticketId, formId, 400, originSiteId, destinationSiteId, activityTypeId)
        }

        /**
         * Unlike saveTagValue, this merges one key into the existing JSON and leaves the timestamp
         * untouched. It runs its own transaction, so it must not be called while one is already
         * open.
         */
        @JvmStatic
        fun saveFormValue(realm: Realm, ticketId: Int, formId: Int, tag: String, data: String) {
            val formEntity = realm.where(FormEntity::class.java)
                .equalTo("formId", formId).equalTo("ticketId", ticketId).equalTo("tag", tag).findFirst() ?:
            with(JsonHelper) {
                FormEntity(formId, ticketId, tag).persistEntity(realm)
            }
            // Starts from an empty object when the row has no other data yet.
            val jsonObj = JSONObject(formEntity!!.getOtherData() ?: "{}")
            jsonObj.put(tag, data)
            realm.executeTransaction { formEntity.setOtherData(jsonObj.toString()) }
        }

    }

    /**
     * The id is spliced into JSON text as a bare number, giving for instance {"etsa_request_id":
     * 12}.
     */
    fun setEtsaRequestId(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, reqId: Int) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject("""{"etsa_request_id": $reqId}"""))
    }

    fun setAssetSource(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, source: String) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject().put("asset_source", source))
    }

    fun setFarPhotoPath(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, path: String) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject().put("asset_photo_far", path))
    }

    fun setNearPhotoPath(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, path: String) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject().put("asset_photo_near", path))
    }

    fun setFormType(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, formType: String) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject().put("form_type", formType))
    }

    /**
     * The Boolean renders as the JSON literal true or false, so getSubmittableFlag can read it
     * back with getBoolean.
     */
    fun setSubmittableFlag(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, isSubmittable: Boolean) {
        mergeAssetActivityDetail(realm, ticketId, formId, assetId, relatedActId,
            JSONObject("""{"is_submittable": $isSubmittable}"""))
    }

    /**
     * Returns the whole merged detail object, or null when no row exists or it has no other data.
     */
    fun getAssetDetailJson(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): JSONObject? {
        val detailTag = buildAssetActivityKey(assetId, relatedActId)
        val entity = realm.where(FormEntity::class.java)
            .equalTo("formId", formId)
            .equalTo("ticketId", ticketId)
            .equalTo("tag", detailTag)
            .findFirst()
        return entity?.getOtherData()?.let { JSONObject(it) }
    }

    /**
     * Each getter below reads one key from getAssetDetailJson and returns null when the detail row
     * is absent.
     */
    fun getSubmittableFlag(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): Boolean? {
        return getAssetDetailJson(realm, ticketId, formId, assetId, relatedActId)?.let { json ->
            with(JsonHelper) { json.whenHasAndNotNull("is_submittable") { getBoolean(it) } }
        }
    }

    fun getEtsaRequestId(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): Int? {
        return getAssetDetailJson(realm, ticketId, formId, assetId, relatedActId)?.let { json ->
            with(JsonHelper) { json.whenHasAndNotNull("etsa_request_id") { getInt(it) } }
        }
    }

    fun getTicketNumber(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): String? {
        return getAssetDetailJson(realm, ticketId, formId, assetId, relatedActId)?.let { json ->
            with(JsonHelper) { json.whenHasAndNotNull("ticket_number") { getString(it) } }
        }
    }

    fun getFarPhotoPath(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): String? {
        return getAssetDetailJson(realm, ticketId, formId, assetId, relatedActId)?.let { json ->
            with(JsonHelper) { json.whenHasAndNotNull("asset_photo_far") { getString(it) } }
        }
    }

    fun getNearPhotoPath(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int): String? {
        return getAssetDetailJson(realm, ticketId, formId, assetId, relatedActId)?.let { json ->
            with(JsonHelper) { json.whenHasAndNotNull("asset_photo_near") { getString(it) } }
        }
    }

    /**
     * Appends without removing duplicates, so stored [1, 2] plus [2, 3] becomes [1, 2, 2, 3]. With
     * nothing stored yet, the list is just assetIdList.
     */
    fun addUnavailableAssets(realm: Realm, ticketId: Int, formId: Int, assetIdList: List<Int>) {
        val existing = getUnavailableAssetIds(realm, ticketId, formId)?.toMutableList()
        val mergedList = existing ?: mutableListOf()
        mergedList.addAll(assetIdList)
        setUnavailableAssets(realm, ticketId, formId, mergedList)
    }

    /**
     * Overwrites the row's whole JSON with a single key, dropping any other keys stored there, and
     * refreshes the timestamp. Inserts a new row when none matches.
     */
    fun saveTagValue(context: Context, otherData: String, ticketId: Int, formId: Int, tag: String) {
        val json = JSONObject().apply { put(tag, otherData) }
        val realm = RealmHelper(context).realm
        var formEntity = realm.where(FormEntity::class.java)
            .equalTo("formId", formId).equalTo("ticketId", ticketId).equalTo("tag", tag).findFirst()

        val updatedJson = json.toString()
        val updatedTimestamp = System.currentTimeMillis()
        // The captured copy gives the transaction lambda a local value, since formEntity is a var.
        if (formEntity != null) {
            val tmp = formEntity
            realm.executeTransaction {
                tmp!!.setOtherData(updatedJson)
                tmp!!.setTimestamp(updatedTimestamp)
            }
        } else {
            formEntity = FormEntity(formId, ticketId, tag, updatedJson, updatedTimestamp)
            realm.executeTransaction { realm.insert(formEntity!!) }
        }
    }

    /**
     * toInt throws NumberFormatException if the stored text is not an integer.
     */
    fun getSubmissionCount(realm: Realm, ticketId: Int, formId: Int): Int? {
        return getFormValue(realm, ticketId, formId, "form_submission_count")?.toInt()
    }

    fun saveSubmissionCount(realm: Realm, ticketId: Int, formId: Int, count: Int) {
        saveFormValue(realm, ticketId, formId, "form_submission_count", count.toString())
    }

    fun getAssetFormStatus(realm: Realm, ticketId: Int, formId: Int, assetId: Int): Int? {
        return getFormValue(realm, ticketId, formId, buildAssetStatusTag(assetId))?.toIntOrNull()
    }

    fun saveAssetStatus(context: Context, ticketId: Int, formId: Int, assetId: Int, reqStatus: Int) {
        saveTagValue(context, reqStatus.toString(), ticketId, formId, buildAssetStatusTag(assetId))
    }

    /**
     * Returns null when nothing is stored under "APG_LIST". A stored string that Gson cannot parse
     * is rethrown as JsonParseFailure carrying the raw JSON.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getApgList(ticketId: Int, formId: Int, realm: Realm?): List<PhysicalGroup>? {
        val instance = realm ?: Realm.getDefaultInstance()
        // The early return still closes a Realm that this method opened itself.
        val json = getFormValue(instance, ticketId, formId, "APG_LIST") ?: return null.also {
            if (realm == null) instance.close()
        }
        val gson = Gson()
        // typeOf keeps the List element type, so Gson builds PhysicalGroup objects instead of
        // generic maps.
        val type = typeOf<List<PhysicalGroup>>().javaType
        val data: List<PhysicalGroup> = try { gson.fromJson(json, type) } catch (e: com.google.gson.JsonSyntaxException) {
            e.printStackTrace()
            throw JsonParseFailure(json, message = "Error when parsing JSON string using GSON", cause = e)
        }
        if (realm == null) instance.close()
        return data
    }

    /**
     * Serialises with Gson and merges the result through saveFormValue, closing only a Realm
     * opened here.
     */
    fun saveApgList(ticketId: Int, formId: Int, apgList: List<PhysicalGroup>, realm: Realm?) {
        val instance = realm ?: Realm.getDefaultInstance()
        val json = Gson().toJson(apgList)
        saveFormValue(instance, ticketId, formId, "APG_LIST", json)
        if (realm == null) instance.close()
    }

    fun getTransferStatus(realm: Realm, ticketId: Int, formId: Int,
                          originSiteId: String, destinationSiteId: String?, activityTypeId: Int?): Int? {
        return getFormValue(realm, ticketId, formId, buildTransferStatusTag(originSiteId, destinationSiteId, activityTypeId))?.toIntOrNull()
    }

    /**
     * Optional parts are appended only when present. For example, origin "A1" with activity 5
     * gives "form_status_A1_5", and with destination "B2" as well gives "form_status_A1_B2_5".
     */
    fun buildTransferStatusTag(originSiteId: String, destinationSiteId: String?, activityTypeId: Int?): String {
        var base = "form_status_$originSiteId"
        if (destinationSiteId != null) {
            base += "_${destinationSiteId}"
        }
        if (activityTypeId != null) {
            base += "_${activityTypeId}"
        }
        return base
    }

    /**
     * Asset status rows use this tag under the ticket's formId, unlike evidence photos, which put
     * the asset id in formId.
     */
    fun buildAssetStatusTag(assetId: Int): String {
        return "etsa_form_status_$assetId"
    }

    fun saveTransferStatus(context: Context, ticketId: Int, formId: Int, formStatus: Int,
                           originSiteId: String, destinationSiteId: String?, activityTypeId: Int?) {
        saveTagValue(context, formStatus.toString(), ticketId, formId, buildTransferStatusTag(originSiteId, destinationSiteId, activityTypeId))
    }

    /**
     * Does nothing when no row matches. Pass alreadyInTransaction as true when called inside an
     * open transaction, because Realm does not allow starting a nested transaction.
     */
    fun removeTagValue(realm: Realm, ticketId: Int, formId: Int, tag: String, alreadyInTransaction: Boolean = false) {
        val formEntity = realm.where(FormEntity::class.java)
            .equalTo("formId", formId).equalTo("ticketId", ticketId).equalTo("tag", tag).findFirst() ?: return

        if (alreadyInTransaction) {
            formEntity.deleteFromRealm()
        } else {
            realm.executeTransaction { formEntity.deleteFromRealm() }
        }
    }

    /**
     * Returns the detail JSON as it was before deletion, or null when there was no row or no other
     * data. The row is deleted whenever it exists.
     */
    fun removeAssetDetail(realm: Realm, ticketId: Int, formId: Int, assetId: Int, relatedActId: Int, alreadyInTransaction: Boolean): JSONObject? {
        val detailTag = buildAssetActivityKey(assetId, relatedActId)
        val entity = realm.where(FormEntity::class.java)
            .equalTo("formId", formId)
            .equalTo("ticketId", ticketId)
            .equalTo("tag", detailTag)
            .findFirst()
        // also runs after the JSON is parsed, so the data is read before the managed object is
        // deleted.
        val result = entity?.let { tmpEntity -> tmpEntity.getOtherData()?.let { JSONObject(it) }.also {
            if (alreadyInTransaction) {
                tmpEntity.deleteFromRealm()
            } else {
                realm.executeTransaction { tmpEntity.deleteFromRealm() }
            }
        }}
        return result
    }

    fun resetSubmissionCount(realm: Realm, ticketId: Int, formId: Int) {
        removeTagValue(realm, ticketId, formId, "form_submission_count")
    }

    /**
     * Adds count to the stored total, so a stored 2 plus the default 1 saves 3; with nothing
     * stored, count itself is saved.
     */
    fun addSubmissionCount(realm: Realm, ticketId: Int, formId: Int, count: Int = 1) {
        val currentCount = getSubmissionCount(realm, ticketId, formId)
        val newCount = if (currentCount != null) { count + currentCount } else count
        saveSubmissionCount(realm, ticketId, formId, newCount)
    }

    fun removeAssetStatus(realm: Realm, ticketId: Int, formId: Int, assetId: Int, alreadyInTransaction: Boolean) {
        removeTagValue(realm, ticketId, formId, buildAssetStatusTag(assetId), alreadyInTransaction)
    }

    /**
     * Matching ignores case. Null or unknown text maps to 0. "SUBMITTED" maps to 0 for form types
     * that need approval and to 400 otherwise.
     */
    fun toFormStatus(statusFromServer: String?, formTypeId: Int): Int {
        return when (statusFromServer?.uppercase(Locale.ROOT)) {
            "ACTIVITY_REJECTED" -> 420
            "SUBMITTED" -> if (FormTypeRules.requiresApproval(formTypeId)) 0 else 400
            "REJECTED" -> 320
            "CLOSED" -> 400
            else -> 0
        }
    }

    /**
     * Maps status codes back to server strings; 0 and any other unlisted code give null.
     */
    fun toServerStatus(formStatus: Int, formId: Int): String? {
        return when (formStatus) {
            320 -> "REJECTED"
            400 -> "CLOSED"
            420 -> "ACTIVITY_REJECTED"
            else -> null
        }
    }

    /**
     * Matching ignores case; null and unknown types fall back to 101.
     */
    fun toFormTypeId(typeFromServer: String?): Int {
        val typeUpper = typeFromServer?.uppercase(Locale.ROOT)
        return when (typeUpper) {
            "DEFAULT" -> 100
            "ETSA" -> 201
            else -> 101
        }
    }

    fun isNotActivityRejected(formStatus: Int?): Boolean {
        return formStatus == null || formStatus != 420
    }

    /**
     * Only null or codes 0 to 99 count as not started; negative codes do not.
     */
    fun isNotStartedStatus(formStatus: Int?): Boolean {
        return formStatus == null || formStatus in 0 until 100
    }

    /**
     * Active means not started, 100 to 199, or 300 to 399. So 320 (rejected) is active, while 200
     * to 299, 400 (closed) and 420 (activity rejected) are not.
     */
    fun isActiveStatus(formStatus: Int?): Boolean {
        return isNotStartedStatus(formStatus) ||
            formStatus in 100 until 200 ||
            formStatus in 300 until 400
    }

}
