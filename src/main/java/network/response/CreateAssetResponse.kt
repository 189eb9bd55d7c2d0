/*
 * Reads one required String id from the siteoperatorassetsurvey_id JSON key.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAssetResponse(
    @SerialName("siteoperatorassetsurvey_id")
    val id: String
)
