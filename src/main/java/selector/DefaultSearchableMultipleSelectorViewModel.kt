/*
 * Keeps a search keyword in SavedStateHandle and holds the latest item list, so that a change to
 * either one runs the filter again. emitRefresh only stores a list. collectSearchData combines the
 * list with the keyword, filters it and sends the result to the base emitRefresh.
 */
package selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Checkable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class DefaultSearchableMultipleSelectorViewModel(state: SavedStateHandle) : MultipleSelectorViewModel(state) {

  /**
   * Starts as null and is read back from saved state when the view model is recreated.
   */
  val keyword: StateFlow<String?> = state.getStateFlow(KEYWORD, null)

  /**
   * With replay set to 1, a combine started after emitRefresh still receives the last list.
   */
  private val results: MutableSharedFlow<List<Checkable>?> = MutableSharedFlow(replay = 1)

  fun setKeyword(keyword: String?) {
    getSavedStateHandle()[KEYWORD] = keyword
  }

  override fun emitRefresh(list: List<Checkable>) {
    viewModelScope.launch {
      results.emit(list)
    }
  }

  fun collectSearchData() {
    viewModelScope.launch {
      // Filters the latest items by the current keyword, debounced
      combine(
          results,
          keyword
      ) { list, keyword ->
            val newList = when {
              list == null -> null
              // Items are matched by case-insensitive substring, so the keyword "ap" keeps "Apple"
              // and "Grape".
              !keyword.isNullOrBlank() -> list.filter { item -> item.itemName.contains(keyword, ignoreCase = true) }
              else -> list.toList()
            }

            newList
          }
          .debounce(500)
          .collectLatest {
            // Calling super skips this class's override, which would put the list back into
            // results; a null list is sent as an empty list.
            super.emitRefresh(it ?: emptyList())
          }
    }
  }

  companion object {
    private const val KEYWORD = "EXTRA_KEYWORD"
  }
}
