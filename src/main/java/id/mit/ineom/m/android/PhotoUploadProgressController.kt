package id.mit.ineom.m.android

import id.mit.ineom.android.obj.BatchRequestBuilder
import id.mit.ineom.mobile.android.util.UploadProgressController

/**
 * Uploads the closing report's photos one request each: prepare fills each item's request; once
 * all are sent the report itself is submitted.
 */
class PhotoUploadProgressController(
    url: String,
    private val report: ETSAOSSClosingReport,
    totalCount: Int,
    private val prepare: (Int, BatchRequestBuilder?) -> Unit
) : UploadProgressController(url, report, totalCount) {
    override fun onPrepareBatch(index: Int, batch: BatchRequestBuilder?) {
        prepare(index, batch)
    }

    override fun onAllFinished() {
        report.submitCloseRequest()
    }
}
