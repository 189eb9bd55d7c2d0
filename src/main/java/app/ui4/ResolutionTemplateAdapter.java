/*
 * Renders resolution templates as cards in a list and lets the user pick one. Each card is styled
 * by its type: "last_history" cards are dark and show no score, while "suggestion" cards are light
 * and show a percentage with a coloured bar sized to it. The chosen row is held in
 * selectedPosition, which starts at 0. A tap on a card stores its position and redraws the list so
 * only that row shows the indicator. setSelectionLocked stops taps from changing the choice, and
 * getSelectedItem reads the current one.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import app.res.ColorRes;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.ResolveTemplateItem;

import java.util.List;

public class ResolutionTemplateAdapter extends ArrayAdapter<ResolveTemplateItem> {

    /**
     * Starts at the first row, so a choice exists before any tap.
     */
    private int selectedPosition = 0;
    /**
     * While true, card taps leave the selection as it is.
     */
    private boolean selectionLocked = false;

    public ResolutionTemplateAdapter(Context context, List<ResolveTemplateItem> items) {
        super(context, 0, items);
    }

    /**
     * Reads through ArrayAdapter.getItem, which indexes the backing list directly, so the adapter
     * needs at least one item.
     */
    public ResolveTemplateItem getSelectedItem() {
        return getItem(selectedPosition);
    }

    public void setSelectionLocked(boolean status) {
        selectionLocked = status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // The parent is passed only for layout params and the view is not attached; the list
            // attaches the returned view.
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_resolution_template_item, parent, false);
        } else {
            view = convertView;
        }

        // Lookup view for data population
        TextView templateCategory = view.findViewById(ViewIds.template_category);
        ImageView templateIndicator = view.findViewById(ViewIds.template_indicator);
        final CardView templateCardview = view.findViewById(ViewIds.template_cardview);
        ImageView templateIcon = view.findViewById(ViewIds.template_icon);
        TextView templateTitle = view.findViewById(ViewIds.template_title);
        TextView templateTier1 = view.findViewById(ViewIds.template_tier_1);
        TextView templateTier2 = view.findViewById(ViewIds.template_tier_2);
        TextView templateTier3 = view.findViewById(ViewIds.template_tier_3);
        ImageView separator1 = view.findViewById(ViewIds.separator1);
        ImageView separator2 = view.findViewById(ViewIds.separator2);
        TextView templatePercentage = view.findViewById(ViewIds.template_percentage);
        TextView templateResolution = view.findViewById(ViewIds.template_resolution);
        // These two are final because the layout listener below reads them after getView has
        // returned.
        final ImageView templatePercentageBarBase = view.findViewById(ViewIds.template_percentage_bar_base);
        final ImageView templatePercentageBar = view.findViewById(ViewIds.template_percentage_bar);

        int blue_grey_900 = getContext().getResources().getColor(ColorRes.blue_grey_900);
        int grey_1000w =  getContext().getResources().getColor(ColorRes.grey_1000w);
        int grey_800 =  getContext().getResources().getColor(ColorRes.grey_800);
        int grey_500 =  getContext().getResources().getColor(ColorRes.grey_500);

        // Populate the data into the template view using the data object
        final ResolveTemplateItem item = getItem(position);

        // When the item at this row is null, the view is returned as it was inflated or recycled.
        if(item != null) {
            // A header label is shown only on the row marked first of its group, and its text is
            // taken from that group's type.
            if(item.isFirstItem()) {
                if(item.getType().equals("last_history")) {
                    templateCategory.setText("LAST HISTORY RESOLUTION");
                } else if(item.getType().equals("suggestion")) {
                    templateCategory.setText("SUGGESTION");
                }

                templateCategory.setVisibility(View.VISIBLE);
            } else {
                templateCategory.setVisibility(View.GONE);
            }

            // getIcon is passed straight to setImageResource, so it must be a drawable resource
            // id.
            templateIcon.setImageResource(item.getIcon());

            // Each branch sets every colour and visibility it touches, so a recycled view that
            // last showed the other type is fully restyled.
            if(item.getType().equals("last_history")) {
                templateCardview.setCardBackgroundColor(blue_grey_900);
                templateTitle.setTextColor(grey_1000w);
                templateTier1.setTextColor(grey_500);
                templateTier2.setTextColor(grey_500);
                templateTier3.setTextColor(grey_500);
                templateResolution.setTextColor(grey_500);
                ImageViewCompat.setImageTintList(separator1, ColorStateList.valueOf(grey_500));
                ImageViewCompat.setImageTintList(separator2, ColorStateList.valueOf(grey_500));
                templatePercentage.setVisibility(View.GONE);
                templatePercentageBarBase.setVisibility(View.GONE);
                templatePercentageBar.setVisibility(View.GONE);
            } else if (item.getType().equals("suggestion")) {
                templateCardview.setCardBackgroundColor(grey_1000w);
                templateTitle.setTextColor(grey_800);
                templateTier1.setTextColor(grey_500);
                templateTier2.setTextColor(grey_500);
                templateTier3.setTextColor(grey_500);
                templateResolution.setTextColor(grey_500);
                ImageViewCompat.setImageTintList(separator1, ColorStateList.valueOf(grey_500));
                ImageViewCompat.setImageTintList(separator2, ColorStateList.valueOf(grey_500));
                templatePercentage.setVisibility(View.VISIBLE);
                templatePercentageBarBase.setVisibility(View.VISIBLE);
                templatePercentageBar.setVisibility(View.VISIBLE);

                // The cast truncates: for example, 79.9 becomes 79 and lands in the orange band.
                // Exactly 100 uses its own green bar drawable, 80–99 is green, 60–79 orange, 40–59
                // yellow, and anything below 40 red.
                final int percentage = (int) item.getPercentage();
                templatePercentage.setText(percentage + "%");

                if(percentage == 100) {
                    templatePercentage.setTextColor(getContext().getResources().getColor(ColorRes.green_400));
                    templatePercentageBar.setImageResource(DrawableResources.bg_cardview_end_border_green);
                } else if(percentage >= 80) {
                    templatePercentage.setTextColor(getContext().getResources().getColor(ColorRes.green_400));
                    templatePercentageBar.setImageResource(DrawableResources.bg_cardview_end_half_border_green);
                } else if(percentage >= 60) {
                    templatePercentage.setTextColor(getContext().getResources().getColor(ColorRes.orange_500));
                    templatePercentageBar.setImageResource(DrawableResources.bg_cardview_end_half_border_orange);
                } else if(percentage >= 40) {
                    templatePercentage.setTextColor(getContext().getResources().getColor(ColorRes.yellow_600));
                    templatePercentageBar.setImageResource(DrawableResources.bg_cardview_end_half_border_yellow);
                } else {
                    templatePercentage.setTextColor(getContext().getResources().getColor(ColorRes.red_600));
                    templatePercentageBar.setImageResource(DrawableResources.bg_cardview_end_half_border_red);
                }

                // The bar height depends on the base's measured height, which is 0 until layout,
                // so the resize waits for the next global layout pass.
                ViewTreeObserver vto = templatePercentageBarBase.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so it runs once; otherwise every later
                        // layout pass would repeat the resize.
                        templatePercentageBarBase.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int base_height = templatePercentageBarBase.getHeight();
                        // For example, a 120 px base at 75% gives round(90.0) = 90 px.
                        int height = (int) Math.round(base_height*((double)percentage/100.0));

                        ViewGroup.LayoutParams params = templatePercentageBar.getLayoutParams();
                        params.height = height;
                        templatePercentageBar.setLayoutParams(params);
                    }
                });
            }

            // Set for every item whatever its type, so recycled rows never keep the previous row's
            // text.
            templateTitle.setText(item.getRootCause());
            templateTier1.setText(item.getTier1());
            templateTier2.setText(item.getTier2());
            templateTier3.setText(item.getTier3());
            templateResolution.setText(item.getAction());

            // Set on every call in both directions, because a recycled view may still show the
            // indicator of another row.
            if(selectedPosition == position)
                templateIndicator.setVisibility(View.VISIBLE);
            else
                templateIndicator.setVisibility(View.GONE);

            // The tag carries this row's position to the listener, so a tap reads the position of
            // the row the view currently shows.
            templateCardview.setTag(position);
            templateCardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getTag() != null && !selectionLocked) {
                        int pos = (int) v.getTag();

                        // Tapping the selected card again does nothing and skips a redraw.
                        if(pos == selectedPosition) {
                            return;
                        }

                        selectedPosition = pos;

                        // Redraws all rows so the indicator leaves the old row and appears on the
                        // new one.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        // Return the completed view to render on screen
        return view;
    }
}
