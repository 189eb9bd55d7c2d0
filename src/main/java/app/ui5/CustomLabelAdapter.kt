/*
 * Shows a list of labels as toggleable rows, each with a name and a colour indicator, drawn in one
 * of two layouts chosen by an edit flag. Binding reads a per-position click counter to decide
 * whether a row is drawn on or off. Each click flips the row's colours, reports the new state to
 * the listener and stores the advanced counter. Neither setter refreshes rows, so a new listener
 * or edit flag shows only on the next bind.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.toSpannedHtml
import app.model4.DataSourceCustomLabel
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.CustomLabelBinding

class CustomLabelAdapter(
    private val customLabelList: ArrayList<DataSourceCustomLabel>,
    private val context: Context
) : RecyclerView.Adapter<CustomLabelAdapter.LabelViewHolder>() {

    private var listener: OnLabelToggleListener? = null
    private var editMode: Boolean = false
    /**
     * Maps adapter position to click count, where odd means on and even means off. A position with
     * no entry counts as 1, so every label starts on.
     */
    private val toggleCounters = HashMap<Int, Int>()

    inner class LabelViewHolder(val viewBinding: CustomLabelBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = CustomLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val label = customLabelList[position]
        // The counter is kept per position, so a rebind of the row resumes the toggle where it was.
        var counter = toggleCounters[position] ?: 1
        // Worked example: an unclicked row reads 1 and is drawn on. After one click it stores 2,
        // so a rebind draws it with a grey indicator and disabled text.
        val isOff = counter % 2 == 0

        holder.viewBinding.labelName.text = label.labelName.toSpannedHtml()
        holder.viewBinding.labelName.setTextColor(ContextCompat.getColor(context, if (isOff) ColorResources.disabledBodyText else ColorResources.basicBodyText))
        holder.viewBinding.labelIndicator.backgroundTintList = ColorStateList.valueOf(if (isOff) ContextCompat.getColor(context, ColorRes.ineom_color_base_grey4) else label.indicatorColor)

        holder.viewBinding.labelNameMedium.text = label.labelName.toSpannedHtml()
        // The medium indicator always uses the label's own colour, whatever the toggle state.
        holder.viewBinding.labelIndicatorMedium.backgroundTintList = ColorStateList.valueOf(label.indicatorColor)

        // Edit mode shows only the medium pair of views, and normal mode shows only the plain
        // pair.
        holder.viewBinding.labelName.visibility = if (editMode) View.GONE else View.VISIBLE
        holder.viewBinding.labelIndicator.visibility = if (editMode) View.GONE else View.VISIBLE
        holder.viewBinding.labelNameMedium.visibility = if (editMode) View.VISIBLE else View.GONE
        holder.viewBinding.labelIndicatorMedium.visibility = if (editMode) View.VISIBLE else View.GONE

        // The lambda captures this bind's local counter, so repeated clicks before a rebind keep
        // advancing the same value.
        holder.viewBinding.container.setOnClickListener {
            listener?.let { listener ->
                // Clicks alternate the label between off and on, starting with off
                when (counter % 2) {
                    0 -> {
                        holder.viewBinding.labelIndicator.backgroundTintList = ColorStateList.valueOf(label.indicatorColor)
                        holder.viewBinding.labelName.setTextColor(ContextCompat.getColor(context, ColorResources.basicBodyText))

                        // isAdd is true when the row turns back on and false when it turns off.
                        listener.onToggle(true, position)
                    }
                    else -> {
                        holder.viewBinding.labelIndicator.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.ineom_color_base_grey4))
                        holder.viewBinding.labelName.setTextColor(ContextCompat.getColor(context, ColorResources.disabledBodyText))

                        listener.onToggle(false, position)
                    }
                }
            }

            // Storing the count after each click lets the next bind of this position start from
            // the new parity.
            counter++
            toggleCounters[position] = counter
        }
    }

    override fun getItemCount(): Int = customLabelList.size

    fun setListener(listener: OnLabelToggleListener) {
        this.listener = listener
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    interface OnLabelToggleListener {
        fun onToggle(isAdd: Boolean, position: Int)
    }

}
