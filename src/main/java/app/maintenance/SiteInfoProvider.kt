package app.maintenance

import android.location.Location
import android.os.Bundle
import id.mit.ineom.m.android.model.CGISite
import id.mit.ineom.m.android.model.ConfigSite

/**
 * Every helper reads through getInfoHolder(), so a null holder makes each getter return null and
 * each Boolean check return false.
 */
interface SiteInfoProvider {
    fun getInfoHolder(): LocationProvider?

    object SiteInfoHelper {
        fun getCgiSite(obj: SiteInfoProvider): CGISite? = obj.getInfoHolder()?.getCgiSite()?.value

        fun getCgiStr(obj: SiteInfoProvider): String? = obj.getInfoHolder()?.getCgiString()?.value

        fun getLocation(obj: SiteInfoProvider): Location? = obj.getInfoHolder()?.currentLocation?.value

        fun getConfigSite(obj: SiteInfoProvider): ConfigSite? = obj.getInfoHolder()?.getSiteConfig()?.value

        fun getLastLocation(obj: SiteInfoProvider): Location? = obj.getInfoHolder()?.getLocation()?.value

        fun getSignalValue(obj: SiteInfoProvider): Double? = obj.getInfoHolder()?.getDistance()?.value

        fun isReady(obj: SiteInfoProvider): Boolean = obj.getInfoHolder()?.isLocationValid() == true

        fun getActiveFlag(obj: SiteInfoProvider): Boolean? = obj.getInfoHolder()?.getCheckInByApproval()?.value

        fun getSyncFlag(obj: SiteInfoProvider): Boolean? = obj.getInfoHolder()?.getCheckInValid()?.value

        fun isBusy(obj: SiteInfoProvider): Boolean = obj.getInfoHolder()?.isReady() == true

        // With no holder this does nothing, and the bundle is ignored.
        fun applyArgs(obj: SiteInfoProvider, arg: Bundle) {
            obj.getInfoHolder()?.restoreState(arg)
        }
    }
}
