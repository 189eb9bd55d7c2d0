/*
 * Reacts to broadcasts about the app update download and drives the update card. Each intent may
 * carry a progress value and a status. Positive progress is posted to the bar as a
 * ProgressUpdateRunnable. A final status detaches the receiver from the dashboard and switches the
 * card either to the install state, through a delayed DownloadCompleteRunnable, or to a retry
 * state. The package-visible view and listener fields are shared with those runnables, which read
 * them when they run.
 */
package app.dashboard2;

import dashboard.AssetTypeItem;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.Tooltip;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.mobile.android.util.DownloadHelper;

/**
 * Receives the app update download broadcasts and updates the update card.
 */
public class DownloadProgressReceiver extends BroadcastReceiver {
    final AssetTypeItem dashboard;
    final ProgressBar progressBar;
    final TextView titleView;
    final TextView messageView;
    final CardView actionCard;
    final TextView actionText;
    final DebouncedClickListener installListener;
    final id.mit.ineom.m.android.db.Tooltip tooltip;
    final DebouncedClickListener retryListener;
    
    public DownloadProgressReceiver(AssetTypeItem dashboard,
                            ProgressBar progressBar,
                            TextView titleView,
                            TextView messageView,
                            CardView actionCard,
                            TextView actionText,
                            DebouncedClickListener installListener,
                            id.mit.ineom.m.android.db.Tooltip tooltip,
                            DebouncedClickListener retryListener) {
        this.dashboard = dashboard;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionCard = actionCard;
        this.actionText = actionText;
        this.installListener = installListener;
        this.tooltip = tooltip;
        this.retryListener = retryListener;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing progress extra gives -1, which the > 0 check below skips. A missing status
        // gives -1, which matches none of the DownloadManager statuses and so takes the error
        // branch.
        double progress = intent.getDoubleExtra("download_progress", -1.00);
        int status = intent.getIntExtra("download_status", -1);
        
        // Track download progress
        if (progress > 0) {
            // Posted so the change runs on the view's UI thread. A progress of exactly 0 is
            // skipped too, so the bar is left untouched until positive progress arrives.
            progressBar.post(new ProgressUpdateRunnable(this, progress));
        }
        
        // Every status other than running, pending or paused ends this receiver's work. Anything
        // else but successful takes the error branch.
        if (status != DownloadManager.STATUS_RUNNING
                && status != DownloadManager.STATUS_PENDING
                && status != DownloadManager.STATUS_PAUSED) {
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // Download complete
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The bar is filled at once, before the 200 ms delay, so the full bar stays
                    // visible until the card switches to the install state.
                    progressBar.setProgress(100, true);
                } else {
                    progressBar.setProgress(100);
                }
                
                // Unregister receiver
                AssetTypeItem.callUnregisterReceiver(dashboard);
                // In both final branches, the dashboard's reference is cleared right after the
                // receiver is unregistered.
                AssetTypeItem.setProgressReceiver(dashboard, null);
                
                // Update UI after short delay
                progressBar.postDelayed(new DownloadCompleteRunnable(this), 200);
                AssetTypeItem.callPostTooltipAction(dashboard, tooltip.getId(), "APPUPDATE_DOWNLOADED");
            } else {
                // Download error
                titleView.setText(StringResourceIds.update_error_title);
                // The error text is looked up from the download id the dashboard holds, not from
                // the status extra.
                messageView.setText(DownloadHelper.getDownloadStatusText(context, AssetTypeItem.getDownloadId(dashboard)));
                messageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                actionText.setText(StringResourceIds.text_retry);
                actionCard.setVisibility(View.VISIBLE);
                // Unlike the success path, the error views are set directly here instead of being
                // posted, and the card gets the retry listener.
                actionCard.setOnClickListener(retryListener);
                
                // Unregister receiver
                AssetTypeItem.callUnregisterReceiver(dashboard);
                AssetTypeItem.setProgressReceiver(dashboard, null);
            }
        }
    }
}
