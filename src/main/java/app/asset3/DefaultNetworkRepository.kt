/*
 * Implements WebContentRepository by passing the URL and query parameters straight to
 * AssetNetworkDataSource.fetchStream and returning its RawResponseData unchanged.
 */
package app.asset3

import app.parcel.RawResponseData
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource

class DefaultNetworkRepository(
    private val networkDataSource: AssetNetworkDataSource
) : WebContentRepository {
    override suspend fun fetchUrlContent(url: String, queryParams: Map<String, String>): RawResponseData =
        networkDataSource.fetchStream(url, queryParams)
}
