package app.ui5

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model4.DataSourceAdditionalInfoDetail
import app.ui.binding2.TicketDetailBinding

/**
 * Shows each DataSourceAdditionalInfoDetail as one label and value row, in list order. The list is kept by
 * reference, so changes to it need a notify call.
 */
class LabelValueAdapter(private val data: ArrayList<DataSourceAdditionalInfoDetail>) :
    RecyclerView.Adapter<LabelValueAdapter.LabelValueViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelValueAdapter.LabelValueViewHolder {
    // Inflated against the parent without attaching, so RecyclerView adds the view itself.
    val binding = TicketDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return LabelValueViewHolder(binding)
  }

  override fun onBindViewHolder(holder: LabelValueAdapter.LabelValueViewHolder, position: Int) {
    val item = data[position]

    holder.binding.ticketDetailTitle.text = item.label
    holder.binding.ticketDetailValue.text = item.value
  }

  override fun getItemCount(): Int {
    return data.size
  }

  inner class LabelValueViewHolder(val binding: TicketDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
