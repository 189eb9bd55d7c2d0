/*
 * Drives an animated expandable list of site maintenance tickets, one group row per ticket with
 * the ticket's detail holders as children. getGroupView binds number, operator, dates, distance,
 * type and status. It colors the row by date validity, activity type and status name, restoring
 * default backgrounds first so that recycled rows begin from the defaults. A tap on a row expands
 * or collapses its group when a list view has been given, and toggles the ticket's selection
 * otherwise. A tap on the more button opens a popup menu whose actions depend on whether the
 * ticket is still valid. setTickets supplies the data and the list view, and distances are
 * computed from the location given to setLocation.
 */
package app.ui4;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import app.res.ColorRes;
import app.ticket3.SiteMaintenanceScheduleMenuListener;

import org.joda.time.DateTime;
import org.joda.time.Days;

import vellario.ui.PhysicalPositionViews;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.SiteMaintenanceSchedule;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.danlew.android.joda.JodaTimeAndroid;

public class SiteMaintenanceAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, View.OnLongClickListener {
    private SiteMaintenanceSchedule activity;
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Formats the maintenance date and the valid-until date as year-month-day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Location lastLocation;
    /**
     * currentChild, currentGroupHolder and currentTicket are scratch references that every bind
     * overwrites; read them only inside the method that set them.
     */
    private Ticket.TicketDetailHolder currentChild;
    private PhysicalPositionViews.PhysicalPositionState currentGroupHolder;
    private Ticket currentTicket;
    /**
     * Goes up or down as tickets are toggled in onClick while no list view is set.
     */
    private int selectedCount = 0;
    /**
     * Set by setTickets; while it is null, row taps toggle selection instead of expanding.
     */
    private AnimatedExpandableListView listView;
    private RealmHelper realmHelper;
    /**
     * Guards showPopupMenu against re-entry, and is cleared before that method returns.
     */
    private boolean popupShowing;
    /**
     * These backgrounds are captured from the most recently inflated group row, and each bind
     * restores copies of them before applying highlights.
     */
    private Drawable defaultPhotoBackground;
    private Drawable defaultCaptionBackground;
    private Drawable defaultRowBackground;
    private Drawable defaultFooterBackground;
    private Drawable defaultActionBackground;

    public SiteMaintenanceAdapter(SiteMaintenanceSchedule activity, RealmHelper realmHelper) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.realmHelper = realmHelper;
        // Loads the Joda time zone data used by the DateTime and Days calls in getGroupView.
        JodaTimeAndroid.init(this.activity);
    }

    /**
     * Marks the holder loaded and caches the view on it, so getRealChildView reuses this view for
     * that detail instead of inflating it again.
     */
    private View bindChildView(Ticket.TicketDetailHolder holder, View view) {
        LinearLayout baseLayout;
        baseLayout = view.findViewById(ViewIds.alarm_list_ticket_child_base_layout);
        holder.setLoaded(true);
        holder.setView(view);

        return view;
    }

    /**
     * Gives each view its own Drawable built from the shared constant state. A null drawable, or
     * one without constant state, is returned as is, so views share that instance.
     */
    private static Drawable copyOf(Drawable d) {
        if (d == null || d.getConstantState() == null) {
            return d;
        }
        return d.getConstantState().newDrawable();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only their positions within the group, while group ids come from the
        // ticket.
        return (long) childPosition;
    }

    @Override
    public int getGroupCount() {
        return tickets.size();
    }

    @Override
    public long getGroupId(int position) {
        // Uses the ticket's integer id as the stable id that hasStableIds declares, so these ids
        // need to differ across tickets.
        return getGroup(position).getIdAsInt();
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View view, ViewGroup parent) {
        currentTicket = getGroup(position);
        // A new row builds its holder, stores it as the tag and records its default backgrounds; a
        // recycled row just reads the holder back.
        if (view == null) {
            view = inflater.inflate(LayoutIds.activity_site_maintenance_ticket_item, parent, false);
            currentGroupHolder = new PhysicalPositionViews().new PhysicalPositionState();
            currentGroupHolder.headerLayout = view.findViewById(ViewIds.activity_site_maintenance_base_linear_layout);
            currentGroupHolder.contentLayout = view.findViewById(ViewIds.activity_constraint_layout);
            currentGroupHolder.photoLayout = view.findViewById(ViewIds.activity_site_maintenance_parent_site_date_container);
            currentGroupHolder.photoLabel = view.findViewById(ViewIds.activity_site_maintenance_parent_site_desc_date);
            currentGroupHolder.titleText = view.findViewById(ViewIds.textview_date_last_maintenance);
            currentGroupHolder.subtitleText = view.findViewById(ViewIds.activity_site_maintenance_parent_ticket_id);
            currentGroupHolder.captionText = view.findViewById(ViewIds.activity_site_maintenance_parent_site_name);
            currentGroupHolder.photoTitle = view.findViewById(ViewIds.activity_site_maintenance_parent_site_jarak);
            currentGroupHolder.photoCaption = view.findViewById(ViewIds.activity_site_maintenance_parent_site_valid_until_container);
            currentGroupHolder.extraText = view.findViewById(ViewIds.activity_site_maintenance_parent_valid_until);
            currentGroupHolder.extraLayout = view.findViewById(ViewIds.activity_site_maintenance_parent_more_btn);
            currentGroupHolder.leftImage = view.findViewById(ViewIds.activity_site_maintenance_image_selected_indicator);
            currentGroupHolder.rightImage = view.findViewById(ViewIds.activity_site_maintenance_indicator_corner);
            currentGroupHolder.footerLayout = view.findViewById(ViewIds.activity_site_maintenance_type);
            currentGroupHolder.footerText = view.findViewById(ViewIds.activity_site_maintenance_site_type_text);
            currentGroupHolder.actionLayout = view.findViewById(ViewIds.activity_site_maintenance_status);
            currentGroupHolder.actionText = view.findViewById(ViewIds.activity_site_maintenance_site_status_text);
            currentGroupHolder.bottomLayout = view.findViewById(ViewIds.activity_site_maintenance_parent_site_distance_container);
            defaultPhotoBackground = currentGroupHolder.photoLayout.getBackground();
            defaultCaptionBackground = currentGroupHolder.photoCaption.getBackground();
            defaultRowBackground = view.getBackground();
            defaultFooterBackground = currentGroupHolder.footerLayout.getBackground();
            defaultActionBackground = currentGroupHolder.actionLayout.getBackground();
            view.setTag(currentGroupHolder);
        } else {
            currentGroupHolder = (PhysicalPositionViews.PhysicalPositionState) view.getTag();
        }

        // The holder keeps the position so that onClick can map a tap back to this group.
        currentGroupHolder.setPosition(position);
        currentGroupHolder.subtitleText.setText(currentTicket.getNumber());
        currentGroupHolder.captionText.setText(currentTicket.getSiteOperator());
        currentGroupHolder.photoLabel.setText(dateFormat.format(currentTicket.getSiteOperatorMaintenanceDate()));

        // Restores the defaults before the checks below, so a highlight from the ticket this row
        // showed before does not carry over.
        currentGroupHolder.photoLayout.setBackground(copyOf(defaultPhotoBackground));
        currentGroupHolder.photoCaption.setBackground(copyOf(defaultCaptionBackground));
        view.setBackground(copyOf(defaultRowBackground));
        // checkMinDate true paints the date container green, and an expired ticket (checkValidDate
        // false) gets a red caption and a red row.
        if (currentTicket.checkMinDate()) {
            currentGroupHolder.photoLayout.setBackgroundResource(DrawableResources.notification_item_circle_green);
        }
        currentGroupHolder.extraText.setText(dateFormat.format(currentTicket.getTicketValidUntil()));
        if (!currentTicket.checkValidDate()) {
            currentGroupHolder.photoCaption.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            view.setBackgroundResource(ColorRes.red_50);
        }

        currentGroupHolder.footerText.setText(currentTicket.getActivityType());

        // Falls back to the status when the status name is empty.
        currentGroupHolder.actionText.setText(!currentTicket.getStatusName().isEmpty() ? currentTicket.getStatusName() : currentTicket.getStatus());

        currentGroupHolder.footerLayout.setBackground(copyOf(defaultFooterBackground));
        currentGroupHolder.actionLayout.setBackground(copyOf(defaultActionBackground));
        // Only "SITE" and "GENSET" change the type background; any other type keeps the default.
        if (currentTicket.getActivityType().equals("SITE")) {
            currentGroupHolder.footerLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_orange));
        } else if (currentTicket.getActivityType().equals("GENSET")) {
            currentGroupHolder.footerLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_aqua_base));
        }

        // Status NEW shows green and REJECTED shows red; other names keep the default restored
        // above.
        if (currentTicket.getStatusName().equals("NEW")) {
            currentGroupHolder.actionLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_green));
        } else if (currentTicket.getStatusName().equals("REJECTED")) {
            currentGroupHolder.actionLayout.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_item_circle_red_base));
        }

        // The more button carries the Ticket as its tag for showPopupMenu to read back. That tag
        // is not a holder, so onClick skips the expand logic for it.
        currentGroupHolder.extraLayout.setOnClickListener(this);
        currentGroupHolder.extraLayout.setTag(currentTicket);
        // Shows the unavailable text unless the last related ticket date lies at least one whole
        // day in the past. Days.daysBetween(now, date) is negative for past dates, so a date three
        // days ago gives -3 and shows 3 with the ago suffix. A date less than a day ago or in the
        // future gives zero or more, and the text stays the default.
        currentGroupHolder.titleText.setText(activity.getString(StringResourceIds.text_min_date_unavailable));
        if (currentTicket.getTicketLastRelatedTicketDate() != null) {
            DateTime dateChecker = new DateTime(currentTicket.getTicketLastRelatedTicketDate());
            Days p = Days.daysBetween(DateTime.now(), dateChecker);
            if (p.getDays() < 0) {
                currentGroupHolder.titleText.setText(String.valueOf(Math.abs(p.getDays())) + activity.getString(StringResourceIds.text_min_date_ago));
            }
        }

        // The distance is the value last stored by updateDistances.
        UiUtils.setDistanceText(currentGroupHolder.photoTitle, currentTicket.getTicketDistanceArea());
        currentGroupHolder.leftImage.setImageResource(currentTicket.getImageCheck());

        // Row taps reach onClick with the holder as the tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each detail holder inflates its view once and from then on returns the cached view;
        // convertView is not used.
        currentChild = tickets.get(groupPosition).getDetails().get(childPosition);
        if (!currentChild.isLoaded()) {
            View childView = inflater.inflate(LayoutIds.activity_site_maintenance_ticket_item_child, null);
            return bindChildView(currentChild, childView);
        } else {
            return currentChild.getView();
        }
    }

    private void showPopupMenu(View view){

        if (popupShowing) {
            return;
        }

        popupShowing = true;
        // The tag is the Ticket set on the more button in getGroupView, and checkValidDate below
        // needs it to be non-null.
        Ticket ticket =null;
        if (view.getTag() != null) {
            ticket = (Ticket) view.getTag();
        }
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(
                new SiteMaintenanceScheduleMenuListener(activity, realmHelper, ticket));
        inflater.inflate(AppLayoutResources.activity_site_maintenance_schedule, popup.getMenu());
        MenuItem deleteAction;
        MenuItem addOpenForm;
        MenuItem mapAction;
        deleteAction = popup.getMenu().findItem(ViewIds.action_ticket_delete);
        addOpenForm = popup.getMenu().findItem(ViewIds.action_add_open_form);
        mapAction = popup.getMenu().findItem(ViewIds.action_ticket_map);

        // An expired ticket offers only delete; a valid ticket offers open form and map but not
        // delete.
        if (!ticket.checkValidDate()) {
            deleteAction.setVisible(true);
            addOpenForm.setVisible(false);
            mapAction.setVisible(false);
        } else {
            deleteAction.setVisible(false);
            addOpenForm.setVisible(true);
            mapAction.setVisible(true);
        }

        popup.show();
        // show returns without waiting for the menu to close, so the flag is cleared right after
        // the menu is displayed.
        popupShowing = false;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return tickets.get(groupPosition).getDetails().size();
    }

    @Override
    public void onClick(View v) {
        PhysicalPositionViews.PhysicalPositionState vh;
        // Only group rows carry a holder tag, so the more button's Ticket tag falls through to the
        // id check below.
        if (v.getTag() != null && v.getTag() instanceof PhysicalPositionViews.PhysicalPositionState) {
            vh = (PhysicalPositionViews.PhysicalPositionState) v.getTag();
            if (vh != null && listView != null) {
                if (!listView.isGroupExpanded(vh.getPosition())) {
                    listView.expandGroupWithAnimation(vh.getPosition());
                } else {
                    listView.collapseGroupWithAnimation(vh.getPosition());
                }
            } else {
                // Reached when no list view is set. It updates the count, flips the selection on
                // both the holder and the ticket based on the ticket's old value, and redraws.
                if (tickets.get(vh.getPosition()).isSelected()) {
                    selectedCount--;
                } else {
                    selectedCount++;
                }
                vh.setSelected(!tickets.get(vh.getPosition()).isSelected());
                tickets.get(vh.getPosition()).setSelected(!tickets.get(vh.getPosition()).isSelected());
                notifyDataSetChanged();
            }
        }

        // The more button is also wired to this listener and is matched here by its id.
        if (v.getId() == ViewIds.activity_site_maintenance_parent_more_btn) {
            Log.d("TESTING ", "BERHASIL");
            showPopupMenu(v);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false, so the long press is not consumed.
        return false;
    }

    @Override
    public Ticket.TicketDetailHolder getChild(int groupPosition, int childPosition) {
        return tickets.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public Ticket getGroup(int position) {
        return tickets.get(position);
    }

    /**
     * Needs setLocation first; with no location, the stored distances are left as they are. Each
     * distance is the straight-line distance in meters from the last location to the ticket's
     * latitude and longitude.
     */
    public void updateDistances() {
        if (lastLocation != null) {
            for (int i = 0; i < tickets.size(); i++) {
                Location l = new Location("Site location");
                l.setLatitude(tickets.get(i).getLatitude());
                l.setLongitude(tickets.get(i).getLongitude());
                tickets.get(i).setTicketDistanceArea(lastLocation.distanceTo(l));
            }
        }
    }

    /**
     * ArrayList.remove drops the first element equal to the ticket, and then all rows refresh.
     */
    public void removeTicket(Ticket ticket) {
        this.tickets.remove(ticket);
        notifyDataSetChanged();
    }

    /**
     * Only stores the location; distances change on the next updateDistances or setTickets call.
     */
    public void setLocation(Location l) {
        lastLocation = l;
    }


    /**
     * Keeps the list it is passed, and recomputes distances before the redraw so the rows show
     * them.
     */
    public void setTickets(ArrayList<Ticket> tickets, AnimatedExpandableListView listView) {
        this.tickets = tickets;
        this.listView = listView;
        updateDistances();
        notifyDataSetChanged();
    }
}
