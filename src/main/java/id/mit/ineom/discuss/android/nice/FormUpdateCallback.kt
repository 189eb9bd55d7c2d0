/*
 * Handles the outcome of a form sync for one tooltip banner. On success it marks the stored
 * tooltip's action complete inside a Realm transaction. It then shows the completion text with a
 * close button that reloads the banners and records a success event. On error it shows the sync
 * message with a retry label and records a failure event.
 */
package id.mit.ineom.discuss.android.nice

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import forms.FormManager
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Tooltip
import io.realm.Realm

class FormUpdateCallback(
    private val titleView: TextView,
    private val messageView: TextView,
    private val progressBar: ProgressBar,
    private val actionButton: TextView,
    private val fragment: HomePageFragment,
    private val tooltip: Tooltip
) : FormManager.FormSyncCallback {

    override fun onSuccess() {
        // executeTransaction runs the block synchronously on the fragment's Realm and commits it,
        // cancelling the transaction if the block throws.
        fragment.realmHelper.realm.executeTransaction { realm ->
            markTooltipComplete(tooltip, realm)
        }

        titleView.setText(StringResourceIds.form_version_update_complete_title)
        messageView.setText(StringResourceIds.form_version_update_complete_message)
        progressBar.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        actionButton.setText(StringResourceIds.alert_button_close)
        actionButton.visibility = View.VISIBLE
        // Closing reloads the banners, which lets the completed tooltip be re-evaluated from the
        // stored flag.
        actionButton.setOnClickListener(FormRetryClickListener(fragment))

        fragment.trackTooltipActionFor(tooltip.id, "FORMUPDATE_SUCCESS")
    }

    override fun onError(message: String) {
        titleView.setText(StringResourceIds.update_error_title)
        messageView.text = message
        messageView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        actionButton.setText(StringResourceIds.text_retry)
        // Only the label and visibility change here; the button keeps whatever click listener it
        // already had.
        actionButton.visibility = View.VISIBLE

        fragment.trackTooltipActionFor(tooltip.id, "FORMUPDATE_FAILED")
    }

    private fun markTooltipComplete(tooltip: Tooltip, realm: Realm) {
        // The stored row is found by id and changed within the caller's transaction; if no row
        // matches, nothing is written.
        val tooltipInDB = realm.where(Tooltip::class.java)
            .equalTo("id", tooltip.id)
            .findFirst()
        tooltipInDB?.isActionComplete = true
    }
}
