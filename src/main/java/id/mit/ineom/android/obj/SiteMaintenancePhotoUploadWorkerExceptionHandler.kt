/*
 * Logs every exception passed to this coroutine handler under the photo upload worker's tag, and
 * does nothing else with it.
 */
package id.mit.ineom.android.obj

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SiteMaintenancePhotoUploadWorkerExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Log.e("SiteMaintenancePhotoUploadSyncWorker", "Worker run failed: $exception")
	}
}
