/*
 * Lists devices by name and MAC address, with a row click listener that can be set or cleared at
 * any time. Each holder gets a lambda that looks up the adapter's current listener when the row is
 * tapped, so changing the listener also affects rows that already exist. Rows are diffed by name
 * for identity and by name plus MAC for content.
 */
package app.assetlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvailablePrinterItemBinding

class DeviceListAdapter : ListAdapter<DeviceListAdapter.DeviceItem, DeviceListAdapter.DeviceViewHolder>(
    DeviceDiffCallback()
) {
    /**
     * While this is null, taps on rows do nothing.
     */
    private var onItemClick: ((DeviceItem) -> Unit)? = null

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Throws rather than leaving the holder unbound when no item is found at the position.
        holder.bind(
            getItem(position)
                ?: throw IllegalStateException("Data should be null in position '$position'")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = AvailablePrinterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The lambda reads onItemClick on each tap instead of capturing its value now, so a
        // listener set after holders exist still takes effect.
        return DeviceViewHolder(
            binding = binding,
            onClick = {
                onItemClick?.invoke(it)
            }
        )
    }

    /**
     * Passing null turns off click reporting for all rows.
     */
    fun setOnItemClickListener(onItemClick: ((DeviceItem) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    private class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceItem>() {
        override fun areItemsTheSame(
            oldItem: DeviceItem,
            newItem: DeviceItem
        ): Boolean {
            // Two devices with the same name are treated as the same row, and a different MAC only
            // shows up as a content change.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: DeviceItem,
            newItem: DeviceItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Equality and hashing cover both fields, as a data class would.
     */
    class DeviceItem(
        val name: String,
        val macAddress: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceItem) return false

            if (name != other.name) return false
            if (macAddress != other.macAddress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // Combines the two hashes with the usual multiplier of 31, so equal items always get
            // equal hashes.
            result = 31 * result + macAddress.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(name=$name, macAddress=$macAddress)"
        }
    }

    class DeviceViewHolder(
        private val binding: AvailablePrinterItemBinding,
        private val onClick: ((DeviceItem) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DeviceItem) = with(binding) {
            nameText.text = data.name
            macAddressText.text = data.macAddress

            // Set again on each bind so the tap reports the item currently shown in this holder.
            binding.root.setOnClickListener {
                onClick?.invoke(data)
            }
        }
    }
}
