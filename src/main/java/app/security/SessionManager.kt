package app.security

import android.content.Context
import android.content.SharedPreferences
import app.res2.ActivityEventStore
import app.res2.hostSession
import app.errors.SessionNotAvailableException
import app.session.SessionResult
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import org.jose4j.jwk.PublicJsonWebKey

/**
 * The modules' session with the host: set up on start and login (HostEventReceiver), dropped on
 * logout and when the server ends it (ErrorActivity).
 */
object SessionManager {
    private const val KEY_LOGIN = "session.login"

    private var preferences: SharedPreferences? = null

    val isActive: Boolean
        get() = preferences != null

    fun initialize(context: Context, preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /** A fresh login ([isLogin]) marks the session as started by the user. */
    fun initSession(context: Context, preferences: SharedPreferences, isLogin: Boolean = false) {
        initialize(context, preferences)
        if (isLogin) preferences.edit().putBoolean(KEY_LOGIN, true).apply()
    }

    fun clearSession() {
        preferences?.edit()?.remove(KEY_LOGIN)?.apply()
        preferences = null
        serverKey = null
    }

    /** The server's public key (JWK JSON), saved once the module's SSO config is exchanged. */
    private var serverKey: String? = null

    private val clientKeys: KeyPair by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    }

    /** The client's key pair once the server's key is saved, that is once the module is initialised. */
    val clientJweKey: KeyPair? get() = if (serverKey != null) clientKeys else null

    val publicKey: PublicKey get() = clientKeys.public

    val privateKey: PrivateKey get() = clientKeys.private

    val observeToken: Credential?
        get() = serverKey?.let { Credential(PublicJsonWebKey.Factory.newPublicJwk(it), clientKeys, clientKeys) }

    /** The session's credential; decrypting a response needs the module's keys exchanged first. */
    fun credentials(): Credential = observeToken ?: throw SessionNotAvailableException()

    /** The client's private key, used before the server's key is saved (the SSO exchange). */
    fun prematurePrivateKey(): PrivateKey = clientKeys.private

    fun saveServerKey(serverPublicKey: String) {
        serverKey = serverPublicKey
    }

    /** The module's requests carry the host's session (HeaderInterceptor). */
    val session = HostSession

    object HostSession {
        fun token(): SessionResult<String> = ActivityEventStore.getHostModule().hostSession
    }

    fun endSession() = clearSession()
}
