/*
 * Holds sites parsed from a JSON array and shows each as a row with its name and distance.
 * loadSites replaces the whole list and refreshes the view, and getView inflates a fresh row for
 * every position.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Site> sites = new ArrayList<>();

    public SiteListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Site getItem(int position) {
        // Throws for a position outside the list; the list field itself is never null.
        return sites != null ? sites.get(position) : null;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The list is cleared even for a null array, but only a non-null array triggers refresh, so
     * after passing null the caller must refresh.
     */
    public void loadSites(JSONArray jsonArray) {
        sites.clear();
        if (jsonArray != null) {
            for (int i=0; i< jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Site newSite = new Site();
                    // Each of the four keys is required; getInt or getString throws when one is
                    // missing.
                    newSite.setId(jsonObject.getInt("id"));
                    newSite.setName(jsonObject.getString("site_name"));
                    newSite.setAddress(jsonObject.getString("site_address"));
                    newSite.setDistance(jsonObject.getString("distance"));
                    sites.add(newSite);
                } catch (JSONException e) {
                    // A bad entry is skipped and the rest still load; a Site is added only after
                    // all four fields are read, so none is half-filled.
                    e.printStackTrace();
                }
            }
            refresh();
        }
    }

    @Override
    public int getCount() {
        return sites != null ? sites.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Site site = sites.get(position);
        // The recycled view is ignored, so each call inflates a new row.
        View root = inflater.inflate(LayoutIds.activity_asset_list_site_list_item, parent, false);
        TextView name = root.findViewById(ViewIds.activity_asset_list_site_name);
        TextView distance = root.findViewById(ViewIds.activity_asset_list_site_distance);
        name.setText(site.getName());
        // The distance is shown in upper case, or the fixed text when it is null.
        distance.setText(site.getDistance() != null ? site.getDistance().toUpperCase() : "TIDAK DIKETAHUI");
        return root;
    }

}
