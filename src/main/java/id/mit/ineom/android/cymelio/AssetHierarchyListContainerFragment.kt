/*
 * Hosts the asset hierarchy list in a nested navigation host and runs the controls around it:
 * breadcrumbs, filter chips, the location/asset view switch, the toolbar and the move footer.
 * setupState attaches the click listeners, then launches a set of collectors over
 * containerViewModel and the shared viewModel that run only while the view is at least STARTED.
 * setupToolbar builds the toolbar actions from the current ticket's config and the hierarchy
 * rails. Toolbar clicks are routed by numeric id to the create-location and create-asset forms,
 * the 2D map, 360 photos, the check-out activity or the submit confirmation. A successful
 * check-out leads on to the submit confirmation. Nested fragments reach this container through
 * requireParentContainer.
 */
package id.mit.ineom.android.cymelio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.asset.ParcelableItemGroup
import app.asset2.ViewType
import app.dialog.showConfirmationMessage
import app.res3.ColorResources
import app.resources2.CommonResIds
import app.result.Result
import app.result.dataOrNull
import app.res3.DrawableIds
import asset.config.enableProposeAssetAddition as isProposeAssetAdditionEnabled
import asset.config.enableSiteLocationCrud as isSiteLocationCrudEnabled
import asset.config.getCheckoutConfig
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.StringIds
import cymelio.res.ViewIds
import cymelio.res.addMappingAction
import cymelio.res.addPhoto360Action
import cymelio.res.addSearchAction
import cymelio.res.setBackStartAction
import app.binding.AssetHierarchyListBinding as CymelioFragmentAssetHierarchyListContainerBinding
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.LocationFormActivity
import id.mit.ineom.m.android.cymelio.model.ParcelableItemGroupId
import id.mit.ineom.m.android.cymelio.model.dropSiteRail
import id.mit.ineom.m.android.ui.common.BreadCrumbsNavigation
import id.mit.ineom.m.android.ui.common.FilterGroupView
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import id.mit.ineom.mobile.android.util.Logger
import scripting.SingleJobFlowCollector

class AssetHierarchyListContainerFragment : BaseAssetHierarchyFragment() {

	/**
	 * onCreateView returns this binding's root, and onViewCreated runs setupState on the same
	 * binding.
	 */
	private val viewBinding by viewBindingFragment {
		CymelioFragmentAssetHierarchyListContainerBinding.inflate(layoutInflater)
	}

	/**
	 * Resolved on first use, so it must not be read before the child NavHostFragment exists. If
	 * findFragmentById finds nothing, the cast throws.
	 */
	internal val listNavController by lazy {
		(childFragmentManager.findFragmentById(
			ViewIds.fragment_nav_host_asset_hierarchy_list,
		) as NavHostFragment).navController
	}

	/**
	 * Scoped to this fragment, so nested list pages share it by reaching this container through
	 * requireParentContainer.
	 */
	internal val containerViewModel: AssetHierarchyListContainerViewModel by viewModels {
		AssetHierarchyListContainerViewModel.Factory
	}

	/**
	 * Only location rails are passed, so any site rail is left out. The start and end coordinates
	 * are all null when no pending location has data.
	 */
	private fun navigateToCreateLocation() {
		val location = containerViewModel.pendingLocationState.value.dataOrNull()
		val rails = containerViewModel.hierarchyRails.value.filterIsInstance<HierarchyRail.LocationHierarchyRail>()
		val action = LocationFormActivity.CreateLocation(
			rails,
			location?.startX,
			location?.startY,
			location?.startZ,
			location?.endX,
			location?.endY,
			location?.endZ,
		)

		val action1 = AssetFormNavDirections.navigateToLocationFragment(action)

		findNavController().currentBackStackEntry

		// Uses the parent's controller, so the form opens outside the nested list host.
		parentFragment?.findNavController()?.navigate(action1)
	}

	private fun showSubmitConfirmation() {
		showConfirmationMessage({
			title = getString(CommonResIds.common_confirmation)
			message = getString(StringIds.cymelio_submit_ticket_confirmation)
		}) {
			// Runs only when the user confirms, and navigates with this fragment's own controller
			// to the submit screen for the current ticket.
			val action = NavigateDestinations.navigateToTicketSubmitFragment(assetTicket.id)
			this.findNavController().navigate(action)
		}
	}

	private fun CymelioFragmentAssetHierarchyListContainerBinding.setupState() {
		// The map text opens the 2D view with picker action 2, while toolbar action 8 opens it
		// with 1.
		locationMapText.setOnClickListener { navigateToLocationView(pickerAction = 2) }
		filterGroupView.setMainFilterVisible(false)
		// The result key is read as a flow and then reset to null before the dialog opens, so an
		// earlier selection is not applied again.
		val onFilterGroupsChanged: (Any) -> Unit = { _ ->
			val defaultValue = navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<List<ParcelableItemGroup>?>("SELECTED_ITEM_LIST", null)
			navController.currentBackStackEntry?.savedStateHandle?.set<List<ParcelableItemGroup>?>("SELECTED_ITEM_LIST", null)
			val filterGroups = containerViewModel.filterGroupsFlow.value.dataOrNull()
			val currentFilterGroups = filterGroups?.filter {
				// Groups with no items are dropped, and the array becomes null when none remain.
				// For example, groups A with items 1 and 2 and an empty group B give one entry, A
				// with [1, 2].
				!it.listItem.isNullOrEmpty()
			}?.map { ParcelableItemGroupId(it.id.toString(), it.listItem?.map { it.itemId } ?: emptyList()) }?.takeIf { it.isNotEmpty() }?.toTypedArray()
			val currentActivityType = (this@AssetHierarchyListContainerFragment.currentActivityType as? AssetNavigationTarget.TicketTarget)?.ticket
			val action = AssetFormNavDirections.showAssetFilterSelectionDialog(
				currentFilterGroups,
				currentActivityType,
			)
			navController.navigate(action)
			// Applies the selection returned by the dialog once, then stops listening
			if (defaultValue != null) {
				SingleJobFlowCollector(defaultValue, viewLifecycleOwner.lifecycleScope) { collector, list ->
					if (list != null) {
						// The null written by the reset above is skipped. Only a real selection
						// from the dialog updates the view model.
						containerViewModel.setFilterGroups(list)
						collector.stop()
					}
				}.listen()
			}
		}
		// A tap on the group filter and a tap anywhere on the filter view open the same dialog.
		filterGroupView.setGroupFilterOnClickListener(onFilterGroupsChanged)
		filterGroupView.setOnClickListener {
			onFilterGroupsChanged.invoke(it)
		}

		breadcrumbsNavigation.usingTextBackground = true
		breadcrumbsNavigation.activeLabelColor = ContextCompat.getColor(requireContext(), ColorResources.component_color_primary_900)
		breadcrumbsNavigation.activeBackgroundColor = ContextCompat.getColor(requireContext(), ColorResources.component_color_primary_100)
		breadcrumbsNavigation.defaultLabelColor = ContextCompat.getColor(requireContext(), ColorResources.cardContentEnabled)

		breadcrumbsNavigation.setOnBreadCrumbsItemSelected { item ->
			if (item.id != containerViewModel.hierarchyRails.value.last().id) {
				// Tapping the crumb of the page already shown does nothing.
				navigateToRail(item)
			}
		}

		switchViewTextIndicator.setOnClickListener {
			// The tap is ignored while view mode is disabled. Otherwise LOCATION switches to
			// ASSET, and any other type switches to LOCATION.
			if (!containerViewModel.viewModeEnabledState.value) return@setOnClickListener
			val viewType = containerViewModel.viewModeShownOnView.value
			containerViewModel.setViewMode(if (viewType == ViewType.LOCATION) ViewType.ASSET else ViewType.LOCATION)
		}

		val actionModeEnabledFlow = viewModel.selectionState.map { it.isEnabled }

		val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
		// Emits only when "need_refresh" becomes true. It is null when there is no current back
		// stack entry, and then no refresh collector is launched.
		val refreshFlow = savedStateHandle?.getStateFlow("need_refresh", false)?.filter { it }?.map { }

		// For example, a list back stack of one entry, or an active move, hides the switch.
		val viewSwitchVisibleFlow = combine(
			viewModel.isMoveEnabled,
			listNavController.currentBackStack.map { entries -> entries.size > 1 },
			::isViewSwitchIndicatorVisible,
		)

		viewLifecycleOwner.lifecycleScope.launch {
			// Every child launch is cancelled when the view stops and started again when it
			// restarts, so each collector resumes from the current values.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				val fragment = this@AssetHierarchyListContainerFragment
				launch { setupStateCollectJob(fragment) }
				launch { logUiStateJob(fragment) }
				launch { navigateToHierarchyJob(fragment) }
				launch { selectDestinationJob(fragment) }
				// Enables or disables the footer button as the selection state changes.
				launch { toggleButtonEnabledJob(SelectDestinationStateFlow(viewModel.selectionState), this@setupState) }
				// While assets are being moved, the footer names them and its button moves them to the chosen row
				launch { containerViewModel.moveAssetModeEnabledState.collect(SelectDestinationCollector(this@setupState, fragment)) }
				launch { RailsFlowCollector(fragment, this@setupState)() }
				launch { SwitchStateCombiner(fragment, this@setupState)() }
				launch { FilterGroupsCollector(fragment, this@setupState)() }
				// Navigation results (the 360 view's chosen asset or location) are only collected when the view model exposes a flow for them.
				containerViewModel.actionStateGetter?.let {
					launch { CollectNavigationResultsCoroutine(it, fragment) }
				}

				launch {
					this@setupState.collectSourceState()
				}

				launch {
					// Built again on a refresh request, on the action sheet's retry and when the rails change
					combine(merge(containerViewModel.refreshToolbarFlow, containerViewModel.itemLocationFlow), containerViewModel.hierarchyRails) { _, rails -> rails }
						.collectLatest(::setupToolbar)
				}

				launch {
					this@setupState.collectLocationState()
				}

				refreshFlow?.let { flow ->
					launch {
						flow.collectLatest {
							// The flag is set back to false before refreshing. The state flow
							// keeps its last value, so a true left in place would trigger another
							// refresh each time the view restarts.
							savedStateHandle.set("need_refresh", false)
							// The list page reloads (a form below saved a location or an asset)
							containerViewModel.refreshList()
						}
					}
				}

				launch {
					viewSwitchVisibleFlow.collectLatest { isVisible ->
						switchViewTextIndicator.isVisible = isVisible
					}
				}

				launch {
					actionModeEnabledFlow
						.distinctUntilChanged()
						.collectLatest { isEnabled ->
							filterGroupView.isVisible = !isEnabled
						}
				}
			}
		}
	}

	// The toolbar's actions are those onToolbarActionButtonClick takes; the action sheet lists all but the first.
	private fun setupToolbar(rails: List<HierarchyRail>) {
		// With no activity type, no toolbar is built. With no ticket, the title falls back to the
		// asset explorer string and no subtitle or config actions are added.
		val activityType = currentActivityType ?: return
		val ticket = (activityType as? AssetNavigationTarget.TicketTarget)?.ticket
		NavDestinationsBuilder().apply {
			setTitle(ticket?.subtype?.name ?: getString(StringIds.cymelio_asset_explorer))
			ticket?.let { setSubtitle(it.number) }
			setBackStartAction()
			addSearchAction()
			ticket?.properties?.getConfig()?.let { config ->
				// With a check-out required, the submit follows a successful check-out.
				if (config.getCheckoutConfig()) addActionIcon { setId(1); setIcon(DrawableIds.flowui_ic_out_door); setTitle(getString(StringIds.cymelio_checkout)) }
				else addActionIcon { setId(2); setIcon(DrawableIds.flowui_ic_fill_check); setTitle(getString(StringIds.cymelio_submit_ticket)) }
				if (config.isSiteLocationCrudEnabled()) addActionIcon { setId(6); setIcon(DrawableIds.flowui_ic_fill_package_location_1); setTitle(getString(StringIds.cymelio_create_location)) }
				if (config.isProposeAssetAdditionEnabled()) addActionIcon { setId(7); setIcon(DrawableIds.flowui_ic_plus); setTitle(getString(StringIds.cymelio_create_asset)) }
			}
			// The 2D map opens the deepest location, so a site alone offers none.
			if (rails.lastOrNull() is HierarchyRail.LocationHierarchyRail) addMappingAction(resources)
			// The 360 action is added whatever the rails are.
			addPhoto360Action(resources)
		}.build().run {
			// The same built toolbar feeds both the shared toolbar and the action sheet's list.
			viewModel.setToolbar(this)
			containerViewModel.listItemsState.value = Result.Success(actionIconList)
		}
	}

	// The view switch is offered only below the list's first page and never while assets are being moved
	private fun isViewSwitchIndicatorVisible(isMoveEnabled: Boolean, hasPreviousPage: Boolean): Boolean =
		!isMoveEnabled && hasPreviousPage

	private fun navigateToRail(item: BreadCrumbsNavigation.BreadCrumbsItem) {
		// The breadcrumb's tag must be a HierarchyRail, or this cast throws.
		val itemRail = item.tag as HierarchyRail
		val explorationData = listNavController.currentBackStackEntry?.let(::getExplorationData)
		// First, check current navigation state
		val matchingBackStackItem = listNavController.currentBackStack.value.find {
			// An entry matches only when its page id and its exploration context both equal the
			// current ones.
			getPageId(it) == itemRail.pageId && explorationData?.context == getExplorationData(it).context
		}

		// There are three cases. A page already in the list back stack is popped back to. A site
		// crumb restarts navigation from null. Any other rail restarts navigation along the rails
		// trimmed to it.
		if (matchingBackStackItem != null) {
			popBackStackTo(itemRail.pageId)
		} else if (itemRail is HierarchyRail.SiteRail) {
			containerViewModel.startRailNavigation(null)
		} else {
			val currentRails = containerViewModel.hierarchyRails.value
			val foundRail = currentRails.indexOf(itemRail)

			// The rail just after the chosen one becomes the last breadcrumb. With rails [Site,
			// Building, Floor, Room] and Building chosen, that is Floor.
			containerViewModel.setLastBreadCrumbItem(
				currentRails[foundRail + 1]
			)

			// Rails are read again after setLastBreadCrumbItem, so the trim works on the list as
			// it stands after that call.
			val withSelectedHierarchy = containerViewModel.hierarchyRails.value
			val selectedIndex = withSelectedHierarchy.indexOfLast { it == itemRail }
			// If the chosen rail is not found, the list is empty and navigation restarts with no
			// rails.
			val trimmedHierarchy = if (selectedIndex >= 0) withSelectedHierarchy.take(selectedIndex + 1) else listOf()

			val onlyValidSequences = trimmedHierarchy.dropSiteRail()
			containerViewModel.startRailNavigation(onlyValidSequences)
		}
	}

	// Pops entries until the page with the given id is on top of the back stack
	private fun popBackStackTo(pageId: String) {
		// Each pass pops one entry, and the loop returns as soon as the wanted page is on top. The
		// error is logged only after the back stack has run out.
		while (listNavController.currentBackStackEntry != null) {
			val currentPageId = listNavController.currentBackStackEntry?.let(::getPageId)
			if (currentPageId == pageId) return
			listNavController.popBackStack()
		}
		// We shouldn't really reach here.
		Logger.error("AssetHierarchyNav", "Requesting navigate all the way back to $pageId, but backstack is empty")
	}

	private fun navigateToLocationView(pickerAction: Int) {
		// The result key is set before navigating so that the container listens for the location
		// result on return. It stays set even when the method returns early below.
		containerViewModel.setNavAction("container.listen_navigation_location_result")
		val rails = containerViewModel.hierarchyRails.value.dropSiteRail()
		Logger.debug("AssetHierarchyNav", "MAN navigateTo2DLocationView() rails=$rails")
		// With only a site rail, or no rails, nothing opens.
		val lastRail = rails.lastOrNull() ?: return

		// requireNotNull throws if no activity type is set.
		TwoDimensionLocationViewFragment.navigateToLocation(
			findNavController(),
			requireNotNull(currentActivityType).siteOf.id,
			lastRail.id,
			pickerAction,
			rails,
		)
	}

	private fun navigateTo360Photos() {
		// Sets the same result key as the 2D view, so a choice made in the 360 view comes back the
		// same way.
		containerViewModel.setNavAction("container.listen_navigation_location_result")

		val rails = containerViewModel.hierarchyRails.value.dropSiteRail()
		// The last location rail and the site id select the 360 view, and the whole rail path goes
		// along as an array.
		if (rails.isNotEmpty()) {
			val action = NavigateDestinations.navigateTo360LocationView(
				getString(StringIds.cymelio_360_photo),
				requireNotNull(currentActivityType).siteOf.id,
				rails.last().id,
				rails.toTypedArray())
			this.findNavController().navigate(action)
		} else {
			showErrorMessage("Error", "Please at least move to building first")
		}
	}

	private fun navigateToAddAsset() {
		val rails = containerViewModel.hierarchyRails.value
		// No asset can be added at site level. Elsewhere the form gets the full rails, site
		// included.
		if (rails.last() is HierarchyRail.SiteRail) {
			showAlertDialogRes(StringIds.cymelio_cannot_add_asset)
		} else {
			val currentParent = containerViewModel.lastActiveAssetFlow.value
			// The source is null when no asset is active, and the form then has no parent.
			val currentParentSource = currentParent?.source
			val navMode = AssetHierarchyFormType.FormTypeCreate(currentParentSource, rails)
			val action = AssetFormNavDirections.navigateToHierarchicalAssetDetail(navMode)
			parentFragment?.findNavController()?.navigate(action)
		}
	}

	private fun launchCheckOut() {
		val intent = Intent().apply {
			val taskTicketDetail = assetTicket

			val className = "id.mit.ineom.m.android.CheckOutActivity"
			// The activity is addressed by class name inside this app's own package, and the
			// extras carry the ticket details.
			setClassName(requireContext().packageName, className)
			putExtra("taskticketId", taskTicketDetail.id.toString())
			putExtra("taskticketType", taskTicketDetail.type)
			putExtra("taskticketSubType", taskTicketDetail.subtype.code)
			putExtra("taskticketNumber", taskTicketDetail.number)
			putExtra("sitetype_code", "TTC")
			putExtra("siteId", taskTicketDetail.site.id.toString())
			putExtra("extra_is_online_mode", true)
			putExtra("extra_is_asset_hierarchy", true)
			putExtra("extra_show_submit_checkbox", false)
			// The working-permit extras are added only when the ticket config has a working
			// permit.
			taskTicketDetail.properties?.getConfig()?.getWorkingPermit()?.let { workingPermit ->
				putExtra("workingpermit_isrequired", workingPermit.isRequired())
				putExtra("workingpermit_id", workingPermit.getId())
			}
		}
		checkOutLauncher.launch(intent)
	}

	/**
	 * The launcher is registered in a property initializer, because registerForActivityResult must
	 * be called before the fragment is created. A result other than RESULT_OK does nothing.
	 */
	private val checkOutLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				showSubmitConfirmation()
			}
		}

	override fun onToolbarActionButtonClick(toolbarActionIcon: CymelioToolbarActionButton) {
		// Ids not listed here are ignored.
		when (toolbarActionIcon.id) {
			// "More": the actions past the first, in the action sheet
			-3 -> {
				// The action sheet opens in the nested list host, not the parent navigation.
				listNavController.navigate(ViewIds.dialog_action_bottom_sheet)
			}
			1 -> {
				launchCheckOut()
			}
			2 -> {
				showSubmitConfirmation()
			}
			6 -> {
				navigateToCreateLocation()
			}
			7 -> {
				navigateToAddAsset()
			}
			8 -> {
				navigateToLocationView(1)
			}
			9 -> {
				navigateTo360Photos()
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return viewBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Listeners and lifecycle collectors are set up first. Then a toolbar build is requested,
		// the routing action is handled with navController, and the initial filter groups are
		// loaded.
		viewBinding.setupState()
		containerViewModel.run {
			refreshToolbar()
			onRoutingActionSet(navController)
			collectInitFilterGroupData()
		}
	}

	internal suspend fun CymelioFragmentAssetHierarchyListContainerBinding.collectSourceState() {
		// The map text shows only while dataOrNull gives a pending location, and hides in every
		// other state.
		containerViewModel.pendingLocationState.collectLatest { state ->
			locationMapText.isVisible = state.dataOrNull() != null
		}
	}

	internal suspend fun CymelioFragmentAssetHierarchyListContainerBinding.collectLocationState() {
		// The breadcrumbs are hidden for as long as assets are being moved.
		containerViewModel.moveAssetModeEnabledState.collectLatest { isEnabled ->
			breadcrumbsNavigation.isGone = isEnabled
		}
	}

	companion object {
		// Walks up the parent fragments until the enclosing container is found
		fun requireParentContainer(fragment: Fragment): AssetHierarchyListContainerFragment {
			// requireParentFragment throws at a fragment with no parent, so a call from outside a
			// container throws instead of looping.
			var parent = fragment.requireParentFragment()
			while (parent !is AssetHierarchyListContainerFragment) {
				parent = parent.requireParentFragment()
			}
			return parent
		}
	}
}
