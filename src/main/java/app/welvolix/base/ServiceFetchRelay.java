/*
 * Repository callback that passes the fragment and downstream callback captured at construction to
 * the static onFetchResult.
 */
package app.welvolix.base;

import app.maintenance.MaintenanceFormRepository;

public final class ServiceFetchRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseFragment service;
    public final MaintenanceFormRepository.ResultCallback callback;

    public ServiceFetchRelay(ResourceManagementFormPageBaseFragment service, MaintenanceFormRepository.ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /**
     * No checks or conversion happen here; the Boolean and Throwable go through exactly as
     * received, null included.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseFragment.onFetchResult(this.service, this.callback, b, throwable);
    }
}
