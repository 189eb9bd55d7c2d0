/*
 * Creates asset view models for ViewModelProvider by matching the requested class against five
 * known types. Each type is built from assetDataSource. The companion object is itself a factory,
 * wired from DependencyProvider.
 */
package cyretor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.asset.data.AssetRepository
import app.asset.data.PhysicalGroupRepository
import app.maintenance.DependencyProvider

open class AssetViewModelFactory constructor(
    private val assetDataSource: AssetRepository,
    private val remoteAssetDataSource: PhysicalGroupRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first branch whose class can be assigned to modelClass wins, so order matters. For
        // example, a request for ViewModel itself matches the first branch.
        return when {
            modelClass.isAssignableFrom(AvailableAssetListViewModel::class.java) -> {
                AvailableAssetListViewModel(assetDataSource)
            }
            modelClass.isAssignableFrom(FoundAssetListViewModel::class.java) -> {
                FoundAssetListViewModel(assetDataSource)
            }
            modelClass.isAssignableFrom(PendingAdditionViewModel::class.java) -> {
                PendingAdditionViewModel(assetDataSource)
            }
            modelClass.isAssignableFrom(AssetListViewModel::class.java) -> {
                AssetListViewModel(assetDataSource)
            }
            modelClass.isAssignableFrom(AssetListPageViewModel::class.java) -> {
                AssetListPageViewModel(assetDataSource)
            }
            else -> {
                // Any other class fails here rather than returning null.
                throw IllegalArgumentException("Unknown view model class of `$modelClass`")
            }
        } as T
    }

    /**
     * Built on the class's first use. The !! throws if getCounterStore returns null.
     */
    companion object defaultFactory : AssetViewModelFactory(
        DependencyProvider.getCounterStore()!!,
        DependencyProvider.getRemoteApi()
    )
}
