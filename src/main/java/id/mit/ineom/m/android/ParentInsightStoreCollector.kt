/*
 * Passes each PagingData it receives to the activity's insight adapter, with no filtering or
 * change.
 */
package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.commandcenter.ParentInsightCommandCenterModel
import androidx.paging.PagingData

class ParentInsightStoreCollector internal constructor(private val activity: CommandCenterActivity) {
    suspend fun handleParentInsights(it: PagingData<ParentInsightCommandCenterModel>) {
        activity.getInsightAdapter().submitData(it)
    }
}
