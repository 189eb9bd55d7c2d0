/*
 * Binds each AntennaProps in a fixed list to one RecyclerView row showing its label, its system
 * text or a fallback, and a slash-joined summary of its checked rat values. The Context for
 * strings and colours is captured in onCreateViewHolder, which RecyclerView runs before any bind.
 * Row taps hand the item to one optional listener, and delete taps hand the position to another.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model5.AntennaProps
import app.res.ColorRes
import app.ui.binding2.ItemPortGroupBinding
import id.mit.ineom.m.android.StringResourceIds

class PortGroupAdapter(
    private val data: List<AntennaProps>
) : RecyclerView.Adapter<PortGroupAdapter.BandViewHolder>() {

    private lateinit var mContext: Context

    private var dataListener: PortGroupAdapter.OnDataClickListener? = null

    fun interface OnDataClickListener {
        fun onDataClick(data: AntennaProps)
    }

    fun setDataListener(listener: OnDataClickListener) {
        this.dataListener = listener
    }

    private var groupListener: PortGroupAdapter.OnGroupClickListener? = null

    fun interface OnGroupClickListener {
        fun onGroupClick(groupPosition: Int)
    }

    fun setGroupListener(listener: OnGroupClickListener) {
        this.groupListener = listener
    }

    inner class BandViewHolder(val binding: ItemPortGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BandViewHolder {
        mContext = parent.context
        val view = ItemPortGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BandViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BandViewHolder, position: Int) {
        val item = data[position]

        holder.binding.title.text = item.label

        // A null system shows the not-configured string, while the colour check below also treats
        // an empty system as unset and turns the text red.
        holder.binding.subtitle.text = item.system ?: mContext.resources.getString(StringResourceIds.band_not_configured)
        holder.binding.subtitle.setTextColor(
            ContextCompat.getColor(
                mContext, if (!item.system.isNullOrEmpty()) ColorRes.ineom_color_base_grey3
                else ColorRes.ineom_color_base_red4
            )
        )

        // Keeps checked entries with a non-null value and puts a slash after every value but the
        // last, so A, B, C gives "A/B/C"; a null rat list or no match yields an empty string and
        // hides the container.
        val info = item
            .rat
            ?.filter { it.checked }
            ?.mapNotNull { it.value }
            ?.let { values ->
                values.foldIndexed("") { index: Int, acc: String, next: String ->
                    acc + next?.let { it + (if (index != values.size - 1) "/" else "") }
                }
            } ?: ""

        holder.binding.additionalInfoContainer.isVisible = info.isNotEmpty()
        holder.binding.additionalInfoText.text = info

        // Tapping the additional info has no action
        holder.binding.additionalInfoContainer.setOnClickListener {
        }

        holder.binding.deleteState.setOnClickListener {
            // Sends the position captured at bind time, and nothing happens while no group
            // listener is set.
            groupListener?.onGroupClick(position)
        }

        holder.binding.mainContainer.setOnClickListener {
            dataListener?.onDataClick(item)
        }
    }
}
