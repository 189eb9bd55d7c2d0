/*
 * A form field that shows chosen items as Material chips, with an edit text standing in while
 * nothing is chosen; picking is delegated to the select listener, and callers push results back
 * through setSelectedItems or setVisibleChipSelectionList. Every list change goes through
 * updateVisibleChipSelectionList, which rebuilds the chips and recomputes value from the selected
 * items. It then emits value on changeEvent, reruns the validators into formState and refreshes
 * the chained view. refreshUi derives the enabled state, background and warning from readOnly,
 * editMode, required and formState. Chip colors come from a theme cached in the companion object,
 * optionally merged with XML colors.
 */
package id.mit.cts.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import id.mit.ineom.m.android.R
import app.common.FormHandlerFactory
import app.common.UiMessage
import app.common.setChipsEnabled
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.ticket2.Item
import ticket.query.SelectionFilter

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML.
 */
open class SelectionFormView @JvmOverloads @SuppressLint("Recycle") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FormFieldView(context, attrs, defStyleAttr) {
    // properties
    private var readOnly = false
    private var required = false
    private var active = true

    override fun isRequired(): Boolean = required

    override fun setRequired(value: Boolean) {
        // Required-ness is enforced by adding or removing the one RequiredValidator instance,
        // while the flag itself drives refreshUi's background and warning.
        if (value) {
            validator.add(requiredValidator)
        } else {
            validator.remove(requiredValidator)
        }
        required = value
    }

    override fun isReadOnly(): Boolean = readOnly

    /**
     * Setters that affect enablement rerun refreshUi, so the chips, select text and edit text
     * follow the new flag immediately.
     */
    override fun setReadOnly(value: Boolean) {
        readOnly = value
        refreshUi()
    }

    override fun isActive(): Boolean = active

    override fun setActive(value: Boolean) {
        active = value
        refreshUi()
    }
    final override lateinit var name: String
        protected set

    // state nodes
    final override val textTitle: TextView
    protected val editText: EditText
    protected val chipGroup: ChipGroup
    protected val textSelect: TextView
    protected val textWarning: TextView
    private val warningGroup: Group

    // ui
    private var chainedViewId = NO_ID
    var selectionFilter: (() -> List<SelectionFilter>)? = null

    // state flows
    private var chainedView: FormFieldView? = null
    private val changeEventFlow = MutableSharedFlow<List<SelectionChipItem>>(extraBufferCapacity = 1)
    val changeEvent: SharedFlow<List<SelectionChipItem>>
        get() = changeEventFlow
    var value = emptyList<SelectionChipItem>()
        private set
    /**
     * Starts as the companion's cached default theme; assigning a different theme recolors every
     * chip present, and assigning an equal one is ignored.
     */
    var chipTheme = provideTheme(context)
        set(value) {
            if (value != field) {
                field = value
                updateChipThemes()
            }
        }
    /**
     * Init overwrites this from the inputType attribute; it chooses the chip layout, the close
     * behavior and whether the group allows more than one checked chip.
     */
    protected var styleType = SelectionMode.SINGLE_CHOICE
    /**
     * Backing list of every chip shown, selected or not; value is the selected subset of it.
     */
    private var visibleChipSelectionList = mutableListOf<SelectionChipItem>()

    /**
     * Each factory turns this view into a UiMessage; refreshValidation keeps the first one that is
     * not Dismissed.
     */
    var validator = mutableListOf<FormHandlerFactory>()
    private val formStateFlow = MutableStateFlow<UiMessage>(UiMessage.Dismissed)
    val formState: StateFlow<UiMessage>
        get() = formStateFlow
    private val requiredValidator = RequiredValidator()

    private inner class RequiredValidator : FormHandlerFactory {
        override fun create(formView: FormFieldView): UiMessage {
            // Casts its argument to SelectionFormView, and an empty value yields the
            // required-field error.
            return if ((formView as SelectionFormView).value.isNotEmpty()) UiMessage.Dismissed
            else UiMessage.Error(resources.getString(R.string.cts_this_field_is_required))
        }
    }

    init {
        // + inflate layout from xml
        // + assign state nodes
        // + query datas from xml attrs
        val layout = inflate(context, R.layout.layout_form_field_selection, this)
        textTitle = layout.findViewById(R.id.text_title)
        editText = layout.findViewById(R.id.edittext)
        chipGroup = layout.findViewById(R.id.chipGroup)
        textSelect = layout.findViewById(R.id.text_viewAll)
        textWarning = layout.findViewById(R.id.text_warning)
        warningGroup = layout.findViewById(R.id.group_warning)

        // The list starts empty, so the edit text is shown and the chips are hidden until
        // updateVisibleChipSelectionList toggles them.
        chipGroup.visibility = View.GONE
        editText.visibility = View.VISIBLE

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectionFormView)
        val title = typedArray.getString(R.styleable.SelectionFormView_title)
        val fieldName = typedArray.getString(R.styleable.SelectionFormView_name)
        if (fieldName != null) {
            name = fieldName
        }
        setReadOnly(typedArray.getBoolean(R.styleable.SelectionFormView_readOnly, false))
        setRequired(typedArray.getBoolean(R.styleable.SelectionFormView_required, false))
        dependentViewId = typedArray.getResourceId(R.styleable.SelectionFormView_dependsOn, NO_ID)
        chainedViewId = typedArray.getResourceId(R.styleable.SelectionFormView_chainTo, NO_ID)

        // initialize chip theme to apply
        val inputTextColor = if (typedArray.hasValue(R.styleable.SelectionFormView_chipTextColor))
            typedArray.getColor(R.styleable.SelectionFormView_chipTextColor, 0) else null
        val inputBgColor = if (typedArray.hasValue(R.styleable.SelectionFormView_chipBgColor))
            typedArray.getColor(R.styleable.SelectionFormView_chipBgColor, 0) else null

        // craft a theme from user input
        // if either not supplied use default
        arrayOf<Int?>(inputTextColor, inputBgColor)
            .takeUnless { item -> item.all { it == null } }
            ?.let { (textColor, backgroundColor) ->
                val themeBuilder = ChipThemeBuilder(
                    // null = not set
                    textColor = textColor,
                    backgroundColor = backgroundColor
                )
                // Only reached when at least one color attribute is present; with neither,
                // chipTheme stays the cached default.
                val defaultTheme = provideTheme(context)
                chipTheme = themeBuilder.merge(defaultTheme)
            }

        styleType = SelectionMode.fromValue(
            // Single by default if not supplied
            typedArray.getInt(R.styleable.SelectionFormView_inputType, styleType.getValue())
        )

        // edit text hanya muncul biar gampang bisa diklik
        // ketika edittext diclick maka explicit akan diarahkan ke
        // chooser untuk user memilih item
        chipGroup.setOnClickListener { attachSelectionPicker() }
        // Single choice lets the group keep at most one checked chip; every other mode allows
        // several.
        chipGroup.isSingleSelection = when (styleType) {
            SelectionMode.SINGLE_CHOICE -> true
            else -> false
        }

        // title falls back to the name
        this.title = title ?: fieldName ?: ""

        textSelect.setOnClickListener { attachSelectionPicker() }
        editText.setOnClickListener { attachSelectionPicker() }

        typedArray.recycle()
        // visibleChipSelectionList is already an empty list here, so validate() returns early
        // inside updateVisibleChipSelectionList. refreshValidation then sets formState, for
        // example an Error when required is set. notifyChainedView finds no chained view yet,
        // since that is resolved in onAttachedToWindow or setChainedView.
        validate()
        refreshValidation()
        notifyChainedView(true)
    }

    /**
     * Recreates every chip from visibleChipSelectionList: multiple choice uses entry chips whose
     * close icon calls onChipCloseClicked, and the other modes use choice chips with no close
     * handler.
     */
    private fun rebuildChips() {
        chipGroup.removeAllViews()

        // determine chips chosen layout
        // + determine selection list
        // + determine initially selected chips
        // + add chips to ui

        val chipResourceLayout = when (styleType) {
            SelectionMode.MULTIPLE_CHOICE -> R.layout.layout_chip_entry
            else -> R.layout.layout_chip_choice
        }

        val closeListener = when (styleType) {
            SelectionMode.MULTIPLE_CHOICE -> View.OnClickListener { onChipCloseClicked(it as Chip) }
            else -> null
        }

        visibleChipSelectionList.forEach {
            // In single choice every chip is shown checked whatever its isSelected flag; the other
            // modes mirror the item's flag.
            val isActive = when (styleType) {
                SelectionMode.SINGLE_CHOICE -> true
                else -> it.isSelected
            }

            val chip = LayoutInflater.from(context).inflate(chipResourceLayout, chipGroup, false) as Chip
            // The tag holds the item code, which onChipCloseClicked uses to find the item again in
            // the list.
            chip.tag = it.code
            chip.text = it.name
            chip.isChecked = isActive
            chip.setOnCloseIconClickListener(closeListener)
            chip.let { chipGroup.addView(it) }
        }

        // Freshly inflated chips carry the layout's colors, so the current theme is reapplied
        // after each rebuild.
        updateChipThemes()
    }

    private fun applyChipTheme(chip: Chip, theme: ChipTheme) {
        chip.apply {
            setTextColor(theme.getTextColor())
            chipBackgroundColor = ColorStateList.valueOf(theme.getBackgroundColor())
        }
    }

    private fun updateChipThemes() {
        chipGroup.children.forEach { child ->
            (child as Chip).let { applyChipTheme(it, chipTheme) }
        }
    }

    private fun recomputeValue() {
        // Example: items A (selected) and B (not selected) give value [A], which is then emitted;
        // in single choice B still shows as a checked chip but is left out of value.
        value = visibleChipSelectionList
            .filter { it.isSelected }
        changeEventFlow.tryEmit(value)
    }

    private fun updateVisibleChipSelectionList(value: MutableList<SelectionChipItem>) {
        // List equality compares the items, so an equal list skips the rebuild, the emission, the
        // validation and the chained-view refresh.
        if (visibleChipSelectionList == value) {
            return
        }

        visibleChipSelectionList = value
        rebuildChips()

        // refresh ui
        chipGroup.isVisible = value.isNotEmpty()
        editText.isVisible = value.isEmpty()

        // karena ini dependable jadi harus notify ke
        // dependent view utk ganti state (kosong atau aktif)

        recomputeValue()
        // Order matters: value must be recomputed before the validators read it, and formState
        // must be current before notifyChainedView reads it.
        refreshValidation()
        // Passing true clears the chained view through its validate() before its active state is
        // set.
        notifyChainedView(true)
    }

    /**
     * Subclasses may override this to open their own picker; by default the registered select
     * listener runs.
     */
    protected open fun attachSelectionPicker() {
        onSelectClickListener()
    }

    /**
     * Refreshes the select button (text_viewAll): usable only while the field is editable.
     * Subclasses also decide whether it shows.
     */
    protected open fun updateSelectButton() {
        textSelect.isEnabled = isEditable()
    }

    protected fun setSelectedItems(selectedList: List<Item>) {
        // Multiple choice keeps every item; the other modes keep only the first, and an empty list
        // makes first() throw NoSuchElementException.
        val result = when (styleType) {
            SelectionMode.MULTIPLE_CHOICE -> selectedList.map {
                SelectionChipItem(
                    id = it.itemId,
                    code = it.itemCode,
                    name = it.itemName,
                    isSelected = true,
                    tag = it
                )
            }
            else -> selectedList.first().let {
                listOf(
                    SelectionChipItem(
                        id = it.itemId,
                        code = it.itemCode,
                        name = it.itemName,
                        isSelected = true,
                        tag = it
                    )
                )
            }
        }
        setVisibleChipSelectionList(result)
    }

    open fun refreshUi() {
        // compute
        val isEditable = isEditable()
        val formErrorState = formState.value

        chipGroup.isEnabled = isEditable
        chipGroup.setChipsEnabled(isEditable)

        textSelect.isEnabled = isEditable
        editText.isEnabled = isEditable
        // Read-only fields and fields outside edit mode get the disabled background, an editable
        // required field gets the error-style one, and anything else falls back to the disabled
        // one.
        editText.background = ContextCompat.getDrawable(
            context,
            when {
                isReadOnly() -> R.drawable.bg_edittext_disable_only
                !editMode -> R.drawable.bg_edittext_disable_only
                isRequired() -> R.drawable.bg_edittext_cts_with_error
                else -> R.drawable.bg_edittext_disable_only
            }
        )

        // ui updates
        textWarning.text = (formErrorState as? UiMessage.Error)?.message
        // The warning text follows any Error message and is null otherwise, but the group shows
        // only for an Error on a field that is editable, in edit mode and required.
        warningGroup.isVisible = when (formErrorState) {
            is UiMessage.Error -> !isReadOnly() && editMode && isRequired()
            else -> false
        }
    }

    protected fun notifyChainedView(clearValue: Boolean = false) {
        if (clearValue) {
            chainedView?.validate()
        }
        // The chained view is active only while formState is Dismissed and something is chosen;
        // for example, a required field with an empty value has an Error state, so the chained
        // view is deactivated.
        chainedView?.setActive(when {
            formState.value != UiMessage.Dismissed -> false
            else -> value.isNotEmpty()
        })
    }

    fun refreshValidation() {
        // execute validation logic
        // don't forget to refreshUi when finished
        validator
            .map { it.create(this) }
            .takeIf { it.isNotEmpty() }
            ?.let { states ->
                // The first error wins. With no validators, formState keeps its previous value.
                formStateFlow.value = states.firstOrNull { it != UiMessage.Dismissed } ?: UiMessage.Dismissed
            }
        refreshUi()
    }

    private fun onChipCloseClicked(chip: Chip) {
        // Closing is ignored unless the field is in edit mode and not read-only.
        if (!editMode || isReadOnly()) {
            return
        }
        chipGroup.removeView(chip)
        val chipIndex = visibleChipSelectionList.indexOfFirst { it.code == chip.tag }
        val removed = visibleChipSelectionList[chipIndex]
        // remove from list
        visibleChipSelectionList.let {
            when (it.size) {
                // Removing the last item goes through updateVisibleChipSelectionList with a new
                // empty list, which rebuilds, shows the edit text and notifies the chained view;
                // otherwise the item is removed in place, and its chip was already removed above.
                1 -> updateVisibleChipSelectionList(ArrayList())
                else -> it.removeAt(chipIndex)
            }
        }
        recomputeValue()
        refreshValidation()

        // With value empty the chained view is cleared, which covers the in-place path because
        // that path does not notify it.
        if (value.isEmpty()) {
            // clear chained view
            notifyChainedView(clearValue = true)
        }
        // The listener receives the index the item had before removal and the removed item.
        onChipCloseListener(chipIndex, removed)
    }

    // ui configure
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The chained view is looked up among the children of this view's parent, so both must
        // share that parent; the lookup waits for attachment because the parent is needed for it.
        if (chainedViewId > 0) {
            chainedView = (parent as ViewGroup).findViewById(chainedViewId)
            notifyChainedView()
        }
    }

    fun getVisibleChipSelectionList(): List<SelectionChipItem> {
        // Returns the live backing list, so later in-place chip removals show through it.
        return visibleChipSelectionList
    }

    fun setVisibleChipSelectionList(value: List<SelectionChipItem>) {
        // toMutableList makes a new list, so later in-place chip removals never alter the caller's
        // list.
        updateVisibleChipSelectionList(value.toMutableList())
    }

    /**
     * Null when value has no items or more than one.
     */
    val singleChip: SelectionChipItem? get() = value.singleOrNull()

    // ui configure
    private var onSelectClickListener = {}
    private var onChipCloseListener = { _: Int, _: SelectionChipItem -> }

    fun setOnSelectClickListener(listener: () -> Unit) {
        onSelectClickListener = listener
    }

    fun setOnChipCloseListener(listener: (Int, SelectionChipItem) -> Unit) {
        onChipCloseListener = listener
    }

    /**
     * Forwards to the base property, then stores its own field and refreshes enablement,
     * background and warning.
     */
    override var editMode: Boolean = false
        set(value) {
            super.editMode = value

            // apply changes
            field = value
            refreshUi()
        }

    fun setChainedView(formView: FormFieldView) {
        // Unlike the change path, this only sets the chained view's active state and does not
        // clear it.
        chainedView = formView
        notifyChainedView()
    }

    final override fun validate() {
        // Clears every chip, which empties value, emits it and reruns validation; it is final, so
        // subclasses cannot change this clearing.
        setVisibleChipSelectionList(emptyList())
    }

    internal fun setChipTheme(block: ChipThemeBuilder.() -> Unit) {
        // Builds a theme from only the colors the block sets, merges it with the default and
        // assigns it, which recolors existing chips when it differs.
        val newTheme = ChipThemeBuilder()
            .apply(block)

        chipTheme = newTheme.merge(provideTheme(context))
    }

    companion object {
        /**
         * Shared by every instance and filled once from the first context that asks; later
         * contexts reuse those colors.
         */
        private var defaultChipTheme: ChipTheme? = null

        private fun provideTheme(context: Context): ChipTheme {
            if (defaultChipTheme == null) {
                // default
                val defaultBgColor = ContextCompat.getColor(context, R.color.cts_bg_chip_color_default)
                val defaultTextColor = ContextCompat.getColor(context, R.color.cts_text_chip_color_default)
                defaultChipTheme = ChipTheme(
                    textColor = defaultTextColor,
                    backgroundColor = defaultBgColor
                )
            }

            return defaultChipTheme!!
        }
    }
}
