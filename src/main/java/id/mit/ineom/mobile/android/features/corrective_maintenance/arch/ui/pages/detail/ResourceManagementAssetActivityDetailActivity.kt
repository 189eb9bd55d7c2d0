package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.component.AssetActDetailFormPagerItemData
import app.events.AssetActivitySimpleValue
import app.workorder.model.CheckActivityStatusResponse
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.welvolix.base.ResourceManagementPagerAdapter
import app.welvolix.base.ResourceManagementViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import welvolix.detail.WelvoLixActivityDetailPageFragment

/**
 * The detail of a related asset activity of a ticket form (opened by the form page through
 * ResourceManagementOpenActivityHelper with the ticket form's extras): a page for each asset of the
 * activity (WelvoLixActivityDetailPageFragment over AssetActDetailFormPagerItemData), their data in
 * ResourceManagementAssetDetailViewModel. The activity ("related_activity") and the status check
 * that let it open ("activity_status_check_data") come with the intent.
 */
class ResourceManagementAssetActivityDetailActivity : ResourceManagementFormBaseActivityV2() {

    val viewModel: ResourceManagementAssetDetailViewModel by lazy {
        ViewModelProvider(this, ResourceManagementViewModelFactory(this))[ResourceManagementAssetDetailViewModel::class.java]
    }

    private val pagerAdapter: DetailPagerAdapter by lazy { DetailPagerAdapter(this) }

    override fun getPagerAdapter(): ResourceManagementPagerAdapter = pagerAdapter

    override fun getFormViewModel(): ResourceManagementFormActivityV2BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra("related_activity") as? AssetActivitySimpleValue)?.let { viewModel.formStateFlow.value = it }
        @Suppress("DEPRECATION")
        viewModel.listener = intent.getSerializableExtra("activity_status_check_data") as? CheckActivityStatusResponse
        // The activity's assets: stored ones first, else the server's; each is a page.
        viewModel.initRemoteSelectedAssetCollection(this)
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
    }

    override fun onStart() {
        super.onStart()
        binding.container.registerOnPageChangeCallback(formPagerListener)
    }

    /** Reads the activity's assets and their form data again (after a page's form is submitted). */
    fun reloadFormData() {
        viewModel.resetAndLoadSelectedAssets(this, null)
    }

    /** A page for each asset of the activity; the page gets its asset, activity and editability. */
    private class DetailPagerAdapter(activity: FragmentActivity) : ResourceManagementPagerAdapter(activity, null) {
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
        /** A finished load of the activity's data (AssetDetailCallback): success reloads the pages. */
        @JvmStatic
        fun onLoadingDismissed(activity: ResourceManagementAssetActivityDetailActivity, success: Boolean?, error: Throwable?) {
            if (success == true) {
                activity.viewModel.loadFormCollectionIdList(activity)
            } else {
                activity.showErrorToast(message = error?.message, throwable = error)
            }
        }
    }
}
