/*
 * Feeds a ViewPager2 with one list fragment per group held by the data source. Both the page count
 * and each page's group are read from the data source's current group list.
 */
package dralario

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cellconfig.VellaRioListFragment
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.mobile.android.util.PhysicalListManager

class DralaRioPagerAdapter(
    private val dataSource: PhysicalListManager,
    fragment: FragmentActivity,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val item = dataSource.getDralaRioGroups().get(position) as DralaRioGroup
        // The group code becomes the fragment's string argument, so a code of 7 is passed as "7".
        val groupId = "${item.groupCode}"
        return VellaRioListFragment.newInstanceWithGroup(groupId)
    }

    override fun getItemCount(): Int {
        return dataSource.getDralaRioGroups().size
    }
}
