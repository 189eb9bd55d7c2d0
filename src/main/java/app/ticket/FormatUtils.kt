/*
 * Formats bytes as lowercase two-digit hex, hashes UTF-8 text with MD5 into that hex form, and
 * renders millisecond durations as minutes:seconds.
 */
package app.ticket

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

internal fun ByteArray.toHexString(): String = 
    joinToString(separator = "") { byte -> "%02x".format(byte) }

/**
 * Computes MD5 hash for the string content.
 */
internal fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    return digest.digest(toByteArray(Charsets.UTF_8)).toHexString()
}

/**
 * For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; minutes above 99
 * print wider.
 */
fun formatDuration(durationInMillis: Long): String = 
    "%02d:%02d".format(
        TimeUnit.MILLISECONDS.toMinutes(durationInMillis),
        TimeUnit.MILLISECONDS.toSeconds(durationInMillis) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis))
    )
