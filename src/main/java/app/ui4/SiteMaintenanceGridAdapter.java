/*
 * Grid adapter for menu cards, each filled with an icon, a count, a title, a description and a
 * per-item background for the count badge. Binding position 0 also registers two global layout
 * listeners, one on the card and one on the whole item view. After layout, each listener copies
 * the measured widths into itemWidth and cardWidth and then fires the callback, so the receiver
 * can read the sizes through getItemWidth and getCardWidth. setMenus replaces the list without
 * notifying the RecyclerView.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.SimpleListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SiteMaintenanceGridMenu;

import java.util.ArrayList;

public class SiteMaintenanceGridAdapter extends RecyclerView.Adapter<SiteMaintenanceGridAdapter.GridViewHolder> {
    private final Context context;
    private ArrayList<SiteMaintenanceGridMenu> menus;
    /**
     * Both widths stay 0 until position 0 has been laid out, so a caller reading them before the
     * callback fires gets 0.
     */
    private int itemWidth = 0;
    private int cardWidth = 0;
    /**
     * Called with no arguments; the receiver must read the sizes back through the getters.
     */
    private final SimpleListener callback;

    public SiteMaintenanceGridAdapter(Context context, ArrayList<SiteMaintenanceGridMenu> menus, SimpleListener callback) {
        this.context = context;
        this.menus = menus;
        this.callback = callback;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getCardWidth() {
        return cardWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull SiteMaintenanceGridAdapter.GridViewHolder holder, int position) {

        SiteMaintenanceGridMenu menu = menus.get(position);
        holder.getIconView().setImageResource(menu.getImageGridMenu());
        holder.getCountText().setText(menu.getCount());
        holder.getTitleText().setText(menu.getTitleGridMenu());
        holder.getDescText().setText(menu.getDescGridMenu());
        // The value from getCountColor is passed as a resource id, so it must name a drawable or
        // colour resource, not a raw colour value.
        holder.getCountContainer().setBackgroundResource(menu.getCountColor());

        // Only the first cell is measured; other positions register no listeners. Each rebind of
        // position 0 adds a fresh pair of listeners, so the callback fires again for it.
        if (position == 0) {
            holder.getCardContainer().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself after its first run. So the callback fires
                    // twice per bind of position 0, and each listener reads both widths before
                    // calling it.
                    cardWidth = holder.getCardContainer().getMeasuredWidth();
                    itemWidth = holder.itemView.getMeasuredWidth();
                    int cardHeight = holder.getCardContainer().getMeasuredHeight();

                    callback.onEvent();

                    // Removing the listener inside its own callback stops it from running, and
                    // re-firing the callback, on every later layout pass.
                    holder.getCardContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Reads the same two widths in the opposite order; both are final measured
                    // sizes after layout, so the order does not change the values.
                    itemWidth = holder.itemView.getMeasuredWidth();
                    cardWidth = holder.getCardContainer().getMeasuredWidth();
                    int itemHeight = holder.itemView.getMeasuredHeight();

                    callback.onEvent();

                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @NonNull
    @Override
    public SiteMaintenanceGridAdapter.GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; attachToRoot is false because the RecyclerView
        // attaches the cell.
        View itemview = LayoutInflater.from(context).inflate(LayoutIds.activity_site_maintenance_ticket_grid_menu_2, parent, false);
        return new GridViewHolder(itemview);
    }

    /**
     * Only swaps the reference; the grid updates once the caller sends a change notification.
     */
    public void setMenus(ArrayList<SiteMaintenanceGridMenu> menus) {
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView ticketCountText;
        private final TextView titleText;
        private final TextView descText;
        private final LinearLayout ticketCountContainer;
        private final CardView cardView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.imageview_site_maintenance_grid_menu);
            ticketCountText = itemView.findViewById(ViewIds.textview_site_maintenance_ticket_count);
            titleText = itemView.findViewById(ViewIds.textview_site_maintenance_title_grid_menu);
            descText = itemView.findViewById(ViewIds.textview_site_maintenance_desc_grid_menu);
            ticketCountContainer = itemView.findViewById(ViewIds.linlayout_site_maintenance_ticket_count);
            cardView = itemView.findViewById(ViewIds.cardview_site_maintenance_container);
        }

        ImageView getIconView() {
            return iconView;
        }

        TextView getCountText() {
            return ticketCountText;
        }

        TextView getTitleText() {
            return titleText;
        }

        LinearLayout getCountContainer() {
            return ticketCountContainer;
        }

        TextView getDescText() {
            return descText;
        }

        CardView getCardContainer() {
            return cardView;
        }
    }
}
