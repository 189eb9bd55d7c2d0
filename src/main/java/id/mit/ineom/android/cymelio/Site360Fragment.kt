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
import app.imagedownload.PanelState
import app.imagedownload.PanoramaViewController
import app.asset2.AssetLocationNode
import photo360.Photo360
import photo360.Photo360Refs
import app.result.Result
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.res3.DrawableIds
import timber.log.Timber
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.CymelioToolbarActionButtonBuilder
import cymelio.res.Site360FragmentArgs
import cymelio.res.StringIds
import cymelio.res.ViewIds
import cymelio.res.backStartAction
import cymelio.res.refreshIcon
import app.binding.FragmentSite360Binding

class Site360Fragment : BaseAssetHierarchyFragment() {
    private val binding by viewBindingFragment(FragmentSite360Binding::inflate)
    /**
     * The factory reads the context's cache directory, so the view model can only be created once
     * the fragment is attached.
     */
    private val viewModel: Site360ViewModel by viewModels { createViewModelFactory() }
    private val sharedViewModel: Site360FragmentArgs by navArgs()

    private fun clearMapViews() {
        binding.mainContainer.removeAllViews()
    }

    private fun createGlSurfaceView(): GLSurfaceView {
        return GLSurfaceView(requireContext())
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val cacheDir = requireContext().cacheDir.absolutePath
        return Site360ViewModel.provideFactory(cacheDir)
    }

    /**
     * Outside loading, the empty layout and the container are both shown. Callers decide
     * afterwards which one stays.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            loadingView.isVisible = isLoading
            layoutEmpty.root.isVisible = !isLoading
            mainContainer.isVisible = !isLoading
        }
    }

    /**
     * Throws IllegalArgumentException without an activity type. For a site target, it also throws
     * when the site or its id is null.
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

    private fun showAssetDetail(asset: AssetLocationNode) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The hierarchy is requested again each time the view restarts. The destination check
            // below keeps repeats from navigating twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getAssetHierarchy(resolveSiteId(), asset.location.hierarchyId, asset.id)
                    .collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                Timber.tag("PHOTO_360_MARKER")
                                    .a(it.throwable?.let { error -> showError(error) }.toString())
                            }

                            Result.Loading -> {
                                binding.loadingView.isVisible = true
                                Timber.tag("PHOTO_360_MARKER").a("Loading...")
                            }

                            is Result.Success -> {
                                Timber.tag("PHOTO_360_MARKER")
                                    .a("Asset rail: " + it.data.toHierarchyRails().map { rail -> rail.name })
                                binding.loadingView.isVisible = false
                                val direction = Site360LocationNavigation.navigateToAssetDetail(
                                    asset.barcodeNumber,
                                    asset.serialNumber ?: "-",
                                    asset.part.code,
                                    asset.part.name,
                                    asset.part.category,
                                    asset.id,
                                    asset.location.hierarchyId,
                                    it.data.toHierarchyRails().toTypedArray()
                                )
                                viewModel.setSelectedAsset(viewModel.toAssetItem(asset))
                                viewModel.setHierarchyRails(it.data.toHierarchyRails())
                                // only navigate while the 360 location view is still on top
                                val currentDestination = parentNavController.currentBackStackEntry?.destination
                                if (currentDestination?.id == ViewIds.fragment_360_location_view) {
                                    findNavController().navigate(direction)
                                }
                            }
                        }
                    }

            }
        }
    }

    private fun listenToParentSelectDestinationState() {

        val navController = parentNavController
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Without a previous entry this falls back to a single null, so combine still
                    // emits and treats the screen as not being in move-asset mode.
                    val moveAssetModeFlow = navController.previousBackStackEntry?.savedStateHandle
                        ?.getStateFlow<Any?>("extra_move_asset_mode", null) ?: flowOf(null)
                    // combine emits only after both flows have produced a value, and again
                    // whenever either changes.
                    combine(parentViewModel.panelState, moveAssetModeFlow, ::Pair)
                        .collectLatest { (state, moveAssetMode) ->
                            // leave this screen once the parent asks for a destination outside move-asset mode
                            if (state is PanelState.Shown) {
                                // Both conditions must hold. A select_destination request while a
                                // move-asset mode value is present keeps this screen open.
                                if (state.request?.tag == "select_destination" && moveAssetMode == null) {
                                    navController.navigateUp()
                                }
                            }
                        }

                }
            }
        }
    }

    private fun observeData() {
        listenToParentSelectDestinationState()
        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while resumed and restart on every resume, so state read
            // from saved handles is collected again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.photoListFlow.collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                setLoading(false)
                                Timber.tag("PHOTO_360_SIMULATE").a("Error get Photo360 List ...")
                            }

                            Result.Loading -> setLoading(true)

                            is Result.Success -> {
                                setLoading(false)
                                val data = it.data
                                // Only the first photo of a non-empty list becomes the target.
                                if (data.isNotEmpty()) {
                                    val firstItem = data.first()
                                    viewModel.setPhotoTarget(firstItem)
                                    // setLoading(false) just made the empty layout visible, so it
                                    // has to be hidden again here.
                                    binding.layoutEmpty.root.isVisible = false
                                } else {
                                    binding.layoutEmpty.root.isVisible = true
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.selectedPhotoFlow
                        .collectLatest { event ->
                            val photo = event.getContentIfNotHandled()
                            if (photo != null) {
                                mapController.loadImage(
                                    photo.id,
                                    requireNotNull(photo.imageUrl),
                                    onResult = { _, result ->
                                        when (result) {
                                            is Result.Failure -> {
                                                result.throwable?.let { showError(it) }
                                            }

                                            Result.Loading -> {
                                                binding.loadingView.isVisible = true
                                            }

                                            is Result.Success -> {
                                                // This runs only after the image loaded. Marker
                                                // collection is launched in the collector's scope,
                                                // so it stops when the lifecycle drops below
                                                // RESUMED.
                                                launch {
                                                    viewModel.getPhotoMarkers(photo.id).collectLatest { markers ->
                                                        when (markers) {
                                                            is Result.Failure -> {
                                                                // A marker failure still shows the panorama, just
                                                                // with no markers.
                                                                applyPhotoData(photo, result.data, emptyList())
                                                                markers.throwable?.let { showError(it) }
                                                            }

                                                            // The loading view keeps whatever state the image
                                                            // load left it in until the markers arrive.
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
                                    onComplete = {}
                                )
                            }
                        }
                }

                launch {
                    // These keys are written into this entry's saved state by other screens before
                    // they return here. A null value is ignored.
                    val navigationTypeFlow = parentNavController.currentBackStackEntry?.savedStateHandle
                        ?.getStateFlow<NavigationTarget?>("extraNavigationType", null) ?: flowOf(null)
                    navigationTypeFlow.collectLatest { target ->
                        if (target != null) {
                            viewModel.setNavigationTarget(target)
                        }
                    }
                }

                launch {
                    val photoTargetFlow = parentNavController.currentBackStackEntry?.savedStateHandle
                        ?.getStateFlow<Photo360?>("photoTarget2", null) ?: flowOf(null)
                    photoTargetFlow.collectLatest { photo ->
                        if (photo != null) {
                            Toast.makeText(
                                requireContext(),
                                "Photo selected is: " + photo.name,
                                Toast.LENGTH_SHORT
                            ).show()
                            viewModel.setPhotoTarget(photo)
                        }
                    }
                }

                launch {
                    // The item is stored on the previous entry before popping, so that screen can
                    // read it when it resumes. Reversing the order would lose it.
                    viewModel.selectedLocationFlow.collectLatest { item ->
                        parentNavController.previousBackStackEntry?.savedStateHandle
                            ?.set("key.location.360.item.data", item)
                        parentNavController.popBackStack()
                    }
                }
            }
        }
    }

    private fun navigateToGallery() {
        val target = Site360LocationNavigation.navigateToPhoto360Gallery(
            sharedViewModel.siteId
        )
        findNavController().navigate(target)
    }

    private fun handleMarkerSelected(marker: Photo360Refs) {
        // Marker types other than these three are ignored.
        when (marker.type) {
            "SCENE-DOOR",
            "SCENE-FLOOR",
                -> {
                // A door or floor marker without a photo does nothing. The loading view is shown
                // before the new target is set.
                val targetPhoto = marker.photo ?: return
                binding.loadingView.isVisible = true

                viewModel.setPhotoTarget(targetPhoto)
            }

            "INFO-ASSET" -> {
                val asset = marker.asset
                if (asset != null) {
                    showAssetDetail(asset)
                } else {
                    showEmptyToast()
                }

            }
        }
    }

    /**
     * Built on first access, which happens when the first selected photo arrives. It needs
     * viewLifecycleOwner, so it must not be touched before onViewCreated.
     */
    private val mapController: ImageDownloadManager by lazy {
        return@lazy viewModel.createImageSource(
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            isReplaceRandom = false
        )
    }

    private var panorama: PanoramaViewController? = null
    private fun applyPhotoData(
        photoData: Photo360,
        uri: Uri?,
        marker: List<Photo360Refs>
    ) {
        // Only one surface view lives in the container at a time. Each applied photo removes the
        // previous one before adding a fresh one.
        clearMapViews()
        val surfaceView = createGlSurfaceView()
        binding.mainContainer.addView(surfaceView)

        // A new controller replaces the previous one for every photo. Markers are attached after
        // the panorama, rotation and surface view are set.
        panorama = PanoramaViewController(
            context = requireContext()
        ).apply {
            init()

            loadPanorama(binding.loadingView,surfaceView, uri)
            setBaseRotation(
                photoData.coordinate.x,
                photoData.coordinate.y
            )
            setSurfaceView(surfaceView)
            showMarkers(markers = marker, this@Site360Fragment::handleMarkerSelected)
        }
    }

    private fun openLocation() {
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is handed to the shared selection view model rather than set on this
        // fragment's own view.
        val toolbar = CymelioToolbarBuilder().apply {
            backStartAction()
            setTitle(sharedViewModel.toolbarTitle)
            refreshIcon(resources)
            addActionIcon(::configureToolbarAction)
        }.build()
        cyreTorViewModel.setToolbar(toolbar)

        observeData()

    }

    private fun onResultSelected(key: String, bundle: Bundle) {

        // The ids match the option sheet entries built for the -3 toolbar action. Any other id is
        // ignored.
        when (bundle.getInt("button_option_id")) {
            13 -> openLocation()
            14 -> navigateToGallery()
        }
    }

    private fun configureToolbarAction(builder: CymelioToolbarActionButtonBuilder) {
        with(builder) {
            setId(13)
            setIcon(DrawableIds.flowui_ic_linear_refresh_cw_1)
        }
    }

    override fun onToolbarActionButtonClick(toolbarActionIcon: CymelioToolbarActionButton) {
        super.onToolbarActionButtonClick(toolbarActionIcon)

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
                    actionData = actionDataList
                )

                // Registering again for the same key replaces the earlier listener. It is tied to
                // the view lifecycle, so it is dropped with the view.
                filterFragmentManager.setFragmentResultListener(
                    "result_key",
                    viewLifecycleOwner,
                    ::onResultSelected
                )
                filterSheet.show(filterFragmentManager, filterSheet.tag)
            }

            15 -> {
               viewModel.refresh()
            }



        }
    }


    /**
     * Received through the "extraNavigationType" saved state key and forwarded to the view model.
     */
    enum class NavigationTarget {
        NAVIGATE_TO_ASSET,
        NAVIGATE_TO_LOCATION
    }

    companion object

}
