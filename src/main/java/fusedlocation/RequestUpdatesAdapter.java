/*
 * Remote call bound to a sink and a LocationRequest. accept casts its arguments to the service and
 * the task completion source, then calls requestLocationUpdates with them. Both fields are final
 * and set at construction, so a given adapter always issues the same request.
 */
package fusedlocation;

import com.google.android.gms.location.LocationRequest;

public final class RequestUpdatesAdapter implements apiinternal.RemoteCall {
    public final ComponentType sink;
    public final LocationRequest request;

    public RequestUpdatesAdapter(ComponentType sink, LocationRequest request) {
        this.sink = sink;
        this.request = request;
    }

    @Override
    public final void accept(Object o, Object o1) {
        ComponentType sink = this.sink;
        LocationRequest request = this.request;
        FusedLocationService service = (FusedLocationService) o;
        tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) o1;
        api.ApiCallback apiCallback = CmPrinterData.apiCallback;
        service.requestLocationUpdates(sink, request, completionSource);
    }
}
