/*
 * Shortcuts that read the host user, session, name and base URL from the installed SessionSource
 * on every access. Using them before HostModule.install throws.
 */
package app.res2

import app.result.User2
import app.session.SessionResult

internal val HostModule.hostUser: SessionResult<User2>
    get() = hostEnvironmentProvider.siteLocation

internal val HostModule.hostSession: SessionResult<String>
    get() = hostEnvironmentProvider.sessionId

internal val HostModule.hostName: String
    get() = hostEnvironmentProvider.host

internal val HostModule.hostBaseUrl: SessionResult<String>
    get() = hostEnvironmentProvider.baseUrl
