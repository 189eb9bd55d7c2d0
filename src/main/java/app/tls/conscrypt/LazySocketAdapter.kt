package app.tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Lazily initialized SocketAdapter that delegates to an adapter created by the factory
 * for the first supported socket.
 */
class LazySocketAdapter(private val factory: SocketAdapterFactory) : SocketAdapter {
    /**
     * Set at most once, for the first socket the factory accepts, and reused for every later
     * socket. Access goes through findDelegate's lock.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Factory interface for creating SocketAdapter instances for specific sockets.
     * Implementations determine socket compatibility and create appropriate adapters.
     */
    interface SocketAdapterFactory {
        /**
         * Checks if this factory can create an adapter for the given socket.
         * Returns true if the factory supports the socket type.
         */
        fun isSupported(sslSocket: SSLSocket): Boolean

        /**
         * Creates a SocketAdapter for the given socket.
         * Returns a new adapter instance configured for the socket.
         */
        fun create(sslSocket: SSLSocket): SocketAdapter
    }

    /**
     * Synchronized so that two threads making a first call cannot both create a delegate.
     */
    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // A rejected socket caches nothing, so a later supported socket can still create the
        // delegate. Once set, it is returned for any socket, and its own checks apply.
        if (delegate == null && factory.isSupported(sslSocket)) {
            delegate = factory.create(sslSocket)
        }
        return delegate
    }

    /**
     * Checks if the factory supports the given socket.
     * Returns true if the factory can create an adapter for this socket.
     */
    override fun isSupported(sslSocket: SSLSocket): Boolean = factory.isSupported(sslSocket)

    /**
     * Always returns true, allowing the factory to determine support per socket.
     */
    override fun isAvailable(): Boolean = true

    /**
     * Gets the selected protocol from the delegate adapter.
     * Returns the protocol negotiated during TLS handshake, or null if no delegate exists.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    /**
     * Configures TLS using the delegate adapter.
     * Finds or creates a delegate and forwards the configuration call.
     */
    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // With no delegate, the call does nothing.
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }
}
