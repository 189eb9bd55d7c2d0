/*
 * Binds SiteMaintenanceGridMenu entries to card views in a RecyclerView grid. Each card shows an
 * image, a count, a title and a description. Its count badge takes a background resource from the
 * menu item and is shown or hidden by isShowCount. The view holder looks up its child views once,
 * and onBindViewHolder reads them through static accessor methods. setMenus swaps the backing list
 * without calling any notify method, so rows only change when a notify call is made elsewhere.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.SimpleListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SiteMaintenanceGridMenu;

import java.util.ArrayList;

public class GridMenuAdapter extends RecyclerView.Adapter<GridMenuAdapter.GridMenuViewHolder>{
    private final Context context;
    private ArrayList<SiteMaintenanceGridMenu> menus;
    private final SimpleListener actionListener;
    private int lastPosition = 0;
    private int lastSelection = 0;

    public GridMenuAdapter(Context context, ArrayList<SiteMaintenanceGridMenu> menus, SimpleListener listener){
        this.context = context;
        this.menus = menus;
        this.actionListener = listener;
    }

    /**
     * Caches the six child views found by id when the holder is created, so binding does not
     * repeat findViewById.
     */
    static class GridMenuViewHolder extends RecyclerView.ViewHolder{
        private final ImageView iconView;
        private final TextView countView;
        private final TextView titleView;
        private final TextView descView;
        private final LinearLayout countLayout;
        private final CardView cardView;

        public GridMenuViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.imageview_site_maintenance_grid_menu);
            countView = itemView.findViewById(ViewIds.textview_site_maintenance_ticket_count);
            titleView = itemView.findViewById(ViewIds.textview_site_maintenance_title_grid_menu);
            descView = itemView.findViewById(ViewIds.textview_site_maintenance_desc_grid_menu);
            countLayout = itemView.findViewById(ViewIds.linlayout_site_maintenance_ticket_count);
            cardView = itemView.findViewById(ViewIds.cardview_site_maintenance_container);
        }

        /**
         * The static accessors take the holder explicitly and return its cached views for
         * onBindViewHolder.
         */
        static ImageView getIconView(GridMenuViewHolder h) {
            return h.iconView;
        }

        static TextView getCountView(GridMenuViewHolder h) {
            return h.countView;
        }

        static TextView getTitleView(GridMenuViewHolder h) {
            return h.titleView;
        }

        static TextView getDescView(GridMenuViewHolder h) {
            return h.descView;
        }

        static LinearLayout getCountLayout(GridMenuViewHolder h) {
            return h.countLayout;
        }
    }

    @Override
    public GridMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, and attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.activity_site_maintenance_ticket_grid_menu_3,parent,false);
        return new GridMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridMenuViewHolder holder, int position) {
        SiteMaintenanceGridMenu currentMenu = menus.get(position);
        GridMenuViewHolder.getIconView(holder).setImageResource(currentMenu.getImageGridMenu());
        GridMenuViewHolder.getCountView(holder).setText(currentMenu.getCount());
        GridMenuViewHolder.getTitleView(holder).setText(currentMenu.getTitleGridMenu());
        GridMenuViewHolder.getDescView(holder).setText(currentMenu.getDescGridMenu());
        // Each menu item supplies the badge background as a resource id, so badge colors can
        // differ per card.
        GridMenuViewHolder.getCountLayout(holder).setBackgroundResource(currentMenu.getCountColor());

        // Both branches set the visibility because holders are recycled, and a hidden badge would
        // otherwise stay hidden for a later item. INVISIBLE keeps the badge's space, so cards
        // without a count keep the same layout.
        if(!currentMenu.isShowCount()){
            GridMenuViewHolder.getCountLayout(holder).setVisibility(View.INVISIBLE);
        }else{
            GridMenuViewHolder.getCountLayout(holder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only replaces the reference; callers need a notify call for the grid to redraw.
     */
    public void setMenus(ArrayList<SiteMaintenanceGridMenu> m){
        this.menus = m;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
