/*
 * Decodes a site operator's id, code and name from siteoperator_-prefixed JSON keys.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SiteResponse(
    @SerialName("siteoperator_id")
    val id: Int,
    @SerialName("siteoperator_code")
    val code: String,
    @SerialName("siteoperator_name")
    val name: String,
)
