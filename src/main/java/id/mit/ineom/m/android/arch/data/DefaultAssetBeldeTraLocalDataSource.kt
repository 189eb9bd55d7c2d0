/*
 * Implements MaintenanceFormApi on the default Realm database, reading and writing maintenance
 * form fields and values for a ticket. Each overridden operation runs its block inside actionFlow
 * and returns a Flow of Result. The reads open a Realm on Dispatchers.IO and return detached
 * copies, so the objects stay usable after the instance closes. Both submit methods first get a
 * MaintenanceOverview for the ticket and form: they reuse a stored one or have AlertUtils create
 * one inside a Realm transaction. They then build a JSON object and pass it, with the overview's
 * formId, to AlertUtils.buildFormValueFromJson through saveFieldValues.
 */
package id.mit.ineom.m.android.arch.data

import android.content.SharedPreferences
import app.extensions2.actionFlow
import app.extensions2.copyFromRealm2
import app.extensions2.copyListFromRealm
import app.extensions2.executeRealmTransaction
import app.repository2.MaintenanceFormApi
import app.result.Result
import com.google.gson.Gson
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceForm
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.MaintenanceOverview
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.model.OpenMaintenanceOverviewRequest
import id.mit.ineom.m.android.model.OpenMaintenanceOverviewRequestCallback
import id.mit.ineom.mobile.android.util.Logger
import id.mit.ineom.m.android.util.AlertUtils
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * No Realm instance is kept between calls; every method opens its own, or receives one from
 * executeRealmTransaction, and releases it before returning.
 */
class DefaultAssetBeldeTraLocalDataSource() : MaintenanceFormApi {
    private val gsonLazy = lazy { createGson() }

    /**
     * Returns the stored overview for this ticket and form when there is one. Otherwise it loads
     * the MaintenanceForm, and error throws IllegalStateException if that form is missing, then
     * creates the overview through AlertUtils.
     */
    private suspend fun getMaintenanceOverview(ticketId: Int, maintenanceFormId: Int, formStructureVersion: String, barcode: String) : MaintenanceOverview {
        val mo = getMaintenanceOverViewByMaintenanceFormId(ticketId = ticketId, maintenanceFormId = maintenanceFormId)
        if(mo!=null) return mo

        val maintenanceForm = getMaintenanceForm(maintenanceFormId) ?: error("Cannot find MaintenanceForm with id: $maintenanceFormId")

        // The coroutine suspends inside the transaction until AlertUtils reports back. onSuccess
        // resumes it with the new overview and onError rethrows the failure to the caller.
        return executeRealmTransaction {
            suspendCancellableCoroutine<MaintenanceOverview> { cont ->
                // pictureDir, isCollaboration and sharedPreferences keep the builder's own values
                val request = OpenMaintenanceOverviewRequest.Builder().apply {
                    this.ticketId = ticketId
                    this.pictureDir = pictureDir
                    this.formStructureVersion = formStructureVersion
                    this.isCollaboration = isCollaboration
                    // The builder gets the transaction's own Realm, so the overview is created in
                    // the same transaction that executeRealmTransaction opened.
                    this.realm = it
                    this.sharedPreferences = sharedPreferences
                    // Both name and maintenanceFormCode take the form's code; maintenanceFormName
                    // takes its display name.
                    this.name = maintenanceForm.code
                    this.barcode = barcode
                    this.maintenanceFormId = maintenanceFormId
                    this.maintenanceFormCode = maintenanceForm.code
                    this.maintenanceFormName = maintenanceForm.name
                    setCallback(object : OpenMaintenanceOverviewRequestCallback {
                        override fun onError(throwable: Throwable) {
                            cont.resumeWithException(throwable)
                        }

                        // Only onSuccess delivers a result; the insertion notice and progress text
                        // are ignored here.
                        override fun onMaintenanceOverviewInserted(maintenanceOverview: MaintenanceOverview) {

                        }

                        override fun onProgress(progress: String?) {

                        }

                        override fun onSuccess(maintenanceOverview: MaintenanceOverview) {
                            cont.resume(maintenanceOverview)
                        }
                    })
                }.build()

                AlertUtils.createMaintenanceOverview(request)
            }
        }
    }

    private fun createGson() = Gson()

    /**
     * Both callers pass the overview's formId and the submitted field's own maintenanceformId, so
     * the values are stored under the overview that was just fetched or created.
     */
    private fun saveFieldValues(pictureDir: String, r: Realm, formStructureVersion: String, formId: Int, selectedMaintenanceFormId: Int, mff: MaintenanceFormField, json: JSONObject) {
        AlertUtils.buildFormValueFromJson(pictureDir, r, formStructureVersion, formId, selectedMaintenanceFormId, mff, json)
    }


    /**
     * Returns the values that match all five keys and deletes them in the same transaction. A
     * second call with the same keys therefore sees only values written since the first call.
     */
    override fun getFormValues(
        ticketId: Int,
        fieldParent: String,
        maintenanceFormId: Int,
        formId: Int,
        collectionId: Int
    ): Flow<Result<List<MaintenanceFormValue>>> = actionFlow {
        executeRealmTransaction { realm ->
            val results = realm.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("fieldParent", fieldParent)
                .equalTo("maintenanceformId", maintenanceFormId)
                .equalTo("formId", formId)
                .equalTo("collectionId", collectionId)
                .findAll()

            // Detached copies of the values are returned after they are removed
            realm.copyFromRealm(results).also { results.deleteAllFromRealm() }
        }
    }

    /**
     * Returns null when no form has this id. Otherwise it returns a copy, because use closes the
     * Realm and a managed object would be invalid afterwards.
     */
    suspend fun getMaintenanceForm(maintenanceFormId: Int) = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use {
            val maintenanceForm = it.where(MaintenanceForm::class.java)
                .equalTo("id", maintenanceFormId)
                .findFirst()

            maintenanceForm?.copyFromRealm2(it)
        }
    }

    /**
     * Matches on ticketId and maintenanceformId and takes the first hit if several exist. It
     * returns a detached copy, or null when the ticket has no overview for that form yet.
     */
    suspend fun getMaintenanceOverViewByMaintenanceFormId(ticketId: Int, maintenanceFormId: Int) = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use {
            val mo = it.where(MaintenanceOverview::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceFormId)
                .findFirst()

            mo?.copyFromRealm2(it)
        }
    }

    override fun submitForm(
        ticketId: Int,
        formVersion: String,
        pictureDir: String,
        isCollaboration: Boolean,
        sharedPreferences: SharedPreferences,
        collectionField: MaintenanceFormField,
        referencePart: Part?,
        asset: Asset,
    ): Flow<Result<Unit>> = actionFlow {
        withContext(Dispatchers.IO) {

            // The asset's barcode is the barcode recorded on a newly created overview.
            val mo = getMaintenanceOverview(ticketId, collectionField.maintenanceformId, formVersion, asset.assetBarcode)

            // If the flow's collector was cancelled while the overview was being obtained, nothing
            // is written and the block ends with Unit.
            if(!coroutineContext.isActive) {
                return@withContext
            }


            // The asset JSON, optionally enriched from referencePart, is written through a fresh
            // Realm instance, separate from the transaction used to create the overview.
            AlertUtils.buildAssetJson(asset, referencePart).also { json ->
                withContext(Dispatchers.IO) {
                    Realm.getDefaultInstance().use { r ->
                        saveFieldValues(pictureDir, r, formVersion, mo.formId, collectionField.maintenanceformId, collectionField, json)
                    }
                }
            }
        }
    }

    /**
     * Looks up a value by ticket, UI field key and stored value. The Result carries null when
     * nothing matches, so a missing value is a success, not an error.
     */
    override fun getFormValue(
        ticketId: Int,
        fieldUi: String,
        fieldValue: String
    ): Flow<Result<MaintenanceFormValue?>> = actionFlow {
        val v = withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { r ->
                val mfv = r
                    .where(MaintenanceFormValue::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("fieldUI", fieldUi)
                    .equalTo("value", fieldValue)
                    .findFirst()


                mfv?.copyFromRealm2(r)
            }
        }

        v
    }

    /**
     * value serves twice: it is the barcode used when an overview has to be created, and it is the
     * barcodeNumber in the part JSON. The other part details come from sibling values already
     * saved under fieldParent.
     */
    override fun submitFormField(
        maintenanceFormField: MaintenanceFormField,
        pictureDir: String,
        value: String,
        formVersion: String,
        fieldParent: String?,
        selectedMaintenanceFormId: Int,
        collectionId: Int,
        ticketId: Int,
        formId: Int,
        part: Part?
    ): Flow<Result<Unit>> = actionFlow {
        withContext(Dispatchers.IO) {
            Logger.info("REALM_SHOW", "From local datasource inside different thread $fieldParent")

            val mo = getMaintenanceOverview(ticketId, maintenanceFormField.maintenanceformId, formVersion, value)

            withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { r ->


                    val uiCustomPart = r.where(MaintenanceFormField::class.java)
                        .equalTo("ticketId", ticketId)
                        .equalTo("id", fieldParent)
                        .equalTo("uiTypeKey", "custom_part")
                        .findFirst()

                    val json = JSONObject(uiCustomPart?.uiTypeParams?.toString() ?: "{}")
                    // Siblings are filtered by selectedMaintenanceFormId, while the overview
                    // lookup and the save use the field's own maintenanceformId. The list holds
                    // managed objects, so it is read only inside this use block.
                    val mfvs = r.where(MaintenanceFormValue::class.java)
                        .equalTo("ticketId", ticketId)
                        .equalTo("fieldParent", fieldParent)
                        .equalTo("maintenanceformId", selectedMaintenanceFormId)
                        .equalTo("formId", formId)
                        .equalTo("collectionId", collectionId)
                        .findAll().toList()



                    // Each mapping entry is stored with its value as key and its key as value. For
                    // example, {"key":"f12","value":"serialnumber"} gives mappings["serialnumber"]
                    // = "f12", so the serial is taken from the sibling whose fieldId is f12.
                    // getString throws JSONException if an entry lacks either name.
                    val mappings = mutableMapOf<String, String>()
                    if(json.has("field_mapping")) {
                        val fieldMappings = json.getJSONArray("field_mapping")

                        for(i in 0 until fieldMappings.length()) {
                            val fieldMappingObject = fieldMappings.getJSONObject(i)

                            val key = fieldMappingObject.getString("value")
                            val value = fieldMappingObject.getString("key")

                            mappings.put(key, value)
                        }
                    }

                    val serialnumber = mfvs.firstOrNull { it.fieldId ==  mappings["serialnumber"]}?.value
                    // assetId and owner are found by a substring of the field name instead of a
                    // mapping, and siblings with a null value are skipped.
                    val assetId = mfvs.firstOrNull { it.fieldName?.contains("assetid") == true && it.value != null }?.value
                    val owner = mfvs.firstOrNull { it.fieldName?.contains("owner") == true && it.value != null }?.value
                    val picture = mfvs.firstOrNull { it.fieldId ==  mappings["picture"]}?.value
                    val pictureFar = mfvs.firstOrNull { it.fieldId == mappings["picturefar"] }?.value

                    // neId2 is always null from this path; part may be null too.
                    val partJson = AlertUtils.buildPartJson(
                        /* barcodeNumber = */ value,
                        /* serial = */ serialnumber,
                        /* owner = */ owner,
                        /* assetPhoto = */ picture,
                        /* assetPhotoFar = */ pictureFar,
                        /* assetId = */ assetId,
                        /* neId2 = */ null,
                        /* part = */ part
                        );

                    saveFieldValues(pictureDir, r, formVersion, mo.formId, maintenanceFormField.maintenanceformId, maintenanceFormField, partJson)
                }
            }

        }
    }

    /**
     * Returns detached copies of every field for the ticket with the given type and uiTypeKey, or
     * an empty list when none match.
     */
    override fun getFormFields(
        ticketId: Int,
        fieldType: String,
        uiTypeKey: String
    ): Flow<Result<List<MaintenanceFormField>>> = actionFlow {
        val results = withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { r ->
                val results = r.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("type", fieldType)
                    .equalTo("uiTypeKey", uiTypeKey)
                    .findAll()

                results.copyListFromRealm(r)
            }
        }

        results
    }

}
