/*
 * Expandable-list adapter for a stepped spare-part request screen, where the host activity's
 * currentStep picks the rows: sites in step 0, parts in step 1. Rows arrive one at a time through
 * addItem, and switchMode empties the list for a step and resets the activity's step state. A card
 * click writes the chosen site or part back into the activity and moves it on: a site triggers
 * fetchParts, a part triggers showFinishStep. Groups have no children, since getRealChildrenCount
 * returns 0 and getChild returns null.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks3.TriggerHost;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.OSRequestSparepart;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

public class OperationalSupportAdapter2 extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {
    /**
     * Site rows for step 0; the list is cleared by switchMode(0) and indexed by the card tag on
     * click.
     */
    private final ArrayList<OperationalSupportData.Site> sites = new ArrayList<>();
    /**
     * Part rows for step 1; the list is cleared by switchMode(1).
     */
    private final ArrayList<OperationalSupportData.Part> parts = new ArrayList<>();
    private ArrayList<OperationalSupportData> operationalData = new ArrayList<>();
    private final LayoutInflater inflater;
    private final OSRequestSparepart activity;

    public OperationalSupportAdapter2(TriggerHost host) {
        // The host's context must be an OSRequestSparepart, or this cast throws
        // ClassCastException, because the adapter reads and writes that activity's step fields
        // throughout.
        this.activity = (OSRequestSparepart) host.getContext();
        this.inflater = LayoutInflater.from(activity);
    }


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
        return null;
    }

    @Override
    public int getGroupCount() {
        if (activity.currentStep == 1) {
            return parts.size();
        } else if (activity.currentStep == 0) {
            return sites.size();
        }
        // Only steps other than 0 and 1 reach this count; getGroupView binds nothing for those
        // steps.
        return operationalData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Step 1 inflates the part layout and step 0 the site layout. An existing convertView is
     * reused as is, except in step 1 when it does not hold the part views.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (activity.currentStep == 1) {
            // After a switch from step 0, the list can hand back a recycled site row, which lacks
            // ticket_number; such a row is re-inflated with the part layout.
            if (convertView == null || convertView.findViewById(ViewIds.ticket_number) == null) {
                convertView = inflater.inflate(LayoutIds.activity_oss_request_sparepart_part_item, parent, false);
            }
            OperationalSupportData.Part group = parts.get(groupPosition);

            CardView cardView = convertView.findViewById(ViewIds.activity_part_request_base_layout_cardview);

            TextView ticketNumber = convertView.findViewById(ViewIds.ticket_number);
            TextView productNumber = convertView.findViewById(ViewIds.product_number);
            TextView description = convertView.findViewById(ViewIds.description);
            TextView severityText = convertView.findViewById(ViewIds.severity_text);
            TextView neCategoryText = convertView.findViewById(ViewIds.ne_category_text);
            LinearLayout severane = convertView.findViewById(ViewIds.severity);
            LinearLayout product_group = convertView.findViewById(ViewIds.product_group);

            // Part fields are mapped onto the layout's ticket-style views: code into the ticket
            // number, vendor into the product number, and category and sub-category into the
            // severity and NE category labels.
            ticketNumber.setText(group.getCode());
            productNumber.setText(group.getVendor());
            description.setText(group.getName());
            severityText.setText(group.getCategory());
            neCategoryText.setText(group.getSubCategory());
            product_group.setBackgroundResource(DrawableResources.notification_item_circle_green);
            severane.setVisibility(View.VISIBLE);
            product_group.setVisibility(View.VISIBLE);

            // The tag holds the group position, so onClick can index back into parts; for example,
            // tag 3 selects parts.get(3).
            cardView.setTag(groupPosition);
            cardView.setOnClickListener(this);
        } else if (activity.currentStep == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.activity_os_list_dop_item, parent, false);
            }
            OperationalSupportData.Site site = sites.get(groupPosition);

            CardView cardView = convertView.findViewById(ViewIds.activity_part_request_base_layout_cardview);

            TextView area = convertView.findViewById(ViewIds.dop_area);
            TextView address = convertView.findViewById(ViewIds.dop_address);
            TextView region = convertView.findViewById(ViewIds.dop_region);
            ImageView arrow = convertView.findViewById(ViewIds.activity_part_request_icon_bottom);

            // The bottom icon is reset to the tower drawable on every bind, so a recycled row
            // never keeps another image.
            arrow.setImageResource(DrawableResources.ic_radio_tower);
            area.setText(site.getCode());
            address.setText(site.getName());
            cardView.setTag(groupPosition);
            cardView.setOnClickListener(this);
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
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Both layouts use the same card id, so the current step decides whether the tag indexes
        // parts or sites.
        if (v.getId() == ViewIds.activity_part_request_base_layout_cardview) {
                if (activity.currentStep == 1) {
                    if (v.getTag() != null) {
                        activity.selectedPart = parts.get((int) v.getTag());
                        activity.showFinishStep();
                    }
                } else if (activity.currentStep == 0) {
                    if (v.getTag() != null) {
                        activity.selectedSite = sites.get((int) v.getTag());
                        // The flag is raised on the activity before it is asked to fetch parts for
                        // the chosen site.
                        activity.fetchAlarmsPending = true;
                        activity.fetchParts();
                    }
                }
        }
    }

    /**
     * Objects that are neither Part nor Site are ignored, but notifyDataSetChanged still runs.
     * Each add refreshes the whole list.
     */
    public void addItem(Object item) {
        if (item instanceof OperationalSupportData.Part) {
            parts.add((OperationalSupportData.Part) item);
        } else if (item instanceof OperationalSupportData.Site) {
            sites.add((OperationalSupportData.Site) item);
        }
        notifyDataSetChanged();
    }

    /**
     * Only steps 0 and 1 clear a list; any other value still updates the activity. For example,
     * switchMode(0) empties the sites, makes 0 the highest step and clears every step after it, in
     * that order, before the indicators are redrawn.
     */
    public void switchMode(int step) {
        switch (step) {
            case 0:
                sites.clear();
                break;
            case 1:
                parts.clear();
                break;
        }
        notifyDataSetChanged();
        activity.maxStep = step;
        activity.clearStepsAfter(step);
        activity.updateStepIndicators();
    }


}
