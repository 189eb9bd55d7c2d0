/*
 * Shows a RecyclerView of dashboards, each row with an icon, title, caption and a checkbox that
 * reflects the item's selected flag. Tapping the checkbox or anywhere on the row flips that flag
 * on the model, rebinds just that row, and tells the registered listener the dashboard id along
 * with ADD or REMOVE. The constructor keeps the list it is given, so later changes to that list
 * are what the adapter shows. setListener must be called before the first tap, because both click
 * handlers call the listener without a null check.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardList;

import java.util.ArrayList;

public class DashboardListAdapter extends RecyclerView.Adapter<DashboardListAdapter.DashboardViewHolder> {

    Context context;
    OnDashboardSelectedListener listener;
    ArrayList<DashboardList> dashboards;

    public DashboardListAdapter(ArrayList<DashboardList> dashboards, Context context) {
        this.dashboards = dashboards;
        this.context = context;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_dashboard_list, parent, false);
        return new DashboardViewHolder(view);
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;

        ImageView iconView;
        TextView titleView;
        TextView captionView;
        CheckBox checkBox;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.dashboard_list_main_container);
            titleView = itemView.findViewById(ViewIds.dashboard_list_title);
            iconView = itemView.findViewById(ViewIds.dashboard_list_icon);
            captionView = itemView.findViewById(ViewIds.dashboard_list_caption);
            checkBox = itemView.findViewById(ViewIds.dashboard_list_checbox);
        }
    }

    /**
     * Toggles first and then notifies, so the checkbox is redrawn from the model and the listener
     * receives the new state: a dashboard that was unselected reports ADD.
     */
    private void onCheckClicked(DashboardList dashboard, int position, View v) {
        dashboard.setSelected(!dashboard.isSelected());
        this.notifyItemChanged(position);
        listener.onDashboardSelectionChanged(dashboard.getDashboardId(), dashboard.isSelected() ? "ADD" : "REMOVE");
    }

    /**
     * Does the same work as onCheckClicked, for taps on the row container.
     */
    private void onRowClicked(DashboardList dashboard, int position, View v) {
        dashboard.setSelected(!dashboard.isSelected());
        this.notifyItemChanged(position);
        listener.onDashboardSelectionChanged(dashboard.getDashboardId(), dashboard.isSelected() ? "ADD" : "REMOVE");
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        DashboardList dashboard = dashboards.get(position);
        holder.iconView.setImageDrawable(context.getResources().getDrawable(dashboard.getDashboardIcon()));
        holder.checkBox.setChecked(dashboard.isSelected());
        holder.titleView.setText(dashboard.getDashboardName());
        holder.captionView.setText(dashboard.getDashboardCaption());
        holder.container.setTag(position);
        // The handlers capture this bind's dashboard and position. Rebinding the holder replaces
        // them, so a recycled row acts on its current item.
        holder.checkBox.setOnClickListener(v -> onCheckClicked(dashboard, position, v));
        holder.container.setOnClickListener(v -> onRowClicked(dashboard, position, v));
    }

    @Override
    public int getItemCount() {
        return dashboards.size();
    }

    public void setListener(OnDashboardSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dashboard id and either ADD or REMOVE after each toggle.
     */
    public interface OnDashboardSelectedListener {
        void onDashboardSelectionChanged(String dashboardId, String action);
    }
}
