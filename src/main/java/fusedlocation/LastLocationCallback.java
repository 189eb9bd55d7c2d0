/*
 * Completes a task with the last known location: onLastLocation forwards the status, the location
 * and the stored completion source to apiinternal.TaskUtil.a.
 */
package fusedlocation;

import android.location.Location;

import com.google.android.gms.common.api.Status;

final class LastLocationCallback extends LocationCallbackBase {
    final tasks.TaskCompletionSource callback;

    LastLocationCallback(FusedLocationService service, tasks.TaskCompletionSource completionSource) {
        this.callback = completionSource;
    }

    @Override
    public final void onLastLocation(Status status, Location location) {
        apiinternal.TaskUtil.a(status, location, this.callback);
    }
}
