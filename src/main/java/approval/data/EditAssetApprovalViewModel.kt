/*
 * Holds the state of an asset approval edit screen and turns UI actions into result streams.
 * Callers pass actions to the handler from getActionHandler; each action is emitted on one shared
 * flow, and the init block splits that flow by action type into separate SharedFlows. Each of
 * these streams changes the mutable maps, lists or selected asset as a side effect. Because
 * shareIn uses WhileSubscribed, an action only takes effect while its matching stream has a
 * collector. initApprovalData must run before a SubmitEdit or getMergedEditedValues, and
 * setSelectedAsset before a rejection action.
 */
package approval.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.ApiUrls
import api.json.HttpRequestService
import api.json.ServiceLocator
import app.result.SingleUseValue
import app.result.Result
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.CommonSelectionItem
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalCategory
import id.mit.ineom.m.android.model.assetreview.ApprovalItemEditedValue
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.mobile.android.util.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class EditAssetApprovalViewModel(
    private val appService: HttpRequestService,
) : ViewModel() {

    /**
     * Expected number of groups; submitResult compares the count of noted groups against it.
     */
    private var totalData: Int = 0
    private var rejectionCategories: List<String>? = null
    /**
     * Chosen values per group; setGroupSelection replaces each group's list with a new one instead
     * of changing it in place.
     */
    private val groupSelections: MutableMap<String, List<String>> = mutableMapOf()

    /**
     * Reading this before initApprovalData throws UninitializedPropertyAccessException.
     */
    lateinit var approvalData: ApprovalAssetList

    /**
     * Rejection actions change this object in place and then emit the same reference.
     */
    private var selectedAsset: ApprovalAssetList? = null

    private val _editedValues = MutableStateFlow<List<CommonKeyValue>>(emptyList())
    /**
     * Last isEdit flag per key, kept up to date by the EditValue stream and cleared by resetEdits.
     */
    private val editStates: MutableMap<String, Boolean> = mutableMapOf()
    private var category: ApprovalCategory? = null

    val editedValues: StateFlow<List<CommonKeyValue>>
        get() = _editedValues

    sealed interface Action {
        /**
         * baseList is the list the edit is applied to, and the result replaces editedValues
         * whatever it held before.
         */
        data class EditValue(
            val baseList: List<CommonKeyValue>,
            val editedValue: CommonKeyValue,
            val isEdit: Boolean,
            val key: String,
        ) : Action

        /**
         * Does not clear edits; it triggers a snapshot on noteCategoryList.
         */
        object ResetEdits : Action
        data class UpdateNote(val group: String, val note: String) : Action
        /**
         * Each Triple holds a barcode number, a note and rejection categories.
         */
        data class ProcessRejectionAll(
            val editedNoteAndCategory: List<Triple<String, String?, List<String>?>>,
        ) : Action

        data class ProceedRejectPartial(
            val executed: Boolean,
            val approvalCode: String,
            val note: String,
            val rejectionCategory: List<String>?,
        ) : Action

        data class SubmitEdit(val submitEditData: ApprovalItemEditedValue) : Action
    }

    /**
     * With no replay, an action reaches only the collectors present when it is emitted.
     */
    private val actions = MutableSharedFlow<Action>()
    private val actionHandler: (Action) -> Unit = { action ->
        dispatchAction(actions, action)
    }

    val itemChangeFlow: SharedFlow<Pair<String, Boolean>>

    private var note: String = ""
    private var selectedCategories: List<String> = emptyList()

    /**
     * Note per group; the number of distinct keys decides submitResult.
     */
    private val groupValues = mutableMapOf<String, String?>()


    val approvalResults: SharedFlow<SingleUseValue<ApprovalAssetList?>>
    val approvalUpdates: SharedFlow<SingleUseValue<ApprovalAssetList?>>
    val submitResult: SharedFlow<SingleUseValue<Boolean>>

    val noteCategoryList: SharedFlow<SingleUseValue<List<Triple<String, String?, List<String>?>>>>
    val editedValueFlow: SharedFlow<ApprovalItemEditedValue>

    init {

        val editValueFlow = actions.filterIsInstance<Action.EditValue>()
        val submitEditFlow = actions.filterIsInstance<Action.SubmitEdit>()

        val resetFlow = actions.filterIsInstance<Action.ResetEdits>()
        val updateNoteFlow = actions.filterIsInstance<Action.UpdateNote>()

        val rejectAllFlow = actions.filterIsInstance<Action.ProcessRejectionAll>()
        val rejectPartialFlow = actions.filterIsInstance<Action.ProceedRejectPartial>()

        // Copies the partial rejection onto the selected asset; emits a null value if no asset is
        // selected. The replay of 1 gives a late subscriber the last result.
        approvalResults = rejectPartialFlow.map { action ->
            selectedAsset?.let {
                it.note = action.note
                it.approvalActionCode = action.approvalCode
                it.rejectionCategory = action.rejectionCategory
            }
            SingleUseValue(selectedAsset)
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // Each triple is matched to the first equipment item with the same barcode, and triples
        // with no match are ignored. Example: triples for barcodes B1 and B9, with only B1 in the
        // list, mark only B1 as rejected.
        approvalUpdates = rejectAllFlow.map { action ->
            selectedAsset?.let {
                val equipmentList = it.equipmentList ?: emptyList()
                action.editedNoteAndCategory.forEach { assetEdit ->
                    equipmentList.find { item -> item.barcodeNumber == assetEdit.first }
                        ?.let { asset ->
                            asset.approvalActionCode = "REJECT"
                            asset.note = assetEdit.second
                            asset.rejectionCategory = assetEdit.third
                        }
                }
            }
            SingleUseValue(selectedAsset)
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // A repeated group overwrites its note without growing the map. Example: with totalData 3,
        // notes for A, B and then A give size 2 and false; a note for C then gives true.
        submitResult = updateNoteFlow.map {
            putGroupValue(it.group, it.note)

            SingleUseValue(groupValues.size == totalData)
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // Groups that have selections but no note are left out, and a noted group with no
        // selections gets null.
        noteCategoryList = resetFlow.map {
            SingleUseValue(
                groupValues.map { g ->
                    Triple(
                        g.key,
                        g.value,
                        groupSelections[g.key],
                    )
                },
            )
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // The note is the value of the first edited entry whose key text contains "note", or an
        // empty string if there is none.
        editedValueFlow = submitEditFlow.map {
            ApprovalItemEditedValue(
                approvalData.surveyId.toString(),
                _editedValues.value.find { it.key.toString().contains("note") }?.value?.toString() ?: "",
                _editedValues.value,
            )
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // The state is recorded before the edit is applied, and the emitted pair is the key and
        // its flag.
        itemChangeFlow = editValueFlow.map {
            editStates[it.key] = it.isEdit
            onEditApplied(it)
            it.key to it.isEdit
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
    }

    /**
     * Works on a copy of baseList, matching entries by key. Example: base [a=1, b=2] with edit b=5
     * and isEdit true gives [a=1, b=5]; the same key with isEdit false gives [a=1]; a new key c=7
     * with isEdit true is appended.
     */
    fun onEditApplied(data: Action.EditValue) {
        val list = ArrayList(data.baseList)
        val found = list.find { it.key == data.editedValue.key }
        val idx = list.indexOf(found)
        if (data.isEdit) {
            if (idx != -1) {
                // Keeps the existing entry's other fields and replaces only its value.
                found?.let { list[idx] = it.copy(value = data.editedValue.value) }
            } else {
                list.add(data.editedValue)
            }
        } else if (idx != -1) {
            list.removeAt(idx)
        }
        _editedValues.value = list
    }

    // Values already stored on the asset, overridden by key with the local edits.
    fun getMergedEditedValues(): List<CommonKeyValue> {
        // Each key keeps the position where it first appears, and later items overwrite its value.
        // Example: stored [x=1, y=2] with local [y=3, z=4] gives [x=1, y=3, z=4]. If there are no
        // stored values, the local edits are returned as they are.
        return approvalData.assetEditedValue
            ?.editedValue
            ?.let { backend ->
                backend + _editedValues.value
            }
            ?.fold(linkedMapOf<String?, CommonKeyValue>()) { map, item ->
                val existing = map[item.key]
                if (existing != null) {
                    map[item.key] = existing.copy(value = item.value)
                } else {
                    map[item.key] = item
                }
                map
            }
            ?.values
            ?.toList()
            ?: _editedValues.value
    }

    fun getInstallStatusOptions(): List<String> = listOf("Terpasang", "Terbongkar")

    fun loadVendorList(
        context: Context,
        obj: RequestParams,
    ): Flow<Result<List<CommonSelectionItem>>> {
        // The TypeToken keeps the generic list type so the response can be parsed into
        // CommonSelectionItem objects.
        val type = object : TypeToken<List<CommonSelectionItem>>() {}.type
        return appService.requestTypedFlow(
            context,
            ApiUrls.wrapUrl("vendor_list.json"),
            obj,
            type,
        )
    }

    fun getCategory(): ApprovalCategory? = category

    fun setCategory(category: ApprovalCategory?) {
        this.category = category
    }

    fun initApprovalData(approvalData: ApprovalAssetList) {
        this.approvalData = approvalData
    }

    fun getSelectedAsset(): ApprovalAssetList? = selectedAsset

    fun setSelectedAsset(list: ApprovalAssetList?) {
        this.selectedAsset = list
    }

    fun getRejectionCategories(): List<String>? = rejectionCategories

    fun setRejectionCategories(list: List<String>?) {
        this.rejectionCategories = list
    }

    fun setTotalData(i: Int) {
        this.totalData = i
    }

    fun setNote(s: String) {
        this.note = s
    }

    fun getGroupValues(): Map<String, String?> = groupValues

    fun getGroupSelections(): Map<String, List<String>> = groupSelections

    fun getSelectedCategories(): List<String> = selectedCategories

    private fun putGroupValue(group: String, value: String?) {
        groupValues[group] = value
    }

    /**
     * Builds a new list on each call; selecting appends without checking, and deselecting removes
     * one occurrence.
     */
    fun setCategorySelected(value: String, selected: Boolean) {
        val arrays = mutableListOf<String>()
        arrays.addAll(selectedCategories)
        if (selected) {
            arrays.add(value)
        } else {
            if (arrays.contains(value)) {
                arrays.remove(value)
            }
        }
        selectedCategories = arrays
        Logger.info(
            "SELECTED_CATEGORY_TEMP",
            arrays.toString(),
        )
    }

    /**
     * Clears the state directly instead of going through the ResetEdits action, and pushes an
     * empty list to editedValues collectors.
     */
    fun resetEdits() {
        _editedValues.value = emptyList()
        editStates.clear()
    }

    fun clearGroupValues() {
        groupValues.clear()
    }

    fun clearSelectedCategories() {
        this.selectedCategories = emptyList()
    }

    fun setGroupSelection(
        group: String,
        value: String,
        checked: Boolean,
    ) {
        val arrays = mutableListOf<String>()
        // A group that has not been seen yet starts from an empty list.
        groupSelections[group]?.let {
            arrays.addAll(it)
        }
        if (checked) {
            arrays.add(value)
        } else {
            if (arrays.contains(value)) {
                arrays.remove(value)
            }
        }
        groupSelections[group] = arrays
    }

    /**
     * Keeps the key with an empty list, so later snapshots show an empty list for that group
     * instead of null.
     */
    fun clearGroupSelection(key: String) {
        groupSelections[key] = emptyList()
    }

    fun getActionHandler() = actionHandler

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds this view model, hence the unchecked cast.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    EditAssetApprovalViewModel(
                        appService = ServiceLocator.provideHttpRequester(),
                    ) as T
            }
    }

    private fun dispatchAction(
        actions: MutableSharedFlow<EditAssetApprovalViewModel.Action>,
        action: EditAssetApprovalViewModel.Action,
    ) {
        // Launching lets callers that cannot suspend send actions; once viewModelScope is
        // cancelled, nothing more is emitted.
        viewModelScope.launch { actions.emit(action) }
    }
}
