/*
 * Status callback that settles its completion source with a fixed value: the status of each result
 * and the stored value go to apiinternal.TaskUtil.a. onComplete does nothing.
 */
package fusedlocation;

final class ValueResultCallback extends StatusCallback {
    final tasks.TaskCompletionSource callback;
    final Object value;

    ValueResultCallback(Object value, tasks.TaskCompletionSource completionSource) {
        this.value = value;
        this.callback = completionSource;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(StatusResult statusResult) {
        apiinternal.TaskUtil.a(statusResult.getStatus(), this.value, this.callback);
    }
}
