/*
 * Repository callback that routes each result into the view model's static
 * handleCollectionCompletion, along with the view model and callback it was built with.
 */
package app.welvolix.base;

import app.maintenance.MaintenanceFormRepository;

public final class DataSaveRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseViewModel loader;
    public final MaintenanceFormRepository.ResultCallback callback;

    public DataSaveRelay(ResourceManagementFormPageBaseViewModel loader, MaintenanceFormRepository.ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Nothing is converted here, so a null Boolean or null Throwable reaches the handler as
     * received.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseViewModel.handleCollectionCompletion(this.loader, this.callback, b, throwable);
    }
}
