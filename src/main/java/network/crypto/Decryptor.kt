/*
 * Contract for turning a text value into bytes through decrypt2.
 */
package network.crypto

interface Decryptor{
    fun decrypt2(text: String): ByteArray
}
