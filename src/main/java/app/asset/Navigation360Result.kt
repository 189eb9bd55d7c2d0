/*
 * Parcelable result carrying a selected asset, a Site360Fragment navigation target and hierarchy
 * rails; @Parcelize generates its parceling code.
 */
package app.asset

import android.os.Parcelable
import id.mit.ineom.android.cymelio.Site360Fragment
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import kotlinx.parcelize.Parcelize

@Parcelize
data class Navigation360Result (
    val selectedInfo: ParcelableAsset,
    val action: Site360Fragment.NavigationTarget,
    val rails: List<HierarchyRail>
        ) : Parcelable
