/*
 * Shows one grid tile per maintenance form overview, with the form code as the title and its count
 * as text. The list is held by reference, so updateCount changes the same FormOverview objects the
 * caller holds, and tiles show new counts only once rebound, for example after refresh.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.FormOverview;

import java.util.List;

public class SiteMaintenanceOverviewAdapter extends RecyclerView.Adapter<SiteMaintenanceOverviewAdapter.OverviewViewHolder>{

    private final SiteMaintenanceOverviewActivity context;
    private final List<FormOverview> forms;

    public SiteMaintenanceOverviewAdapter(SiteMaintenanceOverviewActivity context, List<FormOverview> forms) {
        this.context = context;
        this.forms = forms;
    }

    @NonNull
    @Override
    public OverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutIds.activity_site_maintenance_overview_page_grid_menu, parent, false);
        return new OverviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OverviewViewHolder holder, int position) {

        FormOverview formOverview = forms.get(position);
        // The count is converted to text explicitly, because an int passed directly to setText
        // would be taken as a string resource id.
        holder.openFormText.setText(String.valueOf(formOverview.getCount()));
        holder.titleText.setText(formOverview.getMaintenanceFormCode());
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public void refresh(){
        // Rebinds every tile, which is how counts changed through updateCount reach the screen.
        notifyDataSetChanged();
    }

    public class OverviewViewHolder extends RecyclerView.ViewHolder {

        private final TextView openFormText;
        private final TextView titleText;

        public OverviewViewHolder(@NonNull View itemView) {
            super(itemView);

            openFormText = itemView.findViewById(ViewIds.textview_site_maintenance_open_form);
            titleText = itemView.findViewById(ViewIds.textview_site_maintenance_title_form_grid_menu);
        }
    }

    /**
     * Returns the stored model object itself, so changes to it affect the displayed list.
     */
    public FormOverview getForm(int position){
        return forms.get(position);
    }

    /**
     * Sets the count of the form at the given position, if that position exists.
     */

    public void updateCount(int position, int count) {
        // Only the upper bound is checked, so with three forms position 3 or more is ignored.
        if (position < this.forms.size()) {
            this.forms.get(position).setCount(count);
        }
    }
}
