package crypto

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES helper for the values the app sends encrypted (credentials, device ids, locations) and for
 * encrypted results ("resultObj"). Ciphertext travels as lowercase hex.
 */
class AesCipher private constructor(secret: String) {
    private val secretKey = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()).copyOf(16), "AES")
    private val ivSpec = IvParameterSpec(MessageDigest.getInstance("MD5").digest(secret.toByteArray()))

    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").also { it.init(mode, secretKey, ivSpec) }

    fun encrypt(text: String?): ByteArray = cipher(Cipher.ENCRYPT_MODE).doFinal((text ?: "").toByteArray(Charsets.UTF_8))

    /** Decrypts a hex string made by [toHex] of [encrypt]. */
    fun decrypt(hex: String?): ByteArray = cipher(Cipher.DECRYPT_MODE).doFinal(fromHex(hex?.trim() ?: ""))

    companion object {
        @get:JvmName("instanceValue")
        val instance: AesCipher by lazy { AesCipher("id.mit.ineom.m.android") }

        @JvmStatic
        fun getInstance(): AesCipher = instance

        @JvmStatic
        fun toHex(bytes: ByteArray?): String = bytes?.joinToString("") { "%02x".format(it) } ?: ""

        @JvmStatic
        fun fromHex(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
