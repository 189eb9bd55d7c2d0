package app.tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Adapter interface for configuring TLS sockets.
 */
interface SocketAdapter {
    /**
     * Checks if this adapter supports the given SSL socket.
     * Returns true if the adapter can be used with this socket type.
     */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /**
     * Checks if the platform adapter is available on this system.
     * Returns true if the required platform features are available.
     */
    fun isAvailable(): Boolean

    /**
     * Gets the protocol selected during TLS handshake.
     * Returns the negotiated protocol string, or null if not available.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configures the TLS socket with hostname and protocol preferences.
     */
    fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    )
}
