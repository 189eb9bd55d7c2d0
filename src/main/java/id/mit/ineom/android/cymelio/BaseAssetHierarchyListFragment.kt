/*
 * Base for the asset-hierarchy list screens that wires search, back handling and barcode scanning
 * around the view model it inherits from BaseAssetSearchFragment. Two back callbacks are
 * registered in onCreate. Once collectSearchEvent runs, it keeps one of them enabled according to
 * the search-enabled flow: while search is on, back runs onDismissSearchBackPressed, and otherwise
 * it runs the subclass's onBackPressed. The scan icon in the search config leads to a camera
 * permission check, then the scanner, and the scanned text is handed to the view model as search
 * text. The current navigation target is read from a view model owned by the grandparent fragment.
 */
package id.mit.ineom.android.cymelio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.result.SingleUseValue
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionRecyclerView
import id.mit.ineom.mobile.android.ui.common.flowui.create
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.res3.DrawableIds
import app.camera5.CameraLauncher
import search.suggestions.SuggestionItem
import app.camera.scanner.CameraLaunchConfig
import cymelio.res.StringIds

abstract class BaseAssetHierarchyListFragment : BaseAssetSearchFragment() {

    companion object {
    }

    /**
     * Enabled only while search is off, as set in collectSearchEvent; protected so subclasses can
     * read or toggle it.
     */
    protected lateinit var navigationBackPressCallback: OnBackPressedCallback

    /**
     * Enabled only while search is on; collectSearchEvent switches it opposite to the navigation
     * callback.
     */
    private lateinit var dismissSearchBackPressCallback: OnBackPressedCallback

    // Shared with the fragment two levels up in the hierarchy.
    val containerViewModel: AssetHierarchyListContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the grant answer goes to handlePermissionResult.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleScanResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are tied to this fragment's lifecycle, so they are removed when it is
        // destroyed. The dispatcher calls the most recently added enabled callback first, so the
        // navigation callback wins if both are enabled.
        dismissSearchBackPressCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { onDismissSearchBackPressed() }
        navigationBackPressCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { onNavigationBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses below STARTED and resumes when the view starts again; collectLatest
        // cancels an unfinished click handler when a newer action arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionButtonFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest(::onToolbarActionButtonClick)
        }
    }

    private fun onNavigationBackPressed() {
        onBackPressed()
    }

    private fun onDismissSearchBackPressed() {
        // Turns search off by passing false to the view model's setSearchEnabled.
        setNavigationBackPressEnabled(false)
    }

    protected fun setNavigationBackPressEnabled(enable: Boolean) {
        viewModel.setSearchEnabled(enable)
    }

    protected fun getSearchEnabledFlow(): StateFlow<Boolean> {
        return viewModel.searchEnabled
    }

    protected fun getSearchResultsFlow(): SharedFlow<SingleUseValue<Pair<Boolean, String?>>> {
        return viewModel.searchTextFlow
    }

    protected fun getCurrentState(): AssetNavigationTarget? {
        return containerViewModel.activityTypeState.value
    }

    /**
     * Throws IllegalArgumentException while the container has no target yet; use getCurrentState
     * where null is expected.
     */
    protected fun requireCurrentState(): AssetNavigationTarget {
        val result = getCurrentState()
        requireNotNull(result)
        return result
    }

    protected fun resetSearch() {
        viewModel.clearMoveAssetMode()
    }

    private fun checkCameraPermissionAndScan() {
        // If the camera permission is already held the scanner opens directly; otherwise the
        // system prompt is shown and the answer arrives in handlePermissionResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchScanner()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchScanner()
        } else {
            // On refusal no scanner is launched; only the error message is shown.
            showErrorMessage(
                title = getString(StringIds.cymelio_permission_not_granted),
                message = getString(StringIds.cymelio_permission_not_granted_description)
            )
        }
    }

    private fun launchScanner() {
        CameraLauncher.launch(
            CameraLaunchConfig.Builder(requireActivity())
                .useResultScanner(1, scanLauncher)
                .build()
        )
    }

    private fun handleScanResult(result: ActivityResult) {
        // If the activity returned no intent or no scan_result extra, null is passed on as the
        // search text.
        val scanResult = result.data?.getStringExtra("scan_result")
        viewModel.setSearchText(scanResult)
    }

    private fun onScanClick() {
        checkCameraPermissionAndScan()
    }

    protected abstract fun onBackPressed()

    /**
     * Suspends for as long as the caller's scope lives, because a StateFlow never completes; each
     * new search-enabled value cancels the previous block and reapplies the callbacks and search
     * config.
     */
    suspend fun collectSearchEvent(
        rootView: View,
        suggestionList: FlowSuggestionRecyclerView,
        onSearchTextChanged: (String, SuggestionItem) -> Unit
    ) {
        getSearchEnabledFlow().collectLatest {
            // True enables the dismiss callback and disables the navigation one; false does the
            // reverse.
            dismissSearchBackPressCallback.isEnabled = it
            navigationBackPressCallback.isEnabled = !it
            if (it) {
                // Suggestion ids do not follow list order: brand has id 3 but comes last, after
                // part name (4) and part code (5).
                val suggestions = listOf(
                    SuggestionItem(1, getString(StringIds.cymelio_search_asset_as_barcode)),
                    SuggestionItem(2, getString(StringIds.cymelio_search_asset_as_serial_number)),
                    SuggestionItem(4, getString(StringIds.cymelio_search_asset_as_part_name)),
                    SuggestionItem(5, getString(StringIds.cymelio_search_asset_as_part_code)),
                    SuggestionItem(3, getString(StringIds.cymelio_search_asset_as_brand))
                )

                applySearchConfig(
                    CyreTorViewModel.SearchConfig(
                        suggestion = CyreTorViewModel.SuggestionState(
                            suggestionList.create(rootView),
                            suggestions,
                            onSearchTextChanged
                        ),
                        endDrawable = DrawableIds.flowui_ic_scan,
                        endDrawableClickListener = View.OnClickListener { onScanClick() }
                    )
                )
            } else {
                viewModel.setSearchConfig(null)
            }
        }
    }
}
