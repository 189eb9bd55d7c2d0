/*
 * Pager adapter with one HistoryTimelineFragment page for each integer id passed to setInsightIds,
 * which must be called before the pager reads the item count.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.commandcenter.ui.HistoryTimelineFragment

class TimelinePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
  : FragmentStateAdapter(fragmentManager, lifecycle) {

  private lateinit var insightAndHistoryTimeline: List<Int>

  override fun createFragment(position: Int): Fragment {
    return HistoryTimelineFragment.newInstance(insightAndHistoryTimeline[position])
  }

  fun setInsightIds(list: List<Int>) {
    // The reference is kept without copying, so the page count follows later size changes in the
    // caller's list.
    insightAndHistoryTimeline = list
  }

  override fun getItemCount(): Int {
    return this.insightAndHistoryTimeline.size
  }
}
