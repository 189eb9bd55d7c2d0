package app.maintenance

/**
 * The view model of a corrective-maintenance form activity (ResourceManagementFormActivityV2BaseViewModel):
 * it holds the page's location provider, which the SiteInfoProvider helpers read.
 */
interface ResourceManagementFormActivityVmBase2 : SiteInfoProvider {
    val currentLocationProvider: LocationProvider?

    override fun getInfoHolder(): LocationProvider? = currentLocationProvider
}
