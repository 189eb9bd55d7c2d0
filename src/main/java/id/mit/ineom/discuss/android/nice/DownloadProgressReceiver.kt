/*
 * Reflects download broadcasts in an update banner's views. Each intent carries a progress extra
 * and a status extra. Positive progress moves the bar. A running, pending or paused status changes
 * nothing else. Success fills the bar, stops the fragment's tracking, clears its receiver
 * reference and later swaps in the install action. Any other status shows an error with a retry
 * action and also stops tracking.
 */
package id.mit.ineom.discuss.android.nice

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Tooltip
import id.mit.ineom.mobile.android.util.DownloadHelper

class DownloadProgressReceiver(
        private val progressBar: ProgressBar,
        private val fragment: HomePageFragment,
        private val tooltip: Tooltip,
        private val titleView: TextView,
        private val messageView: TextView,
        private val actionText: TextView,
        private val actionButton: TextView,
        private val retryListener: DebouncedClickListener,
        private val installListener: DebouncedClickListener
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras default to -1, so a missing progress skips the bar update and a missing
        // status falls into the error branch.
        val progress = intent.getDoubleExtra("download_progress", -1.0)
        val status = intent.getIntExtra("download_status", -1)

        if (progress > 0) {
            // The update is posted to the bar's queue and runs on its UI thread after this call
            // returns.
            progressBar.post { updateProgress(progressBar, progress) }
        }

        when (status) {
            // A running, pending or paused download only updates the progress bar above
            DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED -> Unit
            DownloadManager.STATUS_SUCCESSFUL -> {
                // The animated setProgress overload exists only from API 24 (N); older devices set
                // the value without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(100, true)
                } else {
                    progressBar.progress = 100
                }

                // Tracking is stopped before the completion view is shown, so no further progress
                // updates reach this banner from the fragment's tracker.
                fragment.stopDownloadTracking()
                fragment.setDownloadReceiver(null)

                // The completion views appear 200 ms later, after the bar has drawn its fill to
                // 100.
                progressBar.postDelayed({
                    showUpdateComplete(titleView, messageView, progressBar, actionButton, actionText, installListener)
                }, 200)

                fragment.trackTooltipActionFor(tooltip.id, "APPUPDATE_DOWNLOADED")
            }
            else -> {
                titleView.setText(StringResourceIds.update_error_title)
                // downloadId is asserted non-null here; if it is null when a failure arrives, this
                // throws.
                messageView.text = DownloadHelper.getDownloadStatusText(context, fragment.downloadId!!)
                messageView.visibility = View.VISIBLE

                progressBar.visibility = View.GONE
                actionText.setText(StringResourceIds.text_retry)
                actionButton.visibility = View.VISIBLE
                // Retry is wired only on failure; success wires the install listener instead.
                actionButton.setOnClickListener(retryListener)

                fragment.stopDownloadTracking()
                fragment.setDownloadReceiver(null)
            }
        }
    }

    /**
     * Hides the bar and turns the action button into an install button that uses installListener.
     */
    private fun showUpdateComplete(
            titleView: TextView,
            messageView: TextView,
            progressBar: ProgressBar,
            actionButton: TextView,
            actionText: TextView,
            installListener: DebouncedClickListener
    ) {
        titleView.setText(StringResourceIds.app_version_update_complete_title)
        messageView.setText(StringResourceIds.app_version_update_complete_message)
        progressBar.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        actionText.setText(StringResourceIds.alert_button_install)
        actionButton.setOnClickListener(installListener)
    }

    /**
     * Leaves indeterminate mode and resets to 0 first, so the first real value is drawn from an
     * empty bar. The Double is truncated, e.g. 42.7 becomes 42.
     */
    private fun updateProgress(progressBar: ProgressBar, progress: Double) {
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
            progressBar.progress = 0
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress.toInt(), true)
        } else {
            progressBar.progress = progress.toInt()
        }
    }
}
