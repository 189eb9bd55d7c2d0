package app.tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt

/**
 * Socket adapter that configures TLS for Conscrypt-based sockets.
 * This adapter enables ALPN and session ticket support for Conscrypt sockets.
 */
class ConscryptSocketAdapter : SocketAdapter {
    companion object {
        private val factory = object : LazySocketAdapter.SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // Unlike the instance isSupported, this also requires platform support, so
                // LazySocketAdapter never creates a delegate where Conscrypt is unusable.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }

        /** Returns a factory for creating Conscrypt-based SocketAdapter instances. */
        fun getFactory(): LazySocketAdapter.SocketAdapterFactory = factory
    }

    /**
     * Checks if this adapter supports the given SSL socket.
     * Returns true if the socket is a Conscrypt-enabled socket.
     */
    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * Checks if Conscrypt is available on the current platform.
     * Returns true if Conscrypt can be used.
     */
    override fun isAvailable(): Boolean = ConscryptPlatform.isSupported

    /**
     * Gets the protocol negotiated during TLS handshake using ALPN.
     * Returns the selected application protocol, or null if not supported.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isSupported(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else {
        null
    }

    /**
     * Configures TLS with session tickets and ALPN protocols.
     * The hostname is not used by this adapter.
     */
    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Non-Conscrypt sockets are left as they are, with no error, so callers must not assume
        // ALPN was set.
        if (isSupported(sslSocket)) {
            // Enabled only on sockets that pass the Conscrypt check above.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Names keep the order of protocols, which is the preference order offered to the
            // server.
            val protocolNames = Platform.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, protocolNames)
        }
    }
}
