package id.mit.ineom.m.android.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import id.mit.ineom.mobile.android.util.DownloadHelper;

/**
 * Follows one DownloadManager download ("downlad_id", the key its starters use) and broadcasts its
 * progress as "download_progress" (percent, double) and "download_status" (DownloadManager status)
 * under the action "download_progress", once a second until it is no longer pending, paused or
 * running.
 * The update dialogs and the home banner listen for it.
 */
public class DownloadService extends IntentService {

    public static final String ACTION_PROGRESS = "download_progress";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        long downloadId = intent.getLongExtra("downlad_id", -1L);
        handler.post(new ProgressPoller(getApplicationContext(), downloadId));
    }

    private final class ProgressPoller implements Runnable {
        private final Context context;
        private final long downloadId;

        ProgressPoller(Context context, long downloadId) {
            this.context = context;
            this.downloadId = downloadId;
        }

        @Override
        public void run() {
            int status = DownloadHelper.getDownloadStatus(context, downloadId);
            Intent progress = new Intent(ACTION_PROGRESS);
            progress.setPackage(context.getPackageName());
            progress.putExtra("download_progress", DownloadHelper.getDownloadProgress(context, downloadId));
            progress.putExtra("download_status", status);
            context.sendBroadcast(progress);
            if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED) {
                handler.postDelayed(this, 1000);
            }
        }
    }
}
