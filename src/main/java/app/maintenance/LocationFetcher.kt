/*
 * Closeable source of location updates, defaulting to interval 7_000 and fastest interval 1_000.
 */
package app.maintenance

import android.location.Location
import java.io.Closeable
import kotlinx.coroutines.flow.Flow

interface LocationFetcher: Closeable {
    fun requestCurrentLocation(interval: Long = 7_000, fastestInterval: Long = 1_000): Flow<Location?>
}
