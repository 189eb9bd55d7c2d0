/*
 * Implements Encryptor by passing the text to the injected Decryptor's decrypt2 and returning
 * those bytes unchanged.
 */
package network.crypto

import android.os.Build

class AesEncryptor(private val networkCrypto: Decryptor) : Encryptor {
    private val transformation: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        "AES/CBC/PKCS7Padding"
    } else {
        "AES/CBC/PKCS5PADDING"
    }

    override fun encrypt(text: String): ByteArray {

        return networkCrypto.decrypt2(text)
    }

    companion object {

    }
}
