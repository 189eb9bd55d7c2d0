/*
 * Keeps a form value in step with an edit text, in both directions. Typed text is turned into a
 * value through valueFactory after a debounce delay, and a value set from code is written back as
 * text. Two flags stop the loop between them: isTextSyncing marks text written from the value, so
 * the watcher schedules no push, and isValueSyncing marks a value pushed from text, so setValue
 * does not rewrite the text. The three text callbacks can be swapped at any time, because the
 * single watcher added in init calls whatever the current listener fields hold.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.core.widget.addTextChangedListener
import app.res3.StyleableAttrs

abstract class EditableTextFormField<F : TextFormValue<out V>, V> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFormView<F, V>(context, attrs, defStyleAttr) {
    /**
     * Each listener starts as a no-op so the watcher can call it before a caller sets one.
     */
    private var beforeTextChangedListener: (CharSequence?, Int, Int, Int) -> Unit =
        { _, _, _, _ -> }
    private var onTextChangedListener: (CharSequence?, Int, Int, Int) -> Unit =
        { _, _, _, _ -> }
    private var afterTextChangedListener: (Editable?) -> Unit = { }
    /**
     * getValue returns this field, not the current text, so during the debounce window the value
     * can lag behind what was typed.
     */
    private var value: F? = null
    var beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit
        get() = beforeTextChangedListener
        set(value) {
            beforeTextChangedListener = value
        }
    var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
        get() = onTextChangedListener
        set(value) {
            onTextChangedListener = value
        }
    var afterTextChanged: (Editable?) -> Unit
        get() = afterTextChangedListener
        set(value) {
            afterTextChangedListener = value
        }
    /**
     * Has no backing field; it reads and writes editText.minLines directly.
     */
    var minLines: Int
        set(value) {
            editText.minLines = value
        }
        get() = editText.minLines

    // Pushes the typed text into the form value unless the text is being set from the value
    private val debounceRunnable: Runnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable {
            if (!isTextSyncing) {
                isValueSyncing = true
                // Null text becomes an empty string before it reaches the factory.
                setValue(valueFactory.create(text.orEmpty()))
                isValueSyncing = false
            }
        }
    }
    /**
     * Assigned once in init and handed back by setTextChangedListener.
     */
    private val textWatcher: TextWatcher
    private var isTextSyncing = false
    private var isValueSyncing = false
    /**
     * In milliseconds: with 500, the value is pushed 500 ms after the last keystroke, since each
     * change cancels the pending push; zero or less posts the push to the next message-loop pass
     * instead.
     */
    var debounceInterval = 500L

    init {
        var array = context.obtainStyledAttributes(attrs, StyleableAttrs.EditableTextFlowFormView)
        // The minLines attribute defaults to 1 when it is absent.
        minLines = array.getInt(StyleableAttrs.EditableTextFlowFormView_minLines, 1)
        array.recycle()
        editText.minLines = minLines
        textWatcher = editText.addTextChangedListener(
            afterTextChanged = {
                afterTextChanged(it)
            },
            beforeTextChanged = { charSequence: CharSequence?, start: Int, count: Int, after: Int ->
                beforeTextChanged(charSequence, start, count, after)
            },
            onTextChanged = { charSequence: CharSequence?, start: Int, before: Int, count: Int ->
                onTextChanged(charSequence, start, before, count)
                // Restarts the debounce delay on every text change not set from the value
                handler?.removeCallbacks(debounceRunnable)
                if (isTextSyncing) {
                    // Text written from the value is not pushed back into the value
                } else if (debounceInterval > 0) {
                    postDelayed(debounceRunnable, debounceInterval)
                } else {
                    post(debounceRunnable)
                }
            }
        )
        // value is still null at this point, so the first validation sees no value.
        validate()
    }

    /**
     * Replaces all three callbacks at once; any argument left out resets that callback to a no-op.
     */
    fun setTextChangedListener(
        beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (Editable?) -> Unit = { }
    ): TextWatcher {
        beforeTextChangedListener = beforeTextChanged
        onTextChangedListener = onTextChanged
        afterTextChangedListener = afterTextChanged
        return textWatcher
    }

    /**
     * The flag is cleared only after the assignment, so the watcher's onTextChanged, which runs
     * during the assignment, sees it set and schedules no push.
     */
    protected fun syncText(text: String?) {
        isTextSyncing = true
        this.text = text
        isTextSyncing = false
    }

    /**
     * When the call comes from the debounce runnable, the text already matches, so it is not
     * written again.
     */
    override fun setValue(value: F?) {
        this.value = value
        if (!isValueSyncing) {
            syncText(value?.asText())
        }
        super.setValue(value)
    }

    override fun getValue(): F? {
        return value
    }
}
