/*
 * Declares existence checks, stream reading, and suspend saving and deleting of photos, where
 * saving also reports its success and target file.
 */
package asset.storage

import java.io.File
import java.io.InputStream

/**
 * Handles storage and retrieval of asset-related files.
 */
interface AssetFileStore {
    fun fileExists(path: String): Boolean
    fun readAllBytes(fileInputStream: InputStream?): ByteArray
    suspend fun savePhoto(path: String, byteArray: ByteArray): Pair<Boolean, File?>
    suspend fun deletePhoto(path: String): Boolean
}
