/*
 * Parcelable bundle of location view data, its hierarchy rails and an integer view mode;
 * @Parcelize generates the parceling code.
 */
package app.asset

import android.os.Parcelable
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationViewResult(
    val locationData: LocationViewData,
    val hierarchyRails: List<HierarchyRail>,
    val viewMode: Int
) : Parcelable
