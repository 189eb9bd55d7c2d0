/*
 * Shows a ticket's history entries as list rows. Each row has a date, a short time, a duration, an
 * upper-cased title, an HTML note and an icon chosen by name. getView reuses recycled rows through
 * a PhotoItemViews holder stored as the view tag, then fills that holder from the TicketTimeline
 * at the given position.
 */
package app.ui4;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vellario.ui.PhotoItemViews;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.TicketTimeline;

import java.util.ArrayList;

public class TicketHistoryAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Replaced by the list given to the constructor, which is read directly, so changes to that
     * list appear after notifyDataSetChanged.
     */
    private ArrayList<TicketTimeline> timelines = new ArrayList<TicketTimeline>();
    private TicketTimeline currentItem;
    private PhotoItemViews holder;

    public TicketHistoryAdapter(Activity activity, ArrayList<TicketTimeline> timelines) {
        this.activity = activity;
        this.timelines = timelines;
    }

    @Override
    public int getCount() {
        return timelines.size();
    }

    @Override
    public Object getItem(int position) {
        return timelines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Kept in a field, like holder, and overwritten on each call, so both are only meaningful
        // within that call.
        currentItem = timelines.get(position);

        if(view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            // Inflated with no parent, so the list sets the row's layout params when it attaches
            // the row.
            view = inflater.inflate(LayoutIds.activity_my_task_history_item, null);

            holder = new PhotoItemViews();

            holder.titleText = (TextView) view.findViewById(ViewIds.task_timeline_date);
            holder.subtitleText = (TextView) view.findViewById(ViewIds.task_timeline_time);
            holder.positionText = (TextView) view.findViewById(ViewIds.task_timeline_duration);
            holder.statusText = (TextView) view.findViewById(ViewIds.task_timeline_title);
            holder.detailText = (TextView) view.findViewById(ViewIds.task_timeline_content);
            holder.photoImage = (ImageView) view.findViewById(ViewIds.task_timeline_icon);

            // The holder is stored on the row so a recycled row skips the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (PhotoItemViews) view.getTag();
        }

        String date = "";
        String time = "";

        // The first space-separated token is shown as the date. The second is cut to its first 5
        // characters, e.g. "HH:mm:ss" becomes "HH:mm". A time shorter than 5 characters leaves the
        // subtitle empty.
        holder.subtitleText.setText("");
        // The subtitle is cleared first because a recycled row would otherwise keep the previous
        // row's time. A date with no space splits into one token, so the whole string becomes the
        // date.
        String[] strs = currentItem.getUdpateDate().split(" ");
        if (strs.length >= 1) {
            date = strs[0];

            holder.titleText.setText(date);
            if (strs.length >= 2) {
                time = strs[1];

                if(time.length() >= 5) {
                    holder.subtitleText.setText(time.substring(0, 5));
                }
            }
        }

        // getDuration, getTitle and getNote must not return null, since a method is called on each
        // result directly.
        holder.positionText.setText(currentItem.getDuration().trim());
        holder.statusText.setText(currentItem.getTitle().toUpperCase());
        holder.detailText.setText(Html.fromHtml(currentItem.getNote()));

        // Icon names must match exactly. Any other name clears the image.
        switch (currentItem.getIcon()) {
            case "cbp_tmicon-redispatch" :
                holder.photoImage.setImageResource(DrawableResources.ic_redispatch);
                break;

            case "cbp_tmicon-changestatus" :
                holder.photoImage.setImageResource(DrawableResources.ic_swap_horiz_black);
                break;

            case "cbp_tmicon-workinfo" :
                holder.photoImage.setImageResource(DrawableResources.ic_work_info);
                break;

            // Clearing the image keeps a recycled row from showing the previous icon. A null icon
            // name throws NullPointerException, since a switch on a String calls hashCode.
            default :
                holder.photoImage.setImageDrawable(null);
                break;
        }

        return view;
    }

}
