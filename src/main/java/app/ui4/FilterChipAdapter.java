/*
 * Shows ticket status filters as colored chips in a RecyclerView, each with a status name and a
 * count badge. The chip and badge backgrounds come from a fixed table of six color pairs chosen by
 * position, and the pairs repeat once there are more statuses than pairs. The holder can also
 * recolor a chip from a single color: it tints a white circle drawable with that color and uses a
 * darker shade of it for the badge. setStatuses swaps in a new list and redraws every chip.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

public class FilterChipAdapter extends RecyclerView.Adapter<FilterChipAdapter.ChipViewHolder> {

    protected Context context;
    /**
     * Replaced as a whole by the constructor and by setStatuses; the adapter keeps the list it is
     * passed.
     */
    protected ArrayList<TicketStatusFilterModel> statuses = new ArrayList<>();

    /**
     * Six rows of background drawables; column 0 is the chip body and column 1 is its count badge.
     */
    private final int[][] chipDrawables = {
            {
                    DrawableResources.notification_item_circle_aqua_base,
                    DrawableResources.notification_item_circle_aqua_child,
            },
            {
                    DrawableResources.notification_item_circle_green_base,
                    DrawableResources.notification_item_circle_green_child,
            },
            {
                    DrawableResources.notification_item_circle_green_dark_base,
                    DrawableResources.notification_item_circle_green_dark_child,
            },
            {
                    DrawableResources.notification_item_circle_orange_base,
                    DrawableResources.notification_item_circle_orange_child,
            },
            {
                    DrawableResources.notification_item_circle_red_base,
                    DrawableResources.notification_item_circle_red_child,
            },
            {
                    DrawableResources.notification_item_circle_purple_base,
                    DrawableResources.notification_item_circle_purple_child,
            }
    };

    /**
     * Six rows of colors in the same order as chipDrawables, each a body color followed by a
     * darker badge color.
     */
    private final int[][] chipTints = {
            {
                    DeviceUtils.parseColor("#4fc1e9"),
                    DeviceUtils.parseColor("#3bafda")
            },
            {
                    DeviceUtils.parseColor("#a0d468"),
                    DeviceUtils.parseColor("#8cc152")
            },
            {
                    DeviceUtils.parseColor("#2baf2b"),
                    DeviceUtils.parseColor("#259b24")
            },
            {
                    DeviceUtils.parseColor("#fc6e51"),
                    DeviceUtils.parseColor("#e9573f")
            },
            {
                    DeviceUtils.parseColor("#ed5565"),
                    DeviceUtils.parseColor("#da4453")
            },
            {
                    DeviceUtils.parseColor("#8e24aa"),
                    DeviceUtils.parseColor("#7b1fa2")
            }
    };

    public FilterChipAdapter(ArrayList<TicketStatusFilterModel> statuses, Context context) {
        this.statuses = statuses;
        this.context = context;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_filter_result_pills, parent, false);
        return new ChipViewHolder(view);
    }

    public class ChipViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView countView;
        public TextView titleView;

        public ChipViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.container_chips);
            countView = itemView.findViewById(ViewIds.text_count);
            titleView = itemView.findViewById(ViewIds.text_title);
        }

        /**
         * Loads the white circle separately for the chip and for the badge and tints each one. The
         * badge color is the chip color blended 20% toward opaque black, so 0xFF4FC1E9 becomes
         * about 0xFF3F9ABA.
         */
        public void applyTint(int color) {
            Drawable containerDrawable = context.getDrawable(DrawableResources.notification_item_circle_white);
            containerDrawable.setTint(color);
            container.setBackground(containerDrawable);

            Drawable countDrawable = context.getDrawable(DrawableResources.notification_item_circle_white);
            countDrawable.setTint(ColorUtils.blendARGB(color, 0xFF000000, 0.2f));
            countView.setBackground(countDrawable);
        }
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        // Colors follow position, not the status, so the same status can change color when the
        // list order changes.
        TicketStatusFilterModel status = statuses.get(position);
        // The modulus is length = 6, so rows 0 to 5 repeat in turn. For example, position 7
        // uses row 1.
        holder.container.setBackground(context.getDrawable(this.chipDrawables[position % chipDrawables.length][0]));
        holder.countView.setBackground(context.getDrawable(this.chipDrawables[position % chipDrawables.length][1]));
        holder.countView.setText(status.getTicketStatusCount());
        holder.titleView.setText(status.getTicketStatusName());
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    /**
     * Redraws every chip, so the position-based colors are assigned again from the first row.
     */
    public void setStatuses(ArrayList<TicketStatusFilterModel> statuses) {
        this.statuses = statuses;
        notifyDataSetChanged();
    }
}
