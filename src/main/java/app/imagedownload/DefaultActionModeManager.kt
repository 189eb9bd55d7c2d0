/*
 * Keeps one process-wide action-mode selection and turns it into a UI state stream backed by the
 * current selection's item cache. select and clearSelection write stateFlow and itemsState, and
 * startCollecting maps each state either to Enabled values built from the cache's observeItems or
 * to a single Disabled value. attach must run before uiState is read, because it creates the
 * lateinit flow behind uiState. onItemSelectionChanged and restore write into whichever cache
 * itemsState holds at that moment.
 */
package app.imagedownload

import app.data.cache.ItemCache
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.*

object DefaultActionModeManager : ActionModeManager {
    private lateinit var actionModeUiState: StateFlow<ActionModeUiState>
    private var scope: CoroutineScope? = null

    private val stateFlow: MutableStateFlow<ActionModeState> = MutableStateFlow(
        ActionModeState.Idle()
    )
    private val itemsState: MutableStateFlow<ItemCache<Any>?> = MutableStateFlow(null)
    override val itemsFlow: StateFlow<ItemCache<Any>?> = itemsState.asStateFlow()

    // Reading this before attach throws UninitializedPropertyAccessException.
    override val uiState: StateFlow<ActionModeUiState>
        get() = actionModeUiState

    private fun startCollecting(coroutineScope: CoroutineScope) {
        // flatMapLatest cancels the previous selection's stream. The itemsState writes below run
        // only while uiState is collected, or within 5 s after the last collector leaves;
        // select and clearSelection also set itemsState directly.
        actionModeUiState = stateFlow
            .flatMapLatest { state ->
                when (state) {
                    is ActionModeState.Selected -> {
                        // The cache that select already stored is reused, so items added before
                        // collection starts are kept; a new cache is created only when itemsState
                        // is null.
                        val handler = itemsState.value ?: state.item.toHandler()
                        itemsState.value = handler

                        handler.observeItems()
                            .map { data ->
                                ActionModeUiState.Enabled(
                                    data = data,
                                    actionModeItemsHandler = handler,
                                    item = state.item,
                                )
                            }
                    }

                    is ActionModeState.Idle -> {
                        itemsState.value = null

                        flowOf(
                            ActionModeUiState.Disabled(state.item)
                        )
                    }
                }
            }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = ActionModeUiState.Disabled(),
            )
    }

    private fun requireAdapter(): ItemCache<Any> {
        // Throws IllegalArgumentException when no cache is held, for example after clearSelection
        // or before any select.
        return requireNotNull(itemsFlow.value)
    }

    override fun onItemSelectionChanged(
        selected: Boolean,
        itemId: Int,
        item: Any,
    ) {
        if (selected) {
            requireAdapter().putItem(itemId, item)
        } else {
            requireAdapter().removeItem(itemId)
        }
    }

    override fun attach(coroutineScope: CoroutineScope) {
        // Cancels only the collection started by the previous attach, not the caller's scope.
        cancelCollection()
        // The new Job is a child of the caller's Job, so cancelling the caller's scope also stops
        // this collection, while cancelCollection leaves the caller running.
        val childScope = CoroutineScope(
            coroutineScope.coroutineContext + Job(coroutineScope.coroutineContext[Job])
        )
        this.scope = childScope
        startCollecting(childScope)
    }

    override fun restore(data: Map<Int, Any>) {
        // Does nothing when no cache is held, so this must be called after select to have any
        // effect.
        itemsFlow.value?.putAll(data)
    }

    override fun select(
        id: String,
        selectionType: SelectionMode,
        toolbar: DefaultCymelioToolbar?,
    ) {
        val item = ActionModeItem(
            id = id,
            selectionType = selectionType,
            toolbar = toolbar,
        )
        // The same item again emits nothing, so its observed cache stays.
        if ((stateFlow.value as? ActionModeState.Selected)?.item != item) itemsState.value = item.toHandler()
        stateFlow.value = ActionModeState.Selected(item)
    }

    override fun clearSelection() {
        itemsState.value = null
        // Idle keeps the last selected item, so toActionModeItem still returns it from the
        // Disabled state.
        stateFlow.value = ActionModeState.Idle(
            (stateFlow.value as? ActionModeState.Selected)?.item
        )
    }

    fun cancelCollection() {
        scope?.cancel()
    }

}
