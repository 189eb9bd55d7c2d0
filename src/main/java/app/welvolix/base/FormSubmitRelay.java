package app.welvolix.base;

import app.functions.ResultListener;
import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2;

/**
 * Holds the activity itself rather than a fragment or view model, passing it and the listener to
 * forwardRefreshResult. The activity stays reachable meanwhile.
 */
public final class FormSubmitRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormBaseActivityV2 activity;
    public final ResultListener listener;

    public FormSubmitRelay(ResourceManagementFormBaseActivityV2 activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override public final void onResult(Boolean b, Throwable throwable) {
        ResourceManagementFormBaseActivityV2.forwardRefreshResult(this.activity, this.listener, b, throwable);
    }
}
