/*
 * Base fragment for screens inside the asset hierarchy navigation graph. Its hierarchy view model
 * is scoped to that graph, so every screen in it shares one fetch state. After the view is
 * created, two coroutines run while the view lifecycle is at least STARTED. One returns to the
 * entry point whenever the state becomes Loading, and the other forwards toolbar button events
 * from the activity-scoped view model to onToolbarActionButtonClick. Subclasses may set
 * destinationChangedListener, which is detached when the view is destroyed.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import cymelio.res.ViewIds
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseAssetHierarchyFragment : BaseAssetSearchFragment() {

    protected var destinationChangedListener: NavController.OnDestinationChangedListener? =
        null

    protected val hierarchyViewModel: AssetHierarchyNavViewModel by navGraphViewModels(ViewIds.nav_asset_hierarchy) { AssetHierarchyNavViewModel.FACTORY }

    /**
     * This is null unless the shared state is FetchState.Success, so it is also null during
     * Loading or failure.
     */
    protected val currentActivityType: AssetNavigationTarget? get() = (uiState.value as? FetchState.Success)?.activityType

    /**
     * Throws IllegalArgumentException from requireNotNull whenever the state is not Success.
     */
    protected val requireActivityType: AssetNavigationTarget
        get() = requireNotNull(currentActivityType)

    /**
     * Throws `ClassCastException` when the activity type is not `AssetNavigationTarget.TicketTarget`.
     */
    val assetTicket: Ticket
        get() = (requireActivityType as AssetNavigationTarget.TicketTarget).ticket

    val uiState get() = hierarchyViewModel.uiState

    // 目前不在 hierarchy entry point 時，導回 entry point
    private fun ensureEntryPoint() {
        // Navigation happens only when the current destination differs from the entry point. A
        // null current destination also counts as different and triggers navigation.
        if (navController.currentDestination?.id != ViewIds.fragment_asset_hierarchy_entry_point)
            navController.navigate(ViewIds.action_back_to_entry_point)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Removal runs only when a subclass assigned a listener.
        destinationChangedListener?.let(
            navController::removeOnDestinationChangedListener
        )
    }

    protected fun reloadHierarchy() {
        // The reload is delegated to the graph-scoped view model, so every hierarchy screen
        // sharing it sees the new fetch state.
        hierarchyViewModel.retryTicketInit()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // When the view drops below STARTED, both collectors are cancelled, and they restart
            // on return. collectLatest also cancels unfinished handling of an older value when a
            // newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    uiState.collectLatest {
                        when (it) {
                            FetchState.Loading -> ensureEntryPoint()
                            else -> Unit
                        }
                    }
                }
                launch {
                    viewModel.actionButtonFlow.collectLatest(::onToolbarActionButtonClick)
                }
            }
        }
    }

}
