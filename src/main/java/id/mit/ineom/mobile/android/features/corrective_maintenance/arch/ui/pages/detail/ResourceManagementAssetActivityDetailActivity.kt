package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.component.AssetActDetailFormPagerItemData
import app.events.AssetActivitySimpleValue
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.welvolix.base.ResourceManagementPagerAdapter
import app.welvolix.base.ResourceManagementViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import welvolix.detail.WelvoLixActivityDetailPageFragment

/**
 * The detail of one asset activity of a ticket form (ResourceManagementOpenActivityHelper starts
 * it with the ticket form's extras and the activity as "related_activity"): a page for each
 * selected asset of the activity (WelvoLixActivityDetailPageFragment), from
 * ResourceManagementAssetDetailViewModel.
 */
class ResourceManagementAssetActivityDetailActivity : ResourceManagementFormBaseActivityV2() {

    val viewModel: ResourceManagementAssetDetailViewModel by lazy {
        ViewModelProvider(this, ResourceManagementViewModelFactory(this))[ResourceManagementAssetDetailViewModel::class.java]
    }

    private val pagerAdapter: AssetPagerAdapter by lazy { AssetPagerAdapter(this) }

    override fun getPagerAdapter(): ResourceManagementPagerAdapter = pagerAdapter

    override fun getFormViewModel(): ResourceManagementFormActivityV2BaseViewModel = viewModel

    override fun readIntentExtras() {
        super.readIntentExtras()
        viewModel.formStateFlow.value = intent?.getSerializableExtra("related_activity") as? AssetActivitySimpleValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.container.adapter = pagerAdapter
        TabLayoutMediator(binding.tabs, binding.container) { tab, position ->
            tab.text = pagerAdapter.getItem(position).header
        }.attach()
        // The page shown is the view model's current child page.
        formPagerListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.childViewPager.value = pagerAdapter.findFragmentByPosition(position)
            }
        }
        viewModel.initRemoteSelectedAssetCollection(this)
    }

    override fun onStart() {
        super.onStart()
        binding.container.registerOnPageChangeCallback(formPagerListener)
    }

    /** Reads the activity's selected assets again (a page's form was submitted). */
    fun reloadFormData() {
        viewModel.resetAndLoadSelectedAssets(this, null)
    }

    /** A page for each selected asset, given the asset, its form and the activity. */
    private class AssetPagerAdapter(activity: FragmentActivity) : ResourceManagementPagerAdapter(activity, null) {

        override fun getItem(position: Int): AssetActDetailFormPagerItemData =
            super.getItem(position) as AssetActDetailFormPagerItemData

        override fun getPagerItemId(position: Int): Long = getItem(position).asset.asset.assetId.toLong()

        override fun createPageFragment(position: Int, pagerItemId: Long, pagerTag: String): Fragment =
            WelvoLixActivityDetailPageFragment(pagerItemId, pagerTag)

        override fun bindFragment(position: Int, fragment: Fragment) {
            super.bindFragment(position, fragment)
            if (fragment is WelvoLixActivityDetailPageFragment) {
                val item = getItem(position)
                fragment.setAssetDetail(item.asset)
                fragment.setAssetStatus(item.activityData)
                fragment.setSyncEnabled(item.isEditable)
            }
        }
    }

    companion object {
        /** A page finished loading (AssetDetailCallback); a failure is shown. */
        @JvmStatic
        fun onLoadingDismissed(activity: ResourceManagementAssetActivityDetailActivity, success: Boolean?, error: Throwable?) {
            if (success != true) {
                activity.showErrorToast(message = error?.message, throwable = error)
            }
        }
    }
}
