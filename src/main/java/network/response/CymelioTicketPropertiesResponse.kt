/*
 * Serializable set of config key/value pairs, a working-permit flag and id, and checklist
 * categories; every field except config has a default, so only config must be present.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.CymelioTicketPropertiesResponse")
class CymelioTicketPropertiesResponse(
    val config: List<CymelioTicketConfigResponse>,
    @SerialName("workingpermit_isrequired")
    val workingPermitRequired: Int = 0,
    @SerialName("workingpermit_id")
    val workingPermitId: Int? = null,
    @SerialName("checklist_category")
    val checkListCategory: List<AssetCheckListCategoryResponse> = emptyList()
)
