/*
 * Shows one card per POI criteria in a RecyclerView: an icon, a title, and up to four type rows.
 * Each type row has an area name and four numbers padded to two digits. Every number cell carries
 * a tag naming its criteria title, area name and metric, and all cells share one click listener,
 * so the listener can tell which cell was tapped from the tag alone. The view holder caches its
 * views in four-slot arrays. Binding fills the slots that are used and hides the rest.
 */
package app.ui4;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.POICriteria;

import java.util.List;

public class PoiCategoryAdapter extends RecyclerView.Adapter<PoiCategoryAdapter.PoiCategoryViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and binding read the caller's list as it
     * currently is.
     */
    private final List<POICriteria> criteria;
    private final Context context;

    /**
     * One listener serves every number cell; it tells cells apart through the Pair tag set during
     * binding.
     */
    private final View.OnClickListener clickListener;

    public PoiCategoryAdapter(Context context, View.OnClickListener listener, List<POICriteria> poiCriteria) {
        this.criteria = poiCriteria;
        this.clickListener = listener;
        this.context = context;
    }


    /**
     * Pads values below ten with a leading zero: 7 gives "07", while 12 and 123 stay "12" and
     * "123".
     */
    private String twoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return i + "";
    }

    @Override
    public void onBindViewHolder(PoiCategoryViewHolder holder, int position) {
        // getIcon is used as a drawable resource id.
        PoiCategoryViewHolder.getIconView(holder).setImageDrawable(ContextCompat.getDrawable(context, criteria.get(position).getIcon()));
        PoiCategoryViewHolder.getTitleView(holder).setText(criteria.get(position).getCriteriaName());
        // Type i is drawn into slot i of the holder's arrays, which have four slots, so a criteria
        // is expected to have at most four POI types.
        for (int i = 0; i < criteria.get(position).getPoiTypes().size(); i++) {
            PoiCategoryViewHolder.getTypeLayouts(holder)[i].setVisibility(View.VISIBLE);
            PoiCategoryViewHolder.getNameViews(holder)[i].setText(criteria.get(position).getPoiTypes().get(i).getAreaName());
            PoiCategoryViewHolder.getAvailabilityViews(holder)[i].setText(twoDigits(criteria.get(position).getPoiTypes().get(i).getAvailability()));
            // The tag is built from the texts just set on the views, so it matches what is
            // displayed. Example: title "Fuel" and area "North" give Pair("Fuel", Pair("North",
            // "availability")).
            PoiCategoryViewHolder.getAvailabilityViews(holder)[i].setTag(Pair.create(PoiCategoryViewHolder.getTitleView(holder).getText().toString(), Pair.create(PoiCategoryViewHolder.getNameViews(holder)[i].getText().toString(), "availability")));
            PoiCategoryViewHolder.getAvailabilityViews(holder)[i].setOnClickListener(clickListener);
            PoiCategoryViewHolder.getQualityViews(holder)[i].setText(twoDigits(criteria.get(position).getPoiTypes().get(i).getQuality()));
            PoiCategoryViewHolder.getQualityViews(holder)[i].setTag(Pair.create(PoiCategoryViewHolder.getTitleView(holder).getText().toString(), Pair.create(PoiCategoryViewHolder.getNameViews(holder)[i].getText().toString(), "quality")));
            PoiCategoryViewHolder.getQualityViews(holder)[i].setOnClickListener(clickListener);
            PoiCategoryViewHolder.getCapacityViews(holder)[i].setText(twoDigits(criteria.get(position).getPoiTypes().get(i).getCapacity()));
            PoiCategoryViewHolder.getCapacityViews(holder)[i].setTag(Pair.create(PoiCategoryViewHolder.getTitleView(holder).getText().toString(), Pair.create(PoiCategoryViewHolder.getNameViews(holder)[i].getText().toString(), "capacity")));
            PoiCategoryViewHolder.getCapacityViews(holder)[i].setOnClickListener(clickListener);
            PoiCategoryViewHolder.getNormalViews(holder)[i].setText(twoDigits(criteria.get(position).getPoiTypes().get(i).getNormal()));
            PoiCategoryViewHolder.getNormalViews(holder)[i].setTag(Pair.create(PoiCategoryViewHolder.getTitleView(holder).getText().toString(), Pair.create(PoiCategoryViewHolder.getNameViews(holder)[i].getText().toString(), "normal")));
            PoiCategoryViewHolder.getNormalViews(holder)[i].setOnClickListener(clickListener);
        }
        // Hides the slots past the used ones, because a recycled holder may still show rows from
        // an earlier, longer criteria. Example: two types hide slots 2 and 3.
        for (int i = criteria.get(position).getPoiTypes().size(); i < PoiCategoryViewHolder.getTypeLayouts(holder).length; i++) {
            PoiCategoryViewHolder.getTypeLayouts(holder)[i].setVisibility(View.GONE);
        }

    }

    @Override
    public PoiCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.fragment_dashboard_poi_category_item, parent, false);
        return new PoiCategoryViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return criteria.size();
    }


    /**
     * Looks up each view once per inflated card. Slot i of every array belongs to the views whose
     * ids end in _i.
     */
    static class PoiCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        /**
         * Fixed at four slots, which sets the most type rows a card can show.
         */
        private final LinearLayout[] typeLayouts = new LinearLayout[4];
        private final TextView[] nameViews = new TextView[4];
        private final TextView[] availabilityViews = new TextView[4];
        private final TextView[] qualityViews = new TextView[4];
        private final TextView[] capacityViews = new TextView[4];
        private final TextView[] normalViews = new TextView[4];


        public PoiCategoryViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(ViewIds.iv_icon);
            this.titleView = itemView.findViewById(ViewIds.tv_tittle);


            this.typeLayouts[0] = itemView.findViewById(ViewIds.ll_type_0);
            this.nameViews[0] = itemView.findViewById(ViewIds.tv_name_0);
            this.availabilityViews[0] = itemView.findViewById(ViewIds.tv_availability_0);
            this.qualityViews[0] = itemView.findViewById(ViewIds.tv_quality_0);
            this.capacityViews[0] = itemView.findViewById(ViewIds.tv_capacity_0);
            this.normalViews[0] = itemView.findViewById(ViewIds.tv_normal_0);

            this.typeLayouts[1] = itemView.findViewById(ViewIds.ll_type_1);
            this.nameViews[1] = itemView.findViewById(ViewIds.tv_name_1);
            this.availabilityViews[1] = itemView.findViewById(ViewIds.tv_availability_1);
            this.qualityViews[1] = itemView.findViewById(ViewIds.tv_quality_1);
            this.capacityViews[1] = itemView.findViewById(ViewIds.tv_capacity_1);
            this.normalViews[1] = itemView.findViewById(ViewIds.tv_normal_1);

            this.typeLayouts[2] = itemView.findViewById(ViewIds.ll_type_2);
            this.nameViews[2] = itemView.findViewById(ViewIds.tv_name_2);
            this.availabilityViews[2] = itemView.findViewById(ViewIds.tv_availability_2);
            this.qualityViews[2] = itemView.findViewById(ViewIds.tv_quality_2);
            this.capacityViews[2] = itemView.findViewById(ViewIds.tv_capacity_2);
            this.normalViews[2] = itemView.findViewById(ViewIds.tv_normal_2);

            this.typeLayouts[3] = itemView.findViewById(ViewIds.ll_type_3);
            this.nameViews[3] = itemView.findViewById(ViewIds.tv_name_3);
            this.availabilityViews[3] = itemView.findViewById(ViewIds.tv_availability_3);
            this.qualityViews[3] = itemView.findViewById(ViewIds.tv_quality_3);
            this.capacityViews[3] = itemView.findViewById(ViewIds.tv_capacity_3);
            this.normalViews[3] = itemView.findViewById(ViewIds.tv_normal_3);
        }

        /**
         * These static accessors take the holder as an argument; the adapter reaches the holder's
         * fields only through them.
         */
        static ImageView getIconView(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.iconView;
        }

        static TextView getTitleView(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.titleView;
        }

        static LinearLayout[] getTypeLayouts(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.typeLayouts;
        }

        static TextView[] getNameViews(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.nameViews;
        }

        static TextView[] getAvailabilityViews(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.availabilityViews;
        }

        static TextView[] getCapacityViews(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.capacityViews;
        }

        static TextView[] getNormalViews(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.normalViews;
        }

        static TextView[] getQualityViews(PoiCategoryViewHolder poiCategoryViewHolder) {
            return poiCategoryViewHolder.qualityViews;
        }
    }
}
