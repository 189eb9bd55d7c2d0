/*
 * IOException used when a base URL has an unexpected format.
 */
package app.exceptions

import java.io.IOException

class UnexpectedBaseUrlException : IOException("Unexpected format of base URL")
