/*
 * Receives location events and relays each one through the ListenerHolder kept by its
 * LocationClientHolder, wrapping the payload in a notifier for results, availability or flush
 * requests. Call withListener to install the listener holder before any events arrive, because
 * every relay and clear read it from the holder.
 */
package fusedlocation;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationCallbackWrapper extends locationapi.LocationUpdateReceiver {
    private final LocationClientHolder holder;

    LocationCallbackWrapper(LocationClientHolder locationClientHolder) {
        this.holder = locationClientHolder;
    }

    /**
     * Returns the wrapper's LocationClientHolder; FlushNotifier uses it to call flush.
     */
    static LocationClientHolder getListenerHolder(LocationCallbackWrapper locationCallbackWrapper) {
        return locationCallbackWrapper.holder;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.holder.getListenerHolder().notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    /**
     * Returns this, so installing the listener holder can be chained with construction.
     */
    final LocationCallbackWrapper withListener(ListenerHolder listenerHolder) {
        this.holder.setListenerHolder(listenerHolder);
        return this;
    }

    final void clear() {
        this.holder.getListenerHolder().a();
    }

    @Override
    public final void onFlushRequests() {
        this.holder.getListenerHolder().notifyListener(new FlushNotifier(this));
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.holder.getListenerHolder().notifyListener(new LocationResultNotifier(this, locationResult));
    }
}
