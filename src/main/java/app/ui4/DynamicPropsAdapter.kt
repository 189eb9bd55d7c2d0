/*
 * Shows a list of DynamicProps in a RecyclerView, one label/value row each. Callers build items
 * with toItems and pass them to setItems, which replaces the whole list and redraws.
 * onCreateViewHolder inflates a ChipsLabelValueBinding row, and onBindViewHolder hands the item at
 * that position to PropViewHolder.bind.
 */
package app.ui4

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ChipsLabelValueBinding
import id.mit.ineom.m.android.db.DynamicProps

internal class DynamicPropsAdapter : RecyclerView.Adapter<DynamicPropsAdapter.PropViewHolder>() {

    class PropViewHolder(
        private val binding: ChipsLabelValueBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: PropItem) {
            binding.textLabel.text = data.prop.label
            data.labelVisualData?.run {

            }
            // The unit is appended after a space only when it is non-null. For example, value "12"
            // with unit "kg" shows "12 kg", and with a null unit just "12".
            binding.textValue.text = data.prop.run {
                when (unit == null) {
                    true -> value
                    false -> "$value $unit"
                }
            }
            data.valueVisualData?.run {

            }
        }
    }

    class VisualData

    data class PropItem(
        val prop: DynamicProps,
        val labelVisualData: VisualData? = null,
        val valueVisualData: VisualData? = null,
    )

    companion object {
        /**
         * Wraps each prop with no visual data and keeps the input order, so an empty list gives an
         * empty list.
         */
        fun toItems(dynamicProps: List<DynamicProps>): List<PropItem> {
            return dynamicProps.map { item ->
                PropItem(prop = item)
            }
        }
    }

    private var items: List<PropItem>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<PropItem>?) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list, as before the first setItems call or after passing null, counts as zero
        // rows.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PropViewHolder {
        val binding = ChipsLabelValueBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return PropViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(
        holder: PropViewHolder,
        position: Int
    ) {
        holder.bind(
            data = items!![position]
        )
    }
}
