/*
 * RecyclerView adapter for a list of alarm details. setItems replaces the backing list and redraws
 * every row. Each row binds the insight name, site code, alarm number and text, and the occurred
 * and clearance times.
 */
package app.insight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AcknowledgeAlarmBinding
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel

class AlarmDetailAdapter: RecyclerView.Adapter<AlarmDetailAdapter.AlarmDetailViewHolder>() {

  private val items = mutableListOf<AlarmDetailModel>()
  inner class AlarmDetailViewHolder(private val binding: AcknowledgeAlarmBinding):
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AlarmDetailModel) {
      binding.tvInsightName.setText(item.insightTypeName)
      binding.tvSiteCode.setText(item.siteCode)

      binding.tvItemNumber.setText(item.alarmNumber)
      binding.tvItemName.setText(item.alarmText)

      binding.tvDateOccured.setText(item.occuredTime)
      // An empty clearance time shows as a dash instead of a blank field.
      binding.tvDateClearance.setText(if (item.clearenceTime.isEmpty()) "-" else item.clearenceTime)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmDetailViewHolder {
    val binding = AcknowledgeAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AlarmDetailViewHolder(binding)
  }

  override fun onBindViewHolder(holder: AlarmDetailViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The elements are copied into the adapter's own list, so later edits to the caller's list do
   * not reach the adapter until setItems is called again.
   */
  fun setItems(list: List<AlarmDetailModel>) {
    items.apply {
      clear()
      addAll(list)
    }
    // A full refresh is needed because any old row may have been removed or changed.
    notifyDataSetChanged()
  }

}
