/*
 * Writes a copy of one file to another path on the IO dispatcher. It reads all the source bytes,
 * creates the destination's parent directories and file as needed, and writes through
 * saveToStorage.
 */
package app.ticket

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileMover {

    suspend fun moveFile(originPath: String, destinationPath: String) =
        withContext(Dispatchers.IO) {
            val file = File(originPath)
            val imageBytes = file.readBytes()
            val localFile = File(destinationPath)
            localFile.parentFile?.let { parent ->
                if (!parent.exists()) {
                    localFile.parentFile?.mkdirs()
                }
                localFile.createNewFile()
            }
            if (localFile.exists()) {
                saveToStorage(imageBytes, localFile)
            }
            // Reads the whole destination back just to log its size, and throws if the file was
            // never created.
            Log.d("DESTINATION_FILE", " $destinationPath with size : ${File(destinationPath).readBytes().size }")
        }
}
