/*
 * Rebuilds the asset hierarchy list screen's navigation arguments from a Bundle, requiring a page
 * id string and a parcelable ExplorationData.
 */
package id.mit.ineom.android.cymelio

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgs

data class AssetHierarchyListFragmentNavArgs(
    val pageId: String,
    val explorationData: ExplorationData
) : NavArgs {
    companion object {
        fun fromBundle(bundle: Bundle): AssetHierarchyListFragmentNavArgs {
            val __pageId : String? = bundle.getString("pageId")
            // checkNotNull throws IllegalStateException with this message when the key is absent
            // or holds null, so a missing argument fails at once.
            checkNotNull(__pageId) {
                "No argument with name of 'pageId' and type of String in the bundle"
            }
            val __explorationData : ExplorationData?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                __explorationData = bundle.getParcelable("explorationData",
                        ExplorationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                __explorationData = bundle.getParcelable<ExplorationData>("explorationData")
            }
            checkNotNull(__explorationData) {
                "No argument with name of 'explorationData' and type of ExplorationData in the bundle"
            }
            return AssetHierarchyListFragmentNavArgs(__pageId, __explorationData)
        }
    }
}
