/*
 * Repository callback that hands the fragment and ResultListener captured at construction to the
 * static onPublishResult.
 */
package app.welvolix.base;

import app.functions.ResultListener;
import app.maintenance.MaintenanceFormRepository;

public final class ResultPublishRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormPageBaseFragment service;
    public final ResultListener listener;

    public ResultPublishRelay(ResourceManagementFormPageBaseFragment service, ResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * The Boolean and Throwable are forwarded unchanged, so a null in either reaches
     * onPublishResult as null.
     */
    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormPageBaseFragment.onPublishResult(this.service, this.listener, b, throwable);
    }
}
