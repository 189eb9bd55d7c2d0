package id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapters2.NewAssetPagerAdapter
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.welvolix.base.ResourceManagementPagerAdapter
import app.welvolix.base.ResourceManagementViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.viewmodel.ResourcesManagementNewAdditionActivityViewModel

/**
 * The resources newly added to a ticket's site (started by AssetSearchFragment with the ticket's
 * form extras): a page for each collection of added resources (NewAssetPagerAdapter,
 * ResourcesNewAdditionFragment), loaded from the stored form values of the ticket's workscope
 * form. A page's save reloads the collections (refreshData).
 */
class ResourcesManagementNewAdditionActivity : ResourceManagementFormBaseActivityV2() {

    private val viewModel: ResourcesManagementNewAdditionActivityViewModel by lazy {
        ViewModelProvider(this, ResourceManagementViewModelFactory(this))[ResourcesManagementNewAdditionActivityViewModel::class.java]
    }

    private val pagerAdapter: NewAssetPagerAdapter by lazy { NewAssetPagerAdapter(this, null) }

    override fun getPagerAdapter(): ResourceManagementPagerAdapter = pagerAdapter

    override fun getFormViewModel(): ResourceManagementFormActivityV2BaseViewModel = viewModel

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
    }

    override fun onStart() {
        super.onStart()
        binding.container.registerOnPageChangeCallback(formPagerListener)
    }

    /** Reads the added resources' collections again. */
    fun refreshData() {
        viewModel.reload()
    }

    companion object {
        /**
         * The form id of a workscope code: the number before its name, e.g. "74-NEWADDITION"
         * gives 74; 0 when there is none.
         */
        @JvmStatic
        fun getWorkscopeId(workscope: String?): Int =
            workscope?.substringBefore('-')?.trim()?.toIntOrNull() ?: 0

        /** A finished form download (EditResultCallback): success reloads the pages. */
        @JvmStatic
        fun handleFormDownloadResult(
            activity: ResourcesManagementNewAdditionActivity,
            editMode: Boolean,
            success: Boolean?,
            error: Throwable?
        ) {
            onDownloadResult(activity, success, error)
        }

        /** A finished download of the added parts (ResourceResultCallback): success reloads the pages. */
        @JvmStatic
        fun handlePartDownloadResult(
            activity: ResourcesManagementNewAdditionActivity,
            success: Boolean?,
            error: Throwable?
        ) {
            onDownloadResult(activity, success, error)
        }

        private fun onDownloadResult(activity: ResourcesManagementNewAdditionActivity, success: Boolean?, error: Throwable?) {
            if (success == true) {
                activity.refreshData()
            } else {
                activity.showErrorToast(message = error?.message, throwable = error)
            }
        }
    }
}
