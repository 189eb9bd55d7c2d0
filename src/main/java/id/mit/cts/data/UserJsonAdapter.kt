/*
 * Converts a parsed UserJson into the app's User2 model through a Moshi @FromJson method, so a
 * Moshi instance that registers this object yields User2 wherever UserJson is read. Absent values
 * get fallbacks: assignee falls back to code, and sex falls back to Gender.UNKNOWN.
 */
package id.mit.cts.data

import com.squareup.moshi.FromJson
import app.common.NonNullPredicate
import app.ticket2.Organization
import app.ticket2.User2

class UserJsonAdapter {

    @FromJson
    fun fromJson(userJson: UserJson): User2 {
        return User2(
            id = userJson.id,
            code = userJson.code,
            name = userJson.name,
            assignee = userJson.assignee ?: userJson.code,
            sex = userJson.userSex ?: Gender.UNKNOWN,
            phoneNumber = userJson.phone,
            email = userJson.email,
            jobTitle = userJson.jobTitle,
            department = userJson.department,
            // Organization is only built when all of its fields are present
            organization = arrayOf(
                userJson.organizationId, userJson.organizationName, userJson.organizationAlias
            ).takeIf {
                // For example, organizationId 7 with a null alias makes takeIf yield null, so
                // organization is null rather than a partly filled Organization.
                it.all(NonNullPredicate)
            }?.let {
                Organization(
                    id = it[0] as Int,
                    name = it[1] as String,
                    alias = it[2] as String
                )
            },
            createdDate = userJson.createdDate
        )
    }
}
