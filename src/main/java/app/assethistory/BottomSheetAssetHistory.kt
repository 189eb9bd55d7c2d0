/*
 * Shows an asset's history in a full-height bottom sheet, with one ViewPager page per history
 * entry and a custom tab built from that entry's event and time. The asset id arrives in the
 * fragment arguments and is read in onCreate. It then drives a view-model flow whose Loading,
 * Failure and Success results toggle the shimmer, the error panel and the pager. A successful list
 * is kept in a field and written to the saved state, so a recreated sheet with a non-empty saved
 * list shows it directly instead of requesting it again.
 */
package app.assethistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cyretor.AssetHistoryViewModel
import app.collections.ListUtils
import app.extensions.toArrayList
import app.res.ColorRes
import app.res3.StringIds
import app.result.Result
import app.ui.binding2.AssetHistoryBottomSheetBinding
import app.ui.binding2.CustomTabsAssetHistoryBinding
import app.ui.sheet.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.AssetHistoryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetAssetHistory : BottomSheetBaseFragment<AssetHistoryBottomSheetBinding>() {

    companion object {
        /**
         * The id goes under "asset_id", the same key onCreate reads; if the two keys differ,
         * assetId stays null and observeAssetHistory launches nothing.
         */
        fun newInstance(assetId: String): BottomSheetAssetHistory {
            val args = bundleOf(
                "asset_id" to assetId
            )
            return BottomSheetAssetHistory().apply { arguments = args }
        }
    }

    private var assetId: String? = null
    /**
     * Holds the running collection so that a retry can cancel it before starting another, and two
     * collectors never drive the same views.
     */
    private var observeJob: Job? = null
    private val viewModel by viewModels<AssetHistoryViewModel>()
    /**
     * Last successful list, and empty until a Success arrives; an empty list after restore makes
     * onViewCreated fetch again.
     */
    private var assetHistory = emptyList<AssetHistoryModel>()
    /**
     * Built on first use in showAssetHistory from requireActivity, so it must not be touched
     * before the fragment is attached.
     */
    private val adapter by lazy { createAdapter() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AssetHistoryBottomSheetBinding {
        return AssetHistoryBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assetId = arguments?.getString("asset_id")
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // Opens the sheet fully expanded rather than at its peek height.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the list lets a recreated sheet rebuild its tabs without asking the view model
        // again.
        outState.putParcelableArrayList("save_current_data", assetHistory.toArrayList())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.let {
            // Stretches the container that holds the view to full height, which needs the view to
            // be attached to a parent, as it is by onStart here.
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        savedInstanceState?.let {
            // The typed getParcelableArrayList exists only from API 33 (TIRAMISU); older releases
            // use the deprecated untyped call, and on both paths a missing entry becomes an empty
            // list.
            assetHistory = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("save_current_data", AssetHistoryModel::class.java)?.let { data ->
                    data.toList()
                } ?: emptyList()
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<AssetHistoryModel>("save_current_data")?.let { data ->
                    data.toList()
                } ?: emptyList()
            }
        }
        // For example, a saved list of three entries shows three tabs at once, while an empty or
        // missing one starts observation with the loading shimmer.
        if (assetHistory.isNotEmpty()) {
            showAssetHistory(assetHistory)
        } else {
            observeAssetHistory()
        }
    }

    private fun setupToolbar() {
        binding.header.textTitle.text = getString(StringResourceIds.asset_history_menu)
        binding.header.textAction.text = getString(StringIds.text_close)
        binding.header.textAction.setOnClickListener(this::onCloseClick)
    }

    private fun updateErrorView(isError: Boolean) {
        binding.requestFailed.root.visibility = if (isError) View.VISIBLE else View.GONE
        binding.requestFailed.btnRetry.setOnClickListener(this::onErrorRetryClick)
    }

    private fun updateLoadingView(isLoading: Boolean) {
        binding.shimmer.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
    }

    private fun observeAssetHistory() {
        // Cancelling first means a retry replaces the previous collection instead of running
        // beside it.
        observeJob?.cancel()
        assetId?.let { id ->
            observeJob = viewLifecycleOwner.lifecycleScope.launch {
                // The block restarts, calling getAssetHistory(id) again, each time the view
                // lifecycle reaches CREATED, and it is cancelled when the view is destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // collectLatest drops handling of an older result as soon as a newer one is
                    // emitted.
                    viewModel.getAssetHistory(id).collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                updateLoadingView(false)
                                updateErrorView(true)
                            }
                            is Result.Loading -> {
                                updateLoadingView(true)
                                updateErrorView(false)
                            }
                            is Result.Success -> {
                                // The field is stored before showing, so onSaveInstanceState saves
                                // whatever the tabs display.
                                assetHistory = it.data
                                showAssetHistory(it.data)
                                updateLoadingView(false)
                                updateErrorView(false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showAssetHistory(data: List<AssetHistoryModel>) {
        binding.containerAssetHistory.setVisibility(View.VISIBLE)
        binding.viewPager.adapter = adapter
        // The mediator calls bindTabView for each pager position, and that method indexes data by
        // position, so data must have as many entries as the adapter has pages.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            bindTabView(binding = binding, list = data, tab = tab, position = position)
        }.attach()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val singleTabBinding = CustomTabsAssetHistoryBinding.bind(it)
                    singleTabBinding.apply {
                        // A selected tab draws both indicator rings and both texts in the same
                        // red.
                        val colorPrimary = ContextCompat.getColor(requireContext(), ColorRes.red_600)
                        indicatorOuter.setCardBackgroundColor(colorPrimary)
                        indicatorInner.setCardBackgroundColor(colorPrimary)
                        titleTab.setTextColor(colorPrimary)
                        subTitleTab.setTextColor(colorPrimary)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val singleTabBinding = CustomTabsAssetHistoryBinding.bind(it)
                    val color = ContextCompat.getColor(requireContext(), ColorRes.grey_500)
                    val textColor = ContextCompat.getColor(requireContext(), ColorRes.grey_900)
                    // An unselected tab gets a grey outer ring with a white inner fill, a grey
                    // title and a darker grey subtitle.
                    val bgColor = it.resources.getColor(ColorResources.white)
                    singleTabBinding.apply {
                        indicatorOuter.setCardBackgroundColor(color)
                        indicatorInner.setCardBackgroundColor(bgColor)
                        titleTab.setTextColor(color)
                        subTitleTab.setTextColor(textColor)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // The pages come from the same list that labels the tabs, which keeps tab and page
        // positions aligned.
        adapter.setItems(data)
    }

    private fun createAdapter(): AssetHistoryPagerAdapter {
        return AssetHistoryPagerAdapter(requireActivity())
    }

    private fun bindTabView(
        binding: AssetHistoryBottomSheetBinding,
        list: List<AssetHistoryModel>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val customTabBinding = CustomTabsAssetHistoryBinding.inflate(
            LayoutInflater.from(this.requireContext()),
            binding.tabs, false
        )
        customTabBinding.apply {
            // A missing event or time is shown as "-" rather than an empty label.
            titleTab.text = list[position].siteOperatorAssetHistoryEvent ?: "-"
            subTitleTab.text = list[position].siteOperatorAssetHistoryTime ?: "-"
        }
        // The custom view replaces the tab's default text, and the selection listener later
        // rebinds this same view to recolor it.
        tab.customView = customTabBinding.root
    }

    private fun onErrorRetryClick(view: View) {
        // Retry goes through the same path as the first load, so it cancels any earlier job and
        // shows the shimmer again.
        observeAssetHistory()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
