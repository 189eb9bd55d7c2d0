/*
 * Decodes one asset ownership status from JSON whose keys carry the assetownershipstatus_ prefix;
 * id, code and name are all required non-null strings.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetOwnershipStatusResponse (
    @SerialName("assetownershipstatus_id")
    val id: String,

    @SerialName("assetownershipstatus_code")
    val code: String,

    @SerialName("assetownershipstatus_name")
    val name: String,
) {
    companion object
}
