/*
 * Runs a one-time key exchange with the ticket API before the app uses it. initiate first checks
 * SessionManager for a stored client key. If there is none, it gets an AuthResponse from
 * authorizeSso, reads the server public key from it and calls requestConfig. requestConfig
 * encrypts the client public JWK for that server key, signs the device-info claims with the client
 * private key and sends both to fetchSsoConfig. The server key is saved only when that config call
 * succeeds. SessionManager is shared state set up in the constructor, so it is ready before
 * initiate runs.
 */
package app.repository3

import android.content.Context
import android.content.SharedPreferences
import app.common.DeviceInfo
import app.common.toDeviceInfoParams
import app.common.toJwk
import app.common.toPublicJwk
import app.common.unwrapOrThrow
import exception.ApiException
import app.res2.ActivityEventStore
import app.res2.hostSession
import app.security.Credential
import app.security.JwtBuilder
import app.security.SessionManager
import app.ticket2.EmptyObject
import cts.api.TicketApi
import id.mit.cts.data.ApiResult
import id.mit.cts.data.AuthResponse
import id.mit.cts.data.asFailure
import org.json.JSONObject

class DefaultAppInitializationRepository(
    private val appService: TicketApi,
    private val infoProvider: DeviceInfo,
    context: Context,
    sharedPreferences: SharedPreferences,
) : AppInitializationRepository {

    /**
     * Runs on construction so SessionManager has its context and preferences before initiate reads
     * clientJweKey or the key pair.
     */
    init {
        SessionManager.initialize(context, sharedPreferences)
    }

    override suspend fun initiate(): ApiResult<Pair<Boolean, Credential?>> {
        // A stored session key means initialization already happened
        if (SessionManager.clientJweKey != null) {
            // True marks that the exchange was skipped; the token is returned as currently held,
            // which may be null.
            return ApiResult.Success(Pair(true, SessionManager.observeToken))
        }

        val authResult = fetchAuthResponse()

        // A failed auth call stops here, before any key is stored.
        if (authResult !is ApiResult.Success) return authResult.asFailure()

        // This UTF-8 string is both the source of the encryption key and the value saved on
        // success.
        val serverPublicKey = authResult.value.publicKey.utf8()

        val deviceInfo = infoProvider.toDeviceInfoParams()

        // The device-info pairs are spread into the vararg and end up as claims in the signed JWT.
        val configResult = requestConfig(serverPublicKey, *deviceInfo)

        return if (configResult is ApiResult.Success) {
            // Because saving happens only after a successful config call, a failed exchange stores
            // nothing here.
            SessionManager.saveServerKey(serverPublicKey)
            // False reports that a fresh exchange was just performed.
            ApiResult.Success(Pair(false, SessionManager.observeToken))
        } else {
            configResult.asFailure()
        }
    }

    suspend fun fetchAuthResponse(): ApiResult<AuthResponse> {
        val hostSession = ActivityEventStore.getHostModule().hostSession.unwrapOrThrow()
        return appService.authorizeSso(hostSession)
    }

    // Sends the client public key encrypted for the server together with the signed device info
    suspend fun requestConfig(
        serverPublicKey: String,
        vararg appInfo: Pair<String, String>
    ): ApiResult<EmptyObject> {
        // This runs outside the try block, so anything it throws is not turned into GenericError.
        val hostSession = ActivityEventStore.getHostModule().hostSession.unwrapOrThrow()
        try {
            val clientPublicKey = SessionManager.publicKey.toPublicJwk()
            val clientPrivateKey = SessionManager.privateKey

            val publicKeyJweParam = JSONObject().apply {
                // Parsing the JWK JSON nests it as an object, giving {"publicKey": {...}} rather
                // than an escaped string.
                put("publicKey", JSONObject(clientPublicKey.toJson()))
            }.toString()

            // The server key string is parsed as a JWK, and only its key material is used to
            // encrypt the payload.
            val encryptionKey = serverPublicKey.toJwk().key

            val encryptedParam = JwtBuilder.encryptPayload(publicKeyJweParam, encryptionKey)
                .compactSerialization

            // The spread passes each device-info pair through as a separate claim.
            val signedParams = JwtBuilder.createJwt(clientPrivateKey, claimsContent = *appInfo)
                .compactSerialization

            return appService.fetchSsoConfig(
                hostSession,
                encryptedParam!!,
                signedParams!!
            )
        } catch (e: ApiException) {
            // Only ApiException is mapped to GenericError; any other exception propagates to the
            // caller.
            return ApiResult.GenericError(e)
        }
    }
}
