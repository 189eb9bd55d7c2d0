package id.mit.cts.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.common.NonNullPredicate
import app.common.toTicketStatus
import common.toUser
import model.Ticket
import model.WorkInfo

class WorkInfoJsonAdapter {

    /**
     * Moshi parses WorkInfoJson first, and this maps it to WorkInfo. Ticket status and user come
     * from the toTicketStatus and toUser extensions.
     */
    @FromJson
    fun fromJson(workInfoJson: WorkInfoJson): WorkInfo {

        return WorkInfo(
            workinfoId = workInfoJson.id,
            remark = workInfoJson.remark,
            time = workInfoJson.time,
            state = workInfoJson.state,
            description = workInfoJson.description,
            ticketStatus = workInfoJson.toTicketStatus(),
            status = workInfoJson.status,
            user = workInfoJson.toUser(),
            // Ticket is only built when both number and status are present
            ticket = arrayOf(
                workInfoJson.nossaNumber,
                workInfoJson.nossaStatus
            ).takeIf {
                // nossaUser is not part of this check, so a built Ticket may still have a null
                // user.
                it.all(NonNullPredicate.instance)
            }?.let {
                Ticket(
                    nossaNumber = it[0],
                    nossaStatus = it[1],
                    user = workInfoJson.nossaUser
                )
            }
        )
    }

    @ToJson
    fun toJson(workInfo: WorkInfo): WorkInfoJson? {
        return null
    }
}
