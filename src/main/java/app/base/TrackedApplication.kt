/*
 * Adds host events and session lookups on top of BaseApplication. Each session callback first runs
 * the base crash-key update and then dispatches a HostEvent with a null payload through
 * EventDispatcher. The SessionSource properties return HostNotLogged while no one is logged in.
 * Otherwise they return Success, or a specific "not available" result when a value is empty.
 */
package app.base

import api.json.AppState
import api.json.SessionHolder
import app.extensions2.toUserInfo
import app.result.User2
import app.session.SessionResult
import app.session.SessionSource
import app.ticket.EventDispatcher
import events.HostEvent
import events.HostEventType
import text.StringUtils

abstract class TrackedApplication : BaseApplication(), SessionSource {

    override fun onCreate() {
        super.onCreate()
        // BaseApplication.onCreate already calls onInit, so this second call dispatches
        // APP_STARTUP twice on each start.
        onInit()
    }

    override fun onInit() {
        super.onInit()
        EventDispatcher.dispatch(this, HostEvent(HostEventType.APP_STARTUP, null))
    }

    override val baseUrl: SessionResult<String> get() {
        if (!SessionHolder.isLoggedIn()) return SessionResult.HostNotLogged

        return if (StringUtils.isEmpty(AppState.appVersion))
            SessionResult.BaseUrlNotAvailable else SessionResult.Success("https://${api.json.AppState.appVersion}")
    }

    override fun onRoleChanged() {
        super.onRoleChanged()
        EventDispatcher.dispatch(this, HostEvent(HostEventType.USER_CHANGE_ROLE, null))
    }

    override fun onLogout() {
        super.onLogout()
        EventDispatcher.dispatch(this, HostEvent(HostEventType.USER_LOGOUT, null))
    }

    override fun onLoggedIn() {
        super.onLoggedIn()
        EventDispatcher.dispatch(this, HostEvent(HostEventType.LOGGED_IN, null))
    }

    // force not null operator because already checking the the current user is not null.
    override val siteLocation: SessionResult<User2> get() {
        if (!SessionHolder.isLoggedIn()) return SessionResult.HostNotLogged

        val sessionUser = SessionHolder.getCurrentUser()!!
        // The session user is mapped to a User2 by toUserInfo before it is wrapped.
        val userDTO = sessionUser.toUserInfo()
        return SessionResult.Success(userDTO)
    }

    override val sessionId: SessionResult<String> get() {
        if (!SessionHolder.isLoggedIn()) return SessionResult.HostNotLogged

        // The session value is decrypted on each read of this property.
        val sessionId = SessionHolder.getDecryptedSession()

        if (StringUtils.isEmpty(sessionId))
            return SessionResult.SessionNotAvailable

        // The !! relies on the isEmpty check above having rejected null.
        return SessionResult.Success(sessionId!!)
    }

    override fun onLogin() {
        super.onLogin()
        EventDispatcher.dispatch(this, HostEvent(HostEventType.USER_LOGIN, null))
    }

    companion object {
        /**
         * Static accessor for Java callers, reading the instance that BaseApplication.onCreate
         * stored.
         */
        @JvmStatic
        fun getHostLifecycleOwner(): UserSessionListener = BaseApplication.hostLifecycleOwner
    }
}
