/*
 * Handles the popup menu for one maintenance issue. Resolve asks for confirmation and then passes
 * the issue id to the activity's onTrigger with code 102. Corrective opens FMCRoleChooser with the
 * issue id as the issue_id extra.
 */
package app.ticket3;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import id.mit.ineom.m.android.FMCRoleChooser;
import id.mit.ineom.m.android.SiteMaintenanceIssue;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SiteMaintenanceIssueData;

import org.json.JSONArray;

import app.ui4.SiteMaintenanceIssueAdapter;

/**
 * Menu for SiteMaintenanceIssue
 *
 *
 */
public class SiteMaintenanceIssueMenuListener implements PopupMenu.OnMenuItemClickListener {

    private SiteMaintenanceIssue activity;
    private SiteMaintenanceIssueAdapter helper;
    /**
     * The issue is fixed at construction, and both actions act only on it.
     */
    private SiteMaintenanceIssueData issueData;

    public SiteMaintenanceIssueMenuListener(SiteMaintenanceIssue act, SiteMaintenanceIssueAdapter hlp, SiteMaintenanceIssueData pIssueData) {
        activity = act;
        helper = hlp;
        issueData = pIssueData;
    }

    /**
     * Open {@link FMCRoleChooser} for corrective action on the issue
     *
     * @param issueData issue data
     */
    private void startCorrectiveActivity(SiteMaintenanceIssueData issueData) {
        final Intent intent = new Intent(activity, FMCRoleChooser.class);
        // Only the id is passed; the chooser receives nothing else about the issue.
        intent.putExtra("issue_id", issueData.getId());
        activity.startActivity(intent);
    }

    /**
     * Show pop up to confirm resolve action
     */
    private void showResolveDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage("Are you sure want to resolve this issue ?")
                .setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // update resolved status
                        JSONArray issueIds = new JSONArray();
                        // onTrigger gets a JSONArray even for a single issue; here it holds
                        // exactly one id.
                        issueIds.put(issueData.getId());
                        activity.onTrigger((byte) 102, issueIds);
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only closes the dialog; nothing is triggered on "no".
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id == ViewIds.action_resolve) {
            showResolveDialog();
        } else if (id == ViewIds.action_corrective) {
            startCorrectiveActivity(issueData);
        }

        // Every item is reported as handled, including unrecognised ids.
        return true;
    }
}
