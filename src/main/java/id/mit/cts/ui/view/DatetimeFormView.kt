/*
 * Turns the inherited text form field into a date-time field whose value is a yyyy-MM-dd HH:mm:ss
 * string edited only through a picker dialog. applyAttributes adds a pick-time action beside the
 * title in the ConstraintLayout root and places the edit text below a barrier under both. It also
 * makes the edit text open the picker instead of taking typed input. Both taps lead to
 * showDateTimePicker, which suspends on the picker and writes a picked date back with setValue.
 * refresh keeps the action in step with the read-only and editable flags.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.res2.DimenIds
import app.res2.StringResources
import app.res2.StyleIds
import app.result.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

internal class DatetimeFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EditTextFormView(context, attrs, defStyleAttr) {

    /**
     * The same pattern parses the current value and formats the picked one, so stored values
     * round-trip through it; lazy creation puts off building it until the picker is first used.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault(),
        )
    }

    private lateinit var textPickTime: TextView

    private fun onPickTimeClick(v: View) {
        showDateTimePicker()
    }

    private fun onEditTextClick(v: View) {
        showDateTimePicker()
    }

    private fun showDateTimePicker() {
        // An empty value opens the picker with no date; any other value must match the pattern,
        // since SimpleDateFormat.parse throws ParseException otherwise.
        val selectedDate = getValue().let { if (it != "") dateFormat.parse(it) else null }
        // Nothing happens unless both a fragment manager and a lifecycle owner are present.
        fragmentManager?.let { fm ->
            lifecycleOwner?.let { lco ->
                lco.lifecycleScope.launch {
                    // The picker call is cancelled when the owner drops below STARTED and runs
                    // again each time the owner returns to STARTED.
                    lco.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // A null result leaves the value unchanged.
                        DateTimePicker.suspendShowDateTimePicker(
                            date = selectedDate,
                            fragmentManager = fm,
                            lifecycleOwner = lco,
                            tag = "dateTimePicker",
                        )?.let { pickedDate ->
                            setValue(dateFormat.format(pickedDate))
                        }
                    }
                }
            }
        }
    }

    private fun updateTimePickerVisibility() {
        // refresh can run before applyAttributes has built textPickTime, and this check skips the
        // update until then.
        if (::textPickTime.isInitialized) {
            textPickTime.apply {
                visibility = when {
                    // Read-only hides the action; otherwise it stays visible and is only disabled
                    // when the field is not editable.
                    isReadOnly() -> {
                        View.GONE
                    }

                    else -> {
                        View.VISIBLE
                    }
                }
                isEnabled = isEditable()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        updateTimePickerVisibility()
    }

    override fun applyAttributes(
        root: View,
        sat: TypedArray,
    ) {
        super.applyAttributes(root, sat)

        (root as ConstraintLayout).apply {
            textPickTime = TextView(
                context,
                null,
                StyleIds.Cts_Text_Detail_ActionText_Theme,
            ).apply {
                id = View.generateViewId()
                text = context.getText(StringResources.cts_pick_time)
                // addView resolves to the ConstraintLayout receiver, so the new TextView adds
                // itself to root.
                addView(this)
                isFocusable = true
                setOnClickListener { onPickTimeClick(it) }
            }

            // The barrier sits under whichever of the title and the action reaches lower, so the
            // edit text clears both.
            val barrier = Barrier(context).apply {
                id = View.generateViewId()
                setType(Barrier.BOTTOM)
                setReferencedIds(
                    intArrayOf(
                        textPickTime.id,
                        textTitle.id,
                    ),
                )
                addView(this)
            }

            // Each ConstraintSet clones root after the previous applyTo, so the constraints build
            // on one another.
            ConstraintSet().apply {
                clone(root)
                connect(
                    textTitle.id,
                    ConstraintSet.END,
                    textPickTime.id,
                    ConstraintSet.START,
                )
                applyTo(root)
            }

            ConstraintSet().apply {
                clone(root)
                connect(
                    textPickTime.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                )
                connect(
                    textPickTime.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                )
                // The title's end and the action's start point at each other, which links the two
                // horizontally between the title's own start and the parent's end.
                connect(
                    textPickTime.id,
                    ConstraintSet.START,
                    textTitle.id,
                    ConstraintSet.END,
                )
                applyTo(root)
            }

            ConstraintSet().apply {
                clone(root)
                connect(
                    editText.id,
                    ConstraintSet.TOP,
                    barrier.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(DimenIds.cts_page_ticketDetail_formField_margin_top),
                )
                applyTo(root)
            }

            // A non-focusable edit text takes a tap as a click that opens the picker rather than
            // as focus for typing.
            editText.apply {
                inputType = InputType.TYPE_CLASS_DATETIME
                isFocusable = false
                setOnClickListener { v ->
                    onEditTextClick(v)
                }
            }
        }
        // Runs so that the new action takes on the current read-only and editable state.
        refresh()
    }
}
