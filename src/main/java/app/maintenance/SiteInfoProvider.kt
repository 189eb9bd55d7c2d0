/*
 * Reads current values from the LocationProvider that a SiteInfoProvider exposes. Every helper
 * tolerates a missing holder, returning null, false, or doing nothing. Note the pairing as
 * written: isReady returns the holder's isLocationValid(), isBusy returns its isReady(), and
 * getSignalValue reads `distance`.
 */
package app.maintenance

import android.location.Location
import android.os.Bundle
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.m.android.model.ConfigSite

interface SiteInfoProvider {
    fun getInfoHolder(): LocationProvider?

    object SiteInfoHelper {
        fun getCgiSite(obj: SiteInfoProvider): CGISite? = obj.getInfoHolder()?.cgiSite?.value

        fun getCgiStr(obj: SiteInfoProvider): String? = obj.getInfoHolder()?.cgiString?.value

        fun getLocation(obj: SiteInfoProvider): Location? = obj.getInfoHolder()?.currentLocation?.value

        fun getConfigSite(obj: SiteInfoProvider): ConfigSite? = obj.getInfoHolder()?.siteConfig?.value

        fun getLastLocation(obj: SiteInfoProvider): Location? = obj.getInfoHolder()?.location?.value

        fun getSignalValue(obj: SiteInfoProvider): Double? = obj.getInfoHolder()?.distance?.value

        fun isReady(obj: SiteInfoProvider): Boolean = obj.getInfoHolder()?.isLocationValid() == true

        fun getActiveFlag(obj: SiteInfoProvider): Boolean? = obj.getInfoHolder()?.checkInByApproval?.value

        fun getSyncFlag(obj: SiteInfoProvider): Boolean? = obj.getInfoHolder()?.checkInValid?.value

        fun isBusy(obj: SiteInfoProvider): Boolean = obj.getInfoHolder()?.isReady() == true

        // Does nothing when the provider has no holder.
        fun applyArgs(obj: SiteInfoProvider, arg: Bundle) {
            obj.getInfoHolder()?.restoreState(arg)
        }
    }
}
