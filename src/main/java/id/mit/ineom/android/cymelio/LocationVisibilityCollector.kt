package id.mit.ineom.android.cymelio

import androidx.core.view.isVisible
import app.asset2.HierarchicalAssetLocation
import app.binding.AssetHierarchyListBinding
import app.result.Result
import app.result.dataOrNull
import kotlinx.coroutines.flow.FlowCollector

// Shows the 2D location map entry only when the current location supports it.
internal class LocationVisibilityCollector(private val binding: AssetHierarchyListBinding) : FlowCollector<Result<HierarchicalAssetLocation>> {
    override suspend fun emit(value: Result<HierarchicalAssetLocation>) {
        val canView2DMap = value.dataOrNull()?.canView2DMap
        // A failed result, a missing result or a null flag all hide the entry. Only an explicit
        // true shows it.
        binding.locationMapText.isVisible = canView2DMap == true
    }
}
