/*
 * Decodes one part location from JSON whose keys use the partlocation_ prefix. Id, name and site
 * type are required strings, while short name, detail and flag may be null.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartLocationResponse (
    @SerialName("partlocation_id")
    val id: String,

    @SerialName("partlocation_name")
    val name: String,

    @SerialName("partlocation_sitetype")
    val siteType: String,

    @SerialName("partlocation_shortname")
    val shortName: String?,

    @SerialName("partlocation_detail")
    val detail: String?,

    @SerialName("partlocation_flag")
    val flag: String?

) {
    companion object {
    }
}
