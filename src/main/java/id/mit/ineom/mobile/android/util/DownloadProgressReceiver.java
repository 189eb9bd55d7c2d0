/*
 * Turns download progress broadcasts into updates of the progress views that
 * DownloadConnectionListener shares, and opens the install prompt when the download succeeds. Each
 * broadcast carries a percentage and a DownloadManager status as extras. Only the successful
 * status triggers the switch from the progress dialog to the completion dialog.
 */
package id.mit.ineom.mobile.android.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadProgressReceiver extends BroadcastReceiver {

    /**
     * This is the listener that created the receiver; its fields supply the views, dialog, context
     * and mandatory flag.
     */
    final DownloadConnectionListener owner;
    final long downloadId;

    DownloadProgressReceiver(DownloadConnectionListener owner, long downloadId) {
        this.owner = owner;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the progress or status extra is missing, the value read is -1, which matches none of
        // the handled statuses.
        double downloadProgress = intent.getDoubleExtra("download_progress", -1);
        int downloadStatus = intent.getIntExtra("download_status", -1);

        // The text is rounded and the bar is truncated. For example, 42.6 shows "43%" while the
        // bar moves to 42. Leaving indeterminate mode lets the bar show that number.
        owner.progressText.setText(Math.round(downloadProgress) + "%");
        owner.progressBar.setIndeterminate(false);
        owner.progressBar.setProgress((int) downloadProgress);

        // DownloadManager.STATUS_SUCCESSFUL is the only status acted on; running, paused or failed
        // statuses only refresh the numbers above.
        switch (downloadStatus) {
            case DownloadManager.STATUS_SUCCESSFUL:
                // On success both views are forced to the bar's maximum, for example "100%" with a
                // maximum of 100, whatever the last reported percentage was.
                owner.progressText.setText(owner.progressBar.getMax() + "%");
                owner.progressBar.setProgress(owner.progressBar.getMax());

                // Show install dialog
                if (owner.context != null) {
                    // The progress dialog is closed before the completion dialog opens, so only
                    // the install prompt stays on screen.
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                    UpdateDialogs.showDownloadCompleteDialog(owner.context, owner.mandatory, downloadId);
                }
                break;
        }
    }
}
