/*
 * Renders each state of the fetched location types into the type field and the fragment's loading
 * flag. Failure and Loading set the hint and toggle loading. Success offers only the types that
 * have a lookup as choices. It also sets the reference table that matches the current location,
 * and wires SelectedTypeListener to later picks.
 */
package id.mit.ineom.android.cymelio

import app.asset2.LocationType
import cymelio.res.StringIds
import app.result.ParcelableListItem
import app.result.Result

internal class TypeOptionsCoroutine(
    private val fragment: AssetHierarchyEditLocationFragment,
) : suspend (Result<List<LocationType>>) -> Unit {
    override suspend fun invoke(result: Result<List<LocationType>>) {
        when (result) {
            is Result.Failure -> {
                fragment.setLoading(false)
                fragment.binding.type.editText.setHint("-")
            }
            Result.Loading -> {
                fragment.setLoading(true)
                fragment.binding.type.editText.setHint(fragment.getString(StringIds.cymelio_fetching_location_data))
            }
            is Result.Success -> {
                val options = result.data
                // Types without a lookup are dropped, so every offered choice has a reference
                // table to resolve.
                val typesWithLookup = options.filter {
                    it.getLookup() != null
                }
                val listItems = typesWithLookup.map {
                    ParcelableListItem(it.itemId, it.itemCode, it.itemName)
                }
                // Compares each type's name with the current location's code. With no location
                // loaded or no match, the reference table is set to null.
                fragment.viewModel.setRefTable(typesWithLookup.find { it.getType().name == fragment.viewModel.getLocation.value?.code }?.getLookup())
                fragment.setupSelection(
                    fragment.binding.type,
                    fragment.getString(StringIds.cymelio_label_type),
                    listItems,
                    SelectedTypeListener(fragment, result)
                )
                // Loading ends only after the field's choices are installed.
                fragment.setLoading(false)
            }
        }
    }
}
