/*
 * ListenerHolder notifier for flush events: when notified, it calls flush on the owning wrapper's
 * LocationClientHolder, reached through the wrapper's static accessor. A failed notification does
 * nothing.
 */
package fusedlocation;

import com.google.android.gms.common.api.internal.ListenerHolder;

final class FlushNotifier implements ListenerHolder.Notifier {
    final LocationCallbackWrapper owner;

    FlushNotifier(LocationCallbackWrapper locationCallbackWrapper) {
        this.owner = locationCallbackWrapper;
    }

    @Override
    public final void notifyListener(Object obj) {
        locationapi.LocationCallback listener = (locationapi.LocationCallback) obj;
        LocationCallbackWrapper.getListenerHolder(this.owner).flush();
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
