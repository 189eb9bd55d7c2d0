/*
 * RecyclerView adapter for an alarm timeline that keeps its own list, filled by setItems. Each row
 * shows the alarm text, fixed Start Time and End Time labels, and the alarm and reference numbers.
 * It hides the source view when the source name is empty.
 */
package app.insight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailAlarmBinding
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel

class AlarmTimelineAdapter: RecyclerView.Adapter<AlarmTimelineAdapter.AlarmTimelineViewHolder>() {

  private val items = mutableListOf<AlarmDetailModel>()

  inner class AlarmTimelineViewHolder(private val binding: DetailAlarmBinding):
      RecyclerView.ViewHolder(binding.root) {
    fun bind(model: AlarmDetailModel) {
      binding.run {
        tvAlarmText.setText(model.alarmText)

        tvLabelOccured.setText("Start Time")
        tvLabelClearence.setText("End Time")
        tvAlarmNumber.setText(model.alarmNumber)
        tvRefNumber.setText(model.refNumber)

        // GONE rather than INVISIBLE, so rows without a source name give up that space.
        source.visibility = if (model.siteInsightSourceName.isNotEmpty()) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmTimelineViewHolder {
    return AlarmTimelineViewHolder(
        DetailAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: AlarmTimelineViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The contents are copied into the adapter's own list, so the caller may reuse or change its
   * list afterwards.
   */
  fun setItems(list: List<AlarmDetailModel>) {
    items.apply {
      clear()
      addAll(list)
    }
    notifyItemRangeInserted(0, list.size)
  }

}
