/*
 * Holds one asset position decoded from JSON, mapping assetposition_id, _code and _name to shorter
 * properties; none has a default, so each key must appear.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.AssetInstallationStatusResponse")
data class AssetInstallationStatusResponse(
    @SerialName("assetposition_id")
    val id: String,
    @SerialName("assetposition_code")
    val code: String,
    @SerialName("assetposition_name")
    val name: String
)
