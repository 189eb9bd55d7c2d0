/*
 * Popup grid for the resource-center menu. A click reads the view's tag, and three known tags open
 * the matching ResourceCenter section through showFragment. The hosting dialog is then dismissed,
 * even when the tag matched no section.
 */
package app.ui4;

import android.content.Context;
import android.view.View;

import app.res.ColorRes;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ResourceCenter;

import vellario.ui.HomeGridHolder;

public class ResourceCenterMenuItem extends AssetGridAdapter implements View.OnClickListener {
    /**
     * Four colours handed to the superclass constructor together with the popup grid item layout.
     */
    private static final int[] menuColors = {
            ColorRes.ne_info_color,
            ColorRes.alarm_list_color,
            ColorRes.ineom_home_map_view_color,
            ColorRes.ineom_home_my_info_color
    };

    private final androidx.fragment.app.DialogFragment host;

    public ResourceCenterMenuItem(Context context, androidx.fragment.app.DialogFragment host) {
        super(context, ArrayResources.resource_center_key, ArrayResources.resource_center_drawable, ArrayResources.resource_center_title, ArrayResources.resource_center_description, true, LayoutIds.layout_popup_grid_belrolin_item, menuColors);
        this.host = host;
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The container and the circle card both route to onClick, so a tap on either opens the
        // same section.
        holder.containerView.setOnClickListener(this);
        holder.circleCard.setOnClickListener(this);
        // The grey tint is applied after the superclass bind, so it overrides any icon colour set
        // there.
        holder.iconView.setColorFilter(context.getResources().getColor(ColorRes.grey_1000w));
    }

    @Override
    public void onClick(View v) {
        String drawableName = (String) v.getTag();
        // Tags other than the three cases open nothing, but the dialog below is still dismissed.
        switch (drawableName) {
            case "m.fuelrefill":
                // A section opens only when the context is a ResourceCenter; the activity is
                // passed both as the receiver and as the first argument of showFragment.
                if (context instanceof ResourceCenter) {
                    ((ResourceCenter) context).showFragment((ResourceCenter) context, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_FUEL_REFILL, true, null);
                }
                break;
            case "m.vandalism":
                if (context instanceof ResourceCenter) {
                    ((ResourceCenter) context).showFragment((ResourceCenter) context, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_VANDALISM, true, null);
                }
                break;
            case "m.issuereport":
                if (context instanceof ResourceCenter) {
                    ((ResourceCenter) context).showFragment((ResourceCenter) context, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_ISSUE_REPORT, true, null);
                }
                break;
        }

        if (host != null) {
            host.dismiss();
        }
    }

}
