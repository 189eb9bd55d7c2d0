/*
 * Lists child insights, showing each one's type name as the title and its status name as the
 * subtitle. A tap on a row passes that insight to onClick. The list is fixed at construction.
 */
package app.insight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CommandCenterInsightBinding
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

class InsightAssetsAdapter(
    private val list: List<ChildInsightCommandCenterModel>,
    val onClick: (ChildInsightCommandCenterModel) -> Unit,
) : RecyclerView.Adapter<InsightAssetsAdapter.InsightViewHolder>() {

  override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
    holder.bind(list[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return InsightViewHolder(CommandCenterInsightBinding.inflate(inflater, parent, false))
  }

  override fun getItemCount(): Int = list.size

  inner class InsightViewHolder(private val binding: CommandCenterInsightBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChildInsightCommandCenterModel) {

      binding.title.text = item.insightTypeName
      binding.subtitle.text = item.insightStatusName
      // The listener sits on mainContainer, not the root, so only taps inside that container
      // count.
      binding.mainContainer.setOnClickListener { onClick(item) }
    }
  }
}
