/*
 * Shared continuation whose then returns null for any task and makes no use of the task's outcome.
 */
package fusedlocation;

import tasks.Continuation;

public final class NoOpCompletionHandler implements Continuation {
    public static final NoOpCompletionHandler INSTANCE = new NoOpCompletionHandler();

    private NoOpCompletionHandler() {
    }

    @Override
    public final Object then(tasks.Task task) {
        api.ApiCallback apiCallback = CmPrinterData.apiCallback;
        return null;
    }
}
