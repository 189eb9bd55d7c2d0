/*
 * Exposes the suspend getFileInformation extension to Java callers as a CompletableFuture, started
 * in GlobalScope so it is tied to no lifecycle.
 */
package app.extensions2

import android.content.Context
import android.net.Uri
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

object StorageUtils {
    @JvmStatic
    fun getFileInformation(context: Context, uri: Uri): CompletableFuture<FileInformation?> {
        return GlobalScope.future { uri.getFileInformation(context) }
    }
}
