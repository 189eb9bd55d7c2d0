/*
 * Supplies the two pages of the update center pager, the entity list at position 0 and global
 * fields at position 1, through the activity's fragment manager.
 */
package updatecenter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UpdateCenterPagerAdapter(
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UpdateCenterEntityListFragment.newInstance()
            1 -> UpdateCenterGlobalFieldFragment.newInstance()
            else -> error("Fragment with position $position is not recognized")
        }
    }

    /**
     * Must match the branches in createFragment; any other position throws.
     */
    override fun getItemCount(): Int = 2
}
