package app.network.error

import app.resources2.ResultCode
import java.io.IOException

/**
 * The server answered with a non-success result code; the body text is kept for the error dialog.
 */
class ApiResponseException(responseCode: ResultCode, message: String) : IOException(message) {
    val responseType: ResultCode = responseCode
    val errorResponseBody: String = message
}
