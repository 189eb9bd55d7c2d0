/*
 * Rebuilds the pageId and explorationData arguments from a navigation Bundle and rejects any that
 * are absent or null with IllegalArgumentException. fromBundle reads pageId first and
 * explorationData second, so a Bundle lacking both reports pageId. The result is an immutable data
 * class that the destination reads by property.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AssetHierarchyListDestinationSelectorFragmentArgs(
    val pageId: String,
    val explorationData: ExplorationData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyListDestinationSelectorFragmentArgs {
            // The class loader must be set before any read so the Bundle can unparcel
            // ExplorationData with the app's classes rather than the system loader.
            bundle.classLoader = AssetHierarchyListDestinationSelectorFragmentArgs::class.java.classLoader
            val __pageId : String?
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId")
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __explorationData : ExplorationData?
            if (bundle.containsKey("explorationData")) {
                // This check is made at runtime: if ExplorationData is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException even though the
                // key exists.
                if (Parcelable::class.java.isAssignableFrom(ExplorationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    __explorationData = bundle.get("explorationData") as ExplorationData?
                } else {
                    throw UnsupportedOperationException(ExplorationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds a null value fails here, with a message distinct
                // from the one for an absent key.
                if (__explorationData == null) {
                    throw IllegalArgumentException("Argument \"explorationData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"explorationData\" is missing and does not have an android:defaultValue")
            }
            return AssetHierarchyListDestinationSelectorFragmentArgs(__pageId, __explorationData)
        }
    }
}
