package cyretor;

import app.maintenance.MaintenanceFormRepository;

import mz.p_2;

/**
 * Forwards each repository result, with its success flag and error, to
 * AvailableAssetListViewModel.invokeCallback along with the handler given at construction.
 */
public final class CallbackAdapter implements MaintenanceFormRepository.ResultCallback {

    public final p_2 handler;

    public CallbackAdapter(p_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        AvailableAssetListViewModel.invokeCallback(handler, success, error);
    }

}
