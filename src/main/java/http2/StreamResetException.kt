/*
 * An IOException that carries the ErrorCode of a reset stream.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

/**
 * The error code is exposed as a plain field and is also embedded in the message text.
 */
class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
