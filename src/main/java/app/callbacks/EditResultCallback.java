/*
 * Adapts the repository's ResultCallback to the new-addition activity by holding the activity and
 * edit flag given at construction.
 */
package app.callbacks;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity;

public final class EditResultCallback implements MaintenanceFormRepository.ResultCallback {
    public final ResourcesManagementNewAdditionActivity activity;
    public final boolean editMode;

    public EditResultCallback(ResourcesManagementNewAdditionActivity activity, boolean editMode) {
        this.activity = activity;
        this.editMode = editMode;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        // Passes both captured values and the outcome to the activity's static handler unchanged,
        // nulls included.
        ResourcesManagementNewAdditionActivity.handleFormDownloadResult(this.activity, this.editMode, success, error);
    }
}
