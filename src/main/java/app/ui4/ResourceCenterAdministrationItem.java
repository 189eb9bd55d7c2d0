/*
 * Popup-grid adapter for resource-center administration entries. Any click shows a "coming soon"
 * toast when the context is a ResourceCenter and then dismisses the hosting dialog, whatever the
 * item.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.res.ColorRes;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;

import vellario.ui.HomeGridHolder;

public class ResourceCenterAdministrationItem extends AssetGridAdapter implements View.OnClickListener {
    /**
     * Seven colours handed to the superclass constructor together with the popup grid item layout.
     */
    private static final int[] menuColors = {
            ColorRes.fuel_refill_color,
            ColorRes.fuel_record_color,
            ColorRes.site_info_color,
            ColorRes.ne_info_color,
            ColorRes.alarm_list_color,
            ColorRes.ineom_home_map_view_color,
            ColorRes.ineom_home_my_info_color
    };

    private final androidx.fragment.app.DialogFragment host;

    public ResourceCenterAdministrationItem(Context context, androidx.fragment.app.DialogFragment host) {
        super(context, ArrayResources.resource_center_administration_key, ArrayResources.resource_center_administration_drawable, ArrayResources.resource_center_administration_title, ArrayResources.resource_center_administration_description, true, LayoutIds.layout_popup_grid_belrolin_item, menuColors);
        this.host = host;
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.containerView.setOnClickListener(this);
        holder.circleCard.setOnClickListener(this);
        // The tint is applied after the superclass bind, so every icon ends up grey over whatever
        // that bind set.
        holder.iconView.setColorFilter(context.getResources().getColor(ColorRes.grey_1000w));
    }

    @Override
    public void onClick(View v) {
        String drawableName = (String) v.getTag();
        // instanceof is false for null, so the toast appears only when the context is a
        // ResourceCenter.
        if (context != null && context instanceof ResourceCenter) {
            Toast.makeText(context, StringResourceIds.txt_coming_soon, Toast.LENGTH_SHORT).show();
        }

        // The dialog closes after every click, whichever item was tapped.
        if (host != null) {
            host.dismiss();
        }
    }

}
