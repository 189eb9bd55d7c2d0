package app.repository2

import android.content.Context
import app.result.Result
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import kotlinx.coroutines.flow.Flow

/**
 * Satisfies WarehouseFormSource with the remote document config of the default warehouse task
 * subtype; results and errors pass through unchanged.
 */
class WarehouseFormRepository2(
    private val remoteDataSource: AssetRelocationDocumentConfigSource,
) : WarehouseFormSource {

    override fun loadWarehouseForm(context: Context): Flow<Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>> {
        return remoteDataSource.getEatpAssetRelocationDocumentConfig(context)
    }
}
