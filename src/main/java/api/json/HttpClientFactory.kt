/*
 * Builds loopj HTTP clients, one async and one blocking, with the same five-minute timeouts and
 * the default headers that ApiClient supplies.
 */
package api.json

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.SyncHttpClient

object HttpClientFactory {
    @JvmStatic
    fun createAsyncClient(): AsyncHttpClient {
        // The false flag keeps loopj's default SSL socket factory, and the clients use ports 80
        // and 443; 300000 ms is five minutes for both connect and response.
        return AsyncHttpClient(false, 80, 443)
            .also {
                it.connectTimeout = 300000
                it.responseTimeout = 300000
                // The headers are copied into the client once, when it is built, so later changes
                // to the defaults do not reach clients that already exist.
                getDefaultHeaders().forEach { (k, v) -> it.addHeader(k, v) }
            }
    }

    @JvmStatic
    fun createSyncClient(): SyncHttpClient {
        return SyncHttpClient(false, 80, 443)
            .also {
                it.connectTimeout = 300000
                it.responseTimeout = 300000
                getDefaultHeaders().forEach { (k, v) -> it.addHeader(k, v) }
            }
    }

    /**
     * Both factories read their headers through this one wrapper, so the deprecation warning for
     * the ApiClient call is suppressed only here.
     */
    @Suppress("deprecation")
    fun getDefaultHeaders(): Map<String, String> {
        return ApiClient.getDefaultHeaders()
    }
}
