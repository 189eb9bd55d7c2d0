/*
 * Shows one notification's detail screen and marks it as read on the server. onCreate reads the
 * "NOTIFICATION" parcelable extra, subscribes to the view model's resource LiveData, then issues
 * the mark-as-read request. Each result arrives in handleResource, which toggles the progress bar
 * and error views. On a non-empty success it refills the shared notifications list, turns it into
 * a GeneralContentDetail and hosts it in DiscussionFragment. The refresh button sends the same
 * request again, so the whole path reruns.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import app.ui5.NotificationAdapter
import api.json.ApiClient
import app.base2.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding2.NotificationDetailBinding2
import app.common.formatDate
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.common.timeAgoFromString
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.NotificationDataList
import id.mit.ineom.mobile.android.util.FragmentTransactions
import app.model4.Contents
import app.model4.GeneralContentDetail
import app.model4.Resource
import app.model4.Tag
import app.res3.ColorResources
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.NotificationViewModel

class NotificationDetailActivity : BaseActivity() {

    private lateinit var viewBinding: NotificationDetailBinding2
    private var notification: NotificationDataList? = null
    /**
     * Lazy, so the helper is first built when createViewModelFactory needs it, with this activity
     * as its argument.
     */
    private val realmHelper: RealmHelper by lazy { createRealmHelper() }
    /**
     * The factory is only created on first access to viewModel, which happens in observeViewModel.
     */
    private val viewModel: NotificationViewModel by viewModels { createViewModelFactory() }

    /**
     * Holds the latest successful response; handleResource clears and refills it, and
     * buildTimelineItems reads it.
     */
    private val notifications = ArrayList<NotificationDataList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = NotificationDetailBinding2.inflate(layoutInflater)
        setContentView(viewBinding.root)
        window.statusBarColor = resolveColor(ColorResources.primaryToolbar)

        if (isDarkMode(this)) {
            window.navigationBarColor = resolveColor(ColorResources.surfaceBackground)
        }

        viewBinding.backIconContainer.setOnClickListener(::onBackClicked)

        // Without this extra, notification stays null, markAsRead is skipped, and neither detail
        // nor error is shown until the refresh button is pressed.
        if (intent.hasExtra("NOTIFICATION")) {
            notification = intent.getParcelableExtra<NotificationDataList?>("NOTIFICATION")
        }

        // Registered before markAsRead so the request's LOADING and result states reach
        // handleResource.
        observeViewModel()

        notification?.let {
            markAsRead()
        }

        // Pressing refresh reissues markAsRead; its response replaces the list and rebuilds the
        // fragment on success.
        viewBinding.refreshButton.setOnClickListener(::onMarkReadClicked)
    }

    /**
     * Header fields come from the launched notification, not from the response items. The content
     * type depends on item count: 3 items gives the timeline type, while 1 or 0 gives the
     * multiline-text type.
     */
    private fun buildDetailContent(contents: ArrayList<Contents>): GeneralContentDetail {
        return GeneralContentDetail().apply {
            headingTitle = resources.getString(StringResourceIds.notification_detail_heading_title)
            secondaryTitle = notification?.notificationCreator
            subtitle = notification?.title
            // additionalInfo is set only when the notification has a date.
            notification?.date?.let {
                additionalInfo = "Last update ${it.formatDate("yyyy-MM-dd HH:mm:ss")?.timeAgoFromString()}"
            }

            contentType = if (contents.size > 1) {
                "key.content-type.timeline"
            } else {
                "key.content-type.multiline-text"
            }

            contentDetail = contents
        }
    }

    /**
     * Produces one Contents per loaded notification, in response order.
     */
    private fun buildTimelineItems(): ArrayList<Contents> {
        return ArrayList<Contents>().apply {
            notifications.forEach { item ->
                val style = NotificationAdapter.getStyle(item.notificationCategoryCode, this@NotificationDetailActivity)

                add(
                    Contents().apply {
                        contentId = item.notificationId
                        contentTitle = item.title
                        contentDescription = item.message

                        Log.d("NOTIFICATION_DETAIL", "content: ${item.message}")

                        contentTags = item.notificationTags.parseTags()
                        // A non-empty color code from the item wins; null or empty falls back to
                        // the category style's color.
                        if (item.notificationColor.isNullOrEmpty()) {
                            contentGlobalColorInt = style.color
                        } else {
                            contentGlobalColorCode = item.notificationColor
                        }

                        item.date?.let {
                            contentDateCreated = it.formatDate("yyyy-MM-dd HH:mm:ss")?.timeAgoFromString()
                        }

                        discussable = true
                        sharable = true
                    }
                )
            }
        }
    }

    /**
     * Expects the tags string to hold a JSON array that Gson maps onto Tag objects.
     */
    private fun String.parseTags(): ArrayList<Tag> {
        return Gson().fromJson(this, object : TypeToken<ArrayList<Tag?>?>() {}.type)
    }

    /**
     * Setup Observer for view model's live data
     */
    private fun observeViewModel() {
        viewModel.resourceLiveData.observe(this) { result ->
            handleResource(result)
        }
    }

    /**
     * Handle the result + state of API requests
     */
    private fun handleResource(result: Resource<ArrayList<NotificationDataList>>) {
        // IDLE leaves every view as it is.
        when (result.status) {
            Resource.Status.LOADING -> {
                viewBinding.errorMessageContainer.visibility = View.GONE
                viewBinding.progressBar.visibility = View.VISIBLE
            }

            Resource.Status.SUCCESS -> {
                viewBinding.progressBar.visibility = View.GONE
                // A success with null data only hides the progress bar and keeps the previous list
                // and views.
                result.data?.let {
                    notifications.clear()
                    notifications.addAll(it)

                    // An empty response is treated the same as an error.
                    if (notifications.isNotEmpty()) {
                        showDetailFragment()
                    } else {
                        showErrorState()
                    }
                }
            }

            Resource.Status.ERROR -> {
                viewBinding.progressBar.visibility = View.GONE
                showErrorState()
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun markAsRead() {
        // Params are rebuilt on every call, so keys from a previous request are not carried over.
        val params = ApiClient.buildCommonParams(this)

        // check whether the notification has a key or not.
        // There are two different request for marking notification
        // to read. One is for notification has a key, the other is
        // for notification without key.
        notification?.let { notification ->
            if (notification.notificationKey.isNullOrBlank()) {
                // A single id is sent as a JSON array string, for example notificationId 42
                // becomes ["42"].
                val ids = listOf<String?>(notification.notificationId.toString())
                params.put("notification_ids", Gson().toJson(ids))
                viewModel.markReadByIds(params)
            } else {
                // The keyed path sends the id and key as separate params instead of a list.
                params.put("notification_id", notification.notificationId)
                params.put("notification_key", notification.notificationKey)
                viewModel.markReadByKey(params, true)
            }
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onMarkReadClicked(v: View) {
        markAsRead()
    }

    private fun createRealmHelper(): RealmHelper {
        return RealmHelper(this)
    }

    /**
     * Show detail fragment with the loaded notifications
     */
    private fun showDetailFragment() {
        setVisible(viewBinding.fragment)
        // Building the content here reads the freshly refilled notifications list.
        val fragment = DiscussionFragment.newInstance(buildDetailContent(buildTimelineItems()))
        FragmentTransactions.showFragmentSafely(supportFragmentManager, fragment, viewBinding.fragment.id, false, false)
    }

    /**
     * LOADING hides the error container again, so a retry clears this state.
     */
    private fun showErrorState() {
        setVisible(viewBinding.errorMessageContainer)
        setGone(viewBinding.recyclerView)
        setGone(viewBinding.fragment)
    }

    private fun createViewModelFactory(): AppViewModelFactory {
        // The view model gets the same RealmHelper instance this activity holds.
        return AppViewModelFactory(realmHelper)
    }
}
