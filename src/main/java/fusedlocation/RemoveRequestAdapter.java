/*
 * Remote call that carries a remove request and a cancellation token. accept casts its arguments
 * to the service and the task completion source, then passes the request, the token and the source
 * to executeCancellableRequest. The field named completionSource holds the CancellationToken.
 */
package fusedlocation;

public final class RemoveRequestAdapter implements apiinternal.RemoteCall {
    public final locationapi.RemoveRequest removeRequest;
    public final tasks.CancellationToken completionSource;

    public RemoveRequestAdapter(locationapi.RemoveRequest removeRequest, tasks.CancellationToken completionSource) {
        this.removeRequest = removeRequest;
        this.completionSource = completionSource;
    }

    @Override
    public final void accept(Object o, Object o1) {
        locationapi.RemoveRequest removeRequest = this.removeRequest;
        tasks.CancellationToken completionSource = this.completionSource;
        FusedLocationService service = (FusedLocationService) o;
        tasks.TaskCompletionSource taskSource = (tasks.TaskCompletionSource) o1;
        api.ApiCallback apiCallback = CmPrinterData.apiCallback;
        service.executeCancellableRequest(removeRequest, completionSource, taskSource);
    }
}
