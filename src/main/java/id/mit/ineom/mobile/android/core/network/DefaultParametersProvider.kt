/*
 * Adapts the global AppState, HttpClientFactory and ApiClient settings to AppConfig, delegating
 * each method straight to them.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.Context
import api.json.ApiClient
import api.json.AppState
import api.json.HttpClientFactory

object DefaultParametersProvider : AppConfig {
    override fun baseUrl(): String {
        return AppState.SERVER_BASE_URL
    }

    override fun requestHeaders(): Map<String, String> {
        return HttpClientFactory.getDefaultHeaders()
    }

    override fun generateSecParam(): Pair<String, String> {
        return ApiClient.generateSecParam()
    }

    override fun isDebug(): Boolean {
        // Read on every call, so a change to the session flag takes effect on the next params
        // lookup.
        return ApiClient.sessionParams.isDebug
    }

    override fun defaultRequestParams(context: Context): Map<String, String> {
        return ApiClient.getDefaultRequestParamsAsMap(context)
    }
}
