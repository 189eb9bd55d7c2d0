/*
 * Decodes one vendor entry with a required String id and name, while code may be null.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable
data class VendorListResponse(
    val id: String,
    val code: String?,
    val name: String,
)
