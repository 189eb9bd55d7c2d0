/*
 * Fills the location name field from the fetched location kinds. Failure leaves a dash as the
 * hint, and Loading shows a fetching hint. Success turns each kind into a ParcelableListItem and
 * installs the items as the field's choices, with NameSelectedListener handling picks.
 */
package id.mit.ineom.android.cymelio

import app.asset2.AssetLocationKind
import cymelio.res.StringIds
import app.result.ParcelableListItem
import app.result.Result

internal class NameOptionsCoroutine(
    private val fragment: AssetHierarchyEditLocationFragment,
) : suspend (Result<List<AssetLocationKind>>) -> Unit {
    override suspend fun invoke(result: Result<List<AssetLocationKind>>) {
        when (result) {
            is Result.Failure -> fragment.binding.name.editText.setHint("-")
            Result.Loading -> fragment.binding.name.editText.setHint(fragment.getString(StringIds.cymelio_fetching_location_data))
            is Result.Success -> {
                val options = result.data
                // Each item keeps the kind's id, code and name, so the listener can read the id
                // and name back from the chosen item.
                val listItems = options.map {
                    ParcelableListItem(it.itemId, it.itemCode, it.itemName)
                }
                fragment.setupSelection(
                    fragment.binding.name,
                    fragment.getString(StringIds.cymelio_label_name),
                    listItems,
                    NameSelectedListener(fragment)
                )
            }
        }
    }
}
