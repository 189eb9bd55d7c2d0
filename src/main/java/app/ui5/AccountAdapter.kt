package app.ui5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.Setting
import app.ui.binding2.SettingHeaderBinding
import app.ui.binding2.SettingSwitchBinding

/**
 * Settings rows by Setting.type: "HEADER" is a section title; every other row shows its name and
 * caption, and a "SWITCH" row also a switch. A tap on a row goes to onItemSelected; flipping the
 * switch hands onToggled a copy of the row with the new state (the list itself is the caller's to
 * update).
 */
class AccountAdapter(
    private val items: List<Setting>,
    private val onItemSelected: (Setting, Int) -> Unit,
    private val onToggled: (Setting, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int =
        if (items[position].type == TYPE_HEADER) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(SettingHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(SettingSwitchBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.binding.titleText.text = item.name
            is ItemViewHolder -> holder.bind(item, position)
        }
    }

    class HeaderViewHolder(val binding: SettingHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(private val binding: SettingSwitchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Setting, position: Int) {
            binding.tvTitle.text = item.name
            binding.tvCaption.text = item.caption
            binding.tvCaption.visibility = if (item.caption.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.lineDivider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            with(binding.switchSetting) {
                // The listener is cleared first, so setting the bound state reports nothing.
                setOnCheckedChangeListener(null)
                visibility = if (item.type == TYPE_SWITCH) View.VISIBLE else View.GONE
                isChecked = item.isEnabled ?: false
                setOnCheckedChangeListener { _, isChecked ->
                    onToggled(item.copy(isEnabled = isChecked), bindingAdapterPosition)
                }
            }
            binding.root.setOnClickListener { onItemSelected(item, bindingAdapterPosition) }
        }
    }

    companion object {
        private const val TYPE_HEADER = "HEADER"
        private const val TYPE_SWITCH = "SWITCH"
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
