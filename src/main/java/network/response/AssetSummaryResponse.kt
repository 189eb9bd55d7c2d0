/*
 * Serializable record of an asset's numeric id, code, name and string ids.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable
data class AssetSummaryResponse(
    val id: Int,
    val code: String,
    val name: String,
    val ids: List<String>,
)
