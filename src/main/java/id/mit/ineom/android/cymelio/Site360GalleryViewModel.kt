/*
 * Holds the state of a 360-photo gallery for one location, keeping the chosen location id, a
 * search keyword and an optional stored photo list in the SavedStateHandle. photoListFlow turns
 * these into a stream of results. Nothing is emitted until selectLocation sets a location id. Each
 * change of location or keyword restarts the pipeline, which either fetches from the repository or
 * filters the stored list. createThumbnail hands out image loaders that run downloads in the view
 * model's scope.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset3.FileRepository
import app.asset3.Site360Repository
import app.di2.AppModule
import app.imagedownload.ImageDownloadManager
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.StateFlow
import photo360.Photo360
import app.result.resultFlowOfSuspend

class Site360GalleryViewModel(
    private val cacheDir: String,
    private val repository: Site360Repository,
    private val imageRepository: FileRepository,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    companion object ViewModelFactory {
        fun createFactory(
            cacheDir: String
        ): ViewModelProvider.Factory {
            return Site360GalleryViewModelFactory(cacheDir)
        }

        private class Site360GalleryViewModelFactory(
            private val cacheDir: String
        ): ViewModelProvider.Factory {
            /**
             * modelClass is not consulted. A Site360GalleryViewModel is always built and cast to
             * T, with repositories taken from AppModule and the handle created from the supplied
             * extras.
             */
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val savedStateHandle = extras.createSavedStateHandle()
                return Site360GalleryViewModel(
                    cacheDir = cacheDir,
                    repository = AppModule.provideSyncRepository(),
                    imageRepository = AppModule.provideConfigRepository(),
                    savedStateHandle = savedStateHandle
                ) as T
            }

        }
    }

    private fun savedPhotoListState(savedStateHandle: SavedStateHandle): StateFlow<List<Photo360>?> {
        return savedStateHandle.getStateFlow("photoList", null)
    }

    private fun locationIdState(savedStateHandle: SavedStateHandle): StateFlow<Int?> {
        return savedStateHandle.getStateFlow("locationId", null)
    }

    private fun keywordState(savedStateHandle: SavedStateHandle): StateFlow<String?> {
        return savedStateHandle.getStateFlow("keyword", null)
    }

    /**
     * flatMapLatest cancels the previous inner flow, so a fetch still running for an old location
     * or keyword is dropped when a new pair arrives. The stored list is read once per pair and is
     * not observed, so calling setPhotoList alone emits nothing. shareIn replays the last result
     * to new collectors and stops upstream 5 seconds after the last one leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val photoListFlow: SharedFlow<Result<List<Photo360>>> = combine(
        this.locationIdState(savedStateHandle).filterNotNull(),
        this.keywordState(savedStateHandle),
        ::Pair
    ).flatMapLatest { (locationId, keyword) ->
        val photoList = savedPhotoListState(savedStateHandle).value
        // A fetch happens when no list was stored or the keyword is null or empty. Only a
        // non-empty keyword with a stored list filters locally, and the match is case-sensitive on
        // the name: keyword "Roof" keeps "Roof East" but not "roof west".
        if (photoList == null || keyword.isNullOrEmpty()) {
                fetchPhotoList(locationId)
        } else flow {
            emit(Result.Success(photoList.filter {
                it.name.toString().contains(keyword)
            }))
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    private fun fetchPhotoList(locationId: Int) = resultFlowOfSuspend {
        repository.getPhoto360ListBySiteOperatorLocation(locationId)
    }
    
    fun setPhotoList(photoList: List<Photo360>) {
        savedStateHandle[("photoList")] = photoList
    }
    
    fun selectLocation(locationId: Int) {
        savedStateHandle[("locationId")] = locationId
        // Clearing the keyword sends the next emission for the new location down the fetch path
        // instead of filtering the list stored for the old one.
        savedStateHandle[("keyword")] = null
    }
    
    fun setKeyword(keyword: String) {
        savedStateHandle[("keyword")] = keyword
    }

    /**
     * Downloads use the view model's scope while collection uses the caller's scope. The folder
     * name is the same whether or not isThumbnail is set.
     */
    fun createThumbnail(viewScope: CoroutineScope, isThumbnail: Boolean): ImageDownloadManager {
        return ImageDownloadManager(
            downloadCoroutineScope = viewModelScope,
            collectCoroutineScope = viewScope,
            cacheDir = cacheDir,
            folder = "Site 360 Thumbnail",
            repository = imageRepository,
            isLowResolution = isThumbnail
        )
    }
}
