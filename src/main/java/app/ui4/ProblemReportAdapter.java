/*
 * RecyclerView adapter that lists problem reports, one row per report, showing the site code and
 * name, the user name, the submit time and the type code. The holder looks up its four text views
 * once when it is created. Binding then fetches them through the holder's static accessors and
 * fills them from the report at that position. The list is held by reference and can be swapped
 * with setReports.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.ProblemReport;

import java.util.List;

public class ProblemReportAdapter extends RecyclerView.Adapter<ProblemReportAdapter.ProblemViewHolder>
    {
    private List<ProblemReport> reports;

    public ProblemReportAdapter(List<ProblemReport> reports)
        {
        this.reports = reports;
        }

    @Override
    public void onBindViewHolder(final ProblemViewHolder holder, int position)
        {
        ProblemReport problemReport = this.reports.get(position);

        // Site code and name are joined by a single space, so the code S01 with the name Depot
        // shows as "S01 Depot".
        ProblemViewHolder.getSiteOperatorView(holder).setText(problemReport.getSiteCode() + " " + problemReport.getSiteName());
        ProblemViewHolder.getUserNameView(holder).setText(problemReport.getUserName());
        ProblemViewHolder.getSubmitTimeView(holder).setText(problemReport.getSubmitTime());
        ProblemViewHolder.getTypeCodeView(holder).setText(problemReport.getTypeCode());
        }

    @Override
    public ProblemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int type)
        {
        // Every row uses the same item layout, and the type argument is not used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.activity_vandalism_list_item, viewGroup, false);
        return new ProblemViewHolder(view);
        }

    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setReports(List<ProblemReport> reports)
        {
        this.reports = reports;
        }

    @Override
    public int getItemCount()
        {
        return this.reports.size();
        }

    /**
     * Caches the row's four text views, so binding avoids repeating findViewById lookups.
     */
    public class ProblemViewHolder extends RecyclerView.ViewHolder
        {
        private TextView siteOperatorView;
        private TextView userNameView;
        private TextView submitTimeView;
        private TextView typeCodeView;

        public ProblemViewHolder(View itemView)
            {
            super(itemView);

            // Looked up once per holder; if the layout lacks one of these ids, that field is left
            // null.
            this.siteOperatorView = itemView.findViewById(ViewIds.text_site_operator);
            this.userNameView = itemView.findViewById(ViewIds.text_user_name);
            this.submitTimeView = itemView.findViewById(ViewIds.text_submit_time);
            this.typeCodeView = itemView.findViewById(ViewIds.text_type_code);
            }

        /**
         * These static accessors take the holder as an argument, and the adapter reads the private
         * fields through them.
         */
        static TextView getSiteOperatorView(ProblemViewHolder problemViewHolder)
            {
            return problemViewHolder.siteOperatorView;
            }

        static TextView getSubmitTimeView(ProblemViewHolder problemViewHolder)
            {
            return problemViewHolder.submitTimeView;
            }

        static TextView getTypeCodeView(ProblemViewHolder problemViewHolder)
            {
            return problemViewHolder.typeCodeView;
            }

        static TextView getUserNameView(ProblemViewHolder problemViewHolder)
            {
            return problemViewHolder.userNameView;
            }
        }
    }
