/*
 * Backs a 360-photo screen by keeping location id, photo target, navigation type, rails and
 * selected asset as keys in SavedStateHandle, so they survive process recreation. The setters
 * write those keys and the public shared flows observe them. A location id change reloads the
 * photo list. The photo target is re-emitted once per refresh trigger. Asset, rails and navigation
 * type are merged into a Navigation360Result once all three are set.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset.Navigation360Result
import app.asset.toParcelableAsset as mapToParcelableAsset
import app.asset2.AssetHierarchyNode
import app.asset2.AssetLocationNode
import app.asset3.FileRepository
import app.asset3.Site360Repository
import app.di2.AppModule
import app.extensions3.asResult
import app.imagedownload.ImageDownloadManager
import app.result.Result
import app.result.SingleUseValue
import app.result.resultFlowOfSuspend
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import photo360.Photo360
import photo360.Photo360Refs

class Site360ViewModel(
    private val cacheDir: String,
    private val repository: Site360Repository,
    private val imageRepository: FileRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(){
    companion object {
        fun createFactory(cacheDir : String): ViewModelProvider.Factory{
            return SiteViewModelFactory(cacheDir)
        }
        /**
         * Builds the view model from CreationExtras so its SavedStateHandle is tied to the owner's
         * saved state; both repositories come from AppModule, and only cacheDir is supplied by the
         * caller.
         */
        private class SiteViewModelFactory(private val cacheDir : String) : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val savedStateHandle = extras.createSavedStateHandle()
                return Site360ViewModel(
                    cacheDir,
                    AppModule.provideSyncRepository(),
                    AppModule.provideConfigRepository(),
                    savedStateHandle
                ) as T
            }
        }
    }
    /**
     * replay = 1 lets a trigger emitted before selectedPhotoFlow is collected still reach the
     * combine step; each SingleUseValue is meant to yield its value through take() once.
     */
    private val refreshTrigger = MutableSharedFlow<SingleUseValue<Unit>>(replay = 1)
    /**
     * These key strings must match the ones the setters below write, such as "photoTarget2" in
     * setPhotoTarget.
     */
    private fun observeLocationId(savedStateHandle: SavedStateHandle) = savedStateHandle.getStateFlow<Int?>("locationId", null)

    private fun observePhotoTarget(savedStateHandle: SavedStateHandle) = savedStateHandle.getStateFlow<Photo360?>("photoTarget2", null)

    private fun observeExtraNavigationType(savedStateHandle: SavedStateHandle) = savedStateHandle.getStateFlow<Site360Fragment.NavigationTarget?>("extraNavigationType", null)
    private fun observeExtraRail(savedStateHandle: SavedStateHandle) = savedStateHandle.getStateFlow<List<HierarchyRail>?>("extraRail", null)
    private fun observeSelectedItem(savedStateHandle: SavedStateHandle) = savedStateHandle.getStateFlow<ParcelableAsset?>("extraSelectedItem", null)

    /**
     * flatMapLatest drops a still-running load when the location id changes; WhileSubscribed(5000)
     * keeps the upstream alive for five seconds after the last collector leaves, and replay = 1
     * hands new collectors the latest result.
     */
    val photoListFlow: SharedFlow<Result<List<Photo360>>> =
        observeLocationId(savedStateHandle)
            .filterNotNull()
            .flatMapLatest { param -> getPhotoList(param) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * combine re-runs when either the target or the trigger changes. For example, after trigger A
     * has been taken, setting a new target pairs it with A again, take() gives null and nothing is
     * emitted, which is why setPhotoTarget also calls refresh.
     */
    val selectedPhotoFlow : SharedFlow<SingleUseValue<Photo360>> =
        combine(
            observePhotoTarget(savedStateHandle).filterNotNull(),
            refreshTrigger,
            ::Pair
        )
            .flatMapLatest { (param, trigger) ->
                flow {
                    val v = this@flow
                    // Emit only once per refresh trigger
                    trigger.run {
                        take()?.apply {
                            v.emit(SingleUseValue(param))
                        }
                    }
                }
            }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * Nothing is emitted until the selected item, rails and navigation type are all non-null;
     * after that, a change to any one of them builds a new result from the latest three.
     */
    val navigationActionFlow: Flow<Navigation360Result> =
        combine(
            observeSelectedItem(savedStateHandle).filterNotNull(),
            observeExtraRail(savedStateHandle).filterNotNull(),
            observeExtraNavigationType(savedStateHandle).filterNotNull(),
            ::Triple
        ).flatMapLatest { (asset, rails, navigationType) ->
                flow {
                    Navigation360Result(asset, navigationType, rails).run {
                        emit(this)
                    }
                }
            }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    private fun getPhotoList(locationId: Int): Flow<Result<List<Photo360>>> {
        return resultFlowOfSuspend { repository.getPhoto360ListBySiteOperatorLocation(locationId) }
    }

    fun getPhotoMarkers(photo360Id: Int): Flow<Result<List<Photo360Refs>>> {
        return resultFlowOfSuspend { repository.getMarkersBySiteOperatorPhotoId(photo360Id) }
    }

    /**
     * Writes the target before refresh so the fresh trigger is combined with the new photo.
     */
    fun setPhotoTarget(photo360: Photo360){
        savedStateHandle["photoTarget2"] = photo360
        refresh()
    }

    fun refresh(){
        // emit is suspending, so it runs in viewModelScope; with replay = 1 the newest trigger
        // replaces the previous one.
        viewModelScope.launch {
            refreshTrigger.emit(SingleUseValue(Unit))
        }
    }

    /**
     * Rails and selected item are written back with their current values, which may be null;
     * navigationActionFlow still waits until both are non-null.
     */
    fun setNavigationType(navigationType: Site360Fragment.NavigationTarget){
        savedStateHandle["extraNavigationType"] = navigationType
        savedStateHandle["extraRail"] = savedStateHandle.getStateFlow<List<HierarchyRail>?>("extraRail", null).value
        savedStateHandle["extraSelectedItem"] = savedStateHandle.getStateFlow<ParcelableAsset?>("extraSelectedItem", null).value
    }

    fun setRails(rails: List<HierarchyRail>){
        savedStateHandle["extraRail"] = rails
    }

    fun setSelectedAsset(selectedAsset: ParcelableAsset){
        savedStateHandle["extraSelectedItem"] = selectedAsset
    }

    /**
     * Emits a single value, the node built from the location's and the asset's structures.
     */
    fun getHierarchyStructure(siteId : Int, operator : Int, ownerId: Int): Flow<Result<AssetHierarchyNode>> =
        flow { emit(repository.getHierarchyStructure(siteId, operator, ownerId)) }
            .asResult()

    /**
     * The manager gets both the view model's scope and the caller's view scope, plus the shared
     * cache directory and the "Site 360" label.
     */
    fun createImageSource(
        viewScope : CoroutineScope,
        isThumbnail : Boolean
    ): ImageDownloadManager{
        return ImageDownloadManager(viewModelScope, viewScope, cacheDir, "Site 360", imageRepository, isThumbnail)
    }

    /**
     * The import alias keeps the extension function apart from this member of the same name.
     */
    fun toParcelableAsset(asset: AssetLocationNode) : ParcelableAsset {
        return asset.mapToParcelableAsset()
    }
}
