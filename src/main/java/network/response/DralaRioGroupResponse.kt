/*
 * Decodes a group record where id and order may be null, but code and name are required.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable
data class DralaRioGroupResponse(
    val id: Int?,
    val code: String,
    val name: String,
    val order: Int?,
)
