/*
 * Shows each dashboard menu entry in a RecyclerView as a round, gradient-filled icon with a
 * caption and a count badge, and reports taps on the circle to a listener. The constructor keeps
 * the caller's list by reference, so changes made to that list appear once the adapter is
 * notified. Each bind resolves the entry's color and icon resource ids through the Context. A tap
 * hands the entry's menu id to the registered OnMenuClickListener.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardMenuModel;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

public class DashboardMenuAdapter extends RecyclerView.Adapter<DashboardMenuAdapter.MenuViewHolder> {
    /**
     * The empty initial list is replaced in the constructor, so the adapter works on the caller's
     * list object.
     */
    ArrayList<DashboardMenuModel>menuItems = new ArrayList<>();
    Context context;

    /**
     * Must be set before the user can tap a circle, because the click handler calls it without a
     * null check.
     */
    private OnMenuClickListener listener;
    public DashboardMenuAdapter(ArrayList<DashboardMenuModel>menuItems, Context context) {
        this.menuItems = menuItems;
        this.context = context;
    }
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the row's root layout attributes are not resolved against the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_dashboard_menu, null, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        DashboardMenuModel menu = menuItems.get(position);
        holder.workscopeCaption.setText(String.valueOf(menu.getMenuTitle()));
        holder.badgeText.setText(menu.getMenuCountNotification());
        // Moves the badge to the end of its parent's child order so it is drawn over its siblings.
        holder.badgeContainer.bringToFront();
        // The circle runs from the base color lightened by 0.2 to the base color itself, and the
        // badge below uses the same base darkened by 0.2.
        int[] gradientColors = {UiUtils.lightenColor(context.getResources().getColor(menu.getMenuColor()), 0.2f),
                context.getResources().getColor(menu.getMenuColor())};
        holder.circleContainer.setBackground(UiUtils.createGradientDrawable(gradientColors, GradientDrawable.OVAL));
        holder.workscopeIcon.setImageDrawable(context.getResources().getDrawable(menu.getMenuIcon()));
        holder.badgeContent.setCardBackgroundColor(UiUtils.darkenColor(context.getResources().getColor(menu.getMenuColor()), 0.2f));

        // Both branches set visibility because holders are recycled, so a badge hidden for a
        // "NO_BADGE" entry would otherwise stay hidden on reuse. Menu mode must be non-null here.
        if (menu.getMenuMode().equals("NO_BADGE")){
            holder.badgeContainer.setVisibility(View.GONE);
        } else {
            holder.badgeContainer.setVisibility(View.VISIBLE);
        }

        // Only the circle takes taps, and each bind replaces the previous listener, so a recycled
        // holder reports the entry it was last bound to.
        holder.circleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(menu.getMenuId());
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }
    public interface OnMenuClickListener {
        void onMenuClick(String menuId);
    }
    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout outerContainer;
        private final CardView circleContainer;
        private final ImageView workscopeIcon;
        private final TextView workscopeCaption;
        private final LinearLayout badgeContainer;
        private final CardView badgeContent;
        private final TextView badgeText;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            outerContainer = itemView.findViewById(ViewIds.outer_container);
            circleContainer = itemView.findViewById(ViewIds.circle_container);
            workscopeIcon = itemView.findViewById(ViewIds.workscope_icon);
            workscopeCaption = itemView.findViewById(ViewIds.workscope_caption);
            badgeContainer = itemView.findViewById(ViewIds.badge_container);
            badgeContent = itemView.findViewById(ViewIds.badge_content);
            badgeText = itemView.findViewById(ViewIds.badge_text);
        }


    }
}
