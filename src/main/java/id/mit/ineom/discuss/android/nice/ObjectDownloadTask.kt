/*
 * Downloads a URL into the app's external Downloads folder, then opens the file in whichever
 * installed activity handles its MIME type. It is a suspend lambda run by the caller. execute
 * blocks the calling thread until the response arrives. The snackbar dismissal and startActivity
 * at the end act on the UI.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import com.google.android.material.snackbar.Snackbar
import app.viewmodel2.TrustAllSslManager
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request

internal class ObjectDownloadTask(private val url: String, private val activity: WebViewActivity, private val mimeType: String?, private val snackbar: Snackbar) : suspend () -> Unit {

    override suspend fun invoke() {
        val request = Request.Builder().url(url).build()
        val call = TrustAllSslManager.getHttpClient().newCall(request)
        val response = call.execute().body
        val storeUrl = response?.byteStream()


        val input = BufferedInputStream(storeUrl)
        val extPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (extPath != null && !extPath.exists()) {
            extPath.mkdir()
        }
        val extension = if ("*/*" == mimeType) "" else MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        val fileName = "file${if (extension.isBlank()) "" else ".$extension"}"

        // The file name is fixed, so a later download of the same type overwrites the earlier
        // file.
        val newFile = File(extPath, fileName)
        val out = FileOutputStream(newFile)
        val data = ByteArray(1024)
        var read: Int
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while (input.read(data).also { read = it } != -1) {
            out.write(data, 0, read)
        }
        out.flush()
        out.close()
        input.close()

        snackbar.dismiss()

        // The read and write grant flags below apply to this URI for the app that opens it.
        val uri = DeviceUtils.getFileUri(activity, newFile)

        val viewBox = Intent(Intent.ACTION_VIEW)
        viewBox.setDataAndType(uri, mimeType ?: "*/*")
        viewBox.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        viewBox.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        viewBox.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        viewBox.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // Nothing is opened when no installed activity handles the type.
        if (viewBox.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(viewBox)
        }

    }
}
