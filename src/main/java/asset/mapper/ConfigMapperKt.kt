/*
 * Maps a ticket-properties response into a TicketProperties that wraps one TicketConfig. Config
 * entries become a key-to-value map in which a later duplicate key wins, and checklist categories
 * are copied field by field.
 */
package asset.mapper

import network.response.CymelioTicketPropertiesResponse
import ticket.CheckListCategory
import ticket.TicketConfig
import ticket.TicketProperties
import ticket.WorkingPermit

fun CymelioTicketPropertiesResponse.toConfigModel(): TicketProperties {
    val ticketConfig = with(this) {
        TicketConfig(
                properties = config.associate { it.key to it.value },
                checkListCategory = checkListCategory.map {
                    CheckListCategory(
                            id = it.id,
                            code = it.code,
                            name = it.name,
                    )
                },
                workingPermit = when {
                    // A null or 0 id means no permit; required is true only for 1, so 2 or null
                    // gives false.
                    workingPermitId == null || workingPermitId == 0 -> null
                    else -> WorkingPermit(
                            id = workingPermitId!!,
                            required = when (workingPermitRequired) {
                                1 -> true
                                else -> false
                            },
                    )
                },
        )
    }
    return TicketProperties(ticketConfig)
}
