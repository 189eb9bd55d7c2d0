/*
 * Bottom sheet for searching and picking an NE asset, sharing state with the host activity through
 * an activity-scoped CyreTorViewModel. Search text or a barcode from the view model drives
 * filterAssetList, and the asset lists the view model publishes are observed and pushed into an
 * AssetAdapter. Picking a row stores the asset, requests the group dialog and dismisses the sheet.
 * The secondary action instead clears neInstallation and generates an NE ID from the host ticket.
 */
package daltanex.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.cyretor.CyreTorViewModel
import app.ui.binding2.BottomSheetNeDataListBinding
import app.ui.sheet2.HeaderFooterBottomSheet
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.db.Asset

/**
 * A simple Select NE.
 */
class AssetSelectFragment :
    HeaderFooterBottomSheet<BottomSheetNeDataListBinding>() {

    val cyreTor: CyreTor by lazy { requireCyreTor() }
    private val viewModel: CyreTorViewModel by activityViewModels()
    private lateinit var listAdapter: AssetAdapter
    /**
     * Stays null until setupDialog finds the Material sheet container; until then
     * expandBottomSheet does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Throws ClassCastException unless the host context implements CyreTor; the lazy
     * property defers this to first use.
     */
    private fun requireCyreTor(): CyreTor = context as CyreTor

    private fun expandBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetNeDataListBinding {
        return BottomSheetNeDataListBinding.inflate(inflater, container, false)
    }

    override fun computePeekHeight(expandedPeekHeight: Int): Int = expandedPeekHeight

    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // If the dialog has no design_bottom_sheet view, setupDialog returns early and the sheet
        // can never be expanded from code.
        val sheet = bottomSheetDialog.findViewById<FrameLayout?>(MaterialR.id.design_bottom_sheet)
            ?: return
        bottomSheetBehavior = BottomSheetBehavior.from(sheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes an empty barcode to the activity-scoped view model, which outlives this fragment.
        viewModel.setBarcode("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to these observers only once the view lifecycle is started, and by
        // then setupList has assigned the lateinit listAdapter.
        observeViewModel()
        setupList()
        setupViews()
    }

    override fun onSecondaryClick() {
        viewModel.neInstallation.value = null
        val no = cyreTor.getTicket().id
        viewModel.generateNeId(no)
        dismiss()
    }

    private fun setupViews() {
        val b = requireBinding()
        requireHeaderBinding().textTitle.text = "NE Data"
        requireHeaderBinding().textInfo.visibility = View.GONE

        // The confirm button stays in the layout but is shrunk to 1 px high with an 8 px bottom
        // margin, both raw pixels, and is made fully transparent.
        b.confirmButton.layoutParams =
            (b.confirmButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 8
                height = 1
            }
        b.confirmButton.alpha = 0f
        requireHeaderBinding().textAction.text = "Add NE"
        requireHeaderBinding().textAction.visibility = View.VISIBLE
        b.searchContainer.visibility = View.VISIBLE

        b.scanBarcodeButton.setOnClickListener(this::onAddNeClick)
        b.filterEditText.apply {
            searchDelay = 0
            setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
            setOnSearchListener(this@AssetSelectFragment::onSearchTextChanged)
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the list moved toward its end. The first such scroll pulls a
                // collapsed or half-open sheet to full height.
                if (dy > 0) {
                    val state = bottomSheetBehavior?.state
                    if (state != BottomSheetBehavior.STATE_EXPANDED) {
                        expandBottomSheet()
                    }
                }
            }
        }
        requireBinding3().rvList.addOnScrollListener(scrollListener)
    }

    private fun onAddNeClick(view: View?) {
        cyreTor.addNe()
    }

    /**
     * Triggered when the search EditText gains or loses focus.
     */
    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        // hasFocus is ignored, so both gaining and losing focus expand the sheet.
        expandBottomSheet()
    }

    /**
     * Handles a search query from the search bar.
     */
    private fun onSearchTextChanged(value: String) {
        // Blank covers both empty and whitespace-only text. In that case the rows are cleared,
        // then assetList is set to its own current value. LiveData dispatches even an unchanged
        // value, so the assetList observer runs again and refills the list.
        if (!value.isBlank()) {
            viewModel.filterAssetList(value)
        } else {
            listAdapter.setAssets(mutableListOf<Asset>())
            val currentList = viewModel.assetList.value
            viewModel.assetList.value = currentList
        }
    }

    private fun setupList() {
        listAdapter = AssetAdapter(this@AssetSelectFragment::onAssetPicked)
        requireBinding3().rvList.adapter = listAdapter
    }

    private fun onAssetPicked(asset: Asset) {
        selectAsset(asset)
    }

    /**
     * Sets up observers for the ViewModel.
     */
    private fun observeViewModel() {
        val contentBinding = requireBinding3()
        // Both observers run the same display code: an empty list hides rvList and shows
        // messageSearchItemLayout. Because of the !! assertion, each emitted list must be
        // non-null.
        viewModel.assetList.observe(viewLifecycleOwner) {
            showSearchResults(contentBinding, it!!)
        }
        viewModel.filterdAssetList.observe(viewLifecycleOwner) {
            showDefaultResults(contentBinding, it!!)
        }
        viewModel.barcode.observe(viewLifecycleOwner) { this.onQueryUpdated(it) }
    }

    private fun showSearchResults(
        binding: BottomSheetNeDataListBinding,
        assets: List<Asset>
    ) {
        binding.rvList.visibility = if (assets.isEmpty()) View.GONE else View.VISIBLE
        binding.messageSearchItemLayout.visibility = if (assets.isEmpty()) View.VISIBLE else View.GONE
        listAdapter.setAssets(assets)
    }

    private fun showDefaultResults(
        binding: BottomSheetNeDataListBinding,
        assets: List<Asset>
    ) {
        binding.rvList.visibility = if (assets.isEmpty()) View.GONE else View.VISIBLE
        binding.messageSearchItemLayout.visibility = if (assets.isEmpty()) View.VISIBLE else View.GONE
        listAdapter.setAssets(assets)
    }

    private fun onQueryUpdated(barcode: String?) {
        // A barcode pushed through the view model filters the list and is copied into the search
        // field; because of the !! assertion, it must be non-null.
        viewModel.filterAssetList(barcode!!)
        requireBinding().filterEditText.value = barcode
    }

    private fun selectAsset(asset: Asset) {
        // Loading is switched on and the asset stored before the group dialog is requested, and
        // the sheet dismisses only after that hand-over.
        viewModel.setLoading(true)
        viewModel.setSelectedNeAsset(asset)
        viewModel.openSelectAssetGroupDialog()
        dismiss()
    }
}
