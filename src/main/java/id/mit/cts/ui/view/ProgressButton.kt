/*
 * Button that swaps its text for a circular progress bar while loading and ignores clicks in that
 * state. Listeners set on the view are stored and invoked from the inner button's own click
 * handler.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import app.res2.LayoutIds
import app.res2.ResourceIds
import app.res2.StyleableIds

class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val button: AppCompatButton
    private val progressBar: CircularProgressBar
    /**
     * Kept separately from button.text so that setLoading(false) can restore it.
     */
    var buttonText: CharSequence? = null
        set(value) {
            field = value
            button.text = value
        }

    private var clickListener: OnClickListener? = null

    private var loading = false

    private var enabled: Boolean = true

    init {
        val view = View.inflate(context, LayoutIds.layout_progress_button, this)
        button = view.findViewById(ResourceIds.button)
        progressBar = view.findViewById(ResourceIds.progressBar)
        context.obtainStyledAttributes(attrs, StyleableIds.ProgressButton).use { sat ->
            buttonText = sat.getText(StyleableIds.ProgressButton_buttonText)
            // Loading defaults to true, so without this attribute the button starts with the
            // spinner shown and no text.
            setLoading(sat.getBoolean(StyleableIds.ProgressButton_isLoading, true))
        }
        button.setOnClickListener { v -> if (clickListener != null && !loading) clickListener?.onClick(v) }
    }

    fun setButtonEnabled(value: Boolean) {
        // Enabling or disabling always ends loading first, which restores the text.
        setLoading(false)
        button.isEnabled = value
        enabled = value
    }

    fun setLoading(value: Boolean) {
        button.text = if (value) null else buttonText
        progressBar.visibility = if (value) VISIBLE else GONE
        loading = value
    }

    /**
     * The listener is not passed to the layout itself, so only taps on the inner button reach it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
