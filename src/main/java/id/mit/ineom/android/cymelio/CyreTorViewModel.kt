/*
 * Holds a screen's toolbar, search and selection state, keeping the toolbar, search flag, move
 * mode, search keyword and selected items in SavedStateHandle so they survive recreation. Writes
 * to saved keys feed back out through getStateFlow, so setters only store values and the flows
 * update the UI. The stored move mode drives ActionModeManager, whose uiState is combined with the
 * saved toolbar into toolbarState. Properties and init blocks run in declaration order, so the
 * manager is attached and restored before selectionState and toolbarState read it.
 */
package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeItem
import app.imagedownload.ActionModeManager
import app.imagedownload.ActionModeUiState
import app.imagedownload.SelectionMode
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.extensions3.toMap
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.SelectionActionModeToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.ActionModeToolbar
import id.mit.ineom.mobile.android.ui.common.flowui.SearchSuggestionView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.provider.ServiceProvider
import app.result.SingleUseValue
import search.suggestions.SuggestionItem
import cymelio.res.CymelioToolbarActionButton

class CyreTorViewModel(
    defaultToolbar: DefaultCymelioToolbar,
    private val actionModeManager: ActionModeManager,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    private var searchKeyword: String? = null
    /**
     * Falls back to an empty SparseArray when nothing was saved. onCleared writes this same
     * instance back under the same key.
     */
    private val selectedItems: SparseArray<Any> = savedStateHandle.get<SparseArray<Any>>("extra_selected_item")?: SparseArray()
    /**
     * Has no replay or buffer, so a button emitted while nobody collects is dropped.
     */
    private val actionButtons = MutableSharedFlow<CymelioToolbarActionButton>()
    private val moveAssetModeState = savedStateHandle.getStateFlow<ActionModeItem?>("extra_move_asset_mode_state", null)
    private val searchConfigState = MutableStateFlow<SearchConfig?>(null)
    /**
     * A replay of 1 keeps the latest text, so the value emitted from init still reaches a UI that
     * starts collecting later.
     */
    private val searchTextChannel = MutableSharedFlow<SingleUseValue<Pair<Boolean, String?>>>(1)
    private val selectionChannel = MutableSharedFlow<Unit>()

    val searchConfigFlow: StateFlow<CyreTorViewModel.SearchConfig?> = searchConfigState.asStateFlow()
    val searchTextFlow: SharedFlow<SingleUseValue<Pair<Boolean, String?>>> = searchTextChannel.asSharedFlow()
    val searchEnabled: StateFlow<Boolean> = savedStateHandle.getStateFlow<Boolean>("extra_enable_search", false)
    val actionButtonFlow: SharedFlow<CymelioToolbarActionButton> = actionButtons.asSharedFlow()
    val selectionFlow: SharedFlow<Unit> = selectionChannel.asSharedFlow()
    /**
     * True only while a move-mode item is stored in saved state.
     */
    val isMoveEnabled: Flow<Boolean> = moveAssetModeState.map { it != null }

    init {
        // Binds the manager to viewModelScope, so its coroutines are cancelled with this
        // ViewModel.
        actionModeManager.attach(viewModelScope)
        // Converts the saved SparseArray to a map before handing the earlier selection back.
        actionModeManager.restore(selectedItems.toMap())
    }

    val selectionState: StateFlow<ActionModeUiState> = actionModeManager.uiState

    init {
        viewModelScope.launch {
            // The StateFlow delivers its current value first. A saved mode is reapplied on
            // recreation, and the initial null calls clearSelection.
            moveAssetModeState.collect {
                if (it != null) {
                    actionModeManager.select(it.id, it.selectionType, it.toolbar)
                } else {
                    actionModeManager.clearSelection()
                }
            }
        }
    }

    fun onActionButtonClick(button: CymelioToolbarActionButton) {
        // emit suspends, so it is launched rather than called directly.
        viewModelScope.launch {
            actionButtons.emit(button)
        }
    }

    fun setItemSelected(selected: Boolean, position: Int, item: Any) {
        actionModeManager.onItemSelectionChanged(selected, position, item)
    }

    fun setSearchText(text: String?, requestFocus: Boolean = false) {
        viewModelScope.launch {
            // The pair puts the focus flag first and the text second.
            searchTextChannel.emit(SingleUseValue(requestFocus to text))
        }
    }

    fun setToolbar(toolbar: DefaultCymelioToolbar) {
        // The write reaches toolbarState through the getStateFlow on the same key.
        savedStateHandle["extra_toolbar"] = toolbar
    }

    fun setMoveAssetMode(id: String, selectionType: SelectionMode, toolbar: DefaultCymelioToolbar? = null) {
        // Only stores the item. The collector in init then calls select on the manager.
        savedStateHandle["extra_move_asset_mode_state"] = ActionModeItem(id, selectionType, toolbar)
    }

    fun clearMoveAssetMode() {
        savedStateHandle["extra_move_asset_mode_state"] = null
    }

    /**
     * The search keyword is also written to saved state by setSearchKeyword.
     */
    override fun onCleared() {
        // Stores the field's current keyword and the selection array before teardown.
        savedStateHandle["extra_search_keyword"] = searchKeyword
        savedStateHandle["extra_selected_item"] = selectedItems
        // The safe call makes this a no-op when the manager holds no items.
        actionModeManager.itemsFlow.value?.clear()
        super.onCleared()
    }

    // While an action mode is active, the toolbar reflects the current selection instead of the saved toolbar
    val toolbarState: StateFlow<CymelioToolbar> = savedStateHandle.getStateFlow<DefaultCymelioToolbar>("extra_toolbar", defaultToolbar)
        .combine(selectionState, ::Pair)
        .map { pair ->
            val toolbar = pair.first
            val selectionState = pair.second
            // Any other uiState keeps the saved toolbar.
            if (selectionState is ActionModeUiState.Enabled<*>) {
                when (selectionState.item.selectionType) {
                    SelectionMode.SINGLE -> ActionModeToolbar(selectionState.item.toolbar)
                    // For example, MULTI with three selected entries in data gives
                    // SelectionActionModeToolbar(3, item.toolbar).
                    SelectionMode.MULTI -> SelectionActionModeToolbar(selectionState.data.size, selectionState.item.toolbar)
                }
            } else
                toolbar
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), defaultToolbar)

    init {
        // Re-emit the search keyword stored in the saved state
        setSearchText(savedStateHandle.get<String>("extra_search_keyword"))
    }

    /**
     * Keeps the field and the saved key in step, and onCleared writes the field again.
     */
    fun setSearchKeyword(text: String?) {
        searchKeyword = text
        savedStateHandle["extra_search_keyword"] = text
    }

    fun setSearchConfig(searchConfig: SearchConfig?) {
        // Not saved, so the config is back to null after recreation until set again.
        searchConfigState.value = searchConfig
    }

    fun setSearchEnabled(enable: Boolean) {
        savedStateHandle["extra_enable_search"] = enable
    }

    companion object {
        /**
         * Builds the SavedStateHandle from CreationExtras and uses ServiceProvider.dataSource as
         * the action mode manager.
         */
        fun provideFactory(defaultToolbar: DefaultCymelioToolbar): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Returns CyreTorViewModel whatever modelClass is requested, hence the unchecked
                // cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val savedStateHandle = extras.createSavedStateHandle()
                    return CyreTorViewModel(defaultToolbar, ServiceProvider.dataSource, savedStateHandle) as T
                }
            }
    }

    /**
     * Every field is nullable and defaults to null, so callers set only the parts they need.
     */
    class SearchConfig(
        val suggestion: SuggestionState? = null,
        val endDrawable: Int? = null,
        val endDrawableClickListener: View.OnClickListener? = null,
        val imeAction: Int? = null,
        val imeActionListener: ((TextView) -> Unit)? = null,
        val hint: String? = null
    )

    /**
     * Groups the suggestion view, its items and the callback that receives a String with the
     * chosen item.
     */
    class SuggestionState(
        val view: SearchSuggestionView,
        val suggestionList: List<SuggestionItem>,
        val onSuggestionSelected: (String, SuggestionItem) -> Unit
    )
}
