/*
 * Gathers what a ticket check-in needs to know about location. Device location and the CGI string
 * come from a LocationProviderImpl, while the site's CGI record, coordinate, maximum distance and
 * approval flag are read from Realm for the ticket id. These are combined into one check-in
 * validity flow. Every exposed value is a nullable MutableStateFlow that starts at null, so null
 * means not known yet. Callers apply a Config, which starts the location and CGI requests first
 * and then, only when a ticket argument is present, launches the per-ticket fetches. restoreState
 * refills the same flows from a Bundle.
 */
package app.maintenance

import android.app.Activity
import android.location.Location
import android.os.Bundle
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.m.android.model.ConfigSite
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.maintenance.LocationProvider.Config

class ActivityLocationProvider(activity: Activity, scope: CoroutineScope? = null, jobManager: JobManager? = null, private val realm: Realm = (RealmHelper(activity).realm)) :
    CoroutineJobHolder(scope, jobManager), LocationProvider {
    /** Activity reference. */
    private val activityRef = WeakReference<Activity>(activity)
    /**
     * The activity is held weakly, so any member that reads act throws IllegalStateException once
     * the activity has been collected.
     */
    private val act: Activity get() = activityRef.get() ?: throw IllegalStateException("LocationRelatedProviderImpl.act is null")

    /** The underlying location data. */
    private val locationData = LocationProviderImpl(act, getScope(), getJobManager())

    /** Activity site configuration */
    override val siteConfig = MutableStateFlow<ConfigSite?>(null)

    /** Activity CGI site */
    override val cgiSite = MutableStateFlow<CGISite?>(null)

    /** Activity coordinate */
    override val location = MutableStateFlow<Location?>(null)

    /** Maximum site distance */
    override val distance = MutableStateFlow<Double?>(null)

    /** CheckIn by approval flow */
    override val checkInByApproval = MutableStateFlow<Boolean?>(null)

    /** InSiteTracking enabled flow */
    override val inSiteTrackingEnabled = MutableStateFlow<Boolean?>(null)

    /** Location related simulated information */
    override val simulated: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /** Check in validity flow */
    override val checkInValid = MutableStateFlow<Boolean?>(null)

    /** Indicates whether the location data provider is ready to be used. */
    override fun isReady(): Boolean {
        // checkInByApproval is not part of this check, so the provider can report ready while
        // check-in validity is still null.
        return currentLocation.value != null && location.value != null && distance.value != null
    }

    /** Indicates whether the CGI tracking is active. */
    override val isInSiteTracking: Boolean get() = locationData.isInSiteTracking

    /** Indicates whether the Location tracking is active. */
    override val isLocationTracking: Boolean get() = locationData.isLocationTracking

    /** Gets a flow with current location. */
    override val currentLocation: StateFlow<Location?> get() = locationData.currentLocation

    /** Gets a flow with current CGI string. */
    override val cgiString: StateFlow<String?> get() = locationData.cgiString

    /**
     * Plain pass-through: the interval values from Config go straight to the underlying location
     * data.
     */
    override fun requestCurrentLocation(interval: Long, fastestInterval: Long) = locationData.requestCurrentLocation(interval, fastestInterval)

    override fun restoreState(arg: Bundle) {
        // Each key is read through BundleUtil.whenHasData; the two boolean reads pass true as the
        // default that getBoolean returns for a wrong-typed value.
        locationData.cgiString.value = BundleUtil.whenHasData(arg, "cgi") { getString(it) }
        locationData.currentLocation.value = BundleUtil.whenHasData(arg, "location") { getParcelable<Location>(it) }
        cgiSite.value = BundleUtil.whenHasData(arg, "cgi_site") { getSerializable(it) as? CGISite }
        siteConfig.value = BundleUtil.whenHasData(arg, "site_config") { getParcelable<ConfigSite>(it) }
        inSiteTrackingEnabled.value = BundleUtil.whenHasData(arg, "is_in_site_tracking_enabled") { getBoolean(it, true) }
        simulated.value = BundleUtil.whenHasData(arg, "isSimulated") { getBoolean(it, true) }
    }

    /**
     * Closes trackers with child scope.
     */
    override fun close() {
        // The holder's own jobs are closed first, then the separate jobs of the underlying
        // location data.
        super.close()
        locationData.close()
    }


    /**
     * Applies the LocationProvider configuration.
     * @param config The LocationProvider configuration.
     */
    override fun applyConfig(config: Config) {
        // Location and CGI requests are started even when the config carries no ticket argument.
        applyLocationConfig(config)
        applyArgument(config)
    }

    override fun applyArgument(config: Config) {
        val args = config.argument
        // Without an argument nothing is fetched, and inSiteTrackingEnabled and simulated keep
        // their previous or restored values.
        if (args != null) {
            fetchCgiSite(args.ticketId)
            fetchSiteCoordinate(args.ticketId)
            fetchMaxDistance(args.ticketId)
            fetchCheckInByApproval(args.ticketId)
            // The validity flow is built after the fetch calls. It combines state flows, so values
            // that arrive later, including the two set just below, still reach it.
            buildCheckInValidFlow()

            inSiteTrackingEnabled.value = config.isInSiteTrackingEnabled
            simulated.value = config.isSimulated
        }
    }

    override fun applyLocationConfig(config: Config) {
        getCgiStringFlow(config.cgiStrIncludesGenerationNumber)
        requestCurrentLocation(config.locationEmitInterval, config.locationEmitFastestInterval)
    }

    /**
     * Job keys get the "LocationData_" prefix, for example "cgiSite" becomes
     * "LocationData_cgiSite".
     */
    fun fetchCgiSite(ticketId: Int): Flow<CGISite?> = getCurrentCgiSite(RealmHelper(act).realm, ticketId, act).collectStateFlow(
        LocationProvider.buildKey("cgiSite"),
        cgiSite
    )

    fun getCgiStringFlow(includeGenerationNumber: Boolean): Flow<String?> = locationData.requestCgiString(includeGenerationNumber)

    fun fetchCheckInByApproval(ticketId: Int): Flow<Boolean?> = WelvoLixUtil.isTicketCheckInByApproval(realm, ticketId).collectStateFlow(
        LocationProvider.buildKey("isCheckInByApproval"),
        checkInByApproval
    )

    fun fetchSiteCoordinate(ticketId: Int): Flow<Location?> = getSiteCoordinateByTicket(realm, ticketId).collectStateFlow(
        LocationProvider.buildKey("siteCoordinate"),
        location
    )

    fun fetchMaxDistance(ticketId: Int): Flow<Double?> = maxDistanceByTicket(realm, ticketId).collectStateFlow(
        LocationProvider.buildKey("toSiteMaxDistance"),
        distance
    )

    /**
     * Check-in is valid when within the site distance, approved, not tracked in site or simulated;
     * it is unknown while a required value is missing.
     */
    fun buildCheckInValidFlow(): Flow<Boolean?> = combine(currentLocation, location, distance, checkInByApproval, inSiteTrackingEnabled, simulated) { values ->
            val current = values[0] as Location?
            val siteLocation = values[1] as Location?
            val maxDistance = values[2] as Double?
            val byApproval = values[3] as Boolean?
            val trackingEnabled = values[4] as Boolean?
            val isSimulated = values[5] as Boolean?
            if (current != null && siteLocation != null && maxDistance != null && byApproval != null) {
                // Example: the device is 120 m from the site and the maximum is 100. The result is
                // false only if there is no approval, tracking is not explicitly disabled and the
                // location is not explicitly simulated. A null tracking or simulated value counts
                // as neither disabled nor simulated.
                current.distanceTo(siteLocation) < maxDistance || byApproval || trackingEnabled == false || isSimulated == true
            } else {
                // This is the result when any of the four required values has not loaded yet.
                null
            }
        }.collectStateFlow(
        LocationProvider.buildKey("isCheckInValid"),
        checkInValid
    )
}
