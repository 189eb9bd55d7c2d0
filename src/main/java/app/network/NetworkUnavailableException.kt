package app.network

import java.io.IOException

/** Thrown by NetworkCheckInterceptor while the network feature flag is off. */
class NetworkUnavailableException : IOException("Network is not available")
