/*
 * Shows assets grouped by physical group in an expandable list, filters them by typed or scanned
 * text, and lets the user add assets through a search dialog or a pending-item list. Arguments are
 * copied into the view model in onCreate. onViewCreated builds the toolbar, list and buttons, then
 * calls reloadAssets, which restarts one coroutine that mirrors the view model's group and
 * search-result flows into the views. Every add goes addAsset, then the view model's add and
 * validation, then onAssetAddedSuccess, which notifies the selection listener, reloads and reports
 * back to the caller. Before the new-addition activity opens, a server check must allow it.
 */
package app.assetsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.WelvoLixUtil
import app.maintenance.ResultUiHandler
import app.maintenance.launchJob
import com.google.zxing.integration.android.IntentIntegrator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import cz.msebera.android.httpclient.Header
import app.base2.LegacyBaseActivity
import id.mit.ineom.m.android.OperationalSupportRequestV2
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.android.obj.ResponseHandler
import id.mit.ineom.mobile.android.util.TextCaseUtil
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import id.mit.ineom.m.android.util.amola.BeldeTraCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.events.AssetActivitySimpleValue
import app.events.Result
import api.json.ApiClient
import api.json.parseJsonObject
import app.form3.FormFields
import app.ui4.AssetDataSource
import app.ui4.AssetGroupAdapter
import app.ui.binding2.CyreTorListWithToolbarBinding
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorMessage
import app.dialog.showInManagerDefaults
import app.bottomsheet.FullPageDialogFragment
import cyretor.CyreTorController
import cyretor.PendingPartRequestFragment

class AssetSearchFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Receives the bottom primary and secondary button clicks; while null, those buttons do
     * nothing.
     */
    private var listener: ActionListener? = null
    /**
     * Stored so the adapter created later in onViewCreated receives it, and notified after every
     * successful add in onAssetAddedSuccess.
     */
    private var assetSelectedListener: AssetGroupAdapter.CyreTorListener? = null
    /**
     * Set only through setFormQuery. When null, openPendingItemList stops with a toast,
     * launchNewAdditionActivity adds no query extras, and validateForm sends null ticket and form
     * values.
     */
    private var formQuery: FormFields? = null

    /**
     * Invoked by both the toolbar navigation icon and the home menu item.
     */
    private var onBackPressedCallback: (() -> Unit)? = null

    /**
     * Cancelled before each reload so that repeated reloads leave only one set of collectors
     * running.
     */
    private var collectJob: Job? = null

    /**
     * Non-null only between onCreateView and onDestroyView; collectors and public setters check it
     * before touching views.
     */
    private var binding: CyreTorListWithToolbarBinding? = null
    /**
     * The unwrapped group adapter; the RecyclerView holds the expandable wrapper created around
     * it.
     */
    private var adapter: AssetGroupAdapter? = null

    /**
     * Placeholder labels; onViewCreated replaces both with string resources.
     */
    private var confirmLabel = "Confirm"
    private var cancelLabel = "Cancel"
    /**
     * Stored so that calls made before the view exists still take effect when onViewCreated
     * applies them.
     */
    private var addButtonVisible = true
    private var addMenuVisible = true

    /**
     * Uses the fragment's scope, which stays active when the view is destroyed and recreated.
     * The scope is captured once and never replaced.
     */
    private val jobs: JobManager by lazy {
        // Jobs are keyed by name in launchJob, and each group gets its own key in
        // onAssetLoaderRequested.
        JobManagerImpl(lifecycleScope)
    }

    /**
     * The view model is created through getViewModelFactory.
     */
    private val viewModel: LinearAssetSearchViewModel by viewModels { getViewModelFactory() }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being constructed.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultData = result.data
                    // Only RESULT_OK with the submission extra set to true resets the open search
                    // dialog. Missing data or a missing extra leaves it unchanged, and so does a
                    // null activeSearchDialog.
                    if (resultData?.getBooleanExtra("extra_submission_result", false) == true) {
                        activeSearchDialog?.reset()
                    }
                }
            }

    /**
     * Set in showAssetSearchDialog and cleared by that dialog's ready callback.
     */
    private var activeSearchDialog: CyreTorController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go into the view model before clearAll runs.
        readArguments()
        viewModel.clearAll()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container, so
        // the fragment manager adds the root itself.
        val tl = CyreTorListWithToolbarBinding.inflate(layoutInflater)
        binding = tl
        val view = tl.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {

            toolbar.apply {
                title = requireContext().getString(R.string.text_asset_list)
                inflateMenu(R.menu.res_mgmt_asset_search_list)

                val menu = this.menu

                // The barcode-request item is hidden here. It is the only route to
                // showRequestOptions through onMenuItemClick.
                val searchWithBarcode = menu.findItem(R.id.action_request_etsa)
                searchWithBarcode?.isVisible = false

                fun isInstallationServiceCondition(activityName: String?): Boolean {
                    // The match is a case-insensitive substring test, and a null name counts as no
                    // match. For example, "Asset Movement - INSTALLATION (site)" matches.
                    return activityName?.contains("Asset Movement - Installation", true) ?: false
                }

                val activityData = viewModel.getActivityData()
                val activityName = activityData?.getActivityName()
                val installationService = isInstallationServiceCondition(activityName)

                // Installation activities hide the pending-item list entry.
                if (installationService) {
                    menu.findItem(R.id.action_list_pending_item)?.isVisible = false
                }

                // Reapplies the stored flag now that the menu is inflated. An earlier
                // setAddMenuVisible call could not find the menu item.
                setAddMenuVisible(addMenuVisible)

                val navigationIcon = this.navigationIcon
                navigationIcon?.let {
                    it.setTint(ContextCompat.getColor(this.context, R.color.white))
                }

                setNavigationOnClickListener { v ->
                    onNavigateUp(v)
                }

                // Routes every toolbar item to onMenuItemClick.
                setOnMenuItemClickListener(this@AssetSearchFragment)
            }


            // Both icons are hidden here. Their listeners start a barcode scan and open the search
            // dialog.
            searchBackIcon.visibility = View.GONE
            searchBackIcon.setOnClickListener { v -> onScanBarcodeClick(v) }
            addPartByBarcodeIcon.visibility = View.GONE
            addPartByBarcodeIcon.setOnClickListener { v -> onAddAssetClick(v) }

            itemList.apply {
                val listView = this

                val linearLayoutManager = LinearLayoutManager(listView.context)
                layoutManager = linearLayoutManager

                // Passing null gives no saved expansion state, so groups start collapsed after
                // recreation.
                val expMgr = RecyclerViewExpandableItemManager(null)
                val newAdapter = AssetGroupAdapter(expMgr)

                // May still be null here; setAssetSelectedListener also pushes later listeners to
                // the adapter.
                newAdapter.setSelectionListener(assetSelectedListener)

                // Expanding a group asks onAssetLoaderRequested to deliver its child data to the
                // receiver.
                newAdapter.setGroupClickListener { group, groupIndex, receiver ->
                    onAssetLoaderRequested(assetGroup = group, groupIndex = groupIndex, receiver = receiver)
                }

                newAdapter.setPreviewClickListener { assetDetail, listener ->
                    onAssetDetailsRequested(assetWithDetail = assetDetail, listener = listener)
                }

                newAdapter.setPhotoClickListener(requireContext()) { assetDetail, photoType ->
                    onAssetPhotoRequested(assetWithDetail = assetDetail, photoType = photoType)
                }


                // The RecyclerView gets the wrapper from the expandable manager.
                // attachRecyclerView runs after the adapter is set.
                val wrappedAdapter = expMgr.createWrappedAdapter(newAdapter)
                listView.adapter = wrappedAdapter
                expMgr.attachRecyclerView(listView)
                this@AssetSearchFragment.adapter = newAdapter

                val itemDecoration = DividerItemDecoration(listView.context, linearLayoutManager.orientation)
                listView.addItemDecoration(itemDecoration)
            }

            searchText.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The clear button shows only while the text is non-blank. For example, "
                        // " hides it and "A1" shows it.
                        btnClearSearch.visibility = if (s.isNullOrBlank()) {
                            View.GONE
                        }
                        else {
                            View.VISIBLE
                        }
                        // Typing waits longer before searching than clearing does
                        searchAssets(s?.toString(), if (s.isNullOrBlank()) 50L else 1500L)
                    }
                })

                // Clearing the text here fires the watcher above, so view creation also issues a
                // blank search with the 50 ms delay.
                setText("")
            }

            btnClearSearch.setOnClickListener { v ->
                onClearSearchClick(this@apply, v)
            }

            searchButton.setOnClickListener { v ->
                onSearchClick(this@apply, v)
            }

            searchProgress.visibility = View.GONE

            btnAdd.setOnClickListener {
                onPrimaryButtonClick(it)
            }


            // The negative button follows addButtonVisible and triggers the listener's secondary
            // action.
            actionButtonNegative.visibility = if (!addButtonVisible) {
                View.GONE
            }
            else {
                View.VISIBLE
            }

            actionButtonNegative.setOnClickListener { v ->
                onSecondaryButtonClick(v)
            }

            // These calls replace any labels a host set before the view existed.
            setConfirmLabel(getString(R.string.action_succeess))
            setCancelLabel(getString(R.string.alert_button_cancel))

            buttonTextPositive.text = confirmLabel
            buttonTextNegative.text = cancelLabel

            val context = root.context
            // Starts loading as soon as the view is ready; onResume later asks the view model to
            // refresh.
            reloadAssets(context)
        }

        viewModel.setRemoteDataSource(object : AssetDataSource.Listener {})
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later collector emissions see null and skip their UI work.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntentIntegrator.REQUEST_CODE -> {
                // A cancelled scan yields null contents, and blank or null values are ignored.
                val barcodeStringValue = IntentIntegrator.parseActivityResult(resultCode, data).contents
                if (!barcodeStringValue.isNullOrBlank()) {
                    binding?.apply {
                        // setText fires the text watcher (1500 ms delay), then performClick
                        // searches again with 50 ms. How the two calls combine is decided inside
                        // filterAssetByBarcodeOrSerialNumber.
                        searchText.setText(barcodeStringValue)
                        searchButton.performClick()
                    }
                }
            }
        }
    }

    /**
     * Returns true for the five handled ids and false for any other item, including a null item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item?.itemId
        when (id) {
            R.id.action_reload -> {
                reloadAssets(requireContext())
            }

            android.R.id.home -> {
                onBackPressedCallback?.invoke()
            }

            R.id.action_list_pending_item -> {
                openPendingItemList()
            }

            R.id.action_request_etsa -> {
                showRequestOptions()
            }

            R.id.action_add -> {
                showAssetSearchDialog()
            }

            else -> {
                return false
            }
        }

        return true
    }

    /**
     * The search is reset before collectors restart, so the list reloads without the previous
     * filter.
     */
    private fun reloadAssets(context: Context) {
        viewModel.resetSearch()
        collectViewModelData(context)
    }

    /**
     * Methods
     */
    private fun collectViewModelData(context: Context) {
        viewModel.startLoading(context)

        collectJob?.cancel()
        // Tied to the fragment lifecycle, not the view lifecycle, so emissions can arrive while
        // binding is null. Every block below checks it first.
        collectJob = lifecycleScope.launchWhenCreated {
            val vm = viewModel

            // Runs sequentially: groups, then assets, then the selected assets, with false as the
            // second argument.
            launch {
                vm.fetchPhysicalGroups()
                vm.fetchAssets()
                vm.fetchSelectedAssets(requireContext(), false)
            }

            launch {
                // Success hides the progress and shows either the list or the empty message.
                // Loading shows only the progress. Any other state shows the message.
                vm.physicalGroupsState.collect { response ->
                    val vb = binding ?: return@collect
                    if (response is Result.Success) {
                        vb.listProgress.visibility = View.GONE
                        if (response.data.isNotEmpty()) {
                            vb.itemList.visibility = View.VISIBLE
                            vb.itemListMessage.visibility = View.GONE
                        }
                        else {
                            vb.itemList.visibility = View.GONE
                            vb.itemListMessage.text = getText(R.string.text_no_item_to_display)
                            vb.itemListMessage.visibility = View.VISIBLE
                        }
                    }
                    else if (response.isLoading) {
                        vb.listProgress.visibility = View.VISIBLE
                        vb.itemList.visibility = View.GONE
                        vb.itemListMessage.visibility = View.GONE
                    }
                    else {
                        vb.listProgress.visibility = View.GONE
                        vb.itemList.visibility = View.GONE
                        vb.itemListMessage.visibility = View.VISIBLE
                        (response as? Result.Error)?.message?.let {
                            vb.itemListMessage.text = it
                        }
                    }
                }
            }

            launch {
                // combine emits only after each of the three flows has emitted once, then again on
                // every later emission from any of them.
                combine(
                        vm.searchResultState,
                        vm.selectedAssets,
                        vm.assetAttributes
                ) { state, selectedAssets, attributes ->
                    binding?.apply {
                        listProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        // The list and message are hidden first. showFoundAssets reveals whichever
                        // applies when the state succeeds.
                        itemList.visibility = View.GONE
                        itemListMessage.visibility = View.GONE

                        val vb = this
                        with(ResultUiHandler) {
                            // The lambda receives the asset list for a successful state and hands
                            // it, with the selections and attributes, to showFoundAssets.
                            state.handleResult(requireContext()) { assets ->
                                showFoundAssets(vb, selectedAssets, attributes, vm, assets)
                            }
                        }
                    }
                }
                        .collect()
            }

            launch {
                vm.selectedAssets.collect {
                }
            }
        }
    }

    private fun showFoundAssets(
            vb: CyreTorListWithToolbarBinding,
            selectedAssets: List<Asset>,
            attributes: Map<Int, Map<String, CharSequence>>,
            vm: LinearAssetSearchViewModel,
            assets: List<AssetWithDetail>
    ) {
        // The list is visible only when there is at least one asset.
        vb.itemList.visibility = if (assets.isNotEmpty()) View.VISIBLE else View.GONE

        adapter?.let { groupAdapter ->
            groupAdapter.setGroups(AssetGroupAdapter.buildGroups(assets, selectedAssets.map { it.assetId }))
            groupAdapter.setAssetAttributes(attributes)
            val lastSearch = vm.lastSearch.value
            // The adapter is told a filter is active only when the last search text is non-blank.
            groupAdapter.setFilterActive(!lastSearch.isNullOrBlank())
        }

        if (assets.isEmpty()) {
            vb.itemListMessage.visibility = View.VISIBLE
            vb.itemListMessage.text = getText(R.string.text_no_item_to_display)
        }
    }

    private fun readArguments() {
        // Without arguments, none of the view model setters run.
        val arguments = arguments ?: return

        val prevLocationId = arguments.getString("origin_site_id")
        val locationId = arguments.getString("destination_site_id")
        // getInt yields 0 when a key is absent.
        val ticketId = arguments.getInt("ticket_id")
        val formId = arguments.getInt("form_id")
        val formVersion = arguments.getString("form_version")
        val fragmentTitle = arguments.getString("title") ?: getString(R.string.text_asset_search)
        val siteOperatorCode = arguments.getString("site_operator_code")
        // A missing value or one of another type becomes null through the safe cast.
        val activityData = arguments.getSerializable("asset_activity_data") as? AssetActivitySimpleValue
        // The fpbg_id argument becomes the initial search text.
        val initialSearchText = arguments.getString("fpbg_id")
        val workscopeCode = arguments.getString("workscope_code")


        viewModel.apply {
            setOriginSiteId(prevLocationId)
            setSecondSiteId(locationId)
            setCurrentPage(ticketId)
            setLastSearchText(fragmentTitle)
            setFormId(formId)
            setFormVersion(formVersion)
            setAssetFilter(siteOperatorCode)
            setActivityData(activityData)

            setSearchText(initialSearchText)

            setGroupFilter(workscopeCode)
        }
    }


    private fun searchAssets(keyword: String?, delay: Long) {
        val context = requireContext()
        // The keyword can be null; the delay is 50 ms for clicks and clearing, and 1500 ms while
        // typing.
        viewModel.filterAssetByBarcodeOrSerialNumber(context, keyword, delay)
    }

    private fun showAssetSearchDialog() {
        // A host that is not an AppCompatActivity gets an error dialog and no search dialog.
        val parentActivity = activity as? AppCompatActivity ?: let {
            showErrorMessage({
                showSearchDialogError(dialog = this)
            })
            return
        }

        val formId = viewModel.getFormId()
        // Requires activity data in the view model; the non-null assertion throws when none was
        // passed in the arguments.
        val searchData = CyreTorController.CyreTorData.fromActivityData(viewModel.getActivityData()!!)
        val alertDialog = CyreTorController(parentActivity, formId, searchData)
        alertDialog.setOnAssetSelected { assetWithDetail ->
            onAssetSelected(parentActivity, alertDialog, this, assetWithDetail)
        }
        // The ready callback drops the reference. The reset callback runs the add-part check
        // without a confirmation.
        alertDialog.setReadyCallback {
            clearActiveDialog()
        }
        alertDialog.setResetCallback { dismissed ->
            onSearchDialogDismissed(dismissed)
        }
        activeSearchDialog = alertDialog

        val pickerFormId = viewModel.getFormId()
        // A null form version, for example when newInstance got no form query, throws
        // IllegalStateException before the picker appears.
        val formVersion = viewModel.getFormVersion() ?: throw IllegalStateException("Can't get form version for asset search")
        AssetBeldeTraHelper<AssetWithDetail>(
                parentActivity,
                pickerFormId,
                formVersion,
                false,
                activeSearchDialog!!
        ).showAssetPicker(
                object : BeldeTraCallback<AssetWithDetail> {
                    override fun onCancelled() = TODO("Not yet implemented")
                    override fun onDismissed() = TODO("Not supposed to be called")
                    override fun onScanResult(barcodeNumber: String, source: String?, result: AssetWithDetail) = TODO("Not supposed to be called")
                },
                "ticket_subtype"
        )
    }

    private fun showSearchDialogError(dialog: AlertOption) {
        // Fills the option object that showErrorMessage passes to its builder block.
        dialog.title = getString(R.string.update_error_title)
        dialog.message = getString(R.string.text_can_not_show_asset_search_dialog)
    }

    private fun clearActiveDialog() {
        activeSearchDialog = null
    }

    private fun onSearchDialogDismissed(dismissed: Boolean) {
        // The dismissed flag is not read. Every reset goes straight to validation and then to the
        // new-addition activity.
        checkAndAddPart(showConfirmationFirst = false)
    }

    private fun onAssetSelected(
            activity: AppCompatActivity,
            alertDialog: CyreTorController,
            controller: CyreTorController.AssetDetailAction,
            assetWithDetail: AssetWithDetail
    ) {
        // On success the user sees a toast and the dialog resets for another pick; on failure the
        // asset detail is shown again.
        addAsset(assetWithDetail = assetWithDetail) { isAddAssetSuccess ->
            if (isAddAssetSuccess) {
                Toast.makeText(activity, R.string.text_add_asset_success, Toast.LENGTH_SHORT).show()

                alertDialog.reset()
                return@addAsset
            }

            controller.showAssetDetail()
        }
    }

    private fun showRequestOptions() {
        // Both choices open the same request activity and differ only in the partrequesttype
        // extra. Cancel just closes the dialog.
        val intent = Intent(requireContext(), OperationalSupportRequestV2::class.java)

        AlertDialog.Builder(requireContext())
                .setTitle("ETSA REQUEST")
                .setMessage(requireContext().getString(R.string.text_do_you_want_to_request_etsa_ticket))
                .setPositiveButton(requireContext().getString(R.string.text_consumable_request)) { _, _ ->
                    intent.putExtra("partrequesttype", "CONSUMABLE")
                    startActivity(intent)
                }
                .setNegativeButton(requireContext().getString(R.string.text_returnable_request)) { _, _ ->
                    intent.putExtra("partrequesttype", "RETURNABLE")
                    startActivity(intent)
                }
                .setNeutralButton(requireContext().getString(R.string.alert_button_cancel)) { _, _ ->

                }
                .create()
                .show()
    }

    private fun checkAndAddPart(showConfirmationFirst: Boolean) {
        // Nothing opens until the server allows it. A denial is shown through the host, which must
        // be a LegacyBaseActivity.
        validateForm { isAllowed, message ->
            if (isAllowed) {
                if (showConfirmationFirst) {
                    val msgId = AlertType.INFORMATION
                    val fragmentManager = childFragmentManager
                    val title = requireContext().getString(R.string.asset_replacement_add_new_part)
                    // Lowercases the title and then title-cases it, so a title like "ADD NEW PART"
                    // becomes "Add New Part".
                    val newTitle = title.lowercase().let { TextCaseUtil.toTitleCase(it) }
                    val confirmationMessage = getString(R.string.text_do_you_want_to_request_new_part_addition)
                    val itemInfo = AlertOption(title = newTitle, message = confirmationMessage)
                    showInManagerDefaults(
                            fragmentManager = fragmentManager,
                            item = itemInfo,
                            messageId = msgId,
                            positiveButtonCallback = {
                                onAddNewPartConfirmed()
                            }
                    )
                }
                else {
                    launchNewAdditionActivity()
                }
            }
            else {
                (context as LegacyBaseActivity).showErrorActivityMessage(message)
            }
        }
    }

    private fun validateForm(isAllowed: (Boolean, String) -> Unit) {
        // The host must be a LegacyBaseActivity, which shows and hides the loading indicator
        // around the request.
        val baseActivity = context as LegacyBaseActivity
        baseActivity.showLoading(getString(R.string.text_loading) + "...")

        val params = ApiClient.getDefaultParams(context)
        params.put("ticket_id", formQuery?.ticketId?.value)
        // The ticket id is sent both as ticket_id and as id. The form id is parsed from the ticket
        // workscope value.
        params.put("form_id", ResourcesManagementNewAdditionActivity.parseFormId(formQuery?.getTicketWorkscope()?.value))
        params.put("id", formQuery?.ticketId?.value)
        params.put("action", "add")

        ApiClient.post("form_validate_activity.json", params, object : ResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
                this@AssetSearchFragment.showErrorMessage({
                    message = error.message
                })
                // A failure shows the error and still calls back with false, passing an empty
                // string when the error has no message.
                isAllowed(false, error.message ?: "")
                baseActivity.hideLoading()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                super.onSuccess(statusCode, headers, responseBody)
                val response = parseJsonObject(String(responseBody, Charsets.UTF_8))
                // When the body does not parse, the callback is never invoked, but the loading
                // indicator is still hidden.
                if (response != null) {
                    // Reads allowed and message from the nested result object of the response.
                    val allowed = response.getJSONObject("result").getBoolean("allowed")
                    val resultMessage = response.getJSONObject("result").getString("message")
                    isAllowed(allowed, resultMessage)
                }
                baseActivity.hideLoading()
            }
        })
    }

    private fun onAddNewPartConfirmed() {
        launchNewAdditionActivity()
    }

    private fun launchNewAdditionActivity() {
        val intent = Intent(
                context,
                ResourcesManagementNewAdditionActivity::class.java
        )

        val formQuery = this.formQuery
        if (formQuery != null) {
            // Form query extras are added only when a form query exists; otherwise the intent
            // carries none.
            WelvoLixUtil.putFormQueryExtras(intent, formQuery)
        }

        // Goes through the result launcher so that a successful submission resets the active
        // search dialog.
        activityResultLauncher.launch(intent)
    }

    private fun openPendingItemList() {
        val formQuery = this.formQuery
        if (formQuery == null) {
            Log.w("toPendingItemListPage", "toPendingItemListPage() --- can't go to pending item list because the query data is null")
            Toast.makeText(requireContext(), R.string.text_can_not_continue, Toast.LENGTH_SHORT).show()
            return
        }

        val context: Context = requireContext()
        // The ticket id and workscope values are cast to Int and String; other types throw
        // ClassCastException.
        val ticketId = (formQuery.ticketId.value as Int)
        val workscopeCode = (formQuery.getTicketWorkscope().value as String)
        val searchData = CyreTorController.CyreTorData.fromActivityData(viewModel.getActivityData()!!)
        val fragment = PendingPartRequestFragment.newInstance(
                ticketId = ticketId,
                workscopeCode = workscopeCode,
                searchData = searchData
        )

        val fragmentManager = childFragmentManager
        // Shows the pending-item fragment as a full-page dialog in the child fragment manager that
        // the user cannot cancel.
        val pageDialog = with(FullPageDialogFragment) {
            fragment.create(fragmentManager, cancelable = false)
        }

        // A successful add closes and reloads the page; a failed add unselects the asset inside
        // the pending fragment.
        fragment.setAssetSelectedListener(object : AssetGroupAdapter.CyreTorListener {
            override fun onAssetSelected(selectedAsset: AssetWithDetail) {
                addAsset(assetWithDetail = selectedAsset) { isSuccess ->
                    if (isSuccess) {
                        Toast.makeText(context, R.string.text_add_asset_success, Toast.LENGTH_SHORT).show()
                        pageDialog.dismissAndReload()

                        return@addAsset
                    }

                    // Roll back the selection
                    val assetId = selectedAsset.asset.assetId

                    fragment.selectAsset(assetId, false, false)
                }
            }
        })

        // Back from the pending page also closes and reloads it.
        fragment.setOnBackPressedCallback {
            pageDialog.dismissAndReload()
        }
    }

    private fun getViewModelFactory(): ViewModelProvider.Factory {
        return LinearAssetSearchViewModel.Factory
    }

    private fun addAsset(assetWithDetail: AssetWithDetail, callback: ((Boolean) -> Unit)?) {
        val vModel = viewModel

        val context = requireContext()
        // The view model reports success or failure with an optional message, which
        // onAddAssetCallback handles.
        vModel.addSelectableAsset(context, assetWithDetail) { isSuccess, message ->
            onAddAssetCallback(vModel, assetWithDetail, callback, isSuccess, message)
        }
    }

    private fun onAddAssetCallback(
            vModel: LinearAssetSearchViewModel,
            assetWithDetail: AssetWithDetail,
            callback: ((Boolean) -> Unit)?,
            isSuccess: Boolean,
            message: String?
    ) {
        if (isSuccess) {
            // After a successful add, the view model validates the new selection. The callback
            // fires only from onAssetAddedSuccess, once that validation calls back.
            vModel.validateNewAddedSelectableAsset(assetWithDetail) {
                onAssetAddedSuccess(assetWithDetail, callback)
            }

            return
        }

        // Failures show the view model's message, or a generic one when it is null, then report
        // false.
        Toast.makeText(requireContext(), message ?: getString(R.string.text_error_while_adding_the_asset), Toast.LENGTH_SHORT).show()
        callback?.invoke(false)
    }

    private fun onAssetAddedSuccess(
            assetWithDetail: AssetWithDetail,
            callback: ((Boolean) -> Unit)?,
    ) {
        // Order: listener first, then the list reload, then the caller's callback with true.
        assetSelectedListener?.onAssetSelected(assetWithDetail)
        reloadAssets(requireContext())
        callback?.invoke(true)
    }

    /**
     * UI Actions
     */
    fun setChildSelected(groupIndex: Int, childIndex: Int, isChecked: Boolean, notifyListener: Boolean) {
        // Both selection setters do nothing until the adapter exists in onViewCreated.
        adapter?.setChildSelected(groupIndex, childIndex, isChecked, notifyListener)
    }

    fun setAssetSelected(asset: Asset, isChecked: Boolean, notifyListener: Boolean) {
        adapter?.selectAssetById(asset.assetId, isChecked, notifyListener)
    }

    fun setAssetSearchListener(b: ActionListener?) {
        this.listener = b
    }

    fun setAddButtonVisible(b: Boolean) {
        addButtonVisible = b
        // Stores the flag for onViewCreated and updates the button now if the view exists.
        binding?.actionButtonNegative?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun setConfirmLabel(confirmLabel: String) {
        this.confirmLabel = confirmLabel
        // Any label set before onViewCreated is overwritten there by the resource string.
        binding?.buttonTextPositive?.text = confirmLabel
    }

    fun setCancelLabel(cancelLabel: String) {
        this.cancelLabel = cancelLabel
        binding?.buttonTextNegative?.text = cancelLabel
    }

    fun setAddMenuVisible(isVisible: Boolean) {
        // Stored for onViewCreated; applied now only if the toolbar menu already exists.
        this.addMenuVisible = isVisible

        val addMenuItem = binding?.toolbar?.menu?.findItem(R.id.action_add)
        addMenuItem?.isVisible = isVisible
    }

    fun setOnBackPressedCallback(a: (() -> Unit)?) {
        onBackPressedCallback = a
    }

    fun setAssetSelectedListener(listener: AssetGroupAdapter.CyreTorListener?) {
        // Pushed to the current adapter and kept for adapters created later.
        this.adapter?.setSelectionListener(listener)
        this.assetSelectedListener = listener
    }

    fun setFormQuery(d: FormFields?) {
        formQuery = d
    }

    /**
     * Event Action
     */
    private fun onAddAssetClick(v: View) {
        showAssetSearchDialog()
    }

    private fun onAssetLoaderRequested(assetGroup: PhysicalGroup, groupIndex: Int, receiver: AssetGroupAdapter.ChildDataListener) {
        // Each group index gets its own job key, for example "setAssetLoader_3" for group 3.
        jobs.launchJob("setAssetLoader_$groupIndex") {
            val scope = this
            val vm = viewModel
            // Re-runs on every emission of the group assets, photos or selection. loadAssetDetail
            // cancels this job's scope, which ends collection after the first successful delivery.
            combine(vm.groupAssetsState, vm.assetPhotos, vm.selectedAssets) { state, photos, selectedAssets ->
                with(ResultUiHandler) {
                    state.handleResult(requireContext()) { assets ->
                        loadAssetDetail(scope, groupIndex, selectedAssets, photos, receiver, assets)
                    }
                }
            }
                    .collect()
        }
    }

    private fun onAssetDetailsRequested(assetWithDetail: AssetWithDetail, listener: AssetGroupAdapter.PhotoActionListener) {
        val vModel = viewModel
        // The view model loads the photos and reports them to the adapter's photo listener.
        vModel.loadPhotosDelayed(requireContext(), assetWithDetail, listener)
    }

    private fun onAssetPhotoRequested(assetWithDetail: AssetWithDetail, photoType: Int) {
        val vModel = viewModel
        // The true flag is passed on to loadAssetPhoto; the photo found is handed to
        // onPhotoLoaded.
        vModel.loadAssetPhoto(
                requireContext(),
                assetWithDetail.asset,
                true
        ) { assetPhoto ->
            onPhotoLoaded(vModel, photoType, assetPhoto)
        }
    }

    private fun onPhotoLoaded(viewModel: LinearAssetSearchViewModel, photoType: Int, assetPhoto: AssetPhoto?) {
        // Type 1 shows the near photo, any other type the far one
        val photo = if (assetPhoto != null) {
            if (photoType == 1) {
                assetPhoto.near
            } else {
                assetPhoto.far
            }
        } else {
            null
        }

        // A null record or a missing URL for the chosen type shows a toast instead of the viewer.
        if (photo == null) {
            Toast.makeText(requireContext(), R.string.text_image_is_unavailable, Toast.LENGTH_SHORT).show()
            return
        }

        val context = requireContext()
        val fragmentManager = childFragmentManager
        WelvoLixUtil.showImageViewer(context, fragmentManager, photo)
    }

    private fun onNavigateUp(v: View) {
        onBackPressedCallback?.invoke()
    }

    private fun onSecondaryButtonClick(v: View) {
        listener?.onSecondaryAction()
    }

    private fun onPrimaryButtonClick(v: View) {
        listener?.onPrimaryAction()
    }

    private fun onSearchClick(tl: CyreTorListWithToolbarBinding, v: View) {
        val text = tl.searchText.text

        // The button searches with the short 50 ms delay, unlike typing.
        searchAssets(text?.toString(), 50)
    }

    private fun onClearSearchClick(tl: CyreTorListWithToolbarBinding, v: View) {
        // Clearing fires the text watcher, which hides the clear button and searches blank after
        // 50 ms.
        tl.searchText.setText("")
    }

    private fun onScanBarcodeClick(v: View) {
        // The scan result returns to this fragment's onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        IntentIntegrator.forSupportFragment(this).initiateScan()
    }

    /**
     * Methods
     */
    private fun loadAssetDetail(
            scope: CoroutineScope,
            assetId: Int,
            selectedAssets: List<Asset>,
            photos: Map<Int, AssetPhoto>,
            listener: AssetGroupAdapter.ChildDataListener,
            assets: List<AssetWithDetail>
    ) {
        // Finds the first asset whose id equals the assetId argument. The entry is marked selected
        // when any selected asset has that id.
        val detail = assets.firstOrNull { it.asset.assetId == assetId }
        if (detail != null) {
            val isSelected = selectedAssets.any { it.assetId == detail.asset.assetId }
            val photo = photos[detail.asset.assetId]
            // Each photo slot becomes a Url state when its URL is present, otherwise Empty.
            val nearPhoto = photo?.near?.let { AssetGroupAdapter.PhotoState.Url(it) }
                    ?: AssetGroupAdapter.PhotoState.Empty
            val farPhoto = photo?.far?.let { AssetGroupAdapter.PhotoState.Url(it) }
                    ?: AssetGroupAdapter.PhotoState.Empty
            listener.onChildDataUpdated(
                    AssetGroupAdapter.ChildItem(detail, isSelected, nearPhoto = nearPhoto, farPhoto = farPhoto)
            )
        } else {
            // When no asset matches, only a warning is logged and the receiver gets nothing.
            Log.w("ADP_ASSET_LOADER", "Can't find asset with ID of '$assetId' in view model's asset data list")
        }
        // Runs in both branches, stopping the combine collection that called this method.
        scope.cancel()
    }

    /**
     * Implemented by hosts to react to the bottom confirm and cancel buttons.
     */
    interface ActionListener {
        fun onPrimaryAction()

        fun onSecondaryAction()
    }

    companion object {

        fun newInstance(
                originSiteId: String,
                destinationSiteId: String?,
                ticketId: Int,
                formId: Int,
                workscopeCode: String,
                siteOperatorCode: String,
                title: String? = null,
                formQueryData: FormFields? = null,
                activityData: AssetActivitySimpleValue? = null,
                fpbgId: String? = null
        ) = AssetSearchFragment().apply {
            // The form query is kept on the instance rather than in the bundle, so readArguments
            // never reads it back.
            setFormQuery(formQueryData)

            arguments = Bundle().apply {
                putString("origin_site_id", originSiteId)
                putString("destination_site_id", destinationSiteId)
                putInt("ticket_id", ticketId)
                putInt("form_id", formId)
                // The form version comes only from the form query; without one it is null, and
                // showAssetSearchDialog then throws.
                putString("form_version", formQueryData?.getFormVersion())
                putString("title", title)
                putString("site_operator_code", siteOperatorCode)
                putSerializable("asset_activity_data", activityData)
                putString("workscope_code", workscopeCode)
                // fpbg_id becomes the initial search text in readArguments.
                putString("fpbg_id", fpbgId)
            }
        }
    }

}
