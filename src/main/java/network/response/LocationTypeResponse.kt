/*
 * Decodes one location type record, mapping its prefixed JSON keys onto short property names.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Alias and lookup accept JSON null, while id, code and name need non-null strings.
 */
@Serializable
data class LocationTypeResponse(
    @SerialName("siteoperatorlocationtype_id")
    val id: String,

    @SerialName("siteoperatorlocationtype_code")
    val code: String,

    @SerialName("siteoperatorlocationtype_name")
    val name: String,

    @SerialName("siteoperatorlocationtype_alias")
    val alias: String?,

    @SerialName("siteoperatorlocationtype_lookup")
    val lookup: String?
)
