/*
 * Contract for turning a text value into bytes through encrypt.
 */
package network.crypto

interface Encryptor{

    fun encrypt(text: String): ByteArray
}
