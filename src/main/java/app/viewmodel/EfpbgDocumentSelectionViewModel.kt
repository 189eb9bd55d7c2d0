/*
 * Holds a list of documents as a read-only state flow that starts as Loading. loadFpbgDocuments
 * collects the fetcher's flow in viewModelScope and copies every emitted result into that state.
 * Each Success list is also written to the saved state handle, which init reads back so that a
 * recreated instance starts from the saved list.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.FpbgDocument
import app.repository2.FpbgDocumentFetcher
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EfpbgDocumentSelectionViewModel(private val repository: FpbgDocumentFetcher, private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableDocuments = MutableStateFlow<Result<List<FpbgDocument>>>(Result.Loading)
    val documents = mutableDocuments.asStateFlow()

    fun loadFpbgDocuments(context: Context, page: Int, max: Int) {
        viewModelScope.launch {
            // Each emission replaces the current value. A new call launches another collector and
            // does not cancel the ones already running.
            repository.fetchFpbgDocuments(context, page, max).collect {
                mutableDocuments.value = it
                if (it is Result.Success) {
                    // The key must match the one read in init, or the restore in init finds
                    // nothing.
                    savedStateHandle["fpbg_doc_list"] = it.data.toMutableList()
                }
            }
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        val dataList = savedStateHandle.get<List<FpbgDocument>>("fpbg_doc_list")?.toMutableList()
        // With no saved list the flow keeps Loading. Otherwise it starts from Success without
        // waiting for a fetch.
        mutableDocuments.tryEmit(if (dataList != null) Result.Success(dataList) else Result.Loading)
    }

    companion object
}
