/*
 * Shows a non-cancelable dialog with a title, a message and a note field, and its confirm action
 * stays disabled until the note is long enough. The view binding is created once, by whichever of
 * onCreateDialog or onCreateView runs first. bindViews then wires the text watcher and the
 * buttons. Each text change calls updateEnabledState, which recolors the confirm label and
 * replaces its click listener with one that captures the new enabled flag.
 */
package app.cydelin

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding2.DeleteItemWarningBinding
import id.mit.ineom.m.android.StringResourceIds
import app.res.ColorRes

class NoteDialogFragment(
    private var title: String,
    private var message: String
) : DialogFragment() {

    private var binding: DeleteItemWarningBinding? = null

    private var onConfirmListener: ((String) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    /**
     * The listener receives the note as typed, untrimmed. Confirming does not dismiss the dialog,
     * so the listener must do that if it is needed.
     */
    fun setOnConfirmListener(l: ((String) -> Unit)?) {
        onConfirmListener = l
    }

    private fun bindViews(binding: DeleteItemWarningBinding) {
        binding.titleText.text = title
        binding.messageText.text = message

        binding.noteText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The positive action is enabled once the trimmed note has at least five characters
                val text = s?.trim()
                // For example, "  abcd  " trims to four characters and stays disabled, while
                // "abcde" enables the action.
                val enabledCondition = text != null && text.length >= 5
                updateEnabledState(binding, enabledCondition)
            }
        })

        // The note starts empty, so the confirm action starts disabled.
        updateEnabledState(binding, false)

        binding.actionButtonNegative.setOnClickListener {
            // Without a cancel listener, the negative button simply dismisses the dialog.
            if (onCancelListener != null) {
                onCancelListener?.invoke()
            } else {
                dismiss()
            }
        }
    }

    private fun updateEnabledState(binding: DeleteItemWarningBinding, enabled: Boolean) {
        binding.buttonTextPositive.setTextColor(
            ResourcesCompat.getColor(
                binding.buttonTextPositive.context.resources,
                if (enabled) {
                    ColorRes.ineom_color_base_green4
                } else {
                    ColorRes.ineom_color_base_grey2
                },
                null
            )
        )

        // Setting a listener replaces the previous one, so only the latest enabled flag decides
        // what a click does.
        binding.actionButtonPositive.setOnClickListener {
            if (enabled) {
                onConfirmListener?.invoke(binding.noteText.text.toString())
                binding.noteText.error = null
            } else {
                // When the button is disabled, a trimmed note of five or more characters gets the
                // type-note message, and anything shorter gets the minimum-length message.
                val errorMessage = if (binding.noteText.text?.trim()?.length ?: 0 >= 5) {
                    getString(StringResourceIds.text_type_note_first)
                } else {
                    getString(StringResourceIds.text_minimum_note_length_is_five_chars)
                }

                binding.noteText.error = errorMessage
                Toast.makeText(binding.actionButtonPositive.context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The guard keeps the binding and its listeners from being created twice when both
        // creation callbacks run.
        if (binding == null) {
            binding = DeleteItemWarningBinding.inflate(layoutInflater)
            bindViews(binding!!)
        }
        return AlertDialog.Builder(requireContext())
            .apply {
                setView(binding!!.root)
            }.create().apply {
                // Back presses and taps outside the dialog do not close it.
                this@NoteDialogFragment.isCancelable = false
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = DeleteItemWarningBinding.inflate(inflater, container, false)
            bindViews(binding!!)
        }
        return binding!!.root
    }

    companion object
}
