/*
 * Backs a ViewPager2 with one detail page per child insight. setInsights must run before the pager
 * asks for a count or a page, because the list is lateinit. The stored fragments are used only to
 * look up insight ids.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.commandcenter.ui.DetailInsightFragment
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

class InsightFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The stored instances are never shown. Their ids feed getItemCount, createFragment and
     * getInsightIdAt.
     */
    private lateinit var fragme: List<DetailInsightFragment>

    /**
     * Creates a new instance for the insight built in setInsights, so position N maps
     * to the N-th insight.
     */
    override fun createFragment(position: Int): Fragment =
        DetailInsightFragment.newInstance(insightId = fragme[position].getInsightId())

    override fun getItemCount(): Int = fragme.size

    fun getInsightIdAt(position: Int): Int {
        return fragme[position].getInsightId()
    }

    /**
     * The old list is replaced wholesale, so page N follows the new order of insights.
     */
    fun setInsights(insights: List<ChildInsightCommandCenterModel>) {
        fragme =
            insights.map { DetailInsightFragment.newInstance(insightId = it.siteInsightId) }
    }

}
