/*
 * A RecyclerView adapter for tab rows that shows each item's name, number and validity icon, with
 * a marker on the row at selectedIndex. A click passes the item to the listener but does not move
 * the marker; the caller has to call setSelectedIndex. TabItemData holds one row's values and
 * compares by all three fields.
 */
package app.welvolix.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.WelvoLixUtil
import app.ui.binding2.ItemTabSelectionFormPageBinding

class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /**
     * null counts as empty in getItemCount.
     */
    private var items: List<TabItemData>? = null
    /**
     * A position, not an item; bind compares it with the holder's layoutPosition.
     */
    private var selectedIndex = 0
    private var onItemClick: ((TabItemData) -> Unit)? = null

    inner class TabViewHolder(private val binding: ItemTabSelectionFormPageBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TabItemData) = binding.run {

            // Set again on every bind, so a reused holder reports the item it now shows.
            root.setOnClickListener {
                notifyItemClick(data)
            }

            tabTitle.text = data.getTabName()

            data.getTabNumber().toString().also { tabNumber.text = it }

            // Checked when the row is bound. setSelectedIndex marks the old and new rows changed
            // so both are bound again.
            if (layoutPosition == selectedIndex) {

                selectedIndicator.visibility = View.VISIBLE

            } else {

                selectedIndicator.visibility = View.GONE

            }

            // A null validity is passed to the helper as it is.
            WelvoLixUtil.setValidityIndicator(iconIndicator, data.isFormValid())

        }

        private fun notifyItemClick(data: TabItemData) {

            onItemClick?.invoke(data)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemTabSelectionFormPageBinding.inflate(inflater, parent, false)

        return TabViewHolder(binding)

    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {

        // Only called for positions below getItemCount, which is nonzero only when items is not
        // null.
        holder.bind(items!![position])

    }

    override fun getItemCount(): Int {

        items?.also { return it.size }

        return 0

    }

    fun setItems(items: List<TabItemData>?) {

        this.items = items

        // Every row is bound again, including the selection marker.
        notifyDataSetChanged()

    }

    /**
     * Example: moving from 0 to 2 marks rows 0 and 2 changed; when they are bound again, row 0
     * hides the marker and row 2 shows it. If notifying throws, the stack trace is printed and the
     * index is still updated.
     */
    fun setSelectedIndex(index: Int) {

        try {

            notifyItemChanged(selectedIndex)

            notifyItemChanged(index)

        } catch (e: Exception) {

            e.printStackTrace()

        }

        selectedIndex = index

    }

    fun getSelectedIndex(): Int {

        return selectedIndex

    }

    fun setOnTabSelected(listener: ((TabItemData) -> Unit)?) {

        onItemClick = listener

    }

    /**
     * Equality uses the number, name and validity, so an item whose validity changes no longer
     * equals its old copy.
     */
    class TabItemData(private val tabNumber: Int,

                      private val tabName: String,

                      private val isFormValid: Boolean?): Any() {

        fun getTabName(): String {

            return tabName

        }

        fun getTabNumber(): Int {

            return tabNumber

        }

        fun isFormValid(): Boolean? {

            return isFormValid

        }

        override fun equals(other: Any?): Boolean {

            if (this === other) {

                return true

            }

            if (other !is TabItemData) {

                return false

            }

            val otherItem = other

            if (this.tabNumber != otherItem.tabNumber) {

                return false

            }

            if (this.tabName != otherItem.tabName) {

                return false

            }

            if (this.isFormValid != otherItem.isFormValid) {

                return false

            }

            return true

        }

        override fun hashCode(): Int {

            // Example: for tabNumber 2 and a name hash of h, this gives (62 + h) * 31; a null
            // validity then adds 0.
            val i = (((tabNumber * 31) + tabName.hashCode()) * 31)

            val formValid = isFormValid

            return i + (formValid?.hashCode() ?: 0)

        }

        override fun toString(): String {

            return "ItemData(tabNumber=" + tabNumber + ", tabName=" + tabName + ", isFormValid=" + isFormValid + ")"

        }

    }

}
