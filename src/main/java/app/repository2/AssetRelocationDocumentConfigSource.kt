/*
 * Declares a source that streams the relocation document form configuration as a Flow of Result,
 * with warehouseTaskSubtype defaulting to 1.
 */
package app.repository2

import android.content.Context
import app.result.Result
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import kotlinx.coroutines.flow.Flow

interface AssetRelocationDocumentConfigSource {
    fun getEatpAssetRelocationDocumentConfig(
        context: Context,
        warehouseTaskSubtype: Int = 1,
    ): Flow<Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>>
}
