/*
 * Shows one RecyclerView row per NE asset group of a ticket, and turns checkbox, dialog and photo
 * events into flag changes on Realm Asset objects. updateAssetList supplies the rows. setEqpList
 * supplies the equipment pool, which onBindViewHolder filters per NE into a list and a checked
 * count for AssetViewHolder.bind. What a row shows and what a click does depends on
 * ticket.subType. Flag writes run inside Realm transactions; updateAssetFlag and savePhotoFile
 * rely on a transaction their caller has already opened. baseActivity comes from
 * onCreateViewHolder, so methods that use it work only after the first view holder exists.
 */
package app.asset.ui2

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DialogAssetDisposeTypeBinding
import app.ui.binding2.ItemNeGroupBinding
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.Logger
import io.realm.RealmQuery
import app.res3.StringIds
import java.util.concurrent.atomic.AtomicReference

class AssetListAdapter(val listener: Listener,val realmHelper: RealmHelper,val ticket: Ticket): RecyclerView.Adapter<AssetListAdapter.AssetViewHolder>() {

    /**
     * Equipment pool that is filtered per NE when binding; replacing it through setEqpList does
     * not refresh the list on its own.
     */
    private var eqpList: List<Asset> = emptyList()

    /**
     * Rows currently shown; getItemCount and the positions passed to bind refer to this list.
     */
    private var assets: MutableList<Asset> = mutableListOf()

    /**
     * Assigned on every onCreateViewHolder call; reading it earlier throws
     * UninitializedPropertyAccessException, which covers onPhotoCaptured, clearAssetMapping and
     * every dialog path.
     */
    private lateinit var baseActivity: CyreTor

    /**
     * Offset added to row numbers, so a list that starts later shows continued numbering.
     */
    private var startNumber = 0

    fun setEqpList(listEqp: List<Asset>){
        eqpList = listEqp
    }

    /**
     * Runs in one write transaction: ensures photo objects exist, copies the flag to every asset
     * sharing neId2 in this ticket's offline data, stores the file, then redraws the row and the
     * activity summary.
     */
    fun onPhotoCaptured(asset: Asset, imageFile: String) {
        realmHelper.realm.executeTransaction {
            if (asset.assetPhoto == null) {
                asset.assetPhoto = it.createObject(AssetPhoto::class.java)
            }

            asset.neId2?.let { neId ->
                queryAssetsByNe(neId).findAll()?.forEach { relatedAsset ->
                    relatedAsset.flag = asset.flag

                    if (relatedAsset.assetPhoto == null) {
                        relatedAsset.assetPhoto = it.createObject(AssetPhoto::class.java)
                    }

                    // Siblings still missing a photo get the same file; siblings that already have
                    // one are only marked checked, which keeps their existing flag when it is set.
                    if (!relatedAsset.isPhotoCompleted) {
                        savePhotoFile(relatedAsset, imageFile)
                    } else {
                        updateAssetFlag(relatedAsset, true)
                    }
                }
            }

            // The tapped asset is saved last, after its siblings.
            savePhotoFile(asset, imageFile)
        }
        notifyItemChanged(assets.indexOf(asset))
        baseActivity.refreshSummary()
    }

    // Assets of this ticket's offline data that belong to the given NE
    private fun queryAssetsByNe(neId: String): RealmQuery<Asset> {
        // ticket.id is converted with toInt to match the integer ticketId field; findFirst takes
        // only the first matching record.
        val offlineData = realmHelper.realm.where(AssetOfflineData::class.java)
            .equalTo("ticketId", ticket.id.toInt())
            .findFirst()

        // The !! throws NullPointerException when this ticket has no AssetOfflineData, so callers
        // need that record to exist.
        return offlineData?.assetList?.where()?.equalTo("neId2", neId)!!
    }

    /**
     * Replaces the rows with a copy of listAsset and redraws everything, because the row count and
     * numbering may both change.
     */
    fun updateAssetList(listAsset: List<Asset>, number: Int){
        assets.clear()
        assets = listAsset.toMutableList()
        startNumber = number
        notifyDataSetChanged()
    }

    /**
     * Uses the ticket from baseActivity rather than the constructor's ticket. Mapping is cleared
     * only for installation, and only when isNeObject differs from isPhotoCompleted.
     */
    fun clearAssetMapping(asset: Asset){
        realmHelper.realm.executeTransaction {
            if (baseActivity.getTicket().subType.equals("8-INSTALLATION")){
                if (asset.isNeObject != asset.isPhotoCompleted){
                    updateAssetFlag(asset, false)
                    asset.mappingTo = null
                    asset.neId2?.let { neid ->
                        queryAssetsByNe(neid).findAll()?.forEach { selectedAsset ->
                            updateAssetFlag(selectedAsset, false)
                            selectedAsset.mappingTo = null
                        }
                    }
                }
            }
            // Runs for every sub type, so the row always ends up unflagged.
            asset.flag = "NONE"
        }

        // A full refresh is needed because sibling rows under the same NE may have changed too.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        val asset = assets[position]

        // Both lists stay empty for sub types without a branch below.
        var listMappedEqp: List<Asset> = listOf()
        var listCheckedEqp: List<Asset> = listOf()

        when(ticket.subType){
            "8-INSTALLATION" -> {
                val neId = asset.neId2
                if (neId != null) {
                    if (neId != "Unmapped Equipment") {
                        listMappedEqp = eqpList.filter { item -> item.isEqpObject && item.neId2 == neId }
                        listCheckedEqp = eqpList.filter { item ->
                            (item.isEqpObject && item.neId2 == neId && item.flag != "NONE")
                        }
                    } else {
                        // The "Unmapped Equipment" group shows what is left of the whole pool
                        // after removing every item whose neId2 belongs to another displayed row.
                        // For example, a pool of 5 with 2 under A and 1 under B, with rows A, B
                        // and Unmapped, leaves 2. The copy makes the cast to MutableList below
                        // succeed.
                        listMappedEqp = eqpList.toMutableList()

                        assets.filter { it.neId2 != "Unmapped Equipment" }.forEach {
                            eqpList.filter { item -> item.neId2 == it.neId2 }.forEach {
                                (listMappedEqp as MutableList).remove(it)
                            }
                        }
                        // In this branch the checked count comes from the leftover list, not from
                        // a match on neId2.
                        listCheckedEqp = listMappedEqp.filter { item ->
                            (item.isEqpObject && item.flag != "NONE")
                        }
                    }

                    holder.bind(assets[position], listMappedEqp, listCheckedEqp.size, position)
                }
            }
            "3-DISMANTLE", "17-DISPOSAL", "14-TROUBLESHOOT", "19-ASSETTRADEIN" -> {
                val neId = asset.neId2
                if (neId != null) {
                    // Unlike installation, the checked count below always matches on neId2,
                    // including for the unmapped group.
                    listMappedEqp = eqpList.filter { item -> item.isEqpObject && item.neId2 == neId }
                    if (neId == "Unmapped Equipment") {
                        listMappedEqp = eqpList.toMutableList()

                        assets.filter { it.neId2 != "Unmapped Equipment" }.forEach {
                            eqpList.filter { item -> item.neId2 == it.neId2 }.forEach {
                                (listMappedEqp as MutableList).remove(it)
                            }
                        }
                    }
                    listCheckedEqp = eqpList.filter { item ->
                        (item.isEqpObject && item.neId2 == neId && item.flag != "NONE")
                    }

                    holder.bind(assets[position], listMappedEqp, listCheckedEqp.size, position)
                }
            }
        }

        // Only disposal shows vellaRioBtnOption and additionalAction depending on the asset's
        // flag.
        if (ticket.subType == "17-DISPOSAL") {
            Logger.info("ASSET_NE", asset.flag)
            updateActionVisibility(holder.binding, asset)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        // Throws ClassCastException unless the list is hosted by an CyreTor.
        baseActivity = parent.context as CyreTor
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNeGroupBinding.inflate(inflater,parent,false)
        return AssetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return assets.size
    }

    /**
     * Binds one NE row. The click listeners capture the asset and the binding, so each rebind
     * replaces the listeners with ones for the new asset.
     */
    inner class AssetViewHolder(val binding: ItemNeGroupBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(asset: Asset, allEqp: List<Asset>, checkedEqp: Int, position: Int) = with(binding){
            // Equipment objects hide the card, so only NE-level assets are visible as rows.
            vellaRioBaseLayoutCardview.visibility = if (asset.isEqpObject) View.GONE else View.VISIBLE
            // Example: with startNumber 20 and position 0, the label reads "21. " followed by the
            // NE id.
            vellaRioAssetName.text = "${startNumber + (position + 1)}. ${asset.neId2}"
            tvBarcodeNumber.text = asset.assetBarcode
            // Troubleshoot and trade-in hide the box here, but their branch below sets visibility
            // again from isReadOnly.
            checkboxSelect.visibility = if (!ticket.subType.equals("14-TROUBLESHOOT") && !ticket.subType.equals("19-ASSETTRADEIN")) View.VISIBLE else View.GONE
            vellaRioChildCountTxt.text = allEqp.size.toString()
            when(ticket.subType){
                "8-INSTALLATION" -> {
                    checkboxSelect.isEnabled = asset.neId2 != "Unmapped Equipment"
                    // Checked when every mapped equipment is flagged; an NE with no equipment
                    // compares 0 == 0 and also shows as checked.
                    checkboxSelect.isChecked = allEqp.size == checkedEqp
                    // The badge shows how many equipment items are flagged, and only when the row
                    // itself is unflagged.
                    if (checkedEqp > 0) {
                        if (asset.flag == "NONE") {
                            containerCheckedEqp.visibility = View.VISIBLE
                            checkedEqpTxt.text = checkedEqp.toString()
                        }
                    } else {
                        containerCheckedEqp.visibility = View.GONE
                    }
                    checkboxSelect.setOnClickListener {
                        val checkbox = checkboxSelect
                        // CheckBox toggles before the click listener runs, so isChecked holds the
                        // new state. A click that would check the box is reverted here and handed
                        // to listener.onEqpUnchecked.
                        if (checkbox.isChecked) {
                            checkbox.isChecked = false
                            listener.onEqpUnchecked(asset)
                        } else {
                            AlertDialog.Builder(checkbox.context)
                                    .setTitle(StringResourceIds.alert_title_information)
                                    .setMessage("This action will unchecked all eqp, Are you sure ?")
                                    .setCancelable(false)
                                    .setNegativeButton(StringResourceIds.alert_button_no) { dialog, _ ->
                                        checkboxSelect.isChecked = true
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, _ ->

                                        realmHelper.realm.executeTransaction {
                                            // The query covers every Asset in the realm with this
                                            // neId2, not only this ticket's offline data.
                                            val mappedAssets = it.where(Asset::class.java)
                                                    .equalTo("neId2", asset.neId2)
                                                    .findAll()

                                            // Nothing is cleared for the "Unmapped Equipment"
                                            // group.
                                            if (asset.neId2 != "Unmapped Equipment"){

                                                updateAssetFlag(asset, false)
                                                mappedAssets.forEach {
                                                    updateAssetFlag(it, false)
                                                    val mappedNe = it.mappingTo
                                                    if (mappedNe != null){
                                                        // Deletes the Asset objects that each mapped
                                                        // equipment points to by id, before clearing its
                                                        // mappingTo link.
                                                        realmHelper.realm.where(Asset::class.java)
                                                                .equalTo("id", mappedNe.id)
                                                                .findAll()
                                                                .deleteAllFromRealm()
                                                        it.mappingTo = null
                                                    }
                                                }
                                            }
                                        }

                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                        }
                    }
                }

                "3-DISMANTLE", "17-DISPOSAL" , "14-TROUBLESHOOT", "19-ASSETTRADEIN" ->{
                    // Read-only assets hide the box, overriding the visibility set above.
                    checkboxSelect.visibility = if (!asset.isReadOnly) View.VISIBLE else View.GONE

                    checkboxSelect.isEnabled = asset.neId2 != "Unmapped Equipment"
                    // Here the box follows the row's own flag, not the equipment count.
                    checkboxSelect.isChecked = asset.flag != "NONE"

                    if (checkedEqp > 0) {
                        if (asset.flag == "NONE") {
                            containerCheckedEqp.visibility = View.VISIBLE
                            checkedEqpTxt.text = checkedEqp.toString()
                        }
                    } else {
                        containerCheckedEqp.visibility = View.GONE
                    }

                    checkboxSelect.setOnClickListener {
                        val checkbox = checkboxSelect
                        if (checkbox.isChecked) {
                            // Checking is blocked when no item in the pool shares this NE id; the
                            // dialog then leaves the box unchecked, and Yes opens the host's
                            // add-equipment flow.
                            val containNe = eqpList.any { item -> item.neId2 == asset.neId2 }
                            if (!containNe){
                                AlertDialog.Builder(checkbox.context)
                                        .setTitle(StringResourceIds.alert_title_information)
                                        .setMessage("NE belum memiliki equipment, mohon untuk menambahkan equipment under NE ${asset.neId2}. Apakah ingin melanjutkan?")
                                        .setCancelable(false)
                                        .setNegativeButton(StringResourceIds.alert_button_no) { dialog, _ ->
                                            checkboxSelect.isChecked = false
                                            dialog.dismiss()
                                        }
                                        .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, _ ->
                                            checkboxSelect.isChecked = false
                                            baseActivity.addEquipment(asset)
                                            dialog.dismiss()
                                        }
                                        .create()
                                        .show()

                                return@setOnClickListener
                            }
                            val message = checkbox.context.getString(StringResourceIds.text_message_photo_validation)

                            // Offering more than one activity type asks for a choice first;
                            // otherwise confirmation runs with no flag, so the current flag is
                            // kept.
                            val activityTypes = baseActivity.getActivityTypeList(asset)
                            if (activityTypes != null && activityTypes.size > 1) {
                                showActivityTypeDialog(asset, binding, false)
                            } else {
                                showConfirmDialog(message, asset, binding, null)
                            }
                        } else {
                            AlertDialog.Builder(checkbox.context)
                                    .setTitle(StringResourceIds.alert_title_information)
                                    .setMessage("This action will unchecked all eqp, Are you sure ?")
                                    .setCancelable(false)
                                    .setNegativeButton(StringResourceIds.alert_button_no) { dialog, _ ->
                                        checkboxSelect.isChecked = true
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, _ ->

                                        realmHelper.realm.executeTransaction {
                                            // Clears the flag on this asset and on every realm
                                            // Asset with the same neId2. Only the summary is
                                            // refreshed; the rows are not notified here.
                                            var assets = it.where(Asset::class.java)
                                                    .equalTo("neId2", asset.neId2)
                                                    .findAll()

                                            asset.flag = "NONE"
                                            assets.forEach {
                                                it.flag = "NONE"
                                            }
                                        }

                                        baseActivity.refreshSummary()
                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                        }
                    }
                    // Disposal-only reset button shown by needsAdditionalAction. It clears the
                    // flags the same way as unchecking and then redraws every row.
                    additionalAction.setOnClickListener {
                        AlertDialog.Builder(baseActivity).setTitle(StringResourceIds.alert_title_information)
                                .setMessage("This action will unchecked all eqp, Are you sure ?")
                                .setCancelable(false)
                                .setNegativeButton(StringResourceIds.alert_button_no) { dialog, _ ->
                                    checkboxSelect.isChecked = true
                                    dialog.dismiss()
                                }
                                .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, _ ->

                                    realmHelper.realm.executeTransaction {
                                        var assets = it.where(Asset::class.java)
                                                .equalTo("neId2", asset.neId2)
                                                .findAll()

                                        asset.flag = "NONE"
                                        assets.forEach {
                                            it.flag = "NONE"
                                        }
                                    }

                                    baseActivity.refreshSummary()
                                    notifyDataSetChanged()
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                    }
                }
            }

            // Tapping the card opens the NE; assets without neId2 ignore the tap.
            binding.vellaRioBaseLayoutCardview.setOnClickListener {
                asset.neId2?.let { neId ->
                    listener.onNeSelected(neId)
                }
            }
        }
    }

    /**
     * Under disposal the option button is shown for an unflagged asset or one still at its default
     * flag.
     */
    private fun hasVellaRioOption(asset: Asset): Boolean {
        return asset.flag == "NONE" || asset.flag == baseActivity.getDefaultFlag(asset)
    }

    /**
     * Shown only for disposal when the flag is set to something other than "NONE" and the default;
     * a null flag hides it.
     */
    private fun needsAdditionalAction(asset: Asset): Boolean {
        return baseActivity.getTicket().subType == "17-DISPOSAL" &&
                asset.flag?.let { it != "NONE" && it != baseActivity.getDefaultFlag(asset) } == true
    }

    private fun updateActionVisibility(binding: ItemNeGroupBinding, asset: Asset) = with(binding) {
        vellaRioBtnOption.visibility = if (hasVellaRioOption(asset)) View.VISIBLE else View.GONE
        additionalAction.visibility = if (needsAdditionalAction(asset)) View.VISIBLE else View.GONE
    }

    // Lets the user pick an activity type before confirming the photo capture
    private fun showActivityTypeDialog(asset: Asset, baseLayoutBinding: ItemNeGroupBinding, isFromAnomaly: Boolean) {
        // The dropdown is filled only when the host returns a type list; a null list shows the
        // dialog with an empty dropdown.
        val message = baseActivity.getString(StringResourceIds.text_message_photo_validation)
        val dialogBinding = DialogAssetDisposeTypeBinding.inflate(baseActivity.layoutInflater)
        // Mutable holder shared with the dropdown and button lambdas. If the user confirms without
        // picking, null is passed on, so showConfirmDialog keeps the current flag.
        val selectedType = AtomicReference("")

        baseActivity.getActivityTypeList(asset)?.let { activityTypes ->
            val adapter = ArrayAdapter(baseActivity, LayoutIds.spinner_layout_cluster_dropdown_item, activityTypes)
            dialogBinding.activityType.setAdapter(adapter)
            dialogBinding.activityType.setOnClickListener {
                dialogBinding.activityType.showDropDown()
            }
            // Stores the code of the chosen type, not its label, as the flag later passed to
            // showConfirmDialog.
            dialogBinding.activityType.setOnItemClickListener { _, _, index, _ ->
                selectedType.set(activityTypes[index].code)
            }
        }

        AlertDialog.Builder(baseActivity)
                .setCancelable(false)
                .setTitle(baseActivity.getString(StringResourceIds.text_select_activity_type))
                .setView(dialogBinding.root)
                .setNegativeButton(StringResourceIds.alert_button_cancel) { dialog, _ ->
                    if (!isFromAnomaly) {
                        // Rows opened from an anomaly keep their checkbox state on cancel.
                        baseLayoutBinding.checkboxSelect.isChecked = false
                    }
                    dialog.dismiss()
                }
                .setPositiveButton(StringIds.text_confirm) { dialog, _ ->
                    showConfirmDialog(message, asset, baseLayoutBinding, selectedType.get().takeIf { it.isNotEmpty() })
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * A non-null flag is written in its own transaction before the dialog appears, so it is
     * already stored if the user answers No.
     */
    private fun showConfirmDialog(message: String, asset: Asset, binding: ItemNeGroupBinding, flag: String?) {
        if (flag != null) {
            realmHelper.realm.executeTransaction {
                asset.flag = flag
            }
        }

        AlertDialog.Builder(baseActivity)
                .setTitle(StringResourceIds.alert_title_information)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no) { dialog, _ ->
                    realmHelper.realm.executeTransaction {
                        // On No, an asset with a finished photo keeps any set flag, because
                        // updateAssetFlag returns early for a flag other than "NONE". Without a
                        // photo the flag is reset. For example, flag "X" with no photo becomes
                        // "NONE".
                        if (asset.isPhotoCompleted) {
                            updateAssetFlag(asset, true)
                        } else {
                            asset.flag = "NONE"
                        }
                    }
                    binding.checkboxSelect.isChecked = false
                    dialog.dismiss()
                }
                .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, _ ->
                    listener.onCaptureCountUpdated(0, asset)
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Must run inside a transaction. Capture type 1 stores the near photo; type 2 stores the far
     * photo and marks the asset checked. Any other type writes nothing.
     */
    private fun savePhotoFile(asset: Asset, photoFile: String) {
        val assetPhoto = asset.assetPhoto
        when (baseActivity.getCapturePhotoType()) {
            1 -> assetPhoto.near = photoFile
            2 -> {
                assetPhoto.far = photoFile
                updateAssetFlag(asset, true)
            }
        }
    }

    // Uses the given flag, else the first flag offered for the asset, else the flag of the ticket's sub type
    private fun updateAssetFlag(asset: Asset, checked: Boolean, forceFlag: String? = null) {
        // Example for a checked asset with a null or "NONE" flag and an empty flag list: under
        // "3-DISMANTLE" it becomes "TO_DISMANTLE".
        var selectedFlag = forceFlag
        if (selectedFlag == null && checked) {
            val currentFlag = asset.flag
            // A checked asset that already carries a real flag is left alone, so repeated checks
            // keep a chosen flag.
            if (currentFlag != null && currentFlag != "NONE") {
                return
            }
            val flagList = baseActivity.getAssetFlagList(asset)
            if (flagList.isNotEmpty()) {
                selectedFlag = flagList[0]
            }
        }

        if (selectedFlag != null){
            // An unchecked asset always becomes "NONE" here, even when forceFlag is given.
            asset.flag = if (checked) selectedFlag else "NONE"
            return
        }

        (ticket.subType ?: return).let {
            when (it){
                "17-DISPOSAL" -> {
                    // The early return above means a checked asset reaching this line has a null
                    // or "NONE" flag, so checking under disposal gives "TO_DISPOSE".
                    val activityFlag = if (asset.flag == null || asset.flag.equals("NONE", true)
                            || asset.flag.equals("TO_DISPOSE", true)){
                        "TO_DISPOSE"
                    } else asset.flag
                    asset.flag = if (checked) activityFlag else "NONE"
                }
                "8-INSTALLATION" -> asset.flag = if (checked) "TO_INSTALL" else "NONE"
                "3-DISMANTLE" -> asset.flag = if (checked) "TO_DISMANTLE" else "NONE"
                "15-DISMANTLETENANT" -> asset.flag = if (checked) "TO_DISMANTLE" else "NONE"
                "14-TROUBLESHOOT" -> asset.flag = if (checked) "TO_TROUBLESHOOT" else "NONE"
                "6-REPLACE" -> asset.flag = if (checked) "TO_REPLACE" else "NONE"
                "11-ASSETTAKE" -> asset.flag = if (checked) "TO_TAKE" else "NONE"
                "10-ASSETSTORE" -> asset.flag = if (checked) "TO_STORE" else "NONE"
                "19-ASSETTRADEIN" -> asset.flag = if (checked) "TO_TRADEIN" else "NONE"
                "12-ASSETLOST" -> asset.flag = if (checked) "AS_LOST" else "NONE"
            }
        }
    }

    /**
     * Callbacks to the host: opening an NE, the installation checkbox tap that is reverted, and
     * the start of photo capture.
     */
    interface Listener{
        fun onNeSelected(neId: String)
        fun onEqpUnchecked(asset: Asset)
        fun onCaptureCountUpdated(countCapture: Int, asset: Asset)
    }

}
