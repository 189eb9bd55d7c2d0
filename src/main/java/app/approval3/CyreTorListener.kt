/*
 * Tells a listener either that an asset was chosen or that the selection was dismissed without
 * one.
 */
package app.approval3

import id.mit.ineom.m.android.db.Asset

interface CyreTorListener {

    fun onAssetSelected(asset: Asset)

    fun onDismissed()

}
