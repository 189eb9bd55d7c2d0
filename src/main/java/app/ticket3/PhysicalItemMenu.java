/*
 * Handles the actions picked from a popup menu attached to one physical asset. onMenuItemClick
 * maps the chosen menu id to a handler. Delete and duplicate first ask for confirmation; once
 * confirmed they either send a server request (when activity.isPageLoading() is true) or change
 * the activity's data manager directly. The activity, adapter and item are fixed at construction
 * and shared by every handler. In isEditable2 mode a duplicate or delete also moves the parent
 * entry's material quantity by one and refreshes the counts.
 */
package app.ticket3;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.Physical;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.res3.StringIds;
import app.resources.CommonStringIds;
import app.ui4.VellaRioAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one item's menu, so each handler acts on the item passed at construction or
 * on the same item passed back in.
 */
public class PhysicalItemMenu implements PopupMenu.OnMenuItemClickListener {

    private VellaRio               activity;

    private VellaRioAdapter        controller;

    private Physical                    item;

    /**
     * Holds whichever confirmation dialog was created last, duplicate or delete, since both show
     * methods assign it.
     */
    private AlertDialog                 duplicateDialog;

    public PhysicalItemMenu(VellaRio activity, VellaRioAdapter controller, Physical item) {
        super();

        this.activity               = activity;
        this.controller             = controller;
        this.item                   = item;

    }

    /**
     * The OK button runs duplicateItem with the same item. Cancel only dismisses, so nothing is
     * sent or added.
     */
    private void showDuplicateDialog(final Physical item) {
        duplicateDialog             = new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.activity_physical_check_want_to_duplicate)
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> duplicateItem(item, dialog, which))
                .setNegativeButton(StringResourceIds.alert_button_cancel, (dialog, which) -> cancelDialog(dialog, which))
                .create();

        duplicateDialog.show();
    }

    /**
     * Takes one of two paths on activity.isPageLoading(): true posts the copy to the server and
     * adds the returned rows; false adds the item locally at once.
     */
    private void duplicateItem(final Physical item, final DialogInterface dialog, int which) {
        if (activity.isPageLoading()) {
            // The request describes a single new copy (part_amount 1) built from the source item's
            // part, element, catalog and owner fields; ownership is sent as the string "1" or "0".
            RequestParams   requestParams   = ApiClient.buildRequestParams(activity);

            requestParams.put("ticket_id", activity.getTicketId());
            requestParams.put("part_id", item.getPartId());
            requestParams.put("part_amount", 1);
            requestParams.put("ne_id", item.getNeId());
            requestParams.put("ne_name", item.getNeName());
            requestParams.put("siteoperatorassetsurvey_necatalog", item.getNeCatalog());
            requestParams.put("necataloggroup_id", item.getNeCatalogGroup());
            requestParams.put("ownedby_operator", item.isOwned() ? "1" : "0");
            requestParams.put("company_owner", item.getCompanyOwner().getName());
            requestParams.put("assetflag_id", 3);
            requestParams.put("siteoperatorassetsurvey_necatalog", item.getNeCatalog());
            // Each of the five location levels is sent only when set, so an item with only
            // location1 and location2 sends two location ids.
            if (item.getLocation1() != null) {
                requestParams.put("siteoperatorassetsurvey_partlocation1", item.getLocation1().getId());
            }
            if (item.getLocation2() != null) {
                requestParams.put("siteoperatorassetsurvey_partlocation2", item.getLocation2().getId());
            }
            if (item.getLocation3() != null) {
                requestParams.put("siteoperatorassetsurvey_partlocation3", item.getLocation3().getId());
            }
            if (item.getLocation4() != null) {
                requestParams.put("siteoperatorassetsurvey_partlocation4", item.getLocation4().getId());
            }
            if (item.getLocation5() != null) {
                requestParams.put("siteoperatorassetsurvey_partlocation5", item.getLocation5().getId());
            }

            // The eatplist ids are added only in isEditable2 mode, using the activity's selection
            // index and the item's element id.
            if (activity.isEditable2()) {
                requestParams.put("eatplist_id", activity.getSelectionIndex());
                requestParams.put("eatplistitem_id", item.getNeId());
            }

            ApiClient.getRequest("asset_vellario_add_item.json", requestParams, new LoadingResponseHandler(activity) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A body that fails to parse, or that has no "result" key, adds nothing, but
                    // the success title below is still set.
                    JSONObject jsonObject = ResponseParser.parseResponse(activity, new String(responseBody));

                    if (activity != null && jsonObject != null && jsonObject.has("result")) {
                        try {
                            JSONArray   items           = jsonObject.getJSONArray("result");

                            // The server's result array is added through the data manager together
                            // with the source item.
                            activity.getDataManager().addFromJson(items, item);

                            if (activity.isEditable2()) {
                                // The parent quantity is raised only after the rows are added, so
                                // a JSONException skips the increment.
                                incrementMaterialQuantity();
                            }

                        }
                        catch(JSONException e) {
                            // The parse error is only printed; the handler goes on to set the
                            // success title.
                            e.printStackTrace();
                        }
                    }

                    activity.setToolbarTitle(activity.getString(StringResourceIds.activity_physical_check_duplicate_success));
                }
            });
        }
        else {
            // Offline path: the same item object is added again rather than a copy from the
            // server.
            activity.getDataManager().addItem(item);

            if (activity.isEditable2()) {
                incrementMaterialQuantity();
            }

            activity.setToolbarTitle(activity.getString(StringResourceIds.activity_physical_check_duplicate_success));
        }

        // Runs as soon as the request is sent, without waiting for the response, so the dialog
        // closes before the rows arrive.
        dialog.dismiss();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The confirmation only opens the physical editor for the item with a null second argument;
     * nothing is removed here.
     */
    private void removeFromGroupConfirmed(final Physical item, final DialogInterface dialog, int which) {
        controller.openPhysicalEditor(item, null);
    }

    private static void doNothing(DialogInterface dialog, int which) {

    }

    /**
     * Uses the same isPageLoading split as duplicateItem: a server remove request by survey id, or
     * a local removal straight away.
     */
    private void deleteItem(int surveyId, final DialogInterface dialog, int which) {
        if (activity.isPageLoading()) {
            RequestParams   requestParams   = ApiClient.buildRequestParams(activity);

            requestParams.put("siteoperatorassetsurvey_id", surveyId);

            ApiClient.getRequest("asset_new_remove_item.json", requestParams, new LoadingResponseHandler(activity) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The parent is looked up before removeItem runs, so the lookup happens while
                    // the item is still in the data manager.
                    NEPhysical      parent  = null;

                    if (activity.isEditable2()) {
                        parent              = activity.getDataManager().findItem(item);
                    }

                    // The item is removed only when an adapter was supplied.
                    if (controller != null) {
                        activity.getDataManager().removeItem(item);
                    }

                    if (activity.isEditable2() && parent != null) {
                        // Reverses incrementMaterialQuantity: a parent quantity of 3 becomes 2,
                        // and the parent is then passed on through onPhysicalAction.
                        parent.getPhysical().setMaterialQuantity(parent.getPhysical().getMaterialQuantity()-1);
                        activity.onPhysicalAction((byte) 109, parent.getPhysical());
                        activity.refreshAllCounts();
                    }

                    activity.setToolbarTitle(activity.getString(StringResourceIds.activity_physical_check_delete_delete_success));
                }
            });
        }
        else{
            // The local delete path removes the item but never changes the parent's material
            // quantity.
            if (controller != null) {
                activity.getDataManager().removeItem(item);
            }

            activity.setToolbarTitle(activity.getString(StringResourceIds.activity_physical_check_delete_delete_success));
        }

        // Dismisses at once, as in duplicateItem, before any server reply.
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void moveToGroup(Physical item) {
        controller.loadPhysicalDetail(item);
    }

    private void printBarcode(final Physical item) {
        // Delegates printing of this one item to the adapter with a first argument of 1.
        controller.printPhysical(1, item);
    }

    /**
     * The dialog is not kept in a field. Both buttons close it, and Cancel runs the empty
     * doNothing handler.
     */
    private void showRemoveFromGroupDialog(final Physical item) {
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.activity_physical_check_want_to_remove_from_group)
                .setPositiveButton(CommonStringIds.text_ok, (dialog, which) -> removeFromGroupConfirmed(item, dialog, which))
                .setNegativeButton(StringIds.text_cancel, (dialog, which) -> doNothing(dialog, which))
                .show();
    }

    /**
     * Reuses the duplicateDialog field for the delete confirmation, passing the survey id through
     * to deleteItem.
     */
    private void showDeleteDialog(final int surveyId) {
        duplicateDialog             = new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.activity_physical_check_delete_want_to_delete)
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> deleteItem(surveyId, dialog, which))
                .setNegativeButton(StringResourceIds.alert_button_cancel, (dialog, which) -> dismissDialog(dialog, which))
                .create();

        duplicateDialog.show();
    }

    private void changePart() {
        // Uses the constructor's item field rather than a parameter.
        controller.addAssetAfterScan(item);
    }

    private void showAssetHistory(Physical item) {
        activity.showInfoDialog(item.getAssetId());
    }

    private void showPendingTicket(Physical item) {
        activity.showTicketDialog(item.getSurveyBarcode());
    }

    private void switchSnBarcode(Physical item) {
        // Sets the adapter's switch mode and source before turning on the activity's edit mode, so
        // the source is already stored when the mode changes.
        controller.setSwitchMode(true);
        controller.setSwitchSource(item);
        activity.setEditMode2(true);
    }

    /**
     * Finds the item's parent entry and raises its material quantity by one (2 becomes 3). If
     * there is no parent it does nothing.
     */
    private void incrementMaterialQuantity() {
        NEPhysical parent               = activity.getDataManager().findItem(item);

        if (parent != null) {
            parent.getPhysical().setMaterialQuantity(parent.getPhysical().getMaterialQuantity()+1);
            activity.onPhysicalAction((byte) 109, parent.getPhysical());
            activity.refreshAllCounts();
        }
    }

    /**
     * Returns true for every click, including ids that match no branch, so the click always counts
     * as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int     viewId              =   menuItem.getItemId();

        if (viewId == ViewIds.action_delete) {
            showDeleteDialog(item.getSurveyId());
        }
        else if (viewId == ViewIds.action_duplicate) {
            showDuplicateDialog(item);
        }
        else if (viewId == ViewIds.action_print_barcode) {
            printBarcode(item);
        }
        else if (viewId == ViewIds.action_move_to_group) {
            moveToGroup(item);
        }
        else if (viewId == ViewIds.action_remove_from_group) {
            showRemoveFromGroupDialog(item);
        }
        else if (viewId == ViewIds.action_change_part) {
            changePart();
        }
        else if (viewId == ViewIds.action_asset_history) {
            showAssetHistory(item);
        }
        else if (viewId == ViewIds.action_switch_sn_barcode) {
            switchSnBarcode(item);
        }
        else if (viewId == ViewIds.action_show_pending_ticket) {
            showPendingTicket(item);
        }

        return true;
    }

}
