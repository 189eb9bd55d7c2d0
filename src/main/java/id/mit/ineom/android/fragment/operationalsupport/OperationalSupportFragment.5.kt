package id.mit.ineom.android.fragment.operationalsupport

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import app.callbacks3.TicketActionCallbacks
import app.resources3.FormBuilder
import app.ui.binding2.OperationalSupportListBinding
import app.ui4.CategoryFilterAdapter
import app.ui4.OperationalSupportTicketAdapter
import com.google.android.material.appbar.AppBarLayout
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import form2.FormDialogFragment
import api.json.ApiClient
import api.json.ResponseParser
import id.mit.ineom.m.android.ETSAOSSClosingReport
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.ETSAOfflineTicket
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.CategoryWorkspaceModel
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.TicketStatusFilterModel
import id.mit.ineom.m.android.model.WorkingPermitConfig
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONException
import org.json.JSONObject

open class OperationalSupportFragment() : Fragment(), FormBuilder.FormListener, TicketActionCallbacks,
    View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    // Form dialog for the delivery time
    private var formDialog: FormDialogFragment? = null
    private var selectedTicket: OperationalSupportDataTicket? = null
    private var filtersVisible = false
    private var hasPendingRefresh = false
    private var appBar: AppBarLayout? = null
    private var bottomBar: LinearLayout? = null
    private var bottomLayout: LinearLayout? = null
    private var switchOnline: TextView? = null
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    // Database
    private var realmHelper: RealmHelper? = null

    // UI
    private var emptyLayout: LinearLayout? = null
    private var expandableListView: AnimatedExpandableListView? = null
    private var ticketAdapter: OperationalSupportTicketAdapter? = null
    private var optionsMenu: Menu? = null

    // Data
    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    private var filteredTickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    private var categoryNames: ArrayList<String> = ArrayList()
    private val statusLabels = HashMap<String, String>()
    private val statusCounts = HashMap<String, Int>()
    private val filterKeys = ArrayList<String>()
    private var binding: OperationalSupportListBinding? = null
    private var isOnline = true
    private var shouldReload = true

    companion object

    /**
     * Builds per-field date constraints only when the config restricts the range; otherwise the
     * bundle is empty. Each entry is stored under one date field and names the other field as its
     * constraint, and both use the max range.
     */
    private fun buildDateConstraintBundle(config: WorkingPermitConfig): Bundle {
        val bundle: Bundle = Bundle()
        if (config.isDateRangeRestricted()) {
            try {
                val startObj = JSONObject()
                startObj.put("constraint_field", config.getMaxDateField())
                startObj.put("constraint_range", config.getMaxDateRange())
                // The minimum date is in epoch seconds: with now at 1,000 s and a min range of
                // 86,400, it becomes 87,400. A range of zero or less adds no minimum.
                if (config.getMinDateRange() > 0L) {
                    startObj.put(
                        "constraint_minimum_date",
                        ((System.currentTimeMillis() / 1000) + config.getMinDateRange())
                    )
                }
                startObj.put("constraint_field_start", true)
                startObj.put("constraint_field_end", false)
                startObj.put("date_format", config.getDateFormat())

                val endObj = JSONObject()
                endObj.put("constraint_field", config.getMinDateField())
                endObj.put("constraint_range", config.getMaxDateRange())
                endObj.put("constraint_field_start", false)
                endObj.put("constraint_field_end", true)
                endObj.put("date_format", config.getDateFormat())

                // Both entries are put only after both objects are built, so a JSON failure leaves
                // the bundle empty rather than half-filled.
                bundle.putString(config.getMinDateField(), startObj.toString())
                bundle.putString(config.getMaxDateField(), endObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bundle
    }

    private fun buildFilterModels(): ArrayList<TicketStatusFilterModel> {
        val models: ArrayList<TicketStatusFilterModel> = ArrayList()
        // Reverses label to status. If two statuses share a label, only one of them is kept.
        val labelToStatus: HashMap<String?, String?> = HashMap()

        for (status in statusLabels.keys) {
            labelToStatus.put(statusLabels.get(status), status)
        }

        if (this.categoryNames.isEmpty()) {
            return models
        }

        for (categoryName in this.categoryNames) {
            // An empty filter selection lets every category through.
            if (filterKeys.contains(categoryName) || filterKeys.isEmpty()) {
            } else {
                continue
            }

            val count = statusCounts[categoryName]
            val label = statusLabels[categoryName]
            models.add(
                TicketStatusFilterModel(
                    categoryName,
                    label,
                    labelToStatus.get(categoryName),
                    count?.toString() ?: "0"
                )
            )
        }
        return models
    }

    /**
     * Besides building the models, this prunes filterKeys of keys that are no longer in
     * categoryNames. With no categories it returns early, and nothing is pruned.
     */
    private fun buildCategoryModels(): ArrayList<CategoryWorkspaceModel> {
        val models: ArrayList<CategoryWorkspaceModel> = ArrayList()
        val presentKeys: ArrayList<String> = ArrayList()
        if (this.categoryNames.isEmpty()) {
            return models
        }

        for (categoryName in this.categoryNames) {
            val selected = filterKeys.contains(categoryName)
            val label = statusLabels[categoryName]
            models.add(CategoryWorkspaceModel(label, categoryName, selected))
            if (!presentKeys.contains(categoryName)) {
                presentKeys.add(categoryName)
            }
        }

        // Drop selected filters whose category is no longer listed
        @Suppress("UNCHECKED_CAST")
        val selectedKeys = filterKeys.clone() as ArrayList<String>
        // Iterates a copy because removing from filterKeys while looping over it would throw
        // ConcurrentModificationException.
        for (key in selectedKeys) {
            if (!presentKeys.contains(key)) {
                filterKeys.remove(key)
            }
        }
        return models
    }

    private fun showDeliveryTimeDialog(ticket: OperationalSupportDataTicket) {
        val formJson = FormBuilder.loadForm(requireContext(), "operational_support/delivery_time.json")
        // Keep the saved dialog state only when it belongs to this dialog
        if (!dialogParams!!.containsKey("dialog_type") ||
            dialogParams!!["dialog_type"] != "delivery_time_dialog"
        ) {
            dialogParams = HashMap()
        }
        dialogParams!!["dialog_type"] = "delivery_time_dialog"
        // Carries the whole ticket as JSON text, not only its id.
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
        val vendorDeliveryTime = ticket.vendorDeliveryTime
        val deliveryTime =
            if (vendorDeliveryTime == null || vendorDeliveryTime == "null") "-" else vendorDeliveryTime
        dialogParams!!["ticketNumber"] = ticket.ticketNumber
        dialogParams!!["deliveryTime"] = deliveryTime
        selectedTicket = ticket

        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_dialog_title),
            formJson,
            dialogParams,
            true
        )
        formDialog?.setApproveText(getString(StringResourceIds.delivery_time_dialog_approve))
        formDialog?.setRejectText(getString(StringResourceIds.delivery_time_dialog_reject))
        formDialog?.setCloseText(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormListener(this)
        formDialog?.setActionListener(object : FormDialogFragment.ActionListener {
            override fun onShow(dialog: DialogInterface) {
            }

            override fun onReject(dialog: DialogInterface, button: View) {
                // Removing dialog_type makes the next showDeliveryTimeDialog discard every other
                // saved value. formValues is the same map as dialogParams.
                formValues.remove("dialog_type")
                dialog.dismiss()
                rejectDeliveryTime(ticket)
            }

            override fun onClose(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onDismiss(dialog: DialogInterface) {
            }

            override fun onApprove(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                // Approval also drops the ticket reference so it cannot be reused by a later
                // dialog.
                formValues.remove("continue_ticket_id")
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("osrequest_id", ticket.id)
                // A value of 1 marks this request as an approval.
                bundle.putInt("approval_value", 1)
                bundle.putParcelable("ticket", ticket)
                sendApproval(bundle)
            }
        })
        formDialog?.show(parentFragmentManager, "FormDialogFragment")
    }

    protected fun loadTickets(additionalParam: Map<String, Any?>) {
        if (isOnline) {
            // Only one online request runs at a time. The flag is cleared in onFinish, which runs
            // after both success and failure.
            if (hasPendingRefresh) {
                return
            }
            hasPendingRefresh = true

            val params: RequestParams = ApiClient.buildCommonParams(requireContext())

            for (paramKey in additionalParam.keys) {
                params.put(paramKey, additionalParam.get(paramKey))
            }

            // Spare-part tickets ("TS") use a separate endpoint. Every other request_type uses the
            // general list.
            val endpoint = if ("TS" == additionalParam.get("request_type"))
                "get_list_ts_sparepart.json"
            else
                "etsa_get_list.json"
            // The list is cleared before the request. On failure, or on a response without
            // "result", it stays empty.
            tickets.clear()

            val progressHandler: BaseActivity? = this.createProgressHandler()
            ApiClient.getRequest(
                endpoint, params, object : LoadingResponseHandler(progressHandler) {
                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<Header>,
                        responseBody: ByteArray,
                        error: Throwable
                    ) {
                        UiUtils.showInfoMessage(requireContext(), error.message)
                        this@OperationalSupportFragment.refreshExpandableList()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        hasPendingRefresh = false
                        val context: Context = requireContext()
                        // Hides the keyboard once loading ends, whatever the result.
                        val windowToken = bottomBar!!.getApplicationWindowToken()
                        UiUtils.hideKeyboardFromToken(context, windowToken)
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<Header>,
                        responseBody: ByteArray
                    ) {
                        val response = ResponseParser.parseResponse(
                            requireContext(), String(responseBody, Charsets.UTF_8)
                        )
                        if (response != null && response.has("result")) {
                            try {
                                val result = response.getJSONArray("result")
                                setTickets(parseTickets(result))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            // Offline mode reads the stored tickets, ordered by ticketId.
            val offlineTickets =
                realmHelper!!.getRealm().where(
                    ETSAOfflineTicket::class.java
                ).sort("ticketId")
                    .findAll()

            if (offlineTickets.size > 0) {
                val tktList: MutableList<OperationalSupportDataTicket> =
                    ArrayList<OperationalSupportDataTicket>()
                for (offlineTicket in offlineTickets) {
                    tktList.add(offlineTicket.ticket)
                }
                setTickets(tktList)
            } else {
                UiUtils.showInfoMessage(
                    requireContext(),
                    this.getString(StringResourceIds.no_ticket_available)
                )
                // With no stored tickets, the list is emptied before toggleMode is called.
                setTickets(ArrayList<OperationalSupportDataTicket>())
                toggleMode()
            }
        }
    }

    private var isFirstLoad = true

    val toolbar: Toolbar?
        // Toolbar
        get() = binding?.toolbar

    /**
     * Returns dialogParams itself, so callers' edits change it. Only when it is null does a fresh
     * map come back, and edits to that map are lost.
     */
    val formValues: HashMap<String, String>
        get() {
            var params = dialogParams
            if (params == null) {
                params = HashMap()
            }
            return params
        }

    private var dialogParams: HashMap<String, String>? = HashMap()

    protected open fun refreshExpandableList() {
        if (expandableListView == null) return
        // The adapter is created once and reused; later refreshes only replace its tickets.
        if (ticketAdapter == null) {
            ticketAdapter = OperationalSupportTicketAdapter(requireContext(), expandableListView)
            ticketAdapter!!.setListener(this as TicketActionCallbacks)
        }
        ticketAdapter!!.setTickets(filteredTickets)
        if (expandableListView != null) {
            expandableListView!!.setAdapter(ticketAdapter)
            // A negative left bound pushes the group indicator off-screen.
            expandableListView!!.setIndicatorBounds(-100, 0)
        }
        if (emptyLayout != null) {
            if (ticketAdapter!!.getGroupCount() > 0) {
                emptyLayout!!.visibility = View.GONE
                // Every refresh leaves all groups collapsed.
                for (i in 0..<ticketAdapter!!.getGroupCount()) {
                    if (expandableListView!!.isGroupExpanded(i)) {
                        expandableListView!!.collapseGroup(i)
                    }
                }
            } else {
                emptyLayout!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Hides the filter bar: slides the app bar and the bottom bar away and,
     * once the animation ends, resets their translations and clears the
     * animations.
     */
    fun hideBottomBar() {
        // Runs before the null check, so the FAB is updated even without an app bar.
        updateFabVisibility()

        if (appBar == null) return

        bottomBar!!.visibility = View.GONE
        filtersVisible = false

        val slideAppBarAnimation =
            TranslateAnimation(0f, 0f, 0f, appBar!!.height.toFloat())
        // Fill-after holds the end position until onAnimationEnd resets the real translation.
        slideAppBarAnimation.setFillAfter(true)
        slideAppBarAnimation.setDuration(200L)
        slideAppBarAnimation.setInterpolator(
            requireContext(),
            AnimationResources.accelerate_interpolator
        )

        slideAppBarAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                appBar!!.setTranslationY(0f)
                // Leaves the bottom bar 56 dp above its place, the same offset its own slide ends
                // at, so it does not jump when the animation is cleared.
                bottomBar!!.setTranslationY(
                    -DeviceUtils.dpToPx(requireContext(), 56).toFloat()
                )
                this@OperationalSupportFragment.setFiltersVisible(false)

                appBar!!.clearAnimation()
                bottomBar!!.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        appBar!!.startAnimation(slideAppBarAnimation)

        // The gap between the app bar height and 56 dp. With an app bar of 168 px and 56 dp equal
        // to 112 px, the offset is 56 px.
        val appBarBottomY = appBar!!.getHeight() - DeviceUtils.dpToPx(requireContext(), 56)
        val slideBottomBarAnimation = TranslateAnimation(0f, 0f, 0f, appBarBottomY.toFloat())
        slideBottomBarAnimation.setFillAfter(true)
        slideBottomBarAnimation.setDuration(200L)
        slideBottomBarAnimation.setInterpolator(
            requireContext(),
            AnimationResources.accelerate_interpolator
        )

        val slideUpBottomLayoutAnimation = TranslateAnimation(
            0f, 0f,
            0f, -DeviceUtils.dpToPx(requireContext(), 56).toFloat()
        )
        slideUpBottomLayoutAnimation.setFillAfter(true)
        slideUpBottomLayoutAnimation.setDuration(200L)
        slideUpBottomLayoutAnimation.setInterpolator(
            requireContext(),
            AnimationResources.accelerate_interpolator
        )
        bottomBar!!.startAnimation(slideUpBottomLayoutAnimation)

        // The window comes from the hosting activity. Without one, the status bar is left as it
        // is.
        val win: Window? = createProgressHandler()?.getWindow()
        win?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        win?.setStatusBarColor(resources.getColor(ColorResources.colorPrimary))
    }

    fun requestPermitConfig(ticket: OperationalSupportDataTicket, isExtendPermit: Boolean) {
        val workscopeCode = ticket.workscopeCode

        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        // The workscope code, site and ticket select which permit config is returned. The same
        // ticket and flag go to the response handler.
        params.put("scope", workscopeCode)
        params.put("siteoperator_id", ticket.siteId)
        params.put("ticket_id", ticket.id)

        this.requestConfig(params) { response: JSONObject? ->
            this.handleWorkscopeResponse(
                isExtendPermit,
                this,
                workscopeCode,
                ticket,
                response
            )
        }
    }

    override fun onDetailsOpen(ticket: OperationalSupportDataTicket) {
        val intent: Intent = Intent(requireContext(), ETSAOSSClosingReport::class.java)
        intent.putExtra("ticket", ticket)
        // Request code 3 identifies the closing report result.
        startActivityForResult(intent, 3)
    }
}
