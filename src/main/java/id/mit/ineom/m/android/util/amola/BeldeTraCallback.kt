/*
 * Callback contract for an asset pick, reporting a chosen barcode, source and value, or
 * cancellation or dismissal.
 */
package id.mit.ineom.m.android.util.amola

import android.os.Parcelable

interface BeldeTraCallback<T: Parcelable> {

    fun onAssetSelected(barcodeNumber: String?, source: String?, data: T?)

    fun onCancelled()

    fun onDismissed()
}
