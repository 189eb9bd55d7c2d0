/*
 * Binds a list of MbpHistory entries into RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the row layout and the holder looks up its seven text views once. onBindViewHolder then
 * fills them from the entry at the given position, showing "-" for empty or literal "null" text.
 * The used-hour value goes through formatHours, which splits a decimal hour count into whole hours
 * and minutes, each with a singular or plural unit string from resources.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.MbpHistory;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.DateTimeDisplay;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MbpHistoryAdapter extends RecyclerView.Adapter<MbpHistoryAdapter.MbpHistoryViewHolder> {
    /**
     * The caller's list itself, not a copy; getItemCount and binding read it directly.
     */
    private final ArrayList<MbpHistory> histories;
    private final Context context;
    public MbpHistoryAdapter(ArrayList<MbpHistory> histories, Context context) {
        this.histories = histories;
        this.context = context;
    }

    @NonNull
    @Override
    public MbpHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it there; the RecyclerView attaches it later.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.layout_mbphistory_item, parent, false);
        return new MbpHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MbpHistoryViewHolder holder, int position) {
        final MbpHistory _h = histories.get(position);
        holder.ticketNumberText.setText(_h.getTicketNumber());
        // The getters must not return Java null, since equals is called on them. The text "null"
        // and an empty string both count as missing and show "-".
        if(!_h.getMbpTaskName().equals("null") && !_h.getMbpTaskName().equals("")) {
            holder.taskNameText.setText(_h.getMbpTaskName());
        } else {
            holder.taskNameText.setText("-");
        }
        holder.siteNameText.setText(_h.getSiteName());
        DateTimeDisplay.showConvertedTime(_h.getTicketCreated(), holder.createdDateText);
        holder.usedHourText.setText(formatHours(_h.getUsedHour()));
        String reviewerName = "-";
        if(!_h.getReviewerName().equals("null") && !_h.getReviewerName().equals("")) {
            reviewerName = _h.getReviewerName();
        }
        // The reviewer line is a resource string whose "[name]" placeholder is replaced by the
        // reviewer's name or "-".
        holder.reviewerText.setText(context.getResources().getString(StringResourceIds.text_mbp_reviewed_by)
                .replace("[name]", reviewerName));
        if(!_h.getReview().equals("null") && !_h.getReview().equals("")) {
            holder.reviewText.setText(_h.getReview());
        } else {
            holder.reviewText.setText("-");
        }
    }

    /**
     * Returns "-" for "0", "", "null", or any value with no positive hours or minutes. Example:
     * "1.5" gives fullHours 1 and minutes (1.5 - 1) * 60 = 30, so the result is 1 with the
     * unit_hour string, a line break, then 30 with unit_minutes. "0.25" gives only 15 with
     * unit_minutes. Non-numeric text makes parseDouble throw.
     */
    public String formatHours(String hoursString) {
        String result = "-";
        boolean isZero = hoursString.equals("0");
        if(!isZero && !hoursString.equals("") && !hoursString.equals("null")) {
            double hours = Double.parseDouble(hoursString);
            long fullHours = (long)(hours);
            // BigDecimal.valueOf uses the double's decimal text, so 1.5 - 1 is exactly 0.5.
            // longValue then drops any fraction, so "2.999" gives 59 minutes, not 60. Negative
            // input makes both parts negative, which leaves "-".
            long minutes = BigDecimal.valueOf(hours).subtract(BigDecimal.valueOf(fullHours))
                    .multiply(BigDecimal.valueOf(60)).longValue();
            if(fullHours > 0) {
                if(fullHours == 1) {
                    result = fullHours + " " + context.getResources().getString(StringResourceIds.unit_hour);
                } else {
                    result = fullHours + " " + context.getResources().getString(StringResourceIds.unit_hours);
                }
                if(minutes > 0) {
                    if(minutes == 1) {
                        result += "\n" + minutes + " " + context.getResources().getString(StringResourceIds.unit_minute);
                    } else {
                        result += "\n" + minutes + " " + context.getResources().getString(StringResourceIds.unit_minutes);
                    }
                }
            } else if(minutes > 0) {
                if(minutes == 1) {
                    result = minutes + " " + context.getResources().getString(StringResourceIds.unit_minute);
                } else {
                    result = minutes + " " + context.getResources().getString(StringResourceIds.unit_minutes);
                }
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class MbpHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView ticketNumberText, taskNameText, createdDateText, siteNameText, usedHourText, reviewerText, reviewText;
        public MbpHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ticketNumberText = itemView.findViewById(ViewIds.tv_ticket_number);
            taskNameText = itemView.findViewById(ViewIds.tv_mbp_task_name);
            createdDateText = itemView.findViewById(ViewIds.tv_ticket_created);
            siteNameText = itemView.findViewById(ViewIds.tv_site_name);
            usedHourText = itemView.findViewById(ViewIds.tv_used_hour);
            reviewerText = itemView.findViewById(ViewIds.tv_reviewer);
            reviewText = itemView.findViewById(ViewIds.tv_review);
        }
    }
}
