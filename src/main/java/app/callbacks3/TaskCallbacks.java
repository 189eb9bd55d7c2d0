/*
 * Reports a task's start, its integer progress status and any thrown Exception.
 */
package app.callbacks3;

public interface TaskCallbacks {
    void onProgress(int status);
    void onStart();
    void onError(Exception e);
}
