/*
 * Shows a non-cancelable dialog that collects file attachments for a ticket's form fields and
 * uploads them with the ticket data. onCreate reads the ticket id, site ids, subtype, agent type
 * and form config from the arguments that newInstance writes, and registers one activity-result
 * launcher per form field key. Rows in the RecyclerView call launchFilePicker, the picked URI goes
 * to the view model, and its items flow re-renders the adapter while completionStateFlow enables
 * Save. Save collects the upload flow, toggling the progress bar and row interaction. When the
 * request succeeds it posts a fragment result, which newInstance's listener turns into
 * onUploadSuccess, and then dismisses.
 */
package app.cydelin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui3.BindingDialogFragment
import rr.E_MoMGeneralInfoDataModelInserter
import app.ui.binding2.TsWarehouseAttachmentUploadFieldBinding
import api.json.ServiceLocator
import app.extensions2.createOpenDocumentIntent
import app.extensions2.getMimeTypeForExtension
import app.extensions2.setDialogSizePercent
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.FormField2
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.toWarehouseFilesResult
import id.mit.ineom.android.obj.AttachmentFieldState
import id.mit.ineom.mobile.android.util.CreateTicketRelationFilesManager
import id.mit.ineom.mobile.android.util.DonorAcceptorSiteId
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import id.mit.ineom.mobile.android.util.RequiredFieldHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.workorder.model.TsFormValidity
import app.res.ColorRes
import app.result.Result
import app.discuss.dpToPx
import app.dialog.showErrorMessage

/**
 * All lateinit fields and site ids are filled in onCreate from arguments, so they may only be read
 * after onCreate has returned.
 */
class ResourceManagementCydeLinRequestDialog : BindingDialogFragment<E_MoMGeneralInfoDataModelInserter>() {
    /**
     * Built in onCreate on the activity's result registry; startUpload later reads its current
     * value and additional attachments for the upload.
     */
    private lateinit var ticketCreationHelper: CreateTicketRelationFilesManager
    /**
     * Scoped to this fragment, so it outlives view recreation; start is called again on every
     * onViewCreated.
     */
    private val viewModel: CydeLinRequestViewModel by viewModels { createViewModelFactory() }
    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; the first access is in
     * onViewCreated.
     */
    private val adapter by lazy {
        ResourceManagementCydeLinRequestRecyclerViewAdapter(
            viewLifecycleOwner,
            ::launchFilePicker,
        )
    }
    private lateinit var ticketSubtype: String
    /**
     * The Int ids default to 0 until onCreate assigns them from arguments.
     */
    private var ticketId = 0
    private var donorSiteId = 0
    private var acceptorSiteId = 0
    private var oppositeSiteId = 0
    /**
     * Keyed by FormField2.key and looked up in launchFilePicker; each launcher's callback captures
     * its own field, so a picked file is routed back to the field that opened the picker.
     */
    private lateinit var filePickerLauncherMap: Map<String, ActivityResultLauncher<Intent>>
    private lateinit var formValidity: TsFormValidity
    private lateinit var siteAgentType: SiteAgentType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not close the dialog; only Cancel or a successful
        // upload dismisses it.
        isCancelable = false
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws IllegalArgumentException here, so the dialog must be created
        // through newInstance.
        ticketSubtype = arguments?.getString(EXTRA_TICKET_SUBTYPE)
            ?: throw IllegalArgumentException("ticketSubtype is required")
        formValidity = arguments?.getParcelable(EXTRA_CONFIG)
            ?: throw IllegalArgumentException("List of TsFormValidityConfig is required")
        // Bundle.getInt yields 0 for an absent key, so 0 is treated as missing; for example a
        // ticket id of 0 becomes null and throws.
        ticketId = arguments?.getInt(EXTRA_TICKET_ID).takeIf { it != 0 }
            ?: throw IllegalArgumentException("Ticket id is required")
        donorSiteId = arguments?.getInt(EXTRA_SITE_OPERATOR_CODE_ORIGIN)
            ?: throw IllegalArgumentException("Site id of donor is required")
        oppositeSiteId = arguments?.getInt(EXTRA_SITE_OPERATOR_CODE_OPPOSITE)
            ?: throw IllegalArgumentException("Site id of donor is required")
        acceptorSiteId = arguments?.getInt(EXTRA_SITE_OPERATOR_CODE_DEST).takeIf { it != 0 }
            ?: throw IllegalArgumentException("Site id of acceptor is required")
        // valueOf accepts only DONOR or ACCEPTOR; newInstance stores siteAgentType.name, so the
        // round trip matches.
        siteAgentType = arguments?.getString(EXTRA_SITE_AGENT_TYPE)
            ?.let(SiteAgentType::valueOf)
            ?: throw IllegalArgumentException("siteAgentType is required")
        ticketCreationHelper =
            CreateTicketRelationFilesManager(
                context = requireContext(),
                lifecycleOwner = this,
                filePickerExtension = EatpUtilsDialog.acceptedMimeTypes(),
                registry = requireActivity().activityResultRegistry,
            )

        // Launchers are registered in onCreate because registerForActivityResult has to be called
        // before the fragment reaches STARTED, not lazily on click.
        filePickerLauncherMap =
            formValidity.validityConfig.forms.associate { formField ->
                formField.key to
                        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                            handleFilePickResult(formField, activityResult)
                        }
            }
        // Set in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, StyleIds.BaseDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume, when the dialog window exists, and re-applied on each resume.
        setDialogSizePercent(85, 90)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the form config and the shared helper to the view model, which then feeds items
        // and completionStateFlow.
        viewModel.start(formValidity.validityConfig, ticketCreationHelper)
        // The progress bar stays hidden until the upload flow emits Loading.
        binding.progressBar.isGone = true
        binding.recyclerview.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerview.adapter = adapter
        binding.containerSave.setOnClickListener(::onSaveClick)
        binding.textCancel.setOnClickListener(::onCancelClick)
        // Attaches the helper's fields to the form container, and passes a function reference so
        // the site codes are built when the helper asks for them.
        ticketCreationHelper.attachToContainers(
            formValidity.toWarehouseFilesResult(::createSiteOperatorCodes),
            binding.containerForm,
            binding.containerForm,
            childFragmentManager,
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and restart on each start;
            // collectLatest drops work for a superseded emission.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel
                        .items
                        .collectLatest {
                            adapter.submitItems(it)
                        }
                }
                launch {
                    viewModel
                        .completionStateFlow
                        .collectLatest { isCompleted ->
                            binding.containerSave.isEnabled = isCompleted
                            // The Save colour follows completion, green when complete and grey
                            // otherwise, and the enabled flag blocks clicks on an incomplete form.
                            val textColor =
                                if (isCompleted) {
                                    ColorRes.ineom_color_base_green4
                                } else {
                                    ColorRes.ineom_color_base_grey2
                                }
                            binding.textSave.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                        }
                }
            }
        }
    }

    /**
     * Only the donor and acceptor ids go in here; the opposite site id is passed separately to the
     * upload.
     */
    private fun createSiteOperatorCodes(): DonorAcceptorSiteId =
        DonorAcceptorSiteId(
            donorSiteId,
            acceptorSiteId,
        )

    /**
     * Each allowed extension is mapped to a MIME type for the open-document intent; for example
     * two extensions give a two-entry MIME array.
     */
    private fun launchFilePicker(formField: FormField2) {
        val mimeTypes = formField.extension.map { it.getMimeTypeForExtension() }.toTypedArray()
        // A field without a registered launcher simply does nothing on click.
        val filePicker = filePickerLauncherMap[formField.key] ?: return
        filePicker.launch(createOpenDocumentIntent(mimeTypes))
    }

    private fun handleFilePickResult(
        formField: FormField2,
        activityResult: ActivityResult,
    ) {
        // A cancelled pick leaves the field's attachment unchanged.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val selectedFileUri = activityResult.data?.data ?: return
            // A persistable read grant keeps the URI readable after a restart, so the file can
            // still be opened when the upload runs later.
            requireContext()
                .applicationContext
                .contentResolver
                .takePersistableUriPermission(
                    selectedFileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            viewModel.updateAttachment(formField, selectedFileUri)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): E_MoMGeneralInfoDataModelInserter = E_MoMGeneralInfoDataModelInserter.inflate(layoutInflater, null, false)

    private fun onSaveClick(view: View) {
        startUpload()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Runs in the view lifecycle scope, so collection stops if the view is destroyed; each Save
     * click starts a new collection.
     */
    private fun startUpload() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .uploadAttachment(
                    requireContext(),
                    ticketId,
                    oppositeSiteId,
                    siteAgentType,
                    ticketSubtype,
                    ticketCreationHelper.getCurrentValue(),
                    ticketCreationHelper.getAdditionalAttachments()!!,
                ).collectLatest { result ->
                    when (result) {
                        is Result.Failure -> {
                            // On failure the rows and Save are restored and the progress bar
                            // hidden so the user can retry.
                            adapter.setInteractionEnabled(true)
                            binding.containerSave.isGone = false
                            binding.progressBar.isGone = true
                            Toast
                                .makeText(
                                    requireContext(),
                                    StringResourceIds.text_upload_failed_long,
                                    Toast.LENGTH_LONG,
                                ).show()
                        }
                        Result.Loading -> {
                            adapter.setInteractionEnabled(false)
                            // isInvisible keeps Save's layout space while hidden, so the progress
                            // bar takes its place without shifting the layout; rows also ignore
                            // taps while loading.
                            binding.containerSave.isInvisible = true
                            binding.progressBar.isGone = false
                        }

                        is Result.Success -> {
                            adapter.setInteractionEnabled(true)
                            binding.containerSave.isGone = false
                            binding.progressBar.isGone = true
                            val uploadResult = result.data

                            // A successful flow result only means the call finished;
                            // requestResult.isSuccess decides between closing and showing the
                            // server message while staying open for a retry.
                            if (uploadResult.requestResult.isSuccess) {
                                // REQUEST_KEY matches the listener registered in newInstance,
                                // which calls onUploadSuccess and ignores the bundle.
                                setFragmentResult(
                                    REQUEST_KEY,
                                    bundleOf(RESULT_KEY to uploadResult.ticketData),
                                )
                                dismiss()
                            } else {
                                requireContext().showErrorMessage(
                                    uploadResult.requestResult.message,
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory()
    }

    /**
     * The view model gets its HTTP requester from ServiceLocator when the factory creates it.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * This returns CydeLinRequestViewModel whatever modelClass is requested, so the
         * factory only suits that view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CydeLinRequestViewModel(ServiceLocator.provideHttpRequester()) as T
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Item 0 gets no top offset and every later item gets 14dp, so spacing appears only
            // between rows; views without an adapter position, where the index is -1, also get
            // none.
            val itemIndex = parent.getChildAdapterPosition(view)
            if (itemIndex > 0) {
                outRect.top = 14.dpToPx(view.context)
            }
        }
    }

    /**
     * Holds the rendered states and one interaction flag; any change to either rebinds every row.
     */
    private class ResourceManagementCydeLinRequestRecyclerViewAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val onUploadClick: (FormField2) -> Unit,
    ) : RecyclerView.Adapter<ResourceManagementCydeLinRequestRecyclerViewAdapter.ViewHolder>() {
        private var items: List<TsFormValidityState> = listOf()
        /**
         * Captured by each bind, so a row's click listener uses the value current at its last
         * bind.
         */
        private var interactionEnabled = true

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val binding =
                TsWarehouseAttachmentUploadFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return ViewHolder(lifecycleOwner, binding, onUploadClick)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setInteractionEnabled(enabled: Boolean) {
            notifyDataSetChanged()
            interactionEnabled = enabled
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitItems(items: List<TsFormValidityState>) {
            notifyDataSetChanged()
            this.items = items
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            val item = items[position]
            holder.bind(item, interactionEnabled)
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(
            private val lifecycleOwner: LifecycleOwner,
            private val viewBinding: TsWarehouseAttachmentUploadFieldBinding,
            private val uploadCallback: (FormField2) -> Unit,
        ) : RecyclerView.ViewHolder(viewBinding.root) {
            private val context: Context
                get() = viewBinding.root.context
            /**
             * Tracks the async filename lookup so a recycled holder cancels it before binding
             * another item; otherwise a late result could write a stale name into the reused row.
             */
            private var filenameJob: Job? = null

            companion object {
                /**
                 * The loading state shows placeholder text and a spinner and hides the action icon
                 * while keeping its space; otherwise it shows the text with the icon visible. The
                 * success icon is hidden in both cases.
                 */
                private fun setUploadState(
                    binding: TsWarehouseAttachmentUploadFieldBinding,
                    text: String?,
                    isLoading: Boolean,
                ) {
                    if (isLoading) {
                        binding.editTextField.setText(StringResourceIds.text_loading_file)
                        binding.progressBar.isGone = false
                        binding.imageAction.isInvisible = true
                        binding.imageUploadSuccess.isGone = true
                    } else {
                        binding.editTextField.setText(text)
                        binding.progressBar.isGone = true
                        binding.imageAction.isGone = false
                        binding.imageUploadSuccess.isGone = true
                    }
                }
            }

            fun bind(
                item: TsFormValidityState,
                enableInteraction: Boolean,
            ) {
                val binding = viewBinding
                filenameJob?.cancel()
                filenameJob = null
                // A required field gets its label marked by RequiredFieldHelper, and a null result
                // from it falls back to the plain label.
                binding.textTitle.text =
                    (
                        if (item.config.isRequired) {
                            RequiredFieldHelper.markRequired(
                                binding.textTitle.context,
                                item.config.label,
                            )
                        } else {
                            item.config.label
                        }
                    ) ?: item.config.label
                // The hint lists the allowed extensions joined by commas, for example pdf,png.
                binding.editTextField.hint =
                    context.getString(
                        StringResourceIds.text_pick_file_with_extension,
                        item.config.extension.joinToString(","),
                    )
                binding.editTextField.setHelperText(item.config.helperText)
                when (val state = item.state) {
                    is AttachmentFieldState.Attached -> {
                        // A cached name is shown at once, or else a loading placeholder; in both
                        // cases the lookup below then overwrites the text with the resolved
                        // filename.
                        if (state.getCachedFilename() != null) {
                            setUploadState(binding, state.getCachedFilename(), false)
                        } else {
                            setUploadState(binding, null, true)
                        }
                        binding.editTextField.error = null
                        // Launched on the owner passed to the adapter, so the lookup stops when
                        // that lifecycle is destroyed.
                        filenameJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
                            val filename = state.getFilename(context)
                            setUploadState(binding, filename, false)
                        }
                    }

                    // With no attachment the text is cleared and the action icon is shown so a
                    // file can be picked.
                    AttachmentFieldState.Idle -> {
                        binding.editTextField.setText(null as CharSequence?)
                        binding.editTextField.error = null
                        binding.progressBar.isGone = true
                        binding.imageAction.isGone = false
                        binding.imageUploadSuccess.isGone = true
                    }

                    is AttachmentFieldState.RequestResult -> {
                        // Failure shows an error and keeps the action icon for re-picking; Success
                        // hides the action icon and shows the success mark.
                        when (val result = state.result) {
                            is Result.Failure -> {
                                binding.editTextField.error =
                                    context.getString(
                                        StringResourceIds.text_upload_failed,
                                    )
                                binding.progressBar.isGone = true
                                binding.imageAction.isGone = false
                                binding.imageUploadSuccess.isGone = true
                            }
                            Result.Loading -> {
                                binding.editTextField.error = null
                                binding.progressBar.isGone = false
                                binding.imageAction.isInvisible = true
                                binding.imageUploadSuccess.isGone = true
                            }
                            is Result.Success -> {
                                binding.editTextField.error = null
                                binding.progressBar.isGone = true
                                binding.imageAction.isInvisible = true
                                binding.imageUploadSuccess.isGone = false
                            }
                        }
                    }
                }
                // Disabled rows keep the listener but ignore taps, using the flag captured at this
                // bind.
                binding.imageAction.setOnClickListener {
                    if (enableInteraction) uploadCallback(item.config)
                }
            }
        }
    }

    /**
     * Sent with the upload and stored in arguments by name.
     */
    enum class SiteAgentType {
        DONOR,
        ACCEPTOR,
    }

    companion object {
        /**
         * The request key links setFragmentResult in startUpload to the listener in newInstance.
         */
        private const val REQUEST_KEY = "warehouse_attachment_upload_request_key"
        private const val RESULT_KEY = "warehouse_attachment_upload_result_key"
        private const val EXTRA_SITE_OPERATOR_CODE_ORIGIN = "extra_site_operator_code_origin"
        private const val EXTRA_SITE_OPERATOR_CODE_OPPOSITE = "extra_site_operator_code_opposite"
        private const val EXTRA_SITE_OPERATOR_CODE_DEST = "extra_site_operator_code_dest"
        private const val EXTRA_TICKET_SUBTYPE = "extra_ticket_subtype"
        private const val EXTRA_TICKET_ID = "extra_ticket_id"
        private const val EXTRA_SITE_AGENT_TYPE = "extra_site_agent_type"
        private const val EXTRA_CONFIG = "extra_config"

        // registers the upload-success listener and creates the dialog with its arguments
        fun newInstance(
            ticketId: Int,
            ticketSubtype: String,
            donorSiteId: Int,
            acceptorSiteId: Int,
            oppositeSiteId: Int,
            siteAgentType: SiteAgentType,
            formValidity: TsFormValidity,
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            onUploadSuccess: () -> Unit,
        ): ResourceManagementCydeLinRequestDialog {
            // Only one listener per key is kept on a FragmentManager, so a new call replaces any
            // earlier one; it is removed when lifecycleOwner is destroyed. The dialog must be
            // shown through this same manager for the result to arrive.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, _ ->
                onUploadSuccess()
            }
            // siteAgentType is stored as its name and parsed back in onCreate; formValidity is
            // read back with getParcelable.
            return ResourceManagementCydeLinRequestDialog().apply {
                arguments =
                    bundleOf(
                        EXTRA_TICKET_ID to ticketId,
                        EXTRA_CONFIG to formValidity,
                        EXTRA_TICKET_SUBTYPE to ticketSubtype,
                        EXTRA_SITE_OPERATOR_CODE_ORIGIN to donorSiteId,
                        EXTRA_SITE_OPERATOR_CODE_DEST to acceptorSiteId,
                        EXTRA_SITE_OPERATOR_CODE_OPPOSITE to oppositeSiteId,
                        EXTRA_SITE_AGENT_TYPE to siteAgentType.name,
                    )
            }
        }
    }
}
