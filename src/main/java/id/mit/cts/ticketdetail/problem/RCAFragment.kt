/*
 * Shows and edits a ticket's root cause section: four chained category picklists, a free-text
 * detail field and three numbered file attachment slots. onTicketBound copies the ticket's values
 * into the views, and onEditModeChanged switches every input together. setupContent wires the
 * expandable headers, the picklist filters and the attachment listeners, and starts collectors
 * that pass edits to viewModel.actionHandler. The slot number 1 to 3 follows each attachment
 * action through the picker, permission and retry paths, and at each step it selects the launcher,
 * the view and the view-model call to use.
 */
package id.mit.cts.ticketdetail.problem

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import app.common.NoOpTask
import app.common.createConfirmSheet
import app.common.createNotificationSheet
import app.common.isAtLeastQ
import app.ui.binding3.RootCauseAnalysisBinding
import app.dialog.setupExpandable
import app.res3.DrawableIds
import id.mit.cts.data.RootCauseCategory
import id.mit.cts.ui.view.AttachmentFormView
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.launch
import app.ticket2.Ticket2
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import app.res2.StringResources
import app.sheet.AlertOption
import app.sheet.ConfirmationDialogFragment
import app.sheet.ConfirmationOption
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.setSummaryText
import ticketdetail.streamFieldChange
import ticketdetail.streamSingleSelectionFieldChange
import ticketdetail.streamUploadWorker

class RCAFragment : BaseTicketDetailFragment3<RootCauseAnalysisBinding>() {

    companion object {
        fun create(): RCAFragment = RCAFragment()
    }

    private val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "*/*"
    }

    /**
     * Launchers must be registered before the fragment reaches STARTED, so all six are created as
     * field initializers. Each slot has its own launcher, so its callback already knows which slot
     * asked, with no state kept between the request and the result.
     */
    private val storagePermissionLauncher1 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCategory1PermissionResult(isGranted) }

    private val storagePermissionLauncher2 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCategory2PermissionResult(isGranted) }

    private val storagePermissionLauncher3 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCategory3PermissionResult(isGranted) }

    /**
     * Picker results come back through onCategoryNPicked, which reads the chosen file from the
     * matching attachment view.
     */
    private val documentPickerLauncher1 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCategory1Picked(result) }

    private val documentPickerLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCategory2Picked(result) }

    private val documentPickerLauncher3 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCategory3Picked(result) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RootCauseAnalysisBinding = RootCauseAnalysisBinding.inflate(inflater, container, false)

    /**
     * A missing category becomes an empty chip list, so the field shows nothing selected. A
     * present category becomes a one-item list with isSelected = true; for example, a non-null
     * rootCauseCategory2 gives exactly one selected chip built from its itemId, code and name.
     */
    override fun onTicketBound(ticket: Ticket2) {
        with(binding) {
            rootCauseCategory1.setVisibleChipSelectionList(
                value = listOfNotNull(
                    ticket.rootCauseCategory1?.let { category ->
                        SelectionChipItem(
                            id = category.itemId,
                            code = category.code,
                            name = category.name,
                            isSelected = true
                        )
                    }
                )
            )
            rootCauseCategory2.setVisibleChipSelectionList(
                value = listOfNotNull(
                    ticket.rootCauseCategory2?.let { category ->
                        SelectionChipItem(
                            id = category.itemId,
                            code = category.code,
                            name = category.name,
                            isSelected = true
                        )
                    }
                )
            )
            rootCauseCategory3.setVisibleChipSelectionList(
                value = listOfNotNull(
                    ticket.rootCauseCategory3?.let { category ->
                        SelectionChipItem(
                            id = category.itemId,
                            code = category.code,
                            name = category.name,
                            isSelected = true
                        )
                    }
                )
            )
            rootCauseCategory4.setVisibleChipSelectionList(
                value = listOfNotNull(
                    ticket.rootCauseCategory4?.let { category ->
                        SelectionChipItem(
                            id = category.itemId,
                            code = category.code,
                            name = category.name,
                            isSelected = true
                        )
                    }
                )
            )
            rootCauseDetail.setValue(ticket.rootCauseDetail)
        }
    }

    /**
     * All eight inputs are toggled together, so the categories, the detail text and the
     * attachments are never partly editable.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        with(binding) {
            rootCauseCategory1.editMode = isEditMode
            rootCauseCategory2.editMode = isEditMode
            rootCauseCategory3.editMode = isEditMode
            rootCauseCategory4.editMode = isEditMode
            rootCauseDetail.editMode = isEditMode
            rootCauseAttachment1.editMode = isEditMode
            rootCauseAttachment2.editMode = isEditMode
            rootCauseAttachment3.editMode = isEditMode
        }
    }

    override fun setupContent() {
        with(binding) {
            rootCauseCategoryHeader.setupExpandable(
                rootCauseCategoryExpandable,
                rootCauseCategoryIndicator
            )
            subtitleRootCauseCategory.setSummaryText(rootCauseCategoryExpandable)

            rootCauseAnalysisHeader.setupExpandable(
                rootCauseAnalysisExpandable,
                rootCauseAnalysisIndicator
            )
            subtitleRootCauseAnalysis.setSummaryText(rootCauseAnalysisExpandable)

            // Each category picklist is narrowed by the categories selected above it.
            rootCauseCategory2.selectionFilter = { buildCategory1Filter(this) }
            rootCauseCategory3.selectionFilter = { buildCategory2Filter(this) }
            rootCauseCategory4.selectionFilter = { buildCategory3Filter(this) }

            rootCauseAttachment1.apply {
                setOnBrowseFileListener { browseCategory1() }
                setOnDownloadListener { name -> downloadCategory1(name) }
                setOnCancelListener { cancelCategory1() }
                // Inside apply, this is the attachment view, so the retry dialog gets the exact
                // view whose upload failed.
                setOnRetryListener { retryCategory1(this) }
            }
            rootCauseAttachment2.apply {
                setOnBrowseFileListener { browseCategory2() }
                setOnDownloadListener { name -> downloadCategory2(name) }
                setOnCancelListener { cancelCategory2() }
                setOnRetryListener { retryCategory2(this) }
            }
            rootCauseAttachment3.apply {
                setOnBrowseFileListener { browseCategory3() }
                setOnDownloadListener { name -> downloadCategory3(name) }
                setOnCancelListener { cancelCategory3() }
                setOnRetryListener { retryCategory3(this) }
            }

            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // starts them again on return, so no edit or upload update reaches a stopped view.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each attachment view is paired with its own string key, so each slot follows
                    // only its own upload work.
                    streamUploadWorker(viewModel, binding.rootCauseAttachment1, "rootCauseAnalysis1Upload")
                    streamUploadWorker(viewModel, binding.rootCauseAttachment2, "rootCauseAnalysis2Upload")
                    streamUploadWorker(viewModel, binding.rootCauseAttachment3, "rootCauseAnalysis3Upload")

                    // The chip is turned into a RootCauseCategory that carries only its code and
                    // name. An empty selection makes firstOrNull return null, so nothing is
                    // assigned and the earlier category stays in place.
                    streamSingleSelectionFieldChange(rootCauseCategory1, viewModel.actionHandler) { selected ->
                        selected.firstOrNull()?.let { item ->
                            this.rootCauseCategory1 = (
                                RootCauseCategory(
                                    code = item.code,
                                    name = item.name
                                )
                            )
                        }
                    }
                    streamSingleSelectionFieldChange(rootCauseCategory2, viewModel.actionHandler) { selected ->
                        selected.firstOrNull()?.let { item ->
                            this.rootCauseCategory2 = (
                                RootCauseCategory(
                                    code = item.code,
                                    name = item.name
                                )
                            )
                        }
                    }
                    streamSingleSelectionFieldChange(rootCauseCategory3, viewModel.actionHandler) { selected ->
                        selected.firstOrNull()?.let { item ->
                            this.rootCauseCategory3 = (
                                RootCauseCategory(
                                    code = item.code,
                                    name = item.name
                                )
                            )
                        }
                    }
                    streamSingleSelectionFieldChange(rootCauseCategory4, viewModel.actionHandler) { selected ->
                        selected.firstOrNull()?.let { item ->
                            this.rootCauseCategory4 = (
                                RootCauseCategory(
                                    code = item.code,
                                    name = item.name
                                )
                            )
                        }
                    }
                    // The detail text is passed through as entered, with no conversion.
                    streamFieldChange(rootCauseDetail, viewModel.actionHandler) { detail ->
                        this.rootCauseDetail = detail
                    }
                }
            }
        }
    }

    /**
     * When category 1 has no selection, stringValue is null, and the filter list still holds its
     * one entry.
     */
    private fun buildCategory1Filter(binding: RootCauseAnalysisBinding): List<SelectionFilter> {
        val filter = SelectionFilter("refId1", SelectionOperator.EQUAL)
        filter.stringValue = binding.rootCauseCategory1.value.firstOrNull()?.id
        return listOf(filter)
    }

    /**
     * The filters keep the picklist order; with category 1 set to id "A" and category 2 unset, the
     * list is refId1 = "A" and refId2 = null.
     */
    private fun buildCategory2Filter(binding: RootCauseAnalysisBinding): List<SelectionFilter> {
        val filter1 = SelectionFilter("refId1", SelectionOperator.EQUAL)
        filter1.stringValue = binding.rootCauseCategory1.value.firstOrNull()?.id
        val filter2 = SelectionFilter("refId2", SelectionOperator.EQUAL)
        filter2.stringValue = binding.rootCauseCategory2.value.firstOrNull()?.id
        return listOf(filter1, filter2)
    }

    /**
     * Category 4 depends on all three picklists above it, so each has its own EQUAL filter, and an
     * unset one gives a null value.
     */
    private fun buildCategory3Filter(binding: RootCauseAnalysisBinding): List<SelectionFilter> {
        val filter1 = SelectionFilter("refId1", SelectionOperator.EQUAL)
        filter1.stringValue = binding.rootCauseCategory1.value.firstOrNull()?.id
        val filter2 = SelectionFilter("refId2", SelectionOperator.EQUAL)
        filter2.stringValue = binding.rootCauseCategory2.value.firstOrNull()?.id
        val filter3 = SelectionFilter("refId3", SelectionOperator.EQUAL)
        filter3.stringValue = binding.rootCauseCategory3.value.firstOrNull()?.id
        return listOf(filter1, filter2, filter3)
    }

    /**
     * The three slots have the same shape, and each handler only passes its slot number or calls
     * one view-model method.
     */
    private fun browseCategory1() {
        launchPicker(1)
    }

    /**
     * The filename parameter is not read; every download action goes through the permission check
     * for its slot.
     */
    private fun downloadCategory1(filename: String?) {
        requestStoragePermission(1)
    }

    /**
     * This listener calls viewModel.openTicketAttachment; slots 2 and 3 call exportTicketHtml and
     * printTicket.
     */
    private fun cancelCategory1() {
        viewModel.openTicketAttachment(requireContext())
    }

    private fun retryCategory1(view: AttachmentFormView) {
        showRetryDialog(1, view)
    }

    private fun browseCategory2() {
        launchPicker(2)
    }

    private fun downloadCategory2(filename: String?) {
        requestStoragePermission(2)
    }

    private fun cancelCategory2() {
        viewModel.exportTicketHtml(requireContext())
    }

    private fun retryCategory2(view: AttachmentFormView) {
        showRetryDialog(2, view)
    }

    private fun browseCategory3() {
        launchPicker(3)
    }

    private fun downloadCategory3(filename: String?) {
        requestStoragePermission(3)
    }

    private fun cancelCategory3() {
        viewModel.printTicket(requireContext())
    }

    private fun retryCategory3(view: AttachmentFormView) {
        showRetryDialog(3, view)
    }

    /**
     * Any number outside 1 to 3 matches no branch and opens no picker.
     */
    private fun launchPicker(category: Int) {
        when (category) {
            1 -> documentPickerLauncher1.launch(openDocumentIntent)
            2 -> documentPickerLauncher2.launch(openDocumentIntent)
            3 -> documentPickerLauncher3.launch(openDocumentIntent)
        }
    }

    /**
     * Slot 1 calls uploadAttachment, slot 2 uploadImageAttachment and slot 3 downloadAttachment,
     * each with the picked Uri and filename. This is used after a pick and again on a retry.
     */
    private fun saveDownloadedFile(category: Int, filename: String, uri: Uri) {
        when (category) {
            1 -> viewModel.uploadAttachment(requireContext(), uri, filename)
            2 -> viewModel.uploadImageAttachment(requireContext(), uri, filename)
            3 -> viewModel.downloadAttachment(requireContext(), uri, filename)
        }
    }

    /**
     * On API 29 (Q) and above no runtime check is made. Below that, WRITE_EXTERNAL_STORAGE is
     * checked first, and only a missing grant starts the slot's launcher. Its answer comes back
     * through onCategoryNPermissionResult.
     */
    private fun requestStoragePermission(category: Int) {
        if (isAtLeastQ()) {
            saveAndNotify(category)
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                saveAndNotify(category)
            } else {
                when (category) {
                    1 -> storagePermissionLauncher1.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    2 -> storagePermissionLauncher2.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    3 -> storagePermissionLauncher3.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Slot 1 calls shareTicket, slot 2 exportTicketPdf and slot 3 exportTicketXml. The snackbar is
     * shown only while the fragment still has a view, because this can run from a permission
     * callback after the view is gone.
     */
    private fun saveAndNotify(category: Int) {
        when (category) {
            1 -> viewModel.shareTicket(requireContext())
            2 -> viewModel.exportTicketPdf(requireContext())
            3 -> viewModel.exportTicketXml(requireContext())
        }
        view?.let { Snackbar.make(it, StringResources.cts_check_notification_to_see_download, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * handleFilePickResult returning true is taken to mean the view now holds both a filename and
     * a Uri. If either were null, the !! would throw.
     */
    private fun onCategory1Picked(result: ActivityResult) {
        val view = binding.rootCauseAttachment1
        if (view.handleFilePickResult(result)) {
            saveDownloadedFile(1, view.attachedFileName!!, view.value!!)
        }
    }

    private fun onCategory2Picked(result: ActivityResult) {
        val view = binding.rootCauseAttachment2
        if (view.handleFilePickResult(result)) {
            saveDownloadedFile(2, view.attachedFileName!!, view.value!!)
        }
    }

    private fun onCategory3Picked(result: ActivityResult) {
        val view = binding.rootCauseAttachment3
        if (view.handleFilePickResult(result)) {
            saveDownloadedFile(3, view.attachedFileName!!, view.value!!)
        }
    }

    /**
     * A denied permission shows an error notification sheet with NoOpTask, so dismissing it does
     * nothing more; the user has to tap download again to be asked again.
     */
    private fun onStoragePermissionResult(category: Int, granted: Boolean) {
        if (granted) {
            saveAndNotify(category)
        } else {
            AlertOption(
                title = getString(StringResources.cts_permission_not_granted),
                message = getString(StringResources.cts_download_permission_not_granted),
                illustrationImage = DrawableIds.flowui_ic_illustration_error_2
            ).also { option ->
                createNotificationSheet(
                    parentFragmentManager,
                    this,
                    option,
                    NoOpTask
                ).show()
            }
        }
    }

    /**
     * These three callbacks only turn each launcher's result into its slot number for the shared
     * handler.
     */
    private fun onCategory1PermissionResult(isGranted: Boolean) {
        onStoragePermissionResult(1, isGranted)
    }

    private fun onCategory2PermissionResult(isGranted: Boolean) {
        onStoragePermissionResult(2, isGranted)
    }

    private fun onCategory3PermissionResult(isGranted: Boolean) {
        onStoragePermissionResult(3, isGranted)
    }

    /**
     * The title is formatted with the slot number and the message with the file name. Tapping
     * outside is turned off, so the sheet closes only through Retry or Cancel upload. Retry sends
     * the same file again, and Cancel upload empties the slot. The "retry_upload" tag is shared by
     * all three slots.
     */
    private fun showRetryDialog(category: Int, attachmentFormView: AttachmentFormView) {
        ConfirmationOption(
            title = getString(StringResources.cts_attachment_d, category),
            message = getString(
                StringResources.cts_failed_to_upload_s_you_can,
                attachmentFormView.attachedFileName
            ),
            dismissOnTouchOutside = false
        ).apply {
            confirmButtonText = getString(StringResources.cts_retry)
            cancelButtonText = getString(StringResources.cts_cancel_upload)
            dismissOnActionClick = true
        }.also { option ->
            createConfirmSheet(
                parentFragmentManager,
                this,
                option,
                { onRetryDialogResult(attachmentFormView, category, it) },
                { clearAttachment(attachmentFormView) }
            ).show("retry_upload")
        }
    }

    /**
     * Setting the NO_FILE_ATTACHED state with a null value removes both the file and its Uri, so a
     * later retry on this view finds nothing to send.
     */
    private fun clearAttachment(view: AttachmentFormView) {
        view.setStateAndValue(AttachmentFormView.AttachmentState.NO_FILE_ATTACHED, null)
    }

    /**
     * If the view has lost its filename or Uri since the dialog opened, the method returns
     * silently. Otherwise it sends the same slot, name and Uri through saveDownloadedFile again.
     */
    private fun onRetryDialogResult(view: AttachmentFormView, category: Int, dialog: ConfirmationDialogFragment) {
        val filename = view.attachedFileName ?: return
        val uri = view.value ?: return
        saveDownloadedFile(category, filename, uri)
    }
}
