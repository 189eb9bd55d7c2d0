/*
 * Shows each CommonField as a row with its label and reports a tap on a row to the caller's
 * listener, passing the tapped view, the field and its position.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CommonSelectionBinding2
import id.mit.ineom.m.android.model.form.CommonField

class CommonFieldAdapter(
    data: ArrayList<CommonField>,
    private val clickListener: (View, CommonField, Int) -> Unit
) :
    RecyclerView.Adapter<CommonFieldAdapter.CommonFieldViewHolder>() {

    /**
     * Keeps the caller's list itself, not a copy, so changes to it show after a notify call.
     */
    private val items = data


    inner class CommonFieldViewHolder(val binding: CommonSelectionBinding2) :
        RecyclerView.ViewHolder(binding.root)

    private fun handleItemClick(item: CommonField, position: Int, view: View?) {

        /**
         * The view comes from the row's click listener, which Android calls with the clicked view.
         */
        clickListener.invoke(view!!, item, position)
    }

    override fun onBindViewHolder(holder: CommonFieldViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textLabel.text = item.label
        holder.binding.containerLayout.setOnClickListener {
            // The position passed on is the one captured when this row was bound.
            handleItemClick(item,position,it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonFieldViewHolder {
        val binding = CommonSelectionBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CommonFieldViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
