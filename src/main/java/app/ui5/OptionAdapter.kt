/*
 * Shows selectable options as cards holding each item's value, and highlights the active ones. A
 * tap on a card passes the item's key, converted to a string, to the listener if one is set. The
 * context used for colours is captured when a holder is created. Binding therefore depends on
 * onCreateViewHolder having run first, which RecyclerView ensures.
 */
package app.ui5

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.resolveColor
import app.model4.CommonKeyAndValue
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.MapOptionsItemBinding

class OptionAdapter(
    private val data: ArrayList<CommonKeyAndValue>
): RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    /**
     * Set in onCreateViewHolder. Because the field is lateinit, reading it before any holder
     * exists would throw.
     */
    private lateinit var mContext: Context
    private var listener: OnOptionSelectedListener? = null

    inner class OptionViewHolder(val binding: MapOptionsItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        mContext = parent.context
        val binding = MapOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = data[position]

        holder.binding.valueText.text = item.value
        holder.binding.contentCard.setOnClickListener {
            listener?.onOptionSelected(item.key.toString())
        }

        // Only the card background differs between active and inactive items; the text colour is
        // the same in both branches.
        if (item.isActive) {
            holder.binding.contentCard.setCardBackgroundColor(mContext.resolveColor(ColorRes.ineom_color_base_cobalt3))
            holder.binding.valueText.setTextColor(mContext.resolveColor(ColorResources.textBody))
        } else {
            holder.binding.contentCard.setCardBackgroundColor(mContext.resolveColor(ColorResources.surfaceBackground))
            holder.binding.valueText.setTextColor(mContext.resolveColor(ColorResources.textBody))
        }

        // Logs every bound item under the MAPS_OPTION tag.
        Log.d("MAPS_OPTION", item.toString())
    }

    override fun getItemCount(): Int = data.size

    fun setListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnOptionSelectedListener {
        fun onOptionSelected(key: String)
    }
}
