package app.dashboard3

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.ColorUtils
import app.model4.DataSourceInsight
import app.res.ColorRes
import app.ticket.ItemAdapterContract
import app.ui.binding2.EmptyResultItemBinding

/**
 * Adapter for alerting user for missing record to view.
 *
 * @param groupType A string constant indicating the group layout type.
 */
class CellTypeO(
    private val groupType: String,
) : ItemAdapterContract {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = EmptyResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardGroupViewHolder(binding, parent.context)
    }

    /**
     * Throws ClassCastException when the item is not a DataSourceInsight.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as CardGroupViewHolder).bind(items[position] as DataSourceInsight, position)
    }

    /**
     * Accepts every position of any type, so this claims an item whenever it is consulted.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
        return true
    }

    /**
     * ViewHolder for the empty result card, showing a title, a subtitle and a red not-found icon.
     *
     * @param binding The [EmptyResultItemBinding] instance for this view holder, providing access to the UI elements.
     * @param mContext The context of the parent view.
     */
    inner class CardGroupViewHolder(
        private val binding: EmptyResultItemBinding,
        private val mContext: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.apply {
                // Title and subtitle are shown as given, without fallbacks or hiding, so null
                // leaves them blank.
                summaryTitle.text = item.title
                summarySubtitle.text = item.subtitle
                // The container uses the same red as the icon, passed through adjustLightness with
                // 0.42f. Both are resolved from the holder's context on each bind.
                iconContainer.setCardBackgroundColor(ColorUtils.adjustLightness(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_red3), 0.42f))
                notFoundIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_red3))
            }
        }

    }

}
