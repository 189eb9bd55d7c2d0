/*
 * Singleton RemoteFormDataSource whose form-structure method uses none of the arguments it
 * receives.
 */
package app.asset.data

import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow

object NotImplementedFormDataSource : RemoteFormDataSource {
    override fun getAssetFormStructure(
        formId: Int,
        physicalGroupId: Int,
        queryData: TicketForm,
        args: Map<String, String>?
    ): Flow<String> {
        TODO("Not yet implemented")
    }
}
