/*
 * A home-screen menu grid built on AssetGridAdapter, which is given array resources for item keys,
 * drawables, titles and descriptions, plus a row layout and the icon colours. After the base class
 * binds a cell, this adapter makes itself the click handler for the cell container and circle card
 * and tints the icon a fixed grey. onClick reads the clicked view's tag as a String key, picks the
 * activity for that key and starts it. The three MyTask keys also add extras that set the action
 * bar title, ticket type and work scope and hide the filter panel. Keys it does not know are
 * ignored.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.res.ColorRes;

import id.mit.ineom.m.android.AlarmList;
import id.mit.ineom.m.android.MapActivity;
import id.mit.ineom.m.android.MyInfo;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.NetworkElementInfo;
import id.mit.ineom.m.android.SiteInfo;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;

import vellario.ui.HomeGridHolder;

public class MainMenuAdapter extends AssetGridAdapter implements View.OnClickListener {
    /**
     * Eight colours, passed as the last superclass constructor argument; how they pair with grid
     * items is decided by AssetGridAdapter.
     */
    private static final int[] ICON_COLORS = new int[]{
            ColorRes.fuel_refill_color,
            ColorRes.fuel_record_color,
            ColorRes.site_info_color,
            ColorRes.ne_info_color,
            ColorRes.alarm_list_color,
            ColorRes.ineom_home_map_view_color,
            ColorRes.ineom_home_my_info_color,
            ColorRes.corrective_color
    };

    public MainMenuAdapter(Context context) {
        super(context,
                ArrayResources.belrolin_popup_key,
                ArrayResources.belrolin_popup_drawable,
                ArrayResources.belrolin_popup_title,
                ArrayResources.belrolin_popup_description,
                true,
                LayoutIds.layout_popup_grid_belrolin_item,
                ICON_COLORS);
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        // The base binding runs first, so the listeners and grey tint set below replace whatever
        // it set on the same views.
        super.onBindViewHolder(holder, position);
        holder.containerView.setOnClickListener(this);
        holder.circleCard.setOnClickListener(this);

        holder.iconView.setColorFilter(context.getResources().getColor(ColorRes.grey_1000w));
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The tag must be a non-null String: a cast to String fails on other types, and a switch
        // on a null String throws NullPointerException.
        switch((String)v.getTag()) {
            case "m.myinfo":
                intent = new Intent(context, MyInfo.class);
                break;
            case "m.neinfo":
                intent = new Intent(context, NetworkElementInfo.class);
                break;
            case "m.alarmlist":
                intent = new Intent(context, AlarmList.class);
                break;
            case "m.mapview":
                intent = new Intent(context, MapActivity.class);
                break;
            case "m.siteinfo":
                intent = new Intent(context, SiteInfo.class);
                break;
            // Fuel record opens MyTask for PM tickets with work scope RHVISIT and is the only key
            // that also sets maintenance_type; hide_filter_panel keeps the user from changing
            // these filters.
            case "m.fuelrecord":
                intent = new Intent(context, MyTask.class);
                intent.putExtra("actionbar_title", context.getResources().getString(StringResourceIds.title_activity_fuel_record));
                intent.putExtra("ticket_type", "PM");
                intent.putExtra("ticket_workscope", "RHVISIT");
                intent.putExtra("maintenance_type", "RHVISIT");
                intent.putExtra("hide_filter_panel", true);
                break;
            // Fuel refill and lightning claim both use ticket type RM and differ only in title and
            // work scope.
            case "m.fuelrefill":
                intent = new Intent(context, MyTask.class);
                intent.putExtra("actionbar_title", context.getResources().getString(StringResourceIds.text_resourcecenter_fuel_refill));
                intent.putExtra("ticket_type", "RM");
                intent.putExtra("ticket_workscope", "FUELREFILL");
                intent.putExtra("hide_filter_panel", true);
                break;
            case "m.lightningclaim":
                intent = new Intent(context, MyTask.class);
                intent.putExtra("actionbar_title", context.getResources().getString(StringResourceIds.title_activity_lightning_claim));
                intent.putExtra("ticket_type", "RM");
                intent.putExtra("ticket_workscope", "LIGHTNINGCLAIM");
                intent.putExtra("hide_filter_panel", true);
                break;
            // Returning here means intent is never null when startActivity is reached.
            default:
                return;
        }
        // On a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK for this call, and it
        // is not set here.
        context.startActivity(intent);
    }
}
