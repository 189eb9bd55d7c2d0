/*
 * Feeds a ViewPager2 one comparison page per FormEntity in the list, each page built from that
 * item's entity, so the page count always equals the list size.
 */
package updatecenter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.viewmodel.FormEntity

class SummaryPagerAdapter(fragment: Fragment, private val list: List<FormEntity>) :
        FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        return UpdateCenterSummaryComparisonFragment.newInstance(
                item.entity,
        )
    }
}
