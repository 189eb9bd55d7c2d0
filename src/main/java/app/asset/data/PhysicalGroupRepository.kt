package app.asset.data

import app.workorder.model.SelectedAssetIdResponse
import id.mit.ineom.m.android.db.PhysicalGroup
import kotlinx.coroutines.flow.Flow

/**
 * The server's selected assets and their physical groups, looked up by form or by ticket. Each
 * flow emits one pair, or null when the server gave nothing.
 */
interface PhysicalGroupRepository {
    fun loadFormPhysicalGroups(formId: Int, relatedActivityId: Int): Flow<Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>?>

    fun loadTicketPhysicalGroups(ticketId: Int, fpbgId: String, workscopeCode: String): Flow<Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>?>
}
