/*
 * Defines a parcelable search request: either a location search by keyword, or an asset search
 * that also carries a PartAttribute.
 */
package id.mit.ineom.android.cymelio

import android.os.Parcelable
import androidx.annotation.Keep
import app.asset2.PartAttribute
import kotlinx.parcelize.Parcelize

@Keep
sealed class SearchData(open val keyword: String) : Parcelable {

    @Keep
    @Parcelize
    data class Location(override val keyword: String) : SearchData(keyword)

    @Keep
    @Parcelize
    data class AssetSearch(override val keyword: String, val media: PartAttribute) : SearchData(keyword)

}
