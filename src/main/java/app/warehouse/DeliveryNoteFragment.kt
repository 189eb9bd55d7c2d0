/*
 * Provides the content of a dialog for editing a required delivery-order note. createContent
 * inflates the binding and fills the input from originalNote. onPositive validates the input,
 * passes the entered text to notifyResult and then dismisses, while onNegative reports
 * cancellation to the listener. setNote can run before or after the view exists, because
 * originalNote keeps the value for bindBinding to apply later. hasChanges compares the current
 * input against originalNote.
 */
package app.warehouse

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ui.binding2.DialogWhNoteEditBinding
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.RequiredFieldHelper

class DeliveryNoteFragment : WinonaDialogFragment<String>() {

    private var binding: DialogWhNoteEditBinding? = null

    /**
     * Baseline for both the initial input text and hasChanges; when it is null, any non-blank
     * input counts as a change.
     */
    private var originalNote: String? = null

    override fun createContent(inflater: LayoutInflater): View {
        setTitle(StringResourceIds.text_edit_note_2)
        setSubtitle(StringResourceIds.text_edit_the_delivery_order_note)
        binding = DialogWhNoteEditBinding.inflate(inflater)
        bindBinding(binding!!)
        return binding!!.root
    }

    private fun bindBinding(binding: DialogWhNoteEditBinding) {
        RequiredFieldHelper.appendRequiredMarker(binding.photoNoteLabel)
        binding.photoNoteInput.setText(originalNote)
    }

    override fun onNegative() {
        listener?.onCancelled()
    }

    override fun onPositive() {
        if (validate()) {
            binding?.photoNoteInput?.text?.toString()?.let { notifyResult(it) }
            dismiss()
        } else {
            Toast.makeText(

                requireContext(),
                getString(StringResourceIds.text_there_are_some_fields_which_are_not_valid),
                Toast.LENGTH_SHORT).show()
        }
    }

    private fun validate(): Boolean {
        return binding?.let {
            // Whitespace-only input fails, so "  " shows the field error and keeps the dialog
            // open.
            if (it.photoNoteInput.text != null && !it.photoNoteInput.text.isBlank()) {
                true
            } else {
                it.photoNoteInput.setError(getString(StringResourceIds.text_please_fill_this_field))
                false
            }
        } ?: false
    }

    fun hasChanges(): Boolean {
        binding?.let {
            // Without a bound view or input text there is nothing to compare, so no change is
            // reported.
            val newText = if (it.photoNoteInput.text != null)
                it.photoNoteInput.text.toString()
            else
                return false
            return if (originalNote != null) {
                originalNote != newText
            }  else {
                // With no original note, an input of "abc" is a change, while "" or "   " is not.
                !newText.isBlank()
            }
        }
        return false
    }

    fun setNote(note: String?) {
        originalNote = note
        binding?.let {
            it.photoNoteInput.setText(note)
        }
    }
}
