/*
 * Contract for streaming the timeline entries of one related activity id as Result-wrapped lists.
 */
package app.asset.data

import app.result.Result
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline
import kotlinx.coroutines.flow.Flow

interface RelatedActivityTimelineSource {
    fun getRelatedActivityTimelines(relatedActivityId: Int): Flow<Result<List<RelatedActivityTimeline>>>
}
