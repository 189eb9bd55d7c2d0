/*
 * Holds a server public JSON web key and two client key pairs, one for encryption and one for
 * signing, and compares, hashes and prints instances using all three. It also reads a session
 * result from the host module that ActivityEventStore returns.
 */
package app.security

import app.res2.ActivityEventStore
import app.res2.hostSession
import app.session.SessionResult
import java.security.KeyPair
import org.jose4j.jwk.PublicJsonWebKey

class Credential(private val serverKey: PublicJsonWebKey,
                 val clientJweKey: KeyPair,
                 private val clientJwsKey: KeyPair) {

    override fun toString(): String {
        return "Credential(serverKey=$serverKey, clientJweKey=$clientJweKey, clientJwsKey=$clientJwsKey)"
    }

    /**
     * Combines the three key hashes by multiplying by 31, using the same fields that equals
     * checks, so equal credentials give equal hashes.
     */
    override fun hashCode(): Int {
        var result = serverKey.hashCode()
        result = 31 * result + clientJweKey.hashCode()
        result = 31 * result + clientJwsKey.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credential) return false
        if (serverKey != other.serverKey) return false
        if (clientJweKey != other.clientJweKey) return false
        if (clientJwsKey != other.clientJwsKey) return false

        return true
    }

    fun observeToken(): SessionResult<String> {
        val session = ActivityEventStore.getHostModule().hostSession
        return session
    }
}
