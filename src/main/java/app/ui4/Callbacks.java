package app.ui4;

/**
 * Callbacks of the asset check screen's (CyreTor) requests.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Receives the value a request answered with, or onEmpty when it answered nothing usable.
     */
    public interface ValueCallback2<T> {
        void onValue(T value);

        void onEmpty();
    }
}
