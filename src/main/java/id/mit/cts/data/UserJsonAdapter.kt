package id.mit.cts.data

import com.squareup.moshi.FromJson
import app.common.NonNullPredicate
import app.ticket2.Organization
import model.User

class UserJsonAdapter {

    @FromJson
    fun fromJson(userJson: UserJson): User {
        // A missing assignee falls back to code, and a missing userSex becomes Gender.UNKNOWN.
        return User(
            id = userJson.id,
            code = userJson.code,
            name = userJson.name,
            assignee = userJson.assignee ?: userJson.code,
            userSex = userJson.userSex ?: Gender.UNKNOWN,
            phone = userJson.phone,
            email = userJson.email,
            jobTitle = userJson.jobTitle,
            department = userJson.department,
            // Organization is only built when all of its fields are present
            organization = arrayOf(
                userJson.organizationId, userJson.organizationName, userJson.organizationAlias
            ).takeIf {
                // If any one of id, name or alias is null, organization is null rather than partly
                // filled.
                it.all(NonNullPredicate.instance)
            }?.let {
                // The casts below run only after the check above, so none of them sees null.
                Organization(
                    organizationId = it[0] as Int,
                    organizationName = it[1] as String,
                    organizationAlias = it[2] as String
                )
            },
            createdDate = userJson.createdDate
        )
    }
}
