/*
 * ListenerHolder notifier that carries one LocationResult and passes it to the listener's
 * onLocationResult when the holder delivers it; a failed delivery is ignored.
 * LocationCallbackWrapper makes one for each result.
 */
package fusedlocation;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements ListenerHolder.Notifier {
    final LocationResult result;

    LocationResultNotifier(LocationCallbackWrapper locationCallbackWrapper, LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((locationapi.LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
