package dravazo;

/**
 * DravazoFragment implements this; the call comes only after the binder has been stored, so
 * getService() is non-null during it.
 */
public interface ServiceBoundListener {
    /**
     * Called when connection to service is established.
     *
     */
    void onServiceBound();
}
