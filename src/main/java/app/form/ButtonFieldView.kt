/*
 * Wraps a single rounded button as a form component whose caption becomes the button label. The
 * layout is inflated lazily, on first use of button, setCaption or getView.
 */
package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.ui.binding2.LayoutRoundedButtonRed16dpBinding

/**
 * A button field view.
 *
 * This view contains a button.
 *
 * @property button The button.
 */
class ButtonFieldView(private val context: Context) : FormComponent() {
    /**
     * Inflating here also publishes the root as the component's view.
     */
    private fun createBinding(): LayoutRoundedButtonRed16dpBinding {
        val binding = LayoutRoundedButtonRed16dpBinding.inflate(LayoutInflater.from(context))
        view = binding.root
        return binding
    }

    private val binding by lazy {
        createBinding()
    }

    /**
     * The button.
     */
    val button: AppCompatButton
        get() = binding.actionButton

    private fun setButtonText(text: String?) {
        binding.actionButton.text = text
    }


    override fun setCaption(text: String?) {
        super.setCaption(text)
        // A null caption is shown as the literal text "<null>", not as an empty label.
        setButtonText(text ?: "<null>")
    }


    override fun getView(): View {
        // Reading binding forces the lazy inflation, which sets view as a side effect.
        if (super.getView() == null) {
            binding
        }
        return binding.root
    }
}
