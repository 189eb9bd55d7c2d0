/*
 * Builds the asset section of a home grid and routes taps on its tiles to asset screens. The
 * constructor hands AssetGridAdapter the asset key, drawable, title and description arrays, a
 * seven-entry colour table and the "asset" label, and each bound tile gets this adapter as its
 * click listener. onClick reads the tile's String tag, picks the activity to start and a title
 * from the asset_title array, then records that title through saveRecentMenu in the
 * "last_menu_open" preference set.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.res.ColorRes;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.AssetList;
import id.mit.ineom.m.android.AssetLookup;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.AssetReplacement;
import id.mit.ineom.m.android.AssetScrap;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.PrinterTest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.json.PrefsHelper;
import collection.FixedCapacityList;
import vellario.ui.HomeGridHolder;

public class AssetMenuAdapter extends AssetGridAdapter implements View.OnClickListener {

    public AssetMenuAdapter(Context context) {
        super(context, ArrayResources.asset_key, ArrayResources.asset_drawable, ArrayResources.asset_title, ArrayResources.asset_description, menuColors, "asset");
    }

    /**
     * Static, so it is already initialised when the constructor passes it to the super call, even
     * though it is declared after the constructor.
     */
    private static final int[] menuColors = new int[]{
            ColorRes.ineom_home_survey_color,
            ColorRes.ineom_home_approval_center_color,
            ColorRes.ineom_home_user_statistic_color,
            ColorRes.ineom_home_system_info_color,
            ColorRes.ineom_home_ne_info_color,
            ColorRes.ineom_home_my_info_color,
            ColorRes.ineom_home_resource_center_color
    };

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every tile container shares this one listener, and onClick tells tiles apart only by the
        // view's tag, which it casts to String.
        holder.containerView.setOnClickListener(this);
    }

    // Keeps the last four opened menus.
    public void saveRecentMenu(String menuName){
        List<String> lastMenuList = new ArrayList<>();
        FixedCapacityList<String> menus = FixedCapacityList.create(4);

        // When the preference exists, its names are loaded into the capacity-four list first and
        // the new name is appended after them; otherwise the list starts with the new name alone.
        if (PrefsHelper.getStringSet(context, "last_menu_open", null) != null){
            menus.addAll(PrefsHelper.getStringSet(context, "last_menu_open", null));
            menus.add(menuName);

            // Copying into a HashSet drops duplicate names and any ordering before the set is
            // written back under "last_menu_open".
            Set<String> menuSet = new HashSet<>(menus);
            PrefsHelper.putStringSet2(context, "last_menu_open", menuSet);
        }else{
            menus.add(menuName);
            Set<String> menuSet = new HashSet<>(menus);
            PrefsHelper.putStringSet2(context, "last_menu_open", menuSet);
        }

    }

    @Override
    public void onClick(View v) {
        String currentTag = (String) v.getTag();
        Intent intent = null;
        Bundle bundle = new Bundle();
        // asset_title needs at least eight entries, because the cases below index it from 0 (asset
        // list) to 7 (offline database).
        String[] title = context.getResources().getStringArray(ArrayResources.asset_title);
        String menuName = "";

        switch (currentTag){
            // Dismantle and movement (m.cydelin) open the same CydeLin screen and differ only in
            // the "asset_movement_behavior" extra placed in the bundle.
            case "m.assetdismantle":
                bundle.putString("asset_movement_behavior", "asset_dismantle_id");
                intent = new Intent(context, CydeLin.class);
                menuName = title[3];
                intent.putExtras(bundle);
                break;
            case "m.assetscrap":
                // Scrap opens its own screen without a movement behaviour.
                intent = new Intent(context, AssetScrap.class);
                menuName = title[4];
                break;
            case "m.cydelin":
                bundle.putString("asset_movement_behavior", "asset_movement_id");
                intent = new Intent(context, CydeLin.class);
                menuName = title[2];
                intent.putExtras(bundle);
                break;
            case "m.assetlookup":
                intent = new Intent(context, AssetLookup.class);
                menuName = title[1];
                break;
            case "m.assetreplacement":
                intent = new Intent(context, AssetReplacement.class);
                menuName = title[5];
                break;
            case "m.assetprintertest":
                intent = new Intent(context, PrinterTest.class);
                menuName = title[6];
                break;
            case "m.assetlist":
                intent = new Intent(context, AssetList.class);
                menuName = title[0];
                break;
            case "m.assetofflinedatabase":
                intent = new Intent(context, OfflineDatabase.class);
                menuName = title[7];
                break;

        }
        // A tag that matches no case leaves intent null, so nothing starts, yet saveRecentMenu
        // below still runs with menuName at its initial value.
        if (intent != null) {
            context.startActivity(intent);
        }
        saveRecentMenu(menuName);

    }
}
