/*
 * Contract for storing and reading back one signature name.
 */
package account.signature

interface SignatureLocalDataSource {
    fun saveSignature(photoName: String)
    fun getSignature(): String
}
