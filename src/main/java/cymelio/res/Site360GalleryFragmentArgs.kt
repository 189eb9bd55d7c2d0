/*
 * Holds the gallery screen's navigation argument and rebuilds it from a Bundle.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs

data class Site360GalleryFragmentArgs(
    val locationId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Site360GalleryFragmentArgs {
            bundle.classLoader = Site360GalleryFragmentArgs::class.java.classLoader
            // Checked explicitly because getInt returns 0 for a missing key instead of failing.
            if (!bundle.containsKey("locationId")) {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            return Site360GalleryFragmentArgs(
                locationId = bundle.getInt("locationId")
            )
        }
    }
}
