/*
 * Binds a list of ChipsItem entries to a RecyclerView as chips. Each row inflates layout_chips_3
 * and shows the item's icon and title on one of four circle backgrounds chosen by its position.
 * The constructor stores the caller's list itself, so the caller owns later changes and must
 * notify the adapter.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DrawableIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.ChipsItem;

import java.util.List;

public class ChipsAdapter2 extends RecyclerView.Adapter < ChipsAdapter2.ChipViewHolder > {
    /**
     * Four backgrounds that onBindViewHolder cycles through by row position.
     */
    private final int[] backgroundColors = {
        DrawableIds.notification_item_circle_red_base,
        DrawableIds.notification_item_circle_orange_base,
        DrawableIds.notification_item_circle_green_base,
        DrawableIds.notification_item_circle_aqua_base
    };
    private final List<ChipsItem> items;

    public ChipsAdapter2(List<ChipsItem> items) {
        this.items = items;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(LayoutIds.layout_chips_3, parent, false);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        ChipsItem item = items.get(position);
        holder.iconView.setImageResource(item.getIcon());
        holder.titleView.setText(item.getTitle());
        // The modulus matches the array length, so rows 0 to 3 get the four backgrounds in order
        // and row 5 gets 5 % 4 = 1, the second one. A fifth drawable would never be picked unless
        // this 4 changes too.
        holder.itemView.setBackgroundResource(backgroundColors[position % 4]);

        // Both branches set visibility because a recycled holder keeps the icon state of the row
        // it showed before.
        if (item.isUseIcon()) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        ImageView iconView;

        public ChipViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.text_title);
            iconView = itemView.findViewById(ViewIds.image_icon);
        }
    }
}
