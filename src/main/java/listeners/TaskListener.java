package listeners;

import task.IdentifiedAsyncTask;

/**
 * Told when an IdentifiedAsyncTask has delivered its result.
 */
public interface TaskListener {
    void onTaskFinished(IdentifiedAsyncTask<?, ?, ?> task);
}
