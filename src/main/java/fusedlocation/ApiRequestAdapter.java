/*
 * Adapts a remote call into a request built by a fresh SettingsRequestFactory.Builder: accept
 * casts its two arguments to the service and the task completion source, then passes both to
 * executeRequest.
 */
package fusedlocation;

public final class ApiRequestAdapter implements apiinternal.RemoteCall {
    public static final ApiRequestAdapter INSTANCE = new ApiRequestAdapter();

    private ApiRequestAdapter() {
    }

    @Override
    public final void accept(Object o, Object o1) {
        FusedLocationService service = (FusedLocationService) o;
        tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) o1;
        service.executeRequest(new locationapi.SettingsRequestFactory.Builder().build(), completionSource);
    }
}
