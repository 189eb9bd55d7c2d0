/*
 * Shows a site's 360-degree photos in a fragment that collects view-model flows while its view is
 * resumed. The first photo of the loaded list becomes the target. Its image is fetched through
 * mapController and its markers through getPhotoMarkers, and applyPhotoData then rebuilds a GL
 * surface and PanoramaViewController for the result. Marker taps either switch to another photo or
 * look up an asset's hierarchy and navigate to its option menu. Other screens pass values in
 * through saved-state handles. onViewCreated must assign mapController before observeData starts
 * the collectors that use it.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mapping.toHierarchyRails
import app.imagedownload.ImageDownloadManager
import app.imagedownload.ActionModeUiState
import app.imagedownload.PanoramaViewController
import app.asset2.AssetLocationNode
import photo360.Photo360
import photo360.Photo360Refs
import app.result.Result
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.res3.DrawableIds
import timber.log.Timber
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.CymelioToolbarActionButtonBuilder
import cymelio.res.Site360FragmentArgs
import cymelio.res.StringIds
import cymelio.res.ViewIds
import cymelio.res.addRefreshAction
import cymelio.res.setBackStartAction
import app.binding.FragmentSite360Binding

/**
 * Extends BaseAssetHierarchyFragment, whose viewModel and navController members are used here for
 * toolbar, selection state and navigation.
 */
class Site360Fragment : BaseAssetHierarchyFragment() {
    private val binding by viewBindingFragment(FragmentSite360Binding::inflate)
    /**
     * The factory is built lazily on first access, so requireContext runs then and not at
     * construction time.
     */
    private val site360ViewModel: Site360ViewModel by viewModels { createViewModelFactory() }
    /**
     * Despite its name, this holds the navigation arguments: toolbar title, location id, site id
     * and initial hierarchy rails.
     */
    private val sharedViewModel: Site360FragmentArgs by navArgs()

    /**
     * Drops the previous GL surface so that each photo shown gets a fresh one.
     */
    private fun clearMapViews() {
        binding.mainContainer.removeAllViews()
    }

    private fun createGlSurfaceView(): GLSurfaceView {
        return GLSurfaceView(requireContext())
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Hands the app cache directory path to the view-model factory.
        val cacheDir = requireContext().cacheDir.absolutePath
        return Site360ViewModel.createFactory(cacheDir)
    }

    /**
     * Shows the spinner and hides the empty layout and the panorama container, or the reverse.
     * Callers may then override the empty layout.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            loadingView.isVisible = isLoading
            layoutEmpty.root.isVisible = !isLoading
            mainContainer.isVisible = !isLoading
        }
    }

    /**
     * Takes the site id from the current activity type. A SiteTarget with no site fails
     * requireNotNull, and a null type throws IllegalArgumentException.
     */
    private fun resolveSiteId(): Int {
        return when (val request = currentActivityType) {
            is AssetNavigationTarget.SiteTarget -> requireNotNull(request.site?.id)
            is AssetNavigationTarget.TicketTarget -> request.ticket.site.id
            null -> throw IllegalArgumentException("Activity type can't be null")
        }
    }


    private fun showEmptyToast() {
        Toast.makeText(
            requireContext(),
            "",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Fetches the asset's location hierarchy for the resolved site, then opens the marker option
     * menu with the asset's fields and the hierarchy rails.
     */
    private fun showAssetDetail(asset: AssetLocationNode) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The hierarchy is requested again each time the view restarts, until it succeeds once.
            // The destination check below keeps repeats from navigating twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                site360ViewModel.getHierarchyStructure(resolveSiteId(), asset.location.locationId, asset.id)
                    .collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                // On failure the spinner is hidden and the error is only logged;
                                // no navigation happens.
                                binding.loadingView.isVisible = false
                                Timber.tag("PHOTO_360_MARKER")
                                    .d(it.throwable?.let { error -> error.handleError() }.toString())
                            }

                            Result.Loading -> {
                                binding.loadingView.isVisible = true
                                Timber.tag("PHOTO_360_MARKER").d("Loading...")
                            }

                            is Result.Success -> {
                                Timber.tag("PHOTO_360_MARKER")
                                    .d("Asset rail: " + it.data.toHierarchyRails().map { rail -> rail.name })
                                binding.loadingView.isVisible = false
                                // A missing serial number is passed as "-". The rails are passed
                                // as an array for the navigation arguments.
                                val direction = Site360LocationNavigation.navigateToMarkerOptionMenu(
                                    asset.barcodeNumber,
                                    asset.serialNumber ?: "-",
                                    asset.part.code,
                                    asset.part.name,
                                    asset.part.brandName,
                                    asset.id,
                                    asset.location.locationId,
                                    it.data.toHierarchyRails().toTypedArray()
                                )
                                // Stores the selected asset and rails in the view model before
                                // navigating, so the next screen can read them.
                                site360ViewModel.setSelectedAsset(site360ViewModel.toParcelableAsset(asset))
                                site360ViewModel.setRails(it.data.toHierarchyRails())
                                // only navigate while the 360 location view is still on top
                                val currentDestination = navController.currentBackStackEntry?.destination
                                if (currentDestination?.id == ViewIds.fragment_360_location_view) {
                                    findNavController().navigate(direction)
                                }
                                // Cancels the outer launch, ending repeatOnLifecycle, so a later
                                // restart does not request the hierarchy again. This happens
                                // whether or not navigation took place.
                                this@launch.cancel()
                            }
                        }
                    }

            }
        }
    }

    /**
     * Watches the parent's selection state and closes this screen when the parent requests
     * destination selection.
     */
    private fun listenToParentSelectDestinationState() {

        val navController = findNavController()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The move-asset flag lives in the previous back-stack entry. With no previous
                    // entry, flowOf(null) stands in so that combine still emits.
                    val moveAssetModeFlow = navController.previousBackStackEntry?.savedStateHandle
                        ?.getStateFlow<Any?>("extra_move_asset_mode", null) ?: flowOf(null)
                    combine(viewModel.selectionState, moveAssetModeFlow, ::Pair)
                        .collectLatest { (state, moveAssetMode) ->
                            // leave this screen once the parent asks for a destination outside move-asset mode
                            if (state is ActionModeUiState.Enabled<*>) {
                                // For example, Enabled with item id "select_destination" and no
                                // move-asset value navigates up; any non-null move-asset value
                                // keeps the screen open.
                                if (state.item.id == "select_destination" && moveAssetMode == null) {
                                    navController.navigateUp()
                                }
                            }
                        }

                }
            }
        }
    }

    /**
     * Starts every collector for this screen. Each is restarted whenever the view returns to
     * RESUMED and cancelled when it leaves that state.
     */
    private fun observeData() {
        listenToParentSelectDestinationState()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    site360ViewModel.photoListFlow.collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                // Clearing the loading state on failure also reveals the empty
                                // layout and the container. The error is only logged.
                                setLoading(false)
                                Timber.tag("PHOTO_360_SIMULATE").d("Error get Photo360 List ...")
                            }

                            Result.Loading -> setLoading(true)

                            is Result.Success -> {
                                setLoading(false)
                                val data = it.data
                                // A non-empty list hands its first photo to setPhotoTarget. An
                                // empty list leaves the empty layout visible over the
                                // still-visible container.
                                if (data.isNotEmpty()) {
                                    val firstItem = data.first()
                                    site360ViewModel.setPhotoTarget(firstItem)
                                    binding.layoutEmpty.root.isVisible = false
                                } else {
                                    binding.layoutEmpty.root.isVisible = true
                                }
                            }
                        }
                    }
                }

                launch {
                    // Holds the marker collection for the current photo, so a newer image result
                    // can cancel the older marker stream before starting its own.
                    var markerJob: Job? = null
                    site360ViewModel.selectedPhotoFlow
                        .collectLatest { event ->
                            val photo = event.take()
                            if (photo != null) {
                                // requireNotNull throws if the photo has no file path. The false
                                // argument is passed through to collectImage as it stands.
                                mapController.collectImage(
                                    photo.id,
                                    requireNotNull(photo.filePath),
                                    false,
                                    collector = { _, result ->
                                        when (result) {
                                            is Result.Failure -> {
                                                result.throwable?.handleError()
                                            }

                                            Result.Loading -> {
                                                binding.loadingView.isVisible = true
                                            }

                                            is Result.Success -> {
                                                markerJob?.cancel()
                                                // This launch uses the scope of the enclosing
                                                // launch, so it outlives the collectLatest block and
                                                // is cancelled only through markerJob or when that
                                                // scope ends.
                                                markerJob = launch {
                                                    site360ViewModel.getPhotoMarkers(photo.id).collectLatest { markers ->
                                                        when (markers) {
                                                            is Result.Failure -> {
                                                                // If marker loading fails, the panorama is still
                                                                // shown with no markers. The spinner is not hidden
                                                                // on this path.
                                                                applyPhotoData(photo, result.data, emptyList())
                                                                markers.throwable?.handleError()
                                                            }

                                                            // Loading emissions for markers change nothing; the
                                                            // spinner stays in the state set by the image load.
                                                            Result.Loading -> Unit

                                                            is Result.Success -> {
                                                                binding.loadingView.isVisible = false
                                                                applyPhotoData(photo, result.data, markers.data)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    },
                                )
                            }
                        }
                }

                launch {
                    // Reads a navigation type that another destination left in this entry's saved
                    // state; null values are ignored.
                    val navigationTypeFlow = navController.currentBackStackEntry?.savedStateHandle
                        ?.getStateFlow<NavigationTarget?>("extraNavigationType", null) ?: flowOf(null)
                    navigationTypeFlow.collectLatest { target ->
                        if (target != null) {
                            site360ViewModel.setNavigationType(target)
                        }
                    }
                }

                launch {
                    // Reads a photo that another screen returned under "photoTarget2". Each
                    // non-null value shows its name in a toast and becomes the new target.
                    val photoTargetFlow = navController.currentBackStackEntry?.savedStateHandle
                        ?.getStateFlow<Photo360?>("photoTarget2", null) ?: flowOf(null)
                    photoTargetFlow.collectLatest { photo ->
                        if (photo != null) {
                            Toast.makeText(
                                requireContext(),
                                "Photo selected is: " + photo.name,
                                Toast.LENGTH_SHORT
                            ).show()
                            site360ViewModel.setPhotoTarget(photo)
                        }
                    }
                }

                launch {
                    // The item is written to the previous entry's saved state before popping, so
                    // that screen finds it when it becomes current again.
                    site360ViewModel.navigationActionFlow.collectLatest { item ->
                        navController.previousBackStackEntry?.savedStateHandle
                            ?.set("key.location.360.item.data", item)
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    private fun navigateToGallery() {
        // Opens the 360 gallery for the location id from the navigation arguments.
        val target = Site360LocationNavigation.navigateToPhoto360Gallery(
            sharedViewModel.locationId
        )
        findNavController().navigate(target)
    }

    /**
     * Reacts to a tapped panorama marker according to its ref type code. Codes not listed here are
     * ignored.
     */
    private fun handleMarkerSelected(marker: Photo360Refs) {
        when (marker.refTypeCode) {
            "SCENE-DOOR",
            "SCENE-FLOOR",
                -> {
                // A door or floor marker without a target photo returns early, before the spinner
                // is shown.
                val targetPhoto = marker.targetPhoto ?: return
                binding.loadingView.isVisible = true

                site360ViewModel.setPhotoTarget(targetPhoto)
            }

            "INFO-ASSET" -> {
                val asset = marker.targetAsset
                if (asset != null) {
                    showAssetDetail(asset)
                } else {
                    showEmptyToast()
                }

            }
        }
    }

    /**
     * Built in onViewCreated for each view. It needs viewLifecycleOwner, so it must not be
     * touched before onViewCreated.
     */
    private lateinit var mapController: ImageDownloadManager

    /**
     * Holds the controller built for the photo currently displayed. Each call to applyPhotoData
     * replaces it.
     */
    private var panorama: PanoramaViewController? = null
    /**
     * Rebuilds the panorama for one photo: a new surface view goes into the emptied container,
     * then the image is loaded, turned to the photo's stored yaw and pitch, and given its markers.
     */
    private fun applyPhotoData(
        photoData: Photo360,
        uri: Uri,
        marker: List<Photo360Refs>
    ) {
        clearMapViews()
        val surfaceView = createGlSurfaceView()
        binding.mainContainer.addView(surfaceView)

        panorama = PanoramaViewController(
            context = requireContext()
        ).apply {
            // The library builder is set up before loadPanorama, the first call that uses the
            // surface.
            initLibraryBuilder()

            loadPanorama(binding.loadingView,surfaceView, uri)
            setBaseRotation(
                photoData.coordinate.yaw,
                photoData.coordinate.pitch
            )
            setSurfaceView(surfaceView)
            // Marker taps come back to handleMarkerSelected on this fragment.
            showMarkers(markerHotSpotList = marker, this@Site360Fragment::handleMarkerSelected)
        }
    }

    private fun openLocation() {
        // Opens the 2D location view with the resolved site id, the site id argument and the
        // initial rails. The literal true and 2 are passed through as they stand.
        val direction = Site360LocationNavigation.navigateTo2dLocationView(
            resolveSiteId(),
            sharedViewModel.siteId,
            true,
            2,
            sharedViewModel.initHierarchyRails
        )

        findNavController().navigate(direction)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view from the binding delegate; the inflater and container passed in are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar has a back action, the title from the arguments, a refresh action and one
        // extra icon that configureToolbarAction sets up.
        val toolbar = NavDestinationsBuilder().apply {
            setBackStartAction()
            setTitle(sharedViewModel.toolbarTitle)
            addRefreshAction(resources)
            addActionIcon(::configureToolbarAction)
        }.build()
        viewModel.setToolbar(toolbar)

        // Created per view because it takes the view lifecycle scope. It must exist before
        // observeData, whose photo collector calls it.
        mapController = site360ViewModel.createImageSource(
            viewScope = viewLifecycleOwner.lifecycleScope,
            isThumbnail = false
        )

        observeData()

    }

    private fun onResultSelected(key: String, bundle: Bundle) {

        // Option ids 13 and 14 match the two entries built in onToolbarActionButtonClick; any
        // other id does nothing.
        when (bundle.getInt("button_option_id")) {
            13 -> openLocation()
            14 -> navigateToGallery()
        }
    }

    private fun configureToolbarAction(builder: CymelioToolbarActionButtonBuilder) {
        with(builder) {
            // Id 15 is what onToolbarActionButtonClick matches to trigger a refresh.
            setId(15)
            setIcon(DrawableIds.flowui_ic_linear_refresh_cw_1)
        }
    }

    override fun onToolbarActionButtonClick(toolbarActionIcon: CymelioToolbarActionButton) {
        super.onToolbarActionButtonClick(toolbarActionIcon)

        // The -3 id opens a sheet with the 2D-map and gallery options; id 15 reloads through
        // site360ViewModel.refresh.
        when (toolbarActionIcon.id) {
            -3 -> {
                val actionDataList: List<CymelioToolbarActionButton> = listOf(
                    CymelioToolbarActionButton(
                        13,
                        getString(StringIds.cymelio_switch_into_2d_map),
                        DrawableIds.flowui_ic_fill_grid_square_four_3
                    ),
                    CymelioToolbarActionButton(
                        14,
                        getString(StringIds.cymelio_gallery_360),
                        DrawableIds.flowui_ic_fill_360_1
                    ),
                )


                val filterFragmentManager = childFragmentManager
                val filterSheet = OptionMenuSheet.newInstance(
                    optionMenu = actionDataList
                )

                // The listener is bound to the view lifecycle, so it is removed along with the
                // view. It is registered before the sheet is shown, so the chosen option reaches
                // onResultSelected.
                filterFragmentManager.setFragmentResultListener(
                    "result_key",
                    viewLifecycleOwner,
                    ::onResultSelected
                )
                filterSheet.show(filterFragmentManager, filterSheet.tag)
            }

            15 -> {
               site360ViewModel.refresh()
            }



        }
    }


    /**
     * Type read from the "extraNavigationType" saved-state entry and passed to setNavigationType.
     */
    enum class NavigationTarget {
        NAVIGATE_TO_ASSET,
        NAVIGATE_TO_LOCATION
    }

    companion object

}
