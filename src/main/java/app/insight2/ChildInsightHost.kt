package app.insight2

import android.content.Context
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

/**
 * Only isChildInsightEnabled is non-null; every other member may be null.
 */
interface ChildInsightHost {
    val context: Context?
    val isChildInsightEnabled: Boolean
    val childInsightTitle: String?
    val childInsightId: String?
    val childInsights: List<ChildInsightCommandCenterModel>?
}
