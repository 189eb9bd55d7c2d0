/*
 * Holds the UI state of an asset detail screen: an edit-mode flag, a high-quality camera flag, and
 * lists of selected ids and names that callers add to. The factory in the companion object passes
 * the form type in, and the form type sets the starting edit mode and whether the asset has
 * children. Each toggle launches a coroutine in viewModelScope that emits the negation of the
 * flag's current value.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AssetDetailViewModel(
    val formType: AssetHierarchyFormType? = null,
) : ViewModel() {

    var activityType: AssetNavigationTarget? = null

    /**
     * Starts true only when formType is FormTypeCreate, so a null formType or any other type opens
     * in read mode.
     */
    private val editMode = MutableStateFlow(formType is AssetHierarchyFormType.FormTypeCreate)

    val editModeState: StateFlow<Boolean> = editMode

    private val hqCameraMode = MutableStateFlow(false)

    val hqCameraModeState = hqCameraMode.asStateFlow()

    /**
     * Each call builds a new flow with a fixed value, which is true only for FormTypeDetail with
     * isAssetHaveChildren true, and that value never changes.
     */
    fun isAssetHaveChildren(): StateFlow<Boolean> =
        MutableStateFlow((formType as? AssetHierarchyFormType.FormTypeDetail)?.isAssetHaveChildren == true)

    private val selectedNames: MutableList<String> = ArrayList()

    private val selectedIds: MutableList<Int> = ArrayList()

    /**
     * These are read-only views over the backing lists, so additions show up here, and repeated
     * ids or names are kept because addAll appends.
     */
    val selectedNamesList: List<String> = selectedNames

    val selectedIdsList: List<Int> = selectedIds

    fun changeEditMode() {
        viewModelScope.launch {
            // Flips the current value, so from false one call gives true and a second gives false.
            editMode.emit(!editModeState.value)
        }
    }

    fun changeHqCameraMode() {
        viewModelScope.launch {
            hqCameraMode.emit(!hqCameraModeState.value)
        }
    }

    fun addSelectedIds(list: List<Int>) {
        selectedIds.addAll(list)
    }

    fun addSelectedNames(list: List<String>) {
        selectedNames.addAll(list)
    }

    companion object {
        fun create(
            formType: AssetHierarchyFormType,
        ): ViewModelProvider.Factory {
            return FormTypeViewModelFactory(formType)
        }

        private class FormTypeViewModelFactory(
            private val formType: AssetHierarchyFormType,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                // Ignores modelClass and always builds an AssetDetailViewModel with the stored
                // formType.
                return AssetDetailViewModel(formType) as T
            }
        }
    }
}
