/*
 * Repository callback that routes each result into the fragment's static onListenerResult, along
 * with the fragment and ResultListener it captured.
 */
package app.welvolix.base;

import app.functions.ResultListener;
import app.maintenance.MaintenanceFormRepository;

public final class ListenerRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseFragment service;
    public final ResultListener listener;

    public ListenerRelay(ResourceManagementFormPageBaseFragment service, ResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * Nothing is checked or converted here, so null values reach the handler as received.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseFragment.onListenerResult(this.service, this.listener, b, throwable);
    }
}
