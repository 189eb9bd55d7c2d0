/*
 * Finishes a form sync in a fixed order. After a short pause it reprocesses asset field values
 * without error checking and restarts component collection. It then passes the response to the
 * photo picker, if one exists, and reloads the form only when the context is a BaseActivity.
 */
package app.cydelin

import android.content.Context
import app.base2.BaseActivity
import app.maintenance.JsonHelper
import app.maintenance.LoopjResponseData
import app.maintenance.PhotoPickerData
import kotlinx.coroutines.delay

class SyncFormCompletion(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val context: Context,
    private val photoPickerData: PhotoPickerData?,
    private val response: LoopjResponseData
) {

    suspend fun execute() {
        delay(200)
        
        viewModel.processAssetActFieldValues(
            context = context,
            checkError = false,
            photoPickerData = photoPickerData
        )
        
        viewModel.startComponentCollection()
        
        photoPickerData?.onResponse(response, true, 200)
        
        if (context is BaseActivity) {
            JsonHelper.reloadForm(context)
        }
    }
}
