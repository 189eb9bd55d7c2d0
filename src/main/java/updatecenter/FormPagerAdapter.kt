/*
 * Supplies the two pages of a ViewPager2 in an activity: position 0 is the update summary list and
 * position 1 the validation-results list, and any other position throws.
 */
package updatecenter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FormPagerAdapter(
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UpdateCenterSummaryListFragment()
            1 -> PagedListFragment()
            else -> throw IllegalStateException("Fragment with position $position is not recognized")

        }
    }

}
