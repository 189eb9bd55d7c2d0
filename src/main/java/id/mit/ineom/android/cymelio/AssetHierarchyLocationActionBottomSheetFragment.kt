/*
 * Shows a bottom sheet of actions for one location in the asset hierarchy. It reads the location
 * and its rail from navigation arguments, and it reads the current navigation target from a view
 * model shared with an ancestor fragment. setupViews sets each action row and its divider from the
 * table built by buildButtonMap, then wires each row to a handler. The form handlers build a
 * request and navigate with the controller three parents up. The map and 360-photo handlers first
 * record a navigation action on the shared view model and pop this sheet. The target must be set
 * before the sheet is shown, because a null target throws during view creation.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.sheet.BottomSheetBaseFragment
import asset.config.enableProposeAssetAddition as isProposeAssetAdditionEnabled
import asset.config.enableSiteLocationCrud as isSiteLocationCrudEnabled
import app.binding.HierarchicalLocationActionBinding
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.LocationFormActivity
import cymelio.res.AssetHierarchyLocationActionBottomSheetFragmentArgs
import cymelio.res.StringIds

class AssetHierarchyLocationActionBottomSheetFragment :
    BottomSheetBaseFragment<HierarchicalLocationActionBinding>() {

    // Shares the view model of the list container two levels up
    private val viewModel: AssetHierarchyListContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    /**
     * The lazy navArgs object is kept rather than delegated with `by`, so args below reads
     * navArgs.value on each access.
     */
    private val navArgs = navArgs<AssetHierarchyLocationActionBottomSheetFragmentArgs>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): HierarchicalLocationActionBinding {
        return HierarchicalLocationActionBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
    }

    private fun setupViews(binding: HierarchicalLocationActionBinding) {
        // Each entry is (row, divider, visible), and the row and divider share the flag, so a
        // hidden row also hides its divider.
        buildButtonMap(binding).onEachIndexed { index, (_, messageContent) ->
            messageContent.first.isVisible = messageContent.third
            messageContent.second.isVisible = messageContent.third

            // mapOf keeps insertion order, so the last index is the 360-photo entry. Its divider
            // is always hidden so that no line follows the final row.
            if (index == buildButtonMap(binding).size - 1) {
                messageContent.second.isVisible = false
            }
        }

        binding.addAssetButton.setOnClickListener {
            onAddAssetClick()
        }

        binding.createLocationButton.setOnClickListener {
            onCreateLocationClick()
        }

        // Ticket targets get the edit label and site targets get the detail label. A null target
        // throws here, while the view is being created.
        binding.editLocationText.setText(
            when (val activityType = activityType) {
                is AssetNavigationTarget.TicketTarget -> getString(StringIds.cymelio_edit_location)
                is AssetNavigationTarget.SiteTarget -> getString(StringIds.cymelio_detail_location)
                null -> throw IllegalArgumentException("Activity Type is required")
            },
        )

        binding.editLocationButton.setOnClickListener {
            navigateToEditLocation()
        }

        // These lines run after the loop, so canView2DMap overrides the true that the table gives
        // the 2D row and divider. The click listener is attached only when the flag is set.
        binding.location2dButton.isVisible = args.locationData.canView2DMap
        binding.location2dDivider.isVisible = args.locationData.canView2DMap

        if (args.locationData.canView2DMap) {
            binding.location2dButton.setOnClickListener {
                onMapClick()
            }
        }

        binding.location360Button.setOnClickListener {
            onView360PhotoClick()
        }
    }

    /**
     * Add-asset and add-location rows show only for ticket targets whose ticket config enables the
     * matching feature. Missing properties or config count as disabled, and site or null targets
     * hide both rows. The other three rows default to visible.
     */
    private fun buildButtonMap(binding: HierarchicalLocationActionBinding): Map<String, Triple<RelativeLayout, View, Boolean>> {
        return mapOf(
            "button_add_asset" to Triple(
                binding.addAssetButton,
                binding.addAssetDivider,
                when (val target = activityType) {
                    is AssetNavigationTarget.SiteTarget -> {
                        false
                    }

                    is AssetNavigationTarget.TicketTarget -> {
                        target.ticket.properties?.getConfig()?.isProposeAssetAdditionEnabled() ?: false
                    }

                    null -> false
                },
            ),

            "button_add_location" to Triple(
                binding.createLocationButton,
                binding.addLocationDivider,
                when (val target = activityType) {
                    is AssetNavigationTarget.SiteTarget -> {
                        false
                    }

                    is AssetNavigationTarget.TicketTarget -> {
                        target.ticket.properties?.getConfig()?.isSiteLocationCrudEnabled() ?: false
                    }

                    null -> false
                },
            ),

            "button_detail_location" to Triple(
                binding.editLocationButton,
                binding.editLocationDivider,
                true,
            ),

            "button_view_2d_map" to Triple(
                binding.location2dButton,
                binding.location2dDivider,
                true,
            ),

            "button_view_360_photo" to Triple(
                binding.location360Button,
                binding.location360Divider,
                true,
            ),
        )
    }

    /**
     * This is a getter, so each read reflects the view model state at the time of the call.
     */
    private val activityType: AssetNavigationTarget?
        get() = viewModel.activityTypeState.value

    private val args: AssetHierarchyLocationActionBottomSheetFragmentArgs
        get() = navArgs.value

    private fun navigateToEditLocation() {
        // Example: rail names [A, B, C] give parent B below. With one or zero entries the site
        // name is used instead, and a null name becomes an empty string in the request.
        val hierarchyRailList = args.hierarchyRail.map {
            it.name
        }

        // The site comes from the ticket or directly from the site target. The trailing safe call
        // lets a null site give a null name.
        val siteName = when (val activityType = activityType) {
            is AssetNavigationTarget.TicketTarget -> activityType.ticket.site
            is AssetNavigationTarget.SiteTarget -> activityType.site
            null -> throw IllegalArgumentException()
        }?.name

        // The parent of the current node is the second-to-last rail entry
        val parentNodeName = if (hierarchyRailList.size > 1) {
            hierarchyRailList[hierarchyRailList.lastIndex - 1]
        } else {
            siteName
        }

        // The edit request passes the location's id, names, measurement, start and end
        // coordinates, alias, description and type unchanged, plus the resolved parent name.
        val editLocation = LocationFormActivity.EditLocation(
            args.locationData.id,
            args.locationData.originName,
            args.locationData.setMeasurement,
            parentNodeName.orEmpty(),
            args.locationData.startX,
            args.locationData.startY,
            args.locationData.startZ,
            args.locationData.endX,
            args.locationData.endY,
            args.locationData.endZ,
            args.locationData.locationAlias,
            args.locationData.description,
            args.locationData.type,
        )

        val direction =
            AssetFormNavDirections.navigateToLocationFragment(editLocation)
        // This navigates with the controller of the fragment three levels up. If any ancestor is
        // null, the safe-call chain ends and nothing is navigated.
        parentFragment?.parentFragment?.parentFragment?.findNavController()?.navigate(direction)
    }

    private fun onMapClick() {
        // The action is stored on the shared view model, which outlives this sheet. The sheet is
        // then popped from its own controller before the map is opened from the container's
        // controller.
        viewModel.setNavAction("container.listen_navigation_location_result")
        findNavController().popBackStack()
        navigateTo2DMap()
    }

    private fun navigateTo2DMap() {
        val location = args.locationData
        val navController =
            AssetHierarchyListContainerFragment.requireParentContainer(this).findNavController()

        // requireNotNull throws if the target is null when the click is handled. The site id is
        // read through siteOf on that target.
        TwoDimensionLocationViewFragment.navigateToLocation(
            navController,
            requireNotNull(activityType).siteOf.id,
            location.id,
            1,
            args.hierarchyRail.toList(),
        )
    }

    private fun onView360PhotoClick() {
        viewModel.setNavAction("container.listen_navigation_location_result")
        findNavController().popBackStack()
        // This follows the same order as onMapClick: record the action, pop this sheet, then
        // navigate.
        navigateTo360Photo(args.locationData.id)
    }

    private fun navigateTo360Photo(locationId: Int) {
        val rootFragment = parentFragment
            ?.parentFragment
            ?.parentFragment

        // If the third ancestor is null, nothing happens. The title string is resolved from that
        // container fragment.
        rootFragment?.let { container ->
            val rootNavController = container.findNavController()

            val title = container.getString(StringIds.cymelio_360_photo)

            // A site target whose site is null yields a null id and hits the second exception. A
            // ticket's site is read without a null check.
            val siteId = when (val target = activityType) {
                is AssetNavigationTarget.TicketTarget -> target.ticket.site.id
                is AssetNavigationTarget.SiteTarget -> target.site?.id
                null -> throw IllegalArgumentException("Activity type can't be null")
            } ?: throw IllegalArgumentException("Site id can't be null")

            rootNavController.navigate(
                NavigateDestinations.navigateTo360LocationView(
                    title,
                    siteId,
                    locationId,
                    args.hierarchyRail,
                ),
            )
        }
    }

    private fun onAddAssetClick() {
        val hierarchyLocation = args.locationData
        // The create form receives only a copy of the rail. The location's coordinates are not
        // passed to it.
        val assetFormType: AssetHierarchyFormType = AssetHierarchyFormType.FormTypeCreate(
            rail = args.hierarchyRail.toList(),
        )

        val navigationTargetValue = AssetFormNavDirections.navigateToHierarchicalAssetDetail(
            formType = assetFormType,
        )

        parentFragment?.parentFragment?.parentFragment?.findNavController()
            ?.navigate(navigationTargetValue)
    }

    private fun onCreateLocationClick() {
        val hierarchyLocation = args.locationData

        // A new location is requested under a copy of the current rail, with the current
        // location's start and end coordinates copied into the form.
        val locationType: LocationFormActivity = LocationFormActivity.CreateLocation(
            args.hierarchyRail.toList(),
            hierarchyLocation.startX,
            hierarchyLocation.startY,
            hierarchyLocation.startZ,
            hierarchyLocation.endX,
            hierarchyLocation.endY,
            hierarchyLocation.endZ,
        )

        val direction =
            AssetFormNavDirections.navigateToLocationFragment(locationType)
        parentFragment?.parentFragment?.parentFragment?.findNavController()?.navigate(direction)
    }

    companion object
}
