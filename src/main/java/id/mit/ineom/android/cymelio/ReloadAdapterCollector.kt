/*
 * Handles a refresh signal by reloading the explorer adapter, then updating the hierarchy view
 * model's summary flag and item location.
 */
package id.mit.ineom.android.cymelio

internal class ReloadAdapterCollector(private val fragment: AssetHierarchyListFragment) : kotlinx.coroutines.flow.FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.assetHierarchyExplorerAdapter.refresh()

        fragment.fragmentHierarchyViewModel.let {
            // The extra load summary is requested only while move-asset mode is off, read from the
            // flag's current value.
            it.setExtraLoadSummary(!fragment.containerViewModel.moveAssetModeEnabledState.value)
            it.loadItemLocation()
        }
    }
}
