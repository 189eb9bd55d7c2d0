/*
 * Holds asset counts for a location, decoded from snake_case JSON keys. Every count is a required
 * non-null Int, so a missing or null count fails decoding.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HierarchicalAssetLocationSummaryResponse(
    @SerialName("total_asset")
    val assetTotal: Int,
    @SerialName("total_dapot")
    val potentialDataTotal: Int,
    @SerialName("total_asset_valid")
    val validAssetTotal: Int,
    @SerialName("total_asset_invalid")
    val invalidAssetTotal: Int,
    @SerialName("total_asset_need_valid")
    val waitingToValidateAssetTotal: Int
)
