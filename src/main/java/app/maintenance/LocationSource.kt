package app.maintenance

import android.location.Location
import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for a data source that provides site location.
 */
interface LocationSource : LocationFetcher, Closeable {
    /**
     * Gets a flow with current CGI string
     * @see getCurrentLocation
     */
    val cgiString: StateFlow<String?>

    /**
     * Gets a flow with current location
     * @see getCgiString
     */
    val currentLocation: StateFlow<Location?>

    /** Indicates whether the CGI tracking is active. */
    val isInSiteTracking: Boolean

    /** Indicates whether the Location tracking is active. */
    val isLocationTracking: Boolean
}
