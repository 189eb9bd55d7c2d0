/*
 * Converts parsed WorkInfoJson into WorkInfo2 for Moshi. The ticket status and the user come from
 * the ticketStatus and user extension functions, and most other fields are copied directly. The
 * three nossa fields are grouped into a single Nossa, or into null.
 */
package id.mit.cts.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.common.NonNullPredicate
import app.common.ticketStatus
import app.common.user
import app.ticket2.Nossa
import app.ticket2.WorkInfo2

class WorkInfoJsonAdapter {

    @FromJson
    fun fromJson(workInfoJson: WorkInfoJson): WorkInfo2 {

        return WorkInfo2(
            id = workInfoJson.id,
            remark = workInfoJson.remark,
            time = workInfoJson.time,
            state = workInfoJson.state,
            description = workInfoJson.description,
            ticketStatus = workInfoJson.ticketStatus(),
            status = workInfoJson.status,
            user = workInfoJson.user(),
            // Ticket is only built when both number and status are present
            nossa = arrayOf(
                workInfoJson.nossaNumber,
                workInfoJson.nossaStatus
            ).takeIf {
                // For example, a number with a null status leaves nossa null, while nossaUser may
                // still be null inside a Nossa that is built.
                it.all(NonNullPredicate)
            }?.let {
                Nossa(
                    number = it[0]!!,
                    ticketStatus = it[1]!!,
                    user = workInfoJson.nossaUser
                )
            }
        )
    }

    @ToJson
    fun toJson(workInfo: WorkInfo2): WorkInfoJson? {
        return null
    }
}
