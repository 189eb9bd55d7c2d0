/*
 * Feeds a ViewPager2. The page count is the size of pageArray, whose strings are not otherwise
 * used here, and each page's fragment comes from fragmentProvider called with that page's
 * position.
 */
package ticketdetail

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(
    activity: AppCompatActivity,
    private val pageArray: Array<String>,
    private val fragmentProvider: (Int) -> Fragment
) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return fragmentProvider(position)
    }

    override fun getItemCount(): Int {
        return pageArray.size
    }
}
