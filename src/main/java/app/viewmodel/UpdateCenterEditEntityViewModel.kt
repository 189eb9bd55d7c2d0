/*
 * Holds an in-memory list of entities for one update operation and publishes it as flows for
 * search, field editing, reset and export. startOperation must run first: it sets the operation
 * and seeds updateCenterList, and every later call that needs operation() relies on that. Each
 * change edits updateCenterList in place and then republishes a fresh snapshot through
 * emitUnfilteredEntityListEvent. That snapshot drives updated, filteredEntities, selectedEntities
 * and fieldLoadResults. Field groups are fetched from the repository only when a load is
 * requested, and are then cached back into the list.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.ReadOnlyList
import app.entity.Entity
import app.entity.FieldGroup
import app.entity.toMutableGroup as toMutableFieldGroup
import app.entity.MutableEntityFieldGroup
import app.extensions2.onEachSuccess
import app.repository2.UpdateCenterRepository
import app.repository2.UpdateDataOperation
import app.result.SingleUseValue as Event
import app.result.Result
import app.result.resultFlowToReceiver as resultFlow
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField
import id.mit.ineom.android.ui.common.flowui.form.FormValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class UpdateCenterEditEntityViewModel(private val repository: UpdateCenterRepository) : ViewModel() {

    /**
     * Internal requests pass through internalEvents with replay 1, so the latest load request is
     * combined again with every new entity list.
     */
    private sealed interface InternalEvent {
        @JvmInline
        value class LoadEntityFields(val entity: Entity) : InternalEvent
    }

    sealed interface Navigation {
        object NavigateBack : Navigation
        object NavigateUp : Navigation

        @JvmInline
        value class LoadEntityFieldEdit(val entity: FormEntity) : Navigation

        object Finish : Navigation
        object Close : Navigation
    }

    /**
     * Assigned only by startOperation; operation() throws a NullPointerException through !! if it
     * is read before then.
     */
    private var operation: UpdateDataOperation? = null

    /**
     * Replay 1 lets late subscribers get the latest list; nothing is emitted here until
     * startOperation, a removal, a reset or a value update.
     */
    private val entities = MutableSharedFlow<List<FormEntity>>(replay = 1)
    private val entitiesFlow = entities.asSharedFlow()

    val updated: StateFlow<Boolean> = entitiesFlow.map { list -> list.any { it.isUpdated } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * With replay 1, a collector that subscribes later receives the last navigation again, wrapped
     * in Event.
     */
    private val navigation = MutableSharedFlow<Event<Navigation>>(replay = 1)
    val navigationEvents: SharedFlow<Event<Navigation>> = navigation.asSharedFlow()

    private val keyword = MutableStateFlow<String?>(null)
    val keywordFlow: StateFlow<String?> = keyword.asStateFlow()

    private val internalEvents = MutableSharedFlow<InternalEvent>(replay = 1)

    /**
     * Mutable backing store that is never exposed directly; subscribers only ever see copies built
     * by buildEntityList.
     */
    private val updateCenterList = ArrayList<MutableFullBodyEntity>()

    /**
     * searchDelay debounces non-empty keywords by 500 ms but uses 0 for null or empty, so clearing
     * the search applies at once. The outer onStart emits a snapshot so that subscribers get a
     * list before entities first emits.
     */
    val filteredEntities: SharedFlow<List<FormEntity>> = combine(
        keywordFlow.debounce { searchDelay(it) }.onStart { emit(null) },
        entities,
        ::Pair
    ).map { (searchKeyword, list) ->
        val query = searchKeyword.takeIf { !it.isNullOrEmpty() }
        // For example, the query "pump" keeps an entity titled "Water Pump", because the match
        // ignores case and also checks the subtitle.
        if (query != null) {
            list.filter {
                it.entity.title.contains(query, ignoreCase = true) ||
                    it.entity.subtitle.contains(query, ignoreCase = true)
            }
        } else {
            list
        }
    }.onStart { emit(buildEntityList()) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * flatMapLatest cancels any load still in flight whenever a new request or a new entity list
     * arrives, and then resolves the request against that latest list.
     */
    val fieldLoadResults: SharedFlow<Event<Result<List<FieldGroup>>>> = combine(
        entitiesFlow,
        internalEvents.filterIsInstance<InternalEvent.LoadEntityFields>(),
        ::Pair
    ).flatMapLatest { (list, event) ->
        val entity = event.entity
        val formEntity = list.find { it.entity == entity }
        if (formEntity != null) {
            // Field groups already cached on the entity are reused without a repository call.
            val fieldGroups = formEntity.fields
            if (fieldGroups != null) {
                flow<Result<List<FieldGroup>>> { emit(Result.Success(fieldGroups)) }
            } else {
                // The loaded groups are stored only in updateCenterList by replacing the element
                // with a copy; entities is not re-emitted here, so the published list picks them
                // up at its next emission.
                loadEntityFields(formEntity.entity).onEachSuccess { success ->
                    // Cache the loaded fields on the matching entity
                    val index = updateCenterList.indexOfFirst { it.entity == entity }
                    if (index >= 0) {
                        val fullBodyEntity = updateCenterList[index]
                        val fields = success.data.map { it.toMutableFieldGroup() }.toMutableList()
                        updateCenterList[index] = fullBodyEntity.copy(fields = fields)
                    }
                }
            }
        } else {
            // If the requested entity is missing from the current list, a single Failure is
            // emitted instead of a load.
            flow<Result<List<FieldGroup>>> {
                emit(Result.Failure(NullPointerException("Cannot find Entity of " + entity.name)))
            }
        }
    }.map { Event(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * The initial value is built at construction, while updateCenterList is still empty, so it
     * starts as an empty list.
     */
    val selectedEntities: StateFlow<List<FormEntity>> = entitiesFlow.map { list -> list.filter { it.isUpdated } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), buildEntityList().map { it })

    /**
     * Every entity list emission maps to an empty list.
     */
    val validationResults: StateFlow<List<SelectableList<Unit>>> =
        entitiesFlow.map { emptyList<SelectableList<Unit>>() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private fun operation(): UpdateDataOperation {
        return operation!!
    }

    private fun loadEntityFields(entity: Entity): Flow<Result<List<FieldGroup>>> {
        val operationEntity = operation().entity
        return repository.getFormUpdateData(entity.id, operation().id, operationEntity)
    }

    /**
     * Each call builds a new list, so emitted lists never alias the mutable backing ArrayList.
     */
    private fun buildEntityList(): List<FormEntity> {
        return ReadOnlyList(updateCenterList.mapTo(ArrayList()) { it.toUiForm() })
    }

    /**
     * Emits Loading, then clears the values of every field in each loaded group in place and
     * recomputes the updated flag. Groups that were never loaded are skipped. Success is left to
     * the caller.
     */
    private suspend fun FlowCollector<Result<Unit>>.resetEntity(fullBodyEntity: MutableFullBodyEntity) {
        emit(Result.Loading)
        fullBodyEntity.fields?.forEach { fieldList ->
            val readOnly =
                fieldList.getEntityFields().map { it.clearValues() }
            fieldList.getEntityFields().clear()
            fieldList.getEntityFields().addAll(readOnly)
        }
        fullBodyEntity.refreshUpdated()
    }

    private fun searchDelay(keyword: String?): Long {
        return if (keyword != null && keyword.isNotEmpty()) 500L else 0L
    }

    /**
     * Publishes the current unfiltered entity list, then runs [afterEmit] in the same coroutine.
     */
    private fun emitUnfilteredEntityListEvent(afterEmit: suspend () -> Unit = {}) {
        // The emission runs asynchronously after this call returns; afterEmit runs only once the
        // list has been emitted.
        viewModelScope.launch {
            entities.emit(buildEntityList())
            afterEmit()
        }
    }

    private fun emitInternalEvent(event: InternalEvent) {
        viewModelScope.launch {
            internalEvents.emit(event)
        }
    }

    /**
     * Looks only among updated entities, because it reads selectedEntities.value. It returns null
     * for an unmodified or unknown entity.
     */
    fun findEntityFields(entity: Entity): List<TypedEntityField<*>>? {
        return selectedEntities.value.find { it.entity == entity }?.items
    }

    fun loadFields(entity: Entity) {
        emitInternalEvent(InternalEvent.LoadEntityFields(entity))
    }

    fun navigateTo(navigation: Navigation) {
        viewModelScope.launch {
            this@UpdateCenterEditEntityViewModel.navigation.emit(Event(navigation))
        }
    }

    fun editEntity(entity: FormEntity) {
        navigateTo(Navigation.LoadEntityFieldEdit(entity))
    }

    /**
     * Removes only the first entry that matches, then republishes.
     */
    fun removeEntity(entity: FormEntity) {
        val iterator = updateCenterList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().entity == entity.entity) {
                iterator.remove()
                break
            }
        }
        emitUnfilteredEntityListEvent()
    }

    /**
     * flowOn(Main) runs the resets on the main dispatcher. onCompletion republishes the list
     * whether the flow completes, fails or is cancelled.
     */
    fun resetEntities(): Flow<Result<Unit>> {
        return resultFlow {
            for (item in updateCenterList) {
                resetEntity(item)
            }
            emitSuccess(Unit)
        }.flowOn(Dispatchers.Main).onCompletion {
            emitUnfilteredEntityListEvent()
        }
    }

    /**
     * An entity that is not in the list still yields Success without changing anything.
     */
    fun resetEntity(entity: Entity): Flow<Result<Unit>> {
        return resultFlow {
            val item = updateCenterList.find { it.entity == entity }
            if (item != null) {
                resetEntity(item)
            }
            emitSuccess(Unit)
        }.flowOn(Dispatchers.Main).onCompletion {
            emitUnfilteredEntityListEvent()
        }
    }

    fun search(keyword: String?) {
        this.keyword.value = keyword
    }

    /**
     * Replaces the whole list with entities that have no loaded fields and a false flag. Finish is
     * emitted only after that list has been published.
     */
    fun startOperation(operation: UpdateDataOperation, entityList: List<Entity>) {
        this.operation = operation
        updateCenterList.clear()
        updateCenterList.addAll(entityList.map { MutableFullBodyEntity(it, null, false) })
        emitUnfilteredEntityListEvent {
            navigation.emit(Event(Navigation.Finish))
        }
    }

    /**
     * Submits only the entities currently marked as updated.
     */
    fun export(context: Context): Flow<Result<Unit>> {
        return repository.submitUpdate(context, operation(), selectedEntities.value)
    }

    /**
     * Each map key is matched against fieldValueChain in every group. For {3 to v}, the first
     * field with chain 3 in each group is replaced by withFormValue(v). An entity whose fields
     * were never loaded gains no values, but its flag is still refreshed. Success is emitted even
     * when the entity is not found.
     */
    fun updateEntityFieldValue(entity: Entity, valueMap: Map<Int, FormValue>): Flow<Result<Unit>> {
        return flow<Result<Unit>> {
            emit(Result.Loading)
            val item = updateCenterList.find { it.entity == entity }
            if (item != null) {
                val fields = item.fields
                if (fields != null) {
                    for ((index, value) in valueMap) {
                        for (list in fields) {
                            val position = list.getEntityFields().indexOfFirst { it.fieldValueChain == index }
                            if (position >= 0) {
                                val field = list.getEntityFields()[position]
                                list.getEntityFields()[position] = field.withFormValue(value)
                            }
                        }
                    }
                }
                item.refreshUpdated()
            }
            emit(Result.Success(Unit))
        }.flowOn(Dispatchers.Main).onCompletion {
            emitUnfilteredEntityListEvent()
        }
    }
}
