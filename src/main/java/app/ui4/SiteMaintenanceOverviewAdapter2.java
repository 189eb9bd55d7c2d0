/*
 * Drives an expandable list in which each form overview is a group row with no children. Data
 * arrives through the observer callbacks. onValue appends overviews, and the other callbacks
 * forward numeric trigger codes to the TriggerHost. A loading flag, set and cleared by those
 * callbacks, decides whether a row tap may start a form check. refreshEmptyState tells the host
 * whether the list is empty and redraws. It runs after each add, each count change and each retry.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks3.ObserverCallbacks;
import app.callbacks3.TriggerHost;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.FormOverview;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

import vellario.ui.ItemLayoutHolder;

public class SiteMaintenanceOverviewAdapter2 extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, ObserverCallbacks {

    /**
     * Group position is the index here, in order of arrival. getOverviews and getOverviewList both
     * return this same live list.
     */
    private final ArrayList<FormOverview> overviews = new ArrayList<>();

    private final SiteMaintenanceOverviewActivity activity;

    private final LayoutInflater inflater;

    private final TriggerHost listener;

    /**
     * Starts false, becomes true on onNext or onComplete, and false again on onSubscribe. onClick
     * starts a form check only while it is true.
     */
    private boolean loading;

    public SiteMaintenanceOverviewAdapter2(SiteMaintenanceOverviewActivity activity, TriggerHost listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    public void setQuery(String query) {
        // Filtering is not applied.
    }

    @Override
    public void onNext(Object t) {
        // Marks the adapter as loading and hands the received value to the host with code 7.
        loading = true;
        listener.onTrigger((byte) 7, t);
    }

    @Override
    public void onSubscribe() {
        loading = false;
        listener.onTrigger((byte) 4, null);
    }

    @Override
    public void onRetry() {
        refreshEmptyState();
        listener.onTrigger((byte) 10, null);
    }

    /**
     * Groups never have children: getChild is null, and the child id and child count are zero.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return overviews.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return overviews.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemLayoutHolder holder;
        FormOverview item = overviews.get(groupPosition);

        if (convertView == null) {
            // Inflated with no parent; the holder caches the row's views and is stored as the
            // row's tag for reuse.
            convertView = inflater.inflate(LayoutIds.activity_site_maintenance_overview_group_item, null);

            holder = new ItemLayoutHolder();
            holder.rootLayout = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_base_layout);
            holder.cardView = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_card_layout);
            holder.contentLayout = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_container_layout);
            holder.frameLayout = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_container_left);
            holder.iconView = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_image);
            holder.bottomLayout = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_indicator_layout);
            holder.arrowIcon = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_icon_indicator);
            holder.titleView = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_name_txt);
            holder.footerLayout = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_complete_layout);
            holder.subtitleView = convertView.findViewById(ViewIds.activity_site_maintenance_overview_group_count_form_txt);

            // The click listener is attached once, when the row is created, and stays on recycled
            // rows.
            holder.contentLayout.setOnClickListener(this);

            convertView.setTag(holder);

        } else {
            holder = (ItemLayoutHolder) convertView.getTag();
        }

        // Recycled rows must point at the item of their current position.
        holder.contentLayout.setTag(item);

        // Numbering is one-based: position 0 with code "ab1" shows "1. AB1". The subtitle adds S
        // only above one, so 1 gives "1 FORM OPEN" and 3 gives "3 FORMS OPEN".
        holder.titleView.setText(groupPosition + 1 + ". " + item.getMaintenanceFormCode().toUpperCase());
        holder.subtitleView.setText(item.getCount() + " FORM" + (item.getCount() > 1 ? "S" : "") + " OPEN");

        // The indicator background depends only on the sync flag.
        if (item.isSynchronized()) {
            holder.bottomLayout.setBackgroundResource(DrawableResources.notification_item_circle_green);
        } else {
            holder.bottomLayout.setBackgroundResource(DrawableResources.notification_item_circle_with_border_not_valid);
        }

        return convertView;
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
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void onValue(Object o) {
        // Values of any other type are ignored.
        if (o instanceof FormOverview) {
            addOverview((FormOverview) o);
        }
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // A row tagged with an overview starts a form check only when a location exists and
        // loading is true. Without a location, the toolbar asks the user to wait for GPS. Any
        // other tag sends code 3 to the host.
        if (v.getId() == ViewIds.activity_site_maintenance_overview_group_container_layout) {
            if (v.getTag() instanceof FormOverview) {
                if (activity.getCurrentLocation() != null) {
                    if (!loading) return;
                    FormOverview item = (FormOverview) v.getTag();
                    activity.startFormCheck(item, null);
                } else {
                    activity.setToolbarTitle(StringResourceIds.text_please_wait_for_gps);
                }
            } else {
                listener.onTrigger((byte) 3);
            }
        }
    }

    @Override
    public void onComplete() {
        loading = true;
        listener.onTrigger((byte) 9, null);
    }

    /**
     * Each add triggers the empty-state callback and a full redraw.
     */
    public void addOverview(FormOverview formOverview) {
        this.overviews.add(formOverview);
        refreshEmptyState();
    }

    public void clearOverviews() {
        overviews.clear();
        // Redraws without sending the empty or non-empty code to the host.
        notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first overview with a matching id, or null when none matches.
     */
    public FormOverview findOverviewById(int maintenanceFormId) {
        for (FormOverview o : overviews) {
            if (o.getMaintenanceFormId() == maintenanceFormId)
                return o;
        }
        return null;
    }

    public List<FormOverview> getOverviews() {
        return overviews;
    }

    public ArrayList<FormOverview> getOverviewList() {
        return overviews;
    }

    /**
     * Sends code 1 when the list has entries and code 2 when it is empty, then redraws.
     */
    public void refreshEmptyState() {
        if (overviews.size() > 0) {
            listener.onTrigger((byte) 1);
        } else {
            listener.onTrigger((byte) 2);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onError(Object o) {
        listener.onTrigger((byte) 5, null);
    }

    public void setOverviewCount(int i, int size) {
        // An index at or past the end is ignored, but the host callback and redraw still run.
        if (i < overviews.size()) {
            overviews.get(i).setCount(size);
        }
        refreshEmptyState();
    }

    /**
     * Unlike setOverviewCount, this does not redraw; the new state shows when the row is next
     * bound.
     */
    public void setOverviewSynchronized(int i, boolean b) {
        if (i < overviews.size()) {
            overviews.get(i).setSynchronized(b);
        }
    }
}
