/*
 * Repository callback that forwards each result to the activity's forwardRefreshResult, together
 * with the Kotlin Function2 listener captured at construction.
 */
package app.welvolix.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2;

public final class FormSubmitRelay implements MaintenanceFormRepository.ResultCallback {
    public final ResourceManagementFormBaseActivityV2 activity;
    public final Function2<Boolean, Throwable, Unit> listener;

    public FormSubmitRelay(ResourceManagementFormBaseActivityV2 activity, Function2<Boolean, Throwable, Unit> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override public final void onResult(Boolean b, Throwable throwable) {
        // The captured activity is passed twice, once as the receiver and once as the first
        // argument; the Boolean and Throwable go on unchanged, null included.
        this.activity.forwardRefreshResult(this.activity, this.listener, b, throwable);
    }
}
