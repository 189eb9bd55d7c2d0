/*
 * Holds the ListenerHolder that LocationCallbackWrapper relays through, and offers flush, which
 * FlushNotifier calls.
 */
package fusedlocation;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface LocationClientHolder {
    ListenerHolder getListenerHolder();

    void setListenerHolder(ListenerHolder listenerHolder);

    void flush();
}
