/*
 * Adapts the callback-driven PagedJsonRequest to a suspending function that returns a Result once
 * the paged request ends, fails or is cancelled.
 */
package id.mit.ineom.mobile.android.util

import app.result.Result
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.BatchRequestBuilder
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a [PagedJsonRequest] as a suspending call.
 *
 * @param url main url for batch
 * @param items data for batch
 */
suspend fun <T : Any> batchRequest(
    url: String,
    items: List<T>,
    isIgnoreFailedBatch: Boolean,
    getItemData: (parent: PagedJsonRequest<T>, pos: Int) -> BatchRequestBuilder?,
    onItemSuccess: (parent: PagedJsonRequest<T>, pos: Int, i: Int, Array<Header>?, JSONObject) -> Unit,
): Result<Unit> = suspendCancellableCoroutine { cont ->
    val request = object : PagedJsonRequest<T>(url, items) {
        // Both overrides pass this request along so the caller's lambdas can reach its state.
        override fun getItemData(batch: Int): BatchRequestBuilder? {
            return getItemData(this, batch)
        }

        override fun onItemSuccess(
            batch: Int,
            i: Int,
            headers: Array<Header>?,
            jsonResult: JSONObject
        ) {
            onItemSuccess(this, batch, i, headers, jsonResult)
        }

        override fun onCancelled() {
            super.onCancelled()
            // A cancelled request resumes the caller with a CancellationException failure, which
            // toWorkResult maps to its cancellation branch; if the coroutine is already cancelled,
            // the lambda only prints the stack trace.
            cont.resume(Result.Failure(CancellationException())) { it.printStackTrace() }
        }

        override fun onItemFailure(e: Throwable) {
            super.onItemFailure(e)
            cont.resume(Result.Failure(e)) { it.printStackTrace() }
        }

        override fun onComplete() {
            // Success carries no payload, so per-item data reaches the caller only through
            // onItemSuccess.
            cont.resume(Result.Success(Unit), null)
        }
    }
    request.setRetryOnFailure(isIgnoreFailedBatch)
    // This is registered before start, so a coroutine cancelled while the request runs cancels the
    // request too.
    cont.invokeOnCancellation { request.cancel() }
    request.start()
}
