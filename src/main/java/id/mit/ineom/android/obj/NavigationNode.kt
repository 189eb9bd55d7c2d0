/*
 * Exposes the URL parameters kept in RequestParams as a Map.
 */
package id.mit.ineom.android.obj

import com.loopj.android.http.RequestParams

class NavigationNode: RequestParams() {
    fun getUrlParams(): Map<String, String> {
        return urlParams
    }
}
