package app.dashboard2;

import android.os.Build;

/**
 * Moves the update progress bar to the latest download progress.
 */
class ProgressUpdateRunnable implements Runnable {
    private final DownloadProgressReceiver receiver;
    private final double progress;
    
    ProgressUpdateRunnable(DownloadProgressReceiver receiver, double progress) {
        this.receiver = receiver;
        this.progress = progress;
    }
    
    @Override
    public void run() {
        // Switch from indeterminate to determinate mode once we have progress
        if (receiver.progressBar.isIndeterminate()) {
            receiver.progressBar.setIndeterminate(false);
            // Reset to 0 on the first switch so the determinate bar starts from empty.
            receiver.progressBar.setProgress(0);
        }
        // Animate progress update where the platform supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The cast truncates, so 42.9 shows as 42.
            receiver.progressBar.setProgress((int) progress, true);
        } else {
            receiver.progressBar.setProgress((int) progress);
        }
    }
}
