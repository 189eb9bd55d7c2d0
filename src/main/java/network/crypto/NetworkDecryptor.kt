/*
 * Singleton Decryptor that creates one AesCipher on first use and sends every decrypt2 call
 * through its decrypt.
 */
package network.crypto

import crypto.AesCipher

object NetworkDecryptor : Decryptor {

    private val cipherLazy = lazy { createCipher() }

    private fun getCipher(): AesCipher = cipherLazy.value

    private fun createCipher() = AesCipher.getInstance()

    override fun decrypt2(text: String): ByteArray {
        return getCipher().decrypt(text)
    }
}
