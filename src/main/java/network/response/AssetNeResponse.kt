/*
 * Describes a network element entry that can nest further entries of the same type under
 * existing_ne.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Each JsonNames field decodes from its short key or its siteoperatorasset_ key; selected and
 * existingNeId fall back to defaults when absent.
 */
@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.AssetNeResponse")
data class AssetNeResponse(
    @JsonNames("sequence", "siteoperatorasset_sequence")
    val sequence: Int,
    @JsonNames("ne_id", "siteoperatorasset_neid2")
    val neId: String,
    val selected: Boolean = false,
    @SerialName("existing_ne")
    val existingNeId: List<AssetNeResponse>? = null
)
