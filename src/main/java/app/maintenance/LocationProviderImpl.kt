/*
 * Tracks cell-site text and device location for an activity held only weakly, publishing them
 * through two state flows. Each request hands its source flow to collectStateFlow under a string
 * key; the tracking flags check the job manager for the same "currentLocation" and "cgiStr" keys.
 * `close` cancels the scope and closes the job manager, ending all collection.
 */
package app.maintenance

import android.app.Activity
import android.location.Location
import id.mit.ineom.mobile.android.util.LocationUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class LocationProviderImpl(act: Activity, scope: CoroutineScope, jobManager: JobManager)
    : CoroutineJobHolder(scope, jobManager), LocationSource {
    override val cgiString: MutableStateFlow<String?> = MutableStateFlow(null)
    override val currentLocation: MutableStateFlow<Location?> = MutableStateFlow(null)

    /**
     * Throws once the activity has been garbage collected, so a request made after that point
     * fails instead of returning a flow.
     */
    private val act: Activity
        get() = activityRef.get() ?: throw IllegalStateException("LocationRelatedProviderImpl.act is null")

    private val activityRef = WeakReference<Activity>(act)

    fun requestCgiString(includeGenerationNumber: Boolean): Flow<String?> {
        return LocationUtils.getCurrentCgiStr(act, includeGenerationNumber)
                .collectStateFlow("cgiStr", cgiString)
    }

    override fun requestCurrentLocation(interval: Long, fastestInterval: Long): Flow<Location?> {
        val current = LocationUtils.getCurrentLocationV2(act, interval = interval, fastestInterval = fastestInterval)

        // Both intermediate flows start at null, so combine emits straight away; for example, V1
        // yielding A while V2 is still null gives A, and V2 later yielding B gives B.
        val locFlow = MutableStateFlow<Location?>(null)
        current.collectStateFlow("currentLocationV2", locFlow)

        val locFlow2 = MutableStateFlow<Location?>(null)
        LocationUtils.getCurrentLocation(act).collectStateFlow("currentLocationV1", locFlow2)

        // the V2 location wins, V1 is the fallback
        return locFlow2.combine(locFlow) { old, new ->
            new ?: old
        }.collectStateFlow("currentLocation", currentLocation)
    }

    override val isLocationTracking: Boolean get() = getJobManager().isJobActive("currentLocation")

    override val isInSiteTracking: Boolean get() = getJobManager().isJobActive("cgiStr")

    /**
     * The scope is cancelled before the job manager closes.
     */
    override fun close() {
        getScope().cancel()
        getJobManager().close()
    }
}
