package crypto

import java.security.MessageDigest

/** MD5 of a string as 32 lowercase hex digits. */
object Md5Hasher {
    @JvmStatic
    fun md5Hex(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun md5(text: String?): String = md5Hex(text)
}
