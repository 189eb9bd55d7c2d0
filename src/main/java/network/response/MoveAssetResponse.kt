/*
 * Holds the action and message strings decoded from a move-asset reply.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable
data class MoveAssetResponse(
    val action: String,
    val message: String
)
