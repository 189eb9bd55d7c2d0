/*
 * Downloads one file into the maintenance directory and emits its local path after the download
 * flow gives its first value.
 */
package app.maintenance

import android.content.Context
import id.mit.ineom.mobile.android.util.ResourceUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

private fun downloadImgAndSaveToDefaultDir(relativePathUnderMaintenanceBp: String?, absFilePath: String, appContext: Context, relFilePath: String, isPublicMode: Boolean, ) = flow {
    // Without a relative path, the name is the current time in milliseconds joined to the URL's
    // last segment, so ".../x/a.jpg" at time 123 becomes "123_a.jpg".
    val fileNm = relativePathUnderMaintenanceBp ?: "${System.currentTimeMillis()}_${absFilePath.substringAfterLast('/')}"
    val imgFilePath = "${StorageDirs.getMaintenanceDir(appContext)}/$fileNm"
    ResourceUtils.downloadFile(appContext, absFilePath, imgFilePath, relFilePath, isPublicMode).first()
    emit(imgFilePath)
}
