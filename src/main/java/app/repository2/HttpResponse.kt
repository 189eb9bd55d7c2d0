/*
 * Holds the status code, optional headers and typed body of one HTTP reply. Equality and hashing
 * compare the header array by content rather than by identity.
 */
package app.repository2

import cz.msebera.android.httpclient.Header

class HttpResponse2<T>(
    val statusCode: Int,
    val headers: Array<out Header>?,
    val responseBody: T
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpResponse2<*>

        if (statusCode != other.statusCode) return false
        // Arrays compare by identity with ==, so headers use contentEquals, and two null arrays
        // count as equal.
        if (headers != null) {
            if (other.headers == null) return false
            if (!headers.contentEquals(other.headers)) return false
        } else if (other.headers != null) return false
        if (responseBody != other.responseBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusCode
        // contentHashCode matches the contentEquals check above, so equal responses hash alike.
        result = 31 * result + (headers?.contentHashCode() ?: 0)
        result = 31 * result + (responseBody?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpResponse(statusCode=$statusCode, headers=${headers.contentToString()}, responseBody=$responseBody)"
    }
}
