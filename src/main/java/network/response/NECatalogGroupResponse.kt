/*
 * Decodes a catalog group record, mapping prefixed JSON keys to short property names.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing name key yields "-", but an explicit JSON null stays null.
 */
@Serializable
data class NECatalogGroupResponse(
    @SerialName("necataloggroup_id")
    val id: String,

    @SerialName("necataloggroup_code")
    val code: String,

    @SerialName("necataloggroup_name")
    val name: String? = "-"
)
