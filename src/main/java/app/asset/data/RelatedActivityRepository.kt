/*
 * Fetches the timeline of a related activity by posting the common parameters plus
 * relatedactivity_id to the timeline endpoint. It returns the service's flow of Result-wrapped
 * timeline lists without transforming it.
 */
package app.asset.data

import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import app.result.Result
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline
import id.mit.ineom.m.android.statics.post
import kotlinx.coroutines.flow.Flow

class RelatedActivityRepository(
    private val appService: HttpRequestService
) : RelatedActivityTimelineSource {
    override fun getRelatedActivityTimelines(relatedActivityId: Int): Flow<Result<List<RelatedActivityTimeline>>> {
        val params = ApiClient.getCommonParams().apply {
            put("relatedactivity_id", relatedActivityId)
        }
        return appService.post(
            ApiUrls.wrapUrl("technicalsupport_get_relatedactivity_timeline.json"),
            params,
        )
    }
}
