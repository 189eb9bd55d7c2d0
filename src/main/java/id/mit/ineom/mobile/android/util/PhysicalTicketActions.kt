/*
 * Handles asset (Physical) actions on a ticket screen: confirming and then deleting or rolling
 * back an asset, linking an asset to an NE group, searching and saving NEs, and repairing
 * duplicated survey rows. Each network action builds the default request params from the activity,
 * adds ids, and calls ApiClient.getRequest with a handler; the handlers parse the body with
 * ResponseParser and pass results to a ValueCallback or straight back to the VellaRio activity.
 * Within this class, NE fields on a Physical are written only in applyNeFields, which reports each
 * change through onPhysicalAction, and callers then refresh the asset list. The only Realm
 * transaction is in removeInvalidItems, which runs after the repair endpoint answers.
 */
package id.mit.ineom.mobile.android.util

import android.util.Log
import api.json.ApiClient
import api.json.ResponseParser
import app.approval3.PhysicalAssetUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import app.dialog.showConfirmationActivity
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.db.PhysicalItem
import id.mit.ineom.m.android.model.NEGroup
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ui.VellaRioAdapter

/**
 * Holds the ticket only so getSubtypeProps can read its subType; every other member takes the
 * activity as a parameter or lives in the companion.
 */
class PhysicalTicketActions(private val ticket: Ticket) {

    /**
     * Only the confirm block sends the removal request for physical.surveyId, and its reply is
     * handled by DeleteItemCallback; dismissing runs onCancel and sends nothing.
     */
    fun confirmDelete(context: VellaRio, physical: Physical, onCancel: () -> Unit) {
        context.showConfirmationActivity(
                {
                    title = context.getString(StringResourceIds.dialog_confirmation_title)
                    message = "Are you sure want to delete this asset"
                },
                {
                    val params = ApiClient.getDefaultRequestParams(context)
                    params.put("siteoperatorassetsurvey_id", physical.surveyId)
                    ApiClient.getRequest("asset_new_remove_item.json", params, DeleteItemCallback(context, physical))
                },
                { onCancel() }
        )
    }

    /**
     * Delegates to the companion version, which returns the list stored on the Physical itself;
     * the ticket plays no part.
     */
    fun getAdditionalData(physical: Physical): List<AssetAdditionalData>? {
        return Companion.getAdditionalData(physical)
    }

    /**
     * Passes this ticket's subType to getDynamicProps, which decides which property list applies.
     */
    fun getSubtypeProps(physical: Physical): List<DynamicProps>? {
        return getDynamicProps(ticket.subType, physical)
    }

    /**
     * After confirmation, context.isPageLoading picks the rollback source: true calls the server
     * endpoint, false rebuilds the asset from the initial version kept in Realm. Both actions are
     * forwarded to whichever path runs.
     */
    fun confirmRollback(context: VellaRio, physical: Physical, onSuccessAction: () -> Unit, onCancel: () -> Unit) {
        context.showConfirmationActivity(
                {
                    title = context.getString(StringResourceIds.dialog_confirmation_title)
                    message = "Are you sure want to rollback this asset"
                },
                {
                    if (context.isPageLoading) {
                        restoreFromServer(context, physical, onSuccessAction, onCancel)
                    } else {
                        restoreLocally(context, physical, onSuccessAction, onCancel)
                    }
                },
                { onCancel() }
        )
    }

    private fun restoreLocally(context: VellaRio, current: Physical, onSuccess: () -> Unit, onCancel: () -> Unit) {
        // Looks up the initial version by the asset's internal local id; copyFromRealm returns an
        // unmanaged copy detached from the Realm instance.
        val item = PhysicalAssetUtils.findInitialVersion(current.internalLocalId, context.realm)
        val revised = item?.let { context.realm.copyFromRealm(it) }
        // With no stored initial version there is nothing to roll back to, so the caller's cancel
        // action runs and the asset list is left untouched.
        if (revised == null) {
            onCancel()
            return
        }
        // Replaces the current asset in the activity with the converted initial version, then
        // reports success.
        context.swapPhysicals(current, PhysicalAssetUtils.toPhysical(revised))
        onSuccess()
    }

    private fun restoreFromServer(context: VellaRio, current: Physical, onSuccess: () -> Unit, onCancel: () -> Unit) {
        // Sends the survey id and the activity's ticket id; RestoreAssetCallback receives this
        // instance and both actions, so success or cancel is decided only when the response
        // arrives.
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("assetsurvey_id", current.surveyId)
        params.put("ticket_id", context.ticketId)
        ApiClient.getRequest("restore_asset_data.json",
                params, RestoreAssetCallback(context, current, onSuccess, this, onCancel))
    }

    companion object {

        // Show NE picker dialog for selected item
        @JvmStatic
        fun selectPhysicalItem(activity: VellaRio, itemSelectionDelegate: TicketPickerHelper, physical: Physical) {
            // A group picked in this picker goes to SelectItemCallback and from there to
            // attachGroup.
            val dm = activity.dataSource
            itemSelectionDelegate.showGroupPickerForPhysical(physical, dm, selectionListener = SelectItemCallback(activity, physical))
        }

        /**
         * A non-null NE is copied onto the asset; null goes to returnOrApply, which either clears
         * the NE fields or, in search-only mode, fetches the asset's detail again.
         */
        @JvmStatic
        fun applyNeSelection(activity: VellaRio, physical: Physical, selectedNe: NEPhysical?) {
            if (selectedNe != null) {
                applyAndFinish(activity, physical, selectedNe)
            } else {
                returnOrApply(activity, physical, selectedNe)
            }
        }

        /**
         * Sends the check value for one survey row; both handler methods are empty, so neither
         * success nor failure changes local state or shows anything.
         */
        @JvmStatic
        fun setAssetChecked(surveyId: Int, valid: String, activity: VellaRio) {
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("siteoperatorassetsurvey_id", surveyId)
            params.put("value", valid)
            ApiClient.getRequest("asset_check_uncheck_asset.json", params, object : AsyncHttpResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                }
            })
        }

        /**
         * When the callback's onSuccess runs, NeReturnChildrenCallback clears the NE fields of
         * every child asset of this NE and refreshes the list.
         */
        @JvmStatic
        fun returnNeItem(activity: VellaRio, NE: NEPhysical) {
            val callback = NeReturnChildrenCallback(NE, activity)
            returnNe(activity, NE, callback)
        }

        /**
         * Returns the asset's own list as is, which may be null; nothing is filtered.
         */
        fun getAdditionalData(physical: Physical): List<AssetAdditionalData>? {
            return physical.additionalData
        }

        /**
         * Only subtype "4-PCHECK" is filtered; any other subtype returns physical.properties. For
         * "4-PCHECK", no installation position or showProperties false gives null, an owned asset
         * gives its properties, and an unowned one gives its ownership status's propList, or null
         * with no status. Example: "4-PCHECK", showProperties true, isOwned false, status present
         * gives status.propList.
         */
        @JvmStatic
        fun getDynamicProps(ticketSubtype: String, physical: Physical): List<DynamicProps>? {
            return if (ticketSubtype == "4-PCHECK") {
                val installationPosition = physical.installationPosition
                if (installationPosition != null && installationPosition.showProperties) {
                    if (!physical.isOwned) {
                        val ownershipStatus = physical.ownershipStatus
                        if (ownershipStatus != null) {
                            ownershipStatus.propList
                        } else {
                            null
                        }
                    } else {
                        physical.properties
                    }
                } else {
                    null
                }
            } else {
                physical.properties
            }
        }

        // Fetches the NE list of the ticket
        @JvmStatic
        fun fetchNeList(ticketId: String, activity: VellaRio, callback: VellaRio.JsonCallback) {
            // SearchNeResponseHandler passes the JSON array under "result" to callback.onResult; a
            // null parse, a missing key or a JSONException ends in callback.onError with an empty
            // message.
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("ticket_id", ticketId)
            ApiClient.getRequest("asset_ne_get_list.json", params, SearchNeResponseHandler(activity, callback))
        }

        /**
         * True when at least one editable item has valid equal to the string "1"; an empty list or
         * no match gives false.
         */
        @JvmStatic
        fun hasValidItems(activity: VellaRio): Boolean {
            return !activity.dataSource.editableItemList.filter {
                it.valid == "1"
            }.isNullOrEmpty()
        }

        // Opens the NE picker and saves the chosen NE
        @JvmStatic
        fun openNeSelector(activity: VellaRio, itemSelectionDelegate: TicketPickerHelper) {
            // Opens the picker with no preselected asset; a chosen group is saved on the server
            // through NeSelectCallback, and the saved result goes to activity.submitCheck.
            val dm = activity.dataSource
            val selectCallback = NeSelectCallback(activity)
            itemSelectionDelegate.showPhysicalGroupPicker(null, dm, true, selectCallback)
        }

        /**
         * Sends the local duplicate rows for one survey; the response names the internal id to
         * keep, and RepairResponseHandler deletes the other local rows.
         */
        @JvmStatic
        fun repairAssetData(activity: VellaRio, surveyId: Int,
                            ticketId: Int, duplicateData: JSONArray) {
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("siteoperatorassetsurvey_id", surveyId)
            params.put("ticket_id", ticketId)
            params.put("local_data", duplicateData)
            ApiClient.getRequest("repair_asset_data.json", params, RepairResponseHandler(activity, surveyId))
        }

        // Searches the NEs of the ticket by keyword
        @JvmStatic
        fun searchNe(activity: VellaRio, dataSource: PhysicalListManager, keyword: String,
                     itemSelectionDelegate: TicketPickerHelper) {
            // The ticket id comes from the picker's ticket and is parsed with toInt, which throws
            // NumberFormatException if the id is not numeric.
            val selectCallback = SearchNeSelectCallback(dataSource, itemSelectionDelegate, activity)
            searchNeList(itemSelectionDelegate.getTicket().id.toInt(), activity, keyword, selectCallback)
        }

        private fun returnNe(activity: VellaRio, origin: NEPhysical,
                             callback: VellaRioAdapter.ValueCallback<Void>) {
            // Identifies the NE by its catalog value and the activity's ticket; ReturnNeCallback
            // receives both the origin NE and the caller's callback.
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("necatalog_id", origin.neCatalog)
            params.put("ticket_id", activity.ticketId)
            ApiClient.getRequest("asset_return_neid.json", params, ReturnNeCallback(activity, callback, origin))
        }

        // Request to fetch search results for NE
        private fun searchNeList(ticketId: Int, activity: VellaRio, keyword: String,
                                 callback: VellaRioAdapter.ValueCallback<List<NEGroup>>) {
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("ticket_id", ticketId)
            params.put("search", keyword)
            // SearchNeCallback reports either a non-empty List<NEGroup> or onEmpty to the given
            // callback.
            ApiClient.getRequest("asset_search_neid_list.json", params, SearchNeCallback(activity, callback))
        }

        // Callback for fetching search results for NE
        private class SearchNeCallback(
                private val activity: VellaRio,
                private val callback: VellaRioAdapter.ValueCallback<List<NEGroup>>)
            : LoadingResponseHandler(activity) {

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                try {
                    // A null body returns from onSuccess at once, so the callback gets neither
                    // onSuccess nor onEmpty.
                    val decoded = String(responseBody ?: return, Charsets.UTF_8)
                    val json = ResponseParser.parseResponseWithHandler(activity, decoded)
                    // A response that fails to parse and one without a "result" key are both
                    // treated as empty.
                    if (json == null || !json.has("result")) {
                        callback.onEmpty()
                    } else {
                        val data = json.getJSONArray("result")
                        // The anonymous TypeToken subclass keeps the generic List<NEGroup> type,
                        // so Gson builds NEGroup elements instead of generic maps.
                        val type = object : TypeToken<List<NEGroup>>() {}.type
                        val items: List<NEGroup> = Gson().fromJson(data.toString(), type)
                        // An empty array is reported as onEmpty, so callers never receive
                        // onSuccess with an empty list.
                        if (items.isEmpty()) {
                            callback.onEmpty()
                        } else {
                            callback.onSuccess(items)
                        }
                    }
                } catch (e: Exception) {
                    // Any JSON or Gson error is logged and also ends in onEmpty.
                    e.printStackTrace()
                    callback.onEmpty()
                }
            }

        }

        private fun addExistingNeRequest(activity: VellaRio, item: NEGroup,
                                         callback: VellaRioAdapter.ValueCallback<JSONArray>) {
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("siteoperatorasset_id", item.neCatalogGroup)
            params.put("ticket_id", activity.ticketId)
            ApiClient.getRequest("add_existing_ne.json", params, AddExistingNeCallback(activity, callback))
        }

        private fun saveNe(activity: VellaRio, neGroup: NEGroup,
                           callback: VellaRioAdapter.ValueCallback<JSONObject>) {
            // Posts the chosen group's id, name and catalog group with the activity's ticket; the
            // reply goes to SaveNeIdCallback together with the caller's callback.
            val params = ApiClient.getDefaultRequestParams(activity)
            params.put("necatalog_neid", neGroup.id)
            params.put("necatalog_nename", neGroup.name)
            params.put("necatalog_necataloggroup", neGroup.neCatalogGroup)
            params.put("ticket_id", activity.ticketId)
            ApiClient.getRequest("asset_save_neid.json", params, SaveNeIdCallback(activity, callback))
        }

        private fun returnOrApply(activity: VellaRio, physical: Physical, selectedNE: NEPhysical?) {
            // In normal mode the asset's NE fields are cleared and the list refreshed; in
            // search-only mode nothing is cleared and the asset's detail is fetched again.
            if (!activity.dataSource.isSearchOnly) {
                applyNeFields(activity, physical, null)
                activity.refreshAssets()
            } else {
                activity.fetchPhysicalDetail(physical)
            }
        }

        private fun applyAndFinish(activity: VellaRio, physical: Physical, selectedNE: NEPhysical?) {
            // Copies the NE onto the asset, then refreshes the asset list so the change shows.
            applyNeFields(activity, physical, selectedNE)
            activity.refreshAssets()
        }

        private fun selectNeGroup(activity: VellaRio, physical: Physical, selectedNeGroup: NEGroup) {
            openGroupPage(activity, physical, selectedNeGroup)
        }

        private fun openGroupPage(activity: VellaRio, physical: Physical, selectedNeGroup: NEGroup) {
            // The activity loads the page for the chosen group with the asset it belongs to.
            activity.fetchGroupPage(physical, selectedNeGroup)
        }

        private fun applyNeFields(activity: VellaRio, physical: Physical, neItem: NEPhysical?) {
            // Null clears the NE link: the id becomes the text "null" while name, catalog, catalog
            // group and the five location fields become real nulls.
            if (neItem != null) {
                physical.setNeId(neItem.neId)
                physical.setNeName(neItem.neName)
                physical.setNeCatalog(neItem.neCatalog)
                physical.setNeCatalogGroup(neItem.neCatalogGroup)
                physical.location1 = neItem.location1
                physical.location2 = neItem.location2
                physical.location3 = neItem.location3
                physical.location4 = neItem.location4
                physical.location5 = neItem.location5
            } else {
                physical.setNeId("null")
                physical.setNeName(null)
                physical.setNeCatalog(null)
                physical.setNeCatalogGroup(null)
                physical.location1 = null
                physical.location2 = null
                physical.location3 = null
                physical.location4 = null
                physical.location5 = null
            }
            // Runs after the fields are set in either branch, so the activity always sees the
            // updated asset with action code 109.
            activity.onPhysicalAction(109.toByte(), physical)
        }

        /**
         * Deletes every local PhysicalItem for this ticket and survey except the one whose
         * internalId equals duplicateItem. Example: rows with internal ids 5, 7 and 9 and a kept
         * id of 7 delete 5 and 9; if the kept id matches no row, every row for that survey is
         * deleted.
         */
        private fun removeInvalidItems(realm: Realm, duplicateItem: Int, ticketId: Int, surveyId: Int) {
            val query = realm.where(PhysicalItem::class.java).equalTo("ticketId", ticketId)
                    .equalTo("surveyId", Integer.valueOf(surveyId))
                    .findAll()
            val invalidItems = query?.filterNot {
                it.internalId == duplicateItem.toLong()
            }
            Log.d("INVALID_ITEM", "Invalid item found: ${invalidItems?.size}")
            // The deletion runs inside executeTransaction because Realm rejects writes to managed
            // objects outside a write transaction.
            realm.executeTransaction {
                // DB transaction
                if (invalidItems != null) {
                    for (i in invalidItems) {
                        i.deleteFromRealm()
                    }
                }
            }
        }

        /**
         * A picked group goes to attachGroup; cancelling the picker does nothing.
         */
        private class SelectItemCallback(private val context: VellaRio,
                                         private val currentAsset: Physical)
            : SearchableListDialog.OnItemSelectedListener<NEGroup> {

            override fun onItemSelected(selected: NEGroup) {
                attachGroup(context, currentAsset, selected)
            }

            override fun onCancel() {
            }

        }

        private fun attachGroup(context: VellaRio, physical: Physical, group: NEGroup) {
            // If the data source already holds an NE for this group, it is applied straight away
            // through applyNeSelection; otherwise the group page is opened.
            val duplicate = context.dataSource.findNePhysicalForGroup(group)
            if (duplicate != null) {
                applyNeSelection(context, physical, duplicate)
            } else {
                selectNeGroup(context, physical, group)
            }
        }

        /**
         * When the search returns groups, the group picker is opened over the data source with a
         * new NeSelectCallback; an empty or failed search shows the request-failed message.
         */
        private class SearchNeSelectCallback(private val dataSource: PhysicalListManager,
                                             private val itemSelectionDelegate: TicketPickerHelper,
                                             private val activity: VellaRio)
            : VellaRioAdapter.ValueCallback<List<NEGroup>> {

            override fun onSuccess(selected: List<NEGroup>) {
                itemSelectionDelegate.showPhysicalGroupPicker(null, dataSource, true, NeSelectCallback(activity))
            }

            override fun onEmpty() {
                UiUtils.showInfoMessageRes(activity, StringResourceIds.text_request_failed_1)
            }

        }

        /**
         * Selecting a group saves it on the server; cancelling does nothing.
         */
        private class NeSelectCallback(private val activity: VellaRio)
            : SearchableListDialog.OnItemSelectedListener<NEGroup> {

            override fun onCancel() {
            }

            override fun onItemSelected(neGroup: NEGroup) {
                saveNe(activity, neGroup, NeSaveCallback(activity))
            }

            private class NeSaveCallback(private val activity: VellaRio)
                : VellaRioAdapter.ValueCallback<JSONObject> {

                /**
                 * An empty or failed save shows the request-failed message and leaves the activity
                 * unchanged.
                 */
                override fun onEmpty() {
                    UiUtils.showInfoMessageRes(activity, StringResourceIds.text_request_failed_1)
                }

                override fun onSuccess(result: JSONObject) {
                    // The saved NE object from the server is handed to the activity for its submit
                    // check.
                    activity.submitCheck(result)
                }

            }
        }

        /**
         * Each child asset has its NE fields cleared one by one, each raising onPhysicalAction,
         * and the list is refreshed once at the end.
         */
        private class NeReturnChildrenCallback(private val ne: NEPhysical, private val check: VellaRio)
            : VellaRioAdapter.ValueCallback<Void> {

            override fun onEmpty() {
                UiUtils.showInfoMessageRes(check, StringResourceIds.text_request_failed_1)
            }

            override fun onSuccess(result: Void?) {
                ne.child.forEach {
                    applyNeFields(check, it, null)
                }
                check.refreshAssets()
            }

        }

        /**
         * Reports the ticket's NE list for fetchNeList; onFailure only defers to the base handler,
         * so the JsonCallback gets nothing on a failed request.
         */
        private class SearchNeResponseHandler(private val context: VellaRio,
                                              private val callback: VellaRio.JsonCallback)
            : LoadingResponseHandler(context) {

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val json = ResponseParser.parseResponseWithHandler(context, String(responseBody!!, Charsets.UTF_8))
                if (json != null && json.has("result")) {
                    try {
                        val result = json.getJSONArray("result")
                        callback.onResult(result)
                    } catch (e: JSONException) {
                        callback.onError("")
                    }
                } else {
                    callback.onError("")
                }
            }

        }

        /**
         * Only a response with result.internal_id changes data: the survey's other local rows are
         * deleted and the activity reloads. A null parse or a missing "result" key leaves local
         * data as it was.
         */
        private class RepairResponseHandler(private val activity: VellaRio, private val surveyId: Int)
            : LoadingResponseHandler(activity) {

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                val json = ResponseParser.parseResponseWithHandler(activity, String(responseBody!!, Charsets.UTF_8))
                if (json != null) {
                    try {
                        if (json.has("result")) {
                            val internalId = json.getJSONObject("result").getInt("internal_id")
                            // The activity's ticket id is converted with toInt so it can be
                            // matched against the ticketId field in the Realm query.
                            removeInvalidItems(activity.realm, internalId, activity.ticketId.toInt(), surveyId)
                            activity.reloadData()
                        }
                    } catch (e: Exception) {
                        // An unreadable response leaves the local data unchanged
                    }
                }
            }

        }

    }

}
