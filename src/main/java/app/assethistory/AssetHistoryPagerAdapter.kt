/*
 * Supplies one page per asset history entry to a ViewPager2. Each call to setItems bumps a
 * generation counter, so every page gets a new id and fragments from the previous list are
 * recreated rather than reused.
 */
package app.assethistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import id.mit.ineom.m.android.model.AssetHistoryModel

internal class AssetHistoryPagerAdapter(
    fragment: FragmentActivity
) : FragmentStateAdapter(fragment) {
    private var items: List<AssetHistoryModel> = emptyList()
    private var generation = 0L

    fun setItems(value: List<AssetHistoryModel>) {
        items = value
        generation++
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The generation goes in the high 32 bits and the position in the low 32 bits; generation 2,
     * position 5 gives 0x200000005.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < items.size

    override fun createFragment(position: Int): Fragment {
        return AssetHistoryFragment.newInstance(items[position])
    }
}
