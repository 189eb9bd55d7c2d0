/*
 * Drives an animated expandable list of site maintenance issues, where each issue is a group with
 * exactly one child holding its form details. Rows come from one of three lists: filtered while a
 * search is active, otherwise ownedIssues or the full issues list according to filterMode.
 * filtered and ownedIssues only hold items taken from issues, so a selection flag set on an item
 * is seen in every list. Taps expand a group or open a per-issue popup menu; in the activity's
 * multi-select mode they toggle selection instead, and selectedCount drives the title and the exit
 * from that mode.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceIssue;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SiteMaintenanceIssueData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ticket3.SiteMaintenanceIssueMenuListener;

public class SiteMaintenanceIssueAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Every parsed issue, in arrival order; the other two lists are built from it.
     */
    private final ArrayList<SiteMaintenanceIssueData> issues = new ArrayList<>();
    /**
     * Search results, refilled by filter from either issues or ownedIssues.
     */
    private final ArrayList<SiteMaintenanceIssueData> filtered = new ArrayList<>();
    /**
     * Issues whose owned flag is set; it is filled only by setFilterMode(2), from the issues
     * present at that time.
     */
    private final ArrayList<SiteMaintenanceIssueData> ownedIssues = new ArrayList<>();


    /**
     * While true, every row lookup uses filtered regardless of filterMode.
     */
    private boolean searching = false;

    // Counter used to decrement or increment the multi select indicator.
    // Increment when selected and decrement when deselected.
    //
    // When it drops to zero, multi select mode is left.
    private int selectedCount = 0;
    private final SiteMaintenanceIssue activity;
    /**
     * 1 shows all issues and 2 shows owned ones.
     */
    private int filterMode = 1;
    private String searchText;

    public SiteMaintenanceIssueAdapter(SiteMaintenanceIssue activity) {
        this.activity = activity;
    }

    /**
     * The view's tag is the issue object, set on the more button in getGroupView, not a position.
     */
    private void showPopupMenu(View itemView) {
        if (itemView != null) {
            SiteMaintenanceIssueData object = (SiteMaintenanceIssueData) itemView.getTag();
            PopupMenu popup = new PopupMenu(activity, itemView);
            MenuInflater inflater = popup.getMenuInflater();
            popup.setOnMenuItemClickListener(new SiteMaintenanceIssueMenuListener(activity, SiteMaintenanceIssueAdapter.this, object));
            Menu menu = popup.getMenu();
            menu.clear();
            inflater.inflate(AppLayoutResources.activity_site_maintenance_issue_popup, popup.getMenu());
            // The corrective action only appears when the issue has no ticket yet, that is, when
            // the ticket number is null or the literal text "null" in any case.
            popup.getMenu().findItem(ViewIds.action_corrective).setVisible(object.getTicketNumber() == null
                    || object.getTicketNumber().equalsIgnoreCase("null") ? true : false);
            popup.show();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data object; getRealChildView reads the group's issue directly.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        // In this method, mode 1 reads issues and any other mode reads ownedIssues.
        return searching ? filtered.get(i) : filterMode == 1 ? issues.get(i)
                : ownedIssues.get(i);
    }

    @Override
    public int getGroupCount() {
        int count = 0;
        if (searching) {
            count = filtered.size();
        } else if (!searching && filterMode == 2) {
            count = ownedIssues.size();
        } else {
            count = issues.size();
        }

        // On every count query the activity is told whether the list is empty, by one of two
        // codes, and then receives the count itself.
        if (count == 0)
            activity.onTrigger((byte) 100);
        else
            activity.onTrigger((byte) 101);

        activity.onTrigger((byte) 104, count);

        return count;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public View getGroupView(int position, boolean b, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so nothing from a previously shown issue is carried
        // over into it.
        view = LayoutInflater.from(activity).inflate(LayoutIds.activity_site_maintenance_issue_item, null);
        SiteMaintenanceIssueData item = null;
        if (searching) {
            item = filtered.get(position);
        } else {
            if (!searching && filterMode == 2) {
                item = ownedIssues.get(position);
            } else {
                item = issues.get(position);
            }
        }
        FrameLayout itemLayout = view.findViewById(ViewIds.maintenance_issue_item_layout);
        TextView siteParentInfo = view.findViewById(ViewIds.maintenance_issue_site_info);
        TextView ticketNumber = view.findViewById(ViewIds.maintenance_issue_ticket_number);

        LinearLayout statusContainer = view.findViewById(ViewIds.maintenance_issue_status_container);
        TextView status = view.findViewById(ViewIds.maintenance_issue_status);
        LinearLayout morePanel = view.findViewById(ViewIds.maintenance_issue_more_button);
        TextView category = view.findViewById(ViewIds.maintenance_issue_category);
        TextView time = view.findViewById(ViewIds.maintenance_issue_time);

        ImageView selectedIndicator = view.findViewById(ViewIds.maintenance_issue_selected_indicator);
        FrameLayout toMe = view.findViewById(ViewIds.to_me_indicator);

        // Example: site code "AB" and site number "12" are displayed as "AB_12".
        siteParentInfo.setText(item.getSiteCode() + "_" + item.getSiteNumber());
        status.setText(item.getStatusCode());
        category.setText(item.getCategory());
        time.setText(item.getCreated());

        // A ticket number of null or "null" hides the field. After that, status "open" gets the
        // danger background and "resolved" the success one, both matched ignoring case; any other
        // code keeps the layout's own background.
        if (item.getTicketNumber() != null && !item.getTicketNumber().equalsIgnoreCase("null")) {
            ticketNumber.setText(item.getTicketNumber());
            ticketNumber.setVisibility(View.VISIBLE);
        } else
            ticketNumber.setVisibility(View.GONE);

        /* Set status background */
        if (item.getStatusCode().equalsIgnoreCase("open"))
            statusContainer.setBackground(activity.getResources().getDrawable(DrawableResources.notification_service_danger));
        else if (item.getStatusCode().equalsIgnoreCase("resolved"))
            statusContainer.setBackground(activity.getResources().getDrawable(DrawableResources.notification_service_success));


        if (item.isSelected())
            selectedIndicator.setVisibility(View.VISIBLE);

        if (item.isOwned())
            toMe.setVisibility(View.VISIBLE);

        // The position tag is what onClick and onLongClick use to find the issue in the current
        // list.
        itemLayout.setTag(position);
        itemLayout.setOnClickListener(this);
        itemLayout.setOnLongClickListener(this);

        // In multi-select mode the more button gets no tag or listener, so it cannot open the
        // popup.
        if (!activity.isMultiSelect()) {
            morePanel.setTag(item);
            morePanel.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getRealChildView(int groupPos, int pos, boolean b, View view, ViewGroup viewGroup) {
        // Unlike group rows, a passed-in child view is reused, and only its text fields are
        // rewritten.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(LayoutIds.activity_site_maintenance_issue_child, null);
        }

        SiteMaintenanceIssueData item = null;
        if (searching) {
            item = filtered.get(groupPos);
        } else {
            if (!searching && filterMode == 2) {
                item = ownedIssues.get(groupPos);
            } else {
                item = issues.get(groupPos);
            }
        }
        TextView formCode = view.findViewById(ViewIds.maintenance_issue_form_code);
        TextView formField = view.findViewById(ViewIds.maintenance_issue_form_field);
        TextView issue = view.findViewById(ViewIds.maintenance_issue_text);
        TextView threshold = view.findViewById(ViewIds.maintenance_issue_threshold);
        TextView recommendation = view.findViewById(ViewIds.maintenance_issue_recommendation);
        TextView submitter = view.findViewById(ViewIds.maintenance_issue_submitter);


        formCode.setText(item.getFormCode());
        // Example: the label "Voltage" is shown as "Voltage : ".
        formField.setText(item.getFieldsLabel() + " : ");
        issue.setText(item.getIssueText());
        threshold.setText(item.getThreshold());
        recommendation.setText(item.getRecommendation());
        submitter.setText(item.getSubmitter());
        return view;
    }

    @Override
    public int getRealChildrenCount(int i) {
        // Every group has exactly one child, the issue's detail view.
        return 1;
    }

    /**
     * In multi-select mode any row tap toggles that row's selection, looked up in filtered while
     * searching, in ownedIssues in filter mode 2, and in issues otherwise. When the count drops to
     * zero, multi-select mode is left.
     */
    @Override
    public void onClick(View view) {
        if (activity.isMultiSelect()) {
            // The tag is the row position set in getGroupView, so this branch expects an item
            // layout view.
            SiteMaintenanceIssueData data = searching ? filtered.get((int) view.getTag()) : filterMode == 2 ? ownedIssues.get((int) view.getTag()) : issues.get((int) view.getTag());
            if (data.isSelected()) {
                data.setSelected(false);
                selectedCount--;
            } else {
                data.setSelected(true);
                selectedCount++;
            }

            // The title shows the running count, for example "Selected 3".
            activity.setTitle("Selected " + selectedCount);

            // Leaving multi-select restores the main theme; the rebind that follows draws the rows
            // in normal mode.
            if (selectedCount == 0) {
                activity.setMultiSelect(false);
                activity.applyMainTheme();
            }
            notifyDataSetChanged();
        } else {
            // Outside multi-select, the item layout toggles its group and the more button opens
            // the popup.
            int i = view.getId();
            if (i == ViewIds.maintenance_issue_item_layout) {
                activity.toggleGroup((int) view.getTag());
            } else if (i == ViewIds.maintenance_issue_more_button) {
                showPopupMenu(view);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press; when multi-select is already on, false leaves
        // the event to normal click handling.
        if (!activity.isMultiSelect()) {
            activity.setMultiSelect(true);
            // All groups are collapsed on entering the mode, so selection works on collapsed rows.
            activity.collapseAll();
            SiteMaintenanceIssueData data = searching ? filtered.get((int) view.getTag()) : filterMode == 2 ? ownedIssues.get((int) view.getTag()) : issues.get((int) view.getTag());
            data.setSelected(true);
            activity.applySelectionTheme();
            // Set rather than incremented, because entering the mode starts a fresh selection that
            // holds just the pressed row.
            selectedCount = 1;
            activity.setTitle("Selected " + selectedCount);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Empties all three lists; searching and filterMode stay as they are.
     */
    public void clearAll() {
        issues.clear();
        filtered.clear();
        ownedIssues.clear();
        notifyDataSetChanged();
    }

    public void clearFiltered() {
        filtered.clear();
        notifyDataSetChanged();
    }

    /**
     * Only issues is walked, which is enough because filtered and ownedIssues hold the same
     * objects. The count is reset, but the activity's multi-select flag is left for the caller to
     * handle.
     */
    public void clearSelection() {
        // Release all selected objects
        for (int i = 0; i < issues.size(); i++) {

            if (issues.get(i).isSelected()) {
                issues.get(i).setSelected(false);
            }
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    public void addIssues(JSONArray jsonArray) {
        // Each array element becomes one issue appended to issues. A JSONException from a missing
        // key or wrong type prints the trace and skips that element, and the remaining elements
        // are still read.
        for (int i = 0; i < jsonArray.length(); i++) {
            SiteMaintenanceIssueData data = new SiteMaintenanceIssueData();
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                data.setId(object.getString(SiteMaintenanceIssueData.ISSUE_ID));
                data.setCategory(object.getString(SiteMaintenanceIssueData.ISSUE_CATEGORY));
                data.setIssueText(object.getString(SiteMaintenanceIssueData.ISSUE_TEXT));
                data.setThreshold(object.getString(SiteMaintenanceIssueData.MAINTENANCE_THRESHOLD));
                data.setRecommendation(object.getString(SiteMaintenanceIssueData.RECOMMENDATION));
                data.setTicket(object.getString(SiteMaintenanceIssueData.TICKET));
                data.setCreated(object.getString(SiteMaintenanceIssueData.ISSUE_CREATED));
                data.setFieldsLabel(object.getString(SiteMaintenanceIssueData.MAINTENANCE_FORM_FIELDS));
                data.setFormCode(object.getString(SiteMaintenanceIssueData.MAINTENANCE_FORM_CODE));
                data.setTicketNumber(object.getString(SiteMaintenanceIssueData.TICKET_NUMBER));
                data.setSiteCode(object.getString(SiteMaintenanceIssueData.SITE_OPERATOR_CODE));
                data.setSiteNumber(object.getString(SiteMaintenanceIssueData.SITE_OPERATOR_NAME));
                data.setStatusCode(object.getString(SiteMaintenanceIssueData.ISSUE_STATUS_CODE));
                data.setSubmitter(object.getString(SiteMaintenanceIssueData.SUBMITTER));
                // Ownership is the value "1", compared ignoring case; any other value means not
                // owned.
                data.setOwned(object.getString(SiteMaintenanceIssueData.ISSUE_OWNED).equalsIgnoreCase("1") ? true : false);


                issues.add(data);
                // The list is refreshed after each add, so an array of N issues causes N
                // refreshes.
                notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Matching is a case-insensitive substring test on site code or site number; for example, the
     * text "ab" keeps an issue with site code "XAB1". The source is issues in mode 1 and
     * ownedIssues otherwise, so a search in mode 2 only finds owned issues.
     */
    public void filter(String toString) {
        setSearching(true);
        searchText = toString;

        // Old results are dropped first so each call builds the list from scratch.
        clearFiltered();

        for (int i = 0; i < (filterMode == 1 ? issues : ownedIssues).size(); i++) {
            SiteMaintenanceIssueData item = filterMode == 1 ? issues.get(i)
                    : ownedIssues.get(i);

            if (item.getSiteCode().toLowerCase().contains(toString.toLowerCase())
                    || item.getSiteNumber().toLowerCase().contains(toString.toLowerCase())) {
                filtered.add(item);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Mode 1 empties ownedIssues and mode 2 rebuilds it; any other value leaves it as it is.
     */
    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
        if (this.filterMode == 1) {
            ownedIssues.clear();
        } else if (this.filterMode == 2) {
            ownedIssues.clear();
            // Group owned issues from issue list.
            for (int i = 0; i < issues.size(); i++) {
                if (issues.get(i).isOwned()) {
                    ownedIssues.add(issues.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Setting false returns the rows to the issues or ownedIssues view; filtered keeps its items
     * until the next filter or clear.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
        notifyDataSetChanged();
    }
}
