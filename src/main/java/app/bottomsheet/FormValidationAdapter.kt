/*
 * Turns a list of name and flag pairs into RecyclerView rows, each showing a name and a coloured
 * status label. setItems replaces the whole list and redraws every row. onBindViewHolder passes
 * each pair to the holder, which shows green text and one fixed label when the flag is true, and
 * grey text and another label when it is false.
 */
package app.bottomsheet

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources
import app.ui.binding2.ItemReviewFormValidationBinding

class FormValidationAdapter : RecyclerView.Adapter<FormValidationAdapter.FormValidationViewHolder>() {

    /**
     * Holds android.util.Pair values, whose first and second are fields. The list belongs to the
     * adapter and changes only through setItems.
     */
    private var items: MutableList<Pair<String, Boolean>> = arrayListOf()

    inner class FormValidationViewHolder(private val binding: ItemReviewFormValidationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(formValidation: Pair<String, Boolean>) {
            binding.tvSiteMaintenanceName.text = formValidation.first
            if (formValidation.second) {
                binding.tvSiteMaintenanceReviewStatus.setTextColor(ContextCompat.getColor(itemView.context, AppResources.green_225))
                binding.tvSiteMaintenanceReviewStatus.text = "Form Ter-Review"
            } else {
                binding.tvSiteMaintenanceReviewStatus.setTextColor(ContextCompat.getColor(itemView.context, AppResources.grey_500))
                binding.tvSiteMaintenanceReviewStatus.text = "Perlu Di-Review"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormValidationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        return FormValidationViewHolder(ItemReviewFormValidationBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: FormValidationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setItems(list: List<Pair<String, Boolean>>) {
        this.items.clear()
        // The entries are copied in, so later changes to the caller's list are not seen. An empty
        // list clears all rows.
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    companion object
}
