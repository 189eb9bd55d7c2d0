/*
 * Creates the NavDirections for the recursive select-destination action, carrying a pageId and
 * explorationData. The private constructor leaves the companion function as the only entry point,
 * and the concrete data class stays private behind the NavDirections type.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cymelio.res.ViewIds
import java.io.Serializable

class AssetNavigationDirections private constructor() {
    private data class NavigateToSelectDestinationFragmentRecursive(
        val pageId: String,
        val explorationData: ExplorationData
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_select_destination_fragment_recursive

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                // Parcelable is tried before Serializable; a type that is neither throws only when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    result.putParcelable("explorationData", this.explorationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    result.putSerializable("explorationData", this.explorationData as Serializable)
                } else {
                    throw UnsupportedOperationException(ExplorationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun navigateToSelectDestinationFragmentRecursive(pageId: String, explorationData: ExplorationData): NavDirections =
                NavigateToSelectDestinationFragmentRecursive(pageId, explorationData)
    }
}
