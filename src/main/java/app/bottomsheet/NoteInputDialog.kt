/*
 * Shows a non-cancelable alert dialog where the user enters a required label and an optional
 * description. Save checks that the label is not blank, passes both texts to the listener and
 * dismisses; cancel only dismisses. setLabel works both before and after the dialog view exists.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding2.PopupAddPhotoFieldBinding

open class NoteInputDialog : AppCompatDialogFragment() {
    protected lateinit var binding: PopupAddPhotoFieldBinding
    /**
     * Optional; with no listener a valid save still dismisses without reporting anything.
     */
    private var listener: NoteSubmitListener? = null
    private var initialLabel: String? = null

    fun interface NoteSubmitListener {
        fun onSubmit(label: String, desc: String?)
    }

    private fun bindViews(binding: PopupAddPhotoFieldBinding) {
        // Applies a label that setLabel stored before the view existed.
        binding.dialogTitle.setText(initialLabel)
        binding.actionButtonPositive.setOnClickListener { onSaveClick(it) }
        binding.actionButtonNegative.setOnClickListener { onCancelClick(it) }
    }
    private fun onSaveClick(view: View) {
        if (submit()) {
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Null or blank text sets an error on the field and yields false; any other text yields true.
     */
    private fun isLabelValid() =
        binding.textLabel.text
            ?.takeIf { !it.isBlank() }
            ?.toString()
            .also { s ->
                if (s == null) {
                    binding.textLabel.error = "Label must be filled"
                }
            } != null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val binding: PopupAddPhotoFieldBinding =
            PopupAddPhotoFieldBinding.inflate(LayoutInflater.from(context))
        bindViews(binding)
        this.binding = binding
        return AlertDialog.Builder(requireContext()).run {
            setView(binding.root)
            setMessage(null)
            create().apply {
                // Back presses and outside taps do not close the dialog; only the two buttons do.
                this@NoteInputDialog.isCancelable = false
            }
        }
    }

    /**
     * Subclasses may override; returning true tells onSaveClick to dismiss, false keeps the dialog
     * open.
     */
    protected open fun submit(): Boolean {
        return if (isLabelValid()) {
            listener?.onSubmit(binding.textLabel.text.toString(), binding.textDesc.text?.toString())
            true
        } else {
            false
        }
    }

    fun setListener(listener: NoteSubmitListener?) {
        this.listener = listener
    }

    fun setLabel(v: String?) {
        initialLabel = v
        // Before onCreateDialog the value is only kept, and bindViews applies it later.
        if (::binding.isInitialized) {
            binding.dialogTitle.setText(v)
        }
    }
}
