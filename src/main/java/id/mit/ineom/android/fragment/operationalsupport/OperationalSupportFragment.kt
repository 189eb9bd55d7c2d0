package id.mit.ineom.android.fragment.operationalsupport

import app.ui4.CategoryFilterAdapter
import app.ui4.OperationalSupportTicketAdapter
import app.ui4.StatusFilterAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.TicketActionCallbacks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.RoleRequests
import api.json.SessionHolder
import app.resources3.FormBuilder
import form2.FormDialogFragment
import app.form6.ComboField
import app.form6.FileUploadField
import app.form6.TextInputField
import forms.FormManager
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.WorkingPermitFormActivity
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.WorkingPermitConfig
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.TextUtils2
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WorkingPermitHelper
import launcher.FormLauncher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.res.ColorRes
import app.ui.binding2.OperationalSupportListBinding
import java.util.Locale
import java.util.regex.Pattern

open class OperationalSupportFragment : Fragment(), FormBuilder.FormListener, TicketActionCallbacks, View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    private var appBar: AppBarLayout? = null

    private var binding: OperationalSupportListBinding? = null

    private var bottomBar: LinearLayout? = null
    private var bottomLayout: LinearLayout? = null

    private var chevronShow: ImageView? = null

    private var expandedLayout: LinearLayout? = null

    private var filterAction: LinearLayout? = null

    private var filterCancel: LinearLayout? = null

    private var switchOnline: TextView? = null

    private var addButton: FloatingActionButton? = null

    private var detailsLayout: LinearLayout? = null

    private var expandedCard: CardView? = null

    private var recyclerView: RecyclerView? = null

    private var ticketFilterCard: CardView? = null

    private var clearSearchContainer: ConstraintLayout? = null

    private var cancelSearchContainer: ConstraintLayout? = null

    private var searchButton: LinearLayout? = null

    private var categoryAdapter: CategoryFilterAdapter? = null
    private var categoryNames = ArrayList<String>()
    private var extras: Bundle? = null

    private var filterDate: String? = null
    private val filterKeys = ArrayList<String>()
    private var resultFilterRecycler: RecyclerView? = null
    private var statusFilterAdapter: StatusFilterAdapter? = null
    private var searchField: EditText? = null
    private val statusLabels = HashMap<String, String>()
    private val statusCounts = HashMap<String, Int>()

    private var cardPills: CardView? = null
    private var formDialog: FormDialogFragment? = null
    /**
     * This is reused across rejection dialogs. It is replaced with a new map only when its
     * dialog_type is not the rejection one.
     */
    private var dialogParams: HashMap<String, String>? = HashMap()
    private var tempForm = ""
    private var editable = false
    private var filtersVisible = false
    /**
     * These flags track the first load and refreshes that are still pending.
     */
    private var isFirstLoad = true
    private var hasPendingRefresh = false
    private var rootView: RelativeLayout? = null
    private var requestType: String? = null
    private var optionsMenu: Menu? = null
    private var isOnline = true
    private var realmHelper: RealmHelper? = null
    private var filterParams: HashMap<String, String> = HashMap()

    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var isActivityPending = false
    private var selectedTicket: OperationalSupportDataTicket? = null
    private var displayMode = 0
    private var emptyLayout: LinearLayout? = null
    private var expandableListView: AnimatedExpandableListView? = null
    private var ticketAdapter: OperationalSupportTicketAdapter? = null
    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    private var filteredTickets: MutableList<OperationalSupportDataTicket> = ArrayList()

    /**
     * This starts empty rather than null, so the initial search means no keyword.
     */
    private var searchKeyword: String? = ""

    private fun showDeliveryTimeRejectionDialog(ticket: OperationalSupportDataTicket?) {
        val formJson = FormBuilder.loadJsonFromAsset(
            requireActivity(),
            "operational_support/delivery_time_rejection.json"
        )
        // Keep the stored values only when they belong to a rejection dialog
        if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "reject_time_dialog")) {
            dialogParams = HashMap()
        }
        // Any earlier rejection values are kept in dialogParams, and only the marker and ticket id
        // are overwritten before the map is passed to the dialog.
        dialogParams!!["dialog_type"] = "reject_time_dialog"
        // ticket!! throws on a null ticket before any dialog is built. It also smart-casts ticket
        // to non-null for the positive-click handler below.
        dialogParams!!["continue_ticket_id"] = ticket!!.convertToJSONStringManual().toString()
        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_reject_dialog_title),
            formJson,
            dialogParams,
            true
        )
        formDialog?.setPositiveButtonText(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeButtonText(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormListener(this)
        formDialog?.setDialogCallback(object : FormDialogFragment.DialogCallback {
            override fun onShow(dialog: DialogInterface) {
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                getFormValues()!!.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
            }

            override fun onDismiss(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val formView = getFormDialog()?.getFormView()
                if (formView != null) {
                    // These are unchecked casts: a field that is missing or of another type throws
                    // here, before validation runs.
                    val descriptionField =
                        FormManager.getInstance().findField(formView, "description") as TextInputField
                    val statusField =
                        FormManager.getInstance().findField(formView, "delivery_status") as ComboField
                    val attachmentField =
                        FormManager.getInstance().findField(formView, "attachment") as FileUploadField
                    // The dialog is dismissed and the request sent only when validation passes. An
                    // invalid form stays open.
                    if (FormManager.getInstance().validateForm(context, getFormDialog()?.getFormFields())) {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putString("osrequest_id", ticket.id)
                        bundle.putInt("approval_value", 2)
                        bundle.putString("attachment", attachmentField.getValue())
                        bundle.putString(
                            "osrequest_receivestatus",
                            statusField.getOptionByValue(statusField.getValue()).toString()
                        )
                        bundle.putString("note", descriptionField.getValue())
                        // The dialog_type marker is removed on both submit and close. A later call
                        // to showDeliveryTimeRejectionDialog then starts from a fresh map when the
                        // marker is gone from dialogParams.
                        getFormValues()!!.remove("dialog_type")
                        submitDeliveryApproval(bundle)
                    }
                }
            }
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    private fun collapseAppBar() {
        // The add button is hidden even when appBar is null. The bottom bar and filter state
        // change only when it exists.
        addButton!!.visibility = View.GONE

        if (appBar != null) {
            bottomBar!!.visibility = View.VISIBLE
            filtersVisible = true

            // Create animation for content collapse
            val collapseAnim: Animation = TranslateAnimation(
                0f, 0f, 0f,
                -appBar!!.getHeight().toFloat()
            )
            // fillAfter keeps the bar off-screen until onAnimationEnd applies the real
            // translation.
            collapseAnim.setFillAfter(true)
            collapseAnim.setDuration(200L)
            collapseAnim.setInterpolator(
                requireActivity(),
                AnimationResources.accelerate_interpolator
            )
            collapseAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The animation ends 200 ms after starting, so appBar is checked again here
                    // instead of relying on the outer check.
                    if (appBar != null) {
                        // The final offset is set before clearAnimation, because fillAfter only
                        // holds the animated position until the animation is cleared. Setting it
                        // afterwards would let the bar jump back for a frame.
                        appBar!!.translationY = -appBar!!.getHeight().toFloat()
                        bottomLayout!!.translationY = 0f
                        setFiltersVisible(true)

                        appBar!!.clearAnimation()
                        bottomLayout!!.clearAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            appBar!!.startAnimation(collapseAnim)


            // Create animation for content collapse
            val translation: Int = -(appBar!!.getHeight() - DeviceUtils.dpToPx(
                requireActivity(),
                56
            ))
            val collapseAnim2: Animation = TranslateAnimation(
                0f, 0f, 0f,
                translation.toFloat()
            )
            collapseAnim2.setFillAfter(true)
            collapseAnim2.setDuration(200L)
            collapseAnim2.setInterpolator(
                requireActivity(),
                AnimationResources.accelerate_interpolator
            )
            val mainActivity: Activity? = this.createProgressHandler()
            val window: Window? = mainActivity?.getWindow()
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setStatusBarColor(getResources().getColor(ColorRes.grey_600))
        }
    }

    private fun isVendorRole(): Boolean {
        // This throws when no user is in the session.
        val user = SessionHolder.getCurrentUser()!!
        // find() matches a substring of the upper-cased role name, so any role containing "VENDOR"
        // in any case counts, such as "Vendor Admin".
        return Pattern.compile("VENDOR").matcher(
            user.userSelectedRoleName.uppercase(
                Locale.getDefault()
            )
        ).find()
    }

    private fun showDetails() {
        // The pill card is hidden when there are no categories or no tickets left after filtering.
        if (categoryNames.isEmpty() || filteredTickets.isEmpty()) cardPills!!.setVisibility(
            View.GONE
        )
        else cardPills!!.setVisibility(View.VISIBLE)
        // A new adapter is built on every call, so the category state always comes from
        // buildCategoryModels.
        categoryAdapter = CategoryFilterAdapter(buildCategoryModels(), requireActivity())
        categoryAdapter!!.setListener(this)
        recyclerView!!.setAdapter(categoryAdapter)

        // statusFilterAdapter must already be set before showDetails runs, or this throws.
        statusFilterAdapter!!.setStatuses(buildFilterModels())
        resultFilterRecycler!!.setAdapter(statusFilterAdapter)
    }

    private fun showTakeConfirmation(
        ticket: OperationalSupportDataTicket,
        params: RequestParams
    ) {
        UiUtils.showStringDialog(
            requireActivity(), TextUtils2.getStringResource(
                requireActivity(),
                StringResourceIds.alert_title_confirmation
            ), TextUtils2.getFormattedString(
                requireActivity(),
                StringResourceIds.task_confirmation_take_tt_inputable,
                ticket.ticketNumber
            ), TextUtils2.getStringResource(requireActivity(), StringResourceIds.alert_button_yes), TextUtils2.getStringResource(
                requireActivity(),
                StringResourceIds.alert_button_no
            ),
            { dialog: DialogInterface?, which: Int ->
                val handler = createProgressHandler()
                // The take request is sent only on Yes. No just dismisses the dialog.
                ApiClient.getRequest(
                    "take_task.json",
                    params,
                    TakeTicketHandler(this, handler)
                )
            },
            { dialog: DialogInterface, which: Int -> dialog.dismiss() },
            null
        )
    }

    private fun loadFilterKeys(dataType: String?) {
        filterKeys.clear()
        // The empty set is the default passed to every lookup. A dataType not listed below leaves
        // filterKeys empty.
        var keys: Set<String>? = HashSet()
        when (dataType) {
            "SOFTWARE_UPDATE" -> keys = PrefsHelper.getStringSet(
                requireActivity(),
                "etsa_software_update_preference",
                keys
            )

            "RECOVERY" -> keys =
                PrefsHelper.getStringSet(requireActivity(), "etsa_recovery_preference", keys)

            "OSS" -> keys = PrefsHelper.getStringSet(requireActivity(), "etsa_oss_preference", keys)
            "SRSM" -> keys =
                PrefsHelper.getStringSet(requireActivity(), "etsa_srsm_preference", keys)

            "CONSUMABLE" -> keys =
                PrefsHelper.getStringSet(requireActivity(), "etsa_consumable_preference", keys)

            "MATERIAL_SUPPORT" -> keys = PrefsHelper.getStringSet(
                requireActivity(),
                "etsa_material_support_preference",
                keys
            )

            "RETURNABLE" -> keys =
                PrefsHelper.getStringSet(requireActivity(), "etsa_returnable_preference", keys)
        }
        // This throws if PrefsHelper returns null instead of the default set.
        filterKeys.addAll(keys!!)
        // The pills are redrawn only once the category adapter and list exist. Earlier calls only
        // fill filterKeys.
        if (categoryAdapter != null && recyclerView != null) this.showDetails()
    }

    companion object {
        @JvmField
        var dateKey: String = "date_key"
        private var statusFilterKey: String = "status_filter_key"

        private fun onWorkingPermitConfigLoaded(
            registerReceiver: Boolean,
            fragment: OperationalSupportFragment,
            formName: String?,
            ticket: OperationalSupportDataTicket,
            result: JSONObject
        ) {
            try {
                // org.json throws rather than returning null when "result" is missing or not an
                // object, so that case lands in the catch below and no form is opened.
                if (result.getJSONObject("result") != null) {
                    // A receiver for "action.form.activity" is registered only when the caller
                    // asks for one, and a new instance is created on each such call.
                    if (registerReceiver) {
                        val receiver = FormActivityReceiver()
                        fragment.requireActivity()
                            .registerReceiver(receiver, IntentFilter("action.form.activity"))
                    }
                    // The "result" object is parsed again from its string form into
                    // WorkingPermitConfig. Its date limits are passed to the form under
                    // "form_initial_config".
                    val config = Gson().fromJson(result.getString("result"), WorkingPermitConfig::class.java)
                    val initialConfig = fragment.buildDateConstraintBundle(config)
                    val formExtras = Bundle()
                    formExtras.putBundle("form_initial_config", initialConfig)
                    FormLauncher.openForm(
                        fragment.getContext(),
                        formName,
                        "WORKINGPERMIT",
                        ticket.ticketId,
                        formExtras,
                        WorkingPermitFormActivity::class.java
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun approveTicket(
            fragment: OperationalSupportFragment,
            ticket: OperationalSupportDataTicket,
            dialog: DialogInterface,
            which: Int
        ) {
            // true opens the approval variant of the dialog. rejectTicket passes false for the
            // rejection variant.
            fragment.showApprovalDialog(true, ticket)
        }

        private fun noOpClick(dialog: DialogInterface, which: Int) {
        }

        private fun rejectTicket(
            fragment: OperationalSupportFragment,
            ticket: OperationalSupportDataTicket,
            dialog: DialogInterface,
            which: Int
        ) {
            fragment.showApprovalDialog(false, ticket)
        }

        // Uses the first assignee when one is found, otherwise falls back to the site's roles
        private fun onAssigneesLoaded(
            fragment: OperationalSupportFragment,
            bundle: Bundle,
            ticket: OperationalSupportDataTicket,
            array: JSONArray
        ) {
            // Only the first assignee is used, and the rest of the array is ignored. An empty
            // array falls back to loading the site's roles.
            if (array.length() > 0) {
                val roles = LinkedHashMap<String, String>()
                val users = LinkedHashMap<String, String>()
                val item = array.getJSONObject(0)
                roles[item.getString("role_name")] = item.getString("role_id")
                users[item.getString("user_name")] = item.getString("user_id")
                fragment.showDeliveryTimeDialog(roles, users, bundle)
            } else {
                RoleRequests.getSiteRoles(fragment.getContext(), ticket.siteId)
                    .addOnSuccessListener { siteRoles: JSONArray ->
                        onSiteRolesLoaded(fragment, bundle, siteRoles)
                    }
            }
        }

        private fun onSiteRolesLoaded(
            fragment: OperationalSupportFragment,
            bundle: Bundle,
            array: JSONArray
        ) {
            val roles = LinkedHashMap<String, String>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val roleId = item.getString("role_id")
                // Roles are keyed by name in server order. If a role name is duplicated, the last
                // role_id wins.
                roles[item.getString("role_name")] = roleId
            }
            // Only roles are offered here. No user map is passed when the site fallback is used.
            fragment.showDeliveryTimeDialog(roles, null, bundle)
        }

        private fun cancelPermit(
            fragment: OperationalSupportFragment,
            ticket: OperationalSupportDataTicket,
            dialog: DialogInterface,
            which: Int
        ) {
            WorkingPermitHelper.cancelWorkingPermit(
                fragment.getContext(),
                ticket.workingPermitId, ticket.ticketId
            )
                .addOnSuccessListener { fragment.refreshData() }
                .addOnFailureListener { e: Exception ->
                    Toast.makeText(
                        fragment.getContext(),
                        e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        private fun handleActivityResult(
            fragment: OperationalSupportFragment,
            result: ActivityResult
        ) {
            val data = result.data
            if (data != null) {
                val resultExtras = data.getExtras()
                // The list is refreshed only when the returned extras carry success=true. A result
                // without data or extras, or with the flag absent, leaves the list as it is.
                if (resultExtras != null && resultExtras.getBoolean("success", false)) fragment.refreshData()
            }
        }
    }
}
