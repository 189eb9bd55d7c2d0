/*
 * Adapts a repository ResultCallback so that each result reaches the view model's
 * handleLocationResult. The Context and the downstream callback captured at construction go along
 * with it. The Boolean and the Throwable pass through untouched, so null values arrive there
 * exactly as received.
 */
package app.welvolix.base;

import android.content.Context;

import app.maintenance.MaintenanceFormRepository;

public final class ContextStartRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormActivityV2BaseViewModel starter;
    public final Context context;
    public final MaintenanceFormRepository.ResultCallback callback;

    public ContextStartRelay(ResourceManagementFormActivityV2BaseViewModel starter, Context context, MaintenanceFormRepository.ResultCallback callback) {
        this.starter = starter;
        this.context = context;
        this.callback = callback;
    }

    @Override public final void onResult(Boolean b, Throwable throwable) {
        this.starter.handleLocationResult(this.context, this.callback, b, throwable);
    }
}
