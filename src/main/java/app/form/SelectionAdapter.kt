package app.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleCheckboxBinding

class SelectionAdapter :
	ListAdapter<SelectableItem, SelectionAdapter.ItemViewHolder>(
		ItemDiffCallback()
	) {
	private var listener: ((List<SelectableItem>) -> Unit)? = null
	/**
	 * Ids of checked items. It survives submitList, so checks are reapplied to every new list.
	 */
	private val selectedNames2: MutableSet<String> = mutableSetOf()
	private var isEditable: Boolean = true

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = SimpleCheckboxBinding.inflate(layoutInflater, parent, false)
		return ItemViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	fun setListener(callback: (List<SelectableItem>) -> Unit) {
		listener = callback
	}

	fun setEditable(editable: Boolean) {
		isEditable = editable
	}

	fun setSelectedNames(names: List<String>) {
		this.selectedNames2.clear()
		this.selectedNames2.addAll(names)
		// Sets each item's flag to whether its id is in the new selection.
		for (item in currentList) {
			item.checked = selectedNames2.any { item.id == it }
		}
		notifyDataSetChanged()
	}
	override fun submitList(list: List<SelectableItem>?) {
		// Checks are applied before the list is handed on, so the first bind already shows them.
		for (item in list ?: emptyList()) {
			if (selectedNames2.any { item.id == it }) {
				item.checked = true
			}
		}
		super.submitList(list)
	}
	fun getSelectedItems(): List<SelectableItem> {
		// Result follows currentList order; selected ids with no item in the list are dropped.
		return currentList.filter { selectedNames2.any { name -> it.id == name } }
	}

	inner class ItemViewHolder(private val binding: SimpleCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: SelectableItem) {
			binding.checkbox.text = item.name
			// A recycled holder still carries the listener of its previous item; clearing it stops
			// isChecked below from firing it.
			binding.checkbox.setOnCheckedChangeListener(null)
			binding.checkbox.isChecked = item.checked
			binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) {
					selectedNames2.add(item.id)
				} else {
					selectedNames2.remove(item.id)
				}
				item.checked = isChecked
				// Reports the whole current selection after every toggle, not just the changed
				// item.
				listener?.invoke(getSelectedItems())
			}
			binding.checkbox.isEnabled = isEditable
		}
	}

	private class ItemDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {
		override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
			return oldItem.isContentSame(newItem)
		}
		override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
			return oldItem.id == newItem.id
		}
	}
}
