/*
 * Keeps a full item list and publishes a keyword-filtered copy as a StateFlow. setItems only
 * stores the list, so filter or resetFilter must run before observers see it.
 */
package app.partselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.result.ParcelableListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FilterableItemsViewModel : ViewModel() {

    companion object Factory {
        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always builds a FilterableItemsViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FilterableItemsViewModel() as T
                }
            }
        }
    }

    private var items: List<ParcelableListItem> = emptyList()
    private val filteredItems = MutableStateFlow<List<ParcelableListItem>>(emptyList())

    fun filter(keyword: String?) {
        if (keyword != null) {
            // The match is a case-sensitive substring test on itemName. For example, "Pump" and
            // "pipe" with keyword "p" keep only "pipe". A null keyword keeps the last result.
            this.filteredItems.value = this.items.filter { it.itemName.contains(keyword) }
        }
    }

    fun resetFilter() {
        filteredItems.value = items
    }

    fun getFilteredItems(): StateFlow<List<ParcelableListItem>> {
        return filteredItems
    }

    fun setItems(items: List<ParcelableListItem>) {
        this.items = items
    }
}
