package id.mit.ineom.m.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base2.BaseActivity;

import api.json.ApiClient;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import com.google.gson.Gson;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.fragment.cymelio.PhysicalAssetFragment;
import id.mit.ineom.m.android.fragment.cymelio.SearchAssetFragment;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.NEGroup;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.mobile.android.util.PhysicalListManager;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.VellaRioAdapter;

/**
 * The physical check screen of a ticket. The barcode is the site/config key the screen was opened
 * for.
 */
public class VellaRio extends BaseActivity {

    protected String barcode = "";

    /** The ticket being checked: its id, its subtype (the status code the surveys are read with) and its site type. */
    protected String ticketId = "";
    protected String statusCode = "";
    protected String siteTypeCode = "";
    /** EATP tickets edit their items against an EATP list (selectionIndex); multi-select scans several barcodes in a row. */
    protected boolean editable2;
    /** The items of the ticket may be changed at all (parts added to a scanned asset). */
    protected boolean editable;
    protected boolean multiSelect;
    /** True while the screen still loads its items from the server, before they are kept in Realm. */
    protected boolean pageLoading;
    protected int selectionIndex;
    protected PhysicalListManager dataSource;
    private RealmHelper realmHelper;
    private final Gson gson = GsonProvider.createDefaultGson().create();
    /** Asset photo downloads, by the asset's barcode and "_" + the photo index (0 near, 1 far). */
    private final Map<String, RequestHandle> assetRequests = new HashMap<>();

    public String getBarcode() {
        return barcode;
    }

    public String getTicketId() {
        return ticketId;
    }

    /** The ticket id as a number; 0 when it is not one. */
    public int getTicketIdInt() {
        try {
            return Integer.parseInt(ticketId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSiteTypeCode() {
        return siteTypeCode;
    }

    public boolean isEditable2() {
        return editable2;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isPageLoading() {
        return pageLoading;
    }

    public int getSelectionIndex() {
        return selectionIndex;
    }

    public PhysicalListManager getDataSource() {
        return dataSource;
    }

    public Gson getGson() {
        return gson;
    }

    public RealmHelper getRealmHelper() {
        if (realmHelper == null) {
            realmHelper = new RealmHelper(this);
        }
        return realmHelper;
    }

    public Realm getRealm() {
        return getRealmHelper().getRealm();
    }

    /** The stored row of one survey of this ticket, or null. */
    public PhysicalItem getPhysicalItem(int surveyId) {
        return getRealm().where(PhysicalItem.class)
                .equalTo("ticketId", getTicketIdInt())
                .equalTo("surveyId", surveyId)
                .findFirst();
    }

    /** Whether the survey has a stored row, which then is the base of the item read from the server. */
    public boolean clearScannedItems(Physical physical) {
        return getPhysicalItem(physical.getSurveyId()) != null;
    }

    /** The number of stored rows of this ticket; new local items take its negative as their survey id. */
    public int countPhysicalItems() {
        return (int) getRealm().where(PhysicalItem.class).equalTo("ticketId", getTicketIdInt()).count();
    }

    /** The stored location level (Building, Floor, Room, Corridor, Rack) of one survey, or null. */
    public PhysicalItemLocation findPhysicalLocation(String label, int surveyId) {
        return getRealm().where(PhysicalItemLocation.class)
                .equalTo("surveyId", surveyId)
                .equalTo("label", label)
                .findFirst();
    }

    public void setSelectedIndex(int surveyId) {
        dataSource.setSelectedIndex(surveyId);
    }

    /** Rebuilds the rows of the list. */
    public void refreshAssets() {
        dataSource.refresh();
    }

    /** Reloads the items of the ticket: filters and search are cleared and the rows rebuilt. */
    public void reloadData() {
        dataSource.reset();
    }

    /** The counts shown in the toolbar follow the list. */
    public void refreshAllCounts() {
        invalidateOptionsMenu();
    }

    public void updateGroupCount(Physical physical, int delta) {
        refreshAllCounts();
    }

    /** An item was changed (code 107..118: loaded, picture, edited, photo); the counts follow. */
    public void onPhysicalAction(byte code, Physical physical) {
        refreshAllCounts();
    }

    /** A trigger from the list (111: a scanned barcode matched an item while scanning several) selects the item. */
    public void onTrigger(byte code, Object value) {
        if (value instanceof Physical) {
            setSelectedIndex(((Physical) value).getSurveyId());
        }
    }

    /** A completeness change is kept with the item itself; the callback is told at once. */
    public void updateCompleteFlag(Physical physical, boolean wasComplete, boolean isComplete, CompletionCallback callback) {
        if (wasComplete != isComplete) {
            refreshAllCounts();
        }
        callback.onSuccess();
    }

    /** The restored (rolled back) item takes the place of the current one. */
    public void swapPhysicals(Physical current, Physical restored) {
        dataSource.replacePhysical(current, restored);
    }

    /** Looks the barcode up among the items (and, scanning several, on the server). */
    public void fetchAssetDetail(String barcode) {
        this.barcode = barcode;
        dataSource.search(barcode, null);
    }

    /** Shows the item again as the data source holds it. */
    public void fetchPhysicalDetail(Physical physical) {
        dataSource.search(physical.getSurveyBarcode(), null);
    }

    /** Shows the items of the NE group chosen for the item. */
    public void fetchGroupPage(Physical physical, NEGroup group) {
        dataSource.setSelectedNeId(group.getId());
        refreshAssets();
    }

    /** Opens the item's form; with no item, the list is shown for a new scan. */
    public void showPhysicalFormDefault(Physical physical) {
        refreshAssets();
    }

    /** The server saved the NE; the items are read again. */
    public void submitCheck(JSONObject result) {
        reloadData();
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The photo download started for the key (barcode + "_" + index), or null when none was. */
    public RequestHandle sendAssetRequest(String key) {
        return assetRequests.get(key);
    }

    /**
     * Downloads the asset's photo (index 0 the near one, 1 the far one) into the asset folder
     * under its own name and hands it over decoded; an empty or undecodable answer reports a
     * failure.
     */
    public void fetchAssetPhoto(String assetId, String barcode, String photoName, VellaRioAdapter.BitmapCallback callback, int index) {
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("type", "siteoperatorasset");
        params.put("id", assetId);
        params.put("filename", photoName);
        RequestHandle handle = ApiClient.getRequest("get_image.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Bitmap bitmap = responseBody == null ? null : BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap == null) {
                    callback.onFailure3();
                    return;
                }
                File file = new File(StorageDirs.getDefaultAssetDir(VellaRio.this) + "/" + photoName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                callback.onSuccess3(bitmap);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                callback.onFailure3();
            }
        });
        assetRequests.put(barcode + "_" + index, handle);
    }

    /**
     * A scanned asset the check does not hold yet gets its parts added: the part search opens
     * over the screen in the given mode, for the asset's physical groups and with the asset as
     * the reference of the new parts. The asset was found on the server, so its parts are
     * searched there too.
     */
    public void onPermissionsResult(PhysicalAssetFragment.Mode mode, String[] assetPhysicalGroups, String assetId) {
        SearchAssetFragment fragment = SearchAssetFragment.newInstance(ticketId, statusCode, true, 0,
                null, mode, assetPhysicalGroups, assetId, false);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Told when the change of an item's completeness has been kept. */
    public interface CompletionCallback {
        void onSuccess();

        void onFailure2();
    }

    /** Receives the JSON array a request answered with, or the error. */
    public interface JsonCallback {
        void onResult(JSONArray result);

        void onError(String message);
    }

    /** One row of the physical error dialog: the item's name and its barcode (or the reason). */
    public static class ErrorItem {
        private String description;
        private String barcode;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
    }

    /** Lists ErrorItems in the physical error dialog; the row at the selected position is marked selected. */
    public static class ErrorListAdapter extends BaseAdapter {
        private final List<ErrorItem> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private int selectedPosition = -1;

        public ErrorListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        public void addItem(ErrorItem item) {
            items.add(item);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(LayoutIds.activity_physical_check_custom_physical_error_list_item, parent, false);
            }
            ErrorItem item = items.get(i);
            ((TextView) view.findViewById(ViewIds.physical_error_item_title)).setText(item.getDescription());
            ((TextView) view.findViewById(ViewIds.physical_error_item_description)).setText(item.getBarcode());
            view.setSelected(i == selectedPosition);
            return view;
        }
    }
}
