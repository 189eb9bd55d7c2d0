/*
 * Gives `ViewPager2` one `DispatchResultFragment` per inner list of `dispatchResponses`. The
 * property must be assigned before the pager first asks for the item count, or the `lateinit`
 * access throws.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.review.DispatchResultFragment
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse

class DispatchPagerAdapter2(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each outer element becomes one page.
     */
    lateinit var dispatchResponses: List<List<DispatchResponse>>

    override fun createFragment(position: Int): Fragment {
        return DispatchResultFragment.newInstance(dispatchResponses[position])
    }

    override fun getItemCount(): Int {
        return dispatchResponses.size
    }
}
