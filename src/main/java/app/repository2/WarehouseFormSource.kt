/*
 * Loads the warehouse form response with a Context and delivers it as a Flow of Result.
 */
package app.repository2

import android.content.Context
import app.result.Result
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import kotlinx.coroutines.flow.Flow

interface WarehouseFormSource {
    fun loadWarehouseForm(
        context: Context
    ): Flow<Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>>
}
