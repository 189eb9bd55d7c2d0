/*
 * Closed set of two ways to supply an Fpbg: a Uri or an FpbgDocument, each inline-wrapped.
 */
package id.mit.ineom.mobile.android.util

import android.net.Uri
import app.repository2.FpbgDocument

sealed interface FpbgSource {
    @JvmInline
    value class UriFpbg(val uri: Uri) : FpbgSource

    @JvmInline
    value class DocumentFpbg(val document: FpbgDocument) : FpbgSource
}
