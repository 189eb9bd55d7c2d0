package app.camera4;

import android.os.AsyncTask;

/**
 * Follows one capture started through RemoteService.createSession: the camera's progress, the
 * file it added, the end of the capture, an error text or a cancellation. getTask is the task
 * that runs the capture, so the poller can stop once it is cancelled.
 */
public interface CaptureListener {
    AsyncTask<?, ?, ?> getTask();

    void onProgress(boolean finished);

    void onFileAdded(String fileId);

    void onCaptureComplete();

    void onError(String error);

    void onCaptureCanceled();
}
