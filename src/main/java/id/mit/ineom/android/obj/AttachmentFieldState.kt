/*
 * Models an attachment field as idle, as a request's string result, or as an attached URI.
 * Attached is compared and hashed by URI only, so two instances for the same URI are equal
 * whatever their cached filename holds.
 */
package id.mit.ineom.android.obj

import android.content.Context
import android.net.Uri
import app.extensions2.getFilename
import app.result.Result

sealed interface AttachmentFieldState {
    object Idle : AttachmentFieldState

    @JvmInline
    value class RequestResult(val result: Result<String>): AttachmentFieldState

    public class Attached(val uri: Uri): AttachmentFieldState {
        private var cachedFilename: String? = null

        fun getCachedFilename(): String? = cachedFilename

        suspend fun getFilename(context: Context): String? {
            // The lookup runs at most once per instance unless it returns null, in which case the
            // next call tries again.
            if (cachedFilename == null) {
                cachedFilename = uri.getFilename(context)
            }
            return cachedFilename
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Attached) return false

            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "Attached(uri=${uri})"
        }
    }
}
