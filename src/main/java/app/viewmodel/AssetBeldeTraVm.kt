/*
 * Wraps a ticket id and a form API to look up the maintenance form value for a scanned barcode
 * under that ticket, emitted as a flow of results.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository2.MaintenanceFormRemoteApi
import app.result.Result
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import kotlinx.coroutines.flow.Flow

open class AssetBeldeTraVm(open val ticketId: Int, protected val assetBeldeTraRepository: MaintenanceFormRemoteApi): ViewModel() {
    /**
     * Exception whose found asset is set after construction rather than passed in.
     */
    class FoundAssetException: IllegalStateException() {
        var foundAsset: FoundBeldeTraAsset? = null
    }

    fun findMaintenanceFormValue(barcodeNumber: String): Flow<Result<MaintenanceFormValue?>> =
            assetBeldeTraRepository.getFormValue(ticketId, "barcode_v2", barcodeNumber)
}
