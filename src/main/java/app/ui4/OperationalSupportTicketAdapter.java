/*
 * Shows operational support tickets in an expandable list and lets the user act on them through a
 * per-row popup menu. getGroupView binds each ticket to a card and tags the card and its
 * more-button with the group position. onClick routes those taps: a card tap goes to toggleGroup
 * and a more-button tap goes to showPopupMenu. On the first toggle of a ticket, loadChildDetails
 * fetches its details, turns them into label/value rows through buildChildRows, caches the view on
 * the ticket and expands the group, so getRealChildView can return that view. The inherited
 * tickets list and the progressBars map keyed by group position tie these steps together, and
 * setTickets resets both.
 */
package app.ui4;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.ETSAOfflineTicket;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UserProfileHelper;

import app.callbacks3.TicketActionCallbacks;
import app.galvinia.GalviNiaMapper;
import app.ticket3.TicketMenuListener;
import app.ticket3.TicketMenuListener2;

import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited context, tickets, progressBars and listView fields. Every lookup by position
 * assumes that tickets still matches what the list view shows, which is why several methods check
 * bounds before indexing.
 */
public class OperationalSupportTicketAdapter extends OperationalSupportAdapter {
    /**
     * The list view passed to the superclass is what toggleGroup and loadChildDetails later expand
     * and collapse; both skip that step when it is null.
     */
    public OperationalSupportTicketAdapter(Context context, AnimatedExpandableListView listView) {
        super(context, listView);
    }

    /**
     * Binds one ticket card. The data-dependent views are set on every bind, because rows are
     * recycled and a reused view still shows the previous ticket's visibility and text.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // safe check of array bounds
        int tc = 0;
        if (tickets != null) {
            tc = tickets.size();
        }

        // Out of range with no recycled view is treated as a broken state and throws. With a
        // recycled view, that view is returned unchanged and keeps showing whatever it last held.
        if (groupPosition >= tc) {
            // WRONG STATE OF DATA, SHOULD NOT HAPPEN.
            if (convertView == null) {
                throw new IllegalStateException(
                        "`groupPosition` is '" + groupPosition + "' which is out of data list's indices (data list size is '" + tc + "')"
                );
            } else {
                return convertView;
            }
        }

        View v;

        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply and the list view does the attaching itself.
            v = LayoutInflater.from(context).inflate(LayoutIds.activity_os_request_list_item_v2, parent, false);
        } else {
            v = convertView;
        }

        OperationalSupportDataTicket osTicket = tickets.get(groupPosition);

        LinearLayout ticketContainer = v.findViewById(ViewIds.activity_part_request_card);
        LinearLayout btnShowMoreMenu = v.findViewById(ViewIds.activity_parent_request_parent_more_btn);
        CardView containerPartStatus = v.findViewById(ViewIds.part_status_container);
        TextView partStatus = v.findViewById(ViewIds.part_status);

        CardView containerOsEvent = v.findViewById(ViewIds.os_event_container);
        TextView osEvent = v.findViewById(ViewIds.os_event);

        TextView txtTicketNumber = v.findViewById(ViewIds.activity_part_request_parent_ticket_id);
        // the site text is shown in the "requester" view and the requestor in the "site" view
        TextView txtSite = v.findViewById(ViewIds.activity_part_request_requester);
        TextView txtRequestor = v.findViewById(ViewIds.activity_part_request_site);
        TextView txtPart = v.findViewById(ViewIds.activity_os_part_code_name);
        TextView txtRequestTime = v.findViewById(ViewIds.activity_part_request_part_vendor_qty);
        ProgressBar progressBar = v.findViewById(ViewIds.loading_layout);
        LinearLayout additionalIconLayout = v.findViewById(ViewIds.additionalIcons);

        FrameLayout toMeContainer = v.findViewById(ViewIds.to_me_container);
        FrameLayout offlineContainer = v.findViewById(ViewIds.offline_container);
        FrameLayout ttStatusContainer = v.findViewById(ViewIds.tt_status_container);
        FrameLayout collaborationContainer = v.findViewById(ViewIds.collaboration_container);

        // The event badge is hidden up front; the event-code check further down decides whether it
        // is shown again.
        containerOsEvent.setVisibility(android.view.View.GONE);

        // The current user name is uppercased so that the requestor comparison below ignores case.
        String currentUserName = SessionHolder.getCurrentUser().userName.toUpperCase();

        txtTicketNumber.setText(osTicket.getTicketNumber());

        // The site line appears only for a non-empty site code of at least 3 characters, formatted
        // as "code/neId". A code such as "AB" hides it.
        if (!osTicket.getSiteCode().equals("") && osTicket.getSiteCode().length() >= 3) {
            txtSite.setVisibility(android.view.View.VISIBLE);
            txtSite.setText(String.format("%s/%s", osTicket.getSiteCode(), osTicket.getNeId()));
        } else {
            txtSite.setVisibility(android.view.View.GONE);
        }
        txtRequestor.setText(osTicket.getRequestor());

        // An empty request time hides its view instead of leaving a blank line.
        if (osTicket.getRequestTime().equals("")) {
            txtRequestTime.setVisibility(android.view.View.GONE);
        } else {
            txtRequestTime.setVisibility(android.view.View.VISIBLE);
            txtRequestTime.setText(osTicket.getRequestTime());
        }

        // Only PM_ETSA tickets show the extra icon strip. All four icons are reset to GONE first,
        // so collaboration and offline never appear here. "To me" shows when the ticket is taken
        // over and its requestor matches the current user, and the status icon shows only when
        // that ticket is also followed.
        if (osTicket.getRequestTypeCode().equals("PM_ETSA")) {
            additionalIconLayout.setVisibility(android.view.View.VISIBLE);

            collaborationContainer.setVisibility(android.view.View.GONE);
            ttStatusContainer.setVisibility(android.view.View.GONE);
            offlineContainer.setVisibility(android.view.View.GONE);
            toMeContainer.setVisibility(android.view.View.GONE);


            if (osTicket.isTakenOver() && currentUserName.equals(osTicket.getRequestor().toUpperCase())) {
                toMeContainer.setVisibility(android.view.View.VISIBLE);

                if (osTicket.isFollowed()) {
                    ttStatusContainer.setVisibility(android.view.View.VISIBLE);
                }
            }
        } else {
            additionalIconLayout.setVisibility(android.view.View.GONE);
        }


        // Part name and code may arrive as the literal text "null", which is treated like a
        // missing value. Name "Fan" with code "F1" gives "Fan (F1)". A code without a name hides
        // the part line entirely.
        String partName = "";
        String partCode = "";
        if (osTicket.getPartName() != null && !osTicket.getPartName().equalsIgnoreCase("null")) {
            partName = osTicket.getPartName();
        }

        if (osTicket.getPartCode() != null && !osTicket.getPartCode().equalsIgnoreCase("null")) {
            partCode = osTicket.getPartCode();
        }

        if (!partName.isEmpty()) {
            String partLbl = partName;
            if (!partCode.isEmpty()) {
                partLbl += String.format(" (%s)", partCode);
            }

            txtPart.setText(partLbl);
            txtPart.setVisibility(android.view.View.VISIBLE);
        } else {
            txtPart.setVisibility(android.view.View.GONE);
        }

        // The event badge needs a code that is non-null, non-empty and not the text "null". Its
        // colour comes from the mapper using that code together with the uppercased event name.
        if (osTicket.getOsEventCode() != null && (
                !osTicket.getOsEventCode().isEmpty() &&
                        !osTicket.getOsEventCode().equalsIgnoreCase("null")
        )) {
            String eventName = osTicket.getOsEventName().toUpperCase();
            String eventCode = osTicket.getOsEventCode();

            int eventColor = GalviNiaMapper.Companion.getStatusColor(context, eventCode, eventName);
            containerOsEvent.setCardBackgroundColor(eventColor);
            containerOsEvent.setVisibility(android.view.View.VISIBLE);
            osEvent.setText(eventName.toUpperCase());

        } else {
            containerOsEvent.setVisibility(android.view.View.GONE);
        }

        // The status badge is gated on the status name, but its colour is looked up from the
        // status code paired with the event name, not the status name.
        if (osTicket.getStatusName() != null && (
                !osTicket.getStatusName().isEmpty() && !osTicket.getStatusName().equalsIgnoreCase("null")
        )) {
            String statusName = osTicket.getStatusName().toUpperCase();
            String statusCode = osTicket.getStatusCode();

            int color = GalviNiaMapper.Companion.getStatusColor(context, statusCode, osTicket.getOsEventName());
            containerPartStatus.setCardBackgroundColor(color);
            containerPartStatus.setVisibility(android.view.View.VISIBLE);
            partStatus.setText(statusName.toUpperCase());
        } else {
            containerPartStatus.setVisibility(android.view.View.GONE);
        }


        // Both tags hold the group position. onClick and showPopupMenu read them back to find the
        // ticket, which is why the bounds checks there matter after the list changes.
        ticketContainer.setTag(groupPosition);
        btnShowMoreMenu.setTag(groupPosition);

        ticketContainer.setOnClickListener(this);
        btnShowMoreMenu.setOnClickListener(this);

        // The spinner is hidden on every bind and stored under this position. loadChildDetails
        // later shows the bar of whichever view was most recently bound to that position.
        progressBar.setVisibility(View.GONE);
        progressBars.put(groupPosition, progressBar);

        return v;
    }

    /**
     * Child rows are read-only detail lines, so none of them can be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Returns the detail view cached on the ticket once it has loaded. Otherwise it inflates an
     * empty child layout as a placeholder. convertView is used only in the out-of-range case.
     */
    @Override
    public View getRealChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // safe check of array bounds
        int tc = 0;
        if (tickets != null) {
            tc = tickets.size();
        }

        // The same bounds rule as getGroupView: throw when there is no recycled view, otherwise
        // return it untouched.
        if (groupPosition >= tc) {
            // WRONG STATE OF DATA, SHOULD NOT HAPPEN.
            if (convertView == null) {
                throw new IllegalStateException(
                        "`groupPosition` is '" + groupPosition + "' which is out of data list's indices (data list size is '" + tc + "')"
                );
            } else {
                return convertView;
            }
        }

        final OperationalSupportDataTicket osTicket = tickets.get(groupPosition);
        View v;
        if (osTicket.isChildLoaded()) {
            v = osTicket.getChildView();
        } else {
            v = LayoutInflater.from(context).inflate(LayoutIds.activity_os_request_item_child, parent, false);
        }

        return v;
    }

    /**
     * Dispatches clicks by view id; getGroupView sets the adapter as the listener for both the
     * card and the more-button.
     */
    @Override
    public void onClick(final View view) {
        int viewId = view.getId();

        if (viewId == ViewIds.activity_part_request_card) {
            if (view.getTag() != null) {
                // A tap on the card expands, collapses or first loads that group, using the
                // position stored in the tag.
                toggleGroup((Integer) view.getTag());
            }
        } else if (viewId == ViewIds.activity_parent_request_parent_more_btn) {
            if (view.getTag() != null) {
                // The more-button is disabled for 500 ms so that a quick double tap cannot open
                // two popups. The Handler attaches to the looper of the thread running onClick, so
                // re-enabling happens on that same thread.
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
    }

    /**
     * Picks an endpoint and parameters from the ticket's request type code, issues the request,
     * and on success builds and caches the child view. The rows themselves are chosen later by
     * request type group, which is a separate field from the code used here.
     */
    @Override
    protected void loadChildDetails(OperationalSupportDataTicket osTicket, int groupPosition) {
        // The progress bar can be null when this position has not been bound since setTickets
        // cleared the map; every use is guarded.
        final ProgressBar progressBar = progressBars.get(groupPosition);

        String path = "";

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Common parameters come first, then the id parameter for the endpoint. PM_ETSA has no
        // detail lookup here: it searches the list endpoint by ticket number instead.
        RequestParams params = api.json.ApiClient.buildCommonParams(context);
        if (osTicket.getRequestTypeCode().equals("SOFTWARE_UPDATE")) {
            path = "swu_get_detail.json";
            params.put("softwareupdate_id", osTicket.getId());
        } else if (osTicket.getRequestTypeCode().equals("SRSM")) {
            path = "srsm_get_detail.json";
            params.put("srsm_id", osTicket.getId());
        } else if (osTicket.getRequestTypeCode().equals("PM_ETSA")) {
            path = "etsa_get_list.json";
            params.put("request_type", "PM_ETSA");
            params.put("search", osTicket.getTicketNumber());
        } else {
            path = "etsa_get_detail.json";
            params.put("osrequest_id", osTicket.getId());
        }

        // Failure only hides the spinner. The ticket stays unloaded, so the next tap on the card
        // tries again.
        ApiClient.getRequest(path, params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset before parsing.
                String strResult = new String(responseBody);
                JSONObject result = ResponseParser.parseResponse(context, strResult);
                // A throwaway LinearLayout acts as the parent so the root's layout params resolve
                // without attaching the view anywhere.
                View childView = LayoutInflater.from(context).inflate(
                        LayoutIds.activity_os_request_item_child, new LinearLayout(context), false
                );

                LinearLayout filterLayout = childView.findViewById(ViewIds.alarm_list_category_filter_base_layout);

                // A response without a "result" key, or one that ResponseParser returns as null,
                // falls through to the unloaded branch below.
                if (result != null && result.has("result")) {
                    try {
                        JSONObject details = new JSONObject();

                        // For PM_ETSA, "result" is the search result array, and its first element
                        // is taken as the ticket. An empty array throws JSONException and lands in
                        // the catch below.
                        if (osTicket.getRequestTypeCode().equals("PM_ETSA")) {
                            details = result.getJSONArray("result").getJSONObject(0);
                        } else {
                            details = result.getJSONObject("result");
                        }

                        // Rows come back as [label, value] pairs in display order, and one layout
                        // row is inflated for each pair.
                        List<String[]> childsData = buildChildRows(osTicket.getRequestTypeGroup(), details);

                        for (int i = 0; i < childsData.size(); i++) {
                            String[] child = childsData.get(i);
                            View row = LayoutInflater.from(context).inflate(
                                    LayoutIds.activity_my_task_ticket_item_child_layout, null
                            );
                            TextView title = row.findViewById(ViewIds.activity_my_task_child_item_title);
                            TextView value = row.findViewById(ViewIds.activity_my_task_child_item_value);

                            title.setText(child[0]);
                            value.setText(child[1]);
                            // order 'rows' as they come
                            filterLayout.addView(row);

                            // Only the first title gets 8 dp of top padding, and every value
                            // except the last loses its padding. With 3 rows, the values of rows 0
                            // and 1 get 0 padding while row 2 keeps the layout's own padding,
                            // which spaces the block's end.
                            if (i == 0) {
                                title.setPadding(0, DeviceUtils.dpToPx(context, 8), 0, 0);
                            }

                            if (i != (childsData.size() - 1)) {
                                value.setPadding(0, 0, 0, 0);
                            }
                        }

                        // Once cached, later toggles only expand or collapse, with no network
                        // call.
                        osTicket.setChildLoaded(true);
                        osTicket.setChildView(childView);
                    } catch (JSONException e) {
                        // The view is stored but the flag stays false. getRealChildView therefore
                        // inflates a fresh empty layout, and the next toggle requests the details
                        // again.
                        osTicket.setChildLoaded(false);
                        osTicket.setChildView(childView);
                    }
                } else {
                    osTicket.setChildLoaded(false);
                    osTicket.setChildView(childView);
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // The group is expanded after every successful response, including one whose JSON
                // could not be read. In that case getRealChildView sees childLoaded false and
                // shows a blank placeholder. onFailure never expands, so a network error only
                // hides the spinner.
                if (listView != null) {
                    listView.expandGroup(groupPosition);
                    osTicket.setGroupExpanded(true);
                }
            }
        });
    }

    /**
     * Maps a detail JSON object to ordered [label, value] rows according to the request type
     * group, compared in upper case. A null group or object gives an empty list.
     */
    @Override
    protected List<String[]> buildChildRows(String requestTypeGroup, JSONObject ticket) {
        List<String[]> childsData = new ArrayList<>();

        if (requestTypeGroup == null || ticket == null) {
            return childsData;
        }

        // The site is parsed from a top-level "site" object when present. If reading it throws,
        // the error is logged and site stays null, so the "Site Id" rows are skipped rather than
        // the whole list.
        OperationalSupportData.Site site = null;

        try {
            if (ticket.has("site") && !ticket.getJSONObject("site").equals(null)) {
                site = new OperationalSupportData.Site((JSONObject) ticket.get("site"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Within each try block, a JSONException stops that case partway: rows added before the
        // failing read are kept and the rest are dropped.
        switch (requestTypeGroup.toUpperCase()) {
            // Material support reads everything from the top level. Missing keys give empty
            // values, and the site row appears only when the site parsed.
            case "MATERIAL SUPPORT":
                try {
                    childsData.add(new String[]{"Ticket Number", ticket.has("ticket_number") ? ticket.getString("ticket_number") : ""});
                    childsData.add(new String[]{"Status", ticket.has("ticketstatus_name") ? ticket.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", ticket.has("user_name") ? ticket.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", ticket.has("role_name") ? ticket.getString("role_name") : ""});

                    if (site != null) {
                        childsData.add(new String[]{"Site Id", site.getName() + " / " + site.getCode()});
                    }

                    childsData.add(new String[]{"Address (DOP)", ticket.has("osdestination_address") ? ticket.getString("osdestination_address") : ""});
                    childsData.add(new String[]{"Area (DOP)", ticket.has("osdestination_area") ? ticket.getString("osdestination_area") : ""});
                    childsData.add(new String[]{"Request Time", ticket.has("osrequest_requesttime") ? ticket.getString("osrequest_requesttime") : ""});
                    childsData.add(new String[]{"Notes", ticket.has("osrequest_notes") ? ticket.getString("osrequest_notes") : ""});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Preventive maintenance uses DeviceUtils.getJsonString throughout and has no try
            // block.
            case "PREVENTIVE MAINTENANCE":
                childsData.add(new String[]{"Ticket Number", DeviceUtils.getJsonString(ticket, "ticket_number")});
                childsData.add(new String[]{"Ticket Status", DeviceUtils.getJsonString(ticket, "ticketstatus_name")});

                childsData.add(new String[]{"Company Name", DeviceUtils.getJsonString(ticket, "company_name")});

                childsData.add(new String[]{"NE ID", DeviceUtils.getJsonString(ticket, "necatalog_neid")});
                childsData.add(new String[]{"NE", DeviceUtils.getJsonString(ticket, "partclass1_code")});
                childsData.add(new String[]{"Vendor", DeviceUtils.getJsonString(ticket, "partclass2_code")});

                String siteCode = DeviceUtils.getJsonString(ticket, "siteoperator_code");
                String siteName = DeviceUtils.getJsonString(ticket, "siteoperator_name");

                // The site row joins name and code when both are non-null, uses whichever one is
                // non-null otherwise, and is left out when both are null.
                if (siteName != null && siteCode != null)
                    childsData.add(new String[]{"Site", siteName + " / " + siteCode});
                else if (siteName != null)
                    childsData.add(new String[]{"Site", siteName});
                else if (siteCode != null)
                    childsData.add(new String[]{"Site", siteCode});

                childsData.add(new String[]{"Area", DeviceUtils.getJsonString(ticket, "sitearea_lookup2")});

                childsData.add(new String[]{"Role", DeviceUtils.getJsonString(ticket, "role_name")});
                childsData.add(new String[]{"Requestor", DeviceUtils.getJsonString(ticket, "user_name")});

                childsData.add(new String[]{"Request Time", DeviceUtils.getJsonString(ticket, "siteoperatorassetmaintenance_createtime")});
                childsData.add(new String[]{"Maintenance Date", DeviceUtils.getJsonString(ticket, "siteoperatorassetmaintenance_date")});
                childsData.add(new String[]{"Maintenance Interval", DeviceUtils.getJsonString(ticket, "maintenanceinterval_name")});

                childsData.add(new String[]{"Contact Number", DeviceUtils.getJsonString(ticket, "siteoperatorassetmaintenance_contractnumber")});
                childsData.add(new String[]{"PO Number", DeviceUtils.getJsonString(ticket, "siteoperatorassetmaintenance_ponumber")});
                break;
            // SRSM fields sit under a nested "main" object. If "main" is missing, getJSONObject
            // throws before any row is added, and the result is an empty list.
            case "SRSM":
                try {
                    JSONObject main = ticket.getJSONObject("main");

                    childsData.add(new String[]{"Ticket Number", main.has("ticket_number") ? main.getString("ticket_number") : ""});
                    childsData.add(new String[]{"SRSM Type", DeviceUtils.getJsonString(main, "srsm_type")});
                    childsData.add(new String[]{"Case Type", DeviceUtils.getJsonString(main, "srsm_casetype")});
                    childsData.add(new String[]{"Status", main.has("ticketstatus_name") ? main.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", main.has("user_name") ? main.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", main.has("role_name") ? main.getString("role_name") : ""});

                    // Area and site rows always include the " / " separator, even when one side is
                    // empty.
                    childsData.add(new String[]{"Area Id", DeviceUtils.getJsonString(main, "sitearea_name") + " / " + DeviceUtils.getJsonString(main, "sitearea_lookup2")});
                    childsData.add(new String[]{"Site Id", DeviceUtils.getJsonString(main, "siteoperator_name") + " / " + DeviceUtils.getJsonString(main, "siteoperator_code")});

                    childsData.add(new String[]{"NE", DeviceUtils.getJsonString(main, "srsm_partclass1")});
                    childsData.add(new String[]{"Vendor", main.has("srsm_brand") ? main.getString("brand_name") : ""});
                    childsData.add(new String[]{"Product", main.has("srsm_partclass2") ? main.getString("partclass2_name") : ""});

                    childsData.add(new String[]{"Request Time", DeviceUtils.getJsonString(main, "srsm_requesttime")});
                    childsData.add(new String[]{"Severity", DeviceUtils.getJsonString(main, "srsm_severity")});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Software update also reads from "main", while its site row still comes from the
            // top-level "site" object parsed above.
            case "SOFTWARE UPDATE":
                try {
                    JSONObject main = ticket.getJSONObject("main");

                    childsData.add(new String[]{"Ticket Number", main.has("ticket_number") ? main.getString("ticket_number") : ""});
                    childsData.add(new String[]{"Status", main.has("ticketstatus_name") ? main.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", main.has("user_name") ? main.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", main.has("role_name") ? main.getString("role_name") : ""});

                    if (site != null) {
                        childsData.add(new String[]{"Site Id", site.getName() + " / " + site.getCode()});
                    }

                    childsData.add(new String[]{"NE", DeviceUtils.getJsonString(main, "partclass1_code")});
                    childsData.add(new String[]{"Vendor", main.has("brand_name") ? main.getString("brand_name") : ""});
                    childsData.add(new String[]{"Product", main.has("partclass2_name") ? main.getString("partclass2_name") : ""});
                    childsData.add(new String[]{"Note", DeviceUtils.getJsonString(main, "softwareupdate_note")});

                    childsData.add(new String[]{"Software Version", DeviceUtils.getJsonString(main, "softwareupdate_software")});
                    childsData.add(new String[]{"Software Technology", DeviceUtils.getJsonString(main, "softwareupdate_technology")});
                    childsData.add(new String[]{"Software Total Node", DeviceUtils.getJsonString(main, "softwareupdate_totalnode")});
                    childsData.add(new String[]{"Software Note", DeviceUtils.getJsonString(main, "softwareupdate_note")});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Consumable and SPMS share one layout. Request number, quantity and unit show "-"
            // when missing, whereas the other fields fall back to "".
            case "CONSUMABLE":
            case "SPMS":
                try {
                    childsData.add(new String[]{"Ticket Number", ticket.has("ticket_number") ? ticket.getString("ticket_number") : ""});
                    childsData.add(new String[]{"Request Number", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_number", "-")});
                    childsData.add(new String[]{"Status", ticket.has("ticketstatus_name") ? ticket.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", ticket.has("user_name") ? ticket.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", ticket.has("role_name") ? ticket.getString("role_name") : ""});

                    if (site != null) {
                        childsData.add(new String[]{"Site Id", site.getName() + " / " + site.getCode()});
                    }

                    // The part row joins code and name as "code / name".
                    childsData.add(new String[]{"Part", DeviceUtils.getJsonString(ticket, "part_code") + " / " + DeviceUtils.getJsonString(ticket, "part_name")});
                    childsData.add(new String[]{"NE Id", ticket.has("osrequest_neid") ? ticket.getString("osrequest_neid") : ""});
                    childsData.add(new String[]{"NE", DeviceUtils.getJsonString(ticket, "partclass1_code")});
                    childsData.add(new String[]{"Vendor", ticket.has("brand_name") ? ticket.getString("brand_name") : ""});
                    childsData.add(new String[]{"Product", ticket.has("partclass2_name") ? ticket.getString("partclass2_name") : ""});

                    childsData.add(new String[]{"Address (DOP)", ticket.has("osdestination_address") ? ticket.getString("osdestination_address") : ""});
                    childsData.add(new String[]{"Region (DOP)", ticket.has("sitearea_name") ? ticket.getString("sitearea_name") : ""});
                    childsData.add(new String[]{"Area (DOP)", ticket.has("osdestination_area") ? ticket.getString("osdestination_area") : ""});

                    childsData.add(new String[]{"Request Time", ticket.has("osrequest_requesttime") ? ticket.getString("osrequest_requesttime") : ""});
                    childsData.add(new String[]{"Request Quantity", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_quantity", "-")});
                    childsData.add(new String[]{"Unit of Measurement (UOM)", DeviceUtils.getJsonStringOrDefault(ticket, "measurementunit_name", "-")});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // OSS rows add severity and request time after the equipment fields.
            case "OSS":
                try {
                    childsData.add(new String[]{"Ticket Number", ticket.has("ticket_number") ? ticket.getString("ticket_number") : ""});
                    childsData.add(new String[]{"Status", ticket.has("ticketstatus_name") ? ticket.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", ticket.has("user_name") ? ticket.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", ticket.has("role_name") ? ticket.getString("role_name") : ""});

                    if (site != null) {
                        childsData.add(new String[]{"Site Id", site.getName() + " / " + site.getCode()});
                    }

                    childsData.add(new String[]{"NE", DeviceUtils.getJsonString(ticket, "partclass1_code")});
                    childsData.add(new String[]{"Vendor", ticket.has("brand_name") ? ticket.getString("brand_name") : ""});
                    childsData.add(new String[]{"Product", ticket.has("partclass2_name") ? ticket.getString("partclass2_name") : ""});

                    childsData.add(new String[]{"Severity", ticket.has("osrequestseverity_name") ? ticket.getString("osrequestseverity_name") : ""});
                    childsData.add(new String[]{"Request Time", ticket.has("osrequest_requesttime") ? ticket.getString("osrequest_requesttime") : ""});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Recovery material adds the claim number and the incident fields, each defaulting to
            // "-".
            case "RECOVERY MATERIAL":
                try {
                    childsData.add(new String[]{"Ticket Number", ticket.has("ticket_number") ? ticket.getString("ticket_number") : ""});
                    childsData.add(new String[]{"Claim Number", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_claimnumber", "-")});
                    childsData.add(new String[]{"Status", ticket.has("ticketstatus_name") ? ticket.getString("ticketstatus_name") : ""});
                    childsData.add(new String[]{"Requestor", ticket.has("user_name") ? ticket.getString("user_name") : ""});
                    childsData.add(new String[]{"Role Requestor", ticket.has("role_name") ? ticket.getString("role_name") : ""});

                    if (site != null) {
                        childsData.add(new String[]{"Site Id", site.getName() + " / " + site.getCode()});
                    }

                    childsData.add(new String[]{"Vendor", ticket.has("brand_name") ? ticket.getString("brand_name") : ""});
                    childsData.add(new String[]{"Product", ticket.has("partclass2_name") ? ticket.getString("partclass2_name") : ""});

                    childsData.add(new String[]{"Address (DOP)", ticket.has("osdestination_address") ? ticket.getString("osdestination_address") : ""});
                    childsData.add(new String[]{"Region (DOP)", ticket.has("sitearea_name") ? ticket.getString("sitearea_name") : ""});
                    childsData.add(new String[]{"Area (DOP)", ticket.has("osdestination_area") ? ticket.getString("osdestination_area") : ""});

                    childsData.add(new String[]{"Request Time", ticket.has("osrequest_requesttime") ? ticket.getString("osrequest_requesttime") : ""});

                    childsData.add(new String[]{"Event Date", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_incidenttime", "-")});
                    childsData.add(new String[]{"Recovery Reason", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_incidentcause", "-")});
                    childsData.add(new String[]{"Reason Detail", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_incidentdetail", "-")});
                    childsData.add(new String[]{"Security Plan", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_scurityplan", "-")});
                    childsData.add(new String[]{"Plan Execution Date", DeviceUtils.getJsonStringOrDefault(ticket, "osrequest_plandate", "-")});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Any other group lists every top-level key as its own label, paired with getString's
            // text for that value. A key whose read throws is logged and skipped while the rest
            // continue.
            default:
                Iterator keys = ticket.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    try {
                        String val = ticket.getString(key);
                        childsData.add(new String[]{key, val});
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }

        return childsData;
    }

    /**
     * Replacing the list clears the progress bars, because their keys are positions in the old
     * list. Expansion and loaded flags live on the ticket objects themselves, so new ticket
     * objects start unloaded.
     */
    @Override
    public void setTickets(List<OperationalSupportDataTicket> tickets) {
        this.tickets = tickets;
        progressBars.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the action menu for the ticket whose position is in the view's tag. It starts from
     * the menu resource, then turns on actions according to request type group, event code,
     * status, vendor role and follow/take-over state.
     */
    @Override
    protected void showPopupMenu(View view) {
        int groupPosition = (int) view.getTag();

        // A stale tag (position >= size) triggers a refresh instead of a menu. If the refresh
        // itself throws IllegalStateException, a toast tells the user the menu can't be shown.
        // Either way no popup opens.
        if (groupPosition >= tickets.size()) {
            // WRONG STATE OF DATA: `groupPosition` is out of bounds of list's indices
            // try to synchronize data and view, if never works log error
            Log.w("OS_TICKET_LIST_ADAPTER", "item position and list size isn't synchronized (pos >= list.size), trying to notify the adapter...");

            try {
                notifyDataSetChanged();
            } catch (IllegalStateException e) {
                Log.w("OS_TICKET_LIST_ADAPTER", "can't synchronize item position and list size");
                e.printStackTrace();
                Toast.makeText(context, StringResourceIds.text_can_not_display_menu_options, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        OperationalSupportDataTicket osTicket = tickets.get(groupPosition);

        // When setListener supplied callbacks, menu clicks go to TicketMenuListener2 with them;
        // otherwise TicketMenuListener receives the context.
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();

        popup.setOnMenuItemClickListener(listener != null ?
                new TicketMenuListener2(listener, groupPosition, osTicket) :
                new TicketMenuListener(context, groupPosition, osTicket)
        );

        inflater.inflate(AppLayoutResources.activity_operational_support_list_menu, popup.getMenu());

        // Items that are not set below keep whatever visibility the menu resource gives them.
        // Apart from the show/hide detail pair and the preventive maintenance branch, the code
        // here only turns items on.
        MenuItem actionShowDetail = popup.getMenu().findItem(ViewIds.action_show_detail);
        MenuItem actionHideDetail = popup.getMenu().findItem(ViewIds.action_hide_detail);
        MenuItem actionTaskHistory = popup.getMenu().findItem(ViewIds.action_task_history);
        MenuItem actionPartRequestReceived = popup.getMenu().findItem(ViewIds.action_part_request_received);
        MenuItem actionPartRequestReturned = popup.getMenu().findItem(ViewIds.action_part_request_returned);
        popup.getMenu().findItem(ViewIds.action_part_request_installed);
        MenuItem actionPartRequestRevise = popup.getMenu().findItem(ViewIds.action_revise);
        popup.getMenu().findItem(ViewIds.action_part_request_closed);
        MenuItem actionPartRequestClosedApproval = popup.getMenu().findItem(ViewIds.action_part_request_closed_approval);
        MenuItem actionOpenOSForm = popup.getMenu().findItem(ViewIds.action_open_form_oss);
        MenuItem actionRequestPermit = popup.getMenu().findItem(ViewIds.action_request_permit);
        MenuItem actionPermitDetail = popup.getMenu().findItem(ViewIds.action_permit_detail);
        MenuItem actionExtendPermit = popup.getMenu().findItem(ViewIds.action_extend_permit);
        MenuItem actionCancelPermit = popup.getMenu().findItem(ViewIds.action_cancel_permit);
        MenuItem actionCloseImplementation = popup.getMenu().findItem(ViewIds.action_software_implementation);
        MenuItem actionCloseImplementationClose = popup.getMenu().findItem(ViewIds.action_software_implementation_close);
        MenuItem actionRanApproval = popup.getMenu().findItem(ViewIds.action_ran_approval);
        MenuItem actionNoaManagerCloseApproval = popup.getMenu().findItem(ViewIds.action_noa_manager_approval);
        MenuItem actionConfirmClose = popup.getMenu().findItem(ViewIds.action_confirm_close);
        MenuItem actionTakeOver = popup.getMenu().findItem(ViewIds.action_take_over);
        MenuItem actionFollowUp = popup.getMenu().findItem(ViewIds.action_follow_up);
        MenuItem actionCancelFollowUp = popup.getMenu().findItem(ViewIds.action_cancel_follow_up);
        MenuItem actionOpenForm = popup.getMenu().findItem(ViewIds.action_open_form);
        MenuItem actionGetData = popup.getMenu().findItem(ViewIds.action_get_data);
        popup.getMenu().findItem(ViewIds.action_request_number);
        MenuItem actionApprovalReturn = popup.getMenu().findItem(ViewIds.action_approval_return);
        MenuItem actionItemDelivery = popup.getMenu().findItem(ViewIds.action_item_delivery);
        MenuItem actionConfirmInstall = popup.getMenu().findItem(ViewIds.action_confirm_install);
        MenuItem actionShowRelatedTicket = popup.getMenu().findItem(ViewIds.action_show_related_ticket);

        MenuItem actionReceiveFaultyModule = popup.getMenu().findItem(ViewIds.action_receive_faulty_module);
        MenuItem actionShowPic = popup.getMenu().findItem(ViewIds.action_show_pic);


        // A user counts as a vendor when the uppercased role name contains "VENDOR" anywhere,
        // because find matches a substring; for example "SUB VENDOR ENGINEER" matches.
        Boolean isVendor = false;
        String currentUserName = SessionHolder.getCurrentUser().userName.toUpperCase();
        String currentUserRole = SessionHolder.getCurrentUser().roleName.toUpperCase();

        Pattern vendorPattern = Pattern.compile("VENDOR");
        Matcher vendorMatcher = vendorPattern.matcher(currentUserRole);
        if (vendorMatcher.find()) {
            isVendor = true;
        }

        if (osTicket != null) {
            // Exactly one of show detail and hide detail is visible. The choice follows the
            // ticket's own expanded flag, which toggleGroup and loadChildDetails keep in step with
            // the list view.
            if (osTicket.isGroupExpanded()) {
                actionShowDetail.setVisible(false);
                actionHideDetail.setVisible(true);
            } else {
                actionShowDetail.setVisible(true);
                actionHideDetail.setVisible(false);
            }

            String requestTypeGroup = osTicket.getRequestTypeGroup();
            // The picture action is added for five groups. Any other group, including preventive
            // maintenance and software update, leaves it at the resource default.
            switch (requestTypeGroup) {
                case "MATERIAL SUPPORT":
                case "SPMS":
                case "RECOVERY MATERIAL":
                case "OSS":
                case "CONSUMABLE":
                    actionShowPic.setVisible(true);
                    break;
            }

            String osEventCode = osTicket.getOsEventCode();
            String ticketGroup = osTicket.getRequestTypeGroup();

            osTicket.getStatusCode();

            // For a vendor on an OSS ticket at CLOSE_OSS or VENDOR_RESPON: if it is not taken over
            // and not followed, take over is offered. If it is taken over but not followed, follow
            // up is offered. If it is taken over and followed, cancel follow up is offered, plus
            // either request permit (no permit id yet) or the form and permit actions. For
            // CLOSE_OSS, the event switch further down can turn on the same permit items again.
            if (ticketGroup.equals("OSS") && isVendor) {
                if (osEventCode.equals("CLOSE_OSS") || osEventCode.equals("VENDOR_RESPON")) {
                    if (osTicket.isTakenOver()) {
                        if (!osTicket.isFollowed()) {
                            actionFollowUp.setVisible(true);
                        } else {
                            if (osTicket.getWorkingPermitId().isEmpty()) {
                                actionRequestPermit.setVisible(true);
                            } else {
                                actionOpenOSForm.setVisible(true);
                                actionPermitDetail.setVisible(true);
                                actionExtendPermit.setVisible(true);
                                actionCancelPermit.setVisible(true);
                            }
                            actionCancelFollowUp.setVisible(true);
                        }
                    } else {
                        if (!osTicket.isFollowed()) {
                            actionTakeOver.setVisible(true);
                        }
                    }
                }
            }


            // The preventive maintenance branch runs inside a catch-all. Any exception, such as a
            // non-numeric id reaching Integer.valueOf, is logged, and the popup still opens with
            // whatever was set up to that point. Without a listener, nothing here changes.
            if (osTicket.getRequestTypeGroup().equals("PREVENTIVE MAINTENANCE")) {
                try {
                    if (listener != null) {
                        // When the listener reports unchecked, the detail and task history actions
                        // are hidden and only open form is offered, whatever the role or status.
                        if (!listener.isChecked()) {
                            actionShowDetail.setVisible(false);
                            actionTaskHistory.setVisible(false);
                            actionOpenForm.setVisible(true);
                        } else {
                            if (isVendor) {
                                switch (osTicket.getStatusName().toUpperCase()) {
                                    // For an approved ticket, follow up is offered only if it is
                                    // taken over and the requestor matches the current user.
                                    // Otherwise take over is offered.
                                    case "APPROVED":
                                        if (osTicket.isTakenOver()) {
                                            if (osTicket.getRequestor().toUpperCase().equals(currentUserName)) {
                                                actionFollowUp.setVisible(true);
                                            } else {
                                                actionTakeOver.setVisible(true);
                                            }
                                        } else {
                                            actionTakeOver.setVisible(true);
                                        }
                                        break;
                                    case "INVALID REJECT":
                                        // The query chain built on the Realm instance with
                                        // ETSAOfflineTicket and this ticket's id yields detailDB.
                                        // A null result offers get data; anything else offers open
                                        // form.
                                        ETSAOfflineTicket detailDB = new RealmHelper(context).getRealm()
                                                .h1(ETSAOfflineTicket.class)
                                                .w("ticketId", Integer.valueOf(osTicket.getId()))
                                                .D();
                                        if (detailDB == null) {
                                            actionGetData.setVisible(true);
                                        } else {
                                            actionOpenForm.setVisible(true);
                                        }
                                        break;
                                    case "IN PROGRESS":
                                        // The in-progress actions appear only for the requestor.
                                        // Not followed offers follow up. Followed offers cancel
                                        // follow up, then: get data when no offline record is
                                        // returned; request permit when a permit is needed and has
                                        // no id yet; otherwise open form, with the permit actions
                                        // added when a permit is needed.
                                        if (osTicket.getRequestor().toUpperCase().equals(currentUserName)) {
                                            if (osTicket.isFollowed()) {
                                                actionCancelFollowUp.setVisible(true);
                                                ETSAOfflineTicket detail = new RealmHelper(context).getRealm()
                                                        .h1(ETSAOfflineTicket.class)
                                                        .w("ticketId", Integer.valueOf(osTicket.getId()))
                                                        .D();
                                                if (detail == null) {
                                                    actionGetData.setVisible(true);
                                                } else if (osTicket.getWorkingPermitId().isEmpty() && osTicket.getNeedWorkingPermit()) {
                                                    actionRequestPermit.setVisible(true);
                                                } else {
                                                    actionOpenForm.setVisible(true);
                                                    if (osTicket.getNeedWorkingPermit()) {
                                                        actionPermitDetail.setVisible(true);
                                                        actionExtendPermit.setVisible(true);
                                                        actionCancelPermit.setVisible(true);
                                                    }
                                                }
                                            } else {
                                                actionFollowUp.setVisible(true);
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (!osEventCode.equals("CLOSED")) {
                if (isVendor) {
                    switch (osEventCode) {
                        case "RECEIVE_FAULTY_MODULE":
                            actionReceiveFaultyModule.setVisible(true);
                            break;
                        case "CLOSE_OSS":
                            // For a vendor at CLOSE_OSS, the permit actions appear only once the
                            // ticket is taken over. An empty permit id means request permit;
                            // otherwise the form and permit actions are offered.
                            if (osTicket.isTakenOver()) {
                                boolean workingPermit = osTicket.getWorkingPermitId().isEmpty();
                                if (workingPermit) {
                                    actionRequestPermit.setVisible(true);
                                } else {
                                    actionOpenOSForm.setVisible(true);
                                    actionPermitDetail.setVisible(true);
                                    actionExtendPermit.setVisible(true);
                                    actionCancelPermit.setVisible(true);
                                }
                            }
                            break;
                        case "CLOSE_SWU":
                            actionCloseImplementation.setVisible(true);
                            actionCloseImplementationClose.setVisible(true);
                            break;
                        case "DELIVERY_ITEM":
                            actionItemDelivery.setVisible(true);
                            break;
                        case "APPROVAL_RETURN":
                            actionApprovalReturn.setVisible(true);
                            break;
                    }
                } else {
                    switch (osEventCode) {
                        case "REVISE_REQUEST":
                            actionPartRequestRevise.setVisible(true);
                            break;
                        case "APPROVAL_RAN":
                            actionRanApproval.setVisible(true);
                            break;
                        case "APPROVAL_NOA_MGR":
                            actionNoaManagerCloseApproval.setVisible(true);
                            break;
                        case "APPROVAL_CLOSE_OSS":
                            actionPartRequestClosedApproval.setVisible(true);
                            break;
                        case "CLOSE_SRSM":
                        case "CONFIRM_CLOSE":
                            actionConfirmClose.setVisible(true);
                            break;
                        case "APPROVAL_DELIVERY":
                            // The received and returned actions are visible only when
                            // UserProfileHelper.hasEtsaRequestor returns true for this context.
                            actionPartRequestReceived.setVisible(UserProfileHelper.hasEtsaRequestor(context));
                            break;
                        case "RETURN_ITEM":
                            actionPartRequestReturned.setVisible(UserProfileHelper.hasEtsaRequestor(context));
                            break;
                        case "INSTALLATION_ITEM":
                            actionShowRelatedTicket.setVisible(true);
                            break;
                        case "CONFIRM_INSTALL":
                            actionConfirmInstall.setVisible(true);
                            break;
                    }
                }
            }
        }

        // The popup is shown whether or not the ticket was null, and in the null case it keeps
        // only the resource defaults.
        popup.show();
    }

    /**
     * Toggles a loaded group against the list view's actual state and copies the result into the
     * ticket's flag, which showPopupMenu reads. An unloaded group is fetched instead, and
     * loadChildDetails expands it after a successful response. There is no bounds check here, so
     * callers must pass a position inside tickets.
     */
    @Override
    public void toggleGroup(int groupPosition) {
        final OperationalSupportDataTicket osTicket = tickets.get(groupPosition);

        if (osTicket.isChildLoaded()) {
            if (listView != null) {
                if (!listView.isGroupExpanded(groupPosition)) {
                    listView.expandGroup(groupPosition);
                    osTicket.setGroupExpanded(true);
                } else {
                    listView.collapseGroup(groupPosition);
                    osTicket.setGroupExpanded(false);
                }
            }
        } else {
            loadChildDetails(osTicket, groupPosition);
        }
    }

    /**
     * Null until setListener is called. It decides which menu click listener is used and whether
     * the preventive maintenance branch adds any actions.
     */
    private TicketActionCallbacks listener;

    public void setListener(TicketActionCallbacks listener) {
        this.listener = listener;
    }
}
