/*
 * Serializable checklist category with a numeric id, a code and a name, read from matching JSON
 * keys.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.AssetCheckListCategoryResponse")
class AssetCheckListCategoryResponse(
    val id: Int,
    val code: String,
    val name: String
)
