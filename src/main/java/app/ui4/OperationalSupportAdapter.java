/*
 * Shows operational support tickets as cards in an animated expandable list, where each card is a
 * group with exactly one child: a detail panel fetched from the server the first time it is
 * opened. Tapping a card goes to toggleGroup, which expands or collapses an already loaded panel
 * or calls loadChildDetails. That method requests os_get_detail.json, turns the result into label
 * and value rows with buildChildRows, stores the built view and a loaded flag on the ticket, and
 * expands the group, after which getRealChildView serves the stored view. The more button opens a
 * popup whose action items depend on request type and status. Group positions, kept in view tags
 * and in the progressBars map, tie clicks and loading back to entries of tickets.
 */
package app.ui4;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ticket3.TicketMenuListener;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the card and the more button of every row, telling them apart by
 * view id.
 */
public class OperationalSupportAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {
    protected Context context;
    /**
     * Indexed by group position everywhere; setTickets swaps in the caller's list reference rather
     * than copying it.
     */
    protected List<OperationalSupportDataTicket> tickets = new ArrayList<>();
    /**
     * Maps a group position to the spinner of the row most recently bound at that position;
     * written in getGroupView, read by loadChildDetails and emptied by setTickets.
     */
    protected SparseArray<ProgressBar> progressBars = new SparseArray<>();
    /**
     * When set, it handles every popup; when null, each popup gets a TicketMenuListener built for
     * its own ticket and position.
     */
    protected PopupMenu.OnMenuItemClickListener menuItemListener;
    /**
     * May be null, in which case panels are never expanded or collapsed from this adapter.
     */
    protected AnimatedExpandableListView listView;

    public OperationalSupportAdapter(Context context, AnimatedExpandableListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * Child data is not exposed through the adapter; getRealChildView reads the panel straight
     * from the ticket.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * With a single child per group this is always 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Callers read tickets by position from the list instead of through this method.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return tickets.size();
    }

    /**
     * Every group shares id 0; hasStableIds returns false, so these ids are not treated as stable.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Binds one ticket to a card row, reusing convertView when given, and records the row's
     * position on its clickable views and its spinner in progressBars.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        // Check is this view has been recycled
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(LayoutIds.activity_os_request_list_item, parent, false);
        }

        // find the item views.
        OperationalSupportDataTicket ticket = tickets.get(groupPosition);
        LinearLayout cardView = view.findViewById(ViewIds.activity_part_request_card);
        LinearLayout cardMoreBtn = view.findViewById(ViewIds.activity_parent_request_parent_more_btn);
        LinearLayout statusBg = view.findViewById(ViewIds.activity_activity_part_request_status);
        TextView status = view.findViewById(ViewIds.activity_activity_part_request_status_text);
        LinearLayout requestTypeBg = view.findViewById(ViewIds.activity_activity_part_request_type);
        TextView requestType = view.findViewById(ViewIds.activity_activity_part_request_type_text);
        TextView ticketId = view.findViewById(ViewIds.activity_part_request_parent_ticket_id);
        TextView site = view.findViewById(ViewIds.activity_part_request_site);
        TextView requestor = view.findViewById(ViewIds.activity_part_request_requester);
        TextView partCodeName = view.findViewById(ViewIds.activity_os_part_code_name);
        TextView partVendorQty = view.findViewById(ViewIds.activity_part_request_part_vendor_qty);
        ProgressBar progressBar = view.findViewById(ViewIds.loading_layout);

        ticketId.setText(ticket.getTicketNumber());
        requestor.setText(String.format("%s/%s", ticket.getSiteCode(), ticket.getNeId()));
        site.setText(ticket.getRequestor());
        partVendorQty.setText(ticket.getRequestTime());

        // A missing value or the literal text "null" in any letter case counts as empty, so a
        // server value of "NULL" shows nothing instead of the word.
        String partName = ticket.getPartName() != null && !ticket.getPartName().equalsIgnoreCase("null") ?
                ticket.getPartName() : "";
        String partCode = ticket.getPartCode() != null && !ticket.getPartCode().equalsIgnoreCase("null") ?
                ticket.getPartCode() : "";

        // The part line needs a name; the code is only appended to it. For name "Fan" and code
        // "F01" the text is "Fan (F01)", with no code it is "Fan", and with no name the line is
        // hidden even when a code exists.
        if(!partName.isEmpty()) {
            StringBuilder partCodeNameSb = new StringBuilder();
            partCodeNameSb.append(partName);
            if(!partCode.isEmpty())
                partCodeNameSb.append(String.format(" (%s)", partCode));

            partCodeName.setText(partCodeNameSb.toString());
            partCodeName.setVisibility(View.VISIBLE);
        } else
            partCodeName.setVisibility(View.GONE);


        // The badge shows the type name, but its colour is chosen by the exact type code; codes
        // other than OSS, CONSUMABLE and SPMS leave the background as it was.
        if(ticket.getRequestTypeCode() != null && !ticket.getRequestTypeCode().isEmpty() && !ticket.getRequestTypeCode().equalsIgnoreCase("null")) {
            String requestTypeStr = ticket.getRequestTypeName().toUpperCase();
            switch(ticket.getRequestTypeCode()) {
                case "OSS":
                    requestTypeBg.setBackgroundResource(DrawableResources.notification_service_pink);
                    break;
                case "CONSUMABLE":
                case "SPMS":
                    requestTypeBg.setBackgroundResource(DrawableResources.notification_service_info);
                    break;
            }
            requestTypeBg.setVisibility(View.VISIBLE);
            requestType.setText(requestTypeStr.toUpperCase());
        } else
            requestTypeBg.setVisibility(View.GONE);

        // The status code is upper-cased before the switch, so "closed" also gets the dark grey
        // background; unlisted statuses still show the badge but leave its background unchanged.
        if(ticket.getStatusCode() != null && !ticket.getStatusCode().isEmpty() && !ticket.getStatusCode().equalsIgnoreCase("null")) {
            String statusStr = ticket.getStatusCode().toUpperCase();
            switch (statusStr) {
                case "NEW":
                    statusBg.setBackgroundResource(DrawableResources.notification_service_available);
                    break;
                case "DOA":
                case "CANCELLED":
                case "WRONGPART":
                case "REJHQ":
                case "REJTSA":
                case "REJREG":
                    statusBg.setBackgroundResource(DrawableResources.notification_service_danger);
                    break;
                case "HQ APPROVAL":
                case "REGIONAL APPROVAL":
                case "TSA APPROVAL":
                    statusBg.setBackgroundResource(DrawableResources.notification_service_warning);
                    break;
                case "DELIVERED":
                case "RECEIVED":
                case "INSTALLED":
                case "RETURNED":
                case "VENDOR RESPONDED":
                case "REJEVID":
                case "RESOLVED":
                    statusBg.setBackgroundResource(DrawableResources.notification_service_orange);
                    break;
                case "CLOSED":
                    statusBg.setBackgroundResource(DrawableResources.notification_service_dark_grey);
                    break;
            }
            statusBg.setVisibility(View.VISIBLE);
            status.setText(statusStr.toUpperCase());
        } else
            statusBg.setVisibility(View.GONE);

        // Tags are rewritten on every bind because recycled rows move between positions; onClick
        // and showPopupMenu read the ticket position back from them.
        cardView.setTag(groupPosition);
        cardMoreBtn.setTag(groupPosition);

        cardView.setOnClickListener(this);
        cardMoreBtn.setOnClickListener(this);

        // Each bind hides the spinner and registers this bar for the position, replacing whatever
        // bar was stored there before.
        progressBar.setVisibility(View.GONE);
        progressBars.put(groupPosition, progressBar);
        return view;
    }

    /**
     * False because every group id is 0 and every child id is 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The panel is display-only, so its row cannot be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Returns the panel stored on the ticket once it has loaded; otherwise a freshly inflated,
     * empty child layout, so a group expanded after an unsuccessful load shows no rows.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        OperationalSupportDataTicket ticket = tickets.get(groupPosition);

        // check if this view already loaded or not
        if(ticket.isChildLoaded())
            view = ticket.getChildView();
        else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(LayoutIds.activity_os_request_item_child, parent, false);
        }

        return view;
    }

    /**
     * Exactly one child per group: the detail panel.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public void onClick(final View view) {
        // Both the card and the more button of every row route here; the view id says which one
        // was tapped.
        int id = view.getId();
        if (id == ViewIds.activity_part_request_card) {
                // Without a bound position the ticket cannot be found, so the tap is ignored.
                if(view.getTag() == null) return;

                this.toggleGroup((Integer) view.getTag());
        } else if (id == ViewIds.activity_parent_request_parent_more_btn) {
                if(view.getTag() == null) return;

                // The button stays unclickable for 500 ms after opening a popup so a quick double
                // tap does not open two menus; the no-argument Handler posts the re-enable to the
                // thread that handled the click.
                view.setClickable(false);
                showPopupMenu(view);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 500);
        }
    }

    /**
     * Shows the row's spinner, requests the ticket's details and builds a new panel view from the
     * response, then stores it on the ticket and expands the group. The ticket and position are
     * captured when the request starts and used unchanged in the callbacks.
     */
    protected void loadChildDetails(final OperationalSupportDataTicket ticket, final int position) {
        // Null when setTickets cleared the map and the row has not been rebound since, in which
        // case no spinner is shown or hidden.
        final ProgressBar progressBar = progressBars.get(position);
        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        // The common request parameters are extended with the ticket's id as osrequest_id.
        RequestParams params = ApiClient.buildCommonParams(context);
        params.add("osrequest_id", ticket.getId());
        ApiClient.getRequest("os_get_detail.json", params, new LoadingResponseHandler(null){
            @Override
            public void onFailure(int paramInt, Header[] headers, byte[] paramArrayOfByte, Throwable paramThrowable) {
                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int paramInt, Header[] headers, byte[] rawJsonResponse) {
                // The response bytes are decoded with the platform default charset.
                String rawResponse = new String(rawJsonResponse);
                JSONObject response = ResponseParser.parseResponse(context, rawResponse);
                // The throwaway LinearLayout only gives the inflater a parent for layout
                // parameters; with attachToRoot false the panel is not added to it.
                LinearLayout baseLayout = new LinearLayout(context);
                View view = LayoutInflater.from(context).inflate(LayoutIds.activity_os_request_item_child, baseLayout, false);
                LinearLayout mainContainer = view.findViewById(ViewIds.alarm_list_category_filter_base_layout);

                // Without a result object, or when reading it throws, the empty panel is still
                // stored but the ticket stays unloaded, so getRealChildView shows a blank layout
                // and the next card tap loads again.
                if(response != null && response.has("result")) {
                    try {
                        JSONObject result = response.getJSONObject("result");
                        // Rows depend on the ticket's request type; an unknown type gives no rows
                        // and an empty panel that is still marked loaded.
                        List<String[]> childRows = buildChildRows(ticket.getRequestTypeCode(), result);
                        for(int i = 0; i < childRows.size(); i++) {
                            String[] childRow = childRows.get(i);
                            // Each row is inflated without a parent and added to the panel's
                            // container in list order.
                            View childRowView = LayoutInflater.from(context).inflate(LayoutIds.activity_my_task_ticket_item_child_layout, null);
                            TextView keyView = childRowView.findViewById(ViewIds.activity_my_task_child_item_title);
                            TextView valueView = childRowView.findViewById(ViewIds.activity_my_task_child_item_value);

                            keyView.setText(childRow[0]);
                            valueView.setText(childRow[1]);
                            mainContainer.addView(childRowView);

                            // The first row's title gets 8 dp of top padding to space the rows
                            // from the top of the panel; this call also sets its other paddings to
                            // zero.
                            if(i == 0)
                                keyView.setPadding(0, DeviceUtils.dpToPx(context, 8.0F), 0, 0);

                            // The index is compared with childRows.size(), so only the last row
                            // keeps its value padding.
                            if(i != childRows.size() - 1)
                                valueView.setPadding(0, 0, 0, 0);
                        }

                        // Marked loaded only after every row is added; from then on toggleGroup
                        // expands and collapses without requesting again.
                        ticket.setChildLoaded(true);
                        ticket.setChildView(view);
                    } catch (JSONException e) {
                        ticket.setChildLoaded(false);
                        ticket.setChildView(view);
                    }
                } else {
                    ticket.setChildLoaded(false);
                    ticket.setChildView(view);
                }

                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);

                // The group is expanded in every success branch, loaded or not, and the ticket's
                // flag is set so the popup offers hide details instead of show details.
                if(listView != null) {
                    listView.expandGroup(position);
                    ticket.setGroupExpanded(true);
                }
            }
        });
    }

    /**
     * Turns a detail result into [label, value] pairs in display order, choosing the set by
     * request type in any letter case. A null type or result, or a type other than SPMS,
     * CONSUMABLE or OSS, gives an empty list. A key missing from the result gives an empty value
     * rather than dropping the row.
     */
    protected List<String[]> buildChildRows(String transactionType, JSONObject result) {
        List<String[]> rows = new ArrayList<>();
        if(transactionType == null || result == null)
            return rows;

        switch(transactionType.toUpperCase()) {
            // SPMS and CONSUMABLE share the same fifteen rows, covering the part code and name and
            // the DOP destination address, region and area.
            case "SPMS":
            case "CONSUMABLE":
                try {
                    // key 1
                    rows.add(new String[] {
                            "Ticket Number",
                            result.has("ticket_number") ? result.getString("ticket_number") : ""
                    });

                    // key 2
                    rows.add(new String[] {
                            "Sparepart Code",
                            result.has("part_code") ? result.getString("part_code") : ""
                    });

                    // key 3
                    rows.add(new String[] {
                            "Sparepart Name",
                            result.has("part_name") ? result.getString("part_name") : ""
                    });

                    // key 4
                    rows.add(new String[] {
                            "Status",
                            result.has("osrequeststatus_name") ? result.getString("osrequeststatus_name") : ""
                    });

                    // key 5
                    rows.add(new String[] {
                            "Site Id",
                            result.has("osrequest_siteid") ? result.getString("osrequest_siteid") : ""
                    });

                    // key 6
                    rows.add(new String[] {
                            "NE Id",
                            result.has("osrequest_neid") ? result.getString("osrequest_neid") : ""
                    });

                    // key 7
                    rows.add(new String[] {
                            "Requestor",
                            result.has("requestor") ? result.getString("requestor") : ""
                    });

                    // key 8
                    rows.add(new String[] {
                            "Role Requestor",
                            result.has("rolerequestor") ? result.getString("rolerequestor") : ""
                    });

                    // key 9
                    rows.add(new String[] {
                            "NE",
                            result.has("partclass1_name") ? result.getString("partclass1_name") : ""
                    });

                    // key 10
                    rows.add(new String[] {
                            "Vendor",
                            result.has("brand_name") ? result.getString("brand_name") : ""
                    });

                    // key 11
                    rows.add(new String[] {
                            "Product",
                            result.has("partclass2_name") ? result.getString("partclass2_name") : ""
                    });

                    // key 12
                    rows.add(new String[] {
                            "Address (DOP)",
                            result.has("osdestination_address") ? result.getString("osdestination_address") : ""
                    });

                    // key 13
                    rows.add(new String[] {
                            "Region (DOP)",
                            result.has("sitearea_name") ? result.getString("sitearea_name") : ""
                    });

                    // key 14
                    rows.add(new String[] {
                            "Area (DOP)",
                            result.has("osdestination_area") ? result.getString("osdestination_area") : ""
                    });

                    // key 15
                    rows.add(new String[] {
                            "Request Time",
                            result.has("osrequest_requesttime") ? result.getString("osrequest_requesttime") : ""
                    });
                } catch (JSONException e){
                    // A JSONException ends the list at the failing row; rows added before it are
                    // kept and returned.
                    e.printStackTrace();
                }

                break;
            // OSS gives fourteen rows: no part code or name, and site address, severity and the
            // two SLA values in place of the DOP fields.
            case "OSS":
                try {
                    // key 1
                    rows.add(new String[] {
                            "Ticket Number",
                            result.has("ticket_number") ? result.getString("ticket_number") : ""
                    });

                    // key 2
                    rows.add(new String[] {
                            "Status",
                            result.has("osrequeststatus_name") ? result.getString("osrequeststatus_name") : ""
                    });

                    // key 3
                    rows.add(new String[] {
                            "Site Id",
                            result.has("osrequest_siteid") ? result.getString("osrequest_siteid") : ""
                    });

                    // key 4
                    rows.add(new String[] {
                            "NE Id",
                            result.has("osrequest_neid") ? result.getString("osrequest_neid") : ""
                    });

                    // key 5
                    rows.add(new String[] {
                            "Requestor",
                            result.has("requestor") ? result.getString("requestor") : ""
                    });

                    // key 6
                    rows.add(new String[] {
                            "Role Requestor",
                            result.has("rolerequestor") ? result.getString("rolerequestor") : ""
                    });

                    // key 7
                    rows.add(new String[] {
                            "NE",
                            result.has("partclass1_name") ? result.getString("partclass1_name") : ""
                    });

                    // key 8
                    rows.add(new String[] {
                            "Vendor",
                            result.has("brand_name") ? result.getString("brand_name") : ""
                    });

                    // key 9
                    rows.add(new String[] {
                            "Product",
                            result.has("partclass2_name") ? result.getString("partclass2_name") : ""
                    });

                    // key 10
                    rows.add(new String[] {
                            "Address",
                            result.has("osrequest_siteaddress") ? result.getString("osrequest_siteaddress") : ""
                    });

                    // key 11
                    rows.add(new String[] {
                            "Severity",
                            result.has("osrequest_severity") ? result.getString("osrequest_severity") : ""
                    });

                    // key 12
                    rows.add(new String[] {
                            "SLA Office",
                            result.has("osdestination_slainofficehours") ? result.getString("osdestination_slainofficehours") : ""
                    });

                    // key 13
                    rows.add(new String[] {
                            "SLA After Office",
                            result.has("osdestination_slaoutofficehours") ? result.getString("osdestination_slaoutofficehours") : ""
                    });

                    // key 14
                    rows.add(new String[] {
                            "Request Time",
                            result.has("osrequest_requesttime") ? result.getString("osrequest_requesttime") : ""
                    });
                } catch (JSONException e){
                    e.printStackTrace();
                }

                break;
        }

        // The same list is returned whether it is full, partial or empty.
        return rows;
    }

    /**
     * Old spinners are dropped because positions may now belong to other tickets;
     * notifyDataSetChanged rebinds the rows, which registers fresh ones.
     */
    public void setTickets(List<OperationalSupportDataTicket> tickets) {
        this.tickets = tickets;
        this.progressBars.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Builds the popup for the row whose position is tagged on the button. Show and hide details
     * follow the ticket's expanded flag, and the action items are switched on by request type and
     * status.
     */
    protected void showPopupMenu(View view) {
        int position = (Integer) view.getTag();
        final OperationalSupportDataTicket ticket = tickets.get(position);
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();

        // A preset listener takes precedence over the per-ticket TicketMenuListener.
        if(menuItemListener != null)
            popup.setOnMenuItemClickListener(menuItemListener);
        else
            popup.setOnMenuItemClickListener(new TicketMenuListener(context, position, ticket));

        // Items not touched below keep the visibility given by the menu resource.
        inflater.inflate(AppLayoutResources.activity_operational_support_list_menu, popup.getMenu());
        MenuItem showDetailsMenu = popup.getMenu().findItem(ViewIds.action_show_detail);
        MenuItem hideDetailsMenu = popup.getMenu().findItem(ViewIds.action_hide_detail);
        MenuItem receivedMenu = popup.getMenu().findItem(ViewIds.action_part_request_received);
        MenuItem returnedMenu = popup.getMenu().findItem(ViewIds.action_part_request_returned);
        MenuItem installedMenu = popup.getMenu().findItem(ViewIds.action_part_request_installed);
        MenuItem updateInstallTimeMenu = popup.getMenu().findItem(ViewIds.action_update_install_time);
        MenuItem updateReturnTimeMenu = popup.getMenu().findItem(ViewIds.action_update_return_time);
        MenuItem closedMenu = popup.getMenu().findItem(ViewIds.action_part_request_closed);

        if(ticket != null) {
            // Uses the ticket's own flag, kept by toggleGroup and loadChildDetails, not the list
            // view's state.
            if(ticket.isGroupExpanded()) {
                showDetailsMenu.setVisible(false);
                hideDetailsMenu.setVisible(true);
            } else {
                showDetailsMenu.setVisible(true);
                hideDetailsMenu.setVisible(false);
            }

            // show menu by the request type and status
            if(ticket.getStatusCode() != null && ticket.getRequestTypeCode() != null && !ticket.getStatusCode().equals("CLOSED")) {
                // A stored status of CLOSED gets no action items. Otherwise both codes are
                // upper-cased before matching: CONSUMABLE with RECEIVED shows Installed, SPMS with
                // RECEIVED shows Returned, either with DELIVERED shows Received, REJEVID shows the
                // matching time update, and OSS shows Closed only when RESOLVED; other pairs add
                // nothing.
                String requestTypeCode = ticket.getRequestTypeCode().toUpperCase();
                String statusCode = ticket.getStatusCode().toUpperCase();

                switch(requestTypeCode) {
                    case "CONSUMABLE":
                        switch(statusCode) {
                            case "RECEIVED":
                                installedMenu.setVisible(true);
                                break;
                            case "DELIVERED":
                                receivedMenu.setVisible(true);
                                break;
                            case "REJEVID":
                                updateInstallTimeMenu.setVisible(true);
                                break;
                        }
                        break;
                    case "SPMS":
                        switch(statusCode) {
                            case "RECEIVED":
                                returnedMenu.setVisible(true);
                                break;
                            case "DELIVERED":
                                receivedMenu.setVisible(true);
                                break;
                            case "REJEVID":
                                updateReturnTimeMenu.setVisible(true);
                                break;
                        }
                        break;
                    case "OSS":
                        switch (statusCode) {
                            case "RESOLVED":
                                closedMenu.setVisible(true);
                                break;
                        }
                        break;
                }
            }
        }

        popup.show();
    }

    /**
     * A loaded panel is expanded or collapsed directly, with the ticket's flag kept in step for
     * the popup; an unloaded one is fetched first, and loadChildDetails expands it when the
     * response arrives.
     */
    public void toggleGroup(int position) {
        // check if it's already loaded or not
        final OperationalSupportDataTicket ticket = tickets.get(position);

        if(ticket.isChildLoaded()) {
            if(listView != null) {
                if (!listView.isGroupExpanded(position)) {
                    listView.expandGroup(position);
                    ticket.setGroupExpanded(true);
                } else {
                    listView.collapseGroup(position);
                    ticket.setGroupExpanded(false);
                }
            }
        } else
            loadChildDetails(ticket, position);
    }
}
