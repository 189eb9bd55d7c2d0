/*
 * Maps the app Result of a unit job onto a WorkManager worker result. Only cancellation failures
 * carry output data, success ignores outputData, and Loading is treated as impossible.
 */
package id.mit.ineom.mobile.android.util

import androidx.work.Data
import androidx.work.ListenableWorker
import app.result.Result
import java.util.concurrent.CancellationException

fun Result<Unit>.toWorkResult(outputData: Map<String, Any>? = null): ListenableWorker.Result {
    return when (this) {
        is Result.Success -> ListenableWorker.Result.success()
        is Result.Failure -> if (throwable is CancellationException) {
            // The cause key is put first, so an outputData entry with the same key replaces it.
            ListenableWorker.Result.failure(
                Data.Builder().putInt("output_failure_cause", 0).also { builder ->
                    outputData?.let { map ->
                        map.forEach { (key, value) -> builder.put(key, value) }
                    }
                }.build()

            )
        } else {
            ListenableWorker.Result.failure()
        }

        Result.Loading -> throw IllegalStateException("Never happen")
    }
}
