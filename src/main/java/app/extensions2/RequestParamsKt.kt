/*
 * Adds a content Uri to a multipart request as a stream part, with its file name and the MIME type
 * reported by the content resolver.
 */
package app.extensions2

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.loopj.android.http.RequestParams

suspend fun RequestParams.putUri(context: Context, key: String, uri: Uri) {
    val filename = uri.getFilename(context)
        ?: throw NullPointerException("Cannot obtain filename for uri: $uri")
    this.putStream(context, key, uri, filename)
}

@SuppressLint("Recycle")
fun RequestParams.putStream(context: Context, key: String, uri: Uri, filename: String) {
    val contentResolver = context.applicationContext.contentResolver
    val mimeType = contentResolver.getType(uri)
    val iStream = contentResolver.openInputStream(uri)
    // The final true has RequestParams close the stream once it has been sent.
    put(key, iStream, filename, mimeType, true)
}
