/*
 * Handles the result of the check for outdated forms on the update card. A successful check hands
 * the returned form ids straight to FormManager.downloadForms. It passes a FormUpdateCallback that
 * reads this object's views and tooltip to show the download result. A failed check shows the
 * error message with a retry label and reports the failure for the tooltip.
 */
package app.dashboard2;

import dashboard.AssetTypeItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import forms.FormManager;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.Tooltip;

import java.util.List;

/**
 * Callback for checking outdated forms; starts downloading the forms it receives.
 */
public class FormCheckCallback implements FormManager.FormIdsCallback {
    /**
     * These package-visible fields are shared with FormUpdateCallback and, through it, with
     * MarkActionCompleteTransaction and RetryClickListener.
     */
    final AssetTypeItem dashboard;
    final TextView titleView;
    final TextView messageView;
    final ProgressBar progressBar;
    final TextView actionText;
    final CardView actionCard;
    final Tooltip tooltip;
    
    public FormCheckCallback(AssetTypeItem dashboard,
                     TextView titleView,
                     TextView messageView,
                     ProgressBar progressBar,
                     TextView actionText,
                     CardView actionCard,
                     Tooltip tooltip) {
        this.dashboard = dashboard;
        this.titleView = titleView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.actionCard = actionCard;
        this.tooltip = tooltip;
    }
    
    @Override
    public void onSuccess(List<Integer> formIds) {
        FormManager.downloadForms(dashboard.getContext(), formIds, new FormUpdateCallback(this));
    }
    
    @Override
    public void onError(String message) {
        titleView.setText(StringResourceIds.form_version_check_error);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        actionText.setText(StringResourceIds.text_retry);
        // Only the label and visibility change here; the action card keeps whatever click listener
        // it already had.
        actionCard.setVisibility(View.VISIBLE);
        AssetTypeItem.callPostTooltipAction(dashboard, tooltip.getId(), "FORMUPDATE_CHECK_FAILED");
    }
}
