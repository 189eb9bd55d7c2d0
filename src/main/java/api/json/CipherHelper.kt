package api.json

import crypto.AesCipher

/** Encrypts values the app keeps in preferences (session, user data) as AES hex. */
object CipherHelper {
    @JvmStatic
    fun encrypt(plain: String): String = AesCipher.toHex(AesCipher.instance.encrypt(plain))

    @JvmStatic
    fun decrypt(hex: String?): String = String(AesCipher.instance.decrypt(hex), Charsets.UTF_8)
}
