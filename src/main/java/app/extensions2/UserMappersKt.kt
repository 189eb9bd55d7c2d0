/*
 * Builds a User2 from a UserProfile2, using userIdMd5 as the id and nesting the selected role into
 * Role2.
 */
package app.extensions2

import app.result.Role2
import app.result.User2
import id.mit.ineom.android.obj.UserProfile2

fun UserProfile2.toUserInfo() = User2(
    id = userIdMd5,
    username = userUsername,
    userFullName = userFullName,
    email = email,
    phone = phone,
    role = Role2(id = roleId, name = userSelectedRoleName)
)
