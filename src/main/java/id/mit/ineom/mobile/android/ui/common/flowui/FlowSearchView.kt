/*
 * A search field that turns typing into suggestion-list updates, the public text callbacks and a
 * StateFlow of the current text. Each edit passes through SearchTextWatcher into
 * handleTextChanged, which sets the clear icon, publishes the text and shows or filters the
 * attached SearchSuggestionView. setTextSilently sets a one-shot flag so that the next edit
 * updates only the icon and the flow. The clear icon and a custom end icon share one slot:
 * setEndIcon and updateIcons switch between them.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.HierarchyGroup as SearchFieldBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.res3.DrawableIds
import app.dialog.DimensionUtils

class FlowSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = SearchFieldBinding.inflate(LayoutInflater.from(context), this)
    var suggestionView: SearchSuggestionView? = null
        private set

    // Set while the text is changed programmatically, so the next change skips suggestions and callbacks.
    private var ignoreTextChange = false
    private val editText: EditText get() = binding.edittextFilterSearch

    var hint: String?
        get() = editText.hint.toString()
        set(value) {
            editText.hint = value
        }

    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
            // Puts the cursor after the new text, so "abc" leaves it at index 3. This setter is
            // not silent, so suggestions and onTextChanged react to it.
            editText.setSelection(editText.text.length)
        }

    var beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit =
        { _, _, _, _ -> }
    var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit =
        { _, _, _, _ -> }
    var afterTextChanged: (Editable?) -> Unit =
        { _ -> }

    /**
     * Starts as null. StateFlow skips a value equal to the current one, so collectors never see
     * the same text twice in a row.
     */
    private val textState = MutableStateFlow<CharSequence?>(null)
    val textFlow = textState.asStateFlow()

    private val textWatcher: TextWatcher = SearchTextWatcher(this)

    init {
        val verticalPadding = DimensionUtils.dpToPx(8, context)
        val horizontalPadding = DimensionUtils.dpToPx(10, context)
        binding.root.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding,
        )
        binding.imageClear.visibility = View.VISIBLE
        binding.imageEndIcon.visibility = View.GONE
        // The watcher must be added before the setText below, so that call already runs
        // handleTextChanged: with empty text and no end icon the clear icon becomes GONE, and
        // textState moves from null to "".
        binding.edittextFilterSearch.addTextChangedListener(textWatcher)
        binding.edittextFilterSearch.setText(null)
        binding.edittextFilterSearch.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onSearchFocusChanged(this, binding, view, hasFocus)
            }

        binding.imageClear.setOnClickListener { view ->
            onClearClicked(this, view)
        }
        binding.root.background = ContextCompat.getDrawable(
            context,
            DrawableIds.flowui_bg_edittext_search,
        )
    }

    /**
     * Unlike dismiss, this also detaches the view, so later edits no longer reach it until
     * attachSuggestionView is called again.
     */
    fun hideSuggestions() {
        suggestionView?.isVisible = false
        suggestionView = null
    }

    fun clearText() {
        // Goes through the watcher as an ordinary edit, so the empty text hides the suggestions
        // before dismiss drops focus and the keyboard.
        editText.setText(null)
        dismiss()
    }

    companion object {
        // Refreshes the suggestions and shows them only when focused with text and not already visible.
        private fun onSearchFocusChanged(view: FlowSearchView, binding: SearchFieldBinding, searchField: View, hasFocus: Boolean) {
            // The keyword is applied before the visibility is chosen, so a list that becomes
            // visible already matches the current text.
            view.suggestionView?.applyKeyword(binding.edittextFilterSearch.text.toString())
            view.suggestionView?.isVisible = binding.edittextFilterSearch.text.toString().length.let { length ->
                length > 0 && view.suggestionView?.isVisible == false && hasFocus
            }
        }

        private fun onClearClicked(view: FlowSearchView, clickedView: View) {
            // Only empties the text; unlike clearText, focus and the keyboard stay as they are.
            view.editText.setText(null)
        }

        private fun handleEditorAction(
            imeAction: Int,
            onActionEvent: ((TextView) -> Unit)?,
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // Consumes the event when the IME sends the configured action or a hardware Enter is
            // pressed down. An Enter ACTION_UP returns false and is left to default handling.
            if (actionId == imeAction || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                onActionEvent?.invoke(view)
                return true
            }
            return false
        }
    }

    fun dismiss() {
        editText.clearFocus()
        // Hides the suggestions but keeps them attached, so the next non-empty edit shows them
        // again.
        suggestionView?.isVisible = false
        hideKeyboard()
    }

    fun setTextSilently(searchText: CharSequence?) {
        ignoreTextChange = true
        editText.setText(searchText)
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    fun focus(showKeyboard: Boolean) {
        editText.requestFocus()
        if (showKeyboard) {
            showKeyboard()
        }
    }

    private fun handleTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The end icon takes precedence: with the end icon visible and text "abc", the clear icon
        // stays GONE.
        binding.imageClear.visibility = when {
            binding.imageEndIcon.visibility == View.VISIBLE -> View.GONE
            text?.isNotEmpty() == true -> View.VISIBLE
            else -> View.GONE
        }
        // This runs before the silent check, so textFlow receives programmatic changes as well.
        textState.value = text?.toString()
        // The flag covers only the next change and is reset here, so later edits behave normally
        // again.
        if (ignoreTextChange) {
            ignoreTextChange = false
            return
        }
        if (text.isNullOrEmpty()) {
            suggestionView?.isVisible = false
        } else {
            suggestionView?.isVisible = true
            suggestionView?.applyKeyword(text.toString())
        }
        onTextChanged.invoke(text, start, before, count)
    }

    fun updateIcons() {
        binding.imageClear.visibility = when {
            editText.text.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        binding.imageEndIcon.setImageDrawable(null)
        binding.imageEndIcon.visibility = View.GONE
    }

    fun setEndIcon(drawable: Drawable, clickListener: OnClickListener?) {
        binding.imageEndIcon.visibility = View.VISIBLE
        binding.imageEndIcon.setImageDrawable(drawable)
        binding.imageEndIcon.setOnClickListener(clickListener)
        binding.imageClear.visibility = View.GONE
    }

    fun setImeAction(
        imeAction: Int,
        onActionEvent: ((TextView) -> Unit)?,
    ) {
        editText.imeOptions = imeAction
        // Replaces any earlier editor action listener on the field.
        editText.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(imeAction, onActionEvent, view, actionId, event)
        }
    }

    fun <T : SearchSuggestionView> attachSuggestionView(
        view: T,
        builder: (T) -> Unit,
    ) {
        // The builder runs before the view is stored, so it is configured before any edit can send
        // it a keyword. An earlier suggestion view is replaced but not hidden.
        builder.invoke(view)
        suggestionView = view
    }

    /**
     * beforeTextChanged and afterTextChanged go straight to the public callbacks even for silent
     * changes. Only onTextChanged passes through handleTextChanged, which can skip it.
     */
    private class SearchTextWatcher(
        private val view: FlowSearchView,
    ) : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            view.beforeTextChanged.invoke(text, start, count, after)
        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            view.handleTextChanged(text, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            view.afterTextChanged.invoke(s)
        }
    }
}
