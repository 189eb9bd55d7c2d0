/*
 * Abstracts the server base URL, default headers, security parameter, debug flag and default
 * request parameters that the network layer reads.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.Context

interface AppConfig {

    fun baseUrl(): String

    fun requestHeaders(): Map<String, String>

    fun generateSecParam(): Pair<String, String>

    fun isDebug(): Boolean

    fun defaultRequestParams(context: Context): Map<String, String>

}
