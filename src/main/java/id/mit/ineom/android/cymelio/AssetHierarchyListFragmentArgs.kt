/*
 * Turns a navigation Bundle into AssetHierarchyListFragmentArgs and requires a non-null pageId
 * string and a non-null explorationData value. Validation runs in key order, pageId before
 * explorationData, and the first failure throws, so each call reports only one problem. A
 * successful call returns both values unchanged in an immutable data class.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AssetHierarchyListFragmentArgs(
    val pageId: String,
    val explorationData: ExplorationData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyListFragmentArgs {
            // Assigned before any read so that ExplorationData, if Parcelable, is unparceled with
            // this app's class loader.
            bundle.classLoader = AssetHierarchyListFragmentArgs::class.java.classLoader
            val __pageId : String?
            if (bundle.containsKey("pageId")) {
                // getString returns null both for a key stored with a null value and for a
                // non-String value, so both cases end in the exception below.
                __pageId = bundle.getString("pageId")
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __explorationData : ExplorationData?
            if (bundle.containsKey("explorationData")) {
                // Both interfaces are checked against the class itself, so an unsupported type
                // fails before the stored value is looked at.
                if (Parcelable::class.java.isAssignableFrom(ExplorationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    __explorationData = bundle.get("explorationData") as ExplorationData?
                } else {
                    throw UnsupportedOperationException(ExplorationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__explorationData == null) {
                    throw IllegalArgumentException("Argument \"explorationData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"explorationData\" is missing and does not have an android:defaultValue")
            }
            return AssetHierarchyListFragmentArgs(__pageId, __explorationData)
        }
    }
}
