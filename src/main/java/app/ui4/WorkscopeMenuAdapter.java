/*
 * Feeds a RecyclerView of workscope menu tiles. Each tile shows a caption, a ticket-count badge
 * and an icon on a gradient circle. The tile's color and icon come from two parallel lists, filled
 * once in the constructor and picked by list position. A tap on a circle goes through
 * onItemClicked and reaches the registered WorkscopeSelectListener as the item's workscope id.
 * Bound badge containers are tracked in badgeViews next to a badgesHidden flag, so hideBadges and
 * showBadges change badges already on screen while later binds follow the same flag.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

public class WorkscopeMenuAdapter extends RecyclerView.Adapter<WorkscopeMenuAdapter.WorkscopeViewHolder> {

    public Context context;
    protected ArrayList<HomeBelrolinWorkscopeModel> workScopes = new ArrayList<>();
    /**
     * Color resource ids indexed by adapter position. onBindViewHolder reads entry position for
     * both the circle gradient and the badge card.
     */
    protected ArrayList<Integer> colorIds = new ArrayList<>();
    /**
     * Icons indexed by adapter position, read once per bind.
     */
    protected ArrayList<Drawable> iconDrawables = new ArrayList<>();
    private WorkscopeSelectListener clickListener;
    /**
     * Badge containers of holders currently showing a non-popup item, walked by hideBadges and
     * showBadges.
     */
    private ArrayList<View> badgeViews = new ArrayList<>();
    /**
     * Last state requested by hideBadges or showBadges. It is read on each bind so new or recycled
     * rows match it.
     */
    private boolean badgesHidden = false;

    /**
     * The list reference is stored, not copied, so changes the caller makes show up in
     * getItemCount and binding. context must be assigned before initIconDrawables, which loads
     * drawables through it.
     */
    public WorkscopeMenuAdapter(Context context, ArrayList<HomeBelrolinWorkscopeModel> workScopes) {
        this.context = context;
        this.workScopes = workScopes;
        initColorIds();
        initIconDrawables();
    }

    /**
     * Dropping taps while no listener is set matters because dispatchWorkscopeSelected calls the
     * listener without its own check.
     */
    private void onItemClicked(WorkscopeMenuAdapter.WorkscopeViewHolder holder, HomeBelrolinWorkscopeModel workscopeModel, View view) {
        if (clickListener != null) {
            dispatchWorkscopeSelected(holder, workscopeModel);
        }
    }

    /**
     * Order matters: entry i colors the item at position i, so position 2 uses incident_color.
     * Entries may repeat, as fuel_record_color does at positions 9, 14 and 15.
     */
    @SuppressLint("ResourceType")
    public void initColorIds() {
        colorIds.add(AppResources.ColorRes.mt_color);
        colorIds.add(AppResources.ColorRes.corrective_color);
        colorIds.add(AppResources.ColorRes.incident_color);
        colorIds.add(AppResources.ColorRes.t_support_color);
        colorIds.add(AppResources.ColorRes.ineom_color_base_rose4);
        colorIds.add(AppResources.ColorRes.backup_power_color);
        colorIds.add(AppResources.ColorRes.fuel_refill_color);
        colorIds.add(AppResources.ColorRes.vandalism_color);
        colorIds.add(AppResources.ColorRes.report_problem_color);
        colorIds.add(AppResources.ColorRes.fuel_record_color);
        colorIds.add(AppResources.ColorRes.prepaid_pln_color);
        colorIds.add(AppResources.ColorRes.inbuilding_payment_color);

        colorIds.add(AppResources.ColorRes.grey_500);
        colorIds.add(AppResources.ColorRes.fuel_refill_color);
        colorIds.add(AppResources.ColorRes.fuel_record_color);
        colorIds.add(AppResources.ColorRes.fuel_record_color);
    }

    /**
     * Entry i is the icon for position i, so position 2 shows ic_generator, as positions 1 and 3
     * do.
     */
    public void initIconDrawables() {
        iconDrawables.add(context.getDrawable(DrawableResources.ic_site_info));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_generator));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_generator));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_generator));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_preventive_request));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_resource_center_cm));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_mbp_new));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_t_support_new));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_incident));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_spray));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_exclamation));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_prepaid_pln));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_flask));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_lightning));
        iconDrawables.add(context.getDrawable(DrawableResources.ic_utilities_new));
    }

    @Override
    public void onBindViewHolder(WorkscopeMenuAdapter.WorkscopeViewHolder holder, int position) {
        HomeBelrolinWorkscopeModel workscopeModel = workScopes.get(position);
        holder.captionView.setText(String.valueOf(workscopeModel.getWorkScopeName()));
        holder.badgeText.setText(workscopeModel.getTicketCount());
        holder.badgeContainer.bringToFront();
        // Two-stop array: the item's color passed through UiUtils.lightenColor with 0.2f, then the
        // color itself. createGradientDrawable turns it into the circle background.
        int[] gradientColorStrList = new int[]{UiUtils.lightenColor(context.getResources().getColor(colorIds.get(position)),0.2f), context.getResources().getColor(colorIds.get(position))};
        holder.circleContainer.setBackground(UiUtils.createGradientDrawable(gradientColorStrList, 1));
        holder.iconView.setImageDrawable(iconDrawables.get(position));
        holder.iconView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(AppResources.ColorRes.grey_1000w)));
        // The badge card takes the same base color, passed through UiUtils.darkenColor with 0.2f.
        holder.badgeCard.setCardBackgroundColor(UiUtils.darkenColor(context.getResources().getColor(colorIds.get(position)),0.2f));
        // The listener goes on the circle, not the whole row. It captures this bind's model, so a
        // recycled holder reports the model of its latest bind.
        holder.circleContainer.setOnClickListener(v -> onItemClicked(holder, workscopeModel, v));

        // A holder recycled from a normal item to an OPEN_POPUP one is dropped from badgeViews
        // here, so later hide and show calls leave its hidden badge alone.
        if(workscopeModel.getMode().equals("OPEN_POPUP")) {
            holder.badgeContainer.setVisibility(View.GONE);
            badgeViews.remove(holder.badgeContainer);
        } else {
            // Other items follow badgesHidden, so rows bound after hideBadges stay hidden without
            // a second call.
            if(badgesHidden) {
                holder.badgeContainer.setVisibility(View.GONE);
            } else {
                holder.badgeContainer.setVisibility(View.VISIBLE);
            }
        }

        // Recycled holders come back with the same container, so each one is recorded once. The
        // list grows only with newly created holders. OPEN_POPUP badges are left out, so
        // showBadges never shows them.
        if(!badgeViews.contains(holder.badgeContainer) && !workscopeModel.getMode().equals("OPEN_POPUP")) {
            badgeViews.add(holder.badgeContainer);
        }
    }

    /**
     * Only the workscope id reaches the listener, so receivers identify the tile by id, not by
     * position.
     */
    public void dispatchWorkscopeSelected(WorkscopeMenuAdapter.WorkscopeViewHolder holder, HomeBelrolinWorkscopeModel workscopeModel) {
        clickListener.onWorkscopeSelected(workscopeModel.getWorkScopeId());
    }


    @Override
    public WorkscopeMenuAdapter.WorkscopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_workscope_menu, null, false);
        return new WorkscopeViewHolder(view);
    }

    /**
     * Replaces any earlier listener. Passing null makes onItemClicked ignore taps.
     */
    public void setClickListener(WorkscopeSelectListener onWorkscopeSelected) {
        this.clickListener = onWorkscopeSelected;
    }

    // method for hiding bading of workscope menu item
    public void hideBadges() {
        // The flag is set first so rows bound later also hide. The loop only reaches containers
        // already recorded.
        badgesHidden = true;
        for (View badgeView : this.badgeViews) {
            badgeView.setVisibility(View.GONE);
        }
    }

    // method for showing bading of workscope menu item
    public void showBadges() {
        // Clearing the flag makes later binds show badges, while the loop reveals the recorded
        // containers at once.
        badgesHidden = false;
        for (View badgeView : this.badgeViews) {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so items the caller adds appear once the adapter is notified.
        return workScopes.size();
    }

    /**
     * Receives the id of the tapped workscope from the circle's click handler.
     */
    public interface WorkscopeSelectListener {
        void onWorkscopeSelected(String workscopeId);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Child views are
     * looked up once here, so binds avoid repeated findViewById calls.
     */
    public class WorkscopeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout outerContainer;
        public ConstraintLayout constraintContainer;
        public CardView circleContainer;
        private ImageView iconView;
        protected TextView captionView;
        public LinearLayout badgeContainer;
        public CardView badgeCard;
        protected TextView badgeText;

        public WorkscopeViewHolder(View itemView) {
            super(itemView);
            this.outerContainer = itemView.findViewById(ViewIds.outer_container);
            this.constraintContainer = itemView.findViewById(ViewIds.constraint_container);
            this.circleContainer = itemView.findViewById(ViewIds.circle_container);
            iconView = itemView.findViewById(ViewIds.workscope_icon);
            captionView = itemView.findViewById(ViewIds.workscope_caption);
            badgeContainer = itemView.findViewById(ViewIds.badge_container);
            // Field and view id names differ here: badgeCard is the view with id badge_content.
            badgeCard = itemView.findViewById(ViewIds.badge_content);
            badgeText = itemView.findViewById(ViewIds.badge_text);
        }

    }
}
