/*
 * Declares the suspending calls for dispatch work. Some calls fetch lookup lists: urgencies, TS
 * types, BPS priorities and dispatch options. Others read the existing TS or BPS dispatch data for
 * a site, or check whether a site has a dispatch. The rest send TS, BPS, Telkom or batched
 * dispatches, and each of those send calls returns a ResponseData.
 */
package app.repository2

import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionResponse
import id.mit.ineom.m.android.model.commandcenter.ResponseData
import id.mit.ineom.m.android.model.commandcenter.Telkom
import id.mit.ineom.m.android.model.commandcenter.TsFms

interface DispatchApi {

    suspend fun getUrgencyList() : List<TsFms.Urgency>

    suspend fun sendTsDispatch(dispatchModel: TsFms.DataHolderDispatch) : ResponseData

    /**
     * Keyed by a site insight id, while hasDispatch and getBpsDispatch take a plain site id.
     */
    suspend fun getTsDispatch(siteInsightId: Int) : TsFms.DataDispatch

    suspend fun sendBpsDispatch(dispatchModel: Bps.DataHolderDispatch) : ResponseData

    suspend fun sendTelkomDispatch(dispatchHolder: Telkom.DataHolderDispatch) : ResponseData

    suspend fun getTsTypes() : List<TsFms.Type>

    suspend fun hasDispatch(siteId : Int) : Boolean

    suspend fun getBpsDispatch(siteId: Int) : Bps.DataDispatch

    suspend fun getBpsPriorities() : List<Bps.Priority>

    suspend fun getDispatchOptions() : List<DispatchOptionResponse>

    suspend fun sendDispatchBatch(dispatchModels: List<DispatchModel>) : ResponseData
}
