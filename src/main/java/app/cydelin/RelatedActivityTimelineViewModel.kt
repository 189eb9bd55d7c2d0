/*
 * Hands the bottom sheet a flow of timeline results for a related activity id. Each call asks the
 * data source for a fresh flow and records it in timelineFlow, replacing any earlier flow, so
 * repeated loads never reuse a previous result.
 */
package app.cydelin

import androidx.lifecycle.ViewModel
import app.asset.data.RelatedActivityTimelineSource
import app.result.Result
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline
import kotlinx.coroutines.flow.Flow

class RelatedActivityTimelineViewModel(
    private val dataSource: RelatedActivityTimelineSource,
) : ViewModel() {

    private var timelineFlow: Flow<Result<List<RelatedActivityTimeline>>>? = null

    fun loadRelatedActivities(
        relatedActivityId: Int,
    ): Flow<Result<List<RelatedActivityTimeline>>> {
        val flow = dataSource.getRelatedActivityTimelines(relatedActivityId)
        this.timelineFlow = flow
        return flow
    }
}
