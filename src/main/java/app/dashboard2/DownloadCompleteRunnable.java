/*
 * Switches the update card to its finished state once the download receiver posts it: it sets the
 * complete title and message, hides the progress bar and turns the action card into an install
 * button.
 */
package app.dashboard2;

import android.view.View;

import id.mit.ineom.m.android.StringResourceIds;

/**
 * Shows the finished app update download and offers the install action.
 */
class DownloadCompleteRunnable implements Runnable {
    private final DownloadProgressReceiver receiver;
    
    DownloadCompleteRunnable(DownloadProgressReceiver receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public void run() {
        receiver.titleView.setText(StringResourceIds.app_version_update_complete_title);
        receiver.messageView.setText(StringResourceIds.app_version_update_complete_message);
        receiver.progressBar.setVisibility(View.GONE);
        receiver.messageView.setVisibility(View.VISIBLE);
        receiver.actionCard.setVisibility(View.VISIBLE);
        receiver.actionText.setText(StringResourceIds.alert_button_install);
        // The listener comes from the receiver's constructor, so whoever built the receiver
        // decides what a click on the card does.
        receiver.actionCard.setOnClickListener(receiver.installListener);
    }
}
