package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.asset.toParcelableAsset
import app.asset.toParcelableLocation
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationNode
import app.asset2.ItemRef
import app.asset2.SelectableAssetHierarchyItem
import app.assetlist.AssetListAdapter2
import app.assetlist.AssetSummaryAdapter
import app.binding.TicketExplorerListBinding
import app.imagedownload.ActionModeUiState
import app.mapping.toHierarchyRails
import app.mapping.toSearchData
import cymelio.res.LiteLocation
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import search.suggestions.SuggestionItem

/**
 * One page of the asset hierarchy explorer: the locations and assets under the page id of its
 * arguments, in a paged list. A location row opens the page below it, an asset row the asset's
 * own page, a row's more button its action or option sheet; while an action mode is on, a tap
 * selects the row instead. The collectors beside this
 * class do the state work: paging, load states, reloads, the container's move mode and the
 * exploration data.
 */
open class AssetHierarchyListFragment : BaseAssetHierarchyListFragment() {

    private val args: AssetHierarchyListFragmentArgs by navArgs()

    /** The destination id of this page in the hierarchy graph. */
    open val navigationId: Int = ViewIds.fragment_hierarchy_navigation

    open val explorationData: ExplorationData
        get() = args.explorationData

    val viewBinding by viewBindingFragment { TicketExplorerListBinding.inflate(layoutInflater) }

    /** What the container explores: a ticket or a site. Null until the container knows it. */
    val navigationTarget: AssetNavigationTarget?
        get() = getCurrentState()

    /** Built from this page's arguments, which its saved state handle reads. */
    val fragmentHierarchyViewModel: AssetHierarchyListViewModel by viewModels {
        AssetHierarchyListViewModel.provideFactory(requireCurrentState())
    }

    lateinit var assetHierarchyExplorerAdapter: AssetListAdapter2
        private set

    /** A ticket's summary rows (new, checked, moved, edited assets); a tap opens the summary sheet. */
    internal val assetSummaryAdapter = AssetSummaryAdapter(::navigateToSummary)

    /** Enabled only while an action mode is on; back then leaves the action mode. */
    lateinit var exitActionModeBackPressCallback: OnBackPressedCallback
        private set

    open fun getRootPageId(): String = args.pageId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitActionModeBackPressCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this, false) { viewModel.clearMoveAssetMode() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AssetListAdapter2(::onItemClick, ::onMoreClick)
        assetHierarchyExplorerAdapter = adapter
        with(viewBinding) {
            navigationItems.adapter = adapter
            ticketSummaryRecycler.adapter = assetSummaryAdapter
            swipeRefresh.setOnRefreshListener { adapter.refresh() }
            emptyState.actionButton.setOnClickListener { adapter.refresh() }
            failedState.retryButton.setOnClickListener { adapter.retry() }
        }

        // The list follows the container's view mode and asset filter
        fragmentHierarchyViewModel.setViewModeSourceFlow(containerViewModel.viewModeState)
        fragmentHierarchyViewModel.setAssetFilterSourceFlow(containerViewModel.filterGroupsFlow)
        val actionModeFlow = viewModel.selectionState.map { it is ActionModeUiState.Enabled<*> }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SetupStateCoroutine.invokeSuspend(this@AssetHierarchyListFragment, this)
                launch { PagingDataCollector(this@AssetHierarchyListFragment).invoke() }
                launch { LoadStateCollector(this@AssetHierarchyListFragment, viewBinding).invoke() }
                launch { ContainerStateCollector(this@AssetHierarchyListFragment).invoke() }
                launch { BooleanFlowCollector(actionModeFlow, this@AssetHierarchyListFragment).invoke() }
                launch { searchSuggestionBindCoroutine(this@AssetHierarchyListFragment, viewBinding) }
                launch { hierarchyRailLoadCoroutine(this@AssetHierarchyListFragment) }
                if (navigationTarget is AssetNavigationTarget.TicketTarget) {
                    launch { ticketSummaryLoadCoroutine(this@AssetHierarchyListFragment) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnLifecycleCoroutine.invokeSuspend(this@AssetHierarchyListFragment)
        }
    }

    override fun onBackPressed() {
        navController.navigateUp()
    }

    fun showError(throwable: Throwable) {
        throwable.handleError()
    }

    /** Opens the page the exploration data ends at, or the root page when it has no rails. */
    open fun navigateToExploration(explorationData: ExplorationData) {
        val pageId = explorationData.hierarchyRail?.lastOrNull()?.pageId ?: getRootPageId()
        navController.navigate(
            NavigationDirections.toHierarchyNavigationFragmentRecursiveGlobal(pageId, explorationData)
        )
    }

    /** Opens the summary sheet with the ticket's summaries, one tab each. */
    private fun navigateToSummary() {
        val ticket = (navigationTarget as? AssetNavigationTarget.TicketTarget)?.ticket ?: return
        navController.navigate(
            NavigationDirections.toSummary(ticket.id, ticket.site.id, assetSummaryAdapter.currentList.toTypedArray())
        )
    }

    /** Opens the search page for the query, searched as the chosen suggestion's kind. */
    fun navigateToSearch(query: String, category: SuggestionItem) {
        navController.navigate(NavigationDirections.toSearch(category.toSearchData(query)))
    }

    open fun createAssetNavigation(
        parentAssetId: Int?,
        location: LiteLocation?,
        hierarchyRails: List<HierarchyRail>
    ): NavDirections {
        val pageId = hierarchyRails.lastOrNull()?.pageId ?: getRootPageId()
        return NavigationDirections.toHierarchyNavigationFragmentRecursiveGlobal(
            pageId,
            ExplorationData.AssetExploration(explorationData.context, location, parentAssetId, hierarchyRails)
        )
    }

    open fun createCyreTorNavigation(item: AssetHierarchyLocation): NavDirections {
        val rails = item.location.buildHierarchyNode().toHierarchyRails()
        val pageId = rails.lastOrNull()?.pageId ?: getRootPageId()
        return NavigationDirections.toHierarchyNavigationFragmentRecursiveGlobal(
            pageId,
            ExplorationData.LocationExploration(
                context = explorationData.context,
                location = LiteLocation(id = item.id, name = item.location.name),
                hierarchyRail = rails
            )
        )
    }

    private fun onItemClick(item: SelectableAssetHierarchyItem) {
        val selection = viewModel.selectionState.value
        if (selection is ActionModeUiState.Enabled<*>) {
            onActionModeSelection(!item.selected, item, selection)
            // A destination is chosen on the way down: a tapped location is chosen and its locations listed, so a
            // room is reached through its building and floor; the last row tapped is where the assets go.
            val node = item.hierarchyItem
            if (this is AssetHierarchyListDestinationSelectorFragment && selection.item.id == "select_destination" && node is AssetHierarchyLocation) {
                val rails = node.location.buildHierarchyNode().toHierarchyRails()
                navController.navigate(createPageNavigation(rails.last().pageId, LiteLocation(node.id, node.location.name), rails))
            }
            return
        }
        when (val node = item.hierarchyItem) {
            is AssetHierarchyLocation -> navController.navigate(createCyreTorNavigation(node))
            is AssetLocationNode -> navController.navigate(
                createAssetNavigation(
                    node.id,
                    LiteLocation(id = node.location.locationId, name = node.location.name),
                    node.hierarchy.toHierarchyRails()
                )
            )
        }
    }

    /** A row's more button, outside an action mode: a location's action sheet, an asset's option sheet. */
    private fun onMoreClick(item: ItemRef) {
        if (viewModel.selectionState.value is ActionModeUiState.Enabled<*>) return
        when (item) {
            is AssetHierarchyLocation -> navController.navigate(
                NavigationDirections.toLocationActionBottomSheet(
                    item.location.buildHierarchyNode().toHierarchyRails().toTypedArray(),
                    item.location.toParcelableLocation()
                )
            )
            is AssetLocationNode -> navController.navigate(
                NavigationDirections.toAssetHierarchyItemSummaryBottomSheet(
                    item.count,
                    item.hierarchy.toHierarchyRails().toTypedArray(),
                    item.toParcelableAsset()
                )
            )
        }
    }

    companion object {
        /** Either flag set. */
        internal suspend fun awaitBothFlags(flag1: Boolean, flag2: Boolean): Boolean = flag1 || flag2

        /** Both flags set. */
        internal suspend fun awaitBothFlagsCopy(flag1: Boolean, flag2: Boolean): Boolean = flag1 && flag2
    }
}
