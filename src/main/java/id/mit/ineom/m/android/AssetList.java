package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.asset.ui.AssetListFragment;
import app.asset.ui.InactiveAssetListFragment;
import app.asset.ui.MovingAssetListFragment;
import app.base2.BaseActivity;
import app.callbacks3.OnValueChangedListener;
import app.ui4.AssetListAdapter3;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.Physical;
import velritor.RelatedBarcodeDialog;

/**
 * The asset list screen that the home and asset menus open, as its fragments and AssetListAdapter3 imply
 * it: three tabs (active, inactive and moving assets), each an expandable asset list (AssetListFragment,
 * InactiveAssetListFragment, MovingAssetListFragment) filled by its own AssetListAdapter3. The insight
 * screens start it with a site ("site_code"), its asset groups ("apg_list") and a "title". The endpoint is
 * named nowhere in the code: asset_list_get_physical.json is a guess; rows carry the keys that
 * AssetListAdapter3.buildAssetJson writes (Physical's constants).
 */
public class AssetList extends BaseActivity implements OnValueChangedListener {

    private static final String[] TABS = {"asset_active", "asset_innactive", "asset_moving"};

    private final Fragment[] pages = {new AssetListFragment(), new InactiveAssetListFragment(), new MovingAssetListFragment()};
    /** The asset flag the list is shown for; no flag is picked on this screen yet. */
    private String selectedFlagId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_list);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title); else setTitle(StringResourceIds.title_activity_asset_list);
        ((AssetListFragment) pages[0]).setContext(this);
        TabLayout tabs = findViewById(ViewIds.tab_layout);
        tabs.addTab(tabs.newTab().setText("Active"));
        tabs.addTab(tabs.newTab().setText("Inactive"));
        tabs.addTab(tabs.newTab().setText("Moving"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) { showPage(tab.getPosition()); }
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });
        showPage(0);
    }

    public String getSelectedFlagId() {
        return selectedFlagId;
    }

    /** The tab's fragment, then its assets from the server. */
    private void showPage(int position) {
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, pages[position]).commitNow();
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("list_type", TABS[position]);
        if (getIntent().getStringExtra("site_code") != null) params.put("site_code", getIntent().getStringExtra("site_code"));
        ArrayList<String> groups = getIntent().getStringArrayListExtra("apg_list");
        if (groups != null) params.put("apg_list", new JSONArray(groups).toString());
        ApiClient.getRequest("asset_list_get_physical.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(AssetList.this, new String(responseBody));
                JSONArray rows = json == null ? null : json.optJSONArray("result");
                if (rows != null && !isFinishing()) {
                    ArrayList<Physical> assets = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        assets.add(physical(rows.optJSONObject(i)));
                    }
                    AssetListAdapter3 adapter = new AssetListAdapter3(AssetList.this);
                    adapter.setPhysicals(assets);
                    if (position == 0) ((AssetListFragment) pages[0]).setAdapter(adapter);
                    else if (position == 1) ((InactiveAssetListFragment) pages[1]).setFilterAdapter(adapter);
                    else ((MovingAssetListFragment) pages[2]).setFilterAdapter(adapter);
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    private static Physical physical(JSONObject o) {
        Physical p = new Physical(o.optString(Physical.ASSETS_BARCODE));
        p.setAssetId(o.optString(Physical.ASSET_ID));
        p.setPartId(o.optInt(Physical.PART_ID));
        p.setCode(o.optString(Physical.PART_CODE));
        p.setName(o.optString(Physical.PART_NAME));
        p.setDetail(o.optString(Physical.PART_DETAIL));
        p.setBrandName(o.optString(Physical.PART_BRAND));
        p.setPartGroup(o.optString(Physical.PART_GROUP));
        p.setPhysicalGroupName(o.optString("assetphysicalgroup_name"));
        p.setPartName1(o.optString(Physical.PART_NAME1));
        p.setPartName2(o.optString(Physical.PART_NAME2));
        p.setPartName3(o.optString(Physical.PART_NAME3));
        p.setPartName4(o.optString(Physical.PART_NAME4));
        p.setPartShortName(o.optString(Physical.PART_SHORTNAME));
        p.setSurveyBarcode(o.optString(Physical.ASSETS_BARCODE));
        p.setSurveySN(o.optString(Physical.ASSETS_SN));
        p.setSurveyNote(o.optString(Physical.ASSETS_NOTE));
        p.setSurveyPicture(o.optString(Physical.ASSETS_PICTURE));
        p.setAssetFlagName(o.optString(Physical.ASSET_FLAG_NAME));
        p.setAssetStatusExistence(o.optString(Physical.ASSET_STATUS_EXISTENCE));
        p.setStatus(o.optString(Physical.ASSET_STATUS_EXISTENCE));
        p.setAssetOwner(o.optString(Physical.SURVEY_OWNER));
        p.setIsAutoDiscovery(0);
        p.setRelatedAssetEqp(false);
        p.setLocation1(new Physical.Location("Building", null, o.optString(Physical.ASSET_PART_LOC_1), null));
        p.setLocation2(new Physical.Location("Floor", null, o.optString(Physical.ASSET_PART_LOC_2), null));
        p.setLocation3(new Physical.Location("Room", null, o.optString(Physical.ASSET_PART_LOC_3), null));
        p.setLocation4(new Physical.Location("Corridor", null, o.optString(Physical.ASSET_PART_LOC_4), null));
        p.setLocation5(new Physical.Location("Rack", null, o.optString(Physical.ASSET_PART_LOC_5), null));
        return p;
    }

    /** 65: the asset row's photo; 66: its label on the barcode printing screen; 71: its related equipment's barcodes. */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 65) {
            JSONArray list = new JSONArray();
            try {
                list.put(new JSONObject().put("photos", ((Physical) data).getSurveyPicture()));
            } catch (Exception ignored) { }
            Intent intent = new Intent(this, PhotoGallery.class);
            intent.putExtra("list", list.toString());
            startActivity(intent);
        } else if (type == 66) {
            Physical asset = (Physical) data;
            startActivity(new Intent(this, PrinterTest.class).putExtra("ENABLE_CUSTOM_PRINTING", true)
                    .putExtra("ACTIVITY_TITLE", getString(StringResourceIds.title_barcode_printing))
                    .putExtra("SURVEY_BARCODE", asset.getSurveyBarcode()).putExtra("PHYSICAL_GROUP", asset.getPhysicalGroupName()));
        } else if (type == 71) {
            RelatedBarcodeDialog.Companion.newInstance(Integer.parseInt(((Physical) data).getAssetId())).show(getSupportFragmentManager(), "RelatedBarcodeDialog");
        }
    }

    /** A long press in the inactive or moving list: nothing more happens on this screen. */
    @Override
    public void onValueChanged(String newValue, int pos) {
    }
}
