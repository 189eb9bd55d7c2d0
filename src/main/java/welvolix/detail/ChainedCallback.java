/*
 * Forwards a MaintenanceFormRepository result to AssetActivityFormFragment.finishSubmit, passing
 * along the fragment and the next callback this instance was built with, unchanged.
 */
package welvolix.detail;

import app.maintenance.MaintenanceFormRepository;

public final class ChainedCallback implements MaintenanceFormRepository.ResultCallback {
    public final AssetActivityFormFragment loader;
    public final MaintenanceFormRepository.ResultCallback callback;

    public ChainedCallback(AssetActivityFormFragment loader, MaintenanceFormRepository.ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        AssetActivityFormFragment.finishSubmit(this.loader, callback, success, error);
    }
}
