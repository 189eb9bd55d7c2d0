/*
 * ListenerHolder notifier that carries one LocationAvailability value and hands it to the
 * listener's onLocationAvailability when the holder delivers it; a failed delivery is ignored.
 * LocationCallbackWrapper creates one for each availability event.
 */
package fusedlocation;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    final LocationAvailability availability;

    LocationAvailabilityNotifier(LocationCallbackWrapper locationCallbackWrapper, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((locationapi.LocationCallback) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
