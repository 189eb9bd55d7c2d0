/*
 * Starts the update APK download once the measured connection is good enough, or offers to
 * postpone the update when it is not. showDownloadProgressDialog in UpdateDialogs registers an
 * instance on ImageDownloader and passes in the progress dialog's views. A GOOD or EXCELLENT
 * quality report starts the download and the download service, and hands a
 * DownloadProgressReceiver to the caller's listener. That receiver reads this object's fields
 * directly to drive the progress views. Any lower quality report opens an "insufficient
 * connection" dialog instead and leaves the listener registered.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import id.mit.ineom.m.android.db.Update;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.service.DownloadService;

import java.util.Calendar;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;

import app.callbacks3.OnReceiverListener;

class DownloadConnectionListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

    /**
     * These fields are package-private and final because DownloadProgressReceiver reads
     * progressText, progressBar, dialog, context and mandatory straight from its owner.
     */
    final Context context;
    /**
     * When true, no dialog raised here can be cancelled, and the progress dialog gets no Hide or
     * Cancel buttons.
     */
    final boolean mandatory;
    /**
     * This is kept so the listener can unregister itself from the same downloader it was added to.
     */
    final ImageDownloader imageDownloader;
    final String downloadUrl;
    final TextView progressText;
    final MaterialProgressBar progressBar;
    /**
     * This is the progress dialog built by showDownloadProgressDialog; its buttons are replaced
     * here for optional updates, and DownloadProgressReceiver dismisses it on success.
     */
    final AlertDialog dialog;
    final OnReceiverListener receiverListener;
    final TextView statusText;

    DownloadConnectionListener(Context context, boolean mandatory, ImageDownloader imageDownloader, String downloadUrl, TextView progressText, MaterialProgressBar progressBar, AlertDialog dialog, OnReceiverListener receiverListener, TextView statusText) {
        this.context = context;
        this.mandatory = mandatory;
        this.imageDownloader = imageDownloader;
        this.downloadUrl = downloadUrl;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.receiverListener = receiverListener;
        this.statusText = statusText;
    }

    @Override
    public void onBandwidthStateChange(ConnectionQuality connectionQuality) {
        // The five quality levels split into two groups: UNKNOWN, POOR and MODERATE block the
        // download, while GOOD and EXCELLENT start it. Every report in the first group builds and
        // shows a new dialog.
        switch (connectionQuality) {
            case UNKNOWN:
            case POOR:
            case MODERATE:
                // The warning dialog is not cancellable for a mandatory update, so the user has to
                // press its single "remind me next time" button.
                Log.d(UpdateDialogs.getTag(), "Connection is not possible for update");
                // Show dialog
                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.text_insufficient_connection)
                        .setMessage(StringResourceIds.text_insufficient_connection_desc)
                        .setCancelable(!mandatory)
                        .setPositiveButton(StringResourceIds.text_remind_me_for_next, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Remember when the update was skipped
                                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                                // The skip moment is stored as epoch milliseconds; the locale
                                // passed to Calendar does not change this value.
                                long skipTime = calendar.getTimeInMillis();
                                RealmHelper realmHelper = new RealmHelper(context);
                                Update update = realmHelper.getRealm().h1(Update.class).D();
                                // If no Update record is found, no skip time is stored, but the
                                // dialog is still dismissed below.
                                if (update != null) {
                                    // The skip time is set inside a transaction that is opened on
                                    // the same realm instance the record came from.
                                    realmHelper.getRealm().beginTransaction();
                                    update.setLastSkipTime(skipTime);
                                    realmHelper.getRealm().l();
                                    realmHelper.close();
                                }
                                // This runs whether or not a skip time was saved, so the button
                                // always closes the warning.
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case GOOD:
            // The order of steps matters. The listener is removed first, so a later quality report
            // cannot start a second download. Next the download is started and returns its id.
            // That id is bound to the new receiver, and then passed to the service.
            case EXCELLENT:
                // Unregister listener
                imageDownloader.removeListener(this);

                // Start download APK
                final long downloadId = DownloadHelper.startDownload(context, downloadUrl);
                // Create progress receiver
                DownloadProgressReceiver downloadProgressReceiver = new DownloadProgressReceiver(this, downloadId);
                // Notify listener
                receiverListener.onReceiverRegistered(downloadProgressReceiver);

                // Start download service
                Intent serviceIntent = new Intent(context, DownloadService.class);
                // The service receives the download id under this exact key, so the reading side
                // must use the same spelling.
                serviceIntent.putExtra("downlad_id", downloadId);
                context.startService(serviceIntent);
                // Change status to downloading
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // View updates must run on the main thread, so they are posted through
                            // runOnUiThread. With a non-Activity context the status text keeps its
                            // "checking connection" wording.
                            statusText.setText(StringResourceIds.text_download_in_progress);
                        }
                    });
                }

                // Only optional updates get the Hide and Cancel buttons; a mandatory download
                // keeps the dialog open and without buttons until the receiver sees success.
                if (!mandatory) {
                    // Hide only dismisses the dialog; the download and its service keep running.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(StringResourceIds.alert_button_hide), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Hide dialog
                            dialog.dismiss();
                        }
                    });
                    // Cancel removes the enqueued download using its id narrowed to int, then
                    // closes the dialog.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(StringResourceIds.alert_button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel download the APK
                            DownloadHelper.removeDownload(context, (int) downloadId);
                            // Hide dialog
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }
}
