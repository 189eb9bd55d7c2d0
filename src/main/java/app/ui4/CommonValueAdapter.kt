/*
 * Lists CommonValue entries as label and value rows, showing at most the first three entries of
 * the list it is given.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SmallCommonInfoBinding
import id.mit.ineom.m.android.db.CommonValue

class CommonValueAdapter(data: List<CommonValue>) :
    RecyclerView.Adapter<CommonValueAdapter.CommonValueViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private val items = data


    inner class CommonValueViewHolder(val binding: SmallCommonInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CommonValueViewHolder, position: Int) {
        val helper = items[position]
        holder.binding.labelText.text = helper.getAbsoluteKeyName(true)
        holder.binding.valueText.text = helper.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonValueViewHolder {
        val binding = SmallCommonInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CommonValueViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Caps the row count at three: five values give 3 rows, two give 2, and an empty list
        // gives none.
        return if (items.size < 3) items.size else 3
    }
}
