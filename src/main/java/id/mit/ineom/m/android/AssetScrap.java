package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.ui4.AssetScrapListAdapter;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.AScrap;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import com.loopj.android.http.RequestParams;

/**
 * The asset scrap screen that the asset menu opens ("m.assetscrap"), as AssetScrapListAdapter implies it:
 * the sites (search mode 0), then a picked site's physical assets (mode 1) to check for scrapping, with a
 * check-all box, a text filter and a message when nothing matches. The two endpoints are named nowhere in
 * the code: asset_scrap_get_site.json and asset_scrap_get_physical.json are guesses; rows carry the keys
 * AScrap names.
 */
public class AssetScrap extends BaseActivity {

    public int searchMode;
    public boolean pendingCheck;

    private AssetScrapListAdapter adapter;
    private AnimatedExpandableListView list;
    private CheckBox checkAll;
    private View messageLayout;
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_scrap);
        setTitle(StringResourceIds.title_activity_asset_scrap);
        list = findViewById(ViewIds.activity_asset_scrap_list_site);
        checkAll = findViewById(ViewIds.activity_asset_scrap_toogle_check);
        messageLayout = findViewById(ViewIds.activity_asset_scrap_message_layout);
        adapter = new AssetScrapListAdapter(this);
        checkAll.setOnClickListener(v -> adapter.setAllChecked(checkAll.isChecked()));
        ((EditText) findViewById(ViewIds.activity_asset_scrap_search)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (searchMode == 0) {
                    fetch(null, s.toString());
                } else {
                    adapter.setFilterActive(s.length() > 0);
                    adapter.filter(s.toString());
                }
            }
        });
        showSites();
    }

    /** Each mode has its own row layout: the list is given the adapter anew, so no row of the other mode is reused. */
    private void showSites() {
        searchMode = 0;
        list.setAdapter(adapter);
        checkAll.setVisibility(View.GONE);
        setTitle(StringResourceIds.title_activity_asset_scrap);
        fetch(null, "");
    }

    /** A site row was tapped: its physical assets. */
    public void showChooseAsset(String siteId, String siteName) {
        searchMode = 1;
        list.setAdapter(adapter);
        pendingCheck = false;
        checkAll.setVisibility(View.VISIBLE);
        resetCheckAllBox();
        setTitle(siteName);
        fetch(siteId, "");
    }

    public void resetCheckAllBox() {
        checkAll.setChecked(pendingCheck);
    }

    public void showMessageLayout() {
        messageLayout.setVisibility(View.VISIBLE);
    }

    public void hideMessageLayout() {
        messageLayout.setVisibility(View.GONE);
    }

    /** Sites matching the keyword (mode 0), or the site's physical assets (mode 1). */
    private void fetch(String siteId, String keyword) {
        final int mode = searchMode;
        final int seq = ++requestSeq;
        RequestParams params = ApiClient.buildCommonParams(this);
        String url;
        if (mode == 0) {
            params.put("keyword", keyword);
            url = "asset_scrap_get_site.json";
        } else {
            params.put("site_id", siteId);
            url = "asset_scrap_get_physical.json";
        }
        ApiClient.getRequest(url, params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(AssetScrap.this, new String(responseBody));
                if (json != null && mode == searchMode && seq == requestSeq) {
                    adapter.clearItems(mode);
                    JSONArray rows = json.optJSONArray("result");
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        adapter.addItem(mode == 0 ? site(rows.optJSONObject(i)) : physical(rows.optJSONObject(i)));
                    }
                    if (rows == null || rows.length() == 0) showMessageLayout(); else hideMessageLayout();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    private static AScrap.Site site(JSONObject o) {
        AScrap.Site site = new AScrap.Site();
        site.setId(o.optString(AScrap.Site.ID));
        site.setName(o.optString(AScrap.Site.SITE_NAME));
        site.setAddress(o.optString(AScrap.Site.SITE_ADDRESS));
        return site;
    }

    private static AScrap.Physical physical(JSONObject o) {
        AScrap.Physical p = new AScrap.Physical();
        p.setAssetId(o.optString(AScrap.Physical.ASSETS_ID));
        p.setName(o.optString(AScrap.Physical.PART_NAME));
        p.setCode(o.optString(AScrap.Physical.PART_CODE));
        p.setBrandName(o.optString(AScrap.Physical.PART_BRAND));
        p.setDetail(o.optString(AScrap.Physical.PART_DETAIL));
        p.setId(o.optString(AScrap.Physical.PART_ID));
        p.setPartGroup(o.optString(AScrap.Physical.PART_GROUP));
        p.setPartName1(o.optString(AScrap.Physical.PART_NAME1));
        p.setPartName2(o.optString(AScrap.Physical.PART_NAME2));
        p.setPartName3(o.optString(AScrap.Physical.PART_NAME3));
        p.setPartName4(o.optString(AScrap.Physical.PART_NAME4));
        p.setPartShortName(o.optString(AScrap.Physical.PART_SHORTNAME));
        p.setSurveyBarcode(o.optString(AScrap.Physical.ASSETS_BARCODE));
        p.setSurveySN(o.optString(AScrap.Physical.ASSETS_SN));
        p.setSurveyNote(o.optString(AScrap.Physical.ASSETS_NOTE));
        p.setSurveyPicture(o.optString(AScrap.Physical.ASSETS_PICTURE));
        return p;
    }

    /** 65: a physical row's photo, by its position in the shown list. */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 65) {
            AScrap.Physical p = adapter.physicals.get((int) data);
            JSONArray list = new JSONArray();
            try {
                list.put(new JSONObject().put("photos", p.getSurveyPicture()));
            } catch (Exception ignored) { }
            Intent intent = new Intent(this, PhotoGallery.class);
            intent.putExtra("list", list.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (searchMode == 1) {
            showSites();
        } else {
            super.onBackPressed();
        }
    }
}
