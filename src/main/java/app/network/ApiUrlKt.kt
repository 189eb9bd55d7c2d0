package app.network

import api.json.ApiUrls

/** The full address of an API endpoint, as ApiUrls builds it. */
fun apiUrl(endpoint: String): String = ApiUrls.wrapUrl(endpoint)
