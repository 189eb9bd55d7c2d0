/*
 * RecyclerView adapter that lists SiteInfoDialog.InfoRow entries. Each entry is bound in list
 * order into a row inflated from item_site_info, with an icon, a label and a value.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.SiteInfoDialog;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;

public class SiteInfoAdapter extends RecyclerView.Adapter<SiteInfoAdapter.SiteInfoViewHolder> {

    private ArrayList<SiteInfoDialog.InfoRow> items;
    private Context context;

    public SiteInfoAdapter(ArrayList<SiteInfoDialog.InfoRow> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SiteInfoViewHolder holder, int position) {
        SiteInfoDialog.InfoRow row = items.get(position);
        holder.label.setText(row.getLabel());
        holder.value.setText(row.getValue());
        holder.icon.setImageDrawable(row.getIcon());
    }

    @Override
    public SiteInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_site_info, null, false);
        return new SiteInfoViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SiteInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private TextView value;
        private ImageView icon;

        /**
         * Looks up the three views once per holder, so binding only sets their content.
         */
        public SiteInfoViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.icon_information);
            label = itemView.findViewById(ViewIds.label_information);
            value = itemView.findViewById(ViewIds.information);
        }
    }
}
