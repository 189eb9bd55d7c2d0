/*
 * Shows a list of operational-support tickets of one request type, lets the user narrow it by
 * status and search text, and runs each ticket action through form dialogs and HTTP requests.
 * Loading runs loadFilteredData, then loadTickets, which either calls a list endpoint and parses
 * the reply with parseTickets or, offline, reads stored tickets; setTickets then orders the status
 * categories and refreshTickets applies the status filter and redraws the filter chips and the
 * expandable list. The status filter is the filterKeys list, saved per request type in
 * preferences, with categoryNames, statusLabels and statusCounts rebuilt on every parse. All form
 * dialogs share the dialogParams map: fields write their values into it, and its dialog_type and
 * continue_ticket_id entries let onResume rebuild a dialog that onStop dismissed or that a
 * recreation interrupted. onViewCreated must bind the views and create the RealmHelper before
 * readArguments starts the first load.
 */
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
import app.state.FormManager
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
import id.mit.ineom.mobile.android.util.FormLauncher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.res.ColorRes
import app.ui.binding2.OperationalSupportListBinding
import java.util.Locale
import java.util.regex.Pattern
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import api.json.ResponseParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import cz.msebera.android.httpclient.Header
import id.mit.enggano.android.picker.camera.CameraActivity
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import java.util.Arrays
import id.mit.ineom.m.android.R
import id.mit.ineom.android.obj.MaintenanceFormSync
import id.mit.ineom.m.android.db.ETSAOfflineTicket
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.OperationalSupportDataTicket.ParseKey
import app.callbacks3.ObserverCallbacks
import app.base2.BaseActivity
import app.form6.BaseFormField
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.db.MaintenanceConfig
import id.mit.ineom.mobile.android.util.StorageDirs
import java.text.SimpleDateFormat
import java.util.Date
import android.content.Context
import androidx.appcompat.widget.Toolbar
import id.mit.ineom.m.android.ETSAOSSClosingReport
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.model.CategoryWorkspaceModel
import id.mit.ineom.m.android.model.TicketStatusFilterModel
import android.view.animation.AnimationUtils
import app.form6.DatePickerField
import app.form6.NumberField
import id.mit.ineom.m.android.ETSARelatedTicketActivity
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.ViewGroup
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.OperationalSupportItem
import id.mit.ineom.m.android.OperationalSupportRequestV2
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.m.android.ETSAMaterialSupportDialogs
import id.mit.ineom.m.android.ETSASoftwareUpdateReport
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import id.mit.ineom.m.android.StringRes
import java.util.ArrayList
import java.util.HashMap
import android.content.res.Configuration
import android.view.MenuItem
import id.mit.ineom.m.android.model.OSTicketTimeline
import id.mit.ineom.m.android.model.OperationalSupportData
import id.mit.ineom.m.android.model.PICTabModel
import app.input.KeyboardUtil
import app.ui4.PicListAdapter
import app.ui4.TimelineAdapter
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.form6.CheckListField
import app.form6.TextInputField2
import java.text.DateFormat
import java.text.ParseException
import api.TicketRequests
import app.extensions2.findAppCompatActivity

// Declared in other parts:
//   private fun loadData(dataType: String?)
//   private fun showFilterPanel(show: Boolean) (with a default for show)
//   private fun updateFabVisibility()
//   private fun createProgressHandler(): ProgressHandler
//   fun onCategoryToggled(category: String, position: Int, statusData: String)
//   fun setExpanded(show: Boolean)
//   override fun onClick(view: View)
//   fun refreshData()
//   protected fun loadFilteredData(dataType: String?, keySearch: String)
open class OperationalSupportFragment : Fragment(), FormBuilder.FormListener, TicketActionCallbacks, View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    /**
     * App bar that collapseAppBar slides up and hideBottomBar slides back; both skip their
     * animations when it is null.
     */
    private var appBar: AppBarLayout? = null

    /**
     * Set in onCreateView; the toolbar getter reads through it, so toolbar is null until then.
     */
    private var binding: OperationalSupportListBinding? = null

    /**
     * Points at the search header layout after onViewCreated; collapseAppBar shows it,
     * hideBottomBar hides it, and loadTickets uses its window token to close the keyboard.
     */
    private var bottomBar: LinearLayout? = null
    /**
     * Offline info bar, also held as offlineContainer; collapseAppBar resets its translation when
     * the slide ends.
     */
    private var bottomLayout: LinearLayout? = null

    /**
     * Chevron of the filter panel, also held as expandIcon, which setPanelExpanded turns to 180
     * degrees when the panel opens and back to 0 when it closes.
     */
    private var chevronShow: ImageView? = null

    private var expandedLayout: LinearLayout? = null

    /**
     * Apply button of the filter panel; its click reaches onClick, which re-filters, closes the
     * panel and saves the selection.
     */
    private var filterAction: LinearLayout? = null

    /**
     * Cancel button of the filter panel; it closes the panel and reloads from the server without
     * saving the selection.
     */
    private var filterCancel: LinearLayout? = null

    /**
     * Clicking it flips between online and offline mode through onClick and toggleMode.
     */
    private var switchOnline: TextView? = null

    /**
     * Floating add button; hidden in onViewCreated, then made visible only by updateFabVisibility
     * for the request types it lists.
     */
    private var addButton: FloatingActionButton? = null

    /**
     * Status container of the filter panel, also held as filterLayout and shown or hidden by
     * setPanelExpanded.
     */
    private var detailsLayout: LinearLayout? = null

    private var expandedCard: CardView? = null

    /**
     * Vertical list of status categories; showDetails gives it a new CategoryFilterAdapter on
     * every refresh.
     */
    private var recyclerView: RecyclerView? = null

    private var ticketFilterCard: CardView? = null

    private var clearSearchContainer: ConstraintLayout? = null

    private var cancelSearchContainer: ConstraintLayout? = null

    private var searchButton: LinearLayout? = null

    /**
     * Rebuilt by showDetails from buildCategoryModels; its toggle listener ends in
     * onCategoryToggled, which edits filterKeys.
     */
    private var categoryAdapter: CategoryFilterAdapter? = null
    /**
     * Distinct status codes of the last parsed list, first in order of appearance and then put in
     * workflow order by sortStatuses; parseTickets and the offline switch in toggleMode clear it.
     */
    private var categoryNames = ArrayList<String>()
    /**
     * Camera settings built by createCameraArgs in onViewCreated; openCamera passes them as intent
     * extras and dereferences them with "!!".
     */
    private var extras: Bundle? = null

    /**
     * Date filter taken from the extra_filter_date argument and sent as the "date" parameter of
     * every list request; it is kept across recreation.
     */
    private var filterDate: String? = null
    /**
     * Status codes the user has selected; an empty list lets every ticket through filterTickets.
     * loadFilterKeys and savePreferences read and write it per request type, and
     * buildCategoryModels removes codes that the current list does not contain.
     */
    private val filterKeys = ArrayList<String>()
    /**
     * Horizontal list of the status pills, filled by showDetails from buildFilterModels.
     */
    private var resultFilterRecycler: RecyclerView? = null
    private var statusFilterAdapter: StatusFilterAdapter? = null
    /**
     * Search box; the search button sends its raw text, while the keyboard search action trims it
     * first.
     */
    private var searchField: EditText? = null
    /**
     * Status code to display name, recording the first name seen for each code during
     * parseTickets.
     */
    private val statusLabels = HashMap<String, String>()
    /**
     * Status code to number of tickets in the last parsed list; buildFilterModels turns these
     * numbers into the pill counts.
     */
    private val statusCounts = HashMap<String, Int>()

    /**
     * Holds the status pills; showDetails hides it when there are no categories or no tickets left
     * after filtering.
     */
    private var cardPills: CardView? = null
    /**
     * The one form dialog currently built; every dialog method replaces it, getFormDialog exposes
     * it to the form listeners, and onStop dismisses it.
     */
    private var formDialog: FormDialogFragment? = null
    /**
     * Shared values of the current form dialog, handed to FormDialogFragment.newInstance, filled
     * by onFieldFocused and onActivityResult, and saved under "formValue". Besides form values it
     * holds dialog_type, continue_ticket_id and sometimes dialog_form_type, which onResume uses to
     * rebuild the open dialog.
     */
    private var dialogParams: HashMap<String, String> = HashMap()
    /**
     * Id of the form field that started the last camera or file pick; onActivityResult stores the
     * returned path or text in dialogParams under this id.
     */
    private var tempForm = ""
    private var editable = false
    /**
     * Written by collapseAppBar, hideBottomBar and setFiltersVisible to mark whether the search
     * bar is out.
     */
    private var filtersVisible = false
    private var isFirstLoad = true
    /**
     * Keeps a second online list request from starting while one is in flight; set before the
     * request and cleared in its onFinish, which runs on success and failure alike.
     */
    private var hasPendingRefresh = false
    /**
     * Looked up on first use in onEvent, only to get a window token for hiding the keyboard.
     */
    private var rootView: RelativeLayout? = null
    /**
     * Request type from the "request_type" argument; it picks the list parameters, the id and time
     * keys in parseTickets, the preference key of the filter, the title, the timeline endpoint and
     * which add-button rules apply.
     */
    private var requestType: String? = null
    /**
     * Kept from onCreateOptionsMenu so toggleMode can retitle the mode item; null until the menu
     * has been created.
     */
    private var optionsMenu: Menu? = null
    /**
     * True by default; offline mode reads the local database instead of the server, and the flag
     * is saved and restored with the instance state.
     */
    private var isOnline = true
    /**
     * Created through getRealmHelper; saveOfflineTicket and deleteOfflineTicket close it when
     * their transaction is done.
     */
    private var realmHelper: RealmHelper? = null
    private var filterParams: HashMap<String, String> = HashMap()

    /**
     * Launcher for the closing report and the check-in screen; its results go to
     * handleActivityResult, which refreshes only on a "success" extra.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * False until the first onResume, so the first resume does not refresh; each later resume
     * refreshes. openRequestScreen clears it, so returning from the request screen relies on the
     * request-code-3 result instead.
     */
    private var isActivityPending = false
    /**
     * Ticket of the latest delivery-time dialog; form event 10 opens the propose-new-time dialog
     * for it.
     */
    private var selectedTicket: OperationalSupportDataTicket? = null
    /**
     * Display mode from the extra_display_mode argument; 1 hides the app bar, sticky header and
     * filter card, any other value shows them.
     */
    private var displayMode = 0
    private var emptyLayout: LinearLayout? = null
    private var expandableListView: AnimatedExpandableListView? = null
    /**
     * Created on first use by refreshExpandableList and dropped in onDestroyView, so a rebuilt
     * view gets a new adapter.
     */
    private var ticketAdapter: OperationalSupportTicketAdapter? = null
    /**
     * Tickets of the last load before the status filter; onStart loads again whenever it is empty.
     */
    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    /**
     * Tickets that passed the status filter; this is the list the adapter shows and the one
     * showDetails checks for emptiness.
     */
    private var filteredTickets: MutableList<OperationalSupportDataTicket> = ArrayList()

    /**
     * Last search text; reloadTickets and loadDataByType resend it, so a refresh keeps the current
     * search.
     */
    private var searchKeyword: String = ""

    /**
     * Opened from the negative button of the delivery-time dialog; on submit it sends approval
     * value 2, which submitDeliveryApproval turns into "REJECT", together with the receive status,
     * note and attachment path.
     */
    private fun showDeliveryTimeRejectionDialog(ticket: OperationalSupportDataTicket?) {
        val formJson = FormBuilder.readAssetText(
            requireActivity(),
            "operational_support/delivery_time_rejection.json"
        )
        // Keep the stored values only when they belong to a rejection dialog
        if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "reject_time_dialog")) {
            // A map left by another dialog type is replaced, so its values cannot leak into this
            // form, while the values of an interrupted rejection dialog are kept.
            dialogParams = HashMap()
        }
        // These two entries let onResume rebuild this dialog through handleDialogTicket once it
        // has been dismissed by onStop.
        dialogParams!!["dialog_type"] = "reject_time_dialog"
        dialogParams!!["continue_ticket_id"] = ticket!!.convertToJSONStringManual().toString()
        // The shared map goes in as the dialog's values, so whatever onFieldFocused recorded for
        // this dialog type is passed back in.
        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_reject_dialog_title),
            formJson,
            dialogParams,
            true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeLabel(getString(StringResourceIds.delivery_time_dialog_close))
        // With the fragment as form callback, onEvent, onFieldFocused and onFieldAdded of this
        // class receive the dialog's field events, such as camera or file requests for the
        // attachment.
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialog: DialogInterface) {
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                // Removing dialog_type keeps onResume from reopening a dialog the user has closed.
                formValues.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
            }

            override fun onDismiss2(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val formView = getFormDialog()?.getFormLayout()
                if (formView != null) {
                    // The casts assume the asset form defines these three ids with exactly these
                    // field types.
                    val descriptionField =
                        FormManager.getInstance().findField(formView, "description") as TextInputField
                    val statusField =
                        FormManager.getInstance().findField(formView, "delivery_status") as ComboField
                    val attachmentField =
                        FormManager.getInstance().findField(formView, "attachment") as FileUploadField
                    // Only a form that validates is dismissed and submitted; otherwise the dialog
                    // stays open for correction.
                    if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putString("osrequest_id", ticket.id)
                        bundle.putInt("approval_value", 2)
                        bundle.putString("attachment", attachmentField.getValue())
                        // The receive status goes out as the selected option's index written as
                        // text, which submitDeliveryApproval translates before sending.
                        bundle.putString(
                            "osrequest_receivestatus",
                            statusField.indexOfOption(statusField.getValue()).toString()
                        )
                        bundle.putString("note", descriptionField.getValue())
                        // Cleared before the request so that a later resume does not rebuild a
                        // dialog whose data has already been sent.
                        formValues.remove("dialog_type")
                        submitDeliveryApproval(bundle)
                    }
                }
            }
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Opened by the search menu item: the add button is hidden, the search bar is shown, and the
     * app bar slides up by its own height.
     */
    private fun collapseAppBar() {
        addButton!!.visibility = View.GONE

        if (appBar != null) {
            bottomBar!!.visibility = View.VISIBLE
            filtersVisible = true

            // Create animation for content collapse
            val collapseAnim: Animation = TranslateAnimation(
                0f, 0f, 0f,
                -appBar!!.getHeight().toFloat()
            )
            // fillAfter holds the view at the end position until onAnimationEnd makes that
            // position real through translationY and clears the animation.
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
                    if (appBar != null) {
                        // Setting translationY before clearAnimation keeps the app bar where the
                        // slide left it instead of jumping back to 0.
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
            // The status bar turns grey while searching; hideBottomBar sets it back to the primary
            // colour.
            val mainActivity: Activity? = this.createProgressHandler()
            val window: Window? = mainActivity?.getWindow()
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setStatusBarColor(getResources().getColor(ColorRes.grey_600))
        }
    }

    private fun isVendorRole(): Boolean {
        val user = SessionHolder.getCurrentUser()!!
        return Pattern.compile("VENDOR").matcher(
            user.userSelectedRoleName.uppercase(
                Locale.getDefault()
            )
        ).find()
    }

    /**
     * Redraws both status filter views from categoryNames, statusLabels, statusCounts and
     * filterKeys. buildCategoryModels runs first and may remove stale codes from filterKeys, so
     * the pills built next reflect the pruned selection.
     */
    private fun showDetails() {
        if (categoryNames.isEmpty() || filteredTickets.isEmpty()) cardPills!!.setVisibility(
            View.GONE
        )
        else cardPills!!.setVisibility(View.VISIBLE)
        categoryAdapter = CategoryFilterAdapter(buildCategoryModels(), requireActivity())
        categoryAdapter!!.setListener(this)
        recyclerView!!.setAdapter(categoryAdapter)

        // statusFilterAdapter is created in onViewCreated, so this must not run before the view
        // exists.
        statusFilterAdapter!!.setStatuses(buildFilterModels())
        resultFilterRecycler!!.setAdapter(statusFilterAdapter)
    }

    /**
     * On "yes" the take request is sent to take_task.json with the prepared taskType and taskKey,
     * and TakeTicketHandler handles the reply; "no" closes the dialog.
     */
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

    /**
     * Replaces filterKeys with the selection saved for the given request type; a type with no
     * preference key, such as PM_ETSA, leaves the list empty, which means no filtering.
     */
    private fun loadFilterKeys(dataType: String?) {
        filterKeys.clear()
        // The empty set is passed as the fallback argument of each preference read.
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
        // Throws when the preference read returns null.
        filterKeys.addAll(keys!!)
        // The filter views are redrawn only once both the adapter and its list exist, so this is
        // harmless during early setup.
        if (categoryAdapter != null && recyclerView != null) this.showDetails()
    }

    private var searchLayout: LinearLayout? = null

    private var onlineContainer: LinearLayout? = null

    private var offlineContainer: LinearLayout? = null

    private fun onClickForward(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardClickHandler(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardViewClick(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardCategoryToggle(
        fragment: OperationalSupportFragment,
        category: String,
        position: Int,
        statusData: String
    ) {
        fragment.onCategoryToggled(category, position, statusData)
    }

    private fun onFilterButtonClick(fragment: OperationalSupportFragment, view: View) {
        // Opens the filter panel when the filter row is clicked.
        fragment.setPanelExpanded(true)
    }

    private fun onCollapseClick(fragment: OperationalSupportFragment, view: View) {
        // Closing the panel this way reloads with the current type and search text; the edited
        // selection in filterKeys is not saved to preferences, which only the apply button does.
        fragment.setPanelExpanded(false)
        fragment.loadDataByType(fragment.requestType)
    }

    // Runs the search when the keyboard's search action is pressed.
    private fun onSearchAction(
        fragment: OperationalSupportFragment,
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Characters up to and including the space are trimmed from both ends before the text
            // is stored and sent.
            val keyword = fragment.searchField?.text.toString().trim { it <= ' ' }
            fragment.searchKeyword = keyword
            fragment.loadFilteredData(fragment.requestType, keyword)
            val context = fragment.requireContext()
            // Throws when the search header has not been bound yet.
            UiUtils.hideKeyboardFromToken(context, fragment.searchLayout!!.applicationWindowToken)
            return true
        }
        // Other editor actions return false so the editor handles them itself.
        return false
    }

    // Switches between online and offline mode and updates the views and menu title.
    private fun toggleMode() {
        isOnline = !isOnline
        if (isOnline) {
            // Back online, the add button follows the type rules again and the filter bar replaces
            // the offline bar.
            updateFabVisibility()
            offlineContainer!!.visibility = View.GONE
            onlineContainer!!.visibility = View.VISIBLE
        } else {
            addButton!!.visibility = View.GONE
            offlineContainer!!.visibility = View.VISIBLE
            onlineContainer!!.visibility = View.GONE
            // Status categories from the online list are dropped so they do not show over offline
            // data.
            categoryNames.clear()
        }
        if (optionsMenu != null) {
            val item = optionsMenu!!.findItem(ViewIds.action_mode)
            // The item is titled with the mode it would switch to: online shows the offline label
            // and the other way round.
            if (isOnline) {
                item.setTitle(StringResourceIds.mytask_mode_offline)
            } else {
                item.setTitle(StringResourceIds.mytask_mode_online)
            }
        }
        // For PM_ETSA back online this first fetches the maintenance interval; in every other case
        // it reloads the list.
        refreshData()
    }

    /**
     * Starts the camera with the settings from createCameraArgs under request code 2;
     * onActivityResult stores the returned "RESULT" text under tempForm.
     */
    private fun openCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        val bundle = extras
        intent.putExtras(bundle!!)
        startActivityForResult(intent, 2)
    }

    /**
     * Sends approve or reject for an installed item to etsa_confirm_install.json;
     * ConfirmInstallHandler handles the reply, and the return status is added only when one is
     * given, as when the faulty-return form of showReturnDialogTs rejects.
     */
    private fun confirmInstall(
        ticket: OperationalSupportDataTicket,
        approval: Boolean,
        returnStatus: String? = null
    ): Task<JSONObject> {
        val source = TaskCompletionSource<JSONObject>()
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", ticket.id)
        // The boolean becomes the words the server expects: true sends "APPROVE", false sends
        // "REJECT".
        params.put("approval_value", if (approval) "APPROVE" else "REJECT")
        if (returnStatus != null) {
            params.put("osrequest_returnstatus", returnStatus)
        }
        val hostActivity = activity
        ApiClient.getRequest("etsa_confirm_install.json", params, ConfirmInstallHandler(this, hostActivity))
        val task = source.task
        return task
    }

    // Puts the selected statuses in workflow order; unknown statuses keep their order at the end.
    private fun sortStatuses() {
        // The old list is kept aside because categoryNames is replaced by a new list below.
        val previous = categoryNames
        val list = ArrayList<String>()
        val iterator = ArrayList(
            Arrays.asList(
                "NEW", "IN_PROGRESS",
                "ENOM_APPROVAL", "REGIONAL_APPROVAL", "HQ_APPROVAL", "TSA_APPROVAL", "TRANS_OP_APPROVAL",
                "CNOP_APPROVAL", "TELKOM_APPROVAL", "RAN_APPROVAL", "NOA_APPROVAL", "NOA_MGR_APPROVAL", "ETSA_REJECTED",
                "ETSA_REVISION", "ETSA_ITEM_REVISION", "ETSA_INVALID_REJECTED", "READY_TO_RETURN", "WAIT_RESPON",
                "VENDOR_RESPONS", "DELIVERED", "RECEIVED", "INSTALLED", "RETURNED", "RESOLVED", "ITEM_REJECTED",
                "CANCELLED", "CLOSED"
            )
        ).iterator()
        // First pass: codes of the fixed order that are present, in that order. Example: [CLOSED,
        // FOO, NEW] gives [NEW, CLOSED].
        while (iterator.hasNext()) {
            val status = iterator.next()
            if (categoryNames.contains(status)) {
                list.add(status)
            }
        }
        categoryNames = list
        val previousIterator = previous.iterator()
        // Second pass: codes not in the fixed order follow in their earlier order, so the example
        // ends as [NEW, CLOSED, FOO].
        while (previousIterator.hasNext()) {
            val status = previousIterator.next()
            if (!categoryNames.contains(status)) {
                categoryNames.add(status)
            }
        }
    }

    /**
     * The params come from onNoteAdded with a ticket_ids array; on "yes" they go to
     * cancel_followup.json and CancelTicketHandler handles the reply.
     */
    private fun confirmCancelFollowUp(ticket: OperationalSupportDataTicket, params: RequestParams) {
        val title = TextUtils2.getStringResource(
            requireContext(),
            StringResourceIds.alert_title_confirmation
        )
        val message = TextUtils2.getFormattedString(
            requireContext(),
            StringResourceIds.message_ticket_cancel_follow_up_confirmation_inputable,
            ticket.ticketNumber
        )
        val yes = TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_yes)
        val no = TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_no)
        UiUtils.showStringDialog(
            requireContext(),
            title,
            message,
            yes,
            no,
            DialogInterface.OnClickListener { _, _ ->
                val handler = createProgressHandler()
                ApiClient.getRequest("cancel_followup.json", params, CancelTicketHandler(this, ticket, handler))
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
            null
        )
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    private fun ignoreDismiss(dialog: DialogInterface) {
    }

    /**
     * Sends a delivery approval built from the bundle. approval_value 0 becomes "PROPOSE_NEW", 1
     * "APPROVE", 2 "REJECT" and anything else an empty string; a bundle without the key reads 0
     * through getInt. Optional entries are sent only when their key is present.
     */
    private fun submitDeliveryApproval(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        val approvalValue = form.getInt("approval_value")
        params.put(
            "approval_value",
            when {
                approvalValue == 0 -> {
                    "PROPOSE_NEW"
                }

                approvalValue == 1 -> {
                    "APPROVE"
                }

                approvalValue == 2 -> {
                    "REJECT"
                }

                else -> {
                    ""
                }
            }
        )

        if (form.containsKey("osrequest_receivestatus")) {
            // Receive status codes (the option's index, as text) map "0" to DOP and "1" to WRONG
            // SPAREPART. Anything else is sent as an empty string, but only when the form has the key.
            val receiveStatus = form.getString("osrequest_receivestatus")
            val status = when (receiveStatus) {
                "0" -> {
                    "DOP"
                }

                "1" -> {
                    "WRONG SPAREPART"
                }

                else -> ""
            }
            params.put("osrequest_receivestatus", status)
        }

        // The stored path is not sent as is; the file goes through
        // WatermarkUtils2.fileToBase64Stream.
        if (form.containsKey("osrequest_deliveryattachment")) {
            val path = form.getString("osrequest_deliveryattachment")
            params.put("osrequest_deliveryattachment", WatermarkUtils2.fileToBase64Stream(path))
        }

        // The form's "attachment" entry is sent under the name osrequest_receiveattachment.
        if (form.containsKey("attachment")) {
            params.put("osrequest_receiveattachment", WatermarkUtils2.fileToBase64Stream(form.getString("attachment")))
        }

        if (form.containsKey("osrequest_deliverytime")) {
            params.put("osrequest_deliverytime", form.getString("osrequest_deliverytime"))
        }

        if (form.containsKey("note")) {
            params.put("note", form.getString("note"))
        }

        // ticket_role and ticket_user are added by the approve button of
        // showDeliveryApprovalDialog.
        if (form.containsKey("ticket_role")) {
            params.put("ticket_role", form.getString("ticket_role"))
        }

        if (form.containsKey("ticket_user")) {
            params.put("ticket_user", form.getString("ticket_user"))
        }

        val handler = createProgressHandler()
        // A failure shows the error message; on success the server's "result" text is shown and
        // its OK button reloads the list.
        ApiClient.getRequest("etsa_approval_delivery.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        // A reply without "result" throws here; the exception is logged and no
                        // dialog appears.
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * The caller passes the ticket id. Install time and attachment are read from dialogParams, not
     * from the form, so they are sent as onFollow seeded them or as onFieldFocused last recorded
     * them.
     */
    private fun submitInstallation(ticketNumber: String) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", ticketNumber)
        params.put("osrequest_installationtime", dialogParams!!["install_time"])
        // The attachment path is sent through WatermarkUtils2.fileToBase64Stream rather than as a
        // path.
        params.put("osrequest_installattachment", WatermarkUtils2.fileToBase64Stream(dialogParams!!["attachment"]))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_installation_item.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Sends a faulty return; the serial number may be null when the field was hidden because the
     * reason was not "Faulty".
     */
    private fun submitReturn(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        params.put("osrequest_returntime", form.get("return_time"))
        params.put("osrequest_returnstatus", form.get("return_status"))
        params.put("os_request_part_serial_number", form.get("serial_number"))
        // The attachment path is sent through WatermarkUtils2.fileToBase64Stream.
        params.put("osrequest_returnattachment", WatermarkUtils2.fileToBase64Stream(form.getString("attachment")))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_return_item.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Closes an SRSM ticket with the id, number, service and severity gathered by onRestore; the
     * service is an empty string when its field was hidden.
     */
    private fun submitCloseSrsm(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("srsm_id", form.getString("srsm_id"))
        params.put("srsm_number", form.getString("srsm_number"))
        params.put("srsm_itilservice", form.getString("srsm_itilservice"))
        params.put("srsm_severity", form.getString("srsm_severity"))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_close_srsm.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Sends the vendor's approve or reject of a return; approval_value arrives already as the word
     * "APPROVE" or "REJECT".
     */
    private fun submitApprovalReturn(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        params.put("approval_value", form.getString("approval_value"))
        params.put("note", form.getString("note"))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_approval_return.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        // Unlike most of the other submit handlers, the result text is not checked
                        // for null before the dialog is built.
                        AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                            .setTitle(this@OperationalSupportFragment.getString(StringResourceIds.text_information))
                            .setMessage(resultText)
                            .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                refreshData()
                            }
                            .show()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private var contentLayout: LinearLayout? = null

    /**
     * Turns the list reply into ticket objects and, as a side effect, rebuilds categoryNames,
     * statusLabels and statusCounts from scratch; callers that must keep those go through
     * parseTicketDetail. A null or empty array gives an empty list with cleared categories.
     */
    private fun parseTickets(resultArray: JSONArray?): MutableList<OperationalSupportDataTicket?> {
        val list = ArrayList<OperationalSupportDataTicket?>()
        categoryNames.clear()
        statusLabels.clear()
        statusCounts.clear()
        if (resultArray != null && resultArray.length() > 0) {
            for (e in 0..<resultArray.length()) {
                try {
                    val obj = resultArray.getJSONObject(e)
                    val t = OperationalSupportDataTicket()

                    // The id key depends on the request type: software updates and SRSM have their
                    // own id keys, and other types use the request id or, for maintenance rows,
                    // the ticket id.
                    when (this.requestType) {
                        "SOFTWARE_UPDATE" -> t.setId(DeviceUtils.getJsonString(obj, ParseKey.SOFTWARE_UPDATE_ID))

                        "SRSM" -> t.setId(DeviceUtils.getJsonString(obj, "srsm_id"))

                        else -> if (obj.has(ParseKey.REQUEST_ID)) {
                            t.setId(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_ID))
                        } else if (obj.has(ParseKey.MAINTENANCE_ID)) {
                            // A maintenance row keeps its maintenance id as ticketTypeID, which
                            // onExport sends for the PM_ETSA timeline, and is marked with the
                            // preventive maintenance type.
                            t.setId(DeviceUtils.getJsonString(obj, ParseKey.TICKET_ID))
                            t.setTicketTypeID(DeviceUtils.getJsonString(obj, ParseKey.MAINTENANCE_ID))
                            t.setRequestTypeGroup("PREVENTIVE MAINTENANCE")
                            t.setRequestTypeName("Preventive Maintenance")
                            t.setRequestTypeCode("PM_ETSA")
                        }
                    }
                    t.setTicketId(DeviceUtils.getJsonString(obj, ParseKey.TICKET_ID))
                    // This runs for every row after the branch above, so the type name always
                    // comes from the JSON.
                    t.setRequestTypeName(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_NAME))
                    t.setSiteId(if (obj.has(ParseKey.SITE_ID)) obj.getString(ParseKey.SITE_ID) else "")
                    t.setSiteCode(if (obj.has("siteoperator_code")) obj.getString("siteoperator_code") else "")
                    t.setNeId(if (obj.has("siteoperator_name")) obj.getString("siteoperator_name") else "")
                    t.setTicketNumber(if (obj.has(ParseKey.TICKET_NUMBER)) obj.getString(ParseKey.TICKET_NUMBER) else "")
                    t.setPartId(if (obj.has(ParseKey.PART_ID)) obj.getString(ParseKey.PART_ID) else "")
                    // Code and group are read from JSON only when the maintenance branch did not
                    // set them, so maintenance rows keep "PM_ETSA".
                    if (t.getRequestTypeCode() == null) {
                        t.setRequestTypeCode(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_CODE))
                        t.setRequestTypeGroup(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_GROUP))
                    }

                    t.setPartName(if (obj.has(ParseKey.PART_NAME)) obj.getString(ParseKey.PART_NAME) else "")
                    t.setPartCode(if (obj.has(ParseKey.PART_CODE)) obj.getString(ParseKey.PART_CODE) else "")
                    t.setPartDetail(if (obj.has(ParseKey.PART_DETAIL)) obj.getString(ParseKey.PART_DETAIL) else "")
                    t.setVendor(if (obj.has(ParseKey.BRAND_NAME)) obj.getString(ParseKey.BRAND_NAME) else "")
                    t.setVendorID(if (obj.has(ParseKey.BRAND_ID)) obj.getString(ParseKey.BRAND_ID) else "")
                    t.setNeType(if (obj.has(ParseKey.NE_TYPE)) obj.getString(ParseKey.NE_TYPE) else "")
                    t.setNeTypeId(if (obj.has(ParseKey.NE_TYPE_ID)) obj.getString(ParseKey.NE_TYPE_ID) else "")
                    t.setProductName(if (obj.has(ParseKey.PRODUCT_NAME)) obj.getString(ParseKey.PRODUCT_NAME) else "")
                    t.setProductID(if (obj.has(ParseKey.PRODUCT_NAME_ID)) obj.getString(ParseKey.PRODUCT_NAME_ID) else "")

                    // The request-time key also depends on the type; PM_ETSA reads the maintenance
                    // create time.
                    when (this.requestType) {
                        "SOFTWARE_UPDATE" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "softwareupdate_requesttime"))

                        "SRSM" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "srsm_requesttime"))

                        "PM_ETSA" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "siteoperatorassetmaintenance_createtime"))

                        else -> t.setRequestTime(if (obj.has(ParseKey.REQUEST_TIME)) obj.getString(ParseKey.REQUEST_TIME) else "")
                    }

                    t.setRequestor(if (obj.has("user_name")) obj.getString("user_name") else "")
                    val statusName = if (obj.has("ticketstatus_name")) obj.getString("ticketstatus_name") else ""
                    t.setStatusName(statusName)
                    val code = if (obj.has("ticketstatus_code")) obj.getString("ticketstatus_code") else ""
                    t.setStatusCode(code)
                    t.setVendorDeliveryTime(if (obj.has(ParseKey.VENDOR_DELIVERY_TIME)) obj.getString(ParseKey.VENDOR_DELIVERY_TIME) else "")
                    t.setOsEventName(DeviceUtils.getJsonString(obj, ParseKey.OSEVENT_NAME))
                    t.setOsEventCode(DeviceUtils.getJsonString(obj, ParseKey.OSEVENT_CODE))
                    // The taken and followed flags are true only when the value is "1"; a missing
                    // key counts as "0".
                    t.setTakenOver(DeviceUtils.getJsonStringOrDefault(obj, ParseKey.IS_TAKEN, "0") == "1")

                    t.setFollowed(DeviceUtils.getJsonStringOrDefault(obj, ParseKey.IS_FOLLOWED, "0") == "1")
                    t.setTicketRole(DeviceUtils.getJsonString(obj, "ticket_role"))

                    // Each code is listed once with the first status name seen for it; the count
                    // goes up for every row. Example: codes NEW, NEW, CLOSED give categories [NEW,
                    // CLOSED] and counts NEW=2, CLOSED=1.
                    if (!this.categoryNames.contains(code)) {
                        this.categoryNames.add(code)
                        this.statusLabels.put(code, statusName)
                    }
                    val count = this.statusCounts.get(code)
                    if (count != null) {
                        this.statusCounts.put(code, count + 1)
                    } else {
                        this.statusCounts.put(code, 1)
                    }
                    t.setWorkscopeId(DeviceUtils.getJsonString(obj, ParseKey.WORKSCOPE_ID))
                    t.setWorkscopeCode(DeviceUtils.getJsonString(obj, ParseKey.WORKSCOPE_CODE))
                    t.setWorkingPermitId(DeviceUtils.getJsonString(obj, ParseKey.WORKINGPERMIT_ID))
                    t.setNeedWorkingPermit(DeviceUtils.getJsonString(obj, ParseKey.NEED_WORKINGPERMIT) == "1")
                    t.setMeasurementUnitCode(DeviceUtils.getJsonString(obj, ParseKey.MEASUREMENTUNIT_CODE))
                    t.setMeasurementUnitName(DeviceUtils.getJsonString(obj, ParseKey.MEASUREMENTUNIT_NAME))
                    t.setOsRequestQuantity(DeviceUtils.getJsonString(obj, ParseKey.OSREQUEST_QUANTITY))
                    list.add(t)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
        return list
    }

    /**
     * Parses a single ticket's detail, keeping the list's status categories and counts as they were.
     */
    private fun parseTicketDetail(array: JSONArray): MutableList<OperationalSupportDataTicket?> {
        // Copies are taken first because parseTickets clears these shared collections as it
        // starts.
        val savedNames = ArrayList(categoryNames)
        val savedLabels = HashMap(statusLabels)
        val savedCounts = HashMap(statusCounts)
        val parsed = parseTickets(array)
        categoryNames = savedNames
        statusLabels.clear()
        statusLabels.putAll(savedLabels)
        statusCounts.clear()
        statusCounts.putAll(savedCounts)
        return parsed
    }

    /**
     * Sends the vendor's delivery of an item with all fields from the delivery form; the
     * attachment path is sent through WatermarkUtils2.fileToBase64Stream.
     */
    private fun submitDelivery(data: Bundle) {
        val p = ApiClient.buildCommonParams(this.requireContext())
        p.put("osrequest_id", data.getString("osrequest_id"))
        p.put("osrequest_deliverytime", data.getString("osrequest_deliverytime"))
        p.put("osrequest_deliveryattachment", WatermarkUtils2.fileToBase64Stream(data.getString("osrequest_deliveryattachment")))
        p.put("osrequest_justification", data.getString("osrequest_justification"))
        p.put("osrequest_deliveryexpeditionurl", data.getString("osrequest_deliveryexpeditionurl"))
        p.put("osrequest_number", data.getString("osrequest_number"))
        p.put("osrequest_newserialnumber", data.getString("osrequest_newserialnumber"))
        p.put("note", data.getString("note"))
        p.put("osrequest_quantity", data.getString("osrequest_quantity"))

        ApiClient.getRequest("etsa_delivery_item.json", p, object : LoadingResponseHandler(this.createProgressHandler()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val result = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), String(responseBody, Charsets.UTF_8))
                if (result != null) {
                    try {
                        val message = result.getString("result")
                        AlertDialog.Builder(this@OperationalSupportFragment.requireContext()).setTitle(this@OperationalSupportFragment.getString(R.string.text_information))
                            .setMessage(message)
                            .setPositiveButton(R.string.alert_button_ok) { dialog, which -> refreshData() }
                            .show()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }
        })
    }

    /**
     * Stores the maintenance interval list in preferences under "maintenance_interval" and only
     * then loads the list; refreshData and onStart use this path for PM_ETSA online, so a failure
     * here leaves the list unloaded.
     */
    private fun fetchMaintenanceInterval() {
        val p = ApiClient.buildCommonParams(this.requireContext())
        ApiClient.getRequest("get_maintenanceinterval.json", p, object : LoadingResponseHandler(this.createProgressHandler()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val result = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), String(responseBody, Charsets.UTF_8))
                if (result != null) {
                    try {
                        val resultArray = result.getJSONArray("result")
                        PrefsHelper.putString2(this@OperationalSupportFragment.requireContext(), "maintenance_interval", resultArray.toString())
                        this@OperationalSupportFragment.loadDataByType(this@OperationalSupportFragment.getTicketType())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Runs MaintenanceFormSync for the ticket with the check-in JSON passed as type. A success
     * reloads; an error carrying a non-empty JSONArray saves the ticket for offline use with that
     * array as its form, and any other error reloads.
     */
    private fun syncMaintenanceData(t: OperationalSupportDataTicket, type: String?) {
        val rq = MaintenanceFormSync(this.createProgressHandler(), this.realmHelper)
        // The ticket id must be numeric; toInt throws otherwise.
        rq.setTicketId(t.getId().toInt())
        rq.setWorkscope("ETSAMAINTENANCE")
        rq.setCallback(object : ObserverCallbacks {
            override fun onNext(result: Any) {
                refreshData()
            }

            override fun onSubscribe() {
            }

            override fun onRetry() {
            }

            override fun onValue(res: Any) {
            }

            override fun onError(result: Any) {
                if (result is JSONArray) {
                    if (result.length() > 0) {
                        saveOfflineTicket(t, type, result)
                    } else {
                        refreshData()
                    }
                } else {
                    refreshData()
                }
            }

            override fun onComplete() {
            }
        })
        // The sync is started only after its callback is in place.
        rq.retry()
    }

    /**
     * Builds the offline records of a maintenance ticket, with json as the check-in data and frm
     * as the form, inside a transaction begun on the helper's realm. The records and the ticket's
     * offline copy go to realm.X, realm.l() follows, and the helper is closed before the saved
     * notice is shown.
     */
    private fun saveOfflineTicket(t: OperationalSupportDataTicket, json: String?, frm: JSONArray?) {
        this.realmHelper!!.realm.beginTransaction()

        val ot = TicketOfflineData()
        ot.setTicketId(t.getId().toInt())
        // Records are of type "ETSA" and not a collaboration; the role id must be numeric, or
        // toInt throws inside the open transaction.
        ot.setTicketType("ETSA")
        ot.setRoleId(t.getTicketRole().toInt())
        ot.setCollaboration(false)

        this.realmHelper!!.realm.X(ot)

        val otm = SiteMaintenanceOfflineData()
        otm.setTicketId(t.getId().toInt())
        otm.setJsonCheckin(json)
        if (frm != null) {
            otm.setJsonForm(frm.toString())
        }

        // Marked followed before getOfflineTicket is called.
        t.setFollowed(true)
        this.realmHelper!!.realm.X(otm)
        this.realmHelper!!.realm.X(t.getOfflineTicket())
        this.realmHelper!!.realm.l()
        this.realmHelper!!.close()
        // The notice's OK button dismisses it and reloads the list.
        UiUtils.showStringDialog(this.requireContext(), TextUtils2.getStringResource(this.requireContext(), R.string.alert_title_confirmation), TextUtils2.getFormattedString(this.requireContext(), R.string.ticket_saved_notification, t.getTicketNumber()), TextUtils2.getStringResource(this.requireContext(), R.string.alert_button_ok), null,
            {  di: DialogInterface, i: Int ->
                di.dismiss()
                refreshData() },
            {  di: DialogInterface, i: Int ->
                di.dismiss() }, null)
    }

    /**
     * Reads back exactly the keys written in onSaveInstanceState; a missing form map becomes an
     * empty map and a missing mode counts as online.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            this.dialogParams = savedInstanceState.getSerializable("formValue") as HashMap<String, String>? ?: HashMap()
            this.tempForm = savedInstanceState.getString("tempForm") ?: ""
            this.filterDate = savedInstanceState.getString("filterDate")
            this.isOnline = savedInstanceState.getBoolean("isOnline", true)
        }
    }

    /**
     * Only ever makes the add button visible: online for SOFTWARE_UPDATE, SRSM and PM_ETSA,
     * offline for the listed material types. Hiding is left to the callers, which set it to GONE
     * first.
     */
    private fun updateFabVisibility() {
            if (this.isOnline) {
                if (this.requestType == "SOFTWARE_UPDATE" || this.requestType == "SRSM" || this.requestType == "PM_ETSA"
                ) {
                    this.addButton!!.visibility = View.VISIBLE
                }
            } else if (this.requestType != null) {
                when (this.requestType) {
                    "RECOVERY", "OSS", "CONSUMABLE", "MATERIAL_SUPPORT", "RETURNABLE" -> {
                        this.addButton!!.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Inside one transaction, the records with this ticket id are looked up in each of the three
     * offline tables, and each one found is deleted; then realm.l() is called, the helper is
     * closed and the list reloads.
     */
    fun deleteOfflineTicket(t: OperationalSupportDataTicket) {
        realmHelper!!.getRealm().beginTransaction()
        val q = realmHelper!!.getRealm().where(TicketOfflineData::class.java)
        val rt = q.w("ticketId", t.getId().toInt()).D() as TicketOfflineData?
        if (rt != null) {
            rt.deleteFromRealm()
        }
        val q1 = realmHelper!!.getRealm().where(SiteMaintenanceOfflineData::class.java)
        val rm = q1.w("ticketId", t.getId().toInt()).D() as SiteMaintenanceOfflineData?
        if (rm != null) {
            rm.deleteFromRealm()
        }

        val q2 = realmHelper!!.getRealm().where(ETSAOfflineTicket::class.java)
        val ot = q2.w("ticketId", Integer.valueOf(t.getId())).D() as ETSAOfflineTicket?
        if (ot != null) {
            ot.deleteFromRealm()
        }
        realmHelper!!.getRealm().l()
        realmHelper!!.close()
        this.refreshData()
    }

    private var appBarLayout: AppBarLayout? = null

    private var primaryLayout: LinearLayout? = null

    private var secondaryLayout: LinearLayout? = null

    private var checkInLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Receiver registered on the activity by onWorkingPermitConfigLoaded when a permit is
     * extended; it is unregistered before a new one replaces it and in onDestroy.
     */
    private var permitReceiver: TicketActivityReceiver? = null

    private var statusOptions = ArrayList<String>()

    /**
     * Keeps the tickets whose status code is selected. Example: selection [NEW] with statuses NEW
     * and CLOSED keeps only the NEW ticket.
     */
    private fun filterTickets(): MutableList<OperationalSupportDataTicket> {
        var filtered: MutableList<OperationalSupportDataTicket> = ArrayList()
        if (filterKeys.size > 0) {
            for (ticket in tickets) {
                if (filterKeys.contains(ticket.statusCode)) {
                    filtered.add(ticket)
                }
            }
        } else {
            // With no selection the same list object as tickets is returned, so filteredTickets
            // and tickets then share one list.
            filtered = tickets
        }
        return filtered
    }

    /**
     * Approving asks etsa_request_number.json with only the request id; rejecting sends the note
     * to etsa_cancel_request.json. Both show the server's result text and reload on OK.
     */
    private fun applyApproval(isApprove: Boolean, approvalData: Bundle) {
        if (isApprove) {
            val params = ApiClient.buildCommonParams(requireContext())
            params.put("osrequest_id", approvalData.getString("osrequest_id"))
            val progressHandler = createProgressHandler()
            ApiClient.getRequest("etsa_request_number.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                    if (body != null) {
                        try {
                            val result = body.getString("result")
                            AlertDialog.Builder(requireContext())
                                    .setTitle(getString(StringResourceIds.text_information))
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }
            })
        } else {
            val params = ApiClient.buildCommonParams(requireContext())
            params.put("osrequest_id", approvalData.getString("osrequest_id"))
            params.put("note", approvalData.getString("note"))
            val progressHandler = createProgressHandler()
            ApiClient.getRequest("etsa_cancel_request.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                    if (body != null) {
                        try {
                            val result = body.getString("result")
                            AlertDialog.Builder(requireContext())
                                    .setTitle(getString(StringResourceIds.text_information))
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }
            })
        }
    }

    /**
     * Returns null before the view exists or after it is destroyed. The cast is unchecked, so a
     * wrong type fails where the value is used.
     */
    private fun <V : View> getViewById(resourceId: Int): V? {
        return if (view != null) (view as View).findViewById(resourceId) as V? else null
    }

    /**
     * Approving only needs a confirmation; rejecting opens a note form whose saved state reopens,
     * after a resume, through onCommentAdded with form type "0".
     */
    private fun showApprovalDialog(isApprove: Boolean, ticket: OperationalSupportDataTicket) {
        val parts = resources.getString(StringResourceIds.approve_confirmation, ticket.ticketNumber)
        if (isApprove) {
            AlertDialog.Builder(requireContext())
                    .setTitle("Request Approval")
                    .setMessage(parts)
                    .setCancelable(true)
                    .setPositiveButton(resources.getString(StringResourceIds.approve)) {
                        dialog1, _ ->

                        dialog1.dismiss()

                        val approvalData = Bundle()
                        approvalData.putString("osrequest_id", ticket.id)
                        applyApproval(true, approvalData)
                    }
                    .setNegativeButton(resources.getString(StringResourceIds.alert_button_cancel)) { dialog1, which ->
                        ignoreDialogClick2(dialog1, which)
                    }
                    .show()
        } else {
            val formName = "operational_support/vendor_request_number.json"
            val formStr = FormBuilder.readAssetText(context, formName)
            // Values typed into an interrupted vendor dialog are kept; otherwise a new map starts
            // with the ticket number.
            if (!dialogParams.containsKey("dialog_type") || dialogParams["dialog_type"] != "vendor_dialog") {
                dialogParams = HashMap()
                dialogParams["ticket_number"] = ticket.ticketNumber
            }

            dialogParams["dialog_type"] = "vendor_dialog"
            dialogParams["dialog_form_type"] = "0"
            dialogParams["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
            formDialog = FormDialogFragment.newInstance("Reject Request", formStr, dialogParams, true)
            formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
            formDialog?.setFormCallback(this)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onNeutralClick(dialog: DialogInterface, which: View) {}

                override fun onPositiveClick(dialog: DialogInterface, which: View) {
                    val currentDialog = this@OperationalSupportFragment.formDialog
                    if (currentDialog != null) {
                        val formLayout = currentDialog.formLayout
                        if (formLayout != null) {
                            val dialogForm: BaseFormField? = FormManager.getInstance().findField(formLayout, "note")
                            val noteText = dialogForm as TextInputField
                            val formValidator = FormManager.getInstance()
                            val formContext = this@OperationalSupportFragment.context
                            // Invalid input keeps the dialog open; valid input clears the reopen
                            // keys and sends the rejection with the note.
                            val hasError = !formValidator.validate(formContext, this@OperationalSupportFragment.formDialog?.formId)
                            if (!hasError) {
                                dialog.dismiss()
                                val approvalData = Bundle()
                                approvalData.putString("osrequest_id", ticket.id)
                                approvalData.putString("note", noteText.value)

                                this@OperationalSupportFragment.formValues.remove("dialog_type")
                                this@OperationalSupportFragment.formValues.remove("dialog_form_type")
                                this@OperationalSupportFragment.formValues.remove("continue_ticket_id")
                                applyApproval(false, approvalData)
                            }
                        }
                    }

                }

                override fun onNegativeClick(dialog: DialogInterface, which: View) {
                    this@OperationalSupportFragment.formValues.remove("dialog_type")
                    this@OperationalSupportFragment.formValues.remove("dialog_form_type")
                    this@OperationalSupportFragment.formValues.remove("continue_ticket_id")
                    dialog.dismiss()
                }

                override fun onDismiss2(dialog: DialogInterface) {}

                override fun onShow2(dialog: DialogInterface) {}
            })
            formDialog?.show(parentFragmentManager, "FormDialogFragment")
        }

    }

    /**
     * On "yes" sendFollowUp posts the params to ticket_followup.json; "no" only closes the dialog.
     */
    private fun showFollowUpConfirm(ticket: OperationalSupportDataTicket, params: RequestParams) {
        UiUtils.showStringDialog(
                requireContext(),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_title_confirmation),
                TextUtils2.getFormattedString(requireContext(), StringResourceIds.message_ticket_follow_up_confirmation_dialog_inputable, ticket.ticketNumber),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_yes),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_no),
                { dialog, which ->  sendFollowUp(params, this, ticket, dialog, which)},
                { dialog, which -> dismissDialog4(dialog, which) },
            null
        )
    }

    /**
     * Returns the host activity when it is a BaseActivity, otherwise null; the result is passed to
     * every LoadingResponseHandler and also used for the window and the action bar.
     */
    private fun createProgressHandler(): BaseActivity? {
        return activity as? BaseActivity
    }

    /**
     * Sends a revised alarm attachment, passed through WatermarkUtils2.fileToBase64Stream, and the
     * quantity collected by onArchive.
     */
    private fun reviseRequest(reviseData: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", reviseData.getString("osrequest_id"))
        params.put("osrequest_alarmattachment", WatermarkUtils2.fileToBase64Stream(reviseData.getString("attachment")))
        params.put("osrequest_quantity", reviseData.getString("osrequest_quantity"))
        val progressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_revise_request.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                if (body != null) {
                    try {
                        val result = body.getString("result")
                        if (result != null) {
                            AlertDialog.Builder(requireContext())
                                    .setTitle(StringResourceIds.text_information)
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(requireContext(), error.message)
            }
        })
    }

    /**
     * Saves filterKeys under the same preference keys that loadFilterKeys reads; types with no key
     * are not saved. Copying into a set collapses duplicates and loses the order.
     */
    private fun savePreferences() {
        val strSet = HashSet<String>()
        strSet.addAll(filterKeys)
        if (requestType != null) {
            when (requestType) {
                "SOFTWARE_UPDATE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_software_update_preference", strSet)
                "RECOVERY" -> PrefsHelper.putStringSet2(requireContext(), "etsa_recovery_preference", strSet)
                "OSS" -> PrefsHelper.putStringSet2(requireContext(), "etsa_oss_preference", strSet)
                "SRSM" -> PrefsHelper.putStringSet2(requireContext(), "etsa_srsm_preference", strSet)
                "CONSUMABLE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_consumable_preference", strSet)
                "MATERIAL_SUPPORT" -> PrefsHelper.putStringSet2(requireContext(), "etsa_material_support_preference", strSet)
                "RETURNABLE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_returnable_preference", strSet)
            }

        }
    }

    /**
     * Camera options: a maximum length of 1080, four device camera switches from preferences with
     * their defaults, and the "eTSA" pictures folder as the output path.
     */
    private fun createCameraArgs(): Bundle {
        val extras = Bundle()
        extras.putInt("MAX_LENGTH", 1080)
        extras.putBoolean("SOUND_ENABLED", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.sound", true))
        extras.putBoolean("USE_SNAPSHOT_MODE", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.snapshotmode", false))
        extras.putBoolean("USE_CAMERA2_ENGINE", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.camera2engine", false))
        extras.putBoolean("USE_WIDESCREEN_RATIO", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.widescreen", false))
        extras.putString("OUTPUT_PATH", StorageDirs.getPicturesSubDir(requireContext(), "eTSA"))
        return extras
    }

    private fun getCurrentTimestamp(): String {
        // Local time in the format that showProposeNewTimeDialog parses back.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    /**
     * The order matters: filter first, then the filter views, which read filteredTickets, and then
     * the list.
     */
    private fun refreshTickets() {
        filteredTickets = filterTickets()
        showDetails()
        refreshExpandableList()
    }

    private fun showOfflineFailure() {
        AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.alert_title_information)
                .setMessage(StringResourceIds.alert_message_request_offline_fail)
                .setPositiveButton(StringResourceIds.alert_button_ok) { _, _ -> }
                .create()
                .show()
    }

    /**
     * Fetches check-in data for a maintenance ticket; on success the maintenance config is
     * extracted for the numeric ticket id and the same data goes to syncMaintenanceData as the
     * check-in JSON.
     */
    fun fetchCheckInInfo(ticket: OperationalSupportDataTicket) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("ticket_id", ticket.id)
        params.put("is_collaboration", 0)
        params.put("workscope", "ETSAMAINTENANCE")
        val progressHandler = createProgressHandler()
        ApiClient.getRequest("asset_get_checkin_info.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {

                val data = ResponseParser.parseResponseWithHandler(context, String(responseBody))
                if (data != null) {

                    val realmmaintconfig = this@OperationalSupportFragment.realmHelper
                    MaintenanceConfig.extractConfigFromCheckinData(realmmaintconfig, data, ticket.id.toInt())

                    this@OperationalSupportFragment.syncMaintenanceData(ticket, data.toString())
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)

            }
        })
    }

    private var shouldReload = true

    /**
     * Builds the initial config of a working-permit form; without a date-range restriction the
     * bundle stays empty, and any exception while building also leaves it empty.
     */
    private fun buildDateConstraintBundle(config: WorkingPermitConfig): Bundle {
        val bundle: Bundle = Bundle()
        if (config.isDateRangeRestricted()) {
            try {
                val startObj = JSONObject()
                // The entry stored under the minimum-date field names the maximum-date field as
                // its partner and is marked as the start; the entry built below is the reverse and
                // is marked as the end.
                startObj.put("constraint_field", config.getMaxDateField())
                startObj.put("constraint_range", config.getMaxDateRange())
                if (config.getMinDateRange() > 0L) {
                    // The minimum date is now in seconds plus the range; with now at 1,000,000 s
                    // and a range of 3,600 it is 1,003,600. A range of 0 or less adds no minimum.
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

                bundle.putString(config.getMinDateField(), startObj.toString())
                bundle.putString(config.getMaxDateField(), endObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bundle
    }

    /**
     * One pill per listed status that is selected, or per status when nothing is selected, with
     * its count as text and "0" when none is recorded. Example: categories [NEW, CLOSED],
     * selection [CLOSED] and count 3 give one pill for CLOSED showing "3".
     */
    private fun buildFilterModels(): ArrayList<TicketStatusFilterModel> {
        val models: ArrayList<TicketStatusFilterModel> = ArrayList()
        val labelToStatus: HashMap<String?, String?> = HashMap()

        // Keyed by display name; when two codes share a name, the one iterated later wins.
        for (status in statusLabels.keys) {
            labelToStatus.put(statusLabels.get(status), status)
        }

        if (this.categoryNames.isEmpty()) {
            return models
        }

        for (categoryName in this.categoryNames) {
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
     * One entry per listed status with its selected state; afterwards filterKeys loses every code
     * not in the current list. Example: selection [NEW, RESOLVED] with categories [NEW, CLOSED]
     * leaves the selection [NEW].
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
        // The loop runs over a clone because filterKeys is modified inside it.
        for (key in selectedKeys) {
            if (!presentKeys.contains(key)) {
                filterKeys.remove(key)
            }
        }
        return models
    }

    /**
     * Shows the vendor's delivery time for a decision: approve goes to sendApproval with approval
     * value 1, reject opens the rejection dialog and close only clears the reopen key.
     */
    private fun showDeliveryTimeDialog(ticket: OperationalSupportDataTicket) {
        val formJson = FormBuilder.readAssetText(requireContext(), "operational_support/delivery_time.json")
        // Keep the saved dialog state only when it belongs to this dialog
        if (!dialogParams!!.containsKey("dialog_type") ||
            dialogParams!!["dialog_type"] != "delivery_time_dialog"
        ) {
            dialogParams = HashMap()
        }
        dialogParams!!["dialog_type"] = "delivery_time_dialog"
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
        val vendorDeliveryTime = ticket.vendorDeliveryTime
        // A missing time or the text "null" is shown as "-".
        val deliveryTime =
            if (vendorDeliveryTime == null || vendorDeliveryTime == "null") "-" else vendorDeliveryTime
        dialogParams!!["ticketNumber"] = ticket.ticketNumber
        dialogParams!!["deliveryTime"] = deliveryTime
        // Kept so that form event 10 can open the propose-new-time dialog for this ticket.
        selectedTicket = ticket

        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_dialog_title),
            formJson,
            dialogParams,
            true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.delivery_time_dialog_approve))
        formDialog?.setNegativeLabel(getString(StringResourceIds.delivery_time_dialog_reject))
        formDialog?.setNeutralLabel(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialog: DialogInterface) {
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                dialog.dismiss()
                showDeliveryTimeRejectionDialog(ticket)
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onDismiss2(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                formValues.remove("continue_ticket_id")
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("osrequest_id", ticket.id)
                bundle.putInt("approval_value", 1)
                // The ticket travels in the bundle because sendApproval needs its role to look up
                // approvers.
                bundle.putParcelable("ticket", ticket)
                sendApproval(bundle)
            }
        })
        formDialog?.show(parentFragmentManager, "FormDialogFragment")
    }

    /**
     * Online, the map entries become request parameters and the reply replaces the list; a request
     * already in flight makes this return at once. Offline, the map is ignored and the stored
     * tickets are shown sorted by ticketId.
     */
    protected fun loadTickets(additionalParam: Map<String, Any?>) {
        if (isOnline) {
            if (hasPendingRefresh) {
                return
            }
            hasPendingRefresh = true

            val params: RequestParams = ApiClient.buildCommonParams(requireContext())

            for (paramKey in additionalParam.keys) {
                params.put(paramKey, additionalParam.get(paramKey))
            }

            // Request type "TS" uses the spare-part list endpoint; every other type uses the
            // common list.
            val endpoint = if ("TS" == additionalParam.get("request_type"))
                "get_list_ts_sparepart.json"
            else
                "etsa_get_list.json"
            // The list is emptied before the request, so a failure redraws without the old tickets
            // unless a status selection had given filteredTickets its own list.
            tickets.clear()

            val progressHandler: BaseActivity? = this.createProgressHandler()
            ApiClient.getRequest(
                endpoint, params, object : LoadingResponseHandler(progressHandler) {
                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<Header>?,
                        responseBody: ByteArray?,
                        error: Throwable
                    ) {
                        UiUtils.showInfoMessage(requireContext(), error.message)
                        this@OperationalSupportFragment.refreshExpandableList()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // The in-flight flag is cleared here, after success and failure alike, so
                        // the next reload can start.
                        hasPendingRefresh = false
                        val context: Context = requireContext()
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
            val offlineTickets =
                realmHelper!!.getRealm().where(
                    ETSAOfflineTicket::class.java
                ).sort("ticketId")
                    .findAll()

            // With no stored tickets the user is told, the list is emptied, and toggleMode
            // switches back online and reloads.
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
                setTickets(ArrayList<OperationalSupportDataTicket>())
                toggleMode()
            }
        }
    }

    val toolbar: Toolbar?
        // Toolbar
        get() = binding?.toolbar

    /**
     * Returns dialogParams itself, so the remove calls made through formValues change the shared
     * map that onResume and onSaveInstanceState read.
     */
    val formValues: HashMap<String, String>
        get() {
            var params = dialogParams
            if (params == null) {
                params = HashMap()
            }
            return params
        }

    /**
     * Creates the adapter on first use with the fragment as ticket action callback, hands it the
     * filtered list, and shows the empty layout when there are no groups.
     */
    protected open fun refreshExpandableList() {
        if (expandableListView == null) return
        if (ticketAdapter == null) {
            ticketAdapter = OperationalSupportTicketAdapter(requireContext(), expandableListView)
            ticketAdapter!!.setListener(this as TicketActionCallbacks)
        }
        ticketAdapter!!.setTickets(filteredTickets)
        if (expandableListView != null) {
            expandableListView!!.setAdapter(ticketAdapter)
            // Bounds of -100 to 0 put the group indicator left of the visible area.
            expandableListView!!.setIndicatorBounds(-100, 0)
        }
        if (emptyLayout != null) {
            if (ticketAdapter!!.getGroupCount() > 0) {
                emptyLayout!!.visibility = View.GONE
                // Expanded groups are collapsed after every refresh, so the list always starts
                // folded.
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

    /**
     * Hides the filter bar: slides the app bar and the bottom bar away and,
     * once the animation ends, resets their translations and clears the
     * animations.
     */
    fun hideBottomBar() {
        // The add-button rules are applied even when there is no app bar to animate.
        updateFabVisibility()

        if (appBar == null) return

        // The bar is hidden at once; the animations that follow only move it on screen.
        bottomBar!!.visibility = View.GONE
        filtersVisible = false

        val slideAppBarAnimation =
            TranslateAnimation(0f, 0f, 0f, appBar!!.height.toFloat())
        slideAppBarAnimation.setFillAfter(true)
        slideAppBarAnimation.setDuration(200L)
        slideAppBarAnimation.setInterpolator(
            requireContext(),
            AnimationResources.accelerate_interpolator
        )

        slideAppBarAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                appBar!!.setTranslationY(0f)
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
        // The search bar slides up by 56 dp, the same offset onAnimationEnd then sets as its
        // translation.
        bottomBar!!.startAnimation(slideUpBottomLayoutAnimation)

        val win: Window? = createProgressHandler()?.getWindow()
        win?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Restores the primary status bar colour that collapseAppBar had turned grey.
        win?.setStatusBarColor(resources.getColor(ColorResources.colorPrimary))
    }

    /**
     * Asks config.json for the permit config of the ticket's work scope and site; the form opens
     * only when the result is not empty. An extension also registers the permit receiver.
     */
    fun requestPermitConfig(ticket: OperationalSupportDataTicket, isExtendPermit: Boolean) {
        val workscopeCode = ticket.workscopeCode

        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        params.put("scope", workscopeCode)
        params.put("siteoperator_id", ticket.siteId)
        params.put("ticket_id", ticket.id)

        this.requestConfig(params) { response: JSONObject ->
            onWorkingPermitConfigLoaded(
                isExtendPermit,
                this,
                workscopeCode,
                ticket,
                response
            )
        }
    }

    /**
     * Request code 3 makes onActivityResult reload when the report returns RESULT_OK.
     */
    override fun onDetailsOpen(ticket: OperationalSupportDataTicket) {
        val intent: Intent = Intent(requireContext(), ETSAOSSClosingReport::class.java)
        intent.putExtra("ticket", ticket)
        startActivityForResult(intent, 3)
    }

    private var panelExpanded: Boolean = false

    private var dialogType: String? = null

    private var summaryCard: CardView? = null

    private var filterLayout: LinearLayout? = null

    private var filterCard: CardView? = null

    private var expandIcon: ImageView? = null

    private var selectedItems: ArrayList<String> = ArrayList()

    private var firstLoad: Boolean = true

    /**
     * Type "0" asks to approve or reject a request, "1" opens the vendor's approval-return form
     * and "2" the delivery-item form. Any other type does nothing.
     */
    override fun onCommentAdded(ticket: OperationalSupportDataTicket, type: String) {
        when (type) {
            "0" -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Request Approval")
                builder.setMessage(resources.getString(R.string.os_request_approve_confirm))
                builder.setCancelable(true)
                builder.setPositiveButton(resources.getString(R.string.approve)) { dialog, which -> approveTicket(this, ticket, dialog, which) }
                builder.setNegativeButton(resources.getString(R.string.alert_button_cancel), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                // The neutral button is the reject path, which opens the note form of
                // showApprovalDialog.
                builder.setNeutralButton(resources.getString(R.string.reject)) { dialog, which -> rejectTicket(this, ticket, dialog, which) }
                builder.show()
            }
            "1" -> {
                val inputString = FormBuilder.readAssetText(requireContext(), "operational_support/vendor_approval_return.json")
                // Keep the entered values when a vendor dialog is being reopened
                if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "vendor_dialog")) {
                    dialogParams = HashMap()
                    dialogParams!!["ticket_number"] = ticket.ticketNumber
                }
                dialogParams!!["dialog_type"] = "vendor_dialog"
                // The form type is stored so that handleDialogTicket can reopen the right branch
                // after a resume.
                dialogParams!!["dialog_form_type"] = type
                dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

                formDialog = FormDialogFragment.newInstance("Approval Return", inputString, dialogParams, true)
                formDialog?.setPositiveLabel(getString(R.string.alert_button_confirm))
                formDialog?.setNegativeLabel(getString(R.string.reject))
                formDialog?.setNeutralLabel(getString(R.string.alert_button_cancel))
                formDialog?.setFormCallback(this)
                formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                    override fun onNeutralClick(dialog: DialogInterface, button: View) {
                        formValues.remove("dialog_type")
                        formValues.remove("dialog_form_type")
                        formValues.remove("continue_ticket_id")
                        dialog.dismiss()
                    }

                    override fun onShow2(dialog: DialogInterface) {
                    }

                    override fun onDismiss2(dialog: DialogInterface) {
                    }

                    // The negative button is the reject path: after validation a second
                    // confirmation sends "REJECT" with the note, and only its "yes" closes the
                    // form.
                    override fun onNegativeClick(parentDialog: DialogInterface, button: View) {
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextInputField
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val titleString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_title_confirmation)
                                val message: String = TextUtils2.getFormattedString(requireContext(), R.string.reject_confirmation, ticket.ticketNumber)
                                val yesString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_button_yes)
                                val noString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_button_no)
                                UiUtils.showStringDialog(requireContext(), titleString, message, yesString, noString, DialogInterface.OnClickListener { okDialog, which ->
                                    val params: Bundle = Bundle()
                                    params.putString("osrequest_id", ticket.id)
                                    params.putString("approval_value", "REJECT")
                                    params.putString("note", noteField.getValue())
                                    formValues.remove("dialog_type")
                                    formValues.remove("dialog_form_type")
                                    formValues.remove("continue_ticket_id")
                                    submitApprovalReturn(params)
                                    parentDialog.dismiss()
                                    okDialog.dismiss()
                                }, DialogInterface.OnClickListener { okDialog, which ->
                                    okDialog.dismiss()
                                }, null)
                            }
                        }
                    }

                    // Approval takes the same route with "APPROVE"; answering "no" to the
                    // confirmation leaves the form open.
                    override fun onPositiveClick(parentDialog: DialogInterface, button: View) {
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextInputField
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val titleString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_title_confirmation)
                                val message: String = TextUtils2.getFormattedString(requireContext(), R.string.approve_confirmation, ticket.ticketNumber)
                                val yesString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_button_yes)
                                val noString: String = TextUtils2.getStringResource(requireContext(), R.string.alert_button_no)
                                UiUtils.showStringDialog(requireContext(), titleString, message, yesString, noString, DialogInterface.OnClickListener { okDialog, which ->
                                    val params: Bundle = Bundle()
                                    params.putString("osrequest_id", ticket.id)
                                    params.putString("approval_value", "APPROVE")
                                    params.putString("note", noteField.getValue())
                                    formValues.remove("dialog_type")
                                    formValues.remove("dialog_form_type")
                                    formValues.remove("continue_ticket_id")
                                    submitApprovalReturn(params)
                                    parentDialog.dismiss()
                                    okDialog.dismiss()
                                }, DialogInterface.OnClickListener { okDialog, which ->
                                    okDialog.dismiss()
                                }, null)
                            }
                        }
                    }
                })
                formDialog?.show(childFragmentManager, "FormDialogFragment")
            }
            "2" -> {
                val inputString = FormBuilder.readAssetText(requireContext(), "operational_support/vendor_delivery_item.json")
                // Keep the entered values when a vendor dialog is being reopened
                if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "vendor_dialog")) {
                    dialogParams = HashMap()
                    dialogParams!!["ticket_number"] = ticket.ticketNumber
                    // A new map seeds the delivery quantity with the ticket's requested quantity,
                    // or an empty string when it has none.
                    dialogParams!!["osrequest_deliveryquantity"] = ticket.osRequestQuantity ?: ""
                }

                // The quantity field is shown, and made read-only, only for items measured in
                // METER.
                val quantityVisible: Boolean = ticket.measurementUnitCode == "METER"
                dialogParams!!["dialog_type"] = "vendor_dialog"
                dialogParams!!["dialog_form_type"] = type
                dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

                formDialog = FormDialogFragment.newInstance("Delivery Item", inputString, dialogParams, true)
                formDialog?.setPositiveLabel(getString(R.string.alert_button_confirm))
                formDialog?.setNegativeLabel(getString(R.string.alert_button_cancel))
                formDialog?.setFormCallback(this)
                formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                    override fun onNeutralClick(dialog: DialogInterface, button: View) {
                    }

                    override fun onShow2(dialog: DialogInterface) {
                        // Both calls look the field up again when the dialog is shown; a form
                        // without this id would make them throw.
                        FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "osrequest_deliveryquantity").setVisible(quantityVisible)
                        FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "osrequest_deliveryquantity").setReadOnly(quantityVisible)
                    }

                    override fun onDismiss2(dialog: DialogInterface) {
                    }

                    override fun onNegativeClick(dialog: DialogInterface, button: View) {
                        formValues.remove("dialog_type")
                        formValues.remove("dialog_form_type")
                        formValues.remove("continue_ticket_id")
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: DialogInterface, button: View) {
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val deliveryTimeField = FormManager.getInstance().findField(formLayout, "osrequest_deliverytime") as DatePickerField
                            val deliveryAttachmentField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryattachment") as FileUploadField
                            val justificationField = FormManager.getInstance().findField(formLayout, "osrequest_justification") as ComboField
                            val expeditionUrlField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryexpeditionurl") as TextInputField
                            val requestNumberField = FormManager.getInstance().findField(formLayout, "request_number") as TextInputField
                            val serialNumberField = FormManager.getInstance().findField(formLayout, "serial_number") as TextInputField
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextInputField
                            val quantityField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryquantity") as NumberField
                            // All delivery fields are copied only when the form validates; the
                            // attachment path is converted later in submitDelivery.
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val params: Bundle = Bundle()
                                params.putString("osrequest_id", ticket.id)
                                params.putString("osrequest_deliverytime", deliveryTimeField.getValue())
                                params.putString("osrequest_deliveryattachment", deliveryAttachmentField.getValue())
                                params.putString("osrequest_justification", justificationField.getValue())
                                val expeditionUrl: CharSequence = expeditionUrlField.getValue()
                                params.putString("osrequest_deliveryexpeditionurl", if (expeditionUrl.length == 0) "" else expeditionUrlField.getValue())
                                params.putString("osrequest_number", requestNumberField.getValue())
                                params.putString("osrequest_newserialnumber", serialNumberField.getValue())
                                params.putString("note", noteField.getValue())
                                params.putString("osrequest_quantity", quantityField.getValue())
                                formValues.remove("dialog_type")
                                formValues.remove("dialog_form_type")
                                formValues.remove("continue_ticket_id")
                                submitDelivery(params)
                                dialog.dismiss()
                            }
                        }
                    }
                })
                formDialog?.show(childFragmentManager, "FormDialogFragment")
            }
        }
    }

    override fun onClose(ticket: OperationalSupportDataTicket) {
        // Opens the related-ticket screen for this ticket without waiting for a result.
        val intent = Intent(context, ETSARelatedTicketActivity::class.java)
        intent.putExtra(ETSARelatedTicketActivity.ticketKey, ticket)
        startActivity(intent)
    }

    /**
     * On "yes" cancelPermit cancels the working permit and reloads on success, or shows a toast
     * with the error.
     */
    fun confirmCancelTicket(ticket: OperationalSupportDataTicket) {
        UiUtils.showResourceDialog(requireContext(), R.string.alert_title_confirmation, R.string.message_working_permit_cancel_confirmation,
            R.string.alert_button_yes, R.string.alert_button_no, { dialog, which -> cancelPermit(this, ticket, dialog, which) },
            { dialog, which -> dialog.dismiss() }, { dialog -> dialog.dismiss() })
    }

    /**
     * All view fields are dereferenced with "!!". Call this only after they are bound, or it
     * throws.
     */
    // The summary card comes back while the filter views are still showing.
    private fun beforePanelCollapse() {
        summaryCard?.visibility = View.VISIBLE
    }

    // Once the filter views are gone, the add button follows the usual rule again.
    private fun afterPanelCollapse() {
        updateFabVisibility()
    }

    // Shows the given ticket alone in the list, with its actions.
    private fun showTicketDetail(ticket: OperationalSupportDataTicket) {
        // The list is replaced wholesale; the status filter still applies, so a ticket whose
        // status is not selected leaves the list empty.
        tickets = arrayListOf(ticket)
        refreshTickets()
    }

    // Approving a delivery time first looks up who approves next: the users of the ticket's role,
    // or the site's roles when there are none.
    private fun sendApproval(bundle: Bundle) {
        // The bundle must carry the ticket as a parcelable; "!!" throws otherwise.
        val ticket: OperationalSupportDataTicket = bundle.getParcelable("ticket")!!
        RoleRequests.getUsersByRole(context, ticket.ticketRole).addOnSuccessListener { array: JSONArray ->
            onAssigneesLoaded(this, bundle, ticket, array)
        }
    }

    // Rejecting the proposed delivery time sends the rejection without a form.
    private fun submitDeliveryTime(ticket: OperationalSupportDataTicket?) {
        val bundle = Bundle()
        // With approval value 2 submitDeliveryApproval sends "REJECT"; no receive status or
        // attachment is added.
        bundle.putString("osrequest_id", ticket!!.id)
        bundle.putInt("approval_value", 2)
        submitDeliveryApproval(bundle)
    }

    /**
     * Opening hides the add button and the summary card and slides in the filter views; closing
     * has no animation and hands the add button back to its usual rules. Every view here is
     * dereferenced with "!!".
     */
    fun setPanelExpanded(show: Boolean) {
        val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down_from_top)
        if (show) {
            expandIcon!!.animate().rotation(180.0f).start()
            addButton!!.visibility = View.GONE
            filterLayout!!.visibility = View.VISIBLE
            filterLayout!!.startAnimation(animation)
            filterCard!!.visibility = View.VISIBLE
            summaryCard!!.visibility = View.GONE
            panelExpanded = true
        } else {
            expandIcon!!.animate().rotation(0.0f).start()
            beforePanelCollapse()
            filterLayout!!.visibility = View.GONE
            filterCard!!.visibility = View.GONE
            afterPanelCollapse()
            panelExpanded = false
        }
    }

    private var mode: String? = null

    // When a user list is given, both approver fields are preselected and locked.
    fun showDeliveryApprovalDialog(
        roleAMList: LinkedHashMap<String, String>, userAmList: LinkedHashMap<String, String>?,
        bundle: Bundle
    ) {
        // The form text is read with the host activity as its context.
        val formJson = FormBuilder.readAssetText(createProgressHandler(), "operational_support/delivery_time_new_approval.json")
        // Only with a user list are both approvers stored as values: the first role's id and the
        // first user's id, each under the id of its field.
        if (userAmList != null) {
            val role_key = roleAMList.keys.first()
            val role_value = roleAMList[role_key.toString()]
            if (role_value != null) {
                dialogParams?.put("role_approver", role_value)
            }
            val user_key = userAmList.keys.first()
            val user_value = userAmList[user_key]
            if (user_value != null) {
                dialogParams?.put("user_approver", user_value)
            }
        }
        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_dialog_title),
            formJson, dialogParams, true
        )
        // This dialog gets its own form callback, so the fragment's onEvent and onFieldFocused do
        // not receive its events.
        formDialog?.setFormCallback(object : FormBuilder.FormListener {
            override fun onEvent(eventType: Byte, data: Any?) {
            }

            override fun onFieldAdded(field: BaseFormField) {
                val role_key = "role_approver"
                val user_key = "user_approver"
                // Role options are rebuilt from roleAMList in its insertion order; with a user
                // list the role is fixed on option 1 and cannot be changed.
                if (field.getSubtitle() == role_key) {
                    val role_content = ArrayList<String>()
                    val role_id = ArrayList<String>()
                    for ((contentKey, contentValue) in roleAMList) {
                        role_id.add(contentKey)
                        role_content.add(contentValue)
                    }
                    (field as ComboField).setOptions(role_content, role_id)
                    if (userAmList != null) {
                        field.setSpinnerEnabled(false)
                        field.selectOption(1)
                    }
                } else if (field.getSubtitle() == user_key) {
                    if (userAmList != null) {
                        val user_content = ArrayList<String>()
                        val user_id = ArrayList<String>()
                        for ((contentKey, contentValue) in userAmList) {
                            user_id.add(contentKey)
                            user_content.add(contentValue)
                        }
                        (field as ComboField).setOptions(user_content, user_id)
                        field.setSpinnerEnabled(false)
                        field.selectOption(1)
                    }
                }
            }

            override fun onFieldFocused(field: BaseFormField) {
                val role_key = "role_approver"
                val user_key = "user_approver"
                val formLayout: View? = getFormDialog()?.getFormLayout()
                // When the role field gains focus, the users of the chosen role are fetched and
                // replace the user options.
                if (formLayout != null && field.getSubtitle() == role_key) {
                    val role: String? = field.getValue()
                    if (role != null) {
                        RoleRequests.getUsersByRole(context, role).addOnSuccessListener {
                            val user_content = ArrayList<String>()
                            val user_id = ArrayList<String>()
                            for (i in 0 until it.length()) {
                                val item = it.getJSONObject(i)
                                user_id.add(item.getString("user_id"))
                                user_content.add(item.getString("user_name"))
                            }
                            val field: BaseFormField? = FormManager.getInstance().findField(formLayout, user_key)
                            (field as ComboField).setOptions(user_id, user_content)
                        }
                    }
                }
            }

            override fun onFieldChanged(elementName: String?, newValue: String?, oldValue: String?, field: BaseFormField?) {
            }
        })
        formDialog?.setPositiveLabel(getString(StringResourceIds.delivery_time_dialog_approve))
        formDialog?.setNeutralLabel(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialogInterface: DialogInterface?) {
            }

            override fun onPositiveClick(dialog: DialogInterface, which: View?) {
                val formLayout: View? = getFormDialog()?.getFormLayout()
                if (formLayout != null) {
                    val roleApprover = FormManager.getInstance().findField(formLayout, "role_approver") as ComboField
                    val userApprover = FormManager.getInstance().findField(formLayout, "user_approver") as ComboField
                    // Valid approvers are added to the approval bundle, which still carries
                    // approval value 1 and the ticket, and the bundle is submitted.
                    if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                        roleApprover.showError(null)
                        userApprover.showError(null)
                        formValues.remove("dialog_type")
                        formValues.remove("continue_ticket_id")
                        bundle.putString("ticket_role", roleApprover.getValue())
                        bundle.putString("ticket_user", userApprover.getValue())
                        dialog.dismiss()
                        submitDeliveryApproval(bundle)
                    }
                }
            }

            override fun onDismiss2(dialogInterface: DialogInterface?) {
            }

            override fun onNegativeClick(dialog: DialogInterface, which: View?) {
            }

            override fun onNeutralClick(dialog: DialogInterface, which: View?) {
                formValues.remove("dialog_type")
                dialog.dismiss()
            }
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Fetches the closing result and opens the closing report with the result, photos, parts and
     * ticket; a reply missing one of these keys is logged and nothing opens.
     */
    override fun onReopen(ticket: OperationalSupportDataTicket) {
        val api_name = "etsa_get_oss_close_result.json"
        val requestParams = ApiClient.buildCommonParams(requireContext())
        requestParams.put("osrequest_id", ticket.getId())
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(requireContext(), result_text)
                if (json != null) {
                    try {
                        val result = json.getJSONObject("result")
                        val item = json.getJSONArray("items")
                        val photo = json.getJSONArray("photos")
                        val parts = ArrayList<OperationalSupportItem>()
                        if (item.length() > 0) {
                            for (j in 0 until item.length()) {
                                val product = item.getJSONObject(j)
                                parts.add(OperationalSupportItem(product))
                            }
                        }
                        val listener: BaseActivity? = createProgressHandler()
                        if (listener != null) {
                            // The host activity's showEmptyState is called before the report
                            // opens.
                            listener.showEmptyState()
                        }
                        val details = Intent(requireContext(), ETSAOSSClosingReport::class.java)
                        details.putExtra("details", result.toString())
                        details.putExtra("photo", photo.toString())
                        details.putExtra("ticket", ticket)
                        details.putExtra("parts", parts)
                        // The report is started through activityLauncher, so handleActivityResult
                        // reloads when it returns a "success" extra.
                        activityLauncher?.launch(details)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(requireContext(), error.message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Code 1 is a file pick, whose path is stored
        // under tempForm; code 2 is the camera, whose "RESULT" text is stored the same way; code 3
        // only reloads.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> if (data != null && tempForm != null) {
                    val fileUri: Uri? = data.getData()
                    val filePath = FileUtils.getFilePath(requireContext(), fileUri)
                    if (filePath != null) {
                        dialogParams!!.put(tempForm!!, filePath)
                    }
                }
                2 -> if (data != null && tempForm != null) {
                    val receivePart: String? = data.getStringExtra("RESULT")
                    if (receivePart != null) {
                        dialogParams!!.put(tempForm!!, receivePart)
                    }
                }
                3 -> refreshData()
            }
        }
    }

    /**
     * Any reply that parses counts as permission and opens the request screen; failures are left
     * to the default handler.
     */
    fun checkAllowRequest(requestType: String) {
        val api_name = "etsa_check_allow_request.json"
        val requestParams = ApiClient.buildCommonParams(requireContext())
        requestParams.add("request_type", requestType)
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(requireContext(), result_text)
                if (json != null) {
                    openRequestScreen()
                }
            }
        })
    }

    /**
     * Closes a software update with time, note and attachment, the last passed through
     * WatermarkUtils2.fileToBase64Stream; OK on the server's message reloads.
     */
    fun submitSoftwareUpdateClose(args: Bundle) {
        val api_name = "swu_close_request.json"
        val requestParams: RequestParams = ApiClient.buildCommonParams(requireContext())
        requestParams.put("softwareupdate_id", args.getString("softwareupdate_id"))
        requestParams.put("softwareupdate_closetime", args.getString("softwareupdate_closetime"))
        requestParams.put("softwareupdate_closenote", args.getString("softwareupdate_closenote"))
        requestParams.put("softwareupdate_closeattachment", WatermarkUtils2.fileToBase64Stream(args.getString("softwareupdate_closeattachment")))
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(requireContext(), result_text)
                if (json != null) {
                    try {
                        val result_ = json.getString("result")
                        if (result_ != null) {
                            val successControl = AlertDialog.Builder(requireContext())
                            successControl.setTitle(StringResourceIds.text_information).setMessage(result_)
                            successControl.setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which -> refreshData() }.show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showInfoMessage(requireContext(), error.message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here, before the view exists, so onViewCreated and onResume already see the
        // saved form values and mode.
        restoreState(savedInstanceState)
    }

    fun openRequestScreen() {
        val intent = Intent(requireContext(), OperationalSupportRequestV2::class.java)
        intent.putExtra("partrequesttype", requestType)
        // Request code 3 reloads when the screen returns RESULT_OK; the flag is cleared so that
        // the next onResume does not reload as well.
        startActivityForResult(intent, 3)
        isActivityPending = false
    }

    override fun onStatusChanged(position: Int) {
        // Opens or closes the list group at the given position through the adapter.
        ticketAdapter?.toggleGroup(position)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Debug builds inflate their own menu; either way the filter item is hidden.
        inflater.inflate(
            if (DeviceUtils.isDebugMode()) AppLayoutResources.activity_my_task_debug
            else AppLayoutResources.activity_my_task_colaboration_disabled, menu
        )
        optionsMenu = menu
        menu.findItem(ViewIds.action_search)
        val filter = menu.findItem(ViewIds.action_filter)
        val modeMenu = menu.findItem(ViewIds.action_mode)
        filter.setVisible(false)
        // The mode item exists only for PM_ETSA and is titled with the mode it would switch to.
        if (requestType == "PM_ETSA") {
            modeMenu.setVisible(true)
            if (isOnline) {
                modeMenu.setTitle(StringResourceIds.mytask_mode_offline)
            } else {
                modeMenu.setTitle(StringResourceIds.mytask_mode_online)
            }
        } else {
            modeMenu.setVisible(false)
        }
    }

    /**
     * Rebuilds an interrupted dialog from the type and ticket JSON saved in dialogParams; an
     * unknown type does nothing, and a ticket JSON that cannot be converted makes most branches
     * throw.
     */
    fun handleDialogTicket(ticketType: String?, parsedTicket: String?) {
        val data: OperationalSupportDataTicket? = OperationalSupportDataTicket.convertJSONToTicketData(parsedTicket)
        val dialogFormType: String? = dialogParams!!.get("dialog_form_type")
        when(ticketType) {
            "delivery_time_dialog" -> showDeliveryTimeDialog(data!!)
            "propose_new_time_dialog" -> showProposeNewTimeDialog(data)
            "reject_time_dialog" -> showDeliveryTimeRejectionDialog(data)
            "show_install_dialog" -> onFollow(data!!)
            "show_return_dialog" -> onDelete(data!!)
            "show_revise_dialog" -> onArchive(data!!)
            "srsm_closing" -> onRestore(data!!)
            "vendor_dialog" -> onCommentAdded(data!!, dialogFormType!!)
            "swu_closing" -> onAssign(data!!, "1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the root layout is the fragment's view.
        binding = OperationalSupportListBinding.inflate(inflater)
        val view = binding!!.rootLayout
        return view
    }

    private val selectedCategories: ArrayList<String> = ArrayList()

    /**
     * Type "0" fetches the software update detail and opens its report with the total node count;
     * type "1" opens the closing form.
     */
    override fun onAssign(ticket: OperationalSupportDataTicket, type: String) {
        if (type == "0") {
            val params: RequestParams = ApiClient.buildCommonParams(requireContext())
            params.put("softwareupdate_id", ticket.id)
            val progressHandler: BaseActivity? = createProgressHandler()
            ApiClient.getRequest("swu_get_detail.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val response: JSONObject? = ResponseParser.parseResponse(requireContext(), String(responseBody))
                    if (response != null && response.has("result")) {
                        val intent: Intent = Intent(requireContext(), ETSASoftwareUpdateReport::class.java)
                        try {
                            intent.putExtra("total_node", response.getJSONObject("result").getJSONObject("main").getString("softwareupdate_totalnode"))
                            intent.putExtra("swu_id", ticket.id)
                        } catch (e: JSONException) {
                            // A detail reply without these fields is logged and the report still
                            // opens without them.
                            e.printStackTrace()
                        }
                        intent.putExtra(ETSAMaterialSupportDialogs.TICKET_KEY, ticket)
                        intent.putExtra(ETSAMaterialSupportDialogs.DIALOG_TYPE_KEY, type)
                        startActivityForResult(intent, 3)
                    }
                }
            })
        } else if (type == "1") {
            val formJson: String = FormBuilder.readAssetText(requireContext(), "operational_support/software_update_closing_v2.json")
            // Start from fresh values unless the same dialog is being reopened
            if (!dialogParams.containsKey("dialog_type") || dialogParams.get("dialog_type") != "swu_closing") {
                dialogParams = hashMapOf()
                dialogParams.put("ticket_name", ticket.ticketNumber)
            }
            dialogParams.put("dialog_type", "swu_closing")
            dialogParams.put("continue_ticket_id", ticket.convertToJSONStringManual().toString())
            formDialog = FormDialogFragment.newInstance("Software Update Closing", formJson, dialogParams, true)
            formDialog?.setPositiveLabel(getString(StringRes.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringRes.alert_button_cancel))
            formDialog?.setFormCallback(this)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onPositiveClick(dialogInterface: DialogInterface, view: View) {
                    val formLayout: View? = getFormDialog()?.getFormLayout()
                    if (formLayout != null) {
                        val closingTimeField: DatePickerField = FormManager.getInstance().findField(formLayout, "closing_time") as DatePickerField
                        val noteField: TextInputField = FormManager.getInstance().findField(formLayout, "note") as TextInputField
                        val attachmentField: FileUploadField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                        // Time, note and attachment path are copied only when the form validates;
                        // the attachment is converted later in submitSoftwareUpdateClose.
                        if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                            val bundle: Bundle = Bundle()
                            bundle.putString("softwareupdate_id", ticket.id)
                            bundle.putString("softwareupdate_closetime", closingTimeField.value)
                            bundle.putString("softwareupdate_closenote", noteField.value)
                            bundle.putString("softwareupdate_closeattachment", attachmentField.value)
                            formValues.remove("dialog_type")
                            formValues.remove("continue_ticket_id")
                            submitSoftwareUpdateClose(bundle)
                            dialogInterface.dismiss()
                        }
                    }
                }

                override fun onShow2(dialogInterface: DialogInterface) {
                }

                override fun onNegativeClick(dialogInterface: DialogInterface, view: View) {
                    formValues.remove("dialog_type")
                    formValues.remove("continue_ticket_id")
                    dialogInterface.dismiss()
                }

                override fun onNeutralClick(dialogInterface: DialogInterface, view: View) {
                }

                override fun onDismiss2(dialogInterface: DialogInterface) {
                }
            })
            formDialog?.show(getChildFragmentManager(), "FormDialogFragment")
        }
    }

    override fun onDestroy() {
        // Unregisters the permit receiver, if one was registered, before the fragment goes.
        permitReceiver?.let { activity?.unregisterReceiver(it) }
        permitReceiver = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // View references and lists are dropped; an empty tickets list makes onStart load again
        // for the next view.
        emptyLayout = null
        expandableListView = null
        ticketAdapter = null
        tickets.clear()
        filteredTickets.clear()
        super.onDestroyView()
    }

    /**
     * Type "3" opens a maintenance ticket and type "4" saves it for offline work through
     * fetchCheckInInfo. Other types do nothing.
     */
    override fun onPriorityChanged(ticket: OperationalSupportDataTicket, type: String) {
        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        params.put("taskType", "ETSA")
        params.put("taskKey", ticket.id)

        if (type == "3") {
            val statusName: String = ticket.statusName.uppercase()
            // A ticket in "INVALID REJECT" status opens the maintenance overview directly, with
            // check-in and all working-permit checks turned off.
            if (statusName == "INVALID REJECT") {
                val intent: Intent = Intent(requireContext(), SiteMaintenanceOverviewActivity::class.java)
                intent.putExtra("taskticketId", ticket.id)
                intent.putExtra("taskticketSubType", "PM")
                intent.putExtra("taskticketType", "ETSA")
                intent.putExtra("siteId", ticket.siteCode)
                intent.putExtra("ttNumber", ticket.ticketNumber)
                intent.putExtra("workscope", "ETSAMAINTENANCE")

                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("WORKINGPERMIT_NEED_CHECKOUT_PHOTO", "0")
                jsonObject.put("WORKINGPERMIT_NEED_CHECKIN_PHOTO", "0")
                jsonObject.put("WORKINGPERMIT_REQUIRED", "0")

                intent.putExtra("workingpermit_config", jsonObject.toString())
                intent.putExtra("ignore_check_in_and_check_out", true)
                startActivity(intent)
            } else {
                val intent: Intent = Intent(requireContext(), CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", "PM")
                intent.putExtra("ticket_type", "ETSA")
                intent.putExtra("restrict_distance", false)
                intent.putExtra("isTicketOnline", isOnline)
                intent.putExtra("workscope", "ETSAMAINTENANCE")

                // The permit id is sent only when the ticket needs a permit and has an id; the id
                // must be numeric.
                if (ticket.needWorkingPermit && ticket.workingPermitId != null) {
                    intent.putExtra("workingpermit_id", Integer.valueOf(ticket.workingPermitId).toInt())
                }

                intent.putExtra("workingpermit_isrequired", ticket.needWorkingPermit)
                activityLauncher?.launch(intent)
            }
        } else if (type == "4") {
            fetchCheckInInfo(ticket)
        }
    }

    /**
     * Type "0" takes the ticket, "1" follows it up and "2" cancels the follow-up; here taskKey is
     * the ticket id rather than the request id.
     */
    override fun onNoteAdded(ticket: OperationalSupportDataTicket, type: String) {
        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        params.put("taskType", "ETSA")
        params.put("taskKey", ticket.ticketId)

        when (type) {
            "0" -> {
                showTakeConfirmation(ticket, params)
            }
            "1" -> {
                showFollowUpConfirm(ticket, params)
            }
            "2" -> {
                // Cancelling a follow-up also sends the ticket id inside a JSON array.
                val ticketIds: JSONArray = JSONArray()
                ticketIds.put(ticket.ticketId)
                params.put("ticket_ids", ticketIds)
                confirmCancelFollowUp(ticket, params)
            }
        }
    }

    /**
     * Reads the display mode, date and type, sets the title and starts the first load; without
     * arguments nothing is loaded here.
     */
    protected open fun readArguments() {
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            setDisplayMode(arguments.getInt("extra_display_mode", 0))
            filterDate = arguments.getString("extra_filter_date")
            requestType = arguments.getString("request_type")
            updateTitle(requestType)
            loadDataByType(requestType)
        }
    }

    /**
     * Opens the revise form; a new map starts with the ticket number and requested quantity unless
     * a revise dialog is being reopened.
     */
    override fun onArchive(ticket: OperationalSupportDataTicket) {
        val formJson: String = FormBuilder.readAssetText(requireContext(), "operational_support/revise_dialog.json")
        // Start from fresh values unless the same dialog is being reopened
        if (!dialogParams.containsKey("dialog_type") || dialogParams.get("dialog_type") != "show_revise_dialog") {
            dialogParams = hashMapOf()
            dialogParams.put("ticket_number", ticket.ticketNumber)
            dialogParams.put("quantity", ticket.osRequestQuantity ?: "")
        }
        val isMeter: Boolean = ticket.measurementUnitCode == "METER"
        dialogParams.put("dialog_type", "show_revise_dialog")
        dialogParams.put("continue_ticket_id", ticket.convertToJSONStringManual().toString())
        formDialog = FormDialogFragment.newInstance("Revise Attachment", formJson, dialogParams, true)
        formDialog?.setPositiveLabel(getString(StringRes.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringRes.alert_button_cancel))
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onPositiveClick(dialogInterface: DialogInterface, view: View) {
                val formLayout: View? = getFormDialog()?.getFormLayout()
                if (formLayout != null) {
                    val attachmentField: FileUploadField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                    val quantityField: NumberField = FormManager.getInstance().findField(formLayout, "quantity") as NumberField
                    // Attachment path and quantity are copied only when the form validates; the
                    // dialog closes before the request is sent.
                    if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                        val bundle: Bundle = Bundle()
                        bundle.putString("osrequest_id", ticket.id)
                        bundle.putString("attachment", attachmentField.value)
                        bundle.putString("osrequest_quantity", quantityField.value)
                        formValues.remove("dialog_type")
                        formValues.remove("continue_ticket_id")
                        dialogInterface.dismiss()
                        reviseRequest(bundle)
                    }
                }
            }

            override fun onShow2(dialogInterface: DialogInterface) {
                // The quantity field only applies to tickets measured in meters
                val quantityField: NumberField? = FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "quantity") as NumberField?
                quantityField?.setVisible(isMeter)
            }

            override fun onNegativeClick(dialogInterface: DialogInterface, view: View) {
                formValues.remove("dialog_type")
                formValues.remove("continue_ticket_id")
                dialogInterface.dismiss()
            }

            override fun onNeutralClick(dialogInterface: DialogInterface, view: View) {
            }

            override fun onDismiss2(dialogInterface: DialogInterface) {
            }
        })
        formDialog?.show(getChildFragmentManager(), "FormDialogFragment")
    }

    /**
     * Type "0" starts check-in with a permit, "1" requests a new permit, "2" opens the permit
     * detail, "3" extends the permit and "4" cancels it.
     */
    override fun onTagAdded(ticket: OperationalSupportDataTicket, type: String) {
        when (type) {
            "0" -> {
                val workscopeCode: String? = ticket.workscopeCode
                val params: RequestParams = ApiClient.buildCommonParams(requireContext())
                params.put("scope", workscopeCode)
                params.put("siteoperator_id", ticket.siteId)
                params.put("ticket_id", ticket.id)

                // The check-in starts only when config.json returns a non-empty result.
                requestConfig(params) { result ->
                    startCheckInWithPermit(this, ticket, result)
                }
            }
            "1" -> {
                requestPermitConfig(ticket, false)
            }
            "2" -> {
                val context: Context = requireContext()
                // Permit and ticket ids must be numeric; valueOf throws otherwise.
                val workingPermitId = Integer.valueOf(ticket.workingPermitId).toInt()
                val ticketId = Integer.valueOf(ticket.ticketId).toInt()
                WorkingPermitHelper.openDetail(context, workingPermitId, ticketId, true)
            }
            "3" -> {
                requestPermitConfig(ticket, true)
            }
            "4" -> {
                confirmCancelTicket(ticket)
            }
        }
    }

    /**
     * "Yes" approves the installation, "no" opens the faulty-return form that rejects it, and
     * cancel does nothing.
     */
    override fun onEdit(ticket: OperationalSupportDataTicket) {
        AlertDialog.Builder(requireContext())
            .setTitle(StringRes.alert_title_confirmation)
            .setMessage("Confirm Install Asset?")
            .setPositiveButton(StringRes.alert_button_yes) { di, i -> confirmInstall(ticket, true) }
            .setNegativeButton(StringRes.alert_button_no) { di, i -> showReturnDialogTs(ticket) }
            .setNeutralButton(StringRes.alert_button_cancel) { di, i -> ignoreDialogClick2(di, i) }
            .show()
    }

    override fun onFieldChanged(tag: String, oldValue: String, newValue: String, field: BaseFormField) {
    }

    /**
     * Refresh reloads, search opens the search bar and mode flips online and offline; the result
     * of the superclass is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_refresh -> {
                reloadTickets()
                isFirstLoad = false
            }

            ViewIds.action_filter -> {
            }

            ViewIds.action_search -> collapseAppBar()
            ViewIds.action_mode -> toggleMode()

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the installation form; a new map seeds install_time with the current time unless an
     * installation dialog is being reopened.
     */
    override fun onFollow(ticket: OperationalSupportDataTicket) {

        val formJson = FormBuilder.readAssetText(requireContext(), "operational_support/installation_dialog.json")
        if (!dialogParams!!.containsKey("dialog_type") || dialogParams!!["dialog_type"] != "show_install_dialog") {
            dialogParams = HashMap()
            dialogParams!!["install_time"] = this.getCurrentTimestamp()
        }
        dialogParams!!["dialog_type"] = "show_install_dialog"
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

        formDialog =  FormDialogFragment.newInstance("Installation",formJson, dialogParams, true)
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onNeutralClick(dialog: DialogInterface, button: View) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val form = this@OperationalSupportFragment.formDialog
                if (form != null) {
                    val formLayout = form.getFormLayout()
                    if (formLayout != null) {
                        val field = FormManager.getInstance().findField(formLayout, "install_time") as DatePickerField
                        val attachmentField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                        if (FormManager.getInstance().validate(this@OperationalSupportFragment.context, this@OperationalSupportFragment.formDialog?.getFormId())) {
                            field.setError(null)
                            attachmentField.setErrorMessage(null)
                            this@OperationalSupportFragment.formValues.remove("dialog_type")
                            this@OperationalSupportFragment.formValues.remove("continue_ticket_id")
                            dialog.dismiss()
                            // submitInstallation reads time and attachment from dialogParams,
                            // which onFieldFocused keeps up to date.
                            submitInstallation(ticket.getId())
                        }
                    }
                }
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                this@OperationalSupportFragment.formValues.remove("dialog_type")
                this@OperationalSupportFragment.formValues.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onDismiss2(dialog: DialogInterface) {
            }

            override fun onShow2(dialog: DialogInterface) {
            }
            })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Null entries are dropped, the status categories are put in workflow order and the view is
     * redrawn.
     */
    fun setTickets(data: List<OperationalSupportDataTicket?>) {
        tickets = data.filterNotNull().toMutableList()
        sortStatuses()
        refreshTickets()
    }

    override fun onStop() {
        super.onStop()
        if (formDialog != null) {
            // The dialog goes away with the screen, while dialog_type stays in dialogParams so
            // that onResume can rebuild it.
            formDialog!!.dismissAllowingStateLoss()
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        // Any mode other than 1 counts as monitoring and shows the app bar, sticky header and
        // filter card.
        val isMonitoring = (displayMode != 1)

        applyStatusFilter(
            this,
            isMonitoring,
            mutableListOf(
                ViewIds.appbar,
                ViewIds.part_list_sticky_header,
                ViewIds.ticket_filter_card
            )
        )

        if (displayMode == 1) {
            val view: View? = getViewById(ViewIds.card_pills)
            if (view != null) {
                // In mode 1 the pills card stays visible but gets a size of zero.
                view.layoutParams = RelativeLayout.LayoutParams(0, 0)
                view.visibility = View.VISIBLE
            }
            val emptyContainer: View? = getViewById(ViewIds.empty_container)
            if (emptyContainer != null) {
                emptyContainer.y = 0.0f
                emptyContainer.invalidate()
            }
            val root: View? = getViewById(ViewIds.root_view)
            if (root != null) {
                root.invalidate()
            }
        }
        else{
            val act = this.createProgressHandler()
            // Outside mode 1 the toolbar becomes the host activity's action bar.
            act?.setSupportActionBar(toolbar)
        }

    }

    override fun isChecked(): Boolean {
        // Reports the online mode.
        return isOnline
    }

    /**
     * Fetches the request detail and opens the material-support dialogs screen with the details,
     * ticket and action type under request code 3.
     */
    override fun onLinkAdded(ticket: OperationalSupportDataTicket, type: String) {
        val buildCommonParams = ApiClient.buildCommonParams(requireContext())
        buildCommonParams.put("osrequest_id",ticket.id)
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_get_detail.json",buildCommonParams, object :
            LoadingResponseHandler(createProgressHandler) {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                UiUtils.showMessage(requireContext(),error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val parseResponse =
                    ResponseParser.parseResponse(
                        this@OperationalSupportFragment.requireContext(),
                        str
                    )
                if (parseResponse != null && parseResponse.has("result")) {
                    val intent = Intent(this@OperationalSupportFragment.requireContext(), ETSAMaterialSupportDialogs::class.java)
                    try {
                        val details =
                            OperationalSupportData.TicketDetails(
                                parseResponse.getJSONObject(
                                    "result"
                                )
                            )
                        intent.putExtra(ETSAMaterialSupportDialogs.DETAILS_TYPE_KEY,details)
                    } catch (e: JSONException) {
                        // Details that fail to parse are logged, and the screen still opens
                        // without them.
                        e.printStackTrace()
                    }
                    intent.putExtra(ETSAMaterialSupportDialogs.TICKET_KEY, ticket)
                    intent.putExtra(ETSAMaterialSupportDialogs.DIALOG_TYPE_KEY, type)
                    this@OperationalSupportFragment.startActivityForResult(intent, 3)
                }
            }
        } )

    }

    fun getFormDialog(): FormDialogFragment? {
        return this.formDialog
    }

    protected fun getFilterDate(): String? {
        return this.filterDate
    }

    protected fun setSearchText(charSequence: String) {
        this.searchKeyword = charSequence
    }

    /**
     * The search button sends the untrimmed text; clear empties the field and the keyword without
     * reloading; the add button checks with the server first for the material types and opens the
     * request screen directly for the rest.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.part_list_search_btn) {
            val str = searchField
            searchKeyword = str!!.text.toString()
            loadFilteredData(requestType, searchKeyword)
        } else if (id == ViewIds.activity_clear_search_container) {
            searchField!!.setText("")
            val str = searchField
            searchKeyword = str!!.text.toString()
        } else if (id == ViewIds.activity_cancel_search_container) {
            hideBottomBar()
        } else if (id == ViewIds.add_button) {
            val requestType2 = requestType
            if (requestType2 != null) {
                when (requestType2) {
                    "RECOVERY", "OSS", "CONSUMABLE", "MATERIAL_SUPPORT", "RETURNABLE" -> {
                        checkAllowRequest(requestType2)
                        return
                    }
                }
            }
            openRequestScreen()
        } else if (id == ViewIds.filter_action) {
            // Applying the filter redraws from the current tickets without a new request, then
            // closes the panel and saves the selection.
            refreshTickets()
            setPanelExpanded(false)
            savePreferences()
        } else if (id == ViewIds.switch_online) {
            toggleMode()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Calls config.json and passes the whole reply to the handler; a null "result" does nothing,
     * and an empty one shows a message asking for a permit.
     */
    fun requestConfig(reqParam: RequestParams, handler: (JSONObject) -> Unit) {
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("config.json", reqParam, object : LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val parseResponse = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), str)

                if (parseResponse != null && !parseResponse.isNull("result")) {
                    if (parseResponse.get("result") == "") {
                        UiUtils.showMessage(requireContext(), "Please get Permit")
                    } else {
                        handler(parseResponse)
                    }
                }
            }
        })
    }

    fun setFiltersVisible(visible: Boolean) {
        filtersVisible = visible
    }

    /**
     * Fetches the ticket's timeline from the endpoint of its request type; PM_ETSA sends the
     * maintenance id kept as ticketTypeID.
     */
    override fun onExport( ticket : OperationalSupportDataTicket) {
        var builder = ApiClient.buildCommonParams(requireContext())
        val url = when (requestType) {
            "SOFTWARE_UPDATE" -> {
                builder.put("softwareupdate_id",ticket.id)
                "swu_get_timeline.json"
            }
            "SRSM" ->{
                builder.put("srsm_id",ticket.id)
                "srsm_get_timeline.json"
            }
            "PM_ETSA" -> {
                builder.put("siteoperatorassetmaintenance_id",ticket.ticketTypeID)
                "pme_get_timeline.json"
            }
            else->{
                builder.put("osrequest_id",ticket.id)
                "etsa_get_timeline.json"
            }
        }

        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest(url,builder,object :
            LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, rawResponse: ByteArray) {
                val jsonResponse = ResponseParser.parseResponse(requireContext(),String(rawResponse))
                if (jsonResponse != null && jsonResponse.has("result")) {
                    try {
                        val resultJson = jsonResponse.getJSONArray("result")
                        val timelineList = ArrayList<OSTicketTimeline>()
                        for (i in 0 until resultJson.length()) {
                            val ticketNode = resultJson.getJSONObject(i)
                            val item = OSTicketTimeline()
                            item.setUdpateDate(ticketNode.getString("ticket_workinfo_date"))
                            item.setType(ticketNode.getString("workinfostatus_code"))
                            item.setTitle(ticketNode.getString("workinfostatus_name"))
                            item.setNote(ticketNode.getString("ticket_workinfo_note"))
                            item.setUserRole(ticketNode.getString("ticket_workinfo_role"))
                            item.setUserName(ticketNode.getString("ticket_workinfo_user"))
                            // A single entry is marked single; otherwise the first is marked
                            // latest and the last oldest. Example: with three entries, index 0 is
                            // latest, index 2 oldest and index 1 unmarked.
                            if (resultJson.length() == 1) {
                                item.setSingle(true)
                            } else if (i == 0) {
                                item.setLatest(true)
                            } else if (i == resultJson.length() - 1) {
                                item.setOldest(true)
                            }
                            timelineList.add(item)
                        }
                        if (timelineList.size > 0) {

                            val adapter =
                                TimelineAdapter(requireContext(),timelineList)
                            val dialog = AlertDialog.Builder(requireContext())
                                .setAdapter(adapter,null).create()
                            val listView = dialog.listView
                            listView.setOnScrollListener(ListScrollListener(listView))
                            dialog.show()
                          return
                        }
                        // An empty timeline shows a message instead of the list.
                        UiUtils.showAlert(requireContext(), "Message", "Sorry, timeline is not available for this item.")
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Creates the helper on first use; later calls return the same object.
     */
    fun getRealmHelper (): RealmHelper {
        if(realmHelper == null) realmHelper = RealmHelper(requireContext())
        return  realmHelper!!
    }

    fun getTempForm(): String {
        return tempForm
    }

    /**
     * Form events: 1 opens the camera for the field, 13 opens a file picker with request code 1,
     * and 10 closes the current dialog and opens the propose-new-time dialog for selectedTicket.
     */
    override fun onEvent(event: Byte,data: Any) {
        when (event.toInt()) {
                    1 -> {
                        // The field id becomes tempForm, under which the camera result is stored.
                        tempForm = (data as BaseFormField).getSubtitle()
                        if (rootView == null) {
                            rootView = getViewById(ViewIds.root_view)
                        }
                        KeyboardUtil.hideKeyboard(requireContext(), rootView!!.applicationWindowToken)
                        openCamera()
                    }
                    13 -> {
                        tempForm = (data as BaseFormField).getSubtitle()
                        FormManager.pickFile(requireActivity(), 1)
                    }
                    10 -> {
                        formDialog!!.dismiss()
                        this.showProposeNewTimeDialog(selectedTicket)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        this.realmHelper =  this.getRealmHelper()
        // A dialog_type together with continue_ticket_id means a dialog was open when the fragment
        // stopped, so it is rebuilt here.
        if(dialogParams!!.containsKey("dialog_type")){
            if(dialogParams!!.containsKey("continue_ticket_id")){
                val ticket_id = dialogParams!!["continue_ticket_id"]
                val dialog = dialogParams!!["dialog_type"]
                this.handleDialogTicket(dialog,ticket_id)
            }
        }

        // Each resume after the first reloads, unless openRequestScreen cleared the flag.
        if(isActivityPending){
            refreshData()
        }
        isActivityPending = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the shared dialog values with the temporary field id, date and mode; restoreState
        // reads the same keys.
        outState.putSerializable("formValue", dialogParams)
        outState.putSerializable("tempForm", tempForm)
        outState.putSerializable("filterDate", filterDate)
        outState.putBoolean("isOnline", isOnline)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Only an empty list triggers a load here.
        if (tickets.isEmpty()) {
            // For PM_ETSA, stored offline tickets flip the mode, which from the default online
            // opens the offline list; without any, the maintenance interval is fetched, which then
            // loads the online list.
            if (requestType == "PM_ETSA") {
                val helper = realmHelper!!
                val resultSet = helper.getRealm().h1(ETSAOfflineTicket::class.java)
                    .f0("ticketId").B()
                if (resultSet.size > 0) {
                    toggleMode()
                } else {
                    fetchMaintenanceInterval()
                }
            } else {
                loadDataByType(requestType)
            }
        }

    }

    /**
     * Fetches the person-in-charge list of the request and shows it in a dialog, or a message when
     * it is empty.
     */
    override fun onPrint(ticket: OperationalSupportDataTicket) {
        val reqParam = ApiClient.buildCommonParams(requireContext())
        reqParam.put("osrequest_id",ticket.id)
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_request_pic.json",reqParam, object : LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val jsonResponse = ResponseParser.parseResponse(requireContext(),str)
                if (jsonResponse != null) {
                    try {
                        val resultJson = jsonResponse.getJSONArray("result")
                        val picTabModels = ArrayList<PICTabModel>()

                        for (i in 0 until resultJson.length()) {
                            val ticketNode = resultJson.getJSONObject(i)
                            val item = PICTabModel(ticketNode)

                            picTabModels.add(item)
                        }

                        if (picTabModels.size > 0) {
                            val adapter = PicListAdapter(requireContext(), picTabModels)
                            val dialog = AlertDialog.Builder(requireContext()).setAdapter(adapter,null).create()
                            // The positive button is used here as a close button.
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE,context!!.resources.getText(StringResourceIds.alert_button_close)) { di, _ ->
                                di.dismiss()
                            }
                            dialog.show()
                            return
                        }

                        UiUtils.showAlert(requireContext(), "Message", "Sorry, timeline is not available for this item.")
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    private var search_button: LinearLayout? = null

    private var clear_search_container: ConstraintLayout? = null

    private var cancel_search_container: ConstraintLayout? = null

    private var part_list_search_text: EditText? = null

    private var card_pills: CardView? = null

    private var result_filter_recycler: RecyclerView? = null

    private var adapter: StatusFilterAdapter? = null

    private var formContainer: LinearLayout? = null

    private var searchHeaderLayout: LinearLayout? = null

    private var ticketSummaryFilterAction: LinearLayout? = null

    private var ticketSummaryFilterCancel: LinearLayout? = null

    private var ticketStatusFilterAction: CardView? = null

    private var cardView: CardView? = null

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null


    private var categoryData = ArrayList<String>()

    private val filterData = ArrayList<String>()


    private var isActive: Boolean = true

    /**
     * SRSM tickets open the closing form; every other type asks for confirmation and then opens
     * the closing report.
     */
    override fun onRestore(ticket: OperationalSupportDataTicket) {
        if(requestType == "SRSM") {
            val formJson = FormBuilder.readAssetText(requireContext(), "operational_support/srsm_closing_v2.json")
            // Values typed into an interrupted SRSM closing dialog are kept; otherwise a new map
            // starts with the SRSM number.
            if(!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "srsm_closing")) {
                dialogParams = HashMap()
                dialogParams!!["srsm_number"] = ticket.ticketNumber
            }
            dialogParams!!["dialog_type"] = "srsm_closing"
            dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

            formDialog = FormDialogFragment.newInstance("SRSM Closing", formJson, dialogParams, true)
            formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
            formDialog?.setFormCallback(this)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onDismiss2(dialog: DialogInterface) { }
                override fun onNegativeClick(dialog: DialogInterface, button: View) {
                    formValues.remove("dialog_type")
                    formValues.remove("continue_ticket_id")
                    dialog.dismiss()
                }

                override fun onNeutralClick(dialog: DialogInterface, button: View) { }

                override fun onShow2(dialog: DialogInterface) { }
                override fun onPositiveClick(dialog: DialogInterface, button: View) {
                    val formView = getFormDialog()?.getFormLayout()
                    if (formView != null) {
                        val serviceField = FormManager.getInstance().findField(formView, "srsm_itilservice") as TextInputField2
                        val severityField = FormManager.getInstance().findField(formView, "srsm_severity") as ComboField
                        if (FormManager.getInstance().validate(
                                this@OperationalSupportFragment.context,
                                getFormDialog()?.getFormId()
                            )) {
                            // A visible service field that is not focused counts as not filled in,
                            // so an error is shown and nothing is sent.
                            if (!serviceField.isFocused && serviceField.isVisible) {
                                serviceField.setError(getString(StringResourceIds.text_please_enter, serviceField.getDefaultValue()))
                                return
                            }
                            val params = Bundle()
                            params.putString("srsm_id", ticket.id)
                            params.putString("srsm_number", ticket.ticketNumber)
                            // A hidden service field is sent as an empty string.
                            if (serviceField.isVisible) {
                                params.putString("srsm_itilservice", serviceField.getValue())
                            } else {
                                params.putString("srsm_itilservice", "")
                            }
                            params.putString("srsm_severity", severityField.getValue())
                            formValues.remove("dialog_type")
                            formValues.remove("continue_ticket_id")
                            submitCloseSrsm(params)
                            dialog.dismiss()
                        }
                    }
                }
            })
            formDialog?.show(parentFragmentManager, "FormDialogFragment")
        } else {
            UiUtils.showStringDialog(
                requireContext(),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_title_confirmation),
                TextUtils2.getFormattedString(requireContext(), StringResourceIds.close_confirmation, ticket.ticketNumber),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_yes),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_no),
                DialogInterface.OnClickListener { d: DialogInterface, i: Int ->
                    onDetailsOpen(ticket)
                },
                DialogInterface.OnClickListener { d, i ->
                    dismissDialog4(d, i)
                },
                null
            )
        }
    }

    fun refreshData() {
        // PM_ETSA online goes through fetchMaintenanceInterval, which loads the list afterwards;
        // every other case reloads directly.
        if(requestType == "PM_ETSA" && isOnline) {
            fetchMaintenanceInterval()
        } else {
            reloadTickets()
        }
    }

    /**
     * In the return dialog the serial number field is shown only when a value for it is already
     * stored, as after "Faulty" was chosen before a rebuild.
     */
    override fun onFieldAdded(field: BaseFormField) {
        val fieldId = field.getSubtitle()
        val type = field.getPlaceholder()
        if (type != null && fieldId != null) {
            when (type) {
                "TypeTextInput" -> {
                    when (fieldId) {
                        "serial_number" -> {
                            if(dialogParams!!["dialog_type"] == "show_return_dialog") {
                                if (dialogParams!!.containsKey(fieldId)) {
                                    field.setVisible(true)
                                } else {
                                    field.setVisible(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds every view and wires the listeners before reading the arguments, because the first
        // load and the mode switch already use them.
        setHasOptionsMenu(true)

        emptyLayout = getViewById<View>(ViewIds.empty_layout) as LinearLayout
        expandableListView = getViewById(ViewIds.list)
        appBar = getViewById<View>(ViewIds.appbar) as AppBarLayout
        searchLayout = getViewById<View>(ViewIds.search_header) as LinearLayout
        searchField = getViewById<EditText>(ViewIds.part_list_search_text)
        searchButton = getViewById<LinearLayout>(ViewIds.part_list_search_btn)

        clearSearchContainer = getViewById(ViewIds.activity_clear_search_container)
        cancelSearchContainer = getViewById(ViewIds.activity_cancel_search_container)

        filterAction = getViewById<LinearLayout>(ViewIds.filter_action)
        filterCancel = getViewById<LinearLayout>(ViewIds.filter_cancel)

        ticketStatusFilterAction = getViewById(ViewIds.ticket_status_filter_action)
        cardView = getViewById(ViewIds.ticket_filter_card)

        detailsLayout = getViewById(ViewIds.ticket_status_container)
        bottomLayout = getViewById(ViewIds.activity_offline_info)
        // toggleMode shows the offline bar and hides the filter bar in offline mode.
        offlineContainer = bottomLayout
        onlineContainer = getViewById(ViewIds.ticket_status_filter)
        switchOnline = getViewById(ViewIds.switch_online)
        switchOnline?.setOnClickListener(this)
        chevronShow = getViewById(ViewIds.chevron_show)
        // The filter panel's views go by these names in setPanelExpanded.
        expandIcon = chevronShow
        filterLayout = detailsLayout
        summaryCard = cardView
        bottomBar = searchLayout
        ticketFilterCard = cardView

        addButton = getViewById<FloatingActionButton>(ViewIds.add_button)
        addButton?.setOnClickListener { v ->
            forwardViewClick(this, v)
        }
        addButton?.visibility = View.GONE

        formContainer = getViewById(ViewIds.ticket_status_filter)
        filterCard = ticketStatusFilterAction
        recyclerView = getViewById<RecyclerView>(ViewIds.ticket_summary_filter_category)

        recyclerView?.layoutManager = LinearLayoutManager(this.requireContext(),RecyclerView.VERTICAL, false)
        // Starts with an empty adapter; showDetails replaces it once data arrives.
        categoryAdapter = CategoryFilterAdapter(ArrayList<CategoryWorkspaceModel?>(), this.requireContext()).apply {
            setListener { workspaceTitle, position, workspaceDataId ->
                forwardCategoryToggle(this@OperationalSupportFragment, workspaceTitle, position, workspaceDataId)
            }
        }
        recyclerView?.adapter = categoryAdapter
        formContainer?.setOnClickListener { view ->
            onFilterButtonClick(this, view)
        }
        filterAction?.setOnClickListener(this@OperationalSupportFragment)
        filterCancel?.setOnClickListener { view ->
            onCollapseClick(this, view)
        }

        cardPills = getViewById<CardView>(ViewIds.card_pills)
        resultFilterRecycler = getViewById<RecyclerView>(ViewIds.result_filter_recycler)

        Log.d("Status Filter", "onCreate: ${buildCategoryModels()}")
        // Built before any data has loaded, so it starts with no pills.
        statusFilterAdapter = StatusFilterAdapter(buildFilterModels(), this.requireContext())

        resultFilterRecycler?.adapter = statusFilterAdapter
        resultFilterRecycler?.layoutManager = LinearLayoutManager(this.requireContext(),RecyclerView.HORIZONTAL, false)

        cancelSearchContainer?.setOnClickListener(this@OperationalSupportFragment)
        clearSearchContainer?.setOnClickListener { view ->
            onClickForward(this, view)
        }

        searchButton?.setOnClickListener { view ->
            forwardClickHandler(this, view)
        }

        cardPills?.visibility = View.GONE
        // The panel starts closed, which also hands the add button to its usual rules.
        setPanelExpanded(false)

        searchField?.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(this, v, actionId, event)
        }

        extras = createCameraArgs()

        // The helper must exist before readArguments, because an offline load reads the database
        // at once.
        realmHelper = getRealmHelper()

        // Starts the first load; the guard in loadTickets keeps the load in onStart from running
        // alongside it while it is in flight.
        readArguments()

        updateFabVisibility()

        // Both launchers send their results to handleActivityResult, which reloads only on a
        // "success" extra.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(this, result)
        }
        checkInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(this, result)
        }

        // Applied again now that the arguments have set the display mode.
        setDisplayMode(displayMode)
    }

    protected fun getTicketType(): String? {
        return requestType
    }

    open protected fun reloadTickets() {
        // Reloads with the current type and search text.
        loadFilteredData(requestType, searchKeyword)
    }

    /**
     * Called as fields gain focus. It toggles dependent fields and records the field's value into
     * dialogParams.
     */
    override fun onFieldFocused(field: BaseFormField) {
        val fieldId: String? = field.getSubtitle()
        val type: String? = field.getPlaceholder()
        if (type != null) {
            when (type) {
                "TypeFileUpload" -> {
                    // A focused upload field becomes tempForm, so the file or photo picked next is
                    // stored under its id.
                    tempForm = fieldId ?: ""
                }
                "TypeCombo" -> {
                    when (fieldId) {
                        "return_status" -> {
                            if(dialogParams!!["dialog_type"] == "show_return_dialog") {
                                val formLayout = formDialog!!.getFormLayout()
                                val serialNumber = FormManager.getInstance()
                                    .findField(formLayout, "serial_number") as TextInputField2
                                // Choosing "Faulty" shows the serial number; any other reason
                                // hides it and deletes its stored value, so a rebuilt dialog does
                                // not show it again.
                                if (field.getValue() == "Faulty") {
                                    serialNumber.setVisible(true)
                                } else {
                                    serialNumber.setVisible(false)
                                    dialogParams!!.remove(serialNumber.getSubtitle())
                                }
                            }
                        }
                    }
                }
                "TypeCheckList" -> {
                    when (fieldId) {
                        "sla_extension" -> {
                            val state: String = (field as CheckListField).getValue()
                            // The SLA date and reason fields appear only when the extension box is
                            // "1".
                            val show = state == "1"

                            val sla_date: BaseFormField = FormManager.getInstance().findField(formDialog!!.getFormLayout(), "sla_date")
                            sla_date.setVisible(show)
                            val sla_reason: BaseFormField = FormManager.getInstance().findField(formDialog!!.getFormLayout(), "sla_reason")
                            sla_reason.setVisible(show)
                        }
                    }
                }
            }
        }

        // Every focused field with a non-null id and value is copied into dialogParams. That is
        // the same map handed to FormDialogFragment.newInstance, so those values come back when
        // the dialog is rebuilt with a kept map.
        val fieldVal = field.getValue()
        if (fieldId != null && fieldVal != null) {
            dialogParams!!.put(fieldId, fieldVal)
        }
    }

    protected fun loadDataByType(type: String?) {
        // Loads the given type with the current search text.
        loadFilteredData(type, searchKeyword)
    }

    protected fun loadFilteredData(type: String?, keySearch: String) {
        // Builds the list parameters date, request_type and search; the date may be null when no
        // date argument was given.
        val hashMap = hashMapOf("date" to filterDate, "request_type" to type, "search" to keySearch)
        loadTickets(hashMap)
    }

    /**
     * Offers a new delivery time for a ticket. Submit refuses a time earlier than the current one,
     * reject sends approval value 2 through submitDeliveryTime, and close or dismiss clears the
     * reopen key.
     */
    fun showProposeNewTimeDialog(ticket: OperationalSupportDataTicket?) {
        val formJson = FormBuilder.readAssetText(
            requireContext(),
            "operational_support/delivery_time_propose_new_time.json"
        )
        if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "propose_new_time_dialog")) {
            dialogParams = HashMap()
        }
        dialogParams!!["dialog_type"] = "propose_new_time_dialog"
        dialogParams!!["continue_ticket_id"] = ticket!!.convertToJSONStringManual().toString()
        var curDelivTime = ticket.vendorDeliveryTime
        // A missing current time or the text "null" is shown as "-".
        if (curDelivTime == null || curDelivTime == "null") {
            curDelivTime = "-"
        }
        dialogParams!!["currentDeliveryTime"] = curDelivTime

        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_propose_new_time),
            formJson,
            dialogParams,
            true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeLabel(getString(StringResourceIds.delivery_time_dialog_reject))
        formDialog?.setNeutralLabel(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormCallback(this@OperationalSupportFragment)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onDismiss2(dialog: DialogInterface) {
                formValues.remove("dialog_type")
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                dialog.dismiss()

                submitDeliveryTime(ticket)
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
                formValues.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onShow2(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val formView = getFormDialog()?.getFormLayout()
                if (formView != null) {
                    val manager = FormManager.getInstance()
                    val curDelivTimeField: DatePickerField =
                        manager.findField(formView, "currentDeliveryTime") as DatePickerField
                    val newDelivTimeField: DatePickerField =
                        manager.findField(formView, "propose_time") as DatePickerField
                    val attachmentSlaField: FileUploadField =
                        manager.findField(formView, "attachment") as FileUploadField

                    val formManager = FormManager.getInstance()
                    if (formManager.validate(this@OperationalSupportFragment.context, getFormDialog()?.getFormId())) {
                        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        try {
                            // A current time that does not parse (shown as "-") skips the comparison.
                            val curServTime = try {
                                sdf.parse(curDelivTimeField.getValue())
                            } catch (pe: ParseException) {
                                null
                            }
                            val newServTime = sdf.parse(newDelivTimeField.getValue())
                            // before() is strict, so a time equal to the current one passes, while
                            // one an hour earlier gets the error and the dialog stays open.
                            if (curServTime != null && newServTime.before(curServTime)) {
                                newDelivTimeField.setError(getString(StringResourceIds.text_field_cannot_less_than, curDelivTimeField.getDefaultValue()))
                                return
                            }
                            val bundle = Bundle()
                            bundle.putString("osrequest_id", ticket.id)
                            bundle.putInt("approval_value", 0)
                            bundle.putString(
                                "osrequest_deliverytime",
                                newDelivTimeField.getValue()
                            )
                            bundle.putString(
                                "osrequest_deliveryattachment",
                                attachmentSlaField.getValue()
                            )
                            bundle.putParcelable("ticket", ticket)

                            formValues.remove("dialog_type")
                            // The bundle goes to loadTicketFromArgs, which fetches the request
                            // detail and shows that ticket alone in the list.
                            loadTicketFromArgs(bundle)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        formDialog?.show(parentFragmentManager, "FormDialogFragment")
    }

    /**
     * Fetches the latest request detail and opens the delivery-time dialog with it;
     * continue_ticket_id is stored before the request.
     */
    override fun onShare(ticket: OperationalSupportDataTicket) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", ticket.id)
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

        val progressHandler = createProgressHandler()

        ApiClient.getRequest("etsa_get_detail.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val response = ResponseParser.parse(requireContext(), String(responseBody)) ?: return
                if (!response.has("result")) return
                try {
                    val item = response.getJSONObject("result")
                    val data = org.json.JSONArray()
                    data.put(item)
                    // parseTicketDetail keeps the list's status categories and counts as they
                    // were.
                    val newTickets = parseTicketDetail(data)
                    // The parsed copy gets the id of the ticket that was tapped before the dialog
                    // opens.
                    newTickets[0]!!.id = ticket.id
                    showDeliveryTimeDialog(newTickets[0]!!)
                } catch (_: JSONException) {}
            }
        })
    }

    /**
     * Opens the faulty-return form; a new map seeds return_time with the current time unless a
     * return dialog is being reopened.
     */
    override fun onDelete(ticket: OperationalSupportDataTicket) {
        val jsonString = FormBuilder.readAssetText(requireContext(), "operational_support/return_dialog.json")
        // Start with fresh values unless the previous return dialog is being reopened
        if (!dialogParams!!.containsKey("dialog_type") || dialogParams!!["dialog_type"] != "show_return_dialog") {
            dialogParams = HashMap()
            dialogParams!!["return_time"] = getCurrentTimestamp()
        }
        dialogParams!!["dialog_type"] = "show_return_dialog"
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
        formDialog = FormDialogFragment.newInstance(
            "Faulty Return", jsonString, dialogParams, true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this@OperationalSupportFragment)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialog: DialogInterface) {
                Log.d("Test_Dialog", "onDialogShow: show")
            }

            override fun onDismiss2(dialog: DialogInterface) {
                Log.d("TAG", "onDialogDismissed: ")
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val fragment = formDialog
                fragment?.getFormLayout()?.let { layout ->
                    val fieldReturnTime = FormManager.getInstance()
                        .findField(layout, "return_time") as DatePickerField
                    val fieldAttachment = FormManager.getInstance()
                        .findField(layout, "attachment") as FileUploadField
                    val fieldReason = FormManager.getInstance()
                        .findField(layout, "return_status") as ComboField
                    val fieldSerialNumber = FormManager.getInstance()
                        .findField(layout, "serial_number") as TextInputField2
                    if (FormManager.getInstance().validate(context, formDialog?.getFormId())) {
                        // A visible serial number field that is not focused counts as empty, so an
                        // error is shown and nothing is sent.
                        if (fieldSerialNumber.isVisible() && !fieldSerialNumber.isFocused()) {
                            fieldSerialNumber.setError(getString(StringResourceIds.text_please_enter, fieldSerialNumber.getDefaultValue()))
                            return
                        }
                        val params = Bundle()
                        val return_time: String? = fieldReturnTime.getValue()
                        val reason: String = fieldReason.getValue()
                        params.putString("osrequest_id", ticket.id)
                        params.putString("return_status", reason)
                        params.putString("return_time", return_time)
                        params.putString("serial_number", if (fieldSerialNumber.getValue() != null) fieldSerialNumber.getValue() else null)
                        params.putString("attachment", fieldAttachment.getValue())
                        dialogParams!!.remove("dialog_type")
                        dialogParams!!.remove("continue_ticket_id")
                        dialog.dismiss()
                        submitReturn(params)
                    }
                }
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                dialogParams!!.remove("dialog_type")
                dialogParams!!.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {}
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Uses the shared map as it stands and sets no dialog_type, so this form is not rebuilt on
     * resume; a valid reason rejects the installation through confirmInstall.
     */
    fun showReturnDialogTs(ticket: OperationalSupportDataTicket) {
        val jsonString = FormBuilder.readAssetText(context, "operational_support/return_dialog_ts.json")
        formDialog = FormDialogFragment.newInstance(
            "Faulty Return", jsonString, dialogParams, true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this@OperationalSupportFragment)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialog: DialogInterface) {
                Log.d("Test_Dialog", "onDialogShow: show")
            }

            override fun onDismiss2(dialog: DialogInterface) {
                Log.d("TAG", "onDialogDismissed: ")
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val fragment = formDialog
                fragment?.getFormLayout()?.let { layout ->
                    val fieldReason = FormManager.getInstance()
                        .findField(layout, "return_status") as ComboField
                    if (FormManager.getInstance().validate(context, formDialog?.getFormId())) {
                        val reason: String = fieldReason.getValue()
                        dialogParams!!.remove("dialog_type")
                        dialogParams!!.remove("continue_ticket_id")
                        dialog.dismiss()
                        confirmInstall(ticket, false, reason)
                    }
                }
            }
            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                dialogParams!!.remove("dialog_type")
                dialogParams!!.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {}
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Titles the toolbar after the request type, with "E-TSA" for any other value, and shows the
     * up arrow on the hosting AppCompatActivity's action bar.
     */
    fun updateTitle(ticketType: String?) {
        val title: String = when (ticketType) {
            "SOFTWARE_UPDATE" -> "Software Update"
            "RECOVERY" -> "Recovery Material"
            "OSS" -> "OSS"
            "SRSM" -> "SRSM"
            "PM_ETSA" -> "Preventive Maintenance"
            "CONSUMABLE" -> "Consumable"
            "MATERIAL_SUPPORT" -> "Material Support"
            "RETURNABLE" -> "Returnable"
            else -> "E-TSA"
        }
        toolbar?.title = title
        val act = context?.findAppCompatActivity()
        val actionBar = act?.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Toggles the status in the selection only; nothing is redrawn or saved until the apply button
     * is pressed.
     */
    override fun onCategoryToggled(str: String, position: Int, statusData: String) {
        if (filterKeys.contains(str)) {
            filterKeys.remove(str)
        } else {
            filterKeys.add(str)
        }
    }

    /**
     * Loads the request detail; when it returns a ticket, that ticket replaces the bundled one and
     * takes the osrequest_id as its id, otherwise the bundled ticket is shown.
     */
    fun loadTicketFromArgs(args: Bundle) {
        var ticket: OperationalSupportDataTicket = args.getParcelable("ticket")!!
        val context = requireContext()
        val osRequestId: String = args.getString("osrequest_id", "")
        TicketRequests.fetchTicketDetail(context, osRequestId).addOnSuccessListener { array: JSONArray ->
            val loaded = parseTicketDetail(array)
            if (loaded.isNotEmpty()) {
                ticket = loaded[0]!!
                ticket.id = args.getString("osrequest_id")
            }
            showTicketDetail(ticket)
        }
    }



    companion object {
        @JvmField
        var dateKey: String = "date_key"
        private var statusFilterKey: String = "status_filter_key"

        /**
         * Opens the working-permit form with date constraints built from the config result. When
         * registerReceiver is true, any earlier receiver is unregistered and a new one for
         * "action.form.activity" is registered on the activity first.
         */
        private fun onWorkingPermitConfigLoaded(
            registerReceiver: Boolean,
            fragment: OperationalSupportFragment,
            formName: String?,
            ticket: OperationalSupportDataTicket,
            result: JSONObject
        ) {
            try {
                // A result that is not a JSON object throws here; the exception is logged and no
                // form opens.
                if (result.getJSONObject("result") != null) {
                    if (registerReceiver) {
                        fragment.permitReceiver?.let { fragment.requireActivity().unregisterReceiver(it) }
                        val receiver = TicketActivityReceiver()
                        fragment.requireActivity()
                            .registerReceiver(receiver, IntentFilter("action.form.activity"))
                        fragment.permitReceiver = receiver
                    }
                    val config = Gson().fromJson(result.getString("result"), WorkingPermitConfig::class.java)
                    val initialConfig = fragment.buildDateConstraintBundle(config)
                    val formExtras = Bundle()
                    formExtras.putBundle("form_initial_config", initialConfig)
                    // The form opens with scope "WORKINGPERMIT" and the numeric ticket id, using
                    // the date constraints as its initial config.
                    forms.FormManager.openFormWithActivity(
                        fragment.getContext(),
                        formName,
                        "WORKINGPERMIT",
                        ticket.ticketId.toInt(),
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
            // The approve path of the request-approval choice.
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
            // The reject path, which opens the note form of showApprovalDialog.
            fragment.showApprovalDialog(false, ticket)
        }

        // Uses the first assignee when one is found, otherwise falls back to the site's roles
        private fun onAssigneesLoaded(
            fragment: OperationalSupportFragment,
            bundle: Bundle,
            ticket: OperationalSupportDataTicket,
            array: JSONArray
        ) {
            // Only the first assignee is used; its role and user are passed as one-entry maps
            // keyed by name with the id as value.
            if (array.length() > 0) {
                val roles = LinkedHashMap<String, String>()
                val users = LinkedHashMap<String, String>()
                val item = array.getJSONObject(0)
                roles[item.getString("role_name")] = item.getString("role_id")
                users[item.getString("user_name")] = item.getString("user_id")
                fragment.showDeliveryApprovalDialog(roles, users, bundle)
            } else {
                // With no users for the ticket's role, all roles of the site are offered instead
                // and no user is preset.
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
            // Roles are keyed by name in the order returned; a repeated name keeps the later id.
            val roles = LinkedHashMap<String, String>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val roleId = item.getString("role_id")
                roles[item.getString("role_name")] = roleId
            }
            fragment.showDeliveryApprovalDialog(roles, null, bundle)
        }

        private fun cancelPermit(
            fragment: OperationalSupportFragment,
            ticket: OperationalSupportDataTicket,
            dialog: DialogInterface,
            which: Int
        ) {
            // Both permit and ticket ids must be numeric; toInt throws otherwise.
            WorkingPermitHelper.cancelWorkingPermit(
                fragment.getContext(),
                ticket.workingPermitId.toInt(), ticket.ticketId.toInt()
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
            // A "success" extra in the result data triggers the reload, whatever the result code.
            val data = result.data
            if (data != null) {
                val resultExtras = data.getExtras()
                if (resultExtras != null && resultExtras.getBoolean("success", false)) fragment.refreshData()
            }
        }
        // from piece .4

        private fun ignoreDialogClick2(dialog: DialogInterface, which: Int) {

        }

        private fun dismissDialog4(dialog: DialogInterface, which: Int) {
            // Closes the dialog that sent the click.
            dialog.dismiss()
        }

        private fun sendFollowUp(params: RequestParams, fragment: OperationalSupportFragment, ticket: OperationalSupportDataTicket, dialog: DialogInterface, which: Int) {
            val progressHandler = fragment.createProgressHandler()
            // Sends the follow-up and lets FollowUpHandler handle the reply.
            ApiClient.getRequest("ticket_followup.json", params, FollowUpHandler(fragment, ticket, progressHandler))
        }

        private fun applyStatusFilter(inst: OperationalSupportFragment, checked: Boolean, ids: MutableCollection<Int>) {
            // Each listed view is shown or hidden; ids not found in the view are skipped.
            for (id in ids) {
                val view = inst.getViewById<View>(id)
                if (view != null) {
                    view.visibility = if (checked) View.VISIBLE else View.GONE
                }
            }
        }

        // Opens the check-in screen for a ticket that requires a working permit.
        private fun startCheckInWithPermit(fragment: OperationalSupportFragment, ticket: OperationalSupportDataTicket, result: JSONObject) {
            // The result text is also passed on unchanged as the check-in's permit config.
            val config: WorkingPermitConfig = Gson().fromJson(result.getString("result"), WorkingPermitConfig::class.java)
            val intent = Intent(fragment.requireContext(), CheckIn::class.java)
            intent.putExtra("ticket_id", ticket.ticketId)
            intent.putExtra("ticket_subtype", ticket.workscopeCode)
            intent.putExtra("ticket_type", "ETSA")
            intent.putExtra("etsa_ticket", ticket)
            // valueOf throws when the ticket has no numeric permit id.
            intent.putExtra("workingpermit_id", Integer.valueOf(ticket.workingPermitId))
            intent.putExtra("workingpermit_isrequired", true)
            intent.putExtra("workingpermit_config", result.getString("result"))
            // With NO_HISTORY the check-in screen is not kept in the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            fragment.checkInLauncher?.launch(intent)
        }
    }
}
