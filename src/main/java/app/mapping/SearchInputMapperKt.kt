/*
 * Maps a suggestion's numeric id to an asset search on one part attribute, keeping the keyword
 * unchanged.
 */
package app.mapping

import app.asset2.PartAttribute
import id.mit.ineom.android.cymelio.SearchData
import search.suggestions.SuggestionItem

fun SuggestionItem.toSearchData(searchKeyword: String): SearchData {
    // Ids 1 to 5 pick barcode, serial number, brand, part name and part code; for example, id 3
    // with keyword k gives AssetSearch(k, BRAND).
    return when (this.id) {
        1 -> {
            SearchData.AssetSearch(searchKeyword, PartAttribute.BARCODE)
        }
        2 -> {
            SearchData.AssetSearch(searchKeyword, PartAttribute.SERIAL_NUMBER)
        }
        3 -> {
            SearchData.AssetSearch(searchKeyword, PartAttribute.BRAND)
        }
        4 -> {
            SearchData.AssetSearch(searchKeyword, PartAttribute.PART_NAME)
        }
        5 -> {
            SearchData.AssetSearch(searchKeyword, PartAttribute.PART_CODE)
        }
        else -> {
            // Any other id throws IllegalStateException, so each new suggestion id needs its own
            // branch here.
            error("Suggestion with id $id is not recognized as search input method")
        }
    }
}
