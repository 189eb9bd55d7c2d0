/*
 * Supplies the base URL, headers and body parameters that the interceptors apply to requests.
 */
package id.mit.ineom.mobile.android.core.network

interface RequestParametersProvider {

    fun baseUrl(): String

    fun headers(): Map<String, String>

    fun params(): Map<String, String>

}
