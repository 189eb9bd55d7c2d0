/*
 * Declares callbacks for stream data, request and response headers, and stream resets, each keyed
 * by stream id. It also provides NO_OP, a shared implementation that reads past data payloads and
 * returns true from every Boolean callback.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/** Callbacks for frames received on streams. */
interface Listener {
    /**
     * The payload is byteCount bytes read from source. NO_OP skips exactly that many bytes.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean) : Boolean

    fun onRequestHeaders(streamId: Int, requestHeaders: MutableList<Header>) : Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: MutableList<Header>, last: Boolean) : Boolean

    /**
     * This is the only callback with no Boolean result. NO_OP leaves it empty.
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object{
        /** Skips incoming data and accepts all headers. */
        @JvmField
        val NO_OP : Listener = object : Listener {

            override fun onRstStream(
                streamId: Int,
                errorCode: ErrorCode,
            ) {

            }

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ) : Boolean {
                // Consumes the payload so that source is positioned past this frame's bytes
                // instead of leaving them unread.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRequestHeaders(
                streamId: Int,
                requestHeaders: MutableList<Header>
            ) : Boolean {
                // Header lists are not inspected. Every request and response header block yields
                // true.
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: MutableList<Header>,
                last: Boolean
            ) : Boolean {
                return true
            }
        }
    }
}
