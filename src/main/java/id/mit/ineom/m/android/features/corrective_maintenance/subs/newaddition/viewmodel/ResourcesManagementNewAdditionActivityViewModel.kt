/*
 * Backs a screen that lists the resource collections of one ticket and asks the server for
 * picklists and to confirm finishing. Local data comes from Realm rows of form values and form
 * fields, almost all filtered by ticket id and by a form id taken from the workscope in
 * formTicketData. That workscope must therefore be set before the queries can match anything.
 * loadCollections turns each collection into a MaintenanceAsset and pushes the list into a state
 * flow, and collecting that flow copies each emission into formCollectionIdListFlow. Network calls
 * go through ApiClient GET requests, whose private response handlers parse the body and hand plain
 * results to caller callbacks.
 */
package id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.viewmodel

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.asset.data.AssetRepository
import app.component.FormPagerItemData
import app.events.Result
import app.events.Val
import app.form.convert.FormDataSourceHolder
import app.form3.TicketForm
import app.model.IncompleteAssetModel
import app.model.MaintenanceAsset
import app.model.ResponsePendingAssetModel
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import com.google.gson.GsonBuilder
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

/**
 * Every query and transaction in this class runs on the given realm, so calls must come from the
 * thread that owns that instance.
 */
class ResourcesManagementNewAdditionActivityViewModel(
    private val realm: Realm,
    private val assetDataSource: AssetRepository,
    getMaintenanceFormCollectionIdList: FormDataSourceHolder,
    headerSelector: ((TicketForm) -> String)? = null
) : ResourceManagementFormActivityV2BaseViewModel(getMaintenanceFormCollectionIdList, headerSelector) {

    /**
     * Starts as Result.loading(); only loadCollections replaces it, always with a Success.
     */
    private val pagerItemData: MutableStateFlow<Result<List<FormPagerItemData>>> =
        MutableStateFlow(Result.loading())
    /**
     * onEach is lazy, so the copy into formCollectionIdListFlow happens only while someone
     * collects this flow, not when pagerItemData is set.
     */
    private val pagerItemDataFlow: Flow<Result<List<FormPagerItemData>>> = pagerItemData
        .onEach { formCollectionIdListFlow.value = it }

    /**
     * Turns a picklist response into ResponsePendingAssetModel objects read from its "result"
     * array.
     */
    private class ResourceListResponseHandler(
        private val successCallback: (model: List<ResponsePendingAssetModel>) -> Unit,
        private val failureCallback: (error: String) -> Unit
    ):LoadingResponseHandler(null){
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            try {
                val jsObject =
                    ResponseParser.parseJsonObject(String(responseBody))
                var assetList: List<ResponsePendingAssetModel> = emptyList()
                // A body that is not a JSON object, or one without "result", leaves the list
                // empty; the success callback still runs with that empty list.
                if(jsObject != null && jsObject.has("result")){
                    val gson = GsonBuilder().create()
                    val arrAssetModel = gson.fromJson(
                        jsObject.getJSONArray("result").toString(),
                        Array<ResponsePendingAssetModel>::class.java
                    )
                    assetList = arrAssetModel.toList()
                }
                // Reached only if Gson parsing succeeded, so a malformed "result" array triggers
                // neither callback.
                successCallback.invoke(assetList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Kotlin's toString on a null Throwable yields the text "null", so the callback always
         * gets a string.
         */
        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            failureCallback.invoke(error.toString())
        }
    }

    /**
     * The result arrives later through the handler callbacks, not as a return value.
     */
    fun fetchResourceList(
        params: RequestParams,
        onSuccess: (List<ResponsePendingAssetModel>) -> Unit,
        onFailure: (error: String) -> Unit
    ){
        ApiClient.getRequest("form_get_picklist.json", params, ResourceListResponseHandler(onSuccess, onFailure))
    }

    /**
     * Collects the "assetphysicalgroup_id" of each item in the "result" array as an Int.
     */
    private class PhysicalGroupIdListResponseHandler(
        private val successCallback: (assetIdList: List<Int>) -> Unit,
        private val failureCallback: (error: String) -> Unit
    ):LoadingResponseHandler(null){
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            val list = mutableListOf<Int>()
            var jsonObject = ResponseParser.parseJsonObject(String(responseBody))

            if(jsonObject != null && jsonObject.has("result")){
                val jsonArray = jsonObject.getJSONArray("result")

                try {
                    // One bad item stops the loop but keeps the ids read before it, e.g. values
                    // "3", "x", "5" give [3].
                    for (i in 0 until jsonArray.length()){
                        // The id is read as a string, and toInt throws on non-numeric text, which
                        // the catch below absorbs.
                        val asset_phys_id = jsonArray.getJSONObject(i).getString("assetphysicalgroup_id")
                        list.add(asset_phys_id.toInt())
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
            // Runs even after a parse error or a missing "result", so callers can receive a
            // partial or empty list as success.
            successCallback.invoke(list)
        }

        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            failureCallback.invoke(error.toString())
        }
    }

    /**
     * Uses the same endpoint as fetchResourceList; only the params and the handler that parses the
     * answer differ.
     */
    fun fetchPhysicalGroupIds(
        params: RequestParams,
        onSuccess: (physicalGroupIdList: List<Int>) -> Unit,
        onFailure: (error: String) -> Unit
    ){
        ApiClient.getRequest(
                    "form_get_picklist.json",
                    params,
                    PhysicalGroupIdListResponseHandler(onSuccess, onFailure)
                )
    }

    /**
     * Hands the raw response bytes to the caller without parsing them.
     */
    private class ConfirmFinishResponseHandler(
        private val successCallback: (errorMsg: ByteArray?) -> Unit,
        private val failureCallback: (errorMsg: String) -> Unit
    ): LoadingResponseHandler(null){
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
            super.onSuccess(statusCode, headers, responseBody)
            successCallback.invoke(responseBody)
        }
        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, throwable: Throwable?) {
            // Unlike the other handlers, this one lets the base class handle the failure before
            // calling back.
            super.onFailure(statusCode, headers, responseBody, throwable)
            failureCallback.invoke(throwable.toString())
        }
    }

    fun confirmFinish(
        params: RequestParams,
        onSuccess: (errorMsg: ByteArray?) -> Unit,
        onFailure: (errorMsg: String) -> Unit
    ){
        // The server decides from params what is confirmed; this method only forwards the outcome
        // to the callbacks.
        ApiClient.getRequest("form_confirm_finish.json", params, ConfirmFinishResponseHandler(onSuccess, onFailure))
    }


    /**
     * The form id comes from the current workscope, not from a parameter, so the answer depends on
     * formTicketData.
     */
    fun hasNoFormValues(ticketId: Int): Boolean {
        // With no ticket form loaded, getWorkscopeId receives null, and the query uses whatever id
        // it returns for that case.
        return realm
            .where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo(
                "maintenanceformId",
                ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
            )
            .findAll()
            .isEmpty()
    }

    /**
     * physicalGroup is stored as text, so the numeric apgId is interpolated before matching, e.g.
     * 12 matches "12".
     */
    fun hasNoFieldsInGroup(ticketId: Int, apgId: Int): Boolean {
        val group = realm
            .where(MaintenanceFormField::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo(
                "maintenanceformId",
                ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
            )
            .equalTo("physicalGroup", "$apgId")
            .findAll()
        return group == null || group.isEmpty()
    }

    /**
     * Lists the collections that still miss a required value, titled by their barcode, for showing
     * what must be filled before finishing.
     */
    fun buildResourceGroups(): List<IncompleteAssetModel> {
        val workscopeId =
            ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
        // Machine names are built from the workscope id, e.g. workscope 7 gives "07.001.021" for
        // the physical group field and "07.001.005" for the barcode.
        val fieldMachineName = "0$workscopeId.001.021"
        val barcodeFieldMachineName = "0$workscopeId.001.005"
        val ticketId = formTicketData.value?.ticketId?.data
        val resourceValues: RealmResults<MaintenanceFormValue> = realm
            .where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo(
                "maintenanceformId",
                ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
            )
            .findAll()
        val groups = mutableListOf<IncompleteAssetModel>()
        // Yields one IncompleteAssetModel per distinct collection that still has a required field
        // without a value.
        for (collectionId in resourceValues.map { it.collectionId }.distinct()) {
            // The group a collection belongs to is the value of its physical group field, and it
            // decides which field definitions apply.
            val physicalGroup = resourceValues
                .filter { it.collectionId == collectionId }
                .find { it.fieldId == fieldMachineName }
                ?.value
            // A null value counts as empty, so such a field still counts as missing.
            val valueFieldIds = resourceValues
                .filter { it.collectionId == collectionId }
                .filter { it.value?.isNotEmpty() ?: false }
                .map { it.fieldId }
            // required fields of the group that have no value yet
            val fields = realm
                .where(MaintenanceFormField::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo(
                    "maintenanceformId",
                    ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
                )
                .equalTo("physicalGroup", physicalGroup)
                .equalTo("required", 1)
                .not()
                .`in`("id", valueFieldIds.toTypedArray())
                .findAll()
            // Falls back to an empty title when the collection has no barcode value.
            val barcode = resourceValues
                .filter { it.collectionId == collectionId }
                .find { it.fieldId == barcodeFieldMachineName }?.value
                ?: ""
            // Complete collections are left out, so an empty list means every collection has all
            // its required values.
            if (fields.isNotEmpty()) {
                groups.add(
                    IncompleteAssetModel(
                        title = barcode, fields = fields
                    )
                )
            }
        }
        return groups
    }

    /**
     * Takes the form id as a parameter, unlike the queries above; both deletions run in one
     * transaction, so values and fields go together or not at all.
     */
    fun deleteFormValues(ticketId: Int, formId: Int) {
        realm.executeTransaction { transaction ->
            transaction.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .findAll()
                .deleteAllFromRealm()
            transaction.where(MaintenanceFormField::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", formId)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Rebuilds the whole pager list from Realm each time and publishes it; nothing happens if no
     * ticket form is loaded.
     */
    fun loadCollections() {
        val ticketId = formTicketData.value?.ticketId?.data
        val workscopeId =
            ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
        // Each collection should have a numeric value in this field. A missing or non-numeric
        // value gives part id 0.
        val fieldMachineName = "0$workscopeId.001.022"
        // These names follow the same pattern as in buildResourceGroups, so both methods read the
        // same fields of a collection.
        val physicalGroupFieldMachineName = "0$workscopeId.001.021"
        val barcodeFieldMachineName = "0$workscopeId.001.005"
        // The block runs only when formTicketData has a value, so the flow stays loading until a
        // ticket form is loaded.
        formTicketData.value?.also { ticketForm ->
            // one entry per collection, in ascending collection order
            val collectionList = realm
                .where(MaintenanceFormValue::class.java)
                .equalTo("maintenanceformId", workscopeId)
                .equalTo("ticketId", ticketId)
                .sort("collectionId", Sort.ASCENDING)
                .findAll()
                .distinctBy { it.collectionId }
            // Each collection runs its own value query and field query, so the work grows with the
            // number of collections.
            val data = collectionList.map {
                val values =
                    realm.where(MaintenanceFormValue::class.java).equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", workscopeId)
                        .equalTo("collectionId", it.collectionId).findAll()
                val icon = values.find { it.fieldId == fieldMachineName }?.value ?: ""
                val physicalGroup =
                    values.find { it.fieldId == physicalGroupFieldMachineName }?.value ?: ""
                val barcode =
                    values.find { it.fieldId == barcodeFieldMachineName }?.value ?: ""
                val physicalName =
                    values.find { it.fieldId == barcodeFieldMachineName }?.value ?: ""
                // Each page gets its own query data, narrowed to this workscope, collection and
                // physical group.
                val formData = ticketForm.copyQueryData {
                    maintenanceFormId = Val.of(workscopeId)
                    this.ticketId = Val.of(it.ticketId)
                    collectionId = Val.of(it.collectionId)
                    this.physicalGroup = Val.of(physicalGroup)
                }
                // complete when no required field of the group is left without a value
                val isComplete =
                    realm.where(MaintenanceFormField::class.java)
                        .equalTo("ticketId", ticketId)
                        .equalTo(
                            "maintenanceformId",
                            ResourcesManagementNewAdditionActivity.getWorkscopeId(formTicketData.value?.ticketWorkscope?.data)
                        )
                        .equalTo("physicalGroup", physicalGroup)
                        .equalTo("required", 1)
                        .not()
                        .`in`("id", values.filter { it.value.isNotEmpty() }.map { it.fieldId }
                            .toTypedArray())
                        .findAll().isEmpty()
                // isValidated is true only when no required field of the group lacks a value, e.g.
                // required fields A and B with only A filled gives false.
                MaintenanceAsset(
                    apg = physicalGroup,
                    partId = icon.toIntOrNull() ?: 0,
                    collectionId = it.collectionId,
                    barcodeNumber = barcode,
                    formQueryData = formData,
                    header = physicalName,
                    isValidated = isComplete
                )
            }
            formTicketData.value?.copyQueryData {
                maintenanceFormId = Val.of(workscopeId)
            }
            // Replaces the loading state with the full list at once, and collectors see it in a
            // single emission.
            pagerItemData.value = Result.Success(data)
        }
    }

    /**
     * Runs the full rebuild again on the calling thread.
     */
    fun reload() {
        loadCollections()
    }

    /**
     * The same flow instance is returned on every call.
     */
    override fun loadFormCollectionIdList(): Flow<Result<List<FormPagerItemData>>> =
        pagerItemDataFlow

    /** The collections are read from Realm on demand. */
    override fun loadFormCollectionIdList(context: Context) {
        // The Realm reads run on the calling thread, which has to be the thread that owns the
        // realm instance.
        loadCollections()
    }

}
