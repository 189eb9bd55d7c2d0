/*
 * Shows the result of downloading outdated forms on the update card, using the views and tooltip
 * of the FormCheckCallback that created it. On success it first marks the tooltip's action
 * complete in a Realm transaction, then shows the completed state with a close button that reloads
 * tooltips. On failure it shows the message with a retry label.
 */
package app.dashboard2;

import dashboard.AssetTypeItem;
import android.view.View;

import forms.FormManager;

import id.mit.ineom.m.android.StringResourceIds;

/**
 * Callback for downloading the outdated forms; shows success or error on the update card.
 */
class FormUpdateCallback implements FormManager.FormSyncCallback {
    final FormCheckCallback formCheckCallback;
    
    FormUpdateCallback(FormCheckCallback formCheckCallback) {
        this.formCheckCallback = formCheckCallback;
    }
    
    @Override
    public void onError(String s) {
        formCheckCallback.titleView.setText(StringResourceIds.update_error_title);
        formCheckCallback.messageView.setText(s);
        formCheckCallback.messageView.setVisibility(View.VISIBLE);
        formCheckCallback.progressBar.setVisibility(View.GONE);
        formCheckCallback.actionText.setText(StringResourceIds.text_retry);
        formCheckCallback.actionCard.setVisibility(View.VISIBLE);
        // Same layout as a failed check, but reported under its own tooltip action and, again,
        // without setting a click listener.
        AssetTypeItem.callPostTooltipAction(formCheckCallback.dashboard, formCheckCallback.tooltip.getId(), "FORMUPDATE_FAILED");
    }
    
    @Override
    public void onSuccess() {
        // executeTransaction runs synchronously, so the tooltip is already marked complete before
        // the close button's reload can be triggered.
        AssetTypeItem.getRealmHelper(formCheckCallback.dashboard).getRealm().executeTransaction(new MarkActionCompleteTransaction(this));
        
        formCheckCallback.titleView.setText(StringResourceIds.form_version_update_complete_title);
        formCheckCallback.messageView.setText(StringResourceIds.form_version_update_complete_message);
        formCheckCallback.progressBar.setVisibility(View.GONE);
        formCheckCallback.messageView.setVisibility(View.VISIBLE);
        formCheckCallback.actionText.setText(StringResourceIds.alert_button_close);
        formCheckCallback.actionCard.setVisibility(View.VISIBLE);
        formCheckCallback.actionCard.setOnClickListener(new RetryClickListener(this));
        AssetTypeItem.callPostTooltipAction(formCheckCallback.dashboard, formCheckCallback.tooltip.getId(), "FORMUPDATE_SUCCESS");
    }
}
