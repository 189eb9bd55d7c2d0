package app.asset3

import app.parcel.RawResponseData

/**
 * Repository interface for fetching web content.
 */
interface WebContentRepository {
    
    /**
     * Fetches raw content from the specified URL.
     * 
     * @param url The URL to fetch content from.
     * @param queryParams Query parameters for the request.
     * @return Raw response data.
     */
    suspend fun fetchUrlContent(
        url: String,
        queryParams: Map<String, String>,
    ): RawResponseData
}
