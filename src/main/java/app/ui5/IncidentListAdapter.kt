/*
 * Lists DataSourceChartDetail entries, each drawn as either a plain text row or a card row with an
 * icon. The row layout depends only on the type string given to the constructor, so every position
 * uses the same view type. Tapping a row passes its extra detail list and position to the listener
 * set through setListener, but only when that list is not null. setColor tints the card icons, and
 * only when it is called before the rows bind.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceAdditionalInfoDetail
import app.model4.DataSourceChartDetail
import app.ui.binding2.DataSourceDetailBinding2
import app.ui.binding2.DataSourceDetailBinding3

class IncidentListAdapter(
    private val context: Context,
    private val type: String,
    private val details: ArrayList<DataSourceChartDetail>
): RecyclerView.Adapter<IncidentListAdapter.BaseDetailViewHolder<*>>() {

    /**
     * Stays null until setListener is called. Until then, row taps are ignored.
     */
    private var listener: DetailClickListener? = null
    /**
     * An empty value leaves the card icon untinted. A non-empty value must be a color string that
     * Color.parseColor accepts, or binding throws IllegalArgumentException.
     */
    private var color : String = ""

    fun interface DetailClickListener {
        fun onMoreDetails(
            moreDetail: ArrayList<DataSourceAdditionalInfoDetail>,
            position: Int
        )
    }

    companion object DetailAdapterCompanion {
        private const val TYPE_MORE_DETAIL = 1
        private const val TYPE_INCIDENT_LIST = 2
    }

    /**
     * T only labels the holder. Each subclass has its own bind, and onBindViewHolder chooses which
     * to call with an is-check.
     */
    abstract class BaseDetailViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DetailTextViewHolder(private val binding: DataSourceDetailBinding3) :
        BaseDetailViewHolder<DataSourceChartDetail>(binding.root) {

        fun bind(item: DataSourceChartDetail, itemPosition: Int) {
            // The title joins title and subtitle with " - ". For example, "Flood" and "North" give
            // "Flood - North".
            binding.title.text = item.getTitle() + " - " + item.getSubtitle()
            binding.content.text = item.getValue()

            // The divider is hidden only on the last row, comparing with the size of details at
            // bind time.
            binding.lineDivider.visibility = if (itemPosition != details.size - 1) View.VISIBLE
            else View.GONE

            binding.rootLayout.setOnClickListener {
                val additionalDetail = item.getDetails()

                if (additionalDetail != null) {
                    listener?.onMoreDetails(additionalDetail, itemPosition)
                }
            }
        }
    }

    inner class DetailCardViewHolder(private val binding: DataSourceDetailBinding2) :
        BaseDetailViewHolder<DataSourceChartDetail>(binding.root) {

        fun bind(item: DataSourceChartDetail, itemPosition: Int) {
            binding.tvTitle.text = item.getTitle() + " - " + item.getSubtitle()
            binding.tvSubtitle.text = item.getSubtitle()
            // Main and sub info are concatenated without any separator.
            binding.tvMessage.text = item.getMainInfo() + item.getSubInfo()

            // Tinting happens only when a color is set. Because holders are reused, a tint already
            // applied stays on a recycled view.
            if (color.isNotEmpty()) {
                binding.containerIcon.setCardBackgroundColor(Color.parseColor(color))
                binding.containerIcon.alpha = 0.2f
                binding.imageIcon.setColorFilter(Color.parseColor(color))
            }

            binding.root.setOnClickListener {
                val additionalDetail = item.getDetails()

                if (additionalDetail != null) {
                    listener?.onMoreDetails(additionalDetail, itemPosition)
                }
            }

            binding.lineDivider.visibility = if (itemPosition != details.size - 1) View.VISIBLE
            else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDetailViewHolder<*> {
        return when (viewType) {
            TYPE_MORE_DETAIL -> {
                val binding = DataSourceDetailBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailTextViewHolder(binding)
            }

            TYPE_INCIDENT_LIST -> {
                val binding = DataSourceDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailCardViewHolder(binding)
            }

            else -> {
                val binding = DataSourceDetailBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailTextViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: BaseDetailViewHolder<*>, position: Int) {
        val detail = details[position]

        if (holder is DetailTextViewHolder)
            holder.bind(detail, position)
        else if (holder is DetailCardViewHolder)
            holder.bind(detail, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The result depends only on type and never on position. The first listed string and any
        // unmatched string both map to TYPE_MORE_DETAIL, so only the activity list string produces
        // card rows.
        return when (type) {
            "view.bot    tom_sheet_type" -> {
                TYPE_MORE_DETAIL
            }

            "view.activity_list_type" -> {
                TYPE_INCIDENT_LIST
            }
            else -> TYPE_MORE_DETAIL
        }
    }

    /**
     * Takes effect on rows bound afterwards. Rows already on screen keep their look until they are
     * rebound.
     */
    fun setColor(color: String) {
        this.color = color
    }

    fun setListener(listener: DetailClickListener) {
        this.listener = listener
    }
}
