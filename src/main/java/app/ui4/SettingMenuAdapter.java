/*
 * Shows a list of settings rows in a RecyclerView and sends each row's click or switch toggle to
 * an action chosen by the row's menu position. The menu type decides which trailing widget
 * appears, and the menu position picks both the switch's preference key and the click action.
 * Clicks lead, through confirmation dialogs, to a server-checked safe delete of local maintenance
 * records, wiping all app data, exporting the Realm database as a shared file, repairing form
 * values, or syncing forms. The realm and progressDialog fields are shared along the safe-delete
 * chain: startSafeDelete opens them, and the request callback and deleteTickets later use and
 * dismiss them.
 */
package app.ui4;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import forms.FormManager;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.SettingMenu;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.MaintenanceFormHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.ServerConfig;
import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

@Deprecated
public class SettingMenuAdapter extends RecyclerView.Adapter<SettingMenuAdapter.SettingMenuViewHolder> {
    private final Context context;
    /**
     * Shown by startSafeDelete and dismissed later by the request callback or deleteTickets, so
     * those steps rely on startSafeDelete having run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened lazily by startSafeDelete or exportBackup and then kept; deleteTickets works on this
     * same instance when the server reply arrives.
     */
    private Realm realm;
    private final String deleteMode = "safety";

    /**
     * The constructor stores the caller's list itself, so setMenuCaption2 edits entries the caller
     * also holds.
     */
    private ArrayList<SettingMenu> menus = new ArrayList<>();

    public SettingMenuAdapter(ArrayList<SettingMenu> menus, Context context) {
        super();

        this.menus = menus;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SettingMenuViewHolder holder, int position) {
        SettingMenu menu = menus.get(position);
        holder.titleView.setText(menu.getMenuTitle());
        holder.captionView.setText(menu.getMenuCaption());
        holder.iconView.setImageResource(menu.getIconMenu());

        // Type 0 shows an arrow, type 1 a checkbox and type 2 a switch; any other type leaves
        // whatever visibility the reused holder already had.
        if (menu.getMenuType() == 0) {
            holder.typeSwitch.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else if (menu.getMenuType() == 1) {
            holder.typeSwitch.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
        } else if (menu.getMenuType() == 2) {
            holder.typeSwitch.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
        }

        // Hides the divider only under the last row, e.g. with 5 menus only the row at position 4
        // has no divider.
        holder.dividerView.setVisibility(position == menus.size() - 1 ? View.GONE : View.VISIBLE);
        // The lambda keeps this bind's position, which the caption dialog later uses to update the
        // matching list entry.
        holder.holderLayout.setOnClickListener(v -> onMenuClick(menu, position, v));

        // Clears the old listener before setChecked, so restoring a reused switch to its stored
        // value does not fire the previous row's handler and write to the wrong preference.
        holder.typeSwitch.setOnCheckedChangeListener(null);
        // Menu positions 9, 10 and 14 to 17 each tie the switch to one boolean preference with its
        // own default, e.g. position 9 reads camera sound with default true; other positions keep
        // the listener null.
        if (menu.getMenuPos() == 9) {
            holder.typeSwitch.setChecked(PrefsHelper.getBoolean(context, "basic.device.camera.sound", true));
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCameraSoundChanged(buttonView, isChecked);
            });
        } else if (menu.getMenuPos() == 10) {
            boolean checked = PrefsHelper.getBoolean(context, "basic.device.camera.snapshotmode", false);
            holder.typeSwitch.setChecked(checked);
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onSnapshotModeChanged(buttonView, isChecked);
            });
        } else if (menu.getMenuPos() == 14) {
            boolean checked = PrefsHelper.getBoolean(context, "basic.device.camera.widescreen", false);
            holder.typeSwitch.setChecked(checked);
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onWidescreenChanged(buttonView, isChecked);
            });
        } else if (menu.getMenuPos() == 15) {
            boolean checked = PrefsHelper.getBoolean(context, "basic.device.camera.camera2engine", true);
            holder.typeSwitch.setChecked(checked);
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCamera2EngineChanged(buttonView, isChecked);
            });
        } else if (menu.getMenuPos() == 16) {
            boolean checked = PrefsHelper.getBoolean(context, "am_camera_resolution_setting", false);
            holder.typeSwitch.setChecked(checked);
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCameraResolutionChanged(buttonView, isChecked);
            });
        } else if (menu.getMenuPos() == 17) {
            boolean checked = PrefsHelper.getBoolean(context, "setting_am_verify_barcode_on_edit", true);
            holder.typeSwitch.setChecked(checked);
            holder.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onVerifyBarcodeChanged(buttonView, isChecked);
            });
        }

        // disable menu click
        if (!SessionHolder.isOtpRequired(context) && menu.getMenuPos() > 1) {
            // When OTP is not required, rows with menu position 2 or higher are dimmed to half
            // alpha and stop taking clicks; positions 0 and 1 stay usable.
            holder.holderLayout.setEnabled(false);
            holder.checkBox.setClickable(false);
            holder.typeSwitch.setClickable(false);
            holder.holderLayout.setAlpha(0.5f);
        } else {
            // Re-enables explicitly because a reused holder may still carry the disabled state
            // from an earlier row.
            holder.holderLayout.setEnabled(true);
            holder.checkBox.setClickable(true);
            holder.typeSwitch.setClickable(true);
            holder.holderLayout.setAlpha(1f);
        }
    }

    @Override
    public SettingMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_setting_menu, parent, false);

        return new SettingMenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * Looks up the row's child views once per inflated layout so each bind can set them directly.
     */
    public class SettingMenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView captionView;
        private final ImageView iconView;
        private final androidx.constraintlayout.widget.ConstraintLayout holderLayout;
        private final Switch typeSwitch;
        private final CheckBox checkBox;
        private final ImageView arrowView;

        private final View dividerView;

        public SettingMenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.item_settings_menu_title);
            captionView = itemView.findViewById(ViewIds.item_settings_menu_caption);
            iconView = itemView.findViewById(ViewIds.icon_menu);
            holderLayout = (androidx.constraintlayout.widget.ConstraintLayout) itemView.findViewById(ViewIds.menu_holder);
            typeSwitch = itemView.findViewById(ViewIds.type_switch);
            checkBox = itemView.findViewById(ViewIds.type_check_box);
            arrowView = itemView.findViewById(ViewIds.image_arrow);
            dividerView = itemView.findViewById(ViewIds.divider);
        }
    }

    /**
     * Dispatches on the menu's own position, not its list index: 0 copies the device ID, 1 opens
     * the server address dialog whose result becomes this row's caption, 5 and 6 confirm the two
     * delete modes, 11 exports, 12 repairs and 13 syncs forms; other positions do nothing.
     */
    private void onMenuClick(SettingMenu menu, int position, View v) {
        int pos = menu.getMenuPos();
        if (pos == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Unregistered Device ID", DeviceUtils.getDeviceId(context));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Device ID Copied", Toast.LENGTH_SHORT).show();
        } else if (pos == 1) {
            showMenuCaptionDialog(position);
        } else if (pos == 5) {
            confirmSafetyDelete(1);
        } else if (pos == 6) {
            confirmSafetyDelete(2);
        } else if (pos == 11) {
            confirmExport();
        } else if (pos == 12) {
            confirmRepair();
        } else if (pos == 13) {
            // A local dialog, separate from the progressDialog field; each sync callback dismisses
            // it before showing its result toast.
            ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_synchronize);
            FormManager.syncForms(context, new FormManager.FormSyncCallback() {
                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    Toast.makeText(context, StringResourceIds.message_form_sync_successful, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(context, StringResourceIds.message_form_sync_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each switch handler writes the new state under the same key onBindViewHolder reads, so the
     * next bind shows the stored value.
     */
    private void onCameraSoundChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "basic.device.camera.sound", isChecked);
    }

    private void onSnapshotModeChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "basic.device.camera.snapshotmode", isChecked);
    }

    private void onWidescreenChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "basic.device.camera.widescreen", isChecked);
    }

    private void onCamera2EngineChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "basic.device.camera.camera2engine", isChecked);
    }

    private void onCameraResolutionChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "am_camera_resolution_setting", isChecked);
    }

    private void onVerifyBarcodeChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean2(context, "setting_am_verify_barcode_on_edit", isChecked);
    }

    /**
     * Returns Unit to fit the Kotlin callback of the server address dialog; it changes the caption
     * at the captured position and redraws the whole list.
     */
    private Unit setMenuCaption2(int position, String newCaption) {
        menus.get(position).setMenuCaption(newCaption);
        notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    private void showMenuCaptionDialog(final int position) {
        ServerConfig.showServerAddressDialog(context, LayoutInflater.from(context), s -> setMenuCaption2(position,s));
    }

    /**
     * Mode 1 leads to the server-checked safe delete and mode 2 to wiping all app data; any other
     * mode shows no dialog.
     */
    private void confirmSafetyDelete(int mode) {
        if (mode == 1) {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage("Are you sure you want to safety delete maintenance data ? \nThis operation can't be canceled.")
                .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> onSafeDeleteConfirmed(d, w))
                .setNegativeButton(context.getResources().getString(StringResourceIds.alert_button_no), (d, w) -> dismissSafeDeleteCancel(d, w))
                .create()
                .show();
        } else if (mode == 2) {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage("Are you sure you want to delete all data ? \nThis operation can't be canceled.")
                .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> onDeleteAllConfirmed(d, w))
                .setNegativeButton(context.getResources().getString(StringResourceIds.alert_button_no), (d, w) -> dismissDeleteAllCancel(d, w))
                .create()
                .show();
        }
    }

    private void onSafeDeleteConfirmed(DialogInterface d, int w) {
        startSafeDelete();
    }

    private static void dismissSafeDeleteCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * clearApplicationUserData removes all of this app's data on the device and the system then
     * stops the app.
     */
    private void onDeleteAllConfirmed(DialogInterface d, int w) {
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    private static void dismissDeleteAllCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * Collects the ticketId of each local MaintenanceOverview into a JSON array of objects like
     * {"ticketId": 7} and sends it so the server can answer which records may go.
     */
    private void startSafeDelete() {
        if (realm == null) {
            realm = new RealmHelper(context).getRealm();
        }
        // Shown before the local query and kept open across the network call; the later steps
        // close it.
        progressDialog = ProgressDialog.show(context, "", "Please Wait..", true);
        RealmQuery<MaintenanceOverview> query = realm.where(MaintenanceOverview.class);

        RealmResults<MaintenanceOverview> results = query.o("ticketId").B();
        JSONArray deleteArr = null;
        if (results.size() > 0) {
            deleteArr = new JSONArray();
            for (int i = 0; i < results.size(); i++) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("ticketId", results.get(i).getTicketId());
                    // A failed put skips only that entry; the remaining ids are still added.
                    deleteArr.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Sent even when deleteArr is still null, which happens when there are no local overview
        // rows.
        requestSafeDelete(deleteArr);
    }

    private void onExportConfirmed(DialogInterface d, int w) {
        exportBackup();
    }

    private static void dismissExportCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    private void confirmExport() {
        new androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(StringResourceIds.alert_title_confirmation)
            .setMessage("Are you sure you want to export maintenance data?")
            .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> onExportConfirmed(d, w))
            .setNegativeButton(context.getResources().getString(StringResourceIds.alert_button_no), (d, w) -> dismissExportCancel(d, w))
            .create()
            .show();
    }

    private void onRepairConfirmed(DialogInterface d, int w) {
        repairItems();
    }

    private static void dismissRepairCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    private void confirmRepair() {
        new androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(StringResourceIds.alert_title_confirmation)
            .setMessage("Are you sure you want to repair maintenance data?")
            .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> onRepairConfirmed(d, w))
            .setNegativeButton(context.getResources().getString(StringResourceIds.alert_button_no), (d, w) -> dismissRepairCancel(d, w))
            .create()
            .show();
    }

    /**
     * Posts the local id list as deleted_data with type MAINTENANCE; the reply's result array
     * names the records to remove here, e.g. [{"ticket_id": 7}], and goes to deleteTickets.
     */
    private void requestSafeDelete(JSONArray data) {
        RequestParams params = ApiClient.buildCommonParams(context);

        params.put("deleted_type", "MAINTENANCE");
        params.put("deleted_data", data);

        ApiClient.getRequest("get_safe_delete_list.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject x = ResponseParser.parseResponse(context, new String(responseBody));

                // A null parse result closes the progress dialog and ends the callback here.
                if (x != null) {
                    try {
                        // getJSONArray throws JSONException when result is absent or not an array,
                        // which sends that case to the information dialog in the catch below.
                        JSONArray ticketData = x.getJSONArray("result");
                        if (ticketData != null) {
                            SettingMenuAdapter.this.deleteTickets(ticketData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle(StringResourceIds.alert_title_information)
                            .setMessage("There are no ticket deleted.")
                            .setPositiveButton(StringResourceIds.alert_button_yes, (d, w) -> dismissOnClick(d, w))
                            .show();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Closes the progress dialog before the base handler's own failure handling runs.
                progressDialog.dismiss();
                super.onFailure(statusCode, headers, responseBody, error);
            }

            private static void dismissOnClick(DialogInterface d, int w) {
                d.dismiss();
            }
        });
    }

    /**
     * Runs deleteTicketData on the shared realm for each id the server listed, updating the
     * progress text per item, e.g. "Delete 2 of 3", then reports success. An empty or null array
     * reports an empty optimization instead. Any exception stops the loop, so later ids are not
     * processed, and only dismisses the dialog without a message.
     */
    private void deleteTickets(JSONArray safeDeleted) {
        try {
            if (safeDeleted != null) {
                if (safeDeleted.length() > 0) {
                    for (int i = 0; i < safeDeleted.length(); i++) {
                        progressDialog.setMessage("Delete " + (i + 1) + " of " + safeDeleted.length());
                        JSONObject deleteTicket = safeDeleted.getJSONObject(i);
                        // The reply uses the key ticket_id while the request sent ticketId; an
                        // entry without ticket_id throws and ends the loop in the catch.
                        int ticketId = deleteTicket.getInt("ticket_id");
                        realm.v0(r -> deleteTicketData(ticketId, r));
                    }

                    progressDialog.dismiss();
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage("Optimization Successfully.")
                        .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> dismissOptimizeSuccess(d, w))
                        .create()
                        .show();
                } else {
                    progressDialog.dismiss();
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage("Empty Optimization.")
                        .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> dismissEmptyOptimize(d, w))
                        .create()
                        .show();
                }
            } else {
                progressDialog.dismiss();
                new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_information)
                    .setMessage("Empty Optimization.")
                    .setPositiveButton(context.getResources().getString(StringResourceIds.alert_button_yes), (d, w) -> dismissNoTicketsOptimize(d, w))
                    .create()
                    .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    private static void dismissOptimizeSuccess(DialogInterface d, int w) {
        d.dismiss();
    }

    private static void dismissEmptyOptimize(DialogInterface d, int w) {
        d.dismiss();
    }

    private static void dismissNoTicketsOptimize(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * Static and uses only the Realm it is given. It builds one RealmResults per table for the
     * ticketId (form fields, form values and the overview row) before acting on any of them.
     */
    private static void deleteTicketData(int ticketId, Realm realm) {
        RealmResults<MaintenanceFormField> deletedFormFields = realm.where(MaintenanceFormField.class).w("ticketId", ticketId).B();
        RealmResults<MaintenanceFormValue> deletedFormValues = realm.where(MaintenanceFormValue.class).w("ticketId", ticketId).B();
        RealmResults<MaintenanceOverview> deletedItems = realm.where(MaintenanceOverview.class).w("ticketId", ticketId).B();

        deletedFormFields.e();
        deletedFormValues.e();
        deletedItems.e();
    }

    /**
     * Writes a copy of the opened Realm to a fixed file name in the downloads directory, then
     * opens a share chooser with that file attached as a stream. Any exception along the way, such
     * as a failed write, is shown as a toast with the exception message.
     */
    private void exportBackup() {
        try {
            if (realm == null) {
                realm = new id.mit.ineom.m.android.db.helper.RealmHelper(context).getRealm();
            }

            final String REALM_NAME = "iNeOM.backup";
            String realmPath = StorageDirs.getDownloadsDir(context) + "/" + REALM_NAME;

            File saveFile = new File(realmPath);
            // Removes an earlier backup first, since Realm's writeCopyTo will not write over an
            // existing file.
            if (saveFile.exists()) {
                saveFile.delete();
            }

            realm.writeCopyTo(saveFile);

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // A wildcard type lets any share target that accepts a stream appear in the chooser.
            sharingIntent.setType("*/*");
            sharingIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            sharingIntent.putExtra(Intent.EXTRA_CC, new String[]{"team@mail.example"});
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share INEOM EAM Backup");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "This bug that occurs in the android app");
            // The file is attached as the URI from DeviceUtils.getFileUri, not as a raw path.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, DeviceUtils.getFileUri(context, saveFile));

            context.startActivity(Intent.createChooser(sharingIntent, "Share to..."));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * backfillMissingValues returns how many items it fixed: zero gives a short toast, any other
     * count an info message such as "3 items repaired successfully". Exceptions are only logged,
     * so a failure shows the user nothing.
     */
    private void repairItems() {
        try {
            int repaired = MaintenanceFormHelper.backfillMissingValues(context);

            if (repaired == 0) {
                Toast.makeText(context, "No item repaired", Toast.LENGTH_SHORT).show();
            } else {
                UiUtils.showInfoMessage(context, repaired + " items repaired successfully");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
