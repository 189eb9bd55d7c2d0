/*
 * The two ways a location form can be opened, each a Parcelable value that can go into a Bundle;
 * being sealed, a when over them can be exhaustive.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcelable
import androidx.annotation.Keep
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import kotlinx.parcelize.Parcelize

@Keep
sealed interface LocationFormActivity : Parcelable {
    /**
     * All six coordinates default to null, so a caller may pass only the hierarchy list or any
     * subset of the coordinates.
     */
    @Keep
    @Parcelize
    data class CreateLocation(
        val hierarchyRail: List<HierarchyRail>,
        val startX: Int? = null,
        val startY: Int? = null,
        val startZ: Int? = null,
        val endX: Int? = null,
        val endY: Int? = null,
        val endZ: Int? = null
    ) : LocationFormActivity

    /**
     * Id, name, measurement flag, parent name and type are required; coordinates, alias and
     * description are optional with null defaults.
     */
    @Keep
    @Parcelize
    data class EditLocation(
        val locationId: Int,
        val locationName: String,
        val setMeasurement: Boolean,
        val parentName: String,
        val startX: Int? = null,
        val startY: Int? = null,
        val startZ: Int? = null,
        val endX: Int? = null,
        val endY: Int? = null,
        val endZ: Int? = null,
        val locationAlias: String? = null,
        val description: String? = null,
        val type: HierarchicalAssetLocationType
    ) : LocationFormActivity
}
