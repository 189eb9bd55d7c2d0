/*
 * Drives the asset hierarchy entry screen. It hands an optional ticket from the navigation
 * arguments to the hierarchy view model, sets the toolbar while this destination is current, and
 * reacts to the fetch state stream. Wait, Loading and Failure only switch the loading and failed
 * layouts. Success moves the user on, either to site selection or to the hierarchy for a ticket.
 * The retry button asks for a new load, and the states that follow pass through the same
 * collector.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cymelio.res.AssetHierarchyEntryPointFragmentArgs
import cymelio.res.StringIds
import cymelio.res.ViewIds
import cymelio.res.setBackStartAction
import app.binding.VelriTorEntryBinding
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.launch

class AssetHierarchyEntryPointFragment : BaseAssetHierarchyFragment() {
    /**
     * onCreateView only returns this binding's root, so the layout is built by inflateBinding
     * through this delegate.
     */
    private val viewBindingDelegate = viewBindingFragment(this, this::inflateBinding)
    private val viewBinding by viewBindingDelegate

    /**
     * onCreate reads the nav args, so this screen must be opened with
     * AssetHierarchyEntryPointFragmentArgs.
     */
    private val argsDelegate = navArgs<AssetHierarchyEntryPointFragmentArgs>()
    private val args by argsDelegate

    /**
     * Used for the Wait state, so neither the loading nor the failed layout shows before a fetch
     * begins.
     */
    private fun hideAllViews() {
        viewBinding.loadingState.root.isVisible = false
        viewBinding.failedState.root.isVisible = false
    }

    /**
     * A null throwable still switches to the failed layout and its retry button; only a non-null
     * one is passed to handleError first.
     */
    private fun showError(throwable: Throwable?) {
        throwable?.let {
            it.handleError()
        }
        viewBinding.loadingState.root.isVisible = false
        viewBinding.failedState.root.isVisible = true
    }

    private fun showContent() {
        viewBinding.loadingState.root.isVisible = true
        viewBinding.failedState.root.isVisible = false
    }

    private fun showLoading() {
        viewBinding.loadingState.root.isVisible = false
        viewBinding.failedState.root.isVisible = false
    }

    private fun inflateBinding(inflater: LayoutInflater): VelriTorEntryBinding {
        return VelriTorEntryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments hold no ticket, the view model is left unchanged; this runs in
        // onCreate, before onViewCreated starts collecting states.
        args.assetHierarchyTicket?.let(hierarchyViewModel::setTicket)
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

        // Updates the toolbar whenever this screen becomes the current destination
        destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == ViewIds.fragment_asset_hierarchy_entry_point) {
                NavDestinationsBuilder().apply {
                    val name =
                        args.assetHierarchyTicket?.subtype?.name ?: getString(StringIds.cymelio_asset_explorer)
                    setTitle(name)
                    args.assetHierarchyTicket?.let {
                        setSubtitle(it.number)
                    }
                    setBackStartAction()
                }.build().run {
                    viewModel.setToolbar(this)
                }
            }
        }

        // The !! depends on the assignment just above, which always stores a listener before it is
        // added.
        navController.addOnDestinationChangedListener(destinationChangedListener!!)

        viewBinding.failedState.retryButton.setOnClickListener {
            // Retry only requests a reload; the resulting screen changes come back through the
            // uiState collector below.
            reloadHierarchy()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the fragment lifecycle is below STARTED, and the launch on
            // the view's lifecycle scope ends it when the view is destroyed.
            uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { fetchState ->
                    when (fetchState) {
                        FetchState.Wait -> hideAllViews()

                        FetchState.Loading -> showContent()

                        is FetchState.Failure -> showError(fetchState.exception)

                        is FetchState.Success -> {
                            showLoading()

                            // Success carries the next destination: a site target opens site
                            // selection home, and a ticket target opens the hierarchy with that
                            // ticket as its argument.
                            when (val activityType = fetchState.activityType) {
                                is AssetNavigationTarget.SiteTarget -> {
                                    navController.navigate(
                                        AssetHierarchyFragmentDirections.navigateToSiteSelectionHome()
                                    )
                                }

                                is AssetNavigationTarget.TicketTarget    -> {
                                    navController.navigate(
                                        AssetHierarchyFragmentDirections.navigateToHierarchy(
                                            activityType.ticket
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    companion object
}
