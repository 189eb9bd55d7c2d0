package cyretor;

import app.maintenance.MaintenanceFormRepository;

import kotlin.jvm.functions.Function2;

/**
 * Forwards each repository result, with its success flag and error, to
 * the handler given at construction.
 */
public final class CallbackAdapter implements MaintenanceFormRepository.ResultCallback {

    public final Function2 handler;

    public CallbackAdapter(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Boolean success, Throwable error) {
        handler.invoke(success, error);
    }

}
