/*
 * Rebuilds the navigation arguments for the location-editing screen from a Bundle that holds one
 * required, non-null LocationFormActivity under the itemData key. fromBundle is the only entry
 * point, and it either returns the wrapped value or throws.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.LocationFormActivity
import java.io.Serializable

data class AssetHierarchyEditLocationFragmentArgs(
    val itemData: LocationFormActivity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyEditLocationFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with this module's classes.
            bundle.classLoader = AssetHierarchyEditLocationFragmentArgs::class.java.classLoader
            return AssetHierarchyEditLocationFragmentArgs(
                if (bundle.containsKey("itemData")) {
                    // The check runs against the declared class, not the stored value, so an
                    // unsupported type is rejected before anything is read.
                    if (!Parcelable::class.java.isAssignableFrom(LocationFormActivity::class.java) && !Serializable::class.java.isAssignableFrom(LocationFormActivity::class.java)) {
                        throw UnsupportedOperationException(
                            "${LocationFormActivity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    (bundle.get("itemData") as LocationFormActivity?)
                        ?: throw IllegalArgumentException("Argument \"itemData\" is marked as non-null but was passed a null value.")
                } else {
                    // A missing key and a key mapped to null both throw IllegalArgumentException,
                    // so the result never wraps null.
                    throw IllegalArgumentException("Required argument \"itemData\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
