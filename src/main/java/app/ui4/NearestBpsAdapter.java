/*
 * BaseAdapter for a list of nearby entries. Each row shows its 1-based position, the uppercased
 * name and distance, the time since the last location update, a cross-border icon for entries
 * outside the cluster, and a recommended mark on the first row. The row at selectedPosition gets a
 * green icon tint and, while highlightSelected is true, a scrolling marquee name; every other row
 * is grey with no marquee. setSelectedPosition and setHighlightSelected only store values and take
 * effect on the next getView, while setMbps also calls notifyDataSetChanged.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.maps.MapHelper;
import app.res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.NearestBPS;
import id.mit.ineom.mobile.android.util.RequiredFieldHelper;

import java.util.List;

public class NearestBpsAdapter extends BaseAdapter {
    private final Context context;
    private List<NearestBPS> mbps;
    /**
     * Defaults to 0, so the first row is highlighted until a caller picks another position.
     */
    private int selectedPosition = 0;
    private boolean highlightSelected = true;

    public NearestBpsAdapter(Context context, List<NearestBPS> mbps) {
        this.context = context;
        this.mbps = mbps;
    }

    public void setHighlightSelected(boolean b) {
        this.highlightSelected = b;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setMbps(List<NearestBPS> mbps) {
        this.mbps = mbps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mbps.size();
    }

    @Override
    public Object getItem(int position) {
        return mbps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry's own id rather than its position, so ids stay with entries when the list
        // order changes.
        return mbps.get(position).getMbpId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearestBPS mbp = mbps.get(position);

        // A recycled convertView is reused as is; only a null one is inflated, and the child views
        // are looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.layout_mbp_nearest_list_item, parent, false);
        }

        LinearLayout mbpIcon = convertView.findViewById(ViewIds.mbp_icon);
        TextView mbpIconNumber = convertView.findViewById(ViewIds.mbp_icon_number);

        TextView mbpName = convertView.findViewById(ViewIds.mbp_name);
        ImageView mbpRecommended = convertView.findViewById(ViewIds.mbp_is_recommended);
        TextView mbpDistance = convertView.findViewById(ViewIds.mbp_distance);
        ImageView mbpCrossBorder = convertView.findViewById(ViewIds.mbp_cross_border);
        TextView mbpLastUpdate = convertView.findViewById(ViewIds.mbp_last_update);

        mbpName.setText(mbp.getMbpName().toUpperCase());
        mbpDistance.setText(MapHelper.formatDistance(mbp.getDistance()).toUpperCase());
        // getRelativeTimeSpanString measures from the current time, so a location taken five
        // minutes ago reads like "5 minutes ago".
        mbpLastUpdate.setText(DateUtils.getRelativeTimeSpanString(mbp.getMbpLastLocationTimeInMillis()));
        // The badge is 1-based: position 0 shows "1".
        mbpIconNumber.setText(String.valueOf(position + 1));

        if (mbp.isMbpIncluster()) {
            mbpCrossBorder.setVisibility(View.GONE);
        } else {
            mbpCrossBorder.setVisibility(View.VISIBLE);
        }

        // The recommended mark follows list order alone: position 0 always gets it, whether or not
        // it is the selected row.
        if (position == 0) {
            mbpRecommended.setVisibility(View.VISIBLE);
        } else {
            mbpRecommended.setVisibility(View.GONE);
        }

        // Both branches set the tint and the marquee state, so a recycled row that was selected
        // before is reset to grey with its marquee off.
        if (position == selectedPosition) {
            mbpIcon.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.green_300)));
            RequiredFieldHelper.setMarqueeEnabled(mbpName, highlightSelected);
        } else {
            mbpIcon.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_300)));
            RequiredFieldHelper.setMarqueeEnabled(mbpName, false);
        }

        return convertView;
    }
}
