/*
 * Relays photo download events from PhotoDownloader to ApprovalCenterActivity, passing start,
 * per-item and error events on unchanged. When every download completes, it resumes the approval
 * with the map, list and data it holds.
 */
package id.mit.ineom.discuss.android.nice

import id.mit.ineom.m.android.model.ApprovalCenterData
import id.mit.ineom.m.android.model.ReviewForm
import id.mit.ineom.mobile.android.util.PhotoDownloader

class ApprovalDownloadListener(
    private val activity: ApprovalCenterActivity,
    private val map: HashMap<String, String>,
    private val list: ArrayList<ReviewForm>,
    private val data: ApprovalCenterData
) : PhotoDownloader.DownloadListener {

    override fun onStart(total: Int) = activity.onDownloadStarted(total)

    override fun onItemSaved(index: Int, downloadQueue: PhotoDownloader.DownloadItem) = activity.onDownloadItemSaved(index)

    override fun onComplete() {
        // The download is marked completed before the approval continues.
        activity.onDownloadCompleted()
        activity.continueApproval(map, list, data)
    }

    override fun onError(message: String) = activity.onDownloadError(message)
}
