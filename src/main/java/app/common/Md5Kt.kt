package app.common

import java.security.MessageDigest

/**
 * Extension to compute MD5 hex digest for a string.
 */
fun String.md5Hex(): String {
    val md = MessageDigest.getInstance("MD5")
    // toByteArray() encodes as UTF-8, so equal text always gives the same digest.
    val bytes = md.digest(this.toByteArray())
    return bytes.toHex()
}

/**
 * Each byte becomes two lowercase hex digits: 10 gives "0a" and -1 gives "ff". A 16-byte MD5
 * digest becomes 32 characters.
 */
fun ByteArray.toHex(): String = joinToString("") { b -> "%02x".format(b) }
