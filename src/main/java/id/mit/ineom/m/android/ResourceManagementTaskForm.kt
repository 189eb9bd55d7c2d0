package id.mit.ineom.m.android

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.cydelin.ResourceManagementFormPageFragment
import app.ui.binding2.ActivityFormPageBinding
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementPagerAdapter
import app.welvolix.base.ResourceManagementViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2

/**
 * The task form of a resource-management task ticket, opened by the check-in, the offline
 * confirmation dialog and the alarm's notification with the ticket's extras ("taskticketId",
 * "taskticketNumber", "taskticketSubType", ...): a page (ResourceManagementFormPageFragment, set up
 * by initFormFragment with the intent's extras) for each maintenance form of the ticket
 * (ResourceManagementTaskFormViewModel). Submit submits the page shown.
 */
class ResourceManagementTaskForm : ResourceManagementFormBaseActivityV2() {

    private val viewModel: ResourceManagementTaskFormViewModel by lazy {
        ViewModelProvider(this, ResourceManagementViewModelFactory(this))[ResourceManagementTaskFormViewModel::class.java]
    }

    private val formPagerAdapter: ResourceManagementPagerAdapter by lazy {
        object : ResourceManagementPagerAdapter(this@ResourceManagementTaskForm, { fragment ->
            initFormFragment(fragment, this@ResourceManagementTaskForm, null, viewModel.currentLocationProvider,
                extraData = intent.extras, componentCallback = this@ResourceManagementTaskForm)
        }) {
            override fun getPagerItemId(position: Int): Long = getItem(position).formQueryData.maintenanceFormId.data.toLong()

            override fun createPageFragment(position: Int, pagerItemId: Long, pagerTag: String): Fragment =
                ResourceManagementFormPageFragment(pagerItemId, pagerTag)
        }
    }

    override fun getPagerAdapter(): ResourceManagementPagerAdapter = formPagerAdapter

    override fun getFormViewModel(): ResourceManagementFormActivityV2BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.container.adapter = formPagerAdapter
        TabLayoutMediator(binding.tabs, binding.container) { tab, position ->
            tab.text = formPagerAdapter.getItem(position).header
        }.attach()
        // The page shown is the view model's current child page.
        formPagerListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.childViewPager.value = formPagerAdapter.findFragmentByPosition(position)
            }
        }
    }

    /** The callers put the ticket's id (a string), site and work scope as taskticketId, siteoperator_code, workscope. */
    override fun readIntentExtras() {
        intent.putExtra("ticket_id", intent.getStringExtra("taskticketId")?.toIntOrNull() ?: 0)
            .putExtra("site_code", intent.getStringExtra("siteoperator_code"))
            .putExtra("ticket_workscope", intent.getStringExtra("workscope"))
        super.readIntentExtras()
    }

    override fun onStart() {
        super.onStart()
        binding.container.registerOnPageChangeCallback(formPagerListener)
    }

    override fun setupButtons(binding: ActivityFormPageBinding) {
        binding.submitButton.setOnClickListener {
            (formPagerAdapter.findFragmentByPosition(binding.container.currentItem) as? ResourceManagementFormPageBaseFragment)
                ?.submitFormWithoutClosing()
        }
    }

    companion object {
        /** The id of the form's pending-task notification. */
        private const val NOTIFICATION_ID = 2001

        /**
         * Removes the form's pending-task notification, once its data is uploaded or the ticket is
         * cancelled.
         */
        @JvmStatic
        fun cancelNotification(context: Context) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        }
    }
}
