/*
 * Forwards a location status result to its completion source: the status, plus the result wrapped
 * in a LocationStatusWrapper, go to apiinternal.TaskUtil.a together with the stored source.
 */
package fusedlocation;

final class LastLocationResultCallback extends LastLocationCallbackBase {
    final tasks.TaskCompletionSource callback;

    LastLocationResultCallback(tasks.TaskCompletionSource completionSource) {
        this.callback = completionSource;
    }

    @Override
    public final void onResult(locationapi.LocationStatusResult locationStatusResult) {
        apiinternal.TaskUtil.a(locationStatusResult.getStatus(), new locationapi.LocationStatusWrapper(locationStatusResult), this.callback);
    }
}
