/*
 * Pairs a response body stream with its optional content type string.
 */
package app.parcel

import java.io.InputStream

data class RawResponseData(
    val dataStream: InputStream,
    val contentType: String?
)
