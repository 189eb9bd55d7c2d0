package app.imagedownload

import app.result.Checkable
import app.result.Result
import app.result.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Manages a [MutableStateFlow] of [Result]s, keeping the state
 * up-to-date with a source flow of results, while preserving the
 * user selection state of items that are already present
 */
abstract class MutableSelectionItemListManager<T : Checkable>(
  protected val sourceFlow: Flow<Result<List<T>>>,
  protected val coroutineScope: CoroutineScope,
  protected val copyFun: (T, Boolean) -> T,
) {

  protected val mutableState: MutableStateFlow<Result<List<T>>> = MutableStateFlow(Result.Loading)

  /**
   * Only checked items; null while the state holds no data.
   */
  val items: StateFlow<List<T>?> = mutableState.map {
    it.dataOrNull()?.filter { item -> item.isChecked }
  }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L, 0L), emptyList())

  val state: StateFlow<Result<List<T>>>
    get() = mutableState

  abstract fun setItemSelected(itemId: String, isSelected: Boolean)

  /**
   * Collects each result of the input flow, and uses it to build up
   * a result of the state flow
   */
  open fun collectData() {
    coroutineScope.launch {
      sourceFlow.collect { sourceResult ->
        mutableState.value = mutableState.value.dataOrNull()?.run {
          if (sourceResult is Result.Success) {
            val sourceData = sourceResult.data
            val mutableList = toMutableList()
            sourceData.toMutableList().run {
              val iterator = this.listIterator()
              for (item in iterator) {
                mutableList.indexOfFirst {
                  it.itemId == item.itemId
                }.takeIf {
                  it > -1
                }?.let { index ->
                  val currItem = mutableList.removeAt(index)
                  // Carry over the selection of the matching current item; removing it means a
                  // duplicate id in the source can match only one earlier item.
                  iterator.set(copyFun(item, currItem.isChecked))
                }
              }
              // The source list sets order and membership, so current items absent from it are
              // dropped.
              Result.Success(this)
            }
          } else {
            // A non-success result replaces the state, so the next Success finds no data and keeps
            // no earlier selections.
            sourceResult
          }
        } ?: if (sourceResult is Result.Success) Result.Success(sourceResult.data.toMutableList()) else sourceResult
      }
    }
  }
}
