/*
 * Shows a ticket's assets as a list inside a host CyreTor activity. The ticket's subtype decides
 * which assets are loaded, how leftover equipment is grouped and which flags are set. onCreateView
 * takes the offline data from the host, inflates the binding and runs setupView, which builds the
 * adapter, starts collecting view model events and loads the list. After that, callbacks from the
 * host and the adapter drive photo capture, NE selection, search and paging, while view model
 * events open and dismiss dialogs. Paging state lives in fields: when a list holds more than
 * pageSize items, showPage slices either filteredAssets or the view model's asset list and reports
 * the page numbers back to the host.
 */
package app.asset.ui2

import daltanex.dialog.DaltaNexDialog
import daltanex.dialog.AssetSelectFragment
import daltanex.dialog.NearFarPhotoDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.cyretor.CyreTorViewModel
import app.callback.AssetFormView
import app.ui.binding2.CyreTorListBinding
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

class CyreTorListFragment : Fragment(), AssetListAdapter.Listener, AssetFormView {
    private lateinit var viewBinding: CyreTorListBinding
    /**
     * Set only by onEqpUnchecked and read by the OnSelectedNe handler, so that event must follow
     * an onEqpUnchecked call or the lateinit access throws.
     */
    lateinit var currentAsset: Asset
    /**
     * Created in setupView before the view model is observed and the list is loaded, because both
     * of those use it.
     */
    lateinit var groupAdapter: AssetListAdapter
    /**
     * Taken from the host in onCreateView before setupView runs, because the first list load reads
     * it at once.
     */
    lateinit var assetOfflineData: AssetOfflineData
    /**
     * Created in observeViewModel. onCaptureCountUpdated also shows it directly for installation
     * tickets, so the view must already be set up.
     */
    private lateinit var neDataListDialog: AssetSelectFragment
    private var allAssets: List<Asset>? = null
    private var mappedAssets: List<Asset>? = null
    /**
     * Source for showPage in filtered mode. It is filled by filterAssets and by the installation
     * load when the list needs more than one page.
     */
    private var filteredAssets: List<Asset>? = null
    /**
     * Tab group taken from the arguments. It stays null for fragments made with
     * newInstanceForPage, and in the disposal load it decides which parents count as mapped.
     */
    private var dralaRioGroup: DralaRioGroup? = null
    /**
     * The cast runs on first access, and it throws ClassCastException if the host activity is not
     * an CyreTor.
     */
    private val cyreTor: CyreTor by lazy { activity as CyreTor }
    /**
     * Built on first use with whatever context the fragment has at that moment.
     */
    private val realmHelper: RealmHelper by lazy { RealmHelper(context) }
    /**
     * Scoped to the activity, so its asset and catalog lists outlive this fragment's view and are
     * shared with other users of the same activity view model.
     */
    private val viewModel: CyreTorViewModel by activityViewModels()
    /**
     * Compared with the current asset's neId2 when a represent object is selected; equipment of an
     * NE with this id is not remapped.
     */
    val unmappedKey = "UnMapped"

    /**
     * Chooses the page source in showPage: true reads filteredAssets and false reads the view
     * model's asset list.
     */
    private var isFiltered = false
    /**
     * Number of items in the list being paged. showPage clamps its last index to this value, so it
     * must be set together with the list it describes.
     */
    private var assetCount = 0
    private var pageCount = 0
    /**
     * One-based. showPage treats a requested page of 0 as "keep this value".
     */
    private var currentPage = 1
    private var pageSize = 20

    /**
     * Matches the text against the list from getAssetListWithoutTmp, then shows the distinct
     * assets found for those matches, and pages them when there are more than pageSize.
     */
    private fun filterAssets(filterText: String) {
        val assetList = assetOfflineData.getAssetListWithoutTmp()
        val temp = mutableListOf<Asset>()
        if (assetList != null) {
            val tempList = mutableListOf<Asset>()
            assetList.forEach {
                // Case-insensitive substring match on either the barcode or neId2; a null field
                // counts as no match.
                if (it.getAssetBarcode()?.contains(filterText, ignoreCase = true) == true ||
                    it.getNeId2()?.contains(filterText, ignoreCase = true) == true
                ) {
                    tempList.add(it)
                }
            }
            tempList.forEach {
                // Each match is turned, through its neId2, into the asset returned by the call
                // chain on getFilteredAsset(). A null result is skipped, and several matches under
                // one neId2 yield a single entry because of the contains check.
                val asset = assetOfflineData.getFilteredAsset().y("neId2", it.getNeId2()).D() as Asset?
                if (asset != null && !temp.contains(asset)) {
                    temp.add(asset)
                }
            }
        }
        viewBinding.messageLayout.visibility = if (temp.size < 1 || temp.isEmpty()) View.VISIBLE else View.GONE

        // Example with pageSize 20: 45 results give pageCount ceil(2.25) = 3, and the first page
        // shows items 0 to 19. Exactly 20 results stay on one unpaged list.
        assetCount = temp.size

// If the asset count exceeds pageSize, switch to pagination
        if (assetCount > pageSize) {
            // Calculate the number of pages
            currentPage = 1
            pageCount = Math.ceil(assetCount.toDouble() / pageSize).toInt()
            Log.d("data", "filteredAsset: " + pageCount)
            cyreTor.setPaginationVisible(true)
            // showPage(0, true) below reads this list with currentPage already reset to 1, because
            // a page of 0 means keep the current page.
            filteredAssets = temp

            // Fetch the first page
            showPage(0, true)
        } else {
            // Load all data at once if it doesn't exceed pageSize
            groupAdapter.updateAssetList(temp, 0)
            cyreTor.setPaginationVisible(false)
        }
    }

    /**
     * Order matters here. The adapter must exist before events are observed and the list is
     * loaded, and the host is told that the list view was created and then that it is ready only
     * after the first load.
     */
    private fun setupView() {
        // Initialize recycler view
        groupAdapter = AssetListAdapter(this, realmHelper, cyreTor.getTicket())
        viewBinding.recyclerView.apply {
            adapter = groupAdapter
            setHasFixedSize(true)

        }
        observeViewModel()
        resetAssetLists()
        cyreTor.onListViewCreated()
        cyreTor.onListViewReady()
    }

    /**
     * Expects the asset to already have a photo object; savePhotoForEquipment ensures this before
     * every call. Any photo type other than 1 or 2 leaves the photo unchanged and sends nothing.
     */
    private fun updateAssetPhoto(equipment: Asset, filePath: String) {
        val photo = equipment.getAssetPhoto()
        // 1 = near photo, 2 = far photo
        when (cyreTor.getPhotoType()) {
            1 -> {
                photo.setNear(filePath)
                viewModel.sendImage(1, equipment)
            }
            2 -> {
                photo.setFar(filePath)
                viewModel.sendImage(2, equipment)
            }
            else -> {}
        }
    }

    /**
     * Called once per view from setupView, so each view gets its own three dialog instances.
     * Collection runs only while the view lifecycle is at least started.
     */
    private fun observeViewModel() {
        // Initialize dialogs
        val neSelectDialog = NearFarPhotoDialog()
        neDataListDialog = AssetSelectFragment()
        val addNeDialog = DaltaNexDialog()

        // Collect events from the ViewModel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a handler that is still running when the next event arrives.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CyreTorViewModel.CyreTorEvent.ShowLoading -> {
                        cyreTor.showLoading("Loading . . .")
                    }

                    is CyreTorViewModel.CyreTorEvent.OnSuccess -> {
                        cyreTor.hideLoading()
                        // Type 0 leads to the asset search dialog and type 1 to the NE catalog
                        // dialog; any other type only hides the loading indicator.
                        when (event.type) {
                            0 -> viewModel.openAssetListSearchDialog()
                            1 -> viewModel.openNeCatalogDialog()
                        }
                    }

                    is CyreTorViewModel.CyreTorEvent.OnLoadFailed -> {
                        cyreTor.hideLoading()
                        viewModel.dismissDialog()
                    }

                    is CyreTorViewModel.CyreTorEvent.OnSelectAssetGroup -> {
                        // The isAdded checks keep a repeated event from showing the same dialog
                        // instance twice.
                        if (!neSelectDialog.isAdded) {
                            neSelectDialog.show(childFragmentManager, null)
                        }
                    }

                    is CyreTorViewModel.CyreTorEvent.OnAssetListSearch -> {
                        if (!neDataListDialog.isAdded) {
                            neDataListDialog.show(childFragmentManager, null)
                        }
                    }

                    is CyreTorViewModel.CyreTorEvent.OnNeCatalog -> {
                        if (!addNeDialog.isAdded) {
                            addNeDialog.show(childFragmentManager, null)
                        }
                    }

                    is CyreTorViewModel.CyreTorEvent.DismissDialog -> {
                        neSelectDialog.dismiss()
                        addNeDialog.dismiss()
                        neDataListDialog.dismiss()
                        // Refreshes every row after the dialogs are closed.
                        groupAdapter.notifyDataSetChanged()
                    }

                    is CyreTorViewModel.CyreTorEvent.OnCameraClick -> {
                        // The capture count is reset to 0 before the trigger, whereas
                        // onCaptureCountUpdated passes on the count it receives.
                        cyreTor.setCaptureCount(0)
                        cyreTor.onTrigger(106.toByte(), event.asset)
                    }

                    is CyreTorViewModel.CyreTorEvent.OnSelectedNe -> {
                        // Only a represent object passes on its mapping. Every equipment of the
                        // current asset's NE gets the selected asset's mappingTo and is flagged as
                        // checked, all inside the block passed to v0. Any other selection only
                        // refreshes the list.
                        if (event.asset.isRepresentObject()) {
                            realmHelper.getRealm()
                                .v0 {
                                    if (currentAsset.getNeId2() != unmappedKey) {
                                        val equipmentList = assetOfflineData.getAllEquipmentFromNe(
                                            currentAsset.getNeId2()
                                        )
                                        for (eq in equipmentList) {
                                            eq.setMappingTo(event.asset.getMappingTo())
                                            // With no explicit flag, setAssetFlag either keeps an
                                            // existing flag or picks one from the host's list or
                                            // the subtype.
                                            setAssetFlag(eq!!, true)
                                        }
                                    }
                                }
                        }
                        groupAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Copies one captured file path to every equipment of the same NE whose photo set is not
     * complete, then to the given equipment as well, and sends an image through the view model for
     * each update.
     */
    private fun savePhotoForEquipment(
        equipment: Asset, filePath: String, realm: Realm
    ) {
        // The given equipment, and each equipment in the loop, gets what realm.f0 returns for
        // AssetPhoto when it has no photo yet, because updateAssetPhoto writes into that photo.
        if (equipment.getAssetPhoto() == null) {
            equipment.setAssetPhoto(
                realm.f0(
                    AssetPhoto::class.java
                )
            )
        }

        // Get all equipment belonging to the same NE
        val equipmentList =
            assetOfflineData.getAllEquipmentFromNe(equipment.getNeId2())

        // Iterate through the equipment list and update the photo for each asset
        for (eq in equipmentList) {
            // Initialize photo if it is not set
            if (eq.getAssetPhoto() == null) {
                eq.setAssetPhoto(realm.f0(AssetPhoto::class.java))
            }

            // If photo is not completed, update the asset photo
            if (!eq.isPhotoCompleted()) {
                updateAssetPhoto(eq!!, filePath)
            }
        }

        // Finally, update the photo for the provided equipment
        updateAssetPhoto(equipment, filePath)
    }

    /**
     * The tab is keyed by the group's groupCode, and onCreate stores the same group afterwards.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Registration with the activity happens only when the host is an CyreTor. The
            // tab is registered only if a tab group is already known.
            if (context is CyreTor) {
                context.setListFragment(this)
                (arguments?.getParcelable<Parcelable>("asset_tab_group") as DralaRioGroup?)?.let {
                    context.addTabFragment(it.groupCode, this)
                }
            }
        } catch (ex: ClassCastException) {
            ex.printStackTrace()
        }
    }

    /**
     * Keeps the tab group for loadAssetList, which runs later from onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dralaRioGroup =
                it.getParcelable<Parcelable>("asset_tab_group") as DralaRioGroup?
        }
    }

    /**
     * Remembers the asset for a later OnSelectedNe event, then calls getExistingNe with the ticket
     * id; any events that result are handled in observeViewModel.
     */
    override fun onEqpUnchecked(asset: Asset) {
        currentAsset = asset
        viewModel.setAssetSource(asset)
        viewModel.getExistingNe(cyreTor.getTicket().getId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both the offline data and the binding must be ready before setupView, since the first
        // list load reads the former and writes into the latter.
        assetOfflineData = cyreTor.getAssetOfflineData()
        viewBinding = CyreTorListBinding.inflate(inflater, container, false)
        setupView()
        return viewBinding.root
    }




    /**
     * For installation the count is ignored and the asset select dialog is shown directly. For the
     * four listed subtypes the count is stored on the host before the trigger. Other subtypes do
     * nothing.
     */
    override fun onCaptureCountUpdated(count: Int, asset: Asset) {
        when (cyreTor.getTicket().getSubType()) {
            "8-INSTALLATION" -> {
                neDataListDialog.show(
                    childFragmentManager, null
                )
            }

            "14-TROUBLESHOOT", "19-ASSETTRADEIN", "3-DISMANTLE", "17-DISPOSAL" -> {
                cyreTor.setCaptureCount(count)
                cyreTor.onTrigger(
                    106.toByte(), asset
                )
            }

            else -> {} // No operation
        }
    }

    /**
     * Both branches require a non-null asset and a non-null path. Installation stores the file on
     * the asset's NE equipment inside the block passed to v0, the four listed subtypes hand it to
     * the adapter, and other subtypes drop it.
     */
    override fun onImageCaptured(asset: Asset?, imagePath: String?) {
        when (cyreTor.getTicket().getSubType()) {
            "8-INSTALLATION" -> {
                realmHelper.getRealm()
                    .v0 { realm ->
                        savePhotoForEquipment(asset!!, imagePath!!, realm)
                    }
            }

            "14-TROUBLESHOOT", "19-ASSETTRADEIN", "3-DISMANTLE", "17-DISPOSAL" -> {
                groupAdapter.onPhotoCaptured(asset!!, imagePath!!)
            }

            else -> {} // No operation
        }
    }

    /**
     * Reloads without resetting the cached lists, then tells the host that the reload happened.
     */
    override fun onRetry() {
        loadAssetList()
        cyreTor.onAssetListReloaded()
    }

    override fun onAssetLoaded(asset: Asset?) {
        groupAdapter.clearAssetMapping(asset!!)
    }

    /**
     * Each call flips the lock, so the reload switches between the completed-only list and the
     * full list in the non-installation branch.
     */
    override fun onLoading() {
        viewModel.setSelectionLocked(!viewModel.isSelectionLocked)
        loadAssetList()
    }

    /**
     * The message must be non-null. Text shorter than 3 characters clears the search and reloads
     * everything. Leading zeros are trimmed only after the length check, so 0012 searches for 12
     * while 12 alone resets.
     */
    override fun showMessage(message: String?) {
        if (message!!.length < 3) {
            resetAssetLists()
            return
        }
        isFiltered = true
        filterAssets(message.trimStart('0'))
    }

    /**
     * A page of 0 keeps the current page.
     */
    override fun onPagesSelected(page: Int) {
        showPage(page, isFiltered)
    }

    /**
     * Advances one page at a time until the last; with pageCount 3 and currentPage 3 nothing
     * happens.
     */
    override fun onDismiss() {
        if (currentPage != pageCount) {
            currentPage++
            showPage(currentPage, isFiltered)
        }
    }

    /**
     * Pagination is hidden once an NE has been chosen.
     */
    override fun onNeSelected(neId: String) {
        cyreTor.selectNe(neId)
        cyreTor.setPaginationVisible(false)
    }

    /**
     * An explicit flag is written when checked and NONE when unchecked. With no flag and isChecked
     * true, an existing flag other than NONE is kept; otherwise the first flag from the host's
     * list is used. If there is still no flag, the subtype picks a TO_ or AS_ flag when checked
     * and NONE when unchecked, and an unlisted subtype leaves the flag unchanged. Example:
     * checked, current flag NONE, empty host list and subtype 6-REPLACE give TO_REPLACE.
     */
    private fun setAssetFlag(
        equipment: Asset, isChecked: Boolean, flag: String? = null
    ) { // Dynamically set the asset flag based on the subworkorder type
        var flag = flag
        val flagNone = "NONE"
        if (flag == null && isChecked) {
            val currentFlag = equipment.getFlag()
            if (currentFlag != null && flagNone != currentFlag) {
                return // Don't modify if already flagged
            }

            val flags: List<String> =
                cyreTor.getAssetFlagList(equipment)
            if (flags.isNotEmpty()) {
                flag = flags[0]
            }
        }

        // If flag is still not null, set it directly; otherwise, determine based on subworkorder type
        if (flag != null) {
            equipment.setFlag(if (isChecked) flag else flagNone)
        } else {
            when (cyreTor.getTicket().getSubType()) {
                "14-TROUBLESHOOT" -> equipment.setFlag(if (isChecked) "TO_TROUBLESHOOT" else flagNone)
                "19-ASSETTRADEIN" -> equipment.setFlag(if (isChecked) "TO_TRADEIN" else flagNone)
                "11-ASSETTAKE" -> equipment.setFlag(if (isChecked) "TO_TAKE" else flagNone)
                "10-ASSETSTORE" -> equipment.setFlag(if (isChecked) "TO_STORE" else flagNone)
                "6-REPLACE" -> equipment.setFlag(if (isChecked) "TO_REPLACE" else flagNone)
                "3-DISMANTLE", "15-DISMANTLETENANT" -> equipment.setFlag(
                    if (isChecked) "TO_DISMANTLE" else flagNone
                )

                "17-DISPOSAL" -> equipment.setFlag(if (isChecked) "TO_DISPOSE" else flagNone)
                "8-INSTALLATION" -> equipment.setFlag(if (isChecked) "TO_INSTALL" else flagNone)
                "12-ASSETLOST" -> equipment.setFlag(if (isChecked) "AS_LOST" else flagNone)
            }
        }
    }

    private fun resetAssetLists() {
        // Clear and re-initialize the asset lists
        allAssets = mutableListOf()
        mappedAssets = mutableListOf()
        loadAssetList()
    }

    /**
     * Rebuilds the view from the offline data according to the ticket's subtype; subtypes outside
     * both branches leave the list as it was.
     */
    private fun loadAssetList() {
        when (cyreTor.getTicket().getSubType()) {
            "8-INSTALLATION" -> {
                val allAssetListInstall: MutableList<Asset> =
                    assetOfflineData.getAllEquipmentWithoutTmpTtc()!!
                // Working copy: equipment whose neId2 matches a mapped parent is removed from it,
                // so whatever remains has no mapped parent.
                val unmappedEquipment: MutableList<Asset> = allAssetListInstall.toMutableList()
                val parentList: MutableList<Asset> = assetOfflineData.getParentList()
                val mappedNeList: MutableList<Asset> = mutableListOf()
                for (asset in parentList) {
                    // The placeholder parent is left out so that its own neId2 never counts as
                    // mapped.
                    if (asset.getNeId2() != "Unmapped Equipment") {
                        mappedNeList.add(asset)
                    }
                }

                for (equipment in mappedNeList) {
                    val matchingEquipment = mutableListOf<Asset>()
                    allAssetListInstall.forEach { eq ->
                        if (equipment.getNeId2() == eq.getNeId2()) {
                            matchingEquipment.add(eq)
                        }
                    }

                    // Remove matching equipment safely
                    for (eq in matchingEquipment) {
                        unmappedEquipment.remove(eq)
                    }
                }
                // Handle unmapped equipment if any
                if (unmappedEquipment.isNotEmpty()) {
                    // Placeholder parent that gathers the leftover equipment. Its id and partId
                    // come from the current time, and it is marked as a represent object.
                    val dummyAsset = Asset()
                    dummyAsset.setId(System.currentTimeMillis().toString())
                    dummyAsset.setNeId2("Unmapped Equipment")
                    dummyAsset.setPartId(System.currentTimeMillis().toString())
                    dummyAsset.setRepresentObject(true)
                    dummyAsset.setAssetBarcode("-")

                    val parentCandidates: MutableList<Asset?> = assetOfflineData.getParentList()
                    val parent = parentCandidates.filter { it?.getNeId2() == dummyAsset.getNeId2() }
                    // Added only when no parent already carries the placeholder neId2, so repeated
                    // loads do not pile up placeholders.
                    if (parent.isEmpty() || parent.size < 1) { // No unmapped parent exists yet
                        realmHelper.getRealm().v0 { realm ->
                            addUnmappedAssetToRealm(dummyAsset, realm)
                        }
                    }

                }

                // Update UI with the main asset list
                val mappedAssetList = assetOfflineData.getParentList()
                // The parent list is read again after the placeholder may have been added; an
                // empty list shows the message layout.
                viewBinding.messageLayout.visibility =
                    if (mappedAssetList.size < 1) View.VISIBLE else View.GONE

                // Set the equipment list in the group adapter
                val mappedAssetListAll = assetOfflineData.allEquipmentWithoutTmpTtc
                if (mappedAssetListAll != null) {
                    // The adapter receives all equipment, while the pages below carry only
                    // parents.
                    groupAdapter.setEqpList(mappedAssetListAll.toMutableList())
                }
                assetCount = mappedAssetList.size
                // Check the size of mappedAssetList for pagination
                if (mappedAssetList.size > pageSize) {
                    currentPage = 1
                    // Installation paging reads filteredAssets, so isFiltered is set to true.
                    // Example: 45 parents give 3 pages of 20, 20 and 5.
                    isFiltered = true
                    filteredAssets = mappedAssetList
                    pageCount = Math.ceil(mappedAssetList.size.toDouble() / pageSize).toInt()
                    showPage(0, isFiltered)
                    cyreTor.setPaginationVisible(true)
                } else {
                    groupAdapter.updateAssetList(mappedAssetList!!, 0)
                    cyreTor.setPaginationVisible(false)
                }
            }

            "14-TROUBLESHOOT", "19-ASSETTRADEIN", "3-DISMANTLE", "17-DISPOSAL" -> {

                // Only disposal tickets whose host status is IN PROGRESS DISMANTLE ASSET (ignoring
                // case) build a placeholder here; all other cases go straight to the display step.
                if (cyreTor.getStatus().equals(
                        "IN PROGRESS DISMANTLE ASSET",
                        true
                    ) && cyreTor.getTicket().getSubType().equals(
                        "17-DISPOSAL",
                        true
                    )
                ) {
                    val allAssetList: MutableList<Asset> =
                        assetOfflineData.allEquipmentWithoutTmpTtc!!
                    val unmappedEquipment: MutableList<Asset> = allAssetList.toMutableList()
                    if (unmappedEquipment.isNotEmpty()) {
                        val mappedNeList = mutableListOf<Asset>()
                        val parentList: MutableList<Asset> =
                            assetOfflineData.getParentList()
                        for (asset in parentList) {
                            var isMatch = false
                            for (tabGroup in asset.getDralaRioGroups()) {
                                if (tabGroup.groupCode == dralaRioGroup?.groupCode.toString()) {
                                    isMatch = true
                                    break
                                }
                            }
                            // Without a tab group, any parent except the placeholder counts as
                            // mapped. With one, only parents that list a group with the same
                            // groupCode count.
                            if (if (dralaRioGroup == null) asset.getNeId2() != "Unmapped Equipment" else isMatch) {
                                mappedNeList.add(asset)
                            }
                        }

                        for (equipment in mappedNeList) {
                            val matchingEquipment = mutableListOf<Asset>()
                            allAssetList.forEach { eq ->
                                if (equipment.getNeId2() == eq.getNeId2()) {
                                    matchingEquipment.add(eq)
                                }
                            }

                            // Remove matching equipment safely
                            for (eq in matchingEquipment) {
                                unmappedEquipment.remove(eq)
                            }
                        }


                    }
                    // Handle unmapped equipment if any
                    if (unmappedEquipment.isNotEmpty()) {
                        val dummyAsset = Asset()
                        dummyAsset.setId(System.currentTimeMillis().toString())
                        // Unlike the installation placeholder, this one is marked read-only.
                        dummyAsset.setReadOnly(true)
                        dummyAsset.setNeId2("Unmapped Equipment")
                        dummyAsset.setPartId(System.currentTimeMillis().toString())
                        dummyAsset.setRepresentObject(true)
                        dummyAsset.setAssetBarcode("-")

                        val parent = assetOfflineData.getParentList().filter { it?.getNeId2() == dummyAsset.getNeId2() }
                        if (parent.isEmpty() || parent.size < 1) { // No unmapped parent exists yet
                            realmHelper.getRealm().v0 { realm ->
                                addAssetToRealm(dummyAsset, realm)
                            }
                        }
                    }
                }
                // Handle completed assets based on lock status
                if (viewModel.isSelectionLocked) {
                    // If locked, show completed equipment
                    val listComplete = assetOfflineData.listComplete
                    // Locked mode shows, for each completed asset, the cached asset list entries
                    // with the same neId2, all on one unpaged list.
                    viewBinding.messageLayout.visibility =
                        if (listComplete.isEmpty()) View.VISIBLE else View.GONE
                    groupAdapter.setEqpList(viewModel.neCatalogAll)
                    val filteredAssets = mutableListOf<Asset>()
                    listComplete!!.forEach { asset ->
                        viewModel.assetListAll.forEach { eq ->
                            if (asset.getNeId2() == eq.getNeId2()) {
                                filteredAssets.add(eq)
                            }
                        }
                    }
                    groupAdapter.updateAssetList(filteredAssets, 0)
                    cyreTor.setPaginationVisible(false)
                } else {
                    // If not locked, show all assets and NE catalog
                    if (viewModel.assetListAll.isEmpty()) {
                        // The cache is filled only while it is empty, so later loads reuse the
                        // view model's lists instead of reading the offline data again.
                        viewModel.assetListAll.addAll(assetOfflineData.getParentList()!!)
                        viewModel.neCatalogAll.addAll(
                            assetOfflineData.allEquipmentWithoutTmpTtc.toList()
                        )
                    }
                    viewBinding.messageLayout.visibility =
                        if (viewModel.assetListAll.isEmpty()) View.VISIBLE else View.GONE
                    groupAdapter.setEqpList(viewModel.neCatalogAll)
                    assetCount = viewModel.assetListAll.size
                    // Check if the list size exceeds page size
                    if (viewModel.assetListAll.size > pageSize) {
                        currentPage = 1
                        // Non-filtered paging reads viewModel.assetListAll directly.
                        isFiltered = false
                        pageCount = Math.ceil(viewModel.assetListAll.size.toDouble() / pageSize).roundToInt()
                        showPage(0, isFiltered)
                        cyreTor.setPaginationVisible(true)
                    } else {
                        // A list that fits on one page is handed over with start index 0 in this
                        // branch.
                        groupAdapter.updateAssetList(viewModel.assetListAll, 0)
                        cyreTor.setPaginationVisible(false)
                    }
                }
                // Only this branch tells the host that the list has loaded.
                cyreTor.onAssetListLoaded()
            }
        }
    }


    /**
     * Appends the placeholder to the list returned by getAssetList(); the disposal branch uses
     * this method.
     */
    private fun addAssetToRealm(asset: Asset, realm: Realm) {
        assetOfflineData.getAssetList().add(asset)
    }

    /**
     * Same append as addAssetToRealm; the installation branch uses this one.
     */
    private fun addUnmappedAssetToRealm(asset: Asset, realm: Realm) {
        assetOfflineData.getAssetList().add(asset)
    }

    /**
     * Computes a one-based slice of up to pageSize items and clamps the end to assetCount - 1.
     * Example with assetCount 45: page 3 gives start 40 and end 44, so 5 items, and page 2 gives
     * items 20 to 39. assetCount must not exceed the size of the chosen source list.
     */
    private fun showPage(page: Int, filtered: Boolean) {
        if (page != 0) {
            currentPage = page
        }

        val startIndex = (currentPage - 1) * pageSize
        var endIndex: Int

        if (startIndex + pageSize > assetCount) {
            endIndex = (assetCount - 1)
        } else {
            endIndex = (startIndex + pageSize - 1)
        }

        var currentPageItems: List<Asset>? = null
        if (filtered) {
            currentPageItems = filteredAssets?.slice(IntRange(startIndex, endIndex))
        } else {
            // Non-filtered pages come from the view model's asset list
            currentPageItems =
                viewModel.assetListAll.slice(IntRange(startIndex, endIndex))
        }

        // Update the adapter with the items for the current page
        currentPageItems?.apply {
            // The start index goes along with the slice, and the host receives the current page
            // and the page count.
            groupAdapter.updateAssetList(this, startIndex)
            cyreTor.updatePagination(currentPage, pageCount)
        }
    }



    companion object {
        /**
         * Stores only a page number argument. No tab group is set, so onAttach adds no tab and
         * dralaRioGroup stays null.
         */
        fun newInstanceForPage(
            currentPage: Int
        ): CyreTorListFragment {
            val fragment = CyreTorListFragment()
            fragment.arguments = Bundle().apply {
                putInt("pages_pagination", currentPage)
            }
            return fragment
        }

        /**
         * Stores the group under the key that onAttach and onCreate read, which registers this
         * fragment as that group's tab.
         */
        fun newInstanceForTabGroup(
            dralaRioGroup: DralaRioGroup
        ): CyreTorListFragment {
            val fragment = CyreTorListFragment()
            fragment.arguments = Bundle().apply { putParcelable("asset_tab_group", dralaRioGroup) }
            return fragment
        }
    }
}
