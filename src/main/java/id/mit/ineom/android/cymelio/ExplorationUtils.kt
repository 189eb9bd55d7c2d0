/*
 * Helpers for navigation arguments and moved-asset text: reading exploration data and the page id
 * from a back stack entry's arguments, a NAND check on two flags, and joining moved assets into
 * one line.
 */
package id.mit.ineom.android.cymelio

import android.os.Build
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.navigation.NavBackStackEntry
import id.mit.ineom.m.android.cymelio.model.AssetToMove

/**
 * False only when both flags are true: (true, true) gives false, while (true, false) or (false,
 * false) gives true.
 */
fun isNotBoth(siteId: Boolean, locationId: Boolean): Boolean {
    return siteId.nand(locationId)
}

fun getExplorationData(args: NavBackStackEntry): ExplorationData {
    return readExplorationData(args)
}

fun getPageId(args: NavBackStackEntry): String? {
    return readPageId(args)
}

private infix fun Boolean.nand(other: Boolean): Boolean {
    return !this.and(other)
}

private fun readExplorationData(args: NavBackStackEntry): ExplorationData {
    val bundle = args.arguments
    // API 33 and later use the typed getParcelable overload; older versions use the untyped one.
    val data: ExplorationData? = if ((bundle == null)) null else {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
            bundle.getParcelable<ExplorationData>("explorationData")
        } else {

            bundle.getParcelable("explorationData", ExplorationData::class.java)
        }
    }
    // Throws IllegalArgumentException if the entry has no arguments or no explorationData entry.
    return requireNotNull(data)
}

private fun readPageId(args: NavBackStackEntry): String? {
    return args.arguments?.getString("pageId")
}

fun SparseArray<AssetToMove>.joinMovedAssets(
    delimiter: String = ", "
): String {
    val result = mutableListOf<String>()
    // SparseArray iterates in ascending key order, so two assets give, for example, "Pump - 101,
    // Valve - 202"; an empty array gives an empty string.
    forEach { _, asset ->
        result.add(asset.name + " - " + asset.barcodeNumber)
    }
    return result.joinToString(delimiter)
}
