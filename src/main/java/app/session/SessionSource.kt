/*
 * Exposes the host along with the base URL, session id and site location, each wrapped in
 * SessionResult.
 */
package app.session

import app.result.User2

interface SessionSource {
    val host: String

    val baseUrl: SessionResult<String>
    val sessionId: SessionResult<String>
    val siteLocation: SessionResult<User2>
}
