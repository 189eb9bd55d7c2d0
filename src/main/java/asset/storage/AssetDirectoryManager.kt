/*
 * Implements AssetFileStore on the local file system. It checks for regular files, drains streams
 * into byte arrays, and writes or deletes photo files. fileExists and readAllBytes run on the
 * caller's thread. savePhoto and deletePhoto move their blocking work onto the injected
 * dispatcher. savePhoto creates missing parent directories and the file, then writes through the
 * private writeToFile extension, returning a success flag with the File built from the path.
 */
package asset.storage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AssetDirectoryManager(
    private val ioDispatcher: CoroutineDispatcher
) : AssetFileStore {

    override fun fileExists(path: String): Boolean {
        return with(File(path)) {
            // Directories return false.
            exists() && isDirectory.not()
        }
    }

    override fun readAllBytes(fileInputStream: InputStream?): ByteArray {
        return ByteArrayOutputStream().let { byteArrayOutputStream ->
            val buffer = ByteArray(8192) // 8 KB buffer
            // A null stream skips reading and yields an empty array; a non-null stream is closed
            // afterwards.
            fileInputStream?.use { inputStream ->
                var bytesRead: Int
                // Only bytesRead bytes are copied each pass, so a short final chunk writes no
                // stale buffer bytes; -1 ends the loop.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
            }
            byteArrayOutputStream.toByteArray()
        }
    }

    override suspend fun savePhoto(path: String, byteArray: ByteArray): Pair<Boolean, File?> {
        var isSuccess = false
        var file: File? = null

        withContext(ioDispatcher) {
            file = File(path).also { F ->
                F.parentFile?.let { dir ->
                    if (dir.exists().not()) {
                        F.parentFile?.mkdirs()
                    }

                    // The file is created only when the path has a parent, so a bare file name
                    // that does not already exist leaves isSuccess false below.
                    F.createNewFile()
                }
            }

            file?.let { F ->
                if (F.exists()) {
                    byteArray.writeToFile(F)
                    isSuccess = true
                }
            }
        }

        return Pair(isSuccess, file)
    }

    override suspend fun deletePhoto(path: String): Boolean =
        withContext(ioDispatcher) {
            // Yields false when nothing was deleted, including a missing file.
            File(path).delete()
        }

    private fun ByteArray.writeToFile(file: File) {
        FileOutputStream(file).use { stream ->
            stream.write(this)
        }
    }
}
