/*
 * Adapts BooleanResultCallback to ResourceManagementAssetActivityDetailActivity. Each result,
 * boxed or primitive, is handed together with the stored activity to the activity's static
 * onLoadingDismissed.
 */
package welvolix.detail;

import app.maintenance.BooleanResultCallback;

import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailActivity;

public final class AssetDetailCallback implements BooleanResultCallback {
    public final ResourceManagementAssetActivityDetailActivity activity;

    public AssetDetailCallback(ResourceManagementAssetActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        ResourceManagementAssetActivityDetailActivity.onLoadingDismissed(this.activity, success, error);
    }

    /** BooleanResultCallback's primitive form of onResult (its Kotlin override of ResultCallback<Boolean>). */
    @Override
    public final void onResult(boolean success, Throwable error) {
        // Boxes the primitive and forwards it to the Boolean overload, so both forms end in the
        // same onLoadingDismissed call.
        onResult(Boolean.valueOf(success), error);
    }
}
