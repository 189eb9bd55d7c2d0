/*
 * Lists market survey forms in a RecyclerView, one row each showing the ticket id, creation date,
 * a completion badge and an uploaded marker. Rows come from the public surveys list and the
 * uploaded marker from membership in completedSurveys. The caller must assign both lists before
 * the adapter is bound, because no constructor sets them.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.db.MarketSurveyList;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MarketSurveyAdapter extends RecyclerView.Adapter<MarketSurveyAdapter.MarketSurveyViewHolder> {

    public ArrayList<MarketSurveyList> surveys;
    public ArrayList<MarketSurveyList> completedSurveys;
    /**
     * One formatter is shared by all rows: two-digit day, full month name, four-digit year and
     * 24-hour time with seconds, in the default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss");

    @Override
    public void onBindViewHolder(MarketSurveyViewHolder holder, int position) {
        holder.bind(surveys.get(position));
    }

    @Override
    public MarketSurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_market_survey_list_item, parent, false);
        return new MarketSurveyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return surveys.size();
    }

    public class MarketSurveyViewHolder extends RecyclerView.ViewHolder {
        TextView ticketIdText, dateText, statusText;
        RelativeLayout container;
        ImageView uploadedIcon;

        public MarketSurveyViewHolder(View itemView) {
            super(itemView);
            uploadedIcon = itemView.findViewById(ViewIds.market_survey_uploaded_icon);
            ticketIdText = itemView.findViewById(ViewIds.market_survey_ticket_id);
            dateText = itemView.findViewById(ViewIds.market_survey_date);
            statusText = itemView.findViewById(ViewIds.complete_status);
            container = itemView.findViewById(ViewIds.market_survey_item_container);
        }

        /**
         * Holders are recycled, so each view is set on both branches to clear state left over from
         * a previous survey.
         */
        void bind(MarketSurveyList mSurvey) {
            Date date = mSurvey.getFormCreatedDate();
            String dateStr = dateFormat.format(date);
            dateText.setText(dateStr);
            ticketIdText.setText(mSurvey.getFormTicketId());
            // isComplete alone picks the badge text and background; upload state is judged
            // separately below.
            if (mSurvey.isComplete()) {
                statusText.setText("Complete");
                statusText.setBackground(itemView.getContext().getResources().getDrawable(DrawableResources.notification_service_available));
            } else {
                statusText.setText("Not Complete");
                statusText.setBackground(itemView.getContext().getResources().getDrawable(DrawableResources.notification_service_info));
            }
            // contains relies on MarketSurveyList equality. INVISIBLE rather than GONE keeps the
            // icon's space, so rows line up either way.
            if (completedSurveys.contains(mSurvey)) {
                uploadedIcon.setVisibility(View.VISIBLE);
            } else {
                uploadedIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
