/*
 * Decodes a server response: its UTF-8 bytes are parsed as JSON, then the "resultObj" string is
 * decrypted with the shared AesCipher into UTF-8 text.
 */
package api.json

import crypto.AesCipher
import org.json.JSONObject

fun ByteArray.extractResult(): String {
    val jsonStr = String(this, Charsets.UTF_8)
    val json = JSONObject(jsonStr)
    val resultObj = json.getString("resultObj")
    return resultObj.decrypt3()
}

fun String.decrypt3(): String {
    val cipher = AesCipher.getInstance()
    val decryptedBytes = cipher.decrypt(this)
    return String(decryptedBytes, Charsets.UTF_8)
}
