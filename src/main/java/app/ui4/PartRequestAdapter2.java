/*
 * Feeds an animated expandable list of part requests. Each group row is a request card, and each
 * group has exactly one child: a panel listing the dates the request reached. Rows come from one
 * of two lists, the full list set by setRequests or the subset built by filterByStatus, and the
 * filterActive flag decides which one every count and lookup reads. filterByStatus reads
 * partRequests, so it sees only data already passed to setRequests. The card's more button carries
 * its request as a view tag, so the shared click handler can open a popup menu whose item clicks
 * go to PartRequestMenuListener.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.PartRequestData;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView.AnimatedAdapter;

import java.util.ArrayList;

import app.ticket3.PartRequestMenuListener;

import app.callbacks3.TriggerHost;

public class PartRequestAdapter2 extends AnimatedAdapter implements View.OnClickListener {
    /**
     * Both lists start empty, so counts are zero before any data arrives. partRequests is replaced
     * whole by setRequests, while filteredRequests belongs to this adapter and is rebuilt in
     * place.
     */
    private ArrayList<PartRequestData.List> partRequests = new ArrayList<PartRequestData.List>();
    private ArrayList<PartRequestData.List> filteredRequests = new ArrayList<PartRequestData.List>();

    private LayoutInflater inflater;
    private Context context;
    private TriggerHost parentView;
    /**
     * When true, the group count and the group and child data come from filteredRequests instead
     * of partRequests.
     */
    private boolean filterActive;

    private String currentStatus;
    public PartRequestAdapter2(TriggerHost parentView){
        this.context = parentView.getContext();
        this.parentView = parentView;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Item lookup and IDs are not used here: getChild and getGroup return null, every ID is 0, and
     * hasStableIds reports false to match.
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
        return null;
    }

    @Override
    public int getGroupCount() {

        return filterActive?filteredRequests.size():partRequests.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled card when the list passes one, so every field below is set on each
        // call to overwrite the previous request's values.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_part_request_list, parent, false);
        }
        PartRequestData.List data = filterActive?filteredRequests.get(groupPosition):partRequests.get(groupPosition);
        LinearLayout contentWrapper = (LinearLayout)convertView.findViewById(ViewIds.activity_part_request_card);
        LinearLayout btnMore = (LinearLayout)convertView.findViewById(ViewIds.activity_parent_request_parent_more_btn);

        LinearLayout viewStatus = (LinearLayout)convertView.findViewById(ViewIds.activity_activity_part_request_status);
        TextView ticketLabel = (TextView)convertView.findViewById(ViewIds.activity_part_request_parent_ticket_id);
        TextView statusLabel = (TextView)convertView.findViewById(ViewIds.activity_activity_part_request_status_text);
        TextView requesterLabel = (TextView)convertView.findViewById(ViewIds.activity_part_request_requester);
        TextView reqDateLabel = (TextView)convertView.findViewById(ViewIds.activity_part_request_request_date);
        TextView whereRequestedLabel = (TextView)convertView.findViewById(ViewIds.activity_part_request_site);
        TextView requestedForLabel = (TextView)convertView.findViewById(ViewIds.activity_part_request_dop);
        TextView requestedFor = (TextView)convertView.findViewById(ViewIds.activity_part_request_part_vendor_qty);
        TextView typeReq = (TextView)convertView.findViewById(ViewIds.activity_activity_part_request_type_text);
        ticketLabel.setText(data.getTicketId());
        statusLabel.setText(data.getStatus());
        requesterLabel.setText(data.getUserName());
        reqDateLabel.setText(data.getRequestedDate());
        // The site is shown as code and name joined by an underscore; the part line shows the name
        // with the brand in parentheses.
        whereRequestedLabel.setText(data.getSiteCode() + "_" + data.getSiteName());
        requestedForLabel.setText(data.getDopName());
        requestedFor.setText(data.getPartName()+" ("+data.getPartBrand()+")");
        // The type label cycles with the group position
        if(groupPosition%3 == 0){
            typeReq.setText("CONSUMABLE");
        }else if(groupPosition%3 == 1){
            typeReq.setText("OSS");
        }else{
            typeReq.setText("SPMS");
        }
        currentStatus = data.getStatus();
        // The more button's tag holds the request itself for showPopupMenu, while the card's tag
        // holds the group position; onClick tells the two apart by view ID.
        btnMore.setTag(data);
        btnMore.setOnClickListener(this);
        contentWrapper.setTag(groupPosition);
        contentWrapper.setOnClickListener(this);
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

    @SuppressLint("InflateParams")
    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh child view is inflated, without a parent, on every call because fillDetailRows
        // appends rows to it. Reusing convertView would stack rows from earlier binds.
        convertView = inflater.inflate(LayoutIds.activity_part_request_list_item, null);
        PartRequestData.List data = filterActive?filteredRequests.get(groupPosition):partRequests.get(groupPosition);
        return fillDetailRows(data, convertView, groupPosition);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each request has a single detail panel as its only child.
        return 1;
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        if (vID == ViewIds.activity_part_request_card) {
            v.getTag();
        }else if(vID == ViewIds.activity_parent_request_parent_more_btn){
            // The popup needs the request in the tag, so a button with no tag is ignored.
            if(v.getTag() != null){
                this.showPopupMenu(v);
            }
        }
    }

    /**
     * Empties only the full list; filteredRequests keeps its entries until the next
     * filterByStatus.
     */
    public void clearRequests() {
        this.partRequests.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Only flips the flag. The list switches source on the next notifyDataSetChanged, such as the
     * one in filterByStatus.
     */
    public void setFilterActive(boolean active) {
        this.filterActive = active;
    }

    private void showPopupMenu(View v){
        PartRequestData.List data = v.getTag() != null?(PartRequestData.List) v.getTag() : null;
        PopupMenu popupMenu = new PopupMenu(this.context, v);
        MenuInflater popUpMenuInflater = popupMenu.getMenuInflater();
        // The listener is built with the context and the request taken from the button's tag.
        popupMenu.setOnMenuItemClickListener(new PartRequestMenuListener(context, data));
        popUpMenuInflater.inflate(AppLayoutResources.activity_part_request_list_menu, popupMenu.getMenu());
        popupMenu.show();

    }

    /**
     * Adds one title/value row for each date whose text is not "null" (in any case), always in the
     * order Submitted, Processed, Received, Returned. Example: a request with requested and
     * processed dates but "null" received and returned dates gets two rows. Each row is inflated
     * anew because a view can be added to only one parent. The date getters must not return Java
     * null.
     */
    public View fillDetailRows(PartRequestData.List data, View convertView, int groupPosition){
        LinearLayout baseLayoutDetail = (LinearLayout) convertView.findViewById(ViewIds.part_request_detail_base_layout);
        View subView = inflater.inflate(LayoutIds.activity_part_request_list_item_layout, null);
        TextView partRequestItemDetailTitle = (TextView)subView.findViewById(ViewIds.activity_part_request_detail_title);
        TextView partRequestItemValue = (TextView)subView.findViewById(ViewIds.activity_part_request_item_value);
        if(!data.getRequestedDate().equalsIgnoreCase("null")) {
            partRequestItemDetailTitle.setText("Submitted");
            partRequestItemValue.setText(data.getRequestedDate());
            baseLayoutDetail.addView(subView);
        }if(!data.getProcessedDate().equalsIgnoreCase("null")){
            subView = inflater.inflate(LayoutIds.activity_part_request_list_item_layout, null);
            partRequestItemDetailTitle = (TextView)subView.findViewById(ViewIds.activity_part_request_detail_title);
            partRequestItemValue = (TextView)subView.findViewById(ViewIds.activity_part_request_item_value);
            partRequestItemDetailTitle.setText("Processed");
            partRequestItemValue.setText(data.getProcessedDate());
            baseLayoutDetail.addView(subView);
        }if(!data.getReceivedDate().equalsIgnoreCase("null")){
            subView = inflater.inflate(LayoutIds.activity_part_request_list_item_layout, null);
            partRequestItemDetailTitle = (TextView)subView.findViewById(ViewIds.activity_part_request_detail_title);
            partRequestItemValue = (TextView)subView.findViewById(ViewIds.activity_part_request_item_value);
            partRequestItemDetailTitle.setText("Received");
            partRequestItemValue.setText(data.getReceivedDate());
            baseLayoutDetail.addView(subView);
        }if(!data.getReturnedDate().equalsIgnoreCase("null")){
            subView = inflater.inflate(LayoutIds.activity_part_request_list_item_layout, null);
            partRequestItemDetailTitle = (TextView)subView.findViewById(ViewIds.activity_part_request_detail_title);
            partRequestItemValue = (TextView)subView.findViewById(ViewIds.activity_part_request_item_value);
            partRequestItemDetailTitle.setText("Returned");
            partRequestItemValue.setText(data.getReturnedDate());
            baseLayoutDetail.addView(subView);
        }
        return convertView;
    }

    public void setRequests(ArrayList<PartRequestData.List> datas){
        partRequests = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Maps 1 to "new", 2 to "processed", 3 to "received" and 4 to "returned". It then copies every
     * request in partRequests whose status matches, ignoring case, into filteredRequests, keeping
     * their order. Any other value leaves status empty, so the filtered list ends up empty.
     * Example: filterByStatus(2) over statuses New, Processed, processed keeps the second and
     * third.
     */
    public void filterByStatus(int value){
        String status = "";
        switch (value){
            case 1:
                status = "new";
                break;
            case 2:
                status = "processed";
                break;
            case 3:
                status = "received";
                break;
            case 4:
                status = "returned";
                break;
        }
        // Cleared before each rebuild so repeated filters don't pile up old matches.
        this.filteredRequests.clear();
        if(status.length() > 0) {
            for (int i = 0; i < partRequests.size(); i++) {
                PartRequestData.List data = partRequests.get(i);
                if (data.getStatus().equalsIgnoreCase(status)) {
                    this.filteredRequests.add(partRequests.get(i));
                }
            }
        }
        this.notifyDataSetChanged();
    }
}
