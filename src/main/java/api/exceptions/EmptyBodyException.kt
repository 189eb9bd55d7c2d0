package api.exceptions

import java.io.IOException

/**
 * A 2xx response that carried no body.
 */
class EmptyBodyException : IOException("Response body is empty")
