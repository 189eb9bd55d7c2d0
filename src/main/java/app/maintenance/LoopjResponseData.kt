/*
 * Holds the pieces of an HTTP response: status code, headers, body and error. Equality and hashing
 * are written by hand because a data class compares array properties by reference. Here headers
 * and body compare by content, and two nulls count as equal.
 */
package app.maintenance

import cz.msebera.android.httpclient.Header

data class LoopjResponseData(val statusCode: Int, val headers: Array<out Header>? = null, val responseBody: ByteArray? = null, val error: Throwable? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoopjResponseData

        if (statusCode != other.statusCode) return false
        if (headers != null) {
            if (other.headers == null) return false
            if (!headers.contentEquals(other.headers)) return false
        } else if (other.headers != null) return false
        if (responseBody != null) {
            if (other.responseBody == null) return false
            if (!responseBody.contentEquals(other.responseBody)) return false
        } else if (other.responseBody != null) return false
        // The error is compared with its own equals, not by message.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + (headers?.contentHashCode() ?: 0)
        result = 31 * result + (responseBody?.contentHashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Status -1 with every other field null marks a response with no data.
         */
        fun empty(): LoopjResponseData = LoopjResponseData(-1)
    }
}
