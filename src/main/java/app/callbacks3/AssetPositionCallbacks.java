/*
 * Callback for asset positions that signals load completion, takes a JSON array in a step that may
 * throw JSONException, and receives part assignments with company and quantity, search results and
 * permission outcomes for a mode.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.fragment.cymelio.PhysicalAssetFragment;
import id.mit.ineom.m.android.model.Company;

import org.json.JSONArray;
import org.json.JSONException;

public interface AssetPositionCallbacks {
    void onLoadComplete();

    void onJsonArray(JSONArray jArr) throws JSONException;

    void onPartAssigned(Part part, Company company, int quantity, AssetPosition assetPosition);

    void onSearchResult(String action, String select_mqr_number, boolean b, String mqr_id);

    void onPermissionsResult(PhysicalAssetFragment.Mode mode, String[] permission, String msg);
}
