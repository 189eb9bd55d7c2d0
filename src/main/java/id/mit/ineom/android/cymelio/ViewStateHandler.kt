/*
 * Applies a navigation target to the fragment. A ticket target turns edit mode on and a site
 * target turns it off. In both cases the form, the selection fields and the description are then
 * rebuilt, in that order.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

class ViewStateHandler(private val `$receiver`: AssetHierarchyEditLocationFragment) :
    FlowCollector<AssetNavigationTarget> {
    override suspend fun emit(value: AssetNavigationTarget) {
        when (value) {
            is AssetNavigationTarget.TicketTarget -> {
                this@ViewStateHandler.`$receiver`.viewModel.setEditMode(true)
            }

            is AssetNavigationTarget.SiteTarget -> {
                this@ViewStateHandler.`$receiver`.viewModel.setEditMode(false)
            }
        }
        // These calls come after setEditMode, so they run with the mode just set.
        this@ViewStateHandler.`$receiver`.populateForm()
        this@ViewStateHandler.`$receiver`.setupSelectionFields()
        this@ViewStateHandler.`$receiver`.populateDescription()
    }
}
