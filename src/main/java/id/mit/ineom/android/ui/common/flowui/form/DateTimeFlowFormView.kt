/*
 * Provides a date form field that shows its value as text in a non-focusable edit text, with an
 * extra pick-time label placed at the top end beside the title. Tapping either the label or the
 * edit text calls launchPicker, which hands the current value, the bounds and the dateOnly flag to
 * the externally supplied pickerLauncher, along with a ViewDateProvider. When the picker reports a
 * date, that provider calls setValue, which stores the DateValue, writes its text and then passes
 * it to the base class. dateFormat is shared state: it decides how strings given to setDate or
 * create are parsed, and changing it reformats the stored value.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import app.dialog.DimensionUtils
import app.res3.StringIds
import app.res3.StyleResources
import java.text.DateFormat
import java.util.Date

class DateTimeFlowFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFormView<DateValue, Date>(context, attrs, defStyleAttr),
    ValueFactory<DateValue, String> {

    /**
     * Carries picker results back into the view: a chosen date becomes a DateValue built with the
     * view's dateFormat at the moment of selection, while cancel leaves the current value
     * unchanged.
     */
    private class ViewDateProvider(
        private val view: DateTimeFlowFormView
    ) : DatePickerListener {
        override fun onDateSelected(date: Date) {
            view.setValue(
                DateValue(
                    value = date,
                    dateFormat = view.dateFormat
                )
            )
        }

        override fun cancel() {
        }

    }

    /**
     * Read only when launchPicker runs, so a change takes effect on the next tap.
     */
    var dateOnly: Boolean = false

    /**
     * Like maxDate, this bound is only passed to the picker; values set through setDate or
     * setValue are not checked against it.
     */
    var minDate: Date? = null

    var maxDate: Date? = null

    /**
     * Must be set before the user taps the field or the label, otherwise launchPicker throws
     * IllegalStateException.
     */
    var pickerLauncher: DateTimePickerListener? = null

    /**
     * Built on the first launch and reused afterwards, so every picker request receives the same
     * listener; the lazy has no synchronization.
     */
    private val dateProvider: DatePickerListener
            by lazy(LazyThreadSafetyMode.NONE) {
                createDateProvider(this)
            }

    /**
     * Reads through getValue, which returns currentValue, so this is whatever setValue last
     * stored.
     */
    private val current: DateValue?
        get() = getValue()

    private var currentValue: DateValue? = null

    /**
     * This field represents the pattern used to parse
     * [String] value set to this
     * [DateTimeFlowFormView] (using [setDate] for example)
     *
     * Changing [dateFormat] will update [value] accordingly. See [setValue]
     */
    var dateFormat: DateFormat = DateValue.defaultFormat()
        set(format) {
            // The stored value is copied with the new format before the field changes; with no
            // value, setValue(null) runs and clears the text.
            val curr = current
            setValue(curr?.copy(dateFormat = format))
            field = format
        }

    private var textPickTime: TextView? = null

    init {
        // The cast throws ClassCastException if root is not a ConstraintLayout, because the
        // constraint sets below require one.
        val rootParent = root as ConstraintLayout

        // create button
        val pickTime = TextView(
            context, null, StyleResources.FlowUi_Text_Detail_ActionText_Theme
        ).apply {
            id = View.generateViewId()
            text = context.getString(
                StringIds.flowuix_text_pick_time
            )
        }
        rootParent.addView(pickTime)

        // set click listener
        pickTime.apply {
            isFocusable = true
            setOnClickListener { launchPicker() }
        }

        textPickTime = pickTime

        // create barrier
        val barrier = Barrier(context).also {
            it.id = View.generateViewId()
        }
        // The barrier sits below whichever of the label and the title reaches lower, so the edit
        // text placed under it overlaps neither.
        barrier.type = Barrier.BOTTOM
        barrier.referencedIds = intArrayOf(pickTime.id, textTitle.id)
        rootParent.addView(barrier)

        ConstraintSet().apply {
            clone(rootParent)

            val titleId = textTitle.id
            // move text to not collide
            connect(titleId, END, pickTime.id, START)

            applyTo(rootParent)
        }

        // position pick time button
        ConstraintSet().apply {
            clone(rootParent)

            // Pins the label to the parent's top-end corner.
            connect(pickTime.id, END, ConstraintSet.PARENT_ID, END)
            connect(pickTime.id, TOP, ConstraintSet.PARENT_ID, TOP)
            // Together with the title's END-to-START link, this ties the title and the label to
            // each other horizontally.
            connect(pickTime.id, START, textTitle.id, END)

            applyTo(rootParent)
        }

        ConstraintSet().apply {
            clone(rootParent)

            // The edit text starts 6 dp below the barrier rather than directly below the title.
            connect(
                editText.id, TOP,
                barrier.id, BOTTOM,
                DimensionUtils.dpToPx(6, context)
            )


            applyTo(rootParent)
        }

        editText.apply {
            inputType = InputType.TYPE_CLASS_DATETIME
            // Not focusable, so no keyboard opens; a date can only be entered through the picker
            // started on click.
            isFocusable = false
            setOnClickListener { launchPicker() }
        }

        // Applies the read-only and editable state to the new label straight away instead of
        // waiting for the next refresh.
        refreshView()
    }

    companion object {

        fun createDateProvider(view: DateTimeFlowFormView): DatePickerListener {
            return ViewDateProvider(view)
        }
    }

    private fun launchPicker() {
        val launcher = pickerLauncher

        val listener = launcher ?: throw IllegalStateException(
            "DateTimePickerLauncher is not set"
        )

        listener.onDateTimeRequested(
            value = current, dateOnly = dateOnly,
            maxDate = maxDate, minDate = minDate,
            view = this, dateProvider = dateProvider
        )
    }

    /**
     * Hides the label entirely when read-only and otherwise shows it, enabled only while
     * isEditable() holds; it does nothing if the label has not been created yet.
     */
    private fun updateTimeTextState() {
        val timeText = textPickTime

        if (timeText != null) {
            timeText.let {
                it.visibility =
                    if (isReadOnly) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                it.isEnabled = isEditable()
            }
        }
    }

    override fun refreshView() {
        super.refreshView()
        updateTimeTextState()
    }

    /**
     * Parses with the current dateFormat, the same way setDate(String) does.
     */
    override fun create(value: String): DateValue? {
        return value?.let {
            DateValue(
                value = value,
                format = dateFormat
            )
        }
    }

    override val valueFactory: ValueFactory<DateValue, String>
        get() = this

    fun setDate(date: String) {
        setValue(
            DateValue(
                value = date,
                format = dateFormat
            )
        )
    }

    fun setDate(date: Date) {
        setValue(
            DateValue(
                value = date,
                dateFormat = dateFormat
            )
        )
    }

    /**
     * Also adopts the incoming value's format; through the dateFormat setter this calls setValue
     * again with a copy carrying that same format.
     */
    override fun setFormValue(value: DateValue?) {
        super.setFormValue(value)
        if (value != null) {
            dateFormat = value.dateFormat
        }
    }

    override fun getValue(): DateValue? {
        return currentValue
    }

    /**
     * currentValue is assigned first, so getValue, and therefore current, already return the new
     * value while the text and the base class are being updated.
     */
    override fun setValue(value: DateValue?) {
        currentValue = value

        // firstly update the text
        text = value?.asText()

        super.setValue(value)
    }

}
