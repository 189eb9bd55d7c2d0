/*
 * Repository callback that passes its captured view model and downstream callback to the static
 * handleLocationCompletion.
 */
package app.welvolix.base;

import app.maintenance.MaintenanceFormRepository;

public final class DataLoadRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseViewModel loader;
    public final MaintenanceFormRepository.ResultCallback callback;

    public DataLoadRelay(ResourceManagementFormPageBaseViewModel loader, MaintenanceFormRepository.ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * The Boolean and Throwable are forwarded unchanged, null included, with no checks or
     * conversion in this relay.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseViewModel.handleLocationCompletion(this.loader, this.callback, b, throwable);
    }
}
