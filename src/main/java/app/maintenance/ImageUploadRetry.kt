/*
 * Retries a picture upload by waiting briefly and then calling WelvoLixUtil.submitFormRequest
 * again with every argument unchanged except the retry count, which goes up by one. It must be
 * invoked from a coroutine because of the suspending delay.
 */
package app.maintenance

import android.content.Context
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import kotlinx.coroutines.delay

class ImageUploadRetry(
    private val context: Context,
    private val pictureList: List<SiteMaintenanceOverviewActivity.PictureUpload>,
    private val formId: Int,
    private val collectionId: String,
    private val resultId: String,
    private val formHash: String,
    private val fieldName: String,
    private val retryCount: Int,
    private val siteId: Int,
    private val onProgress: (Int, Int, Int) -> Unit,
    private val onSyncItem: (Int) -> Unit,
    private val callback: LoopjResponseCallback?
) {
    suspend operator fun invoke() {
        delay(200L)
        // Passing retryCount + 1 lets the submit routine see how many attempts came before, e.g. a
        // first retry after attempt 0 sends 1.
        WelvoLixUtil.submitFormRequest(
            context,
            pictureList,
            formId,
            collectionId,
            resultId,
            formHash,
            fieldName,
            retryCount + 1,
            siteId,
            onProgress,
            onSyncItem,
            callback
        )
    }
}
