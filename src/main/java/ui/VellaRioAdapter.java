package ui;

/**
 * Callbacks of the physical check screen's (VellaRio) requests.
 */
public final class VellaRioAdapter {

    private VellaRioAdapter() {
    }

    /**
     * Receives the value a request answered with, or onEmpty when it answered nothing usable.
     */
    public interface ValueCallback<T> {
        void onSuccess(T result);

        void onEmpty();
    }
}
