/*
 * Maps a summary response to HierarchicalAssetSummary, turning each entry of ids into an Int in
 * the same order.
 */
package asset.mapper

import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import network.response.AssetSummaryResponse

internal fun AssetSummaryResponse.toHierarchicalAssetSummary(): HierarchicalAssetSummary {
    return HierarchicalAssetSummary(
        id = id,
        code = code,
        name = name,
        assetIds = ids.map { it.toInt() },
    )
}
