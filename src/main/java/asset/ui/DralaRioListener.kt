/*
 * Callback contract for scanning, picking an asset or part, entering a serial number, capturing a
 * photo, and changing or clearing a search query.
 */
package asset.ui

import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.Part

interface DralaRioListener {
    fun onScanRequested()
    fun onPartSelected(selectedAsset: Asset, selectedPart: Part)
    fun onSerialNumberEntered(selectedAsset: Asset, serialNumber: String)
    fun onPhotoCaptured(asset: Asset, imagePath: String)
    fun onAssetSelected(asset: Asset)
    fun onQueryChanged(query: String)

    fun onClearQuery()
}
