/*
 * Shows a full-screen dialog where the user picks local or remote values for a list of conflicts,
 * then hands the picks back to the parent fragment manager as a fragment result. onViewCreated
 * copies the conflict list from the arguments into the view model, and bindView then wires the
 * adapter, the two select-all checkboxes and the buttons to that view model. Coroutines tied to
 * the view lifecycle collect view model flows to refresh the list, the resolved counter, the apply
 * button and the checkbox states. The companion object builds instances and attaches the download
 * and preview callbacks to the adapter.
 */
package conflict

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DimensionUtils
import app.dialog.showConfirmationMessage
import app.repository2.ImageDownloader
import app.res.AppResources
import app.ui.binding2.LayoutConflictResolverWelvoLixBinding
import id.mit.ineom.m.android.R
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.ErrorLogger

class ConflictResolverDialog : DialogFragment() {

    /**
     * Set in onCreateView; onViewCreated binds the views only when it is non-null.
     */
    private var binding: LayoutConflictResolverWelvoLixBinding? = null
    private var adapter: ConflictAdapter? = null

    /**
     * Invoked only after the user confirms cancellation, just before the dialog is dismissed.
     */
    private var cancelCallback: (() -> Unit)? = null

    private val viewModel by viewModels<ConflictResolverViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The no-title feature has to be requested before the window gets content, and here
            // the dialog exists but its view is not yet attached.
            it.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the safe cast skips the 15 dp margins when
        // the root's layout params are missing or are not margin params.
        return LayoutConflictResolverWelvoLixBinding.inflate(inflater, container, false).also {
            binding = it
            (it.root.layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                val margin = DimensionUtils.dpToPx(15, it.root.context)
                lp.setMargins(margin, margin, margin, margin)
                it.root.layoutParams = lp
            }
        }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // Applied in onStart, once the dialog window exists, so it fills the screen; the null
            // drawable removes the window's default background.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window!!.setBackgroundDrawable(null)
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            // API 33 and later use the typed overload, and older versions use the deprecated
            // untyped one, hence the suppression. With no arguments, resolverData is left as it
            // was.
            viewModel.resolverData.value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "extra_conflict_data_list",
                        ConflictResolver.Conflict::class.java
                    )
                } else {
                    it.getParcelableArrayList("extra_conflict_data_list")
                }
        }

        binding?.also { it.bindView() }
    }

    private fun LayoutConflictResolverWelvoLixBinding.bindView() {
        // Read once at bind time, so the header count stays as it was then, and it is 0 when the
        // state is still null.
        val size = viewModel.remoteConflictState.value?.size ?: 0
        txtTitle.text = getString(R.string.text_resolve_conflicts)
        txtMessage.text = resources.getQuantityString(
            R.plurals.text_conflict_number_detected,
            size,
            size
        )
        listConflict.also {
            it.layoutManager = LinearLayoutManager(it.context)
            adapter = ConflictAdapter().also { a ->
                bindAdapter(requireContext(), childFragmentManager, a)

                // emit is a suspend call, so it runs in a coroutine. The refresh event follows the
                // selection update so that the derived flows recompute with the new selection.
                a.checkChangedListener = { item, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.updateItemSelection(item)
                        viewModel.refreshEvents.emit(Unit)
                    }
                }
                // Writes the adapter's current list back into the view model's remote conflict
                // state.
                a.listChangedListener = {
                    viewModel.remoteConflictState.value = it
                }
            }
            it.adapter = adapter
        }

        // The guard drops a second callback raised on the same call stack while setAllLocalChecked
        // is still running.
        val checkAllLocalListener = object : CompoundButton.OnCheckedChangeListener {
            // Ignores callbacks raised while a change is already being forwarded
            private var isUpdating = false

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (!isUpdating) {
                    isUpdating = true
                    viewModel.setAllLocalChecked(isChecked)
                    isUpdating = false
                }
            }
        }
        checkboxSelectAllLocalValues.setOnCheckedChangeListener(checkAllLocalListener)

        val checkAllRemoteListener = object : CompoundButton.OnCheckedChangeListener {
            // Ignores callbacks raised while a change is already being forwarded
            private var isUpdating = false

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (!isUpdating) {
                    isUpdating = true
                    viewModel.setAllRemoteChecked(isChecked)
                    isUpdating = false
                }
            }
        }
        checkboxSelectAllRemoteValues.setOnCheckedChangeListener(checkAllRemoteListener)

        // Clicking the whole row toggles the checkbox, which then fires checkAllLocalListener like
        // a direct tap.
        containerInnerSelectAllLocalValues.setOnClickListener {
            checkboxSelectAllLocalValues.also { cb -> cb.isChecked = !cb.isChecked }
        }
        containerInnerSelectAllRemoteValues.setOnClickListener {
            checkboxSelectAllRemoteValues.also { cb -> cb.isChecked = !cb.isChecked }
        }
        // Result code 1 carries the list produced by applySelections under the same key the
        // arguments use.
        btnApply.setOnClickListener {
            parentFragmentManager.setFragmentResult("request_resolve_conflict", bundleOf(
                "extra_result_code" to 1,
                "extra_conflict_data_list" to viewModel.applySelections()
            ))
            dismiss()
        }

        // The -1 result is set before the confirmation is shown, so it is set whether or not the
        // user confirms, while dismissal and cancelCallback wait for confirmation.
        btnCancel.setOnClickListener {
            parentFragmentManager.setFragmentResult("request_resolve_conflict", bundleOf(
                "extra_result_code" to -1
            ))
            showConfirmationMessage({
                title = getString(R.string.text_cancel_conflict_resolution)
                message = getString(R.string.message_cancel_conflict_resolution)
            }) {
                cancelCallback?.invoke()
                dismiss()
            }
        }

        // Each collector gets its own child coroutine because collectLatest suspends until the
        // flow ends, and all of them are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.conflictListFlow.collectLatest {
                    adapter?.submitList(it)
                    ErrorLogger.log("viewModel.adapterInputConflictList dataList=$it")
                }
            }

            launch {
                // When the count is incomplete, the plural is chosen by the resolved count and
                // shown as resolved over total, e.g. 2 of 5 gives "2 / 5".
                viewModel.conflictCountFlow.collectLatest {
                    txtBottomMsg.text =
                        if(it.isComplete)
                            getString(R.string.text_all_resolved)
                        else txtBottomMsg.resources.getQuantityString(
                            R.plurals.text_resolved_conflict_number,
                            it.getResolved(),
                            "${it.getResolved()} / ${it.getTotal()}"
                        )
                    // Apply is enabled only when every conflict is resolved, and its colour
                    // switches between red and grey to match.
                    btnApply.also { btn ->
                        btn.isEnabled = it.isComplete
                        @ColorRes
                        val colorIdRes = if(it.isComplete) app.res.ColorRes.ineom_color_base_red3 else app.res.ColorRes.grey_500
                        btn.setCardBackgroundColor(ContextCompat.getColor(btn.context, colorIdRes))
                    }
                }
            }
            launch {
                // One initial refresh event so the derived flows produce values before the user
                // changes anything.
                viewModel.refreshEvents.emit(Unit)
            }

            launch {
                // A null state counts as unchecked, and the row background follows the checkbox in
                // green shades.
                viewModel.localAllCheckedState.collectLatest { it ->
                    val checked = it?.isChecked == true
                    // Detach the listener so the programmatic update is not sent back to the view model
                    checkboxSelectAllLocalValues.setOnCheckedChangeListener(null)
                    checkboxSelectAllLocalValues.isChecked = checked
                    containerInnerSelectAllLocalValues.setBackgroundColor(ContextCompat.getColor(
                        this@bindView.root.context,
                        if(checked) app.res.ColorRes.light_green_100
                        else app.res.ColorRes.light_green_10
                    ))
                    checkboxSelectAllLocalValues.setOnCheckedChangeListener(checkAllLocalListener)
                }
            }

            launch {
                viewModel.remoteAllCheckedState.collectLatest {
                    val checked = it?.isChecked == true
                    // Same detach, set and reattach sequence as for the local checkbox, with blue
                    // shades for the row.
                    checkboxSelectAllRemoteValues.setOnCheckedChangeListener(null)
                    checkboxSelectAllRemoteValues.isChecked = checked
                    containerInnerSelectAllRemoteValues.setBackgroundColor(ContextCompat.getColor(
                        this@bindView.root.context,
                        if(checked) app.res.ColorRes.light_blue_100
                        else app.res.ColorRes.light_blue_20
                    ))
                    checkboxSelectAllRemoteValues.setOnCheckedChangeListener(checkAllRemoteListener)
                }
            }
        }
    }

    data class CheckAllAction(val isChecked: Boolean, val checkAllItems: Boolean)

    companion object {
        /**
         * Only a success callback is passed, so submission runs only when ImageDownloader reports
         * a local path.
         */
        private fun downloadFile(context: Context, remotePath: String, submission: (String) -> Unit) {
            ImageDownloader.startDownload(
                context,
                remotePath,
                onSuccess = {
                    submitLocalPath(submission, it)
                }
            )
        }

        private fun submitLocalPath(
            submission: (String) -> Unit,
            localPath: String
        ) {
            submission(localPath)
        }

        private fun showDownloadedFile(context: Context, fm: FragmentManager, localPath: String) {
            // The viewer gets a one-element list holding the downloaded file.
            PhotoCaptureHelper.openImageViewer(context, fm, mutableListOf(localPath))
        }

        /**
         * The lambdas capture context and fm, so the adapter keeps them for as long as these
         * listeners stay set.
         */
        fun bindAdapter(context: Context, fm: FragmentManager, adapter: ConflictAdapter) {
            adapter.downloadRequestListener = { remotePath, submission ->
                downloadFile(context, remotePath, submission)
            }
            adapter.previewListener = { localPath ->
                showDownloadedFile(context, fm, localPath)
            }
        }

        /**
         * The list is stored under the key that onViewCreated reads back into the view model.
         */
        fun newInstance(conflictList: List<ConflictResolver.Conflict>): ConflictResolverDialog {
            return ConflictResolverDialog().apply {
                arguments = bundleOf(
                    "extra_conflict_data_list" to conflictList
                )
            }
        }
    }
}
