/*
 * Continuation that copies a finished task's outcome into another completion source: on the
 * success branch the result, cast to Location, goes to e; otherwise the task's exception goes to
 * d.
 */
package fusedlocation;

import android.location.Location;

import tasks.Continuation;

public final class TaskCompletionAdapter implements Continuation {
    public final tasks.TaskCompletionSource taskSource;

    public TaskCompletionAdapter(tasks.TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final Object then(tasks.Task task) {
        tasks.TaskCompletionSource taskSource = this.taskSource;
        api.ApiCallback apiCallback = CmPrinterData.apiCallback;
        if (task.s()) {
            taskSource.e((Location) task.o());
        } else {
            Exception exception = task.n();
            // getClass throws NullPointerException when the task reports no exception, so null is
            // never passed on to d.
            exception.getClass();
            taskSource.d(exception);
        }
        return null;
    }
}
