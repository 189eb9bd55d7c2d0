/*
 * Builds the group-picking dialogs for a ticket's physical check and fetches candidate groups from
 * the server to add to them. showPhysicalGroupDialog and showNePhysicalGroupDialog open a
 * searchable list seeded from a GroupDataSource. Tapping the new-group row calls fetchEatpGroups
 * or fetchNeGroups, whose response handlers push the decoded groups into that same dialog's
 * RecyclerView adapter, either directly or through a second picker. A picked group is flagged
 * justCreated when it was not in the starting list, then handed to the caller's
 * OnItemSelectedListener, while the barcode rows pass typed text to the VellaRio host's
 * fetchAssetDetail.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.EATPGroup
import id.mit.ineom.m.android.model.NEGroup
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient
import api.json.ResponseParser
import app.res3.StringIds
import app.ui.binding2.BarcodeSearchAlertBinding
import app.ui.binding2.LayoutSimpleSearchableItemListDialogBinding
import app.ui.binding2.PhysicalGroupSelectionDialogBinding
import app.ui.binding2.PhysicalGroupSelectionDialogBinding2
import app.ui.binding2.SearchAssetByBarcodeBinding
import app.ui4.SearchableListAdapter
import io.realm.Realm

/**
 * Every dialog built here is parented on context, and the barcode and group-list flows cast it to
 * VellaRio, so those flows need a VellaRio context.
 */
class GroupSelectDialog(
    val context: Context,
    private var realm: Realm?,
    private val ticket: Ticket
) {

    /**
     * Shared decoder for the "result" arrays in both fetch handlers, built once per instance from
     * GsonProvider's default configuration.
     */
    val gson: Gson = GsonProvider.createDefaultGson().create()

    /**
     * After construction realm is non-null: a null argument is replaced by the realm that
     * RealmHelper opens for the same context.
     */
    init {
        if (realm == null) {
            realm = RealmHelper(context).realm
        }
    }

    /**
     * Requests groups for the ticket, and for the part when physical is given, and adds them to
     * the adapter of binding's RecyclerView. That binding must come from showPhysicalGroupDialog,
     * which installs a SearchableListAdapter there. Editable VellaRio hosts use the EATP list
     * endpoint and read EATPGroup; other hosts use the NE-id endpoint and read NEGroup.
     */
    private fun fetchEatpGroups(physical: Physical?, binding: PhysicalGroupSelectionDialogBinding) {
        // Computed once per call, so the URL, the extra parameter, the decoded type and the picker
        // style below all follow the same choice for one response.
        val isEditable = context is VellaRio && context.isEditable2()

        ApiClient.buildCommonParams(context).apply {
            put("ticket_id", ticket.id)
            Log.e("ticket_id", ticket.id.toString())
            // Without a physical item no part_id is sent, and mode ALL is sent instead.
            if (physical != null) {
                put("part_id", physical.partId)
                Log.e("part_id", physical.partId.toString())
            } else {
                put("mode", "ALL")
            }

            // eatplist_id is added only on the editable branch, taken from the VellaRio host's
            // selection index.
            val url = if (isEditable) {
                put("eatplist_id", (context as VellaRio).getSelectionIndex())
                "eatp_get_list_item.json"
            } else {
                "asset_generate_neid.json"
            }

            ApiClient.getRequest(
                url,
                this,
                object : LoadingResponseHandler(null) {

                    // onStart and onFinish swap the new-group row and the loading indicator, so
                    // the row can't be tapped again while a request is in flight.
                    override fun onFinish() {
                        super.onFinish()
                        binding.newGroupContainer.isVisible = true
                        binding.loadingContainer.isGone = true
                    }

                    override fun onStart() {
                        super.onStart()
                        binding.newGroupContainer.isGone = true
                        binding.loadingContainer.isVisible = true
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        // A null body gives a null string, which still goes to ResponseParser; a
                        // null parse result skips everything below.
                        val responseString = responseBody?.let { String(it) }
                        val json = ResponseParser.parseResponseWithHandler(context, responseString)
                        json?.let { json ->
                            val result = json.getJSONArray("result")
                            // This branch has to match the endpoint chosen above: a list from the
                            // EATP endpoint is read as EATPGroup, the other as NEGroup.
                            val groups = if (isEditable) {
                                gson.fromJson<List<EATPGroup>>(
                                    result.toString(),
                                    object : TypeToken<List<EATPGroup>>() {}.type
                                )
                            } else {
                                gson.fromJson<List<NEGroup>>(
                                    result.toString(),
                                    object : TypeToken<List<NEGroup>>() {}.type
                                )
                            }

                            // Several matches: let the user pick the group to add
                            if (groups.size > 1) {
                                // Editable hosts get a searchable picker with its own debounced
                                // filter; other hosts get a plain item list whose rows show the
                                // id, a newline, then the name.
                                if (isEditable) {
                                    // The handler is created per picker, so clearing its queue in
                                    // onTextChanged drops only this picker's pending filter runs.
                                    val handler = Handler()
                                    val dialogBinding = LayoutSimpleSearchableItemListDialogBinding.inflate(LayoutInflater.from(context))

                                    val adapter = SearchableListAdapter(groups as List<EATPGroup>)

                                    val dialog = AlertDialog.Builder(context)
                                        .setTitle(StringResourceIds.activity_physical_check_select_generated_group)
                                        .setView(dialogBinding.root)
                                        .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .create()

                                    dialogBinding.list.layoutManager = LinearLayoutManager(context)
                                    dialogBinding.list.adapter = adapter

                                    // A tap adds the picked group to the parent dialog's list, not
                                    // to this picker's list, and then closes the picker.
                                    adapter.setOnItemClickListener { group ->
                                        addGroupToAdapter(binding, group as NEGroup)
                                        dialog.dismiss()
                                    }

                                    dialogBinding.searchInput.addTextChangedListener(object : TextWatcher {
                                        override fun afterTextChanged(s: Editable) {}

                                        override fun beforeTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            count: Int,
                                            after: Int
                                        ) {

                                        }

                                        override fun onTextChanged(
                                            s: CharSequence,
                                            start: Int,
                                            before: Int,
                                            count: Int
                                        ) {
                                            // Debounce filtering while the user is typing
                                            handler.removeCallbacksAndMessages(null)
                                            handler.postDelayed({
                                                adapter.filter.filter(s)
                                            }, 200)
                                        }
                                    })

                                    dialog.show()
                                } else {
                                    // Tapping a row adds groups[which] to the parent list; an
                                    // AlertDialog item list closes itself after the tap.
                                    AlertDialog.Builder(context)
                                        .setTitle(StringResourceIds.activity_physical_check_select_generated_group)
                                        .setItems(groups.map {
                                            "${(it as NEGroup).id}\n${it.name}"
                                        }.toTypedArray()) { dialog, which ->
                                            addGroupToAdapter(binding, groups[which])
                                        }
                                        .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }
                            } else if (groups.size == 1) {
                                // A single match is added without asking the user.
                                addGroupToAdapter(binding, groups[0])
                            } else {
                                // An empty result adds nothing; calling onFinish here runs the
                                // same restore that shows the new-group row and hides the loading
                                // indicator.
                                onFinish()
                            }
                        }
                    }

                    // Casts target's RecyclerView adapter to SearchableListAdapter of NEGroup, so
                    // it needs that adapter still set there; any other adapter makes the cast
                    // throw ClassCastException.
                    private fun addGroupToAdapter(
                        target: PhysicalGroupSelectionDialogBinding,
                        group: NEGroup
                    ) {
                        (target.recyclerView.adapter as SearchableListAdapter<NEGroup>).addItem(group)
                    }
                }
            )
        }
    }

    /**
     * Asks for an asset barcode. Search passes the typed text, even when empty, to the VellaRio
     * host's fetchAssetDetail. The barcode image closes this dialog and opens the host's default
     * physical form with no item.
     */
    private fun showSearchAssetDialog() {

        val binding = SearchAssetByBarcodeBinding.inflate(LayoutInflater.from(context))
        val view = binding.root

        val dialog = AlertDialog.Builder(context)
            .setTitle(StringResourceIds.text_search_asset)
            .setView(view)
            .setCancelable(true)
            .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(StringResourceIds.text_action_search) { dialog, _ ->
                val barcode = binding.edittextBarcode.text.toString()
                (context as VellaRio).fetchAssetDetail(barcode)
            }
            .show()

        // The listener is set after show, and dismiss acts on the dialog that the builder's show
        // returned, which is this same prompt.
        binding.imageBarcode.setOnClickListener {
            (context as VellaRio).showPhysicalFormDefault(null)
            dialog.dismiss()
        }
    }


    /**
     * Same barcode prompt as showSearchAssetDialog, but it also closes dlg, the group dialog
     * underneath, on Search and on the barcode image; Cancel closes only this prompt and leaves
     * dlg open.
     */
    private fun showSearchNeDialog(dlg: AlertDialog) {

        val binding = BarcodeSearchAlertBinding.inflate(LayoutInflater.from(context))
        val view = binding.root

        val dialog = AlertDialog.Builder(context)
            .setTitle(StringResourceIds.activity_physical_check_search_ne)
            .setView(view)
            .setCancelable(true)
            .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(StringResourceIds.text_action_search) { dialog, _ ->
                val barcode = binding.barcodeEditText.text.toString()
                (context as VellaRio).fetchAssetDetail(barcode)
                dlg.dismiss()
            }
            .show()

        binding.barcodeImage.setOnClickListener {
            (context as VellaRio).showPhysicalFormDefault(null)
            dialog.dismiss()
            dlg.dismiss()
        }
    }

    /**
     * Non-editable counterpart of fetchEatpGroups for the second selection layout. It always calls
     * asset_generate_neid.json and reads NEGroup, adding results to the adapter that
     * showNePhysicalGroupDialog installed.
     */
    private fun fetchNeGroups(physical: Physical?, binding: PhysicalGroupSelectionDialogBinding2) {
        ApiClient.buildCommonParams(context).apply {
            put("ticket_id", ticket.id)
            Log.e("ticket_id", ticket.id.toString())
            if (physical != null) {
                put("part_id", physical.partId)
                Log.e("part_id", physical.partId.toString())
            } else {
                put("mode", "ALL")
            }
            ApiClient.getRequest(
                "asset_generate_neid.json",
                this,
                object : LoadingResponseHandler(null) {

                    // Shows the loading container while the request runs and restores
                    // containerNewGroup afterwards.
                    override fun onFinish() {
                        super.onFinish()
                        binding.containerNewGroup.isVisible = true
                        binding.containerLoading.isGone = true
                    }

                    override fun onStart() {
                        super.onStart()
                        binding.containerNewGroup.isGone = true
                        binding.containerLoading.isVisible = true
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        val responseString = responseBody?.let { String(it) }
                        val json = ResponseParser.parseResponseWithHandler(context, responseString)
                        json?.let { json ->
                            val result = json.getJSONArray("result")
                            val groups =
                                gson.fromJson<List<NEGroup>>(
                                    result.toString(),
                                    object : TypeToken<List<NEGroup>>() {}.type
                                )
                            // More than one group opens a picker of id and name rows, exactly one
                            // is added directly, and none adds nothing.
                            if (groups.size > 1) {
                                AlertDialog.Builder(context)
                                    .setTitle(StringResourceIds.activity_physical_check_select_generated_group)
                                    .setItems(groups.map { "${it.id}\n${it.name}" }.toTypedArray()) { dialog, which ->
                                        addGroupToAdapter(binding, groups[which])
                                    }
                                    .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            } else if (groups.size == 1) {
                                addGroupToAdapter(binding, groups[0])
                            } else {
                                // With no groups the new-group row is restored at once through
                                // onFinish.
                                onFinish()
                            }
                        }
                    }

                    // Needs the SearchableListAdapter of NEGroup that showNePhysicalGroupDialog
                    // set on this RecyclerView, or the cast throws.
                    private fun addGroupToAdapter(
                        target: PhysicalGroupSelectionDialogBinding2,
                        group: NEGroup
                    ) {
                        (target.recyclerView.adapter as SearchableListAdapter<NEGroup>).addItem(group)
                    }
                }
            )
        }
    }

    /**
     * Lists every group in dataSource.neGroups in a searchable dialog, without fetching anything.
     * A tap passes the group to selectionListener and closes the dialog; with a null listener the
     * tap only closes it.
     */
    fun showGroupSelectDialog(
        dataSource: GroupDataSource,
        selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>?
    ) {
        val groups = dataSource.neGroups

        // Handler() binds to the current thread's Looper, so this must be called on a thread that
        // has one, normally the main thread.
        val handler = Handler()

        val dialogBinding = LayoutSimpleSearchableItemListDialogBinding.inflate(
            LayoutInflater.from(context)
        )

        val adapter = SearchableListAdapter(groups)

        val dialog = AlertDialog.Builder(context)
            .setTitle(StringResourceIds.activity_physical_check_select_generated_group)
            .setView(dialogBinding.root)
            .setNegativeButton(StringIds.text_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialogBinding.list.layoutManager = LinearLayoutManager(context)
        dialogBinding.list.adapter = adapter

        adapter.setOnItemClickListener { group ->
            selectionListener?.onItemSelected(group as NEGroup)
            // Dismiss comes after the callback, so the listener runs while the dialog is still
            // showing.
            dialog.dismiss()
        }

        dialogBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Debounce filtering while the user is typing
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    adapter.filter.filter(s)
                }, 200)
            }
        })

        dialog.show()
    }

    /**
     * Main group picker: it lists existing groups unless isCreationMode, lets the user fetch more
     * through the new-group row, or switch to barcode search. The chosen group reaches
     * selectionListener with justCreated set.
     */
    fun showPhysicalGroupDialog(
        physical: Physical?,
        dataSource: GroupDataSource,
        isCreationMode: Boolean,
        selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>?
    ) {

        val handler = Handler()

        // siteTypeCode is only logged in this method.
        var ticketSiteType = ticket.siteTypeCode
        Log.d("ASSET_GROUP", "Ticket siteTypeCode: $ticketSiteType")
        // isSearchOnly picks which list of the data source seeds the dialog.
        val sourceGroups = if (dataSource.isSearchOnly) {
            dataSource.neGroupItems
        } else {
            dataSource.neGroupsFromNe
        }

        // Creation mode starts empty, so only groups fetched through the new-group row can be
        // picked.
        val initialGroups = if (isCreationMode) emptyList() else sourceGroups

        // The !! throws NullPointerException when the chosen source list is null outside creation
        // mode. toList builds a new list, so the adapter is not handed the initialGroups object
        // that the justCreated check reads.
        val groups = initialGroups!!.toList()

        val adapter = SearchableListAdapter(groups)

        val binding = PhysicalGroupSelectionDialogBinding.inflate(
            LayoutInflater.from(context)
        )

        // The new-group row is visible from the start; fetchEatpGroups hides it only while a
        // request runs.
        binding.newGroupContainer.visibility = View.VISIBLE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GroupSelectDialog.context)
            this.adapter = adapter
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Debounce filtering while the user is typing
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    adapter.filter.filter(s)
                }, 200)
            }
        })

        // For editable VellaRio hosts, rows show only the group name through a custom binder;
        // otherwise the adapter's own binding is used.
        if (context is VellaRio && context.isEditable2()) {
            adapter.setBinder { holder, item ->
                holder.binding.itemText.text = item.name
            }
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(
                if (isCreationMode) {
                    StringResourceIds.activity_physical_check_select_group_new
                } else {
                    StringResourceIds.activity_physical_check_select_group
                }
            )
            .setCancelable(false)
            .setView(binding.root)
            .setNegativeButton(StringIds.text_cancel) { _, _ ->
            }
            .create()

        // Cancel is rewired once the dialog is shown, because getButton has no button to return
        // before then. With setCancelable(false), this button, picking a group and the barcode row
        // are the only ways to close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                dialog.cancel()
            }
        }

        // Dismissing first means the listener runs after the dialog is closed. contains uses
        // NEGroup's equals. Example: opened with A and B, the user fetches C; picking C sets
        // justCreated true and picking A sets it false, while in creation mode every pick is true.
        adapter.setOnItemClickListener { item ->
            dialog.dismiss()
            item as NEGroup
            // A group is new when it was not part of the list the dialog started with
            item.justCreated = isCreationMode || !initialGroups.contains(item)
            selectionListener?.onItemSelected(item)
        }

        // Fetched groups land in this dialog's own adapter, so they can be picked here.
        binding.newGroupContainer.setOnClickListener {
            fetchEatpGroups(physical, binding)

        }

        dialog.show()
        // Switching to barcode search closes the group dialog first, so no group reaches
        // selectionListener on that path.
        binding.childSerialScanContainer.setOnClickListener {
            dialog.dismiss()
            showSearchAssetDialog()
        }
    }

    /**
     * NE variant of showPhysicalGroupDialog. It always seeds from neGroupsFromNe and fetches
     * through fetchNeGroups, and it keeps the group dialog open under the barcode prompt until a
     * search or the barcode image closes it.
     */
    fun showNePhysicalGroupDialog(
        physical: Physical?,
        dataSource: GroupDataSource,
        isCreationMode: Boolean,
        selectionListener: SearchableListDialog.OnItemSelectedListener<NEGroup>?
    ) {
        val handler = Handler()

        val initialGroups = if (isCreationMode) {
            emptyList()
        } else {
            dataSource.neGroupsFromNe
        }

        // The !! throws when neGroupsFromNe is null outside creation mode; toList again gives the
        // adapter a separate list from initialGroups.
        val groups = initialGroups!!.toList()

        val adapter = SearchableListAdapter(groups)

        val binding = PhysicalGroupSelectionDialogBinding2.inflate(
            LayoutInflater.from(context)
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GroupSelectDialog.context)
            this.adapter = adapter
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Debounce filtering while the user is typing
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    adapter.filter.filter(s)
                }, 200)
            }
        })

        val dialog = AlertDialog.Builder(context)
            .setTitle(
                if (isCreationMode) {
                    StringResourceIds.activity_physical_check_select_group_new
                } else {
                    StringResourceIds.activity_physical_check_select_group
                }
            )
            .setCancelable(false)
            .setView(binding.root)
            .setNegativeButton(StringIds.text_cancel) { _, _ ->
            }
            .create()

        // Same Cancel rewiring as in showPhysicalGroupDialog, since the button exists only once
        // the dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                dialog.cancel()
            }
        }

        // Same dismiss-then-notify order as showPhysicalGroupDialog.
        adapter.setOnItemClickListener { item ->
            dialog.dismiss()
            item as NEGroup
            // A group is new when it was not part of the list the dialog started with
            item.justCreated = isCreationMode || !initialGroups.contains(item)
            selectionListener?.onItemSelected(item)
        }

        // Fetched groups are added to this dialog's adapter through the matching layout binding.
        binding.containerNewGroup.setOnClickListener {
            fetchNeGroups(physical, binding)

        }
        // The group dialog is passed on so that the barcode prompt can close it after a search.
        binding.childSerialScan.setOnClickListener {
            showSearchNeDialog(dialog)
        }
        dialog.show()
    }

    companion object

}
