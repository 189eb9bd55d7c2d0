/*
 * Contract for fetching an asset form's structure as a flow of JSON strings, where args defaults
 * to null.
 */
package app.asset.data

import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow

interface RemoteFormDataSource {
    fun getAssetFormStructure(
        formId: Int,
        physicalGroupId: Int,
        queryData: TicketForm,
        args: Map<String, String>? = null
    ): Flow<String>
}
