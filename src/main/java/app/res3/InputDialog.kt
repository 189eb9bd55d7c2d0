/*
 * Shows a bottom-sheet form with one text field, configured through fragment arguments that create
 * builds and onCreate reads back. On submit the trimmed text is checked for blankness and passed
 * to the submit listener, while a text watcher shows or clears minimum and maximum length errors
 * as the user types. The confirm listener runs on every dismissal, whether or not anything was
 * submitted. Both listeners are plain fields set by the caller and are not stored in the
 * arguments.
 */
package app.res3

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.DateValue as BottomSheetNoteBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class InputDialog : BaseFormBottomSheet<BottomSheetNoteBinding>() {

    private var titleText: String? = null
    private var inputHint: String? = null
    private var buttonText: String? = null
    private var inputLines = 0
    /**
     * Starts at 0 rather than null, so when only a maximum is supplied the watcher's length check
     * still runs, with a minimum that can never be undershot.
     */
    private var minCharacter: Int? = 0
    private var maxCharacter: Int? = null
    private var onConfirmListener: (() -> Unit)? = null
    private var onSubmitListener: ((String) -> Unit)? = null


    companion object {
        /**
         * Null bounds are simply not stored, so onCreate's containsKey checks leave the field
         * defaults in place for them.
         */
        fun create(
            title: String,
            inputHint: String?,
            buttonText: String?,
            inputLines: Int = 5,
            minCharacter: Int?= null,
            maxCharacter: Int?= null
        ): InputDialog {
            val dialog = InputDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("input_hint", inputHint)
                putString("button_text", buttonText)
                putInt("input_lines", inputLines)
                minCharacter?.let { putInt("min_character", minCharacter) }
                maxCharacter?.let { putInt("max_character", maxCharacter) }
            }
            return dialog
        }
    }
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    fun setOnSubmitListener(listener: ((String) -> Unit)) {
        onSubmitListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            titleText = it.getString("title")
            inputHint = it.getString("input_hint")
            buttonText = it.getString("button_text")
            // Bundle.getInt yields 0 when the key is absent, but create always stores it,
            // defaulting to 5 lines.
            inputLines = it.getInt("input_lines")
            if (it.containsKey("min_character")) {
                minCharacter = it.getInt("min_character")
            }
            if (it.containsKey("max_character")) {
                maxCharacter = it.getInt("max_character")
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirmListener?.invoke()
    }

    /**
     * Reads the arguments directly rather than titleText, so it does not depend on onCreate having
     * run.
     */
    override val title: String
        get() = arguments?.getString("title") ?: "Send Feedback"

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetNoteBinding {
        return BottomSheetNoteBinding.inflate(inflater, root, false)
    }

    override fun onSubmitClicked() {
        submitComment()
    }

    /**
     * Trimming first means input made only of spaces counts as empty and shows the required-field
     * error instead of notifying the listener.
     */
    private fun submitComment() {
        val comment = bindingNonNull.inputEditText.text.toString().trim()
        if (comment.isNullOrBlank()) {
            bindingNonNull.inputLayout.error = getString(R.string.error_field_required)
        } else {
            notifySubmit(comment)
        }
    }

    /**
     * Open so subclasses can change what happens with a valid comment; the base version only
     * forwards it to the listener and does not dismiss the sheet.
     */
    protected open fun notifySubmit(comment: String) {
        onSubmitListener?.invoke(comment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingNonNull
        binding.feedbackText.text = inputHint
        binding.feedbackText.visibility = if (inputHint == null) View.GONE else View.VISIBLE
        // Single-line mode is switched on only for exactly one line; other counts keep multi-line
        // input with that many visible lines.
        if (inputLines == 1) binding.inputEditText.isSingleLine = true
        binding.inputEditText.setLines(inputLines)

        buttonText?.let { setSubmitText(it) }

        // Gaining focus expands the sheet, while losing focus leaves its state unchanged.
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }

        binding.inputEditText.addTextChangedListener(CommentTextWatcher(binding, this))
    }

    class CommentTextWatcher(
        private val binding: BottomSheetNoteBinding,
        private val inputDialog: InputDialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Any non-empty text first clears an existing error, such as the required-field error set
         * by submitComment, and the length rules below may then set a new one.
         */
        override fun afterTextChanged(s: Editable?) {
            val sText = s.toString()
            if (sText.isNotEmpty()) {
                if (binding.inputLayout.error != null && !binding.inputLayout.error.isNullOrBlank()) {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                }
            }

            // Length limits are only enforced when both bounds are known
            val minCharacter = inputDialog.minCharacter
            val maxCharacter = inputDialog.maxCharacter
            // Example with min 10 and max 100: length 5 shows the minimum-length message, 120
            // shows the maximum-exceeded message, and 50 clears the error and disables the error
            // slot.
            if (minCharacter != null && maxCharacter != null) {
                if (sText.length < minCharacter && sText.length <= maxCharacter) {
                    inputDialog.bindingNonNull.inputLayout.error = inputDialog.getString(R.string.text_min_input_length, minCharacter)
                } else if (sText.length > maxCharacter) {
                    inputDialog.bindingNonNull.inputLayout.error = inputDialog.getString(R.string.error_max_char_exceed)
                } else {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                }
            }
        }
    }

}
