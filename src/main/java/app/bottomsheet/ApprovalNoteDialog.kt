package app.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

/**
 * Asks for the approval or rejection note of one asset. Confirming posts the asset, with the note
 * set, under "result.key.approval.note" as "result.key.item" and dismisses. A rejection needs a
 * note; an approval may leave it empty.
 */
class ApprovalNoteDialog : AppCompatDialogFragment() {

    private lateinit var asset: ApprovalAssetList

    /**
     * No page type means a rejection note, as in GroupApprovalNoteDialog.
     */
    private val isRejection: Boolean
        get() = (requireArguments().getString("extra.page.type") ?: "page.type.rejection.note") ==
                "page.type.rejection.note"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("bundle.key.proceed.item", ApprovalAssetList::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("bundle.key.proceed.item")!!
        }
        val noteInput = EditText(requireContext()).apply {
            setText(asset.note)
            if (isRejection) setHint(StringResourceIds.text_rejection_note_hint)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (isRejection) StringResourceIds.text_rejection_note else StringResourceIds.text_approval_note)
            .setView(noteInput)
            .setPositiveButton(if (isRejection) StringResourceIds.text_reject else StringResourceIds.text_approve, null)
            .setNegativeButton(StringResourceIds.alert_button_cancel, null)
            .create()
        // The positive button is wired after show so that a missing rejection note keeps the
        // dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirm(noteInput) }
        }
        return dialog
    }

    private fun onConfirm(noteInput: EditText) {
        val note = noteInput.text?.toString().orEmpty()
        if (isRejection && note.isBlank()) {
            noteInput.error = getString(StringResourceIds.text_rejection_note_hint)
            return
        }
        asset.note = note
        parentFragmentManager.setFragmentResult(
            "result.key.approval.note",
            bundleOf("result.key.item" to asset)
        )
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            asset: ApprovalAssetList,
            choiceType: String? = null,
            pageType: String? = null,
            payloadType: String? = null,
            isBatch: Boolean = false,
        ): ApprovalNoteDialog {
            return ApprovalNoteDialog().apply {
                arguments = bundleOf(
                    "bundle.key.proceed.item" to asset,
                    "extra.type" to choiceType,
                    "extra.page.type" to pageType,
                    "extra.payload.type" to payloadType,
                    "extra.is.batch" to isBatch,
                )
            }
        }
    }
}
