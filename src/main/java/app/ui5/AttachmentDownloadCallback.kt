/*
 * Handles the response of an attachment download: it dismisses the progress dialog on both
 * outcomes and, on success, writes the body to a file in the download directory named from the
 * attachment key. The file is written only if its canonical path lies inside that directory; the
 * adapter supplies only the context.
 */
package app.ui5

import android.app.ProgressDialog
import android.widget.Toast

import cz.msebera.android.httpclient.Header

import filename.AttachmentNames

import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs

import java.io.File
import java.io.IOException

class AttachmentDownloadCallback(
    private val dialog: ProgressDialog,
    private val adapter: ApprovalCenterAdapter,
    private val key: String
) : LoadingResponseHandler(null) {
    override fun onFailure(
        statusCode: Int,
        headers: Array<out Header>?,
        responseBody: ByteArray?,
        error: Throwable?
    ) {
        // The base handler runs first, then the progress dialog is closed, so the user is never
        // left waiting after an error.
        super.onFailure(statusCode, headers, responseBody, error)
        dialog.dismiss()
        error?.printStackTrace()
    }

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
        dialog.dismiss()
        // An empty body writes no file and shows only the empty-result toast.
        if (responseBody.isNotEmpty()) {
            val dir = File(StorageDirs.getDownloadDir(adapter.context))
            val title = AttachmentNames.toFileName(key)
            val file = File(dir, title)
            // A name that resolves outside the directory, such as one beginning with "../", makes
            // the method return without writing or showing a toast.
            if (!isInsideDir(dir, file)) {
                return
            }
            try {
                // A creation failure is only logged; writing continues whenever the file exists
                // afterwards, including a file that was already there.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (file.exists()) {
                FileUtils.writeBytesTo(responseBody, file)
                FileUtils.scanFile(adapter.context, file)
                Toast.makeText(
                    adapter.context,
                    adapter.context.getString(StringResourceIds.text_file_successfully_downloaded_on, file.path),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(adapter.context, StringResourceIds.text_empty_result, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            // The trailing separator stops a sibling such as "Download2" from matching the prefix
            // "Download", and the directory itself fails because the target must be longer than
            // the prefix.
            targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
