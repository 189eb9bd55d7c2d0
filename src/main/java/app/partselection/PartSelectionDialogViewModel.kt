/*
 * Drives a multi-step selection dialog: step 1 lists asset physical groups, step 2 lists assets in
 * the group picked at step 1, and other steps list parts for the two picks. Every load sends its
 * repository results into one StateFlow that the UI observes. Going back replays a list cached for
 * that step instead of fetching again. The UI must record picks with setSelectedItem and lists
 * with setPagesByStep before moving on, because later steps read them.
 */
package app.partselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset3.SearchRepository
import app.di2.AppModule
import app.result.ListItem
import app.result.Result
import id.mit.ineom.mobile.android.ui.common.flowui.WizardSingleSelectionBottomSheet.Companion.Step
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PartSelectionDialogViewModel(
    private val assetRepository: SearchRepository,
    private val savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Lists shown per step, replayed on PREV; only setPagesByStep fills them.
     */
    private val pagesByStep = mutableMapOf<Int, List<ListItem>>()
    /**
     * Pick per step number: step 2 reads key 1, and the parts load reads keys 1 and 2.
     */
    private val _selectedItems = mutableMapOf<Int, ListItem>()
    private var loadJob: Job? = null
    private var firstStepJob: Job? = null

    val selectedItems: Map<Int, ListItem>
        get() = _selectedItems

    /**
     * Stays Loading until the first load emits.
     */
    private val _resultsState = MutableStateFlow<Result<List<ListItem>>>(Result.Loading)

    private val searchEnabled = savedState.getStateFlow("extra_enable_search", false)
    private val searchKeyword = savedState.getStateFlow<String?>("extra_search_keyword", null)

    val resultsState: StateFlow<Result<List<ListItem>>>
        get() = _resultsState

    fun loadDataBasedOnCurrentStep(step: Int, wizardStep: Step) {
        // The keyword only applies while search is enabled
        val keyword = if (searchEnabled.value) searchKeyword.value else null
        loadJob?.cancel()
        // loadFirstStepData runs in its own viewModelScope job, not as a child of loadJob, so it
        // is cancelled separately to stop an older group query from overwriting newer results.
        firstStepJob?.cancel()
        loadJob = viewModelScope.launch {
            if (step == 1 && wizardStep == Step.PREV) {
                // With no cached page, an empty success list is shown and nothing is fetched.
                _resultsState.emit(value = Result.Success(pagesByStep[step] ?: emptyList()))
            } else if (step == 1 && wizardStep == Step.LOAD) {
                loadFirstStepData(keyword)
            } else if (step == 2 && (wizardStep == Step.NEXT || wizardStep == Step.LOAD)) {
                val parent = _selectedItems[step - 1]
                // Without a step-1 pick nothing is emitted, so the previous state stays.
                if (parent != null) {
                    assetRepository.searchAssetsByGroup(parent.itemId, keyword)
                        .collect { _resultsState.emit(it) }
                }
            } else if (step == 2 && wizardStep == Step.PREV) {
                _resultsState.emit(Result.Success(pagesByStep[step] ?: emptyList()))
            } else {
                // Every other step and direction pair lands here, for example step 3 NEXT, and it
                // loads only when both picks exist.
                if (_selectedItems[1] != null && _selectedItems[2] != null) {
                    assetRepository.getParts(
                        ticketId,
                        _selectedItems[1]!!.itemId,
                        _selectedItems[2]!!.itemId,
                        keyword
                    ).collect { _resultsState.emit(it) }
                }
            }
        }
    }

    /**
     * Replaces any running first-step load with a new one.
     */
    fun loadFirstStepData(keyword: String? = null) {
        firstStepJob?.cancel()
        firstStepJob = viewModelScope.launch {
            assetRepository.getAssetPhysicalGroups(keyword, ticketId).collect { resultState ->
                _resultsState.emit(resultState)
            }
        }

    }

    fun setPagesByStep(step: Int, list: List<ListItem>) {
        pagesByStep[step] = list
    }

    fun setSelectedItem(step: Int, id: ListItem) {
        _selectedItems[step] = id
    }

    fun setSearchKeyword(keyword: String?) {
        // The new value is only read on the next loadDataBasedOnCurrentStep call.
        savedState["extra_search_keyword"] = keyword
    }

    fun setSearchEnabled(state: Boolean) {
        savedState["extra_enable_search"] = state
    }

    /**
     * Read once at construction; null when the key is absent.
     */
    val ticketId: Int? = savedState["extra.ticket.id"]

    companion object {
        fun createFactory(): ViewModelProvider.Factory = ViewModelFactory()

        private class ViewModelFactory : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // The handle is seeded from the default arguments in the creation extras, which is
                // where the ticket id key is read from.
                val savedStateHandle = extras.createSavedStateHandle()
                return PartSelectionDialogViewModel(
                    assetRepository = AppModule.provideNetworkRepository(),
                    savedState = savedStateHandle
                ) as T
            }
        }
    }

}
