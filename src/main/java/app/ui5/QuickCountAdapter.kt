/*
 * Renders each DataSourceChart as a count card in one of three layouts, chosen for the whole list
 * by two mode flags rather than per item. Every layout shows the first chart value converted with
 * toInt, or 0 when the values are null or empty. The card color comes from the chart's color code
 * or theme code. A card click reaches OnQuickCountClickListener only when there is data to show,
 * and otherwise a toast appears. The context captured in onCreateViewHolder is reused by the
 * holders while binding and handling clicks.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.pickColorForTheme
import app.discuss.showToast
import app.discuss.setGone
import app.model4.DataSourceChart
import app.ui.binding2.ItemTooltipQuickCountSingleValueBinding
import app.ui.binding2.ItemTooltipQuickCountValueBinding
import app.ui.binding2.LiveCountValueBinding

class QuickCountAdapter(private val quickCountData: ArrayList<DataSourceChart>): RecyclerView.Adapter<QuickCountAdapter.BaseViewHolder<*>>() {
  /**
   * Set in onCreateViewHolder, which RecyclerView runs before any holder is bound, so bind and
   * click code can read it.
   */
  private lateinit var mContext: Context
  /**
   * detailedMode takes priority over compactMode in getItemViewType. The setters below call no
   * notify method.
   */
  private var detailedMode = false
  private var compactMode = false
  /**
   * Readable from outside but set only through setListener. A holder attaches its click handler
   * only if this is non-null when the holder binds.
   */
  var clickListener: OnQuickCountClickListener? = null
    private set

  fun setCompactMode(compactMode: Boolean) {
    this.compactMode = compactMode
  }

  fun setDetailedMode(detailedMode: Boolean) {
    this.detailedMode = detailedMode
  }

  fun setListener(listener: OnQuickCountClickListener) {
    clickListener = listener
  }

  abstract class BaseViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView)
  fun interface OnQuickCountClickListener {
    fun onItemClick(detail: DataSourceChart)
  }

  inner class BasicItemHolder(private val binding: ItemTooltipQuickCountValueBinding): BaseViewHolder<DataSourceChart>(binding.root) {
    private fun onCardClick(item: DataSourceChart, listener: OnQuickCountClickListener, adapter: QuickCountAdapter, view: View) {
      // A card counts as having no detail when chartValues is null or has no entries.
      if(item.chartValues.isNullOrEmpty()) {
        adapter.mContext.showToast("No detail available")
      }else {
        listener.onItemClick(item)
      }
    }
    fun bind(item: DataSourceChart, itemPosition: Int) {
      binding.label.text = item.chartLegend
      // Null or empty values show 0. Otherwise only the first entry is shown.
      binding.value.text = item.chartValues?.let {
        if(it.isNotEmpty()) {
          it[0].toInt().toString()
        }else {
          "0"
        }
      } ?: kotlin.run {
        "0"
      }

      item.chartColorCode?.let {
        if(it.isNotEmpty()) {
          // Color.parseColor throws on text it cannot read.
          binding.quickCountValueContainer.setCardBackgroundColor(Color.parseColor(item.chartColorCode))
        }
      }

      clickListener?.let {
        binding.quickCountValueContainer.setOnClickListener { view ->
          onCardClick(item, it, this@QuickCountAdapter,view)
        }
      }
    }
  }

  inner class DetailedItemHolder(private val binding: LiveCountValueBinding): BaseViewHolder<DataSourceChart>(binding.root) {
    private fun onCardClick(adapter: QuickCountAdapter, listener: OnQuickCountClickListener, item: DataSourceChart, view: View) {
      // Unlike the other holders, this checks the shown text. A first value whose toInt is 0
      // therefore also counts as having no detail.
      if(binding.value.text.toString() == "0") {
        adapter.mContext.showToast("No detail available")
        return
      }

      listener.onItemClick(item)
    }

    fun bind(item: DataSourceChart, itemPosition: Int) {
      binding.label.text = item.chartLegend
      binding.value.text = item.chartValues?.let {
        if(it.isNotEmpty()) {
          it[0].toInt().toString()
        }else {
          "0"
        }
      } ?: kotlin.run {
        "0"
      }

      // pickColorForTheme turns the theme code into a color string using the captured context. A
      // null or empty result leaves the card color unchanged.
      val colorTheme = item.chartColorThemeCode?.let {
        it.pickColorForTheme(mContext)
      }

      if(!colorTheme.isNullOrEmpty())
      {
        binding.quickCountValueContainer.setCardBackgroundColor(Color.parseColor(colorTheme))
      }

      clickListener?.let {
        binding.quickCountValueContainer.setOnClickListener { view ->
          onCardClick(this@QuickCountAdapter, it, item, view)
        }
      }
    }
  }

  inner class ConstraintItemHolder(private val binding: ItemTooltipQuickCountSingleValueBinding): BaseViewHolder<DataSourceChart>(binding.root) {
    private fun onCardClick(item: DataSourceChart, listener: OnQuickCountClickListener, adapter: QuickCountAdapter, view: View) {
      if(item.chartValues.isNullOrEmpty()) {
        adapter.mContext.showToast("No detail available")
      }else {
        listener.onItemClick(item)
      }
    }
    fun bind(item: DataSourceChart, itemPosition: Int) {
      binding.label.text = item.chartLegend
      binding.label.setGone()
      binding.value.text = item.chartValues?.let {
        if(it.isNotEmpty()) {
          it[0].toInt().toString()
        }else {
          "0"
        }
      } ?: kotlin.run {
        "0"
      }

      val colorTheme = item.chartColorThemeCode?.let {
        it.pickColorForTheme(mContext)
      }

      // This layout colors the card from chartColorCode.
      item.chartColorCode?.let {
        if(it.isNotEmpty()) {
          binding.quickCountValueContainer.setCardBackgroundColor(Color.parseColor(it))
        }
      }

      // Title and subtitle come from the first chart detail. With no details, neither is set here.
      item.chartDetails?.let {
        if(it.isNotEmpty()) {
          binding.title.text = it[0].getTitle()
          binding.subtitle.text = it[0].getSubtitle()
        }
      }

      clickListener?.let {
        binding.quickCountValueContainer.setOnClickListener { view ->
          onCardClick(item, it, this@QuickCountAdapter, view)
        }
      }
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
    val item = quickCountData[position]
    // Dispatches on the holder's class, with one branch for each holder type that
    // onCreateViewHolder builds.
    when (holder) {
      is BasicItemHolder -> holder.bind(item, position)
      is DetailedItemHolder -> holder.bind(item, position)
      is ConstraintItemHolder -> holder.bind(item, position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
    mContext = parent.context
    // Types 2 and 3 match getItemViewType. Type 1 and any other value get the basic layout.
    return when (viewType) {
      2 -> DetailedItemHolder(LiveCountValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      3 -> ConstraintItemHolder(ItemTooltipQuickCountSingleValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      else -> BasicItemHolder(ItemTooltipQuickCountValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
  }

  override fun getItemCount() = quickCountData.size

  /**
   * Every position gets the same type. For example, with both modes true every row is type 2.
   */
  override fun getItemViewType(position: Int) = when {
    detailedMode -> 2
    compactMode -> 3
    else -> 1
  }
}
