/*
 * Callback contract for an asset screen covering selection, details, saved images, deletion,
 * serial and part assignment, barcode scans, messages and form clearing. Every asset and string
 * parameter is nullable, so implementers must handle null.
 */
package app.callback

import id.mit.ineom.m.android.PartManager
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetActivityType
import id.mit.ineom.m.android.db.Part

interface AssetScreenView {
    fun onAssetSelected(asset: Asset?)
    fun onAssetDetailsShown(asset: Asset?)
    fun onImageSaved(asset: Asset?, imageFile: String?, replaceAll: Boolean, force: Boolean)
    fun onAssetDeleted(asset: Asset?)
    fun onAssetLoaded(asset: Asset?)
    fun showMessage(text: String?)
    fun onRefresh2()
    fun onSerialAssigned(selectedAsset: Asset?, serialNumber: String?)
    fun onBarcodeScanned(barcode: String?)
    fun onPartAssigned(asset: Asset?, serialNumber: String?, part: PartManager.PartChange?, newPart: Part?, activityType: AssetActivityType?)
    fun onClearForm()
}
