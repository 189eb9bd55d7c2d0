/*
 * Shows vandalism reports as rows of site, user, submit time and type code. The adapter reads
 * directly from the list it was given, and setReports swaps in a new list without refreshing the
 * view.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.VandalismReport;

import java.util.List;

public class VandalismReportAdapter extends RecyclerView.Adapter<VandalismReportAdapter.VandalismViewHolder> {

    /**
     * The list is not copied, so changes the caller makes show up on the next bind; it must not be
     * null.
     */
    private List<VandalismReport> reports;

    public VandalismReportAdapter(List<VandalismReport> reports) {
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NonNull VandalismReportAdapter.VandalismViewHolder holder, int i) {
        VandalismReport item = reports.get(i);
        // The site code and name are joined with a single space.
        holder.siteText.setText(item.getSiteCode() + " " + item.getSiteName());
        holder.userNameText.setText(item.getUserName());
        holder.submitTimeText.setText(item.getSubmitTime());
        holder.typeCodeText.setText(item.getTypeCode());
    }

    @NonNull
    @Override
    public VandalismReportAdapter.VandalismViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.activity_vandalism_list_item, viewGroup, false);
        return new VandalismViewHolder(view);
    }

    /**
     * Does not notify the RecyclerView; the caller must call notifyDataSetChanged, or the list may
     * show stale rows or a wrong count.
     */
    public void setReports(List<VandalismReport> reports) {
        this.reports = reports;
    }
    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Looks up the four text views once per holder, so binding only sets their text.
     */
    public class VandalismViewHolder extends RecyclerView.ViewHolder {
        private final TextView siteText;
        private final TextView userNameText;
        private final TextView submitTimeText;
        private final TextView typeCodeText;

        public VandalismViewHolder(@NonNull View itemView) {
            super(itemView);
            siteText = itemView.findViewById(ViewIds.text_site_operator);
            userNameText = itemView.findViewById(ViewIds.text_user_name);
            submitTimeText = itemView.findViewById(ViewIds.text_submit_time);
            typeCodeText = itemView.findViewById(ViewIds.text_type_code);
        }
    }
}
