/*
 * Turns UI actions into two shared states: the part list, and a stream of asset indices whose
 * photo state has just been written. Actions go into one shared flow, and each state filters that
 * flow for its own action type. Photo downloads start when countState is first collected, through
 * its onStart seed, and restart on each DownloadImage action because flatMapLatest cancels the
 * running batch. Photo results are stored inside the BeldeTraCyreTor objects of the constructor
 * list, so collectors read status from those objects and treat the emitted index only as a signal.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.beldetra.BaseAssetBeldeTraCyreTorDialog.BeldeTraCyreTor
import app.beldetra.BaseAssetBeldeTraCyreTorDialog.MissingPictureException
import app.repository2.MaintenanceFormRemoteApi
import app.result.Result
import app.ticket.downloadImageFlow
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ServiceLocator
import java.io.File
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * beldeTraAssetSelections is both the initial part list and the target of every photo state write,
 * addressed by index.
 */
class AssetBeldeTraCyreTorViewModel(
    ticketId: Int,
    private val cacheDir: String,
    private val beldeTraAssetSelections: List<BeldeTraCyreTor>,
    repository: MaintenanceFormRemoteApi,
    private val appService: HttpRequestService
) : AssetBeldeTraVm(ticketId, repository) {


    sealed interface Action {
        @JvmInline
        value class LoadPartList(val menuItem: List<BeldeTraCyreTor>) : Action
        data class UpdateDataAsset(
            val position: Int,
            val beldeTraCyreTor: BeldeTraCyreTor?
        ) : Action

        object DownloadImage : Action
    }

    /**
     * With no replay, an action emitted while nothing collects is lost, and emit suspends until
     * every current subscriber has taken it.
     */
    private val actions = MutableSharedFlow<Action>()

    /**
     * Launching a coroutine lets non-suspending callers emit into the suspending shared flow.
     */
    private val onAction: (Action) -> Unit = { action ->
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * The onStart seed gives partsState the constructor list before any LoadPartList action
     * arrives.
     */
    private val loadPartListFlow = actions
        .filterIsInstance<Action.LoadPartList>()
        .onStart {
            emit(
                Action.LoadPartList(
                    beldeTraAssetSelections
                )
            )
        }

    /**
     * combine emits only after both sides have a value, so the two onStart seeds make the first
     * pair immediate. distinctUntilChanged drops an UpdateDataAsset equal to the previous one,
     * meaning the same position and the same object.
     */
    val countState: SharedFlow<Int> = combine(
        actions.filterIsInstance<Action.UpdateDataAsset>()
            .distinctUntilChanged()
            .onStart { emit(Action.UpdateDataAsset(-1, null)) },
        actions.filterIsInstance<Action.DownloadImage>()
            .onStart { emit(Action.DownloadImage) }
            .flatMapLatest { downloadAssetPhoto(beldeTraAssetSelections) }
    ) { update, dlIndex ->
        update to dlIndex
    }
        .flatMapLatest {
            // Each pair becomes two emissions. For example, with no update yet and a download
            // reporting index 3, this emits -1 and then 3.
            flow<Int> {
                emit(it.first.position)
                emit(it.second)
            }
        }
        .onEach {
            Log.d(
                "DOWNLOAD_IMAGE",
                "Called"
            )
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * Builds two flows per asset, near then far, and merges them to run concurrently. Each emits
     * index i after writing that photo state. States are written to
     * beldeTraAssetSelections[i], so listAsset must be that list.
     */
    private fun downloadAssetPhoto(
        listAsset: List<BeldeTraCyreTor>
    ): Flow<Int> {

        // Holds two flows per asset, near then far, so n assets give 2n flows.
        val result = mutableListOf<Flow<Int>>()

        // partName falls back to empty when the part or its name is null, and it appears only in
        // the MissingPictureException.
        listAsset.forEachIndexed { i, cyreTor ->
            val partName =
                cyreTor.beldeTraAsset.asset.part?.name ?: ""

            //--- NEAR PHOTO ---//
            val dl1 =
                cyreTor.beldeTraAsset.asset.assetPhoto.near?.let { photoName ->
                    try {
                        val filename = "$cacheDir/$photoName"
                        // A file already in the cache is reported as Success with its local path,
                        // and no request is made.
                        if (!File("$cacheDir/$photoName").exists()) {
                            // The request carries the common parameters plus the photo name as id.
                            val params = ApiClient.getCommonParams()
                            params.put("id", photoName)

                            // A Success payload is replaced with the local filename, while Loading
                            // and Failure states pass through unchanged.
                            downloadImageFlow(appService, params, filename) {
                                beldeTraAssetSelections[i].setNearPhotoState(when (it) {
                                    is Result.Success -> Result.Success(filename)
                                    is Result.Loading -> it
                                    is Result.Failure -> it
                                })
                            }.extendOffset(i)

                        } else {
                            flow<Int> {
                                beldeTraAssetSelections[i].setNearPhotoState(Result.Success(filename))
                                emit(i)
                            }
                        }
                    } catch (e: Exception) {
                        flow<Int> {
                            beldeTraAssetSelections[i].setNearPhotoState(Result.Failure(e))
                            emit(i)
                        }
                    }
                }

            // A null near photo name writes a MissingPictureException tagged "Near" and still
            // emits i.
            result.add(
                dl1 ?: flow<Int> {
                    beldeTraAssetSelections[i].setNearPhotoState(
                        Result.Failure(
                            MissingPictureException(
                                "Near",
                                partName
                            )
                        )
                    )
                    emit(i)
                }
            )

            //--- FAR PHOTO ---//
            val dl2 =
                cyreTor.beldeTraAsset.asset.assetPhoto.far?.let { photoName ->
                    try {
                        val filename = "$cacheDir/$photoName"
                        // The far photo follows the same cache check, request and state mapping as
                        // the near photo, but writes through setFarPhotoState.
                        if (!File("$cacheDir/$photoName").exists()) {

                            val params = ApiClient.getCommonParams()
                            params.put("id", photoName)

                            downloadImageFlow(appService, params, filename) {
                                beldeTraAssetSelections[i].setFarPhotoState(when (it) {
                                    is Result.Success -> Result.Success(filename)
                                    is Result.Loading -> it
                                    is Result.Failure -> it
                                })
                            }.extendOffset(i)

                        } else {
                            flow<Int> {
                                beldeTraAssetSelections[i].setFarPhotoState(Result.Success(filename))
                                emit(i)
                            }
                        }

                    } catch (e: Exception) {
                        flow<Int> {
                            beldeTraAssetSelections[i].setFarPhotoState(Result.Failure(e))
                            emit(i)
                        }
                    }
                }

            result.add(
                dl2 ?: flow<Int> {
                    beldeTraAssetSelections[i].setFarPhotoState(
                        Result.Failure(
                            MissingPictureException(
                                "Far",
                                partName
                            )
                        )
                    )
                    emit(i)
                }
            )

        }
        // flattenMerge collects the inner flows concurrently, up to the library's default
        // concurrency, so indices can arrive in any order and the same index can repeat.
        return flowOf(*result.toTypedArray()).flattenMerge()
    }

    /**
     * Replays the latest list to new collectors and stops upstream 5 seconds after the last
     * collector leaves.
     */
    val partsState: SharedFlow<List<BeldeTraCyreTor>> = loadPartListFlow
        .map {
            it.menuItem

        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    companion object {
        fun createFactory(
            ticketId: Int,
            cacheDir: String,
            parts: List<BeldeTraCyreTor>,
            appService: HttpRequestService
        ) =
            object : ViewModelProvider.Factory {
                // Each view model gets a fresh repository from ServiceLocator, while the other
                // arguments are captured from createFactory.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AssetBeldeTraCyreTorViewModel(
                        ticketId,
                        cacheDir,
                        parts,
                        ServiceLocator.createSyncRepository(),
                        appService
                    ) as T

                }
            }
    }
}
