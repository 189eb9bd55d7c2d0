/*
 * Shows a bottom sheet listing the sites related to one ticket, loaded through the view model's
 * ticket flow, and turns the user's choices into follow-up, take-over, permit and offline
 * requests. Arguments set by newInstance are read in onViewCreated, which must finish before
 * onResume starts the first load, because the load parses ticketId. Results go out to the parent
 * fragment manager under "request_key_to_handler". Actions come back in under
 * "request_key_to_dialog" and are dispatched by handleDialogResult. Each successful action calls
 * observeRelatedSite again, which cancels the running collector and saves the ticket anew, so the
 * list reflects the latest server state.
 */
package app.technicalsupport

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity as LegacyBaseActivity
import app.dialog.AlertOption
import app.dialog.showConfirmation
import app.dialog.showConfirmationMessage
import app.dialog.showErrorMessage
import app.dialog.showSuccess
import app.dialog.showSuccessMessage
import app.maintenance.JsonHelper
import app.maintenance.WelvoLixUtil
import maintenance.ResMgmtUtil
import app.result.Result
import app.result.dataOrNull
import app.ui.binding2.DialogTechnicalSupportActionBinding
import app.ui.binding2.DialogWithHeaderBinding
import app.ui.sheet2.BindingBottomSheet
import app.ui4.RelatedSiteAdapter
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import api.json.ApiClient

/**
 * The header binding supplies the title and action controls, and the content binding supplies the
 * site list and the empty-state image.
 */
class ActionTechnicalSupportDialog :
    BindingBottomSheet<DialogTechnicalSupportActionBinding>() {

    /**
     * Created in setupAdapter. Row taps open the related-site detail dialog.
     */
    private lateinit var relatedAdapter: RelatedSiteAdapter
    /**
     * Holds the raw ticket-ID argument. It must parse as an Int, or observeRelatedSite throws.
     */
    private lateinit var ticketId: String
    /**
     * Passed to the view model and to WelvoLixUtil. It is combined with each item's own subtype
     * when an activity type ID is resolved.
     */
    private lateinit var subtype: String
    /**
     * The cast runs on first use, so a host that is not a LegacyBaseActivity fails only when the
     * spinner is first shown or hidden.
     */
    private val legacyActivity by lazy {
        context as LegacyBaseActivity
    }
    private val viewModel: ActionTechnicalSupportViewModel by viewModels()
    /**
     * One instance is shared by all the send methods, which mutate it before parcelling. A field
     * not set by a given send keeps whatever value an earlier send left in it.
     */
    private val actionParams by lazy { ActionTechnicalSupportTicket(null, null) }
    private var progressDialog: ProgressDialog? = null
    /**
     * Defaults to true when the argument is absent. It is forwarded to the view model as its
     * loading flag, which is later read back as the online flag for the open-form action.
     */
    private var isOnline = true
    /**
     * Kept so that each new observation cancels the previous collector. Without this, several
     * collectors would update the same list at once.
     */
    private var relatedSiteJob: Job? = null

    override fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogTechnicalSupportActionBinding {
        // The root and container parameters are ignored. The binding is inflated from the inflater
        // alone.
        return DialogTechnicalSupportActionBinding.inflate(inflater)
    }

    override fun computePeekHeight(expandedHeight: Int): Int {
        // Returning the expanded height makes the sheet open at full height rather than at a
        // partial peek.
        return expandedHeight
    }

    /**
     * Looks up the Material bottom-sheet frame inside the dialog. If the frame is missing, the
     * behaviour is left unchanged.
     */
    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)

        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = false   // allow collapsed state
            }
        }
    }

    /**
     * Runs on every resume, including a return from a dialog or activity opened by this sheet, so
     * the list is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        observeRelatedSite()
    }

    /**
     * Sends the same "action_close" result that a load failure sends, then closes the sheet.
     */
    override fun onPrimaryClick() {
        Bundle().let {
            it.putString("action_close", "close")
            setFragmentResult("request_key_to_handler", it)
        }
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // readArguments must run before onResume, which parses ticketId. registerResultListener
        // runs last, once the list and adapter exist.
        super.onViewCreated(view, savedInstanceState)
        readIsOnlineArg()
        setupAdapter()
        setupRelatedSiteList()
        readArguments()
        registerResultListener()
    }

    /**
     * The view model's loading flag changes only when arguments exist. Otherwise it stays as the
     * view model holds it.
     */
    private fun readIsOnlineArg() {
        arguments?.let { args ->
            isOnline = args.getBoolean(
                IS_TICKET_ONLINE_ARGUMENTS,
                isOnline
            )
            viewModel.setLoading(isOnline)
        }
    }

    private fun readArguments() {
        // A missing ticket ID falls back to "0", which parses to 0 and therefore passes the
        // integer check in observeRelatedSite.
        ticketId = arguments?.getString(TICKET_ID_ARGUMENTS) ?: "0"
        subtype = arguments?.getString(SUBTYPE_ARGUMENTS) ?: "not found"

    }

    private fun setupAdapter() {
        relatedAdapter = RelatedSiteAdapter(::openRelatedSiteDetail)
    }


    /**
     * The confirm button is hidden and the header's text action is turned into a refresh control
     * in the primary colour. Tapping it starts the same reload as onResume does.
     */
    private fun setupRelatedSiteList() {

        val header = requireBinding()

        header.textTitle.text =
            getString(StringResourceIds.text_title_related_site)

        header.buttonConfirm.visibility = View.GONE
        val recycler = requireBinding2().rvRelatedSite
        recycler.setHasFixedSize(true)
        recycler.adapter = relatedAdapter

        val textAction = header.textAction
        textAction.visibility = View.VISIBLE

        textAction.text = textAction.resources.getText(StringResourceIds.text_action_refresh)
        textAction.setTextColor(textAction.resources.getColor(ColorResources.colorPrimary))
        textAction.setOnClickListener {
            observeRelatedSite()
        }

    }

    /**
     * Each call cancels the previous collector, starts a new one on the view lifecycle scope and
     * asks the view model to save the ticket again. It is called on every resume, on refresh and
     * after each successful action.
     */
    private fun observeRelatedSite() {
        relatedSiteJob?.cancel()
        // launchWhenStarted pauses collection while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        relatedSiteJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getTicketsFlow()
                .collectLatest { result ->
                    when (result) {

                        is Result.Success<List<RelatedSiteModel>> -> {
                            // Hides the spinner shown by the Loading branch, and hides the empty
                            // image because data has arrived.
                            dismissLoadingSpinner()
                            requireBinding2().emptyListImage.visibility = View.GONE
                            val data = result.data
                            relatedAdapter.submitList(data)

                            //notify changed
                            val listIds = data.map { it.ticketId }
                            // Redraws only the row of this dialog's own ticket. For example, with
                            // IDs [5, 7, 9] and ticketId "7", position 1 is refreshed. The call
                            // toInt throws if ticketId is not numeric.
                            val position = listIds.indexOf(ticketId.toInt())
                            relatedAdapter.notifyItemChanged(position)
                            requireBinding2().rvRelatedSite.visibility = View.VISIBLE
                        }

                        // Keeps the previous list on screen while reloading. The empty image is
                        // shown only when the adapter currently holds no items.
                        Result.Loading -> {
                            showLoadingDialog()
                            val itemList = relatedAdapter.currentList
                            requireBinding2().rvRelatedSite.visibility =
                                if (itemList.isNotEmpty()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            requireBinding2().emptyListImage.visibility =
                                if (relatedAdapter.currentList.isNotEmpty()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                        }

                        is Result.Failure -> {
                            requireBinding2().rvRelatedSite.visibility = View.GONE
                            requireBinding2().emptyListImage.visibility = View.VISIBLE
                            dismissLoadingSpinner()
                            val bundle = Bundle().apply {
                                putString("action_close", "close")
                            }
                            setFragmentResult("request_key_to_handler", bundle)
                            dismiss()
                        }
                    }
                }
        }

        // Called after the collector is launched so that the emissions this save triggers reach
        // it. A non-numeric ticketId throws here with the offending value in the message.
        viewModel.saveTicket(
            requireContext(),
            ticketId.toIntOrNull()
                ?: throw IllegalArgumentException("Invalid ticket ID of '$ticketId' (not int)"),
            subtype
        )
    }

    /**
     * Opens the detail dialog on the parent's fragment manager, so it is not a child of this
     * sheet.
     */
    private fun openRelatedSiteDetail(item: RelatedSiteModel) {
        ActionDialogMenusRelatedActivities.newInstance(item).show(parentFragmentManager, null)
    }

    /**
     * Sends a take-task request with the item's type and ID. A server result of true marks the
     * item as assigned to the current user. A result of false, or a failed request, shows the
     * take-over error message and does not reload the list.
     */
    private fun takeOverTicketStatus(item: RelatedSiteModel) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.fetchTakeTask(requireContext(), createRequestParams().apply {
                put("taskType", item.ticketType)
                put("taskKey", item.ticketId)
            })
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<SingleBooleanValue> -> {
                            dismissLoadingSpinner()
                            if (result.data.result) {
                                item.assignedToMe = true
                                // When a permit is required, the permit confirmation is only shown
                                // here. The reload at the next step starts at once, without
                                // waiting for the user's answer.
                                if (item.workingPermitIsRequired()) {
                                    checkWorkingPermit(
                                        item = item, onHavePermit = {
                                        },
                                        onExtendPermit = {
                                            sendActionToHandler(
                                                item,
                                                ACTION_EXTEND_PERMIT
                                            )
                                        },
                                        onRequestPermit = {
                                            sendActionToHandler(
                                                item,
                                                ACTION_REQUEST_PERMIT
                                            )
                                        }
                                    )
                                    observeRelatedSite()
                                } else {
                                    // Reloads first, then confirms the take-over, on the path
                                    // where no working permit is needed.
                                    observeRelatedSite()
                                    showSuccessMessage({
                                        message = (resources.getString(StringResourceIds.text_ticket_successfully_taken_over))
                                    })
                                }
                            } else {
                                showErrorMessage({
                                    message = (
                                        getString(
                                            StringResourceIds.text_ticket_failed_take_over
                                        )
                                    )
                                })
                            }
                        }

                        Result.Loading -> {
                            showLoadingDialog()
                        }

                        is Result.Failure -> {
                            dismissLoadingSpinner()
                            showErrorMessage({
                                message = (
                                    getString(
                                        StringResourceIds.text_ticket_failed_take_over
                                    )
                                )
                            })
                        }
                    }
                }
        }
    }

    /**
     * Chooses among three callbacks. A required flag of 0 means the permit is held. Otherwise the
     * status code decides: "X-EXPIRED" asks to extend, null asks to request, and any other code
     * counts as held. For example, flag 1 with code "X-EXPIRED" shows the extend confirmation. The
     * confirmations appear only when the item has a ticket ID, and confirming also dismisses this
     * sheet after the callback runs.
     */
    private fun checkWorkingPermit(
        item: RelatedSiteModel,
        onHavePermit: () -> Unit,
        onExtendPermit: () -> Unit,
        onRequestPermit: () -> Unit
    ) {
        when (item.workingpermitIsrequired) {
            0 -> {
                onHavePermit.invoke()
            }

            else -> {
                val code = item.workingpermitstatusCode
                when {
                    code == "X-EXPIRED" -> {
                        item.ticketId?.let {
                            requireContext().showConfirmation(
                                title = getString(StringResourceIds.activity_title_extend_permit),
                                message = getString(StringResourceIds.message_working_permit_extend_confirmation),
                                onConfirm = {
                                    onExtendPermit.invoke()
                                    dismiss()
                                }
                            )
                        }
                    }

                    code == null -> {
                        item.ticketId?.let {
                            requireContext().showConfirmation(
                                title = getString(StringResourceIds.activity_request_permit),
                                message = getString(StringResourceIds.message_working_permit_request_confirmation),
                                onConfirm = {
                                    onRequestPermit.invoke()
                                    dismiss()
                                }
                            )
                        }
                    }

                    else -> {
                        onHavePermit.invoke()
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the default params plus taskType, taskKey and a one-element JSON
     * array of ticket IDs, then runs the follow-up or cancel call. The optional nullableResult
     * filter sees every emission as a boolean, which is false when there is no data. Returning
     * true ends handling of that emission. Returning false lets it fall through to the normal
     * branches.
     */
    private fun observeChangeTicketStatus(
        item: RelatedSiteModel?,
        actionActivity: String,
        isOnline: Boolean = true,
        nullableResult: ((result: Boolean) -> Boolean)? = null
    ) {
        val params = ApiClient.getDefaultRequestParams(context).apply {
            put("taskType", item?.ticketType)
            put("taskKey", item?.ticketId)

            val ticketIds = JSONArray().apply {
                put(item?.ticketId)
            }

            put("ticket_ids", ticketIds)
        }

        // Uses lifecycleScope.launch rather than launchWhenStarted, so emissions are handled even
        // while the view is stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchFollowUp(requireContext(), params, actionActivity).collectLatest { result ->

                dismissLoadingSpinner()
                if (nullableResult != null) {
                    if (nullableResult.invoke(
                            result.dataOrNull()?.result
                                ?: false
                        )
                    ) {
                        return@collectLatest
                    }
                }
                when (result) {
                    is Result.Success<SingleBooleanValue> -> {
                        dismissLoadingSpinner()
                        when (actionActivity) {
                            "action_follow_up" -> {
                                // Rejected tickets go through executeTicketAction with
                                // skipDataIfPresent set to false. This shows the rejected-asset
                                // download message and, on success, the followed-up message
                                // instead of opening the form. The early return skips the shared
                                // reload at the end of the branch, so the reload is called here.
                                if (item?.ticketTicketstatus?.uppercase() == "REJECTED") {
                                    executeTicketAction(item, false)
                                    observeRelatedSite()
                                    return@collectLatest
                                } else {
                                    item?.let {
                                        // Passing a success callback replaces handleActionSuccess,
                                        // so this path shows the followed-up message and never
                                        // sends the open-form action.
                                        executeTicketAction(item, null, isOnline) {
                                            dismissLoadingSpinner()
                                            dismissProgressDialog()
                                            showSuccessMessage({
                                                message = (resources.getString(StringResourceIds.text_ticket_successfully_followed_up))
                                            })
                                        }
                                    }
                                }
                            }

                            "action_cancel_follow_up" -> {
                                // A null ticket ID throws. The activity type ID is resolved from
                                // this dialog's subtype together with the item's subtype before
                                // the strict sync. The success message appears even when the item
                                // is null.
                                item?.let {
                                    val primary = it.ticketId
                                        ?: throw IllegalArgumentException("Null ticket ID when cancelling follow up TS")
                                    val typeId = ResMgmtUtil.getActivityTypeId(
                                        subtype,
                                        it.ticketSubtype
                                    )
                                    WelvoLixUtil.syncPage1DataStrict(
                                        ticketId = primary,
                                        activityTypeId = typeId,
                                        canInterruptUser = false
                                    )
                                }
                                showSuccessMessage({
                                    message = (resources.getString(StringResourceIds.text_ticket_successfully_cancel_followed_up))
                                })
                            }

                        }
                        // Reached for both follow-up and cancel, except on the rejected path,
                        // which has already reloaded and returned.
                        observeRelatedSite()
                    }

                    Result.Loading -> {
                        showLoadingDialog()
                    }

                    is Result.Failure -> {
                        dismissLoadingSpinner()
                        // The toast shows the failure's message. A missing throwable or message is
                        // converted to text by toString.
                        showToast(result.throwable?.message.toString())
                    }
                }
            }
        }
    }

    private fun createRequestParams(): RequestParams {
        return ApiClient.getDefaultRequestParams(context)
    }

    /**
     * The send methods overwrite the shared actionParams and deliver it under "action_ticket" on
     * the handler key. None of them dismisses the sheet.
     */
    private fun sendSelectSiteAction(item: RelatedSiteModel) {
        Bundle().let {
            actionParams.apply {
                data = item
                action = ACTION_SELECT_SITE
            }
            it.putParcelable("action_ticket", actionParams)
            setFragmentResult("request_key_to_handler", it)
        }
    }

    private fun sendOpenFormAction(item: RelatedSiteModel) {
        Bundle().let {
            actionParams.apply {
                data = item
                action = ACTION_OPEN_FORM_SITE
                // The online flag is read back from the view model, where readIsOnlineArg stored
                // the isTicketOnline argument.
                extras = bundleOf(
                    IS_TICKET_ONLINE_ARGUMENTS to viewModel.isLoading()
                )
            }
            it.putParcelable("action_ticket", actionParams)
            setFragmentResult("request_key_to_handler", it)
        }
    }

    private fun sendActionToHandler(item: RelatedSiteModel, action: String) {
        Bundle().let {
            actionParams.apply {
                data = item
                this.action = action
            }
            it.putParcelable("action_ticket", actionParams)
            setFragmentResult("request_key_to_handler", it)
        }
    }

    private fun dismissLoadingSpinner() {
        legacyActivity.hideLoading()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun showLoadingDialog() {
        with(JsonHelper) {
            // Uses the shared activity's loading overlay with a fixed text, and
            // dismissLoadingSpinner hides that same overlay.
            legacyActivity.showLoading("Loading . . .")
        }
    }

    /**
     * A null flag gives the generic loading text, and any non-null value gives the rejected-asset
     * text. Each call replaces the stored dialog, so dismissProgressDialog closes only the most
     * recent one.
     */
    private fun showLoadingMessage(skipDataIfPresent: Boolean?) {
        progressDialog = UiUtils.createProgressDialog(
            requireContext(),
            if (skipDataIfPresent == null) "Loading . . ." else "Downloading Rejected Asset . . ."
        )
    }

    /**
     * A null flag means a normal follow-up, which hands the item on to open its form. Any other
     * value only reports success. The progress dialog is closed in both cases.
     */
    private fun handleActionSuccess(skipDataIfPresent: Boolean?, item: RelatedSiteModel) {
        if (skipDataIfPresent == null) {
            sendOpenFormAction(item)
        } else {
            showSuccessMessage({
                message = (resources.getString(StringResourceIds.text_ticket_successfully_followed_up))
            })
        }
        dismissProgressDialog()
    }

    private fun executeTicketAction(
        item: RelatedSiteModel,
        skipDataIfPresent: Boolean? = null,
        isOnline: Boolean = true,
        success: (() -> Unit)? = null
    ) {
        // The item is converted and prepared for offline use. The success callback, when given,
        // replaces the default handleActionSuccess. Errors close the progress dialog and show the
        // exception's message.
        WelvoLixUtil.prepareTicketOffline(
            context = requireContext(),
            ticket = item.toTicket(),
            subtype = subtype,
            isOnline = isOnline,
            onLoading = { showLoadingMessage(skipDataIfPresent) },
            onSuccess = success ?: {
                handleActionSuccess(
                    skipDataIfPresent,
                    item
                )
            },
            onError = {
                dismissProgressDialog()
                showErrorMessage({
                    message = (it.message)
                })
            },
            skipDataIfPresent = skipDataIfPresent
        )
    }

    private fun registerResultListener() {
        // The listener is tied to this fragment's lifecycle and removed when the fragment is
        // destroyed. Results arrive on the parent's fragment manager under
        // "request_key_to_dialog".
        parentFragmentManager.setFragmentResultListener(
            "request_key_to_dialog",
            this
        ) { _, bundle ->
            handleDialogResult(bundle)
        }
    }

    private fun handleDialogResult(
        bundle: Bundle
    ) {
        // A bundle with no ticket parcel, or a parcel with no action, is ignored. The online flag
        // defaults to true when absent.
        val action = bundle.getParcelable<ActionTechnicalSupportTicket>("action_ticket") ?: return
        val isOnline = bundle.getBoolean("isTicketOnline", true)
        when (action.action ?: return) {
            ACTION_FOLLOW_UP -> {
                val item = action.data
                // Items whose subtype name contains "Technical", in any case, are handed back to
                // the handler for site selection instead of being followed up here.
                if (item?.ticketSubtypeName?.contains("Technical", ignoreCase = true) == true && item != null) {
                    sendSelectSiteAction(item)
                } else {
                    observeChangeTicketStatus(action.data, ACTION_FOLLOW_UP, isOnline)
                }
            }

            // The cancel request always uses the default online value of true, whatever the bundle
            // says.
            ACTION_CANCEL_FOLLOW_UP -> observeChangeTicketStatus(
                action.data,
                ACTION_CANCEL_FOLLOW_UP
            )

            ACTION_SUCCESS_FOLLOW_UP -> {
                showSuccessMessage({
                    message = (
                        context?.getString(StringResourceIds.text_ticket_successfully_followed_up)
                    )
                })
                observeRelatedSite()
            }

            // Asks the user to confirm before all data related to the ticket is downloaded. Only a
            // confirmation starts the offline request.
            ACTION_REQUEST_OFFLINE -> {
                requireActivity().showConfirmationMessage(
                    {
                        title = (getString(StringResourceIds.mytask_request_offline))
                        message = (
                            getString(
                                StringResourceIds.msg_you_are_about_to_download_all_ticket_related_data
                            )
                        )
                    },
                    {
                        startOfflineRequest(action)
                    }
                )
            }

            ACTION_TAKE_OVER -> action.data?.let { takeOverTicketStatus(it) }
            ACTION_OPEN_FORM_SITE -> action.data?.let { sendOpenFormAction(it) }
            ACTION_EXTEND_PERMIT -> action.data?.let { sendActionToHandler(it, ACTION_EXTEND_PERMIT) }
            ACTION_REQUEST_PERMIT -> action.data?.let { sendActionToHandler(it, ACTION_REQUEST_PERMIT) }
            // Runs the same follow-up request as ACTION_FOLLOW_UP but skips the "Technical"
            // site-selection check.
            ACTION_FOLLOW_UP_STATUS -> observeChangeTicketStatus(action.data, ACTION_FOLLOW_UP, isOnline)
            ACTION_REFRESH_TICKET -> observeRelatedSite()
        }
    }

    /**
     * Clears the stored tickets before checking the chosen one. The check's callback reports
     * success and whether a cancellation message should be shown.
     */
    private fun startOfflineRequest(
        action: ActionTechnicalSupportTicket
    ) {
        viewModel.clearTickets(requireContext())
        viewModel.checkTicket(requireActivity(), action.data?.ticketId) { isSuccess, showDialog ->
            onOfflineChoice(action, isSuccess, showDialog)
        }
    }

    /**
     * On success, runs a follow-up filtered through onFollowUpResult. On failure with showDialog
     * set, shows a cancellable "request cancelled" error. On failure without showDialog, nothing
     * happens.
     */
    private fun onOfflineChoice(
        action: ActionTechnicalSupportTicket,
        isSuccess: Boolean,
        showDialog: Boolean
    ) {
        if (isSuccess) {
            observeChangeTicketStatus(
                action.data,
                ACTION_FOLLOW_UP,
                nullableResult = this@ActionTechnicalSupportDialog::onFollowUpResult
            )
        } else if (showDialog) {
            activity?.let { activity ->
                activity.showErrorMessage({
                    message = (activity.resources.getString(StringResourceIds.text_offline_request_cancelled))
                    setCancelable(true)
                })
            }
        }
    }

    /**
     * Used as the nullableResult filter. A false input, which also arrives for Loading and Failure
     * emissions, returns false so the normal branches still run. A true input copies the ticket,
     * shows success and reloads, then returns true so executeTicketAction and the usual success
     * handling are skipped.
     */
    private fun onFollowUpResult(success: Boolean): Boolean {
        if (!success) return false
        viewModel.observeAndCopyTicketAfterFollowUpToRealm()
        activity?.let { activity ->
            activity.showSuccess(
                AlertOption().apply {
                    message = (activity.resources.getString(StringResourceIds.text_ticket_successfully_followed_up))
                    setCancelable(true)
                }
            )
        }
        observeRelatedSite()
        return success
    }

    companion object {
        private const val TICKET_ID_ARGUMENTS = "ticket_id"
        private const val SUBTYPE_ARGUMENTS = "subtype"
        private const val IS_TICKET_ONLINE_ARGUMENTS = "isTicketOnline"
        private const val ACTION_REQUEST_OFFLINE = "action_request_offline"
        private const val ACTION_FOLLOW_UP = "action_follow_up"
        private const val ACTION_CANCEL_FOLLOW_UP = "action_cancel_follow_up"
        private const val ACTION_TAKE_OVER = "action_take_over"
        private const val ACTION_OPEN_FORM_SITE = "action_open_form_site"
        private const val ACTION_SUCCESS_FOLLOW_UP = "action_success_follow_up"
        private const val ACTION_REQUEST_PERMIT = "action_request_permit"
        private const val ACTION_EXTEND_PERMIT = "action_extend_permit"
        private const val ACTION_SELECT_SITE = "action_select_site"
        private const val ACTION_FOLLOW_UP_STATUS = "action_follow_up_status"
        /**
         * The only public action key, so that code outside this class can send a refresh request
         * through the dialog result key.
         */
        const val ACTION_REFRESH_TICKET = "action_refresh_ticket"

        /**
         * Packs the ticket ID, subtype and online flag into the fragment arguments, so they
         * survive recreation and are read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(
            ticketId: String,
            subType: String,
            isOnline: Boolean
        ): ActionTechnicalSupportDialog {
            return ActionTechnicalSupportDialog().apply {
                arguments = Bundle().apply {
                    putString(TICKET_ID_ARGUMENTS, ticketId)
                    putString(SUBTYPE_ARGUMENTS, subType)
                    putBoolean(IS_TICKET_ONLINE_ARGUMENTS, isOnline)
                }
            }
        }
    }
}
