/*
 * Forwards each repository result, with the activity captured at construction, to the activity's
 * static handlePartDownloadResult.
 */
package app.callbacks;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity;

public final class ResourceResultCallback implements MaintenanceFormRepository.ResultCallback {
    public final ResourcesManagementNewAdditionActivity activity;

    public ResourceResultCallback(ResourcesManagementNewAdditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        // Both outcome values go through unchanged, so nulls reach the handler as they are.
        ResourcesManagementNewAdditionActivity.handlePartDownloadResult(this.activity, success, error);
    }
}
