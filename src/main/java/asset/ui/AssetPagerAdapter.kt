/*
 * Supplies ViewPager2 with one fragment per DralaRioGroup. updateGroups replaces the groups,
 * ticket, subtype and TTC flag, and bumps a generation counter. Item ids pack that generation into
 * the upper 32 bits and the position into the lower 32. After each update, containsItem rejects
 * every earlier id, so all pages are rebuilt rather than reused.
 */
package asset.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.asset.ui2.CyreTorListFragment
import id.mit.ineom.m.android.db.DralaRioGroup

class AssetPagerAdapter : FragmentStateAdapter {

    private var groups = listOf<DralaRioGroup>()
    private var isTtc = false
    private var generation = 0L

    lateinit var ticketId: String
    lateinit var subtype: String
    private var isEtsa = false

    constructor(fragment: FragmentActivity) : super(fragment)
    constructor(fragment: FragmentActivity, isEtsa: Boolean) : this(fragment) {
        this.isEtsa = isEtsa
    }

    override fun getItemCount(): Int = groups.size

    /**
     * Example: generation 2 and position 3 give 2 × 2^32 + 3 = 8589934595.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) + position

    /**
     * ushr 32 recovers the generation and the mask recovers the position; both must match current
     * state.
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < groups.size

    override fun createFragment(position: Int): Fragment {
        // Non-TTC tabs get a selection fragment per group, TTC tabs get the list fragment
        return if (!isTtc)
            CyreTorFragment.newInstance(ticketId, subtype, position, groups[position], isEtsa)
        else
            CyreTorListFragment.newInstanceForTabGroup(groups[position])
    }

    fun updateGroups(
        group: List<DralaRioGroup>,
        ticketId: String,
        subType: String,
        isTtc: Boolean
    ) {
        groups = group
        this.ticketId = ticketId
        this.subtype = subType
        this.isTtc = isTtc
        generation++
        notifyDataSetChanged()
    }
}
