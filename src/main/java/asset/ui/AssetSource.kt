/*
 * Contract for a type that exposes its assets as a read-only list.
 */
package asset.ui

import id.mit.ineom.m.android.db.Asset

interface AssetSource {
    val assets: List<Asset>
}
