/*
 * Shows a title above a description as a form component: the caption fills the title and the raw
 * value fills the description. The callback is only stored.
 */
package app.form

import android.content.Context
import android.view.LayoutInflater
import app.callbacks3.OnDataChangeListener
import app.ui.binding2.TopBottomTextBinding

class TextFieldView(private val context: Context, callback: OnDataChangeListener?) : FormComponent(),
    CallbackAware {
    var text: String
        get() = binding.tvDesc.text.toString()
        set(v) = binding.tvDesc.setText(v)
    var label3: String
        get() = binding.tvTitle.text?.toString() ?: ""
        set(v) = binding.tvTitle.setText(v)
    private var callback: OnDataChangeListener? = null

    /**
     * A null caption becomes an empty title, and the caption is not passed to super.setCaption.
     */
    override fun setCaption(text: String?) {
        label3 = text ?: ""
    }

    /**
     * Gets the value of this component.
     *
     * @return The value.
     */
    override fun getRawValue(): Any? {
        return text
    }

    /**
     * Sets the value of this component.
     *
     * @param value The value.
     */
    override fun setRawValue(value: Any?) {
        // Null shows as empty text, and other values go through toString, so 5 reads back from
        // getRawValue as "5".
        text = value?.toString() ?: ""
    }

    override fun setCallback(callback: OnDataChangeListener?) {
        this.callback = callback
    }

    private val binding: TopBottomTextBinding

    /**
     * This runs after callback was set to null at its declaration, so the constructor argument is
     * stored here.
     */
    init {
        binding = TopBottomTextBinding.inflate(LayoutInflater.from(context))
        view = binding.root
        this.callback = callback
    }
}
