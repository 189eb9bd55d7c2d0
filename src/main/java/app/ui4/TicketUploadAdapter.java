/*
 * Drives an expandable list of tickets. Each group row shows the maintenance date, ticket number,
 * site operator and an activity-type badge. Each ticket detail becomes a child row that is
 * inflated once and cached on its detail holder. setTickets supplies both the list and the list
 * view. After that, tapping a group row expands or collapses it with animation. When no list view
 * is set, a tap instead toggles the ticket's selection and updates a count.
 */
package app.ui4;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import vellario.ui.PhysicalPositionViews;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceUpload;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TicketUploadAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, View.OnLongClickListener {


    private final SiteMaintenanceUpload activity;
    private final LayoutInflater inflater;
    /**
     * currentTicket, groupHolder and currentDetail are overwritten on each bind call, so they only
     * hold meaning within that call.
     */
    private Ticket currentTicket;
    private PhysicalPositionViews.PhysicalPositionState groupHolder;
    private ArrayList<Ticket> tickets = new ArrayList<>();
    /**
     * Formats dates as year-month-day with zero-padded digits.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Changed only in onClick's selection branch, which adds or removes one as a ticket toggles.
     */
    private int selectedCount = 0;
    private AnimatedExpandableListView expandableList;
    private Ticket.TicketDetailHolder currentDetail;

    public TicketUploadAdapter(SiteMaintenanceUpload activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Marks the detail as loaded and keeps its view, so later calls for that child return the same
     * view instead of inflating again.
     */
    private View bindChildView(Ticket.TicketDetailHolder holder, View v) {

        LinearLayout parentLayout = v.findViewById(ViewIds.alarm_list_ticket_child_base_layout);

        holder.setLoaded(true);
        holder.setView(v);
        return v;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return tickets.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        currentTicket = getGroup(groupPosition);

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_site_maintenance_ticket_upload_item, parent, false);
            groupHolder = new PhysicalPositionViews().new PhysicalPositionState();
            groupHolder.headerLayout = convertView.findViewById(ViewIds.activity_site_maintenance_base_linear_layout);
            groupHolder.contentLayout = convertView.findViewById(ViewIds.activity_constraint_layout);
            groupHolder.titleText = convertView.findViewById(ViewIds.textview_date_last_maintenance);
            groupHolder.subtitleText = convertView.findViewById(ViewIds.activity_site_maintenance_parent_ticket_id);
            groupHolder.captionText = convertView.findViewById(ViewIds.activity_site_maintenance_parent_site_name);
            groupHolder.photoLabel = convertView.findViewById(ViewIds.activity_site_maintenance_parent_site_desc_date);
            groupHolder.leftImage = convertView.findViewById(ViewIds.activity_site_maintenance_image_selected_indicator);
            groupHolder.footerLayout = convertView.findViewById(ViewIds.activity_site_maintenance_type);
            groupHolder.footerText = convertView.findViewById(ViewIds.activity_site_maintenance_site_type_text);
            // Keeps the inflated badge background in the tag so the fallback branch below can
            // restore it on a recycled row that was recolored.
            groupHolder.footerLayout.setTag(groupHolder.footerLayout.getBackground());


            convertView.setTag(groupHolder);
        } else {
            groupHolder = (PhysicalPositionViews.PhysicalPositionState) convertView.getTag();
        }
        groupHolder.photoLabel.setText(dateFormat.format(currentTicket.getSiteOperatorMaintenanceDate()));
        // The position stored here is what onClick uses to find the ticket and group.
        groupHolder.setPosition(groupPosition);
        groupHolder.subtitleText.setText(currentTicket.getNumber());
        groupHolder.captionText.setText(currentTicket.getSiteOperator());
        groupHolder.footerText.setText(currentTicket.getActivityType());


        // SITE and GENSET change the badge background; other types restore the inflated one.
        if (currentTicket.getActivityType().equals("SITE")) {

            groupHolder.footerLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_orange));

        } else if (currentTicket.getActivityType().equals("GENSET")) {
            groupHolder.footerLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_aqua_base));
        } else {
            groupHolder.footerLayout.setBackground((Drawable) groupHolder.footerLayout.getTag());
        }

        // The row's tag is its holder, and onClick needs that tag to find the position it acts on.
        convertView.setOnClickListener(this);
        convertView.setOnLongClickListener(this);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the group and child positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not reused: a detail's first call inflates and caches its view, and later
        // calls return that cached view.
        currentDetail = this.tickets.get(groupPosition).getDetails().get(childPosition);

        if (!currentDetail.isLoaded()) {
            convertView = inflater.inflate(LayoutIds.activity_site_maintenance_ticket_item_child, null);
            return bindChildView(currentDetail, convertView);
        } else {
            return currentDetail.getView();
        }
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return this.tickets.get(groupPosition).getDetails().size();
    }

    @Override
    public void onClick(View v) {

        // Only group rows react, since only they carry a position holder as their tag.
        if ((v.getTag() != null) && (v.getTag() instanceof PhysicalPositionViews.PhysicalPositionState)) {

            PhysicalPositionViews.PhysicalPositionState holder = (PhysicalPositionViews.PhysicalPositionState) v.getTag();
            if (holder != null && expandableList != null) {

                // Toggles the group: collapsed groups expand with animation and expanded ones
                // collapse.
                if (!expandableList.isGroupExpanded(holder.getPosition())) {
                    expandableList.expandGroupWithAnimation(holder.getPosition());
                } else {
                    expandableList.collapseGroupWithAnimation(holder.getPosition());
                }
            } else {
                // This branch runs when no list view was given. The count goes up or down by one,
                // and the holder and ticket both take the ticket's flipped state. Example: an
                // unselected ticket raises the count by one and both become selected.
                if (this.tickets.get(holder.getPosition()).isSelected()) {
                    selectedCount--;
                } else {
                    selectedCount++;
                }
                holder.setSelected(!this.tickets.get(holder.getPosition()).isSelected());
                this.tickets.get(holder.getPosition()).setSelected(!this.tickets.get(holder.getPosition()).isSelected());
                notifyDataSetChanged();
            }
        }

        int id = v.getId();

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public Ticket.TicketDetailHolder getChild(int groupPosition, int childPosition) {
        return this.tickets.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public Ticket getGroup(int groupPosition) {
        return this.tickets.get(groupPosition);
    }

    /**
     * The new list replaces the old one by reference. The list view is kept for expanding and
     * collapsing groups in onClick.
     */
    public void setTickets(ArrayList<Ticket> ticketDetails, AnimatedExpandableListView listView) {
        this.tickets = ticketDetails;
        this.expandableList = listView;
        this.notifyDataSetChanged();
    }
}
