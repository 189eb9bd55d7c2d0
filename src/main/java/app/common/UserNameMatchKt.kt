/*
 * Compares the getName() of an app.ticket2 User2 with the logged-in user's full name, using exact,
 * case-sensitive string equality.
 */
package app.common

import app.result.User2 as LoggedInUser
import app.ticket2.User2

infix fun User2.isNameMatch(user: LoggedInUser): Boolean {
    return getName() == (user.userFullName)
}
