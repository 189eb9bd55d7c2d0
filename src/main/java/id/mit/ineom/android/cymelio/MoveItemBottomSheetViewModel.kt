/*
 * Holds the state behind a move-items bottom sheet. Callers set siteId, groupId, parentGroupId,
 * filterText and the items via setMovedItems, then submitMove turns the stored items into
 * index-aligned id, source and tab-group lists for the asset repository. Hierarchy groups are
 * loaded into a state flow that starts at Loading, and the label helpers derive display text from
 * the same stored items.
 */
package id.mit.ineom.android.cymelio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di2.AppModule
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.android.ui.common.flowui.form.MultiSelectionValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.resources2.PluralResIds
import app.asset3.AssetRepository
import app.asset3.SearchRepository
import app.result.Checkable
import app.result.ParcelableSelectionItem
import app.result.Result

public class MoveItemBottomSheetViewModel(
  private val assetRepository: AssetRepository,
  private val listItemRepository: SearchRepository,
) : ViewModel() {
  /**
   * Keeps only the fields of each AssetToMove that the move call and the labels read.
   */
  private data class MovedItemData(
    val id: Int,
    val source: String?,
    val tabGroup: String?,
    val name: String,
    val barcode: String
  )

  public var siteId: Int = 0

  /**
   * Stays null until setMovedItems runs; while it is null, submitMove throws and both label
   * methods return null.
   */
  private var movedItems: List<MovedItemData>? = null

  public var groupId: Int? = null

  public var parentGroupId: Int? = null

  public var filterText: String? = null

  /**
   * Replaces any earlier list; an empty array gives an empty list, not null.
   */
  public fun setMovedItems(list: Array<AssetToMove>) {
    movedItems = list.map {
      MovedItemData(
        id = it.id,
        source = it.source,
        tabGroup = it.tabGroup,
        name = it.name,
        barcode = it.barcodeNumber
      )
    }
  }

  public fun submitMove(
    moveWithChildren: Boolean,
    hierarchyGroupIdList: List<Int>,
    keepCopyInCurrentGroup: Boolean,
    note: String
  ): Flow<Result<Unit>> {
    val movedItemList = movedItems ?: throw IllegalStateException(
      "`movedItemList` is null when submitting move item form"
    )
    val ids = movedItemList.map { it.id }
    // Every item needs a source: one null source aborts the whole submit before the repository is
    // called.
    val sources: List<String> = movedItemList.map {
      it.source ?: throw IllegalStateException(
        "Null asset source for move asset API parameter"
      )
    }
    // Null tab groups pass through unchanged, so all three lists keep one entry per item in the
    // same order.
    val tabGroups: List<String?> = movedItemList.map { it.tabGroup }
    // The flow comes straight from the repository and is not collected here, so the caller decides
    // when to consume the result.
    return assetRepository.moveAssets(
      siteId,
      ids,
      sources,
      tabGroups,
      parentGroupId,
      groupId,
      filterText,
      moveWithChildren,
      note
    )
  }

  /**
   * A null list gives null, not an empty list.
   */
  public fun toFormItems(hierarchyGroupDataList: List<Checkable>?): List<Checkable>? {
    return hierarchyGroupDataList?.let { MultiSelectionValue.unwrap(it) }
  }

  /**
   * Maps each Checkable one to one and copies isChecked into selected; a null list gives null.
   */
  public fun toHierarchyGroupItems(hierarchyGroupDataList: List<Checkable>?): List<ParcelableSelectionItem>? {
    return hierarchyGroupDataList?.map {
      ParcelableSelectionItem(
        itemId = it.itemId,
        itemCode = it.itemCode,
        itemName = it.itemName,
        selected = it.isChecked
      )
    }
  }

  /**
   * Changes only when a collection started by loadHierarchyGroupData emits.
   */
  private val hierarchyGroupState = MutableStateFlow<Result<List<Checkable>>>(Result.Loading)
  public fun getHierarchyGroups(): StateFlow<Result<List<Checkable>>> {
    return hierarchyGroupState
  }

  /**
   * A single item gives its barcode; two or more give their names joined by ", ", for example
   * "Pump, Valve"; no items gives null.
   */
  public fun getItemsLabel(context: Context): String? {
    return movedItems.let { itemList ->
      if (itemList.isNullOrEmpty()) {
        null
      } else if (itemList.size == 1) {
        itemList.first().barcode
      } else {
        itemList.joinToString(", ") { it.getItemDescription() }
      }
    }
  }

  private fun MovedItemData.getItemDescription(): CharSequence {
    return name
  }

  /**
   * A single item gives its name; with three items the result is "3 " followed by the plural
   * string chosen for a quantity of 3.
   */
  public fun getCountLabel(context: Context): String? {
    return movedItems.let { itemList ->
      if (itemList.isNullOrEmpty()) {
        null
      } else if (itemList.size == 1) {
        itemList.first().name
      } else {
        val quantityString = context.resources.getQuantityString(
          PluralResIds.common_plural_item,
          itemList.size
        )
        return@let "${itemList.size} $quantityString"
      }
    }
  }

  public fun refresh() {
    loadHierarchyGroupData()
  }

  /**
   * Each call launches a new coroutine in viewModelScope that writes every emitted result into
   * hierarchyGroupState until the flow ends or the ViewModel is cleared.
   */
  public fun loadHierarchyGroupData() {
    viewModelScope.launch {
      listItemRepository.getAssetHierarchyGroups()
        .collect {
          hierarchyGroupState.value = it
        }
    }
  }

  //region ViewModel creation
  public object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Accepts only this class or a supertype of it, and fetches both repositories from AppModule
     * on every create.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (!modelClass.isAssignableFrom(MoveItemBottomSheetViewModel::class.java)) {
        throw IllegalArgumentException("Unknown view model class of '$modelClass'")
      }
      @Suppress("UNCHECKED_CAST")
      return MoveItemBottomSheetViewModel(
        assetRepository = AppModule.provideCellSyncRepository(),
        listItemRepository = AppModule.provideNetworkRepository(),
      ) as T
    }
  }
  //endregion
}
