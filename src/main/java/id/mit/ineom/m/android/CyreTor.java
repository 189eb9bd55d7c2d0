package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.google.gson.Gson;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.m.android.model.NEGroup;

import org.json.JSONObject;

/**
 * The asset check screen of a ticket: the assets of the ticket's site, shown by NE.
 */
public class CyreTor extends BaseActivity {

    private final Gson gson = GsonProvider.createDefaultGson().create();

    /** The NE whose assets the screen shows; empty while none is picked. */
    protected String selectedNeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_selection);
    }

    /** The NE group picked in NeGroupSelector was saved for the ticket; the screen turns to it. */
    public void onNeGroupSaved(JSONObject result) {
        NEGroup group = gson.fromJson(result.toString(), NEGroup.class);
        selectNe(group.getId());
    }

    public void selectNe(String neId) {
        selectedNeId = neId;
    }
}
