package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.GeneralDetailListChild
import app.ui.binding2.NestedListDetailBinding

/**
 * Label/value rows of one parent in DetailAdapter3's nested list. A null list shows no rows.
 */
class DetailAdapter(
    private val context: Context,
    private val details: List<GeneralDetailListChild>?
) : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

    override fun getItemCount() = details?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        return DetailViewHolder(NestedListDetailBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(details!![position])
    }

    inner class DetailViewHolder(private val binding: NestedListDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GeneralDetailListChild) {
            with (binding) {
                label.text = currentItem.label
                // A null or blank value is shown as "-", as in DetailListAdapter.
                value.text = if (currentItem.value.isNullOrBlank() == false) { currentItem.value } else "-"
            }
        }
    }
}
