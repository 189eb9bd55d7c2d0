/*
 * Base for printer test screens: on every onStart it asks the server for one asset's barcode
 * number and physical group name. A successful fetch stores both, sets hasAssetData and calls the
 * subclass's refreshPrintView. A failed request or unreadable result may show a dialog, then
 * refreshes the view and makes the sync menu item visible. The sync item appears in the options
 * menu only while no asset data has arrived. syncPrinterPasswords rebuilds the local Printer
 * records from the server's list, through the inherited realmHelper and printer fields.
 */
package id.mit.ineom.m.android;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.base2.BaseDrawerActivity;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.Printer;
import id.mit.ineom.m.android.db.helper.RealmHelper;

import io.realm.RealmResults;
import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePrinterActivity extends BaseDrawerActivity implements View.OnClickListener {

    /**
     * Set to true only by saveAssetInfo and never reset in this class. onPrepareOptionsMenu uses
     * it to hide the sync item once data has arrived.
     */
    protected boolean     hasAssetData;
    /**
     * Captured each time onPrepareOptionsMenu runs, so it is null until the menu is first
     * prepared; updateMenuVisibility checks for that.
     */
    protected MenuItem    syncMenuItem;
    /**
     * Both asset fields stay "-" until a successful fetch replaces them with server values.
     */
    protected String      barcodeNumber     = "-";
    protected String      assetGroupName    = "-";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu is expected to hold ViewIds.action_synchronize_printer, which
        // onPrepareOptionsMenu looks up.
        getMenuInflater().inflate(MenuRes.activity_printer_test, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // realmHelper is inherited and may be null here. It is closed before super.onDestroy runs.
        if (realmHelper != null)
            realmHelper.close();

        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        syncMenuItem = menu.findItem(ViewIds.action_synchronize_printer);
        // findItem returns null when the inflated menu lacks this id. The visibility change is
        // then skipped.
        if(syncMenuItem != null) {
            syncMenuItem.setVisible(!hasAssetData);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called after the asset fields are saved, and on every failure path after a fetch.
     * Implementations may therefore see either fresh values or the previous ones, "-" at first.
     */
    protected abstract void refreshPrintView();

    @Override
    protected void onStart() {
        super.onStart();
        // The fetch repeats each time the activity becomes visible. Values from an earlier success
        // stay in place until a later success overwrites them.
        fetchPrintTestAssetData();
    }

    @Override
    public void onTrigger(byte id) {
        super.onTrigger(id);

        // Only id 100 gets extra handling (a short toast); every id is still passed to the
        // superclass first.
        switch (id) {
            case 100:
                Toast.makeText(this, "Performing automatic pairing..", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    protected void fetchPrintTestAssetData() {
        ApiClient.request("get_printtest_assetdata.json", ApiClient.createParams(this),
                new LoadingResponseHandler(this) {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        showPrintFailureDialog(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject response = ResponseParser.parse(BasePrinterActivity.this, new String(responseBody));

                        // isNull is true both when "result" is absent and when it is JSON null.
                        // That case, like a null parse result, takes the quiet failure path: no
                        // dialog, only a view refresh and the sync item shown.
                        if (response != null && !response.isNull("result")) {
                            try {
                                JSONObject jsonAssetGroup = response.getJSONObject("result");
                                // getString throws JSONException if either key is missing. That
                                // shows the failure dialog instead of saving partial data.
                                String barcodeNumber = jsonAssetGroup.getString("barcodenumber");
                                String assetGroupName = jsonAssetGroup.getString("assetphysicalgroup_name");
                                saveAssetInfo(assetGroupName, barcodeNumber);
                            } catch (JSONException e) {
                                showPrintFailureDialog(true);
                            }
                        } else {
                            showPrintFailureDialog(false);
                        }
                    }
                });
    }

    protected void syncPrinterPasswords() {
        ApiClient.request("get_printer_password.json", ApiClient.createParams(this), new LoadingResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parse(BasePrinterActivity.this, new String(responseBody));

                // has() is true even when "result" is JSON null. getJSONArray then throws, and the
                // catch only prints the trace, so no snackbar appears.
                if (response != null && response.has("result")) {
                    final RealmResults<Printer> printers = realmHelper.getRealm()
                            .h1(Printer.class)
                            .B();
                    realmHelper.getRealm().v0(new Realm.Transaction() {

                        @Override
                        public void execute(Realm realm) {
                            printers.e();
                        }
                    });
                    try {
                        JSONArray result = response.getJSONArray("result");
                        // The count comes from the array length, not from how many entries were
                        // written. Example: 1 gives "Successfully add 1 printer from server", 3
                        // gives "3 printers", and 0 gives "0 printer", because only counts above 1
                        // add the "s".
                        int printerCount = result.length();

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject printer = result.getJSONObject(i);
                            // getString throws on the first entry missing name or password. The
                            // loop stops there and the catch skips the snackbar.
                            String name = printer.getString("name");
                            String password = printer.getString("password");
                            realmHelper.getRealm().beginTransaction();
                            // The inherited printer field is reassigned on each pass, so after the
                            // loop it refers to the last entry from the server.
                            BasePrinterActivity.this.printer = realmHelper.getRealm().f0(Printer.class);
                            BasePrinterActivity.this.printer.setName(name);
                            BasePrinterActivity.this.printer.setPassword(password);
                            realmHelper.getRealm().l();
                        }

                        showSnackbar(rootView,
                            "Successfully add " + printerCount + " printer" + (printerCount > 1 ? "s" : "") + " from server");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Does nothing. The AlertDialog positive button already dismisses the dialog when clicked.
     */
    private static void dismissDialog(DialogInterface dialog, int id) { }

    /**
     * isFinished only decides whether the dialog is shown. Both branches end in
     * updateMenuVisibility, so the view refresh and the sync item happen either way.
     */
    private void showPrintFailureDialog(boolean isFinished) {
        if (isFinished) {
            new AlertDialog.Builder(this).setTitle(R.string.text_failed)
                    .setMessage(R.string.text_failed_requesting_print_data)
                    .setPositiveButton(R.string.alert_button_ok, (di, i) -> dismissDialog(di, i))
                    .show();
        }
        updateMenuVisibility();
    }

    /**
     * The fields are assigned before refreshPrintView so the subclass reads the new values.
     * syncMenuItem is not touched here; its visibility follows hasAssetData only when
     * onPrepareOptionsMenu runs again.
     */
    private void saveAssetInfo(String assetGroupName, String barcodeNumber) {
        this.assetGroupName = assetGroupName;
        this.barcodeNumber  = barcodeNumber;
        hasAssetData = true;
        refreshPrintView();
    }

    /**
     * Shows the sync item whatever hasAssetData is. After an earlier success, a later failed fetch
     * makes the item visible while hasAssetData stays true.
     */
    private void updateMenuVisibility() {
        refreshPrintView();
        if (syncMenuItem != null)
            syncMenuItem.setVisible(true);
    }
}
