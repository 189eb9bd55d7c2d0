/*
 * Handles a tap on a site operator row, with the action depending on the fragment's section. In
 * the mobile backup power section it asks for confirmation in an AlertDialog whose buttons lead to
 * ConfirmClickListener or CancelClickListener. In the corrective maintenance section it requests
 * the pick list and leaves the rest to PickListResponseHandler. Other sections do nothing.
 */
package resourcecenter;

import android.app.AlertDialog;
import android.view.View;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.SiteOperator;

import api.json.ApiClient;

class OperatorClickListener implements View.OnClickListener {
    final SiteChooserFragment fragment;
    final SiteOperator operator;

    OperatorClickListener(SiteChooserFragment fragment, SiteOperator operator) {

        this.fragment = fragment;
        this.operator = operator;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.getBackupType()) {
            case RESOURCE_CENTER_MOBILE_BACKUP_POWER:
                String message = fragment.context.getResources().getString(StringResourceIds.alert_dialog_dispatch_message);
                // The [siteOperatorName] placeholder is replaced with this operator's name before
                // the dialog is shown.
                new AlertDialog.Builder(fragment.context)
                        .setMessage(message.replace("[siteOperatorName]", operator.getName()))
                        .setPositiveButton(fragment.context.getResources().getString(StringResourceIds.alert_button_yes),
                                new ConfirmClickListener(this, v))
                        .setNegativeButton(fragment.context.getResources().getString(StringResourceIds.alert_button_cancel),
                                new CancelClickListener(this))
                        .show();
                break;
            case RESOURCE_CENTER_CORRECTIVE_MAINTENANCE:
                // The host activity is cast to ResourceCenter, so this branch requires the
                // fragment to sit in that activity.
                ApiClient.getRequest("get_correctivemaintenance_picklist.json"
                        , ApiClient.buildCommonParams(fragment.getContext())
                        , new PickListResponseHandler(this, ((ResourceCenter) fragment.getActivity()).getHost()));
            default:
                break;
        }
    }
}
