package api.json

/** Turns an endpoint name into the full URL under the API base URL (see ApiClient.absoluteUrl). */
object UrlHelper {
    @JvmStatic
    fun getAbsoluteUrl(url: String): String = ApiClient.absoluteUrl(url)
}

/**
 * Endpoint names for the HTTP request service. Names stay relative (the client adds the base URL
 * when it sends); [describe] and [forLog] give the full URL for logs.
 */
object ApiUrls {
    @JvmStatic
    fun wrapUrl(endpoint: String): String = endpoint

    @JvmStatic
    fun getUrl(endpoint: String): String = endpoint

    @JvmStatic
    fun resolve(endpoint: String): String = endpoint

    @JvmStatic
    fun passThrough(url: String): String = url

    @JvmStatic
    fun describe(url: String): String = ApiClient.absoluteUrl(url)

    @JvmStatic
    fun forLog(url: String): String = ApiClient.absoluteUrl(url)
}
