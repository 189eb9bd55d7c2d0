/*
 * Static helpers for an approval flow: they show a note dialog, a choice popup and a success
 * alert, and turn lists of ApprovalItem into flat asset lists, JSON payload strings, photo
 * download lists and per-group counts. Most data helpers first flatten each item's nullable data
 * list into one list of ApprovalAssetList, then filter and map it. normalizeActionCodes changes
 * action codes in place. After it runs, filterNonDefaultAssets and countEditedGroups no longer
 * match any asset it rewrote. The dialog helpers return user choices only through callbacks.
 */
package app.approval3

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.bottomsheet.ApprovalNoteDialog
import app.dialog.AlertOption
import app.dialog.showSuccess
import app.res.ColorResources
import app.res3.NEOptionMenu
import app.tooltip.TooltipDialog
import app.ui.binding.LayoutTooltipMenuOptionBinding
import com.google.gson.Gson
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItem
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.m.android.model.assetreview.VerifyValidationParam
import id.mit.ineom.mobile.android.util.PhotoDownloader
import org.json.JSONArray
import org.json.JSONObject

class ApprovalDialogs {

    companion object {

        @JvmStatic
        fun showApprovalNoteDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            asset: ApprovalAssetList,
            choiceType: String,
            rejection: Boolean,
            pageType: String,
            payloadType: String,
            isBatch: Boolean,
            onFinishNoteCreated: (String) -> Unit
        ) {
            // A rejection passes only the asset and isBatch, so choiceType, pageType and
            // payloadType are left to newInstance's defaults.
            val noteDialog = if (!rejection) {
                ApprovalNoteDialog.newInstance(asset, choiceType, pageType, payloadType, isBatch)
            } else {
                ApprovalNoteDialog.newInstance(asset, isBatch = isBatch)
            }

            // The listener is registered before the dialog is shown and is bound to
            // lifecycleOwner, so the fragment manager drops it once that owner is destroyed.
            // Registering again under the same key replaces the previous listener.
            fragmentManager.setFragmentResultListener("result.key.approval.note", lifecycleOwner) { _, result ->
                val approvalNote = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("result.key.item", ApprovalAssetList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("result.key.item")
                }
                // When no item or no note comes back, the callback receives an empty text.
                onFinishNoteCreated.invoke(approvalNote?.note.orEmpty())
            }

            noteDialog.show(fragmentManager, noteDialog.tag)
        }

        /**
         * Items whose data is null are skipped. For example, data lists [a, b], null and [c] give
         * [a, b, c].
         */
        @JvmStatic
        fun flattenAssetLists(data: List<ApprovalItem>): List<ApprovalAssetList> {
            return data.mapNotNull { it.data }.flatten()
        }

        /**
         * Only assets that carry an assetEditedValue are sent. For each one the output holds
         * assetsurvey_id, note and edited_data.
         */
        @JvmStatic
        fun buildEditedValuesJson(
            gson: Gson,
            type: String,
            data: List<ApprovalItem>
        ): String {
            val paramApprovalList = data
                .mapNotNull { it.data }
                .flatten()
                .flatMap { asset ->
                    val parent = if (asset.assetEditedValue != null) listOf(asset) else emptyList()
                    parent
                }
                .map { it ->

                    val approved = VerifyValidationParam(
                        id = if (type == "pmsiteassetapproval") it.surveyId else it.assetId,
                        surveyId = it.surveyId,
                        note = it.assetEditedValue?.editNote,
                        barcode = it.mainInfo,
                        editedData = it.assetEditedValue?.editedValue,
                    )

                    // Only the first entry whose key matches, ignoring case, is converted.
                    val assetPosition: CommonKeyValue? = approved.editedData?.find { it ->
                        it.key.equals("siteoperatorassetsurvey_assetposition", ignoreCase = true)
                    }
                    // The asset position is sent as a flag: "terpasang" becomes "1", anything else "0"
                    if (assetPosition != null) {
                        // The position is looked up by equality and the entry's value is
                        // overwritten in place. For example, "Terpasang" becomes "1" and "Belum"
                        // becomes "0".
                        val indexPos = approved.editedData?.indexOf(assetPosition)
                        approved.editedData!![indexPos!!].value = if (approved.editedData[indexPos].value.equals("terpasang", ignoreCase = true)) {
                            "1"
                        }else{
                            "0"
                        }
                    }
                    approved
                }
            val jsonArray = JSONArray()
            paramApprovalList.forEach { item ->
                val jsonObject = JSONObject().apply {
                    // org.json drops a key when put is given null, so a missing id or note leaves
                    // that key out of the object.
                    put("assetsurvey_id", item.id)
                    put("note", item.note)
                    // The list is serialized with Gson and parsed back into a JSONArray so it
                    // nests as an array rather than a quoted string. A null list becomes [].
                    put("edited_data", item.editedData?.let { JSONArray(gson.toJson(it)) } ?: JSONArray())
                }
                jsonArray.put(jsonObject)
            }
            return jsonArray.toString()
        }

        /**
         * Walks the assetDetail of every top-level asset and then of every equipment entry. The
         * result keeps this order: plain pictures (all after values, then all before values), then
         * group pictures, then the same two steps for equipment. Duplicates are kept.
         */
        @JvmStatic
        fun collectPictureItems(reviewedItem: List<ApprovalItem>) : List<PhotoDownloader.DownloadItem> {
            val pictureItems: MutableList<PhotoDownloader.DownloadItem> = mutableListOf()

            val assetDetailType = reviewedItem.mapNotNull { it.data }.flatten().mapNotNull { it ->
                it.assetDetail
            }.flatten()

            val pictureValues: List<PhotoDownloader.DownloadItem> = assetDetailType.filter { asset ->
                asset.type.equals("picture", ignoreCase = true)
            }.map {
                // The same string fills both constructor arguments for each download item.
                PhotoDownloader.DownloadItem(it.afterValueString, it.afterValueString)
            }.plus(
                    assetDetailType.filter { asset ->
                    asset.type.equals("picture", ignoreCase = true)
                }.map {
                    PhotoDownloader.DownloadItem(it.beforeValueString, it.beforeValueString)
                }
            )
            // Drops entries whose key or file name is null or empty, such as a picture that has no
            // before value.
            pictureItems.addAll(
                pictureValues.filter { asset ->
                    !asset.key.isNullOrEmpty() && !asset.fileName.isNullOrEmpty()
                }
            )

            // Pictures inside a group come from afterListValue, use only their after value, and
            // are added without the empty-value filter.
            val groupPictureValues = assetDetailType.filter { asset ->
                asset.type.equals("group", ignoreCase = true)
            }.mapNotNull {
                it.afterListValue
            }.flatten().filter {
                it.type.equals("picture", ignoreCase = true)
            }.map {
                PhotoDownloader.DownloadItem(it.afterValueString, it.afterValueString)
            }

            pictureItems.addAll(
                groupPictureValues
            )

            // Equipment entries are reached through each asset's equipmentList; a null list
            // contributes nothing.
            val equipmentListAssetDetailType = reviewedItem.asSequence().mapNotNull { it.data }.flatten()
                .mapNotNull { it ->
                    it.equipmentList
                }.flatten().mapNotNull { it ->
                    it.assetDetail
                }.flatten().toList()

            val equipmentListPictureValues: List<PhotoDownloader.DownloadItem> = equipmentListAssetDetailType.filter { asset ->
                asset.type.equals("picture", ignoreCase = true)
            }.map {
                PhotoDownloader.DownloadItem(it.afterValueString, it.afterValueString)
            }.plus(
                equipmentListAssetDetailType.filter { asset ->
                    asset.type.equals("picture", ignoreCase = true)
                }.map {
                    PhotoDownloader.DownloadItem(it.beforeValueString, it.beforeValueString)
                }
            )
            pictureItems.addAll(
                equipmentListPictureValues.filter { asset ->
                    !asset.key.isNullOrEmpty() && !asset.fileName.isNullOrEmpty()
                }
            )

            val equipmentListGroupPictureValues = equipmentListAssetDetailType.filter { asset ->
                asset.type.equals("group", ignoreCase = true)
            }.mapNotNull {
                it.afterListValue
            }.flatten().filter {
                it.type.equals("picture", ignoreCase = true)
            }.map {
                PhotoDownloader.DownloadItem(it.afterValueString, it.afterValueString)
            }

            pictureItems.addAll(
                equipmentListGroupPictureValues
            )

            // Logs the complete list at debug level.
            Log.d("DOWNLOADED_PHOTO", pictureItems.toString())

            return pictureItems
        }

        /**
         * For each review item and each of its direct children, only the first detail of type
         * "picture_near_far" is used. Every attachment of that detail adds one item keyed by its
         * url_path.
         */
        @JvmStatic
        fun collectNearFarPictures(reviewedItem: List<AssetReviewItem>) : List<PhotoDownloader.DownloadItem> {
            val pictureItems: MutableList<PhotoDownloader.DownloadItem> = mutableListOf()

            val nearFarAttachmentValues = listOf("")

            reviewedItem.forEach { it ->
                it.details?.find {
                    it.type == "picture_near_far"
                }?.attachment?.forEach{
                    pictureItems.add(
                        PhotoDownloader.DownloadItem(it.url_path, it.url_path)
                    )
                }
                it.child?.forEach {
                    it.details?.find {
                        it.type == "picture_near_far"
                    }?.attachment?.forEach{
                        pictureItems.add(
                            PhotoDownloader.DownloadItem(it.url_path, it.url_path)
                        )
                    }
                }
            }

            return pictureItems
        }

        /**
         * Keeps assets whose action code is null or exactly "DEFAULT" (case-sensitive). Equipment
         * entries are not included.
         */
        @JvmStatic
        fun filterNonDefaultAssets(data: List<ApprovalItem>): List<ApprovalAssetList> {
            return data.mapNotNull { it.data }
                .flatten()
                .filter { it.approvalActionCode == "DEFAULT" || it.approvalActionCode == null }
        }

        @JvmStatic
        fun buildRejectJson(gson: Gson, data: List<ApprovalItem>): String {
            val assetList = data
                .mapNotNull { it.data }
                .flatten()
            // Equipment entries are appended after all top-level assets and filtered the same way.
            // The REJECT match ignores case, and a null code never matches.
            val paramRejectList = assetList
                .plus(assetList.mapNotNull { it.equipmentList }.flatten())
                .filter { it.approvalActionCode.equals("REJECT", ignoreCase = true) }
                .map {
                    VerifyValidationParam(
                        id = it.assetId,
                        surveyId = it.surveyId,
                        note = it.note,
                        barcode = it.mainInfo,
                        categories = it.rejectionCategory,
                    )
                }

            val jsonArray = JSONArray()
            paramRejectList.forEach { item ->
                val jsonObject = JSONObject().apply {
                    // Both id and assetsurvey_id carry the survey id, and asset_id carries the
                    // asset id. Unlike the edited-values payload, a missing value is written as an
                    // explicit JSON null.
                    put("id", item.surveyId ?: JSONObject.NULL)
                    put("asset_id", item.id ?: JSONObject.NULL)
                    put("assetsurvey_id", item.surveyId ?: JSONObject.NULL)
                    put("note", item.note ?: JSONObject.NULL)
                    put("barcode", item.barcode ?: JSONObject.NULL)
                    // The categories go in as a JSON string value, not a nested array. Gson turns
                    // null categories into the text "null".
                    put(
                        "category",
                        gson.toJson(item.categories) ?: JSONObject.NULL
                    )
                }
                jsonArray.put(jsonObject)
            }

            return jsonArray.toString()
        }


        /**
         * Pairs each item's group name (empty when null) with its count of assets whose code is
         * null or "DEFAULT", ignoring case. distinct merges identical pairs only. For example,
         * ("A",2), ("B",0), ("A",2) become ("A",2), ("B",0). The result is then (false,
         * [("A",2)]). The Boolean is true when every count is zero or the list is empty.
         */
        @JvmStatic
        fun countEditedGroups(data: List<ApprovalItem>): Pair<Boolean, List<Pair<String, Int>>> {
            val splitData: List<Pair<String, Int>> = data.map { item ->
                item.group.orEmpty() to (item.data?.filter { asset ->
                    asset.approvalActionCode == null || asset.approvalActionCode.equals("DEFAULT", ignoreCase = true)
                }?.size ?: 0)
            }.distinct()

            val isNonZeroEmpty = splitData.filter { it.second != 0 }.isEmpty()
            val nonZeroData = splitData.filter { it.second != 0 }

            return Pair(
                first = isNonZeroEmpty,
                second = nonZeroData
            )
        }

        /**
         * Rewrites a null or exactly "DEFAULT" code to "APPROVE" on each asset and on its
         * equipment entries. It mutates the given objects and returns the same list.
         */
        @JvmStatic
        fun normalizeActionCodes(data: List<ApprovalItem>): List<ApprovalItem> {
            data.forEach { item ->
                item.data?.forEach { asset ->
                    if (asset.approvalActionCode == "DEFAULT" || asset.approvalActionCode == null) {
                        asset.approvalActionCode = "APPROVE"
                    }
                    asset.equipmentList?.takeIf { it.isNotEmpty() }?.forEach { equipment ->
                        if (equipment.approvalActionCode == "DEFAULT" || equipment.approvalActionCode == null) {
                            equipment.approvalActionCode = "APPROVE"
                        }
                    }
                }
            }

            return data
        }

        @JvmStatic
        fun showChoicePopup(view: View, context: Context, rejectAble: Boolean?, listener: (String) -> Unit) {
            // Options are built in display order, VERIFY then REJECT, and the click index maps
            // straight into this list.
            val options = mutableListOf(
                NEOptionMenu.TooltipOption(
                    actionTitle = "Proceed & Submit",
                    actionIcon = ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_check_circle),
                    color = ContextCompat.getColor(context, ColorResources.ineom_color_base_green3),
                    actionCode = "VERIFY"
                ),
                NEOptionMenu.TooltipOption(
                    actionTitle = "Reject",
                    actionIcon = ContextCompat.getDrawable(context, DrawableResources.ic_ineom_glyph_circle_cancel),
                    color = ContextCompat.getColor(context, ColorResources.ineom_color_base_red4),
                    actionCode = "REJECT"
                )
            )
            // Only an explicit false removes REJECT; null keeps both options.
            if (rejectAble == false) {
                options.removeLast()
            }
            var popup: TooltipDialog? = null

            var position = 0
            // The anchor's vertical position in the window picks the value passed to build: at
            // 1200 pixels or more it is 0, otherwise 1.
            val location = IntArray(2)
            view.getLocationInWindow(location)

            if (location[1] >= 1200) {
                position = 0
            }else{
                position = 1
            }

            popup = NEOptionMenu(context).apply {
                setAnchorView(view)
                setActions(options)
                setBinding(LayoutTooltipMenuOptionBinding.inflate(LayoutInflater.from(context)))
                setItemClickListener(object : NEOptionMenu.OnItemClickListener {
                    // popup is assigned only after show() returns, so clicks are forwarded only
                    // once that assignment has happened. Each click passes the chosen option's
                    // action code to listener.
                    override fun onItemSelected(position: Int) {
                        if (popup != null) {
                            listener.invoke(options[position].actionCode)
                        }
                    }
                })
            }.build(position).show()
        }

        /**
         * Shows a success alert with the proceed message and passes onConfirm to showSuccess as
         * its callback.
         */
        @JvmStatic
        fun showProceedConfirmation(context: Context, onConfirm: () -> Unit) {
            val option = AlertOption(
                title = context.getString(StringResourceIds.text_success),
                message = context.getString(StringResourceIds.text_message_item_proceed)
            )
            context.showSuccess(option) { onConfirm() }
        }
    }
}
