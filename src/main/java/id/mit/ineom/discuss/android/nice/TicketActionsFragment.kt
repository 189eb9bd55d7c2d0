/*
 * Shows one ticket row in a bottom sheet: its title, its caption, a list of its properties and a
 * horizontal row of actions. The actions are the row's own actions followed by an added share
 * action. The row, app alias and app id are packed into the arguments by newInstance and read back
 * in onCreate, so onViewCreated can fill both lists. Each tapped action goes through handleAction,
 * which opens another dialog, opens a link, shares the property text, or, for approve, reject and
 * return, asks for confirmation or a note and submits through the view model. The states of that
 * submission drive a wait message, a success or error notification and closing the sheet.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.ActionsAdapter
import app.ui5.TicketDetailAdapter
import app.dialog.AlertOption
import app.dialog.showConfirmationFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.base2.BaseActivity
import com.google.android.material.snackbar.Snackbar
import app.ui.binding2.TableDataDetailBinding
import app.discuss.isValidUrl
import app.discuss.openCustomTab
import app.discuss.shareText
import app.asset.picker.FeedbackFragment
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StringResources
import id.mit.ineom.mobile.android.util.UiUtils
import app.res3.InputDialog
import app.model4.GeneralExpandableListChild
import app.model4.GeneralExpandableListData
import app.model4.GeneralListAction
import app.model4.KeyValuePair
import app.model4.Resource
import app.ratings.ShareCoverDialogFragment
import app.ui.sheet.BottomSheetBaseFragment
import app.ticket4.TicketActionFragment
import app.viewmodel2.TabsViewModel

class TicketActionsFragment : BottomSheetBaseFragment<TableDataDetailBinding>() {

    /**
     * Stays null when no arguments were given, and then onViewCreated leaves the whole sheet
     * empty.
     */
    private var tableData: GeneralExpandableListData? = null
    private var appId: String? = null
    private var appAlias: String? = null

    private val viewModel: TabsViewModel by viewModels<TabsViewModel>()

    /**
     * Filled in onViewCreated before the adapter is built, and handed to the adapter as this same
     * list.
     */
    private val actions = arrayListOf<GeneralListAction>()

    /**
     * Built in onViewCreated and empty until then; the share action sends exactly this text.
     */
    private var noteText: String = ""

    companion object Factory {
        /**
         * The bundle keys written here must match the ones read back in onCreate.
         */
        fun newInstance(data: GeneralExpandableListData, appAlias: String?, appId: String?): TicketActionsFragment {
            val fragment = TicketActionsFragment()
            val bundle = Bundle()
            bundle.putString("app_alias", appAlias)
            bundle.putString("app_id", appId)
            bundle.putParcelable("table_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): TableDataDetailBinding {
        return TableDataDetailBinding.inflate(inflater, container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, all three fields keep their null defaults.
        arguments?.let {
            appAlias = it.getString("app_alias")
            appId = it.getString("app_id")
            tableData =  it.getParcelable<GeneralExpandableListData>("table_data")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tableData?.let { data ->
            binding.title.text = data.mainInfo
            binding.caption.text = data.subInfo
            setupProperties(data.properties)
            data.action?.let {
                actions.addAll(it)
            }

            // Added after the row's own actions, so share is always the last entry in the row.
            GeneralListAction().apply {
                setKey("share")
                setLabel(getString(StringResourceIds.alert_button_share))
                setColor("#15B371")
                setIconRes(DrawableResources.ic_menu_share)
            }.also {
                actions.add(it)
            }



            // Runs only after every action has been added, because the adapter is built over the
            // actions list.
            setupActionsList()

            // "label: value" lines shared by the share action; missing values become "-"
            noteText = buildString {
                // For example, properties Status="Open" and Note=null give "Status: Open\nNote:
                // -". The literal string "null" also counts as missing, and no newline follows the
                // last line.
                data.properties?.forEachIndexed { index, item ->
                    val value = if (item.value == "null" || item.value.isNullOrBlank()) "-" else item.value
                    append(item.label + ": " + value)
                    append(if (index == data.properties.lastIndex) "" else "\n")
                }
            }
        }

    }

    /**
     * Handed to showConfirmationFragment to fill in the alert; it sets only the message and leaves
     * the other options as they are.
     */
    private fun buildApproveConfirmation(alertOption: AlertOption) {
       alertOption.message = getString(StringResourceIds.text_approve_confirmation)
    }
    private fun setupActionsList() {
        binding.actionRecycler.apply {
            // Every tap on an item goes through onActionClicked and then handleAction.
            val ticketActionsAdapter = ActionsAdapter(this.context, actions) {
                onActionClicked(it)
            }
            val horizontalLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            // Spacing comes from the shared decoration class in TicketActionFragment, built with
            // the value 15.
            val spaceDecoration = TicketActionFragment.SpaceItemDecoration(15)
            addItemDecoration(spaceDecoration)
            layoutManager = horizontalLayoutManager
            adapter = ticketActionsAdapter
        }
    }



    private fun onActionClicked(action: GeneralListAction) {
        handleAction(action)
    }

    /**
     * A null property list leaves the detail recycler without an adapter.
     */
    private fun setupProperties(properties: ArrayList<GeneralExpandableListChild>?) {
        properties?.let { items ->
            binding.detailRecycler.apply {
                val detailsAdapter = TicketDetailAdapter(this.context, items)
                layoutManager = LinearLayoutManager(this.context)
                adapter = detailsAdapter
            }
        }
    }

    /**
     * Shares showNotification with showSuccessMessage and differs only in the title and the tag
     * string it passes.
     */
    private fun showErrorMessage(message: String?) {
        UiUtils.showNotification(
            context,
            getString(StringResourceIds.alert_title_error),
            "error_notification",
            message
        )
    }


    private fun showSuccessMessage(message: String?) {
        UiUtils.showNotification(
            context,
            getString(StringResourceIds.alert_title_success),
            "success_notification",
            message
        )
    }

    /**
     * The !! throws if buildCommonParams returns null. Approve passes no note, so note stays null,
     * while reject and return pass the typed text. Every call attaches a new observer to whatever
     * submitApproval returns, tied to the view lifecycle.
     */
    private fun submitAction(actionKey: String?, params: ArrayList<KeyValuePair>?, targetKey: String?, note: String? = null) {
        val requestParams = ApiClient.buildCommonParams(context)
        viewModel.submitApproval(
            requestParams!!,
            appAlias,
            appId,
            params,
            targetKey,
            note
        ).apply {
            observe(viewLifecycleOwner) { q ->
                handleSubmitState(actionKey, q)
            }
        }
    }

    private fun handleSubmitState(
        key: String?,
        q: Resource<String>
    ) {
        // Every branch except IDLE casts the context to BaseActivity, so the host activity must be
        // one, or the cast throws.
        when(q.status) {
            Resource.Status.LOADING -> {
                (context as BaseActivity).showMessage(getString(StringResourceIds.text_please_wait))
            }
            Resource.Status.SUCCESS -> {
                (context as BaseActivity).apply {
                    showEmptyState()
                }
                // For example, "approve_ticket" picks the approve plural string with quantity 1
                // and format argument 1. Any other key gives an empty message.
                val message =
                    when(key) {
                        "approve_ticket" -> resources.getQuantityString(StringResources.text_success_approve_item, 1 , 1 )
                        "reject_ticket" -> resources.getQuantityString(StringResources.text_success_reject_item, 1 , 1 )
                        "return_ticket" -> resources.getQuantityString(StringResources.text_success_return_item, 1 , 1 )
                        else -> ""
                    }

                showSuccessMessage(message)
                // The sheet closes only on success. After an error it stays open, so the user can
                // pick an action again.
                dialog?.dismiss()
            }
            // IDLE changes nothing on screen.
            Resource.Status.IDLE -> Unit
            Resource.Status.ERROR -> {
                (context as BaseActivity).apply {
                    showEmptyState()
                }
                showErrorMessage(q.message)
            }
        }
    }

    private fun handleAction(action: GeneralListAction) {
        Log.d("DATA_ACTION", "clicked: ${action.getKey()}, app name: $appAlias")

        // Both spellings open the feedback dialog. A key that matches no branch does nothing
        // beyond the log line.
        when(action.getKey()) {
            "ticket_feedback", "ticket_feeback" -> {
                val feedbackFragment = FeedbackFragment.create(action.getParams(), appId, appAlias)
                feedbackFragment.show(requireActivity().supportFragmentManager, feedbackFragment.tag)
                dialog?.dismiss()
            }

            "reject_ticket" -> {
                // Reject and return build the same input dialog with the same hint; the submit
                // listener receives the typed note.
                val inputDialog = InputDialog.create(
                    "${action.getLabel()} note",
                    getString(StringResourceIds.text_rejection_note_hint),
                    null,
                )
                inputDialog.setOnSubmitListener {
                    submitRejection(action, inputDialog, it)
                }
                inputDialog.show(requireActivity().supportFragmentManager, inputDialog.tag)
            }

            "approve_ticket" -> {
                // Approve asks for confirmation instead of a note, and submits only if the user
                // confirms.
                showConfirmationFragment(
                    ::buildApproveConfirmation,
                    {
                        submitWithoutNote(action)
                    }
                )
            }
            "return_ticket" -> {
                val inputDialog = InputDialog.create(
                    "${action.getLabel()} note",
                    getString(StringResourceIds.text_rejection_note_hint),
                    null,
                )
                inputDialog.setOnSubmitListener {
                    submitReturn(action, inputDialog, it)
                }
                inputDialog.show(requireActivity().supportFragmentManager, inputDialog.tag)
            }
            "ticket_timeline" -> {
                // The timeline also gets the action's target key, which the feedback dialog does
                // not.
                val timeLineFragment = TaskTimelineFragment.newInstance(action.getParams(), appId, appAlias, action.getTargetKey())
                timeLineFragment.show(requireActivity().supportFragmentManager, timeLineFragment.tag)
                dialog?.dismiss()
            }

            "link" -> {
                // Takes the value of the first parameter whose key is "link"; having no parameters
                // is handled like having no link.
                val url = action.getParams()?.find { it.getKey() == "link" }?.getValue()
                if (url != null && url.isValidUrl()) {
                    requireContext().openCustomTab(url)
                } else {
                    // The message is formatted with the action's label.
                    Snackbar.make(binding.root, getString(StringResourceIds.text_not_available, action.getLabel()), Snackbar.LENGTH_SHORT).show()
                }
            }

            "share" -> {
                // The shared text is the property summary built in onViewCreated.
                context.shareText(noteText)
            }

            "toti_sharecover" -> {
                // Values of the identifying properties, in table order
                val filteredParams = tableData?.properties?.filter { item ->
                    item.label.equals("rpm id", ignoreCase = true) ||
                            item.label.equals("ticket id", ignoreCase = true) ||
                            item.label.equals("siteid", ignoreCase = true)
                }
                // Holds the matched properties' values, despite the name labels.
                val labels = filteredParams?.map { it.value }

                // Missing matches leave their arguments null; the first two found, in table order,
                // become the two arguments, whichever labels they carry.
                val shareCoverFragment = ShareCoverDialogFragment.newInstance(appAlias, appId, labels?.getOrNull(0), labels?.getOrNull(1))
                shareCoverFragment.show(requireActivity().supportFragmentManager, shareCoverFragment.tag)
                // Feedback, timeline and share-cover close this sheet after opening their dialog,
                // while link, share, reject, return and approve leave it open until a submit
                // succeeds.
                dialog?.dismiss()
            }
        }


    }

    /**
     * Approve path: it submits the action's key, parameters and target key, with no note.
     */
    private fun submitWithoutNote(action: GeneralListAction) {
        submitAction(action.getKey(), action.getParams(), action.getTargetKey())
    }

    /**
     * The input dialog closes as soon as the request starts. The outcome arrives later through
     * handleSubmitState, so an error shows after the note dialog has gone.
     */
    private fun submitRejection(action: GeneralListAction, inputDialog: InputDialog, it: String) {
        submitAction(action.getKey(), action.getParams(), action.getTargetKey(), it)
        inputDialog.dismiss()
    }

    /**
     * Same steps as submitRejection; only the action's key, read from the action itself, tells the
     * two requests apart.
     */
    private fun submitReturn(action: GeneralListAction, inputDialog: InputDialog, it: String) {
        submitAction(action.getKey(), action.getParams(), action.getTargetKey(), it)
        inputDialog.dismiss()
    }
}
