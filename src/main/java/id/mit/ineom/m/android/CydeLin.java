package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.ui4.CydeLinListener;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.AMovement;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import com.loopj.android.http.RequestParams;

/**
 * The asset movement screen that the home and asset menus open. Callers pick movement or dismantle
 * with the "asset_movement_behavior" extra ("asset_movement_id" or "asset_dismantle_id"); without
 * it the screen is the movement one. As CydeLinListener implies it: the server's movement tickets (keys as
 * AMovement reads them) with their assets, and a row's "confirm receive" (code 3). The endpoints are named
 * nowhere in the code: get_asset_movement.json and confirm_asset_movement.json are guesses.
 */
public class CydeLin extends BaseActivity {

    private CydeLinListener adapter;
    private AnimatedExpandableListView list;
    private String behavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_movement);
        behavior = getIntent().getStringExtra("asset_movement_behavior");
        boolean dismantle = "asset_dismantle_id".equals(behavior);
        setTitle(dismantle ? StringResourceIds.title_activity_asset_dismantle : StringResourceIds.title_activity_asset_movement);
        list = findViewById(ViewIds.activity_asset_movement_list);
        adapter = new CydeLinListener(this, this);
        list.setAdapter(adapter);
        fetchMovements();
    }

    private void fetchMovements() {
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("asset_movement_behavior", behavior == null ? "asset_movement_id" : behavior);
        ApiClient.getRequest("get_asset_movement.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(CydeLin.this, new String(responseBody));
                if (json != null) {
                    adapter.clearMovements();
                    JSONArray rows = json.optJSONArray("result");
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        AMovement movement = new AMovement();
                        movement.initDataFromJSON(rows.optJSONObject(i));
                        adapter.addMovement(movement);
                    }
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /** 100: no movement to show; 101: movements to show. */
    @Override
    public void onTrigger(byte type) {
        list.setVisibility(type == 100 ? View.GONE : View.VISIBLE);
    }

    /** 3: confirm the receipt of the movement (an AMovement), then list anew. */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 3) {
            RequestParams params = ApiClient.buildCommonParams(this);
            params.put(AMovement.ID, ((AMovement) data).getTicketId());
            ApiClient.getRequest("confirm_asset_movement.json", params, new LoadingResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (ResponseParser.parseResponse(CydeLin.this, new String(responseBody)) != null) fetchMovements();
                    super.onSuccess(statusCode, headers, responseBody);
                }
            });
        }
    }
}
