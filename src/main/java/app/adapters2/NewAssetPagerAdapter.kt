/*
 * Pager adapter that treats its items as MaintenanceAsset and gives each page a
 * ResourcesNewAdditionFragment. After the base binding runs, each fragment is wired with that
 * asset's location data, its arguments, the optional setup block, and hooks into the hosting
 * activity.
 */
package app.adapters2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.ResourcesNewAdditionFragment
import app.listener.ItemListener
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementPagerAdapter
import app.model.MaintenanceAsset
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity

class NewAssetPagerAdapter(
    fragmentActivity: FragmentActivity,
    fragmentSetup: (ResourceManagementFormPageBaseFragment.() -> Unit)?
) : ResourceManagementPagerAdapter(fragmentActivity, fragmentSetup) {

    /**
     * The cast throws ClassCastException if the base item isn't a MaintenanceAsset.
     */
    override fun getItem(position: Int): MaintenanceAsset = super.getItem(position) as MaintenanceAsset
    // Falls back to the position when the item can't be resolved
    override fun getPagerItemId(position: Int): Long = try {
        // partId serves as the stable page id. Only IllegalStateException is caught, so for
        // example position 3 with an unresolvable item gives 3L.
        getItem(position).partId
    } catch (ex: IllegalStateException) {
        position
    }.toLong()

    override fun createPageFragment(position: Int, pagerItemId: Long, pagerTag: String): ResourcesNewAdditionFragment =
        ResourcesNewAdditionFragment(pagerItemId, getFragmentTag(position))


    override fun bindFragment(position: Int, frag: Fragment) {
        // The base binding runs first, so the asset-specific setup below is applied on top of it.
        super.bindFragment(position, frag)
        if (frag is ResourcesNewAdditionFragment) {
            val item = getItem(position)
            frag.apply {
                setAssetLocation(item.formQueryData)
                setPagerArguments(createFragmentArgs())
                // The optional setup block runs after the location and arguments are set. The
                // listener and activity are only attached when the host activity has the matching
                // type.
                getFragmentSetup()?.invoke(this)
                if (this@NewAssetPagerAdapter.getActivity() is ItemListener) setComponentListener(this@NewAssetPagerAdapter.getActivity() as ItemListener)
                if (this@NewAssetPagerAdapter.getActivity() is ResourcesManagementNewAdditionActivity) setActivity(this@NewAssetPagerAdapter.getActivity() as ResourcesManagementNewAdditionActivity)
                // The asset's apg value is passed to the fragment as its pending text.
                setPendingText(item.apg)
            }
        }
    }


}
