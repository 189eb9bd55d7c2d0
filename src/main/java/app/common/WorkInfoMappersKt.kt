/*
 * Maps WorkInfoJson fields to app models: organization, ticket status, user and role.
 * organization, user and userRole return null unless the fields they need are present. user builds
 * on the other two by attaching userRole and organization.
 */
package app.common

import app.ticket2.Organization
import app.ticket2.User2
import id.mit.cts.data.Role
import id.mit.cts.data.Status2 as TicketStatus
import id.mit.cts.data.WorkInfoJson

fun WorkInfoJson.organization(): Organization? {
    // When takeIfAllNonNull returns null, so does this mapper. Otherwise index 0 is the alias and
    // index 1 the name, and the id is fixed at -1.
    val org = listOf(roleOrganizationAlias, orgSectionName).takeIfAllNonNull()
    return org?.run {
        val code = get(0)
        val name = get(1)
        Organization(
            id = -1,
            name = name,
            alias = code,
        )
    }
}

inline fun WorkInfoJson.ticketStatus(): TicketStatus =
    createStatus(0, ticketStatusCode, ticketStatusName)

inline fun WorkInfoJson.user(): User2? {
    val user = listOf(userId, userName).takeIfAllNonNull()
    return user?.run {
        val id = get(0)
        val name = get(1)
        User2(
            id = id as Int,
            name = name as String,
            assignee = name,
            phoneNumber = userPhone,
            role = userRole(),
            organization = organization(),
        )
    }
}

fun WorkInfoJson.userRole(): Role? {
    val id = roleId
    val name = roleName
    // Both roleId and roleName must be present, and the name fills both fullName and shortName.
    return if (id != null && name != null) {
        Role(
            id = id,
            fullName = name,
            shortName = name,
        )
    } else {
        null
    }
}
