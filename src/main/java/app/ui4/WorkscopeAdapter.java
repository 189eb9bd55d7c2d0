/*
 * RecyclerView adapter that turns each HomeBelrolinWorkscopeModel into a menu tile with a caption,
 * a ticket-count badge and a colored circle holding an icon. The constructor fills fixed color and
 * icon lists whose entries are matched to items by position. onBindViewHolder reads the item, the
 * shared loading flag and the optional listener, so changes to either take effect on the next
 * bind. A tap on a tile passes its work scope id to the listener.
 */
package app.ui4;

import android.content.Context;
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

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

public class WorkscopeAdapter extends RecyclerView.Adapter<WorkscopeAdapter.WorkscopeViewHolder> {

    /**
     * Replaced by the list reference passed to the constructor, so this initial empty list is
     * discarded.
     */
    ArrayList<HomeBelrolinWorkscopeModel> workScopes = new ArrayList<>();
    ArrayList<Drawable> icons = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    private OnWorkscopeSelectedListener listener;
    Context context;
    /**
     * Boxed flag, unboxed when onBindViewHolder tests it.
     */
    Boolean loading = false;

    /**
     * The context must be stored before initColors and initIcons run, since both read resources
     * through it.
     */
    public WorkscopeAdapter(ArrayList<HomeBelrolinWorkscopeModel> workScopes, Context context) {
        this.workScopes = workScopes;
        this.context = context;
        initColors();
        initIcons();
    }

    // Colors and icons are looked up by item position, so both lists keep the same order
    public void initColors(){
        colors.add(context.getResources().getColor(ColorResources.colorWinonaBlueAccent));
        colors.add(context.getResources().getColor(ColorResources.colorWinonaYellowAccent));
        colors.add(context.getResources().getColor(ColorResources.colorWinonaOrangeAccent));


        colors.add(context.getResources().getColor(ColorResources.colorWinonaPrimary));
        colors.add(context.getResources().getColor(app.res.ColorRes.material_green_500));
        colors.add(context.getResources().getColor(app.res.ColorRes.grey_500));
    }

    /**
     * Paired with colors by index: position 4, for example, gets ic_new_approval_center on a
     * material_green_500 circle.
     */
    public void initIcons(){
        icons.add(context.getDrawable(DrawableResources.ic_werehouse_storing));
        icons.add(context.getDrawable(DrawableResources.ic_werehouse_requisition));
        icons.add(context.getDrawable(DrawableResources.ic_asset_movement));
        icons.add(context.getDrawable(DrawableResources.ic_werehouse_disposal));


        icons.add(context.getDrawable(DrawableResources.ic_new_approval_center));
        icons.add(context.getDrawable(DrawableResources.ic_new_more));
    }

    /**
     * Looks up each child view once per inflated tile so rebinding does no findViewById calls.
     */
    public class WorkscopeViewHolder extends RecyclerView.ViewHolder {
        private final CardView badgeContent;
        private final CardView circleContainer;
        private final LinearLayout contentContainer;
        private final LinearLayout badgeContainer;
        private final ImageView workscopeIcon;
        private final TextView badgeText;
        private final TextView workscopeCaption;
        private final ConstraintLayout root;
        private final ShimmerFrameLayout shimmerContainer;

        private final LinearLayout outerContainer;

        public WorkscopeViewHolder(View view) {
            super(view);
            outerContainer = view.findViewById(ViewIds.outer_container);
            circleContainer = view.findViewById(ViewIds.circle_container);
            workscopeIcon = view.findViewById(ViewIds.workscope_icon);
            workscopeCaption = view.findViewById(ViewIds.workscope_caption);
            badgeContainer = view.findViewById(ViewIds.badge_container);
            badgeContent = view.findViewById(ViewIds.badge_content);
            root = view.findViewById(ViewIds.root);
            badgeText = view.findViewById(ViewIds.badge_text);
            shimmerContainer = view.findViewById(ViewIds.shimmer_container);
            contentContainer = view.findViewById(ViewIds.content_container);
        }
    }

    @Override
    public WorkscopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_warehouse_workscope_menu, parent, false);
        return new WorkscopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkscopeViewHolder holder, int position) {
        HomeBelrolinWorkscopeModel workScope = workScopes.get(position);
        holder.workscopeCaption.setText(String.valueOf(workScope.getWorkScopeName()));
        holder.badgeText.setText(workScope.getTicketCount());
        // Raises the badge above its siblings so the circle does not cover it.
        holder.badgeContainer.bringToFront();
        // The badge shows only in NORMAL_VIEW mode; any other mode uses GONE, so it also takes no
        // layout space.
        holder.badgeContainer.setVisibility(workScope.getMode().equals("NORMAL_VIEW") ? View.VISIBLE : View.GONE );
        // The circle and the badge share the same positional color.
        holder.circleContainer.setCardBackgroundColor(colors.get(position));
        holder.workscopeIcon.setImageDrawable(icons.get(position));
        holder.badgeContent.setCardBackgroundColor(colors.get(position));


        // Tints every icon with one color whatever the drawable's own colors, then forces a 24 dp
        // square converted to pixels for this device.
        holder.workscopeIcon.setColorFilter(context.getResources().getColor(app.res.ColorRes.grey_1000w));
        holder.workscopeIcon.getLayoutParams().width = DeviceUtils.dpToPx(context, 24);
        holder.workscopeIcon.getLayoutParams().height = DeviceUtils.dpToPx(context, 24);

        // Only the APPROVALCENTER tile makes its circle clickable.
        holder.circleContainer.setClickable(workScope.getWorkScopeId().equals("APPROVALCENTER"));

        // A fresh click handler is set on each bind, capturing this item, so a recycled view never
        // reports a previous item's id.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null)
                    listener.onWorkscopeSelected(workScope.getWorkScopeId());
            }
        });

        // Loading swaps the content for the shimmer placeholder and hides the content with GONE.
        if (loading) {
            holder.shimmerContainer.setVisibility(View.VISIBLE);
            holder.contentContainer.setVisibility(View.GONE);
        } else {
            holder.shimmerContainer.setVisibility(View.GONE);
            holder.contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnWorkscopeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; tiles already on screen keep their state until they are bound again.
     */
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        return workScopes.size();
    }

    /**
     * Receives the work scope id string rather than the model.
     */
    public interface OnWorkscopeSelectedListener {
        void onWorkscopeSelected(String workscope);
    }
}
