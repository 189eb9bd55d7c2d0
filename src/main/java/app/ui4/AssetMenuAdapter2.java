/*
 * Builds a menu list of asset screens from four parallel resource arrays (keys, icons, titles and
 * descriptions). It keeps only the entries whose key passes PrefsHelper.getFlagAsOne, and opens
 * the matching activity when a row is tapped. Each row's container carries its key as a tag, and
 * onClick switches on that tag to pick the target activity and any extras. Every data refresh
 * first tells the TriggerHost whether the menu has entries, with code 102 when it does and 101
 * when it is empty, and this already happens once inside the constructor.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.AssetList;
import id.mit.ineom.m.android.AssetLookup;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.AssetReplacement;
import id.mit.ineom.m.android.AssetScrap;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.PrinterTest;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AssetManagementList;

import java.util.ArrayList;

import api.json.PrefsHelper;

import app.callbacks3.TriggerHost;

public class AssetMenuAdapter2 extends BaseAdapter implements View.OnClickListener {
    /**
     * Entries that passed the flag check, in resource array order; loadItems fills it once and
     * nothing changes it afterwards.
     */
    private final ArrayList<AssetManagementList> items;
    private final LayoutInflater inflater;
    /**
     * Parallel to titles, descriptions and icons: index i in each array describes the same menu
     * entry, so titles and descriptions need at least as many elements as keys.
     */
    private final String[] keys;
    private final String[] titles;
    private final String[] descriptions;
    private final TypedArray icons;
    private final Activity activity;
    /**
     * Notified on every notifyDataSetChanged, including the first call made from the constructor,
     * so it must be ready before this adapter is built.
     */
    private final TriggerHost callback;
    public AssetMenuAdapter2(Activity activity, TriggerHost callback) {
        items = new ArrayList<>();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.callback = callback;
        keys = activity.getResources().getStringArray(ArrayResources.asset_key);
        icons = activity.getResources().obtainTypedArray(ArrayResources.asset_drawable);
        titles = activity.getResources().getStringArray(ArrayResources.asset_title);
        descriptions = activity.getResources().getStringArray(ArrayResources.asset_description);
        loadItems();
    }

    private void loadItems() {
        AssetManagementList asset;
        // Keeps the arrays aligned: for keys[i] the icon, title and description are all taken at
        // i, so a skipped key drops its row without shifting the others.
        for (int i = 0; i < keys.length; i++) {
            if (PrefsHelper.getFlagAsOne(activity, keys[i])) {
                asset = new AssetManagementList(keys[i], icons.getDrawable(i), titles[i], descriptions[i]);
                items.add(asset);
            }
        }
        // Calls the overridden notifyDataSetChanged, which is what tells the callback whether any
        // entry was loaded.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, which holds because the list is fixed after construction.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_asset_management_list_menu_item, parent, false);
        }
        LinearLayout itemConainer = convertView.findViewById(ViewIds.activity_asset_management_item_container);
        ImageView menuItemIcon = convertView.findViewById(ViewIds.menu_item_icon);
        TextView menuTitle = convertView.findViewById(ViewIds.menu_title);
        TextView menuDescription = convertView.findViewById(ViewIds.menu_description);

        menuItemIcon.setImageDrawable(items.get(position).getIcon());
        menuTitle.setText(items.get(position).getTitle());
        menuDescription.setText(items.get(position).getDescription());

        // onClick reads this key tag, so the click handler needs no position lookup; the adapter
        // itself is the listener for every row.
        itemConainer.setTag(items.get(position).getKey());
        itemConainer.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Reports before the base refresh: 102 when at least one entry exists, 101 when the list
        // is empty.
        if (items.size() > 0) {
            this.callback.onTrigger((byte) 102);
        } else {
            this.callback.onTrigger((byte) 101);
        }
        super.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        String flag = (String) v.getTag();
        Intent assetIntent;
        Bundle bundle = new Bundle();
        // Keys not listed here fall through without starting anything. The cydelin and dismantle
        // keys both open CydeLin and differ only in the asset_movement_behavior extra.
        switch (flag) {
            case "m.assetreplacement":
                assetIntent = new Intent(activity, AssetReplacement.class);
                activity.startActivity(assetIntent);
                break;
            case "m.assetscrap":
                assetIntent = new Intent(activity, AssetScrap.class);
                activity.startActivity(assetIntent);
                break;
            case "m.cydelin":
                bundle.putString("asset_movement_behavior", "asset_movement_id");
                assetIntent = new Intent(activity, CydeLin.class);
                assetIntent.putExtras(bundle);
                activity.startActivity(assetIntent);
                break;
            case "m.assetdismantle":
                bundle.putString("asset_movement_behavior", "asset_dismantle_id");
                assetIntent = new Intent(activity, CydeLin.class);
                assetIntent.putExtras(bundle);
                activity.startActivity(assetIntent);
                break;
            case "m.assetlist":
                assetIntent = new Intent(activity, AssetList.class);
                activity.startActivity(assetIntent);
                break;
            case "m.assetlookup":
                assetIntent = new Intent(activity, AssetLookup.class);
                activity.startActivity(assetIntent);
                break;
            case "m.assetofflinedatabase":
                assetIntent = new Intent(activity, OfflineDatabase.class);
                activity.startActivity(assetIntent);
                break;
            case "m.assetprintertest":
                assetIntent = new Intent(activity, PrinterTest.class);
                activity.startActivity(assetIntent);
                break;
        }
    }
}
