/*
 * Holds the conflict list for the resolver dialog and keeps an adapter view of it in step with
 * selection changes. resolverData is the source, and conflictListFlow maps it to adapter rows,
 * carrying image localPath and state forward from the snapshot in localConflictState. The init
 * collector mirrors the mapped rows into remoteConflictState. The bulk check actions snapshot
 * remoteConflictState into localConflictState before they replace resolverData, so the re-mapped
 * rows keep their image fields. The count and check-all state are derived from
 * remoteConflictState, and applySelections writes its flags back onto the source conflicts.
 */
package conflict

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConflictResolverViewModel : ViewModel() {
    /**
     * Source list. It is null until conflicts are set, and every derived flow treats null as no
     * data.
     */
    val resolverData = MutableStateFlow<List<ConflictResolver.Conflict>?>(null)


    /**
     * Starts at null and stops its upstream 5 seconds after the last subscriber leaves. The init
     * collector keeps one subscriber for the view model's life.
     */
    val conflictListFlow: StateFlow<List<ConflictAdapter.Data>?> = resolverData
        .map { dataList ->
            ErrorLogger.log("adapterInputConflictList list=" + dataList);
            dataList?.map { data ->
                ErrorLogger.log("conflictList.map {} data=" + data);

                // Declared as var so the image branches below can replace it with copies.
                var newData = ConflictAdapter.Data.fromConflict(data);
                ErrorLogger.log("conflictList.map {} fromResolverData {} newData=" + newData);

                // Check if either the local or the remote item is an image item
                val isLocalItemImage = newData.localData is ConflictAdapter.Data.ConflictItem.Image;
                val isRemoteItemImage = newData.remoteData is ConflictAdapter.Data.ConflictItem.Image;


                ErrorLogger.log("conflictList.map {} fromResolverData {} isLocalItemImage=" + isLocalItemImage + " isRemoteItemImage=" + isRemoteItemImage);

                // Only image rows take cached fields. Other rows pass through as fromConflict
                // built them.
                if (isLocalItemImage || isRemoteItemImage) {

                    // Matched by id against the snapshot taken in copyRemoteToLocal. With no
                    // snapshot or no match, the row keeps what fromConflict produced.
                    val cachedConflict = localConflictState.value?.firstOrNull {
                        it.id == newData.id
                    }

                    if(cachedConflict != null) {
                        ErrorLogger.log("conflictList.map {} fromResolverData {} cachedConflict=" + cachedConflict);

                        if (isLocalItemImage) {
                            val imageItem =
                                newData.localData as ConflictAdapter.Data.ConflictItem.Image;
                            val cachedItem =
                                cachedConflict.localData as? ConflictAdapter.Data.ConflictItem.Image;
                            // localPath is taken as it stands, even when null, while state falls
                            // back to 1 when the cached side is not an image or has no state.
                            newData = newData.copy(
                                localData = imageItem.copy(
                                    localPath = cachedItem?.localPath,
                                    state = cachedItem?.state ?: 1
                                )
                            );
                        }

                        ErrorLogger.log("conflictList.map {} fromResolverData {} after local returnedNewData=" + newData);

                        if (isRemoteItemImage) {
                            val imageItem =
                                newData.remoteData as ConflictAdapter.Data.ConflictItem.Image;
                            val cachedItem =
                                cachedConflict.remoteData as? ConflictAdapter.Data.ConflictItem.Image;
                            newData = newData.copy(
                                remoteData = imageItem.copy(
                                    localPath = cachedItem?.localPath,
                                    state = cachedItem?.state ?: 1
                                )
                            );
                        }

                        ErrorLogger.log("conflictList.map {} fromResolverData {} final returnedNewData=" + newData);
                    }
                }

                newData
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null
        )

    /**
     * Must run before resolverData is replaced, so the mapping above can restore image fields from
     * the rows that existed before the change.
     */
    private fun copyRemoteToLocal() {
        localConflictState.value = remoteConflictState.value;
    }

    private val localConflictState = MutableStateFlow<List<ConflictAdapter.Data>?>(null);
    val remoteConflictState = MutableStateFlow<List<ConflictAdapter.Data>?>(null)

    /**
     * replay = 1 lets the combine below see the last refresh. conflictCountFlow emits nothing
     * until at least one refresh has been sent.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Returns true if the local side (isLocal) or the remote side of any conflict is not selected.
     * A null list gives false.
     */
    private fun hasUnselected(isLocal:Boolean) : Boolean {

        val conflicts = resolverData.value;

        conflicts?.firstOrNull {
            val conflict = if (isLocal) it.localData else it.remoteData;
            conflict.isSelected == false
        }?.let {
            return true
        }

        return false;
    }

    /**
     * Copies the selection flags from remoteConflictState onto the source conflicts in place,
     * matching them by buildId. Conflicts without a matching row keep their flags. Returns the
     * same list object, or null when there is no data.
     */
    fun applySelections() : List<ConflictResolver.Conflict>? {
        val backingList = resolverData.value;
        if (backingList == null) return null;
        for (originalData in backingList) {
            val adapterData = remoteConflictState.value?.firstOrNull {
                it.id == ConflictAdapter.Data.buildId(originalData)
            }
            adapterData?.let { adapter ->
                originalData.localData.isSelected = adapter.localData.isSelected;
                originalData.remoteData.isSelected = adapter.remoteData.isSelected;
            }
        }

        return backingList;
    }

    /**
     * Recomputed on each non-null list change and on each refresh event. For example, three rows
     * where only one has isAnySelected() true give ResolveNumber(3, 1).
     */
    val conflictCountFlow: Flow<ConflictResolver.ResolveNumber> =
        combine(
            remoteConflictState.filterNotNull(),
            refreshEvents
        ) { adapterList, _ ->
            Pair(adapterList, Unit)
        }.map { (adapterList, _) ->
            ConflictResolver.ResolveNumber(
                adapterList.size,
                adapterList.count { it.isAnySelected() }
            )
        }

    init {
        viewModelScope.launch {
            launch {
                conflictListFlow.collectLatest {
                    // This mirror is what the count flow, the check-all state and applySelections
                    // read.
                    remoteConflictState.value = it
                }
            }
            launch {
                refreshEvents.collectLatest {
                    // Passes changed = false, while the bulk setters pass true.
                    updateSelectAllState(false)
                }
            }
        }
    }


    val localAllCheckedState = MutableStateFlow<ConflictResolverDialog.CheckAllAction?>(null);

    val remoteAllCheckedState = MutableStateFlow<ConflictResolverDialog.CheckAllAction?>(null);


    fun updateSelectAllState(changed:Boolean) {
        // all() on an empty list is true, so an empty list shows as all checked. A null list shows
        // as unchecked.
        val localCheckAll = remoteConflictState.value?.all {
            it.localData.isSelected
        } ?: false
        val remoteCheckAll = remoteConflictState.value?.all {
            it.remoteData.isSelected
        } ?: false

        localAllCheckedState.value = ConflictResolverDialog.CheckAllAction(localCheckAll, changed);
        remoteAllCheckedState.value = ConflictResolverDialog.CheckAllAction(remoteCheckAll, changed);
    }

    fun setAllLocalChecked(checked: Boolean?) {
        copyRemoteToLocal();

        // hasUnselected reads resolverData.value, which still holds the old list until this
        // assignment finishes, so every item gets the same decision. All are selected if any local
        // side was unselected; otherwise all are cleared.
        resolverData.value = resolverData.value?.map {
            // localData is copied so that selectLocal changes a new object, not the one held by
            // the previous list.
            it.copy(
                localData = it.localData.copy(),
            ).apply {
                ConflictResolver.selectLocal(this, checked ?: hasUnselected(true))
            }
        };
        updateSelectAllState(true);
    }

    fun setAllRemoteChecked(checked: Boolean?) {
        copyRemoteToLocal();

        // Same steps as setAllLocalChecked, applied to the remote side.
        resolverData.value = resolverData.value?.map {
            it.copy(
                remoteData = it.remoteData.copy(),
            ).apply {
                ConflictResolver.selectRemote(this, checked ?: hasUnselected(false))
            }
        };
        updateSelectAllState(true);
    }

    fun updateItemSelection(adapterData: ConflictAdapter.Data) {
        // The flags are set in place on the existing objects. Neither flow's value is reassigned,
        // so neither flow emits.
        conflictListFlow.value
                ?.firstOrNull { it.id == adapterData.id }
                ?.apply {
                    localData.isSelected = adapterData.localData.isSelected;
                    remoteData.isSelected = adapterData.remoteData.isSelected;
                }
        // The source conflict is matched through buildId, the same id used for the adapter rows.
        resolverData.value?.firstOrNull {
            ConflictAdapter.Data.buildId(it) == adapterData.id
        }?.apply {
            localData.isSelected = adapterData.localData.isSelected;
            remoteData.isSelected = adapterData.remoteData.isSelected;
        }
    }
}
