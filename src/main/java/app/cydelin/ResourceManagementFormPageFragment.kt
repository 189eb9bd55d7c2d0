/*
 * Runs one page of a resource management form. It builds its view model lazily from a context,
 * wires form helper callbacks and three flow collectors once the view exists, and routes component
 * clicks and key codes to activity actions such as opening, removing, showing a timeline or
 * requesting a site change. Most actions follow one pattern: show a progress dialog on a
 * BaseActivity host, call a view model method with a callback, hide the progress inside that
 * callback, then show a toast or dialog. Submitting and closing first check form validity and then
 * check-in/out state; when check-out is needed, the check-out page opens with a request code that
 * onActivityResult maps back to submit, update, submit-and-close or exit. Leaving the page
 * requires being checked out and uploads trip data before the host activity finishes.
 */
package app.cydelin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.CheckOutActivity
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import id.mit.ineom.m.android.service.LocationShareService
import app.base2.BaseActivity
import app.maintenance.FormStructureKeyHandler
import app.maintenance.JsonHelper
import app.maintenance.LazyValue
import app.maintenance.lazyContext
import app.maintenance.LoopjResponseCallback
import app.maintenance.LoopjResponseData
import app.maintenance.ResourceManagementOpenActivityHelper
import app.maintenance.ResultCallback
import api.json.PrefsHelper
import app.form.ButtonFieldView
import app.events.AssetActivityType2
import app.events.FormField2 as FormComponent
import app.events.Result
import app.component.BuiltInComponent
import app.component.ViewFieldValidationResult
import dashboard2.DashboardCardView as AssetActivityComponent
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showInManager
import app.dialog.showConfirmationFragment
import app.dialog.showErrorFragmentBuilder
import app.dialog.showErrorTitleMessage
import app.technicalsupport.ActionMenuBottomSheetDialogFragment
import app.bottomsheet.AssetActivitySelectionDialog
import app.bottomsheet.NoteInputDialog
import app.bottomsheet.SiteSelectionDialog
import app.workorder.model.CheckActivityStatusResponse
import vs.FormPageFragment.ComponentProvider
import app.listener.ItemListener
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementViewModelFactory
import kotlinx.coroutines.launch

/**
 * Registered as an ItemListener so that component selections and key events from the form reach
 * onItemSelected and onItemKeyed; the pager id and tag go straight to the base fragment.
 */
class ResourceManagementFormPageFragment(pagerId: Long = 0, pagerTag: String? = null): ResourceManagementFormPageBaseFragment(pagerId, pagerTag), ItemListener {

    companion object {
        /**
         * Log tag used by showActivityTypePopup2 and onDetach.
         */
        private const val TAG = "MaintenFormPageFrag"
    }

    /**
     * Creates the view model on first read through createViewModel, with the context handed in by
     * lazyContext. The viewModel getter reads this holder, and every use of viewModel in this
     * class handles a null result.
     */
    private val viewModelHolder: LazyValue<ResourceManagementFormPageViewModel> = lazyContext { ctx ->
        createViewModel(pagerTag, ctx)
    }

    /**
     * Host activity handed in through setHostActivity.
     */
    private var formActivity: ResourceManagementFormBaseActivityV2? = null

    /**
     * Kept here so setupViewModel can apply a type set before the view model exists; when null,
     * the "ticket_asset_type_scope" argument is used instead.
     */
    private var ticketAssetType: String? = null

    /**
     * The model is scoped to this fragment, so every call returns the same instance, and the
     * factory lambda is only used when that instance is first created.
     */
    private fun createViewModel(pagerTag: String?, context: Context): ResourceManagementFormPageViewModel {
        val value = viewModels<ResourceManagementFormPageViewModel> { provideViewModelFactory(context) }.value
        // Both fields are written on every call, so a later call replaces the pager tag and
        // context stored on the shared instance.
        value.pagerTag = pagerTag
        value.attachedContext = context
        return value
    }

    private fun provideViewModelFactory(context: Context): ViewModelProvider.Factory {
        // A factory supplied through the base class's viewModelFactory takes priority; otherwise a
        // default factory is built from the given context.
        return viewModelFactory ?: ResourceManagementViewModelFactory(context)
    }

    /**
     * Called from onAttach; does nothing when the context is not a FragmentActivity.
     */
    private fun registerBackPressCallback() {
        val ctx: Context? = getContext()
        if (ctx is FragmentActivity) {
            // With this fragment as the lifecycle owner, the callback is removed when the fragment
            // is destroyed. While it is active, Back goes through exitPage, so leaving the page is
            // gated on check-out instead of simply popping the page.
            ctx.onBackPressedDispatcher.addCallback(this) {
                exitPage()
            }
        }
    }

    /**
     * The base class handles every selection first; the extra wiring below applies only to
     * built-in components.
     */
    override fun onItemSelected(component: FormComponent) {
        super.onItemSelected(component)

        val c: BuiltInComponent = component as? BuiltInComponent ?: return
        val fieldView = c.origin
        // Only these two field keys get a click listener. A click writes a fixed raw value into
        // the field and then runs setValueAndEvaluateEngineerComments in a job obtained under a
        // fixed name from the base's coroutineScope.
        if (fieldView.key == "074.001.010.004" || fieldView.key == "074.001.011.004") {
            // For a ButtonFieldView the inner button takes the click; for any other field view the
            // whole view does. When neither exists, no listener is set.
            val action = (fieldView as? ButtonFieldView)?.button ?: fieldView.view
            action?.setOnClickListener {
                fieldView.setRawValue("hehe")

                val v = viewModel
                if (v != null) {
                    coroutineScope.getJob("onComponentLoaded_setValueAndEvaluateEngineerComments") {
                        v.setValueAndEvaluateEngineerComments(fieldView, component)
                    }
                }
            }
        }
    }

    /**
     * Key codes map to actions: 22 and 50 check status and then open the activity, 23 and 51 show
     * the activity menu, 52 opens the activity type popup, 53 adds a photo field to the group
     * named by the component's fieldId, and 54 confirms removal of a photo component. The base
     * handler runs afterwards for every key, including keys not listed here.
     */
    override fun onItemKeyed(key: Int, component: FormComponent) {
        when (key) {
            22 -> {
                checkActivityStatus(component)
            }
            23 -> {
                showActivityMenu(component)
            }
            50 -> {
                checkActivityStatus(component)
            }
            51 -> {
                showActivityMenu(component)
            }
            52 -> {
                showActivityTypePopup2()
            }
            53 -> {
                showAddPhotoFieldDialog(component.id.fieldId)
            }
            54 -> {
                confirmRemoveComponent(component)
            }
        }
        super.onItemKeyed(key, component)
    }

    /**
     * Checks the status of the activity behind the given form component after the form is saved.
     *
     * When the check passes, the activity is opened; otherwise the error is shown to the user.
     *
     * @param component The form component of the activity to check.
     */
    private fun checkActivityStatus(component: FormComponent) {
        // The context is captured once, so the callback hides the progress dialog on the same host
        // that showed it.
        val ctx = context
        submitWithLoading {
            if (ctx is BaseActivity) {
                JsonHelper.showProgressDialog(ctx, getString(R.string.text_checking_activity_status))
            }

            // The activity opens only when the response explicitly allows it. A null response, a
            // false flag or an error all go to showStatusCheckError, which uses the response
            // message when there is one.
            fetchActivityStatus(component) { rsp, err ->
                if (ctx is BaseActivity) {
                    JsonHelper.hideProgress(ctx)
                }
                if (rsp?.allowedToOpenActivity == true) {
                    showActivityStatus(component, rsp)
                } else {
                    // The component position is the collection id the view model uses to look up
                    // activities; a missing position is reported as 0.
                    val activityId = component.position
                    showStatusCheckError(activityId ?: 0, message = rsp?.message, error = err)
                }
            }
        }
    }

    /**
     * Every sanity check returns silently, so nothing opens when the fragment is detached, the
     * model is missing, no related activity exists for the position (a null position is looked up
     * as -1) or no activity field definition is loaded.
     */
    private fun showActivityStatus(component: FormComponent, statusCheckResponse: CheckActivityStatusResponse) {
        //region Sanity Check
        val activity = activity ?: return
        val model = viewModel ?: return
        val actData = model.getRelatedActivity(component.position ?: -1) ?: return
        val definition = model.activityFieldDefinition ?: return
        //endregion
        val helper = ResourceManagementOpenActivityHelper()
        helper.formQueryData = model.formQueryData.value
        helper.actFieldData = model.activityFieldDefinition
        helper.locationProvider = model.locationProvider.value
        helper.ticket = model.ticket.value
        helper.coroutineScope = viewLifecycleOwner.lifecycleScope
        helper.context = getContext()
        // When the online flag is not known yet, the activity is opened as if online.
        helper.isOnline = viewModel?.onlineMode?.value ?: true
        // The status check response goes along in the bundle, so the opened activity receives the
        // data this check produced.
        helper.openActivity(activity, this, actData, definition, bundleOf(
            "is_in_site_tracking_enabled" to viewModel?.isInSiteTrackingEnabled,
            "activity_status_check_data" to statusCheckResponse
        ))
    }

    /**
     * The message is the given one, or a generic status-check error. When the related activity is
     * found, its quoted name goes on top, followed by a blank line. For example, activity "Pump A"
     * with message "Locked" gives " 'Pump A'", an empty line, then "Locked"; trimIndent strips
     * only the template's own indentation, so the leading space before the quote stays.
     */
    private fun showStatusCheckError(collectionId: Int, title: String? = null, message: String? = null, error: Throwable? = null) {
        val actData = viewModel?.getRelatedActivity(collectionId)
        val actName = if (actData != null) " '${actData.activityName}'" else null
        var errMsg = message ?: getString(R.string.text_error_occurs_during_activity_status_check)
        if (actName != null && actName.isNotBlank()) {
            errMsg = """
                $actName
                
                $errMsg
            """.trimIndent()
        }
        val ctx = context
        if (ctx != null) {
            // The title defaults to the generic "can not continue" text; showCheckError's callers
            // and the removal check pass their own.
            val errTtl = title ?: getString(R.string.text_can_not_continue)
            // If showErrorTitleMessage yields null, a short toast shows the same message instead.
            ctx.showErrorTitleMessage(errTtl, errMsg) ?: Toast.makeText(
                requireContext(),
                errMsg,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                requireContext(),
                errMsg,
                Toast.LENGTH_SHORT
            ).show()
        }
        // The stack trace is printed only after the user has been told.
        error?.printStackTrace()
    }

    /**
     * Called from onViewCreated. It installs the sync checker that decides whether a field takes
     * the remote value, and the resolver that names photo fields.
     */
    private fun registerFormCallbacks() {
        getFormStructureHelper().apply {
            this.setValueSyncChecker { localData, remoteData ->
                shouldRefreshField(localData, remoteData)
            }
            this.setFieldLabelResolver { fieldData,
                                         oldData,
                                         newData,
                                         oldDataList,
                                         newDataList ->
                resolvePhotoLabel(fieldData, oldData, newData, oldDataList, newDataList)
            }
        }
    }

    /**
     * Returns without invoking the callback when the component has no position or the view model
     * is missing.
     */
    private fun fetchActivityStatus(component: FormComponent, callback: ResultCallback<CheckActivityStatusResponse?>) {
        val activityId = component.position ?: return
        val model = viewModel ?: return
        model.checkActivityStatus(requireContext(), activityId, callback)
    }

    /**
     * Builds the action menu. Code 55 (open) is always present. Code 56 (delete) needs no parent
     * ticket, or a parent ticket equal to the ticket itself, and a mode that is not known to be
     * offline. Code 57 (timeline) needs only the mode check. Code 58 (change acceptor site) needs
     * an away activity whose recorded status equals 400.
     */
    private fun showActivityMenu(component: FormComponent) {
        val ctx = requireContext()
        val itemSubmit = mutableListOf<ActionMenuBottomSheetDialogFragment.ActionItem>()
        itemSubmit.add(ActionMenuBottomSheetDialogFragment.ActionItem(
            55, getString(R.string.menu_action_open_activity)
        ))
        val actApprovedLocId = getAssetLocation()?.parentTicketId?.dataOrNull
        if (actApprovedLocId == null || actApprovedLocId == getAssetLocation()?.ticketId?.dataOrNull) {
            // A null online flag counts as online here, so items are hidden only when the mode is
            // known to be offline.
            if (viewModel?.onlineMode?.value != false) {
                itemSubmit.add(ActionMenuBottomSheetDialogFragment.ActionItem(
                    56, getString(R.string.menu_action_delete_activity)
                ))
            }
        }
        if (viewModel?.onlineMode?.value != false) {
            itemSubmit.add(ActionMenuBottomSheetDialogFragment.ActionItem(
                57, getString(R.string.menu_action_show_timeline)
            ))
        }
        val collectionId = component.position ?: -1
        if (viewModel?.isAwayActivity(collectionId) == true) {
            val activityStatus = viewModel?.activityStatuses?.value?.get(collectionId)
            if (activityStatus != null && activityStatus == 400) {
                itemSubmit.add(ActionMenuBottomSheetDialogFragment.ActionItem(
                    58, getString(R.string.menu_action_change_acceptor_site)
                ))
            }
        }
        // A hard cast: a component that is not built in, or whose origin is not a dashboard card
        // view, throws ClassCastException before the menu shows. The card's title and input text
        // become the menu header.
        val vi = (component as BuiltInComponent).origin as AssetActivityComponent
        ActionMenuBottomSheetDialogFragment
            .newInstance(ActionMenuBottomSheetDialogFragment.Option(
                vi.titleText, vi.inputText, itemSubmit
            ))
            .showActionMenu(this, childFragmentManager, null) { item ->
                when (item.code) {
                    55 -> {
                        checkActivityStatus(component)
                    }
                    56 -> {
                        // Deletion first checks the form status; the confirmation and note steps
                        // follow only if the server allows it.
                        checkFormStatus(component)
                    }
                    57 -> {
                        // Both the position and the related activity id are force-unwrapped, so a
                        // component without a position, or without a related activity, throws here
                        // instead of opening the timeline.
                        var activityId: Int? = null
                        val model = viewModel
                        if (model != null) {
                            val actData = model.getRelatedActivity(component.position!!)
                            if (actData != null) {
                                activityId = actData.relatedAssetActivityId
                            }
                        }
                        openRelatedActivity(activityId!!, vi.titleText, vi.inputText)
                    }
                    58 -> {
                        val activity = activity as? BaseActivity
                        val dialog = SiteSelectionDialog()
                        dialog.setOnSiteSelected { data ->
                            val mod = viewModel
                            if (mod != null) {
                                // A missing position is sent as -1 and a missing site id as 0. The
                                // callback hides progress on the host and shows a long toast
                                // chosen by the boolean result.
                                mod.requestSiteChange(ctx, component.position ?: -1, data.site.id ?: 0, data.remarks) { r ->
                                    if (activity != null) {
                                        JsonHelper.hideProgress(activity)
                                    }
                                    Toast.makeText(ctx, ctx.getString(if (r) R.string.text_site_change_request_success else R.string.text_site_change_request_failed), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        dialog.show(childFragmentManager, "SITE_SELECTION_DIALOG")
                    }
                }
            }
    }

    /**
     * A non-blank label is quoted with a leading space, for example " 'Front view'"; a blank label
     * is passed unchanged. The component is removed only after confirmation.
     */
    private fun confirmRemoveComponent(component: FormComponent) {
        val label = component.label
        val text = if (label.isNotBlank()) " '$label'" else label
        showConfirmationFragment({
            this.title = getString(R.string.text_photo_removal)
            this.message = getString(
                R.string.text_are_you_sure_want_to_remove_photo, text
            )
        }, {
            viewModel?.removeComponent(component)
        })
    }

    /**
     * Checks whether the form of the activity behind the given component allows its removal.
     * When it does, asks for confirmation of the removal; otherwise shows the error.
     *
     * @param component The `FormComponent` representing the activity to check.
     */
    private fun checkFormStatus(component: FormComponent) {
        // Throws immediately when the component has no position, before any progress is shown.
        val activityId = component.position ?: throw IllegalArgumentException("Can't get collection ID from component '$component'")

        val ctx = context
        if (ctx is BaseActivity) {
            JsonHelper.showProgressDialog(ctx, ctx.getString(R.string.text_checking_form_status))
        }
        val model = viewModel
        if (model != null) {
            // The callback receives the allowed flag, a message and an error. Allowed leads to
            // confirmActivityRemoval; otherwise the error is shown under the "can not remove"
            // title.
            model.checkFormStatus(requireContext(), activityId) { r, m, e ->
                if (ctx is BaseActivity) {
                    JsonHelper.hideProgress(ctx)
                }
                if (r) {
                    confirmActivityRemoval(component)
                } else {
                    showStatusCheckError(activityId, getString(R.string.text_can_not_remove), m, e)
                }
            }
        }
    }

    /**
     * Displays a confirmation dialog for removing an activity.
     * If the activity is confirmed, delegates to onRemoveActivityConfirmed.
     *
     * @param component The FormComponent representing the activity to remove.
     */
    private fun confirmActivityRemoval(component: FormComponent) {
        // This is the first of three removal steps: confirmation here, then the note dialog from
        // showRemoveActivityDialog, then the note upload followed by the removal itself.
        val activityId = component.position ?: throw IllegalArgumentException("Can't get collection ID from component '$component'")

        val actData = viewModel?.getRelatedActivity(activityId)
        if (actData != null) {
            val manager = childFragmentManager
            val option = AlertOption()
            val actName = actData.activityName
            // Unlike the other messages in this class, the name is wrapped in double quotes. An
            // empty string is passed when there is no name, so the resource's placeholder stays
            // empty.
            val quotedName = if (actName.isNotBlank()) " \"$actName\"" else ""
            option.title = getString(R.string.text_activity_removal)
            // trimMargin strips the margin prefix from each line of the formatted resource text.
            option.message = getString(R.string.message_activity_removal_warning_dialog, quotedName).trimMargin()
            showInManager(manager, option, AlertType.CONFIRMATION, onConfirm = {
                onRemoveActivityConfirmed(component)
            })
            return
        }
        Toast.makeText(requireContext(), R.string.text_can_not_get_related_activity_data, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the activity type popup and handles activity type selection and mismatch checks between donor and acceptor sites.
     */
    private fun showActivityTypePopup2() {
        val activity = requireActivity()
        Log.d(TAG, "showActivityTypePopup() activity = $activity")
        val dialog = AssetActivitySelectionDialog()
        // Ticket id, ticket type code and site data come from whatever the model holds now; nulls
        // are passed through unchanged.
        dialog.setTicketId(viewModel?.formQueryData?.value?.ticketId?.dataOrNull)
        dialog.setActivityTypeId(viewModel?.formQueryData?.value?.tsTicketTypeCode?.dataOrNull)
        dialog.setTicketData(viewModel?.ticketSiteData)
        // Any state other than Success (still loading, failed or not started) opens the dialog in
        // loading mode without a list.
        val actListResult = viewModel?.activityTypes?.value
        val isLoading: Boolean
        if (actListResult is Result.Success) {
            dialog.setActivityTypes(actListResult.data)
            isLoading = false
        } else {
            isLoading = true
        }
        dialog.setLoading(isLoading)
        // The validator returns one result per field. The name is valid when chosen. The
        // other-site fields are valid when the dialog does not require another site, or when that
        // site passes the checks below.
        dialog.setValidator { state ->
            val fillMessage = activity.getString(R.string.text_please_fill_this_field)
            val siteError: String?
            if (state.otherSiteId != null && state.otherSiteRole != null) {
                var error: String? = null
                val model = viewModel
                if (model != null) {
                    val ticketSiteId = model.formQueryData.value?.siteId?.dataOrNull
                    if (ticketSiteId == state.otherSiteId) {
                        error = activity.getString(R.string.text_selected_site_id_is_same_as_ticet_site_id)
                    } else if (model.isSiteAlreadySelected(state.otherSiteId, state.otherSiteRole)) {
                        error = activity.getString(R.string.text_site_id_has_been_selected)
                    }
                }
                siteError = error
            } else {
                // When either the site or its role is missing, the site field shows the generic
                // fill-in message.
                siteError = fillMessage
            }
            listOf(
                ViewFieldValidationResult("activity_name", fillMessage, state.activityName != null),
                ViewFieldValidationResult("other_site_id", siteError, !dialog.requiresOtherSite() || siteError == null),
                ViewFieldValidationResult("other_site_as_what", fillMessage, !dialog.requiresOtherSite() || state.otherSiteRole != null)
            )
        }
        dialog.setOnActivityTypeSelected { activityType ->
            onActivityTypeChosen(dialog, activity, activityType)
        }
        dialog.show(activity.supportFragmentManager, null)
        // Stored only after show, so getActivityTypePopup returns null until the dialog has been
        // shown.
        activityTypePopup = dialog
    }

    /**
     * Dismisses the selection dialog right after starting createActivity, without waiting for its
     * result; the callback then decides between the request dialog, direct creation and an error.
     */
    private fun onActivityTypeChosen(dialog: AssetActivitySelectionDialog, activity: FragmentActivity, actType: AssetActivityType2) {
        val model = viewModel
        if (model != null) {
            model.createActivity(activity, actType) { success, message, response, error ->
                if (success) {
                    val items = response?.warehouseTaskDocuments
                    // When the response carries warehouse task documents, the request dialog must
                    // be confirmed before the activity is added; with no documents, the activity
                    // is added at once.
                    if (response != null && items != null && items.isNotEmpty()) {
                        val baseActivity = activity as? BaseActivity
                        if (baseActivity != null) {
                            JsonHelper.hideProgress(baseActivity)
                        }
                        // Ticket id, subtype, site id and away site id are force-unwrapped, so a
                        // missing value throws here.
                        val ticketId: Int = viewModel?.formQueryData?.value?.ticketId?.dataOrNull!!
                        val ticketSubType: String = viewModel?.formQueryData?.value?.ticketSubtype?.dataOrNull!!
                        val ticketSiteId: Int = viewModel?.formQueryData?.value?.siteId?.dataOrNull!!
                        val awaySiteId = actType.awaySiteId!!.toInt()
                        val donorSiteId: Int
                        val acceptorSiteId: Int
                        // Away site type 1 makes the away site the donor and the ticket site the
                        // acceptor; type 2 is the reverse. Example: ticket site 10, away site 20,
                        // type 1 gives donor 20, acceptor 10 and agent type DONOR. Any other type
                        // throws.
                        when (actType.awaySiteType) {
                            1 -> {
                                donorSiteId = actType.awaySiteId!!.toInt()
                                acceptorSiteId = ticketSiteId
                            }
                            2 -> {
                                acceptorSiteId = actType.awaySiteId!!.toInt()
                                donorSiteId = ticketSiteId
                            }
                            else -> throw IllegalArgumentException("Cannot identify away site type of '${actType.awaySiteType}'")
                        }
                        val agentType = when (actType.awaySiteType) {
                            1 -> ResourceManagementCydeLinRequestDialog.SiteAgentType.DONOR
                            2 -> ResourceManagementCydeLinRequestDialog.SiteAgentType.ACCEPTOR
                            else -> throw IllegalArgumentException("Cannot identify ${actType.awaySiteType} as SiteAgentType")
                        }
                        ResourceManagementCydeLinRequestDialog.newInstance(
                            ticketId, ticketSubType, donorSiteId, acceptorSiteId, awaySiteId, agentType, response,
                            viewLifecycleOwner, childFragmentManager
                        ) {
                            startActivityCreation(activity, model, actType)
                        }.show(childFragmentManager, null)
                    } else {
                        startActivityCreation(activity, model, actType)
                    }
                } else {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        JsonHelper.hideProgress(baseActivity)
                    }
                    showError(activity.getString(R.string.text_add_new_activity_failed), message, error)
                }
            }
        }
        dialog.dismiss()
    }

    /**
     * Shows the processing progress on a BaseActivity host, then asks the model to add the
     * activity of the chosen type.
     */
    private fun startActivityCreation(activity: FragmentActivity, model: ResourceManagementFormPageViewModel, actType: AssetActivityType2) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            JsonHelper.showProgressDialog(baseActivity, activity.getString(R.string.text_processing))
        }
        model.addActivity(activity, actType, false)
    }

    /**
     * Throws while the view model is missing, so the base must read this only after the model can
     * be created.
     */
    override val componentProvider: ComponentProvider
        get() = viewModel ?: throw IllegalStateException("`viewModel` value can't be queried for now to provide `formComponentProvider` value")

    override val viewModel: ResourceManagementFormPageViewModel?
        get() = viewModelHolder.value

    /**
     * Set by showActivityTypePopup2 to the most recently shown selection dialog.
     */
    private var activityTypePopup: AssetActivitySelectionDialog? = null

    /** The activity type popup while it is open (its list and site ids follow the view model). */
    fun getActivityTypePopup(): AssetActivitySelectionDialog? = activityTypePopup

    /**
     * The check-out menu's check: when it allows checking out, the check-out page opens with
     * [requestCode]; otherwise the user is told it can't continue.
     */
    fun setCheckOutResult(requestCode: Int = 0, success: Boolean = false) {
        // When the check fails, only a short toast is shown and no page opens.
        if (success) {
            openCheckOutPage(requestCode)
        } else {
            Toast.makeText(requireContext(), R.string.text_can_not_continue, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Holds the most recent photo field input dialog.
     */
    private var photoFieldPopup: NoteInputDialog? = null

    /**
     * The back-press callback and both key actions are registered before super.onAttach. The
     * refresh hook is installed only if the model can already be obtained.
     */
    override fun onAttach(context: Context) {
        registerBackPressCallback()
        val model = viewModel
        if (model != null) {
            model.setOnRefreshRequested {
                model.refreshForm()
            }
        }

        val ctx = context as? BaseActivity
        if (ctx != null) {
            // Each key action returns false (not handled) until form query data is loaded, and
            // otherwise delegates to FormStructureKeyHandler with that data.
            ctx.registerKeyAction("page1FormValue_key") { keyCode, event ->
                val value = viewModel?.formQueryData?.value
                if (value != null) FormStructureKeyHandler.handlePage1OtherKey(ctx, keyCode, event, value) else false
            }
            ctx.registerKeyAction("page1FormStructure_key") { keyCode, event ->
                val value = viewModel?.formQueryData?.value
                if (value != null) FormStructureKeyHandler.handlePage1StructureCopyKey(ctx, keyCode, event, value) else false
            }
        }

        super.onAttach(context)
    }

    /**
     * Returns true, meaning the field should be refreshed, unless at least one of these holds: the
     * field's parent is the activity group field, the local value is null or blank, local and
     * remote values are equal, the local value is synchronized, or the field is named
     * "pilih_tenant". Example: unsynchronized local "A" against remote "B" gives true.
     */
    private fun shouldRefreshField(
        localData: MaintenanceFormValue,
        remoteData: MaintenanceFormValue
    ): Boolean {
        val parent = localData.fieldParent
        val current = viewModel?.activityGroupField

        val currentValue = localData.value
        return if (parent == current?.id || currentValue.isNullOrBlank() ||
            localData.value == remoteData.value ||
            localData.isSynchronized ||
            localData.fieldName == "pilih_tenant") {
            val tenantValue = localData.value
            // When one of those conditions holds, only a "pilih_tenant" field with a non-blank
            // value other than "[]" is still refreshed. For example, a local value of "[]" gives
            // false.
            localData.fieldName == "pilih_tenant" && !tenantValue.isNullOrBlank() && localData.value != "[]"
        } else {
            true
        }
    }

    /**
     * Fields that are not registered as photo fields keep their own label, or "<Field>" when they
     * have none.
     */
    private fun resolvePhotoLabel(fieldData: MaintenanceFormField, oldData: MaintenanceFormValue, newData: MaintenanceFormValue, oldDataList: List<MaintenanceFormValue>, newDataList: List<MaintenanceFormValue>): String {
        val f = viewModel?.photoFields?.fields
            ?.find { fieldData.id == it.field.id } ?: return fieldData.label ?: "<Field>"

        // The photo's name is read from the old value list: it is the value of the paired name
        // field in the same collection as the old value. A non-blank name gives the formatted
        // "photo with name" label.
        val vNewField = oldDataList.find {
            it.fieldId == f.nameField?.id && oldData.collectionId == it.collectionId
        }
        val vNy = vNewField?.value
        val arg = vNy?.takeIf { vNy.isNotBlank() }

        return arg?.let {
            getString(R.string.text_photo_with_name, it)
        } ?: fieldData.label ?: "<Field>"
    }

    private fun onRemoveActivityConfirmed(component: FormComponent) {
        showRemoveActivityDialog(component)
    }

    /**
     * Removes an activity from the current form, prompting for a removal note first.
     *
     * @param component The `FormComponent` representing the activity to remove.
     */
    private fun showRemoveActivityDialog(component: FormComponent) {
        // Throws when the component has no position. The activity name is quoted with a leading
        // space for the toasts and the note prompt, or is empty when the activity is not found.
        val entryActivityCollectionId = component.position ?: throw IllegalArgumentException("Can't get collection ID from component '$component'")
        val localVM = viewModel
        val actData = localVM?.getRelatedActivity(entryActivityCollectionId)
        val actName = if (actData != null) " '${actData.activityName}'" else ""
        // Declared before the callback and assigned after show, so the callback can dismiss the
        // dialog whenever the removal result arrives.
        var fragment: DialogFragment? = null
        // The note dialog is dismissed on both success and failure; a failure prints the
        // response's error and shows the failure toast.
        val onDone = LoopjResponseCallback { r, isSuccess, _ ->
            if (isSuccess) {
                fragment?.dismiss()
                Toast.makeText(requireContext(), getString(R.string.text_activity_removal_success, actName), Toast.LENGTH_SHORT).show()
            } else {
                val err = r.error
                err?.printStackTrace()
                fragment?.dismiss()
                Toast.makeText(requireContext(), getString(R.string.text_activity_removal_failed, actName), Toast.LENGTH_SHORT).show()
            }
        }
        val ctx = requireContext()
        val dialog = NoteDialogFragment(
            getString(R.string.text_activity_removal),
            getString(R.string.text_please_type_note_before_removing_activity, actName)
        )
        dialog.setOnConfirmListener { note ->
            val activity = dialog.activity as? BaseActivity
            if (activity != null) {
                JsonHelper.showProgressDialog(activity, ctx.getString(R.string.text_sending_note))
            }
            // The activity is removed only after the note is sent successfully. If sending fails,
            // progress is hidden, a toast is shown and the dialog stays open so the user can try
            // again.
            viewModel?.sendRemovalNote(ctx, entryActivityCollectionId, note) { r, success, _ ->
                if (success) {
                    viewModel?.removeActivity(ctx, entryActivityCollectionId, onDone)
                } else {
                    val currentActivity = dialog.activity as? BaseActivity
                    if (currentActivity != null) {
                        JsonHelper.hideProgress(currentActivity)
                    }
                    val err = r.error
                    err?.printStackTrace()
                    Toast.makeText(ctx, R.string.text_error_while_sending_note, Toast.LENGTH_SHORT).show()
                }
            }
        }
        dialog.show(childFragmentManager, "activity_removal_fragment")
        fragment = dialog
    }

    /**
     * Asks for confirmation before deleting the activity progress.
     */
    private fun confirmDeleteActivity() {
        showConfirmationFragment({
            this.title = getString(R.string.text_delete_activity_progress)
            this.message = getString(R.string.message_are_you_sure_want_to_delete_activity_progress).trimMargin()
            this.confirmButtonText = getString(R.string.delete)
        }, {
            deleteActivity()
        })
    }

    /**
     * Deletes the activity progress after confirmation. The first callback only hides progress;
     * the second hides it, reloads the page and shows a toast chosen by the success flag. Reload
     * and toast happen only when the context is a BaseActivity.
     */
    private fun deleteActivity() {
        val baseActivity = context as? BaseActivity
        if (baseActivity != null) {
            JsonHelper.showProgressDialog(baseActivity, getString(R.string.text_deleting_activity_progress))
        }
        val model = viewModel
        if (model != null) {
            model.deleteActivityProgress(requireContext(), {
                if (baseActivity != null) {
                    JsonHelper.hideProgress(baseActivity)
                }
            }) { success ->
                if (baseActivity != null) {
                    JsonHelper.hideProgress(baseActivity)
                    viewModel?.loadForm(baseActivity, pageIdentifier)
                    Toast.makeText(
                        baseActivity,
                        if (success) R.string.text_activity_progress_deletion_success else R.string.text_activity_progress_deletion_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Throws when the fragment has no activity. The dialog becomes non-cancelable after it is
     * shown, and its label and description are handed to onPhotoFieldAdded.
     */
    private fun showAddPhotoFieldDialog(photoFieldGroupId: String) {
        val activity = activity
        val dialogLabel = getString(R.string.text_add_photo_field)
        NoteInputDialog().apply {
            setListener { label, desc ->
                onPhotoFieldAdded(photoFieldGroupId, label, desc)
            }
            setLabel(dialogLabel)
            val manager = activity?.supportFragmentManager
                ?: throw IllegalStateException("This fragment $this is not attached to an activity.")
            show(manager, null)
            isCancelable = false

            this@ResourceManagementFormPageFragment.photoFieldPopup = this
        }
    }

    /**
     * Only the name is forwarded to the view model; the notes are not used.
     */
    private fun onPhotoFieldAdded(photoGroupFieldName: String, name: String, notes: String?) {
        viewModel?.addPhotoField(photoGroupFieldName, name)
    }

    private fun openRelatedActivity(relatedActivityId: Int, activityName: String, destinationSite: String?) {
        RelatedActivityTimelineBottomSheet.newInstance(relatedActivityId, activityName, destinationSite)
            .show(childFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val baseActivity = activity as? BaseActivity

        // Request codes come from openCheckOutPage: 1 reloads after a form status change, 10
        // submits, 11 updates the form and exits, 12 submits and closes the ticket, and 13 exits.
        when (requestCode) {
            1 -> {
                // The id is read from preferences instead of the result intent; -1 means none was
                // recorded.
                val id = PrefsHelper.getInt(requireContext(), "result_related_act_id_whose_form_status_changes", -1)
                if (id != -1) {
                    viewModel?.markFormStatusChanged(id)
                    reloadForm()
                }
                // Removed every time this result arrives, even when no id was stored, so an old id
                // is never applied again.
                PrefsHelper.remove(requireContext(), "result_related_act_id_whose_form_status_changes")
            }
            10 -> {
                // Submits only when the check-out page returned OK and its "result_also_submit"
                // extra is set.
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("result_also_submit", false)) {
                    submitForm { r, success, errCode ->
                        onSubmitResponse(baseActivity, r, success, errCode)
                    }
                }
            }
            // This needs only RESULT_OK, unlike 10 and 12, which also need the
            // "result_also_submit" extra.
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    submitFormCore { r, success, errCode ->
                        onFormUpdated(baseActivity, r, success, errCode)
                    }
                }
            }
            12 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("result_also_submit", false)) {
                    submitFormAndHandle(false) { r, success, errCode ->
                        onSubmitAndCloseResult(baseActivity, r, success, errCode)
                    }
                }
            }
            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    exitPage()
                }
            }
        }
    }

    /**
     * Hides progress and hands the code to the base handler. After a successful submission, the
     * ticket status is checked without the submission check, and progress shows until that check
     * answers.
     */
    private fun onSubmitResponse(baseActivity: BaseActivity?, responseData: LoopjResponseData, success: Boolean, code: Int) {
        if (baseActivity != null) {
            JsonHelper.hideProgress(baseActivity)
        }
        handleSubmissionResponse(code, success, null, onFinished = {
            if (success) {
                if (baseActivity != null) {
                    JsonHelper.showProgressDialog(baseActivity, getString(R.string.text_checking_ticket_status))
                }
                checkTicketStatus(false) { _, _, _ ->
                    if (baseActivity != null) {
                        JsonHelper.hideProgress(baseActivity)
                    }
                }
            }
        })
    }

    /**
     * Leaves the page only when the update succeeded; on failure only the progress is hidden.
     */
    private fun onFormUpdated(baseActivity: BaseActivity?, responseData: LoopjResponseData, success: Boolean, code: Int) {
        if (baseActivity != null) {
            JsonHelper.hideProgress(baseActivity)
        }
        if (success) {
            exitPage()
        }
    }

    /**
     * Code 310 gets success handling but no success text, because the message needs the success
     * flag itself. Only a real success finishes the host activity.
     */
    private fun onSubmitAndCloseResult(baseActivity: BaseActivity?, responseData: LoopjResponseData, success: Boolean, code: Int) {
        // 310 is treated as a successful submission as well
        handleSubmissionResponse(
            code,
            success || code == 310,
            if (success) getString(R.string.text_submit_and_close_ticket_success) else null,
            onFinished = {
                if (baseActivity != null) {
                    JsonHelper.hideProgress(baseActivity)
                }
                if (success) {
                    activity?.finish()
                }
            }
        )
    }

    // region Lifecycle Overrides
    override fun onResume() {
        // Every resume reloads data and the form for this page identifier, so changes made in
        // other screens show up when the user returns.
        super.onResume()

        val mod = viewModel
        mod?.let { model ->
            model.refreshData(requireContext(), false)
            model.loadForm(requireContext(), pageIdentifier)
        }
    }

    /**
     * Lifecycle method called after the fragment's view has been created.
     *
     * This method is responsible for performing any view-related setup that should
     * occur after the view hierarchy has been inflated.
     *
     * @param view The view that was created. This is the root view of the fragment's layout.
     * @param savedInstanceState A bundle containing the fragment's previously saved state,
     * if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider, form callbacks, location tracking and scroll setup run before the
        // coroutine starts.
        super.onViewCreated(view, savedInstanceState)
        setupMenuProvider(requireActivity())
        registerFormCallbacks()
        initLocationTracking()
        scrollTopContainer()

        // The model is initialized first. The three collectors then run concurrently as child
        // coroutines, so they are cancelled together with the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val model = viewModel
            if (model != null) {
                val context = requireContext()
                model.initialize(context, childFragmentManager)

                launch {
                    PageNumberCollector(model, this@ResourceManagementFormPageFragment).invokeSuspend()
                }

                launch {
                    ActivityListCollector(model, this@ResourceManagementFormPageFragment).invokeSuspend()
                }

                launch {
                    FormStateCollector(model, this@ResourceManagementFormPageFragment).invokeSuspend()
                }
            }
        }
    }

    override fun onDetach() {
        Log.d(TAG, "onDetach() context = $context")
        super.onDetach()
    }
    // endregion Lifecycle Overrides

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delete item asks for confirmation first; every other item goes to the base.
        if (item.itemId == R.id.action_delete_activity_data) {
            confirmDeleteActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupMenuProvider(host: MenuHost) {
        // Tied to the view lifecycle at RESUMED, the check-out menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        host.addMenuProvider(CheckOutMenuProvider.create(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Applies the stored ticket asset type, falling back to the fragment argument, and the ticket,
     * to the model after the base setup.
     */
    override fun setupViewModel() {
        super.setupViewModel()
        val model = viewModel
        if (model != null) {
            model.ticketAssetTypeScope.value = ticketAssetType ?: arguments?.getString("ticket_asset_type_scope")
            model.ticket.value = getTicket()
        }
    }

    /**
     * Stores the value for later setup and also applies it to the model if it already exists.
     */
    fun setTicketAssetType(v: String?) {
        ticketAssetType = v
        viewModel?.ticketAssetTypeScope?.value = v
    }

    override fun setHostActivity(v: ResourceManagementFormBaseActivityV2) {
        formActivity = v
    }

    override fun isFormValid(): Boolean {
        // A missing model counts as an invalid form.
        return viewModel?.isFormValid() == true
    }

    /**
     * Invalid forms go through onValidityChanged for feedback. When check-out is still needed, the
     * check-out page opens with request code 10, which submits on return if the user ticks the
     * checkbox.
     */
    override fun submitFormWithoutClosing() {
        val b = isFormValid()
        onValidityChanged(b)
        if (b) {
            validateCheckInOut(onCheckOutRequired = {
                showCheckOutDialog(10, showSubmissionOption = true)
            }, onValid = {
                startSubmission(false)
            })
        }
    }

    override fun prepareSubmitAndCloseTicket(ignoreTicketClosingResult: Boolean, callback: LoopjResponseCallback?) {
        val b = isFormValid()
        onValidityChanged(b)
        if (b) {
            // The ticket status is checked without the submission check. When the ticket can be
            // closed, request code 12 and the close-ticket label are used; otherwise code 10 with
            // the submit-only label.
            checkTicketStatus(false) { canClose, _, _ ->
                var dialogRequestCode = 10
                var checkBoxLabel = getString(R.string.text_submit_form_after_checkout)
                if (canClose) {
                    dialogRequestCode = 12
                    checkBoxLabel = getString(R.string.text_submit_and_close_ticket_after_checkout)
                }
                validateCheckInOut(onCheckOutRequired = {
                    showCheckOutDialog(dialogRequestCode, submissionCheckboxText = checkBoxLabel, showSubmissionOption = true)
                }, onValid = {
                    startSubmission(canClose)
                })
            }
        }
    }

    /**
     * Checks the ticket status before closing the ticket.
     *
     * @param showConfirmationFirst Whether to ask for confirmation before closing the ticket.
     */
    override fun prepareTicketClosing(showConfirmationFirst: Boolean) {
        val b1 = isFormValid()
        onValidityChanged(b1)
        if (!b1) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity != null) {
            JsonHelper.showProgressDialog(activity, getString(R.string.text_checking_ticket_status))
        }
        // The ticket status check includes the submission check by default. Only a passing check
        // leads to the check-out check; a failing one shows its message and error.
        checkTicketStatus { success, m, e ->
            if (activity != null) {
                JsonHelper.hideProgress(activity)
            }
            if (success) {
                validateCheckInOut(onCheckOutRequired = {
                    showCheckOutDialog(11, null, null, getString(R.string.text_close_ticket_after_checkout), true)
                }, onValid = {
                    if (showConfirmationFirst) {
                        showCloseTicketConfirmation()
                    } else {
                        closeTicketWithoutConfirmation()
                    }
                })
            } else {
                showCheckError(message = m, error = e)
            }
        }
    }

    /**
     * Hides any progress shown so far before the core submission starts.
     */
    override fun submitFormCore(callback: LoopjResponseCallback?) {
        val activity = activity as? BaseActivity
        if (activity != null) {
            JsonHelper.hideProgress(activity)
        }
        performSubmitFormCore(callback)
    }

    /**
     * The check-in photos must upload first; the base upload runs only after they succeed, and a
     * failed photo upload passes its response straight to the caller's callback.
     */
    override fun uploadForm(loadingMessage: String, callback: LoopjResponseCallback?) {
        val ctx = context
        if (ctx is BaseActivity) {
            JsonHelper.showProgressDialog(ctx, getString(R.string.text_uploading) + "...")
        }
        if (viewModel?.shouldUploadCheckInPhotos() == true) {
            uploadCheckInPhotos { responseData, success, code ->
                if (success) {
                    super.uploadForm(loadingMessage, callback)
                } else {
                    callback?.onResponse(responseData, success, code)
                }
            }
        } else {
            super.uploadForm(loadingMessage, callback)
        }
    }

    /**
     * When the form is invalid, a toast is shown and the callback is never invoked.
     */
    private fun uploadCheckInPhotos(callback: LoopjResponseCallback) {
        if (viewModel?.isFormValid() == true) {
            viewModel?.uploadCheckInPhotos(requireContext(), callback)
        } else {
            Toast.makeText(requireContext(), R.string.text_can_not_submit_check_in_photos, Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkTicketStatus(
        alsoCheckSubmission: Boolean = true,
        callback: ((Boolean, String?, Throwable?) -> Unit)? = null
    ) {
        val model = viewModel
        if (model != null) {
            // When the model is missing, nothing is checked and the callback is never invoked.
            model.checkTicketStatus(requireContext(), alsoCheckSubmission, callback)
        }
    }

    private fun validateCheckInOut(
        onCheckInRequired: (() -> Unit)? = null,
        onCheckOutRequired: (() -> Unit)? = null,
        onValid: (() -> Unit)? = null
    ) {
        viewModel?.validateCheckInOut(onCheckInRequired, onCheckOutRequired, onValid)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel does nothing, and the positive
     * button opens the check-out page with the given request code, so onActivityResult later
     * continues the flow.
     */
    private fun showCheckOutDialog(
        requestCode: Int = 0,
        message: String? = null,
        title: String? = null,
        submissionCheckboxText: String? = null,
        showSubmissionOption: Boolean = false
    ) {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(title ?: getString(R.string.text_please_check_out))
            .setMessage(message ?: getString(R.string.text_please_check_out_first_before_submitting_form))
            .setNegativeButton(getString(R.string.lbl_cancel_btn)) { _, _ -> }
            .setPositiveButton(getString(R.string.text_to_check_out_page)) { _, _ ->
                openCheckOutPage(requestCode, submissionCheckboxText, showSubmissionOption)
            }
            .show()
    }

    /**
     * Clears the stored sharing flag, stops the location service and tells the user.
     */
    private fun stopLocationSharing() {
        val c = activity
        if (c != null) {
            PrefsHelper.putBoolean(c, "IS_LOCATION_SHARING_ACTIVE", false)
            c.stopService(Intent(c, LocationShareService::class.java))

            Toast.makeText(c, R.string.location_sharing_stopped_message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Request code 13 makes a successful check-out call exitPage again. Returning false reports
     * that the page was not left.
     */
    private fun requestCheckOutBeforeExit2(): Boolean {
        showCheckOutDialog(13, getString(R.string.text_please_check_out_first_before_leaving_this_page))
        return false
    }

    /**
     * When checked out, returns whenEligible's result, or true without it; otherwise returns
     * whenIneligible's result, or false without it. By default the ineligible path shows the
     * check-out dialog.
     */
    private fun checkExitEligibility(
        whenIneligible: (() -> Boolean)? = { requestCheckOutBeforeExit2() },
        whenEligible: (() -> Boolean)? = null
    ): Boolean {
        val model = viewModel
        if (model != null && model.isCheckedOut()) {
            return whenEligible?.invoke() ?: true
        }
        return whenIneligible?.invoke() ?: false
    }

    override fun exitPage(): Boolean {
        // Returns true as soon as the trip upload starts; the host finishes only inside the upload
        // callback, after location sharing is stopped when the callback asks for it.
        return checkExitEligibility(whenEligible = {
            uploadTripData { stopSharing ->
                if (stopSharing) {
                    stopLocationSharing()
                }
                val ctx = context
                if (ctx is BaseActivity) {
                    JsonHelper.hideProgress(ctx)
                }
                activity?.finish()
            }
            true
        })
    }

    /**
     * The first lambda shows the upload progress and the second shows an error toast. Without a
     * model, the callback is never invoked, so exitPage does not finish the host.
     */
    private fun uploadTripData(callback: (Boolean) -> Unit) {
        val model = viewModel
        if (model != null) {
            model.uploadTripData(requireContext(), {
                val ctx = context
                if (ctx is BaseActivity) {
                    JsonHelper.showProgressDialog(ctx, getString(R.string.text_uploading_trip_data))
                }
            }, {
                Toast.makeText(requireContext(), R.string.text_error_while_sending_trip_data, Toast.LENGTH_SHORT).show()
            }, callback)
        }
    }

    /**
     * Feedback only for an invalid form. A model that reports being not near the site gets the
     * distance warning; when the nearness is unknown, or the device is near, the form status
     * review is shown.
     */
    override fun onValidityChanged(isValid: Boolean) {
        if (!isValid) {
            if (viewModel?.isNearSite == false) {
                showErrorFragmentBuilder({
                    this.title = getString(R.string.text_warning)
                    this.message = "${getString(R.string.text_you_are_too_far_away_from_site)}. ${getString(R.string.text_please_get_closer_to_site_to_submit_form)}."
                })
                return
            }
            showFormStatusReview()
        }
    }

    fun openCheckOutPage(requestCode: Int = 0, submissionCheckboxText: String? = null, showSubmissionOption: Boolean = false) {
        // apply returns the model, so the "not ready" toast appears only when the model is
        // missing; with a model but no form query data, nothing happens.
        viewModel?.apply {
            this.formQueryData.value?.let {
                val intent = Intent(requireContext(), CheckOutActivity::class.java)
                // The ticket id is sent as a string. The ticket type is fixed, online mode is
                // always true, and the checkbox text is added only when it is not blank.
                intent.putExtra("taskticketId", it.ticketId.dataOrNull.toString())
                intent.putExtra("taskticketType", "RM")
                intent.putExtra("taskticketSubType", it.ticketSubtype.dataOrNull)
                intent.putExtra("taskticketNumber", it.ticketNumber.dataOrNull)
                intent.putExtra("siteId", it.siteId.dataOrNull)
                intent.putExtra("extra_is_online_mode", true)
                intent.putExtra("extra_show_submit_checkbox", showSubmissionOption)
                if (!submissionCheckboxText.isNullOrBlank()) {
                    intent.putExtra("extra_submit_checkbox_text", submissionCheckboxText)
                }
                // The request code returns in onActivityResult, which decides what happens after
                // check-out.
                startActivityForResult(intent, requestCode)
            }
        } ?: Toast.makeText(requireContext(), "View model is not ready yet", Toast.LENGTH_SHORT).show()
    }
}
