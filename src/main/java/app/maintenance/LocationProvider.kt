package app.maintenance

import android.location.Location
import android.os.Bundle
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.m.android.model.ConfigSite
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for a location provider.
 */
interface LocationProvider : LocationSource {
    /**
     * Carries the ticket id that applyArgument uses to load the site, distance and approval flows
     * for that ticket.
     */
    data class Argument(val ticketId: Int)

    /**
     * The two interval values go unchanged to requestCurrentLocation. With no argument,
     * applyArgument changes nothing.
     */
    data class Config(
        val argument: Argument? = null,
        val locationEmitInterval: Long = 7000,
        val locationEmitFastestInterval: Long = 1000,
        val cgiStrIncludesGenerationNumber: Boolean = true,
        val isInSiteTrackingEnabled: Boolean = true,
        val isSimulated: Boolean = false
    ) {
        companion object {
            private val DEFAULT: Config = Config()
        }
    }

    /** Activity site configuration */
    val siteConfig: StateFlow<ConfigSite?>

    /** Location related simulated information */
    val simulated: StateFlow<Boolean?>

    /** CGI site flow */
    val cgiSite: StateFlow<CGISite?>

    /** Activity coordinate flow */
    val location: StateFlow<Location?>

    /** Max site distance flow */
    val distance: StateFlow<Double?>

    /** In site tracking enabled flow */
    val inSiteTrackingEnabled: StateFlow<Boolean?>

    /** CheckIn by approval flow */
    val checkInByApproval: StateFlow<Boolean?>

    /** Check in validity flow */
    val checkInValid: StateFlow<Boolean?>

    fun isReady(): Boolean

    /**
     * Active when either CGI tracking or location tracking runs.
     */
    fun isTrackingActive(): Boolean = isInSiteTracking || isLocationTracking

    /**
     * Needs a current fix and checkInValid exactly true, so an unknown (null) validity counts as
     * not valid.
     */
    fun isLocationValid(): Boolean = currentLocation.value != null && checkInValid.value == true

    fun applyConfig(config: Config)

    fun applyArgument(config: Config)

    fun applyLocationConfig(config: Config)

    fun restoreState(arg: Bundle)

    companion object LocationDataKeys {
        // For example, "cgiSite" becomes "LocationData_cgiSite".
        fun buildKey(jobKey: String): String {
            return "LocationData_$jobKey"
        }
    }
}
