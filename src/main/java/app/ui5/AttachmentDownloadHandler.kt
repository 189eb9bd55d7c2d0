package app.ui5

import android.app.ProgressDialog
import android.widget.Toast

import cz.msebera.android.httpclient.Header

import filename.AttachmentNames

import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs

import java.io.File
import java.io.IOException

/**
 * Handler for responses of attachment download
 */
class AttachmentDownloadHandler
/**
 * Constructor of this class
 * @param dialog show progress
 * @param adapter need for showing toast
 */
    (
    private val dialog: ProgressDialog,
    private val adapter: NotificationAdapter,
    private val fileName: String
) : LoadingResponseHandler(null) {
    /**
     * Handles failure of API call
     * @param statusCode Status code of called client
     * @param headers Headers of called client
     * @param responseBody Response data of called client
     * @param error Error of called client
     */
    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
        // Delegates to LoadingResponseHandler, then logs the throwable when present.
        super.onFailure(statusCode, headers, responseBody, error)
        this.dialog.dismiss()
        error?.printStackTrace()
    }

    /**
     * Handle success of API call
     * @param statusCode Status code of called client
     * @param headers Headers of called client
     * @param responseBody Response data of called client
     */
    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
        // Dismissed first so both the empty and the non-empty path close the progress dialog.
        this.dialog.dismiss()
        val emptyResult: Boolean
        // A zero-byte body writes nothing and only shows the empty-result toast.
        emptyResult = responseBody.size == 0
        if (!emptyResult) {
            val directory = File(StorageDirs.getDownloadDir(adapter.mContext))

            // This local name shadows the constructor value, which is the attachment key from
            // downloadFile.
            val fileName = AttachmentNames.toFileName(fileName)

            val downloadedFile = File(directory, fileName)

            // createNewFile returns false for an existing file, and failures are only logged. The
            // exists check below decides whether bytes are written, so an existing file is written
            // again.
            try {
                downloadedFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (downloadedFile.exists()) {
                FileUtils.writeBytes(responseBody, downloadedFile)
                FileUtils.scanFile(adapter.mContext, downloadedFile)
                Toast.makeText(adapter.mContext, adapter.mContext.getString(StringResourceIds.text_file_successfully_downloaded_on, downloadedFile.path), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(adapter.mContext, StringResourceIds.text_empty_result, Toast.LENGTH_SHORT).show()
        }
    }
}
