/*
 * Builds the navigation action from search to hierarchy navigation, bundling a page id and
 * exploration data. The constructor and the action class are private, so create is the only way to
 * get one, and callers see it only as NavDirections.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cymelio.res.ViewIds
import java.io.Serializable

class NavigateToHierarchyNavigationFromSearchActions private constructor() {

    private data class NavigateToHierarchyNavigationFromSearch(
        private val pageId: String,
        private val explorationData: ExplorationData
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_hierarchy_navigation_from_search

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("pageId", pageId)
                // The branch depends only on the ExplorationData class, so the same one is taken
                // on every call. A type that is neither Parcelable nor Serializable makes reading
                // arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    putParcelable("explorationData", explorationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    putSerializable("explorationData", explorationData as Serializable)
                } else {
                    throw UnsupportedOperationException((ExplorationData::class.java.name).toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        fun create(pageId: String, explorationData: ExplorationData): NavDirections = NavigateToHierarchyNavigationFromSearch(
            pageId = pageId,
            explorationData = explorationData
        )
    }
}
