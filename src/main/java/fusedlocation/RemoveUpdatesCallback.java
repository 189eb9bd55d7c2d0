/*
 * Status callback used when removing updates. Each result's status goes to apiinternal.TaskUtil.b
 * together with the stored completion source, and onComplete calls release on the
 * LocationUpdatesRemover client.
 */
package fusedlocation;

final class RemoveUpdatesCallback extends StatusCallback {
    final tasks.TaskCompletionSource callback;
    final locationapi.LocationUpdatesRemover client;

    RemoveUpdatesCallback(tasks.TaskCompletionSource completionSource, locationapi.LocationUpdatesRemover client) {
        this.callback = completionSource;
        this.client = client;
    }

    @Override
    public final void onComplete() {
        this.client.release();
    }

    @Override
    public final void onResult(StatusResult statusResult) {
        apiinternal.TaskUtil.b(statusResult.getStatus(), this.callback);
    }
}
