package app.insight2

import android.content.Context
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

/**
 * The row that opened a command center menu (InsightAdapter's view holder), as the menu listener
 * reads it through getters.
 */
interface ChildInsightHost {
    fun getContext(): Context
    fun isChildInsightEnabled(): Boolean
    fun getChildInsightTitle(): String
    fun getChildInsightId(): String
    fun getChildInsights(): List<ChildInsightCommandCenterModel>
}
