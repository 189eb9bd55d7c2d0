/*
 * Turns user actions into shared flows of the loaded menu, the recent-menu list and per-submenu
 * ticket counts. A LoadMenu action, plus one sent at start, drives a repository fetch. Successful
 * results feed both the recent-title lookup and the count fetching. AddRecentMenu actions are
 * collected in init and saved through the repository. Each shared flow replays its last value and
 * stops its upstream five seconds after its last subscriber leaves.
 */
package id.mit.cts.home

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.logMessage
import app.repository3.MenuItemRepository
import app.result.SingleUseValue
import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    private val repository: MenuItemRepository
) : ViewModel() {

    val expandedState = MutableLiveData<SparseBooleanArray>()

    // Menu click events
    private val menuClicks = MutableLiveData<SingleUseValue<MenuItem>>()
    val menuClickEvents: LiveData<SingleUseValue<MenuItem>> = menuClicks

    /**
     * With no replay or buffer, an action sent while nothing collects it is dropped.
     */
    private val actions = MutableSharedFlow<Action>()

    // Loads the menu once on start and again on every LoadMenu action
    @OptIn(ExperimentalCoroutinesApi::class)
    val menusState = actions.filterIsInstance<Action.LoadMenu>()
        .onStart { emit(Action.LoadMenu) }
        .flatMapLatest {
            // flatMapLatest cancels an unfinished load when a newer LoadMenu arrives.
            repository.getMenuItems()
        }.shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            1
        )

    private val menuTitles: Flow<List<String>>
        get() = repository.getMenuItemTitles()

    /**
     * Only Success results pass, so Loading and error states never reach renderedMenus or
     * ticketCounts.
     */
    private val successfulMenus = menusState.filterIsInstance<ApiResult.Success<List<MenuItem>>>()

    // Recent menu titles resolved against the loaded menu
    val renderedMenus = successfulMenus.combine(menuTitles, ::Pair).map { (menus, titles) ->
        logMessage("RECENT_MENU", "viewModelScope: $titles")
        // Each title becomes the first match, with a top item checked before its submenu, or null
        // when nothing matches. This keeps one entry per title.
        titles.map { findMenuByTitle(it, menus.value) }
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        1
    )

    /**
     * Emits one (topIndex, subIndex, count) triple per submenu item, fetching counts one after
     * another. A new menu cancels the unfinished walk, and late subscribers get only the last
     * triple.
     */
    val ticketCounts = successfulMenus.flatMapLatest { success ->
        flow {
            success.value.forEachIndexed { topIndex, topItem ->
                topItem.submenu?.forEachIndexed { subIndex, submenuItem ->
                    emit(
                        Triple(
                            topIndex,
                            subIndex,
                            getTicketCounts(submenuItem)
                        )
                    )
                }
            }
        }
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        1
    )

    /**
     * Launching lets non-suspending callers such as click listeners send actions, and the trailing
     * Unit makes the lambda type (Action) -> Unit.
     */
    val actionHandler = { action: Action ->
        viewModelScope.launch {
            actions.emit(action)
        }
        Unit
    }

    init {
        viewModelScope.launch {
            // This collector runs for the ViewModel's whole life, so recent-menu saves happen even
            // when no UI collects the other flows.
            actions.filterIsInstance<Action.AddRecentMenu>().collectLatest {
                saveRecentMenu(it.menuItem)
            }
        }
    }

    sealed class Action {
        data class AddRecentMenu(val menuItem: MenuItem) : Action()
        object LoadMenu : Action()
    }

    suspend fun getTicketCounts(
        menuItem: MenuItem
    ): ApiResult<Int> {
        // Suspends until the count flow completes and returns its last value, or Loading if it
        // emits none. For example, Loading then Success(3) gives Success(3).
        var result: ApiResult<Int> = ApiResult.Loading
        repository.getMenuItemCount(menuItem).collect { value ->
            delay(1L)
            result = value
        }
        return result
    }

    fun postMenuClick(item: MenuItem) {
        menuClicks.value = SingleUseValue(item)
    }

    private fun saveRecentMenu(menuItem: MenuItem) {
        repository.selectMenuEntry(menuItem)
    }

    private fun findMenuByTitle(title: String, renderedMenu: List<MenuItem>): MenuItem? {
        renderedMenu.forEach { topMenuItem ->
            if (topMenuItem.title == title) return topMenuItem
            topMenuItem.submenu?.forEach { subMenuItem ->
                if (subMenuItem.title == title) return subMenuItem
            }
        }
        return null
    }

    companion object
}
