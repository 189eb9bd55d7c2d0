package id.mit.ineom.mobile.android.util;

/**
 * What an asset upload reports back to its submit task: the end of all uploads, the dismissal of
 * the success dialog, progress and failures.
 */
public interface SubmitCallback {
    void onDismiss();

    void onComplete();

    void onProgress(int progress);

    void onError(Exception e);
}
