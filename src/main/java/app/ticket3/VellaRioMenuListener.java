/*
 * Handles the popup menu on an NE card. Dismantle and repair each open a confirmation dialog. On
 * "yes", dismantle passes the card's NEPhysical data to the adapter's openNeDetail, and repair
 * passes it to uploadNeTicket. Both cancel handlers are empty.
 */
package app.ticket3;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.NEPhysical;

import app.res3.StringIds;

import app.ui4.VellaRioAdapter;

/**
 * Listener class for 3 dots button action
 *
 *
 */
public class VellaRioMenuListener implements PopupMenu.OnMenuItemClickListener {

    private VellaRio activity;
    private VellaRioAdapter helper;

    // ne data from the card
    private NEPhysical neData;

    /**
     * The card's data is fixed at construction and is what both confirmed actions receive.
     */
    public VellaRioMenuListener(VellaRio act, VellaRioAdapter hlp, NEPhysical data) {
        activity = act;
        helper = hlp;
        neData = data;
    }

    private void showDismantleDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.activity_physical_check_want_to_dismantle_from_group)
                .setPositiveButton(StringResourceIds.alert_button_yes, this::onDismantleConfirmed)
                .setNegativeButton(StringIds.text_cancel, VellaRioMenuListener::onDialogCancel)
                .show();
    }

    /**
     * Despite the dismantle wording in the dialog, confirming only calls openNeDetail on the
     * adapter.
     */
    private void onDismantleConfirmed(DialogInterface dialogInterface, int i) {
        helper.openNeDetail(neData);
    }

    /**
     * Empty cancel handlers: the AlertDialog already dismisses itself when a button is pressed, so
     * nothing more is needed.
     */
    private static void onDialogCancel(DialogInterface dialogInterface, int i) { }

    private void onRepairConfirmed(DialogInterface dialogInterface, int i) {
       // The upload runs only after the user confirms; cancelling leaves the card's data
       // untouched.
       helper.uploadNeTicket(neData);
    }

    private static void onRepairCancel(DialogInterface dialogInterface, int i) { }

    /**
     * Show pop up to confirm Repair action
     */
    private void showRepairDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.activity_physical_check_want_to_repair_asset)
                .setPositiveButton(StringResourceIds.alert_button_yes, this::onRepairConfirmed)
                .setNegativeButton(StringIds.text_cancel, VellaRioMenuListener::onRepairCancel)
                .show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id == ViewIds.action_dismantle_group) {
            showDismantleDialog();
        } else if (id == ViewIds.action_repair_asset) {
            showRepairDialog();
        }

        // Every item is reported as handled, including ids other than dismantle and repair.
        return true;
    }
}
