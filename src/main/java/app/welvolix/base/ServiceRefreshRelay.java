/*
 * Repository callback that captures only the fragment and hands it to the static onRefreshResult,
 * with no downstream callback involved.
 */
package app.welvolix.base;

import app.maintenance.MaintenanceFormRepository;

public final class ServiceRefreshRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseFragment service;

    public ServiceRefreshRelay(ResourceManagementFormPageBaseFragment service) {
        this.service = service;
    }

    /**
     * The Boolean and Throwable reach onRefreshResult unchanged, null included.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseFragment.onRefreshResult(this.service, b, throwable);
    }
}
