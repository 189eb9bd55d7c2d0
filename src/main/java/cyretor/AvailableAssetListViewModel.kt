/*
 * Downloads the assets for the current selection's donor site, then loads them into the list
 * state. refreshAllAvailableAssets chains the steps. First fetchAssets downloads through
 * AssetOwnershipInserter. Then, on success, getAllAvailableAssets queries the repository by form,
 * a BaseActivity's progress is hidden and local asset images are loaded. Site ids come from
 * selection, and pageNumber serves as the ticket id. _syncState and _state carry loading and
 * result values to observers.
 */
package cyretor

import android.content.Context
import app.asset.data.AssetRepository
import app.base2.BaseActivity
import app.events.Result
import app.maintenance.AssetOwnershipInserter
import app.maintenance.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AvailableAssetListViewModel(assetDataSource: AssetRepository)
    : AssetListViewModel(assetDataSource) {

    override val activityId: Int?
        get() = selection?.let { it.relatedAssetActivityId ?: 0 }
    override val ticketId: Int?
        get() = pageNumber

    fun fetchAssets(context: Context, callback: ((Boolean, Throwable?) -> Unit)?) {
        _syncState.value = Result.loading()
        val donorSiteId = selection?.donorSiteId
        val data = selection
        // Without a selection or donor site nothing is downloaded; the callback reports
        // failure and _syncState stays loading.
        if (donorSiteId != null && data != null) {
            // Non-null here, because getSuffixedSiteId returns null only when donorSiteId is null,
            // which this branch excludes.
            val suffixedSiteId = getSuffixedSiteId()!!
            AssetOwnershipInserter.downloadAssets(
                context,
                pageNumber,
                donorSiteId,
                selection?.formId,
                data.relatedAssetActivityId,
                suffixedSiteId,
                data.acceptorSiteId
            ) { isSuccess, error ->
                if (error != null) {
                    error.printStackTrace()
                }
                // A null success flag counts as failure.
                callback?.invoke(isSuccess == true, error)
            }
        } else {
            callback?.invoke(false, null)
        }
    }

    /**
     * Defaults are read from selection at call time. With no selection, originSiteId is null and
     * the job publishes a failure result, while the activity and form ids fall back to 0.
     */
    fun getAllAvailableAssets(
        ticketId: Int = pageNumber,
        originSiteId: String? = getSuffixedSiteId(),
        acceptorSiteId: String? = selection?.acceptorSiteId,
        activityId: Int = selection?.relatedAssetActivityId ?: 0,
        formId: Int = selection?.formId ?: 0
    ): Job {
        return jobScope.launchJob("getAllAvailableAssets", null) {
            _state.value = Result.loading()

            val resultValue = try {
                if (originSiteId == null) {
                    throw IllegalArgumentException(
                        "Can't query available asset in group without `originSiteId` " +
                                "(current value is null).")
                }
                val result = assetDataSource
                    .getAssetsByForm(ticketId, formId, originSiteId, acceptorSiteId, activityId)
                    .first()
                Result.success(result)
            } catch (e: Exception) {
                Result.failure(throwable = e)
            }

            // The state passes through loading again, and the result is published only after a 300
            // ms delay, even when the query finished earlier.
            _state.value = Result.loading()

            delay(300)

            _state.value = resultValue
        }
    }

    private fun getSuffixedSiteId(): String? {
        // For example, donor site "S1" gives "S1_x".
        return selection?.donorSiteId?.let { "${it}_x" }
    }

    fun refreshAllAvailableAssets(context: Context, forceDownload: Boolean = false) {
        fetchAssets(context) { success, error ->
            jobScope.launchJob("refreshAllAvailableAssets", null) {
                // On download failure only the progress is hidden; no query runs and no images are
                // loaded.
                if (!success) {
                    withContext(Dispatchers.Main) {
                        if (context is BaseActivity) {
                            JsonHelper.hideProgress(context)
                        }
                    }
                    return@launchJob
                }
                // join waits for the query job, so the progress stays visible until the list state
                // holds the result.
                getAllAvailableAssets().join()

                withContext(Dispatchers.Main) {
                    if (context is BaseActivity) {
                        JsonHelper.hideProgress(context)
                    }
                }

                loadAllLocalAssetImgs(context = context, isForce = false)
            }
        }
    }

    companion object {

    }
}
