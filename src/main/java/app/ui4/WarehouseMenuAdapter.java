/*
 * Renders a single-selection list of warehouse menu entries, each with a white icon and caption, a
 * badge text and a highlight on the selected row. selectedPosition starts at 0, so the first row
 * is highlighted until a tap. A tap redraws the old and new rows and passes the entry's caption
 * and position to the listener.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.WarehouseMenuModel;

import java.util.ArrayList;

public class WarehouseMenuAdapter extends RecyclerView.Adapter<WarehouseMenuAdapter.MenuViewHolder> {
    private OnMenuClickListener listener;
    private Context context;
    /**
     * The constructor replaces this with its argument, so the adapter shares the caller's list
     * rather than holding a copy.
     */
    private ArrayList<WarehouseMenuModel> items = new ArrayList<>();
    /**
     * Only one position is highlighted at a time, and each click moves it.
     */
    private int selectedPosition;

    public WarehouseMenuAdapter(ArrayList<WarehouseMenuModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_werehouse_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        WarehouseMenuModel model = items.get(position);

        holder.icon.setImageDrawable(context.getResources().getDrawable(model.getWarehouseMenuIcon()));
        holder.icon.setColorFilter(Color.WHITE);
        holder.caption.setText(String.valueOf(model.getWarehouseMenuCaption()));
        holder.caption.setTextColor(Color.WHITE);
        holder.badgeText.setText(model.getWareHouseBadgeCaption());

        // Initialize fade in/out animations
        Animation fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.fade_out);
        // Fresh animations are loaded on every bind and shortened to 100 milliseconds each.
        fadeIn.setDuration(100);
        fadeOut.setDuration(100);

        // Only the first row gets the rounded-right background; every other row uses the plain
        // transparent one.
        if (position == 0) holder.container.setBackground(context.getResources().getDrawable(DrawableResources.item_radius_right_background_transparent));
        else holder.container.setBackground(context.getResources().getDrawable(DrawableResources.item_background_transparent));

        // The selected row shows its highlight and fades it in; every other row hides it and
        // starts the fade-out.
        if (position == selectedPosition) {
            holder.selectedBackground.setVisibility(View.VISIBLE);
            holder.selectedBackground.startAnimation(fadeIn);
        } else {
            holder.selectedBackground.setVisibility(View.GONE);
            holder.selectedBackground.startAnimation(fadeOut);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the old row is refreshed, the listener runs with the caption as
                // id, then selectedPosition moves and the new row is refreshed. The listener must
                // be set before any click, since it is called without a null check.
                int previousSelectedPosition = selectedPosition;
                notifyItemChanged(previousSelectedPosition); // Refresh the previous selected item
                listener.onMenuItemSelected(model.getWarehouseMenuCaption(), position);
                selectedPosition = position;
                notifyItemChanged(selectedPosition); // Refresh the current selected item (to show the selected background)

            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnMenuClickListener {
        void onMenuItemSelected(String itemId, int position);
    }

    /**
     * Looks up the five row views once per holder so that each bind only sets content.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView icon;
        LinearLayout selectedBackground;
        TextView caption;
        TextView badgeText;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.warehouse_menu_icon);
            caption = itemView.findViewById(ViewIds.warehouse_menu_caption);
            badgeText = itemView.findViewById(ViewIds.warehouse_menu_badge_text);
            container = itemView.findViewById(ViewIds.item_menu_container);
            selectedBackground = itemView.findViewById(ViewIds.selected_background);
        }
    }
}
