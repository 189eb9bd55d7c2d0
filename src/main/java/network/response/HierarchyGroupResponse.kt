/*
 * Deserializes a hierarchy group record from JSON, mapping snake_case hierarchygroup_ keys onto
 * camelCase properties.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short name may be missing from the payload and then defaults to null; the other three keys
 * are required.
 */
@Serializable
data class HierarchyGroupResponse(
    @SerialName("hierarchygroup_id")
    val hierarchyGroupId: String,
    @SerialName("hierarchygroup_code")
    val hierarchyGroupCode: String,
    @SerialName("hierarchygroup_name")
    val hierarchyGroupName: String,
    @SerialName("hierarchygroup_shortname")
    val hierarchyGroupShortName: String? = null,
)
