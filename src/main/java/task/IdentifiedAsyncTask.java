/*
 * Gives every AsyncTask subclass a random UUID string as its identity, which equals compares, and
 * routes completion through onPostExecute so the subclass's onResult runs before an optional
 * TaskListener is told the task finished.
 */
package task;

import android.os.AsyncTask;

import java.util.Objects;
import java.util.UUID;

import listeners.TaskListener;

public abstract class IdentifiedAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private String id;
    private TaskListener listener;

    public IdentifiedAsyncTask() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdentifiedAsyncTask)) return false;
        IdentifiedAsyncTask<?, ?, ?> that = (IdentifiedAsyncTask<?, ?, ?>) o;
        return Objects.equals(id, that.id);
    }

    protected abstract void onResult(Result result);

    /**
     * Final so subclasses cannot skip the listener notification; their result handling goes in
     * onResult instead.
     */
    @Override
    protected final void onPostExecute(Result result) {
        // handle the result first, then notify the listener
        onResult(result);
        // No listener is required; without one, only onResult runs.
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }
}
