/*
 * Runs the action menu for one ticket. Each menu choice either asks for confirmation, fetches
 * options from a JSON endpoint and then shows an input dialog, or starts another screen; submit
 * buttons send the user's choices back and refresh the list. Every show method builds an
 * AlertDialog into the single shared dialog field, and the matching load method's response
 * callback is what later calls show on it, so each flow needs the response to arrive after the
 * builder line has run. The status, role, user, detail and timeline lists are instance state that
 * those callbacks fill and that the submit and copy code reads back, turning spinner text into ids
 * by name lookup. Construction also starts a telephony listener that records the serving cell and
 * signal strength, and connects a location API client.
 */
package app.ticket3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.callbacks3.MenuHostCallbacks;
import app.ui4.TicketHistoryAdapter;
import dashboard.TaskListFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import app.base2.BaseActivity;
import id.mit.ineom.m.android.TicketMap;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Role;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatus;
import id.mit.ineom.m.android.model.TicketTimeline;
import id.mit.ineom.m.android.model.User;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ApiClient;
import api.json.ResponseParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskActionController
        implements PopupMenu.OnMenuItemClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared by every flow: each show method and showMessageDialog overwrite it, and each load
     * callback calls show() on whatever it holds when the response arrives, so a message dialog
     * opened in between replaces the dialog that was waiting.
     */
    private AlertDialog dialog;
    /**
     * Looked up from the inflated dialog view inside response callbacks, so each stays null until
     * its load succeeds; statusSpinner holds ticket statuses in the change-status flow and work
     * info types in the add-work-info flow.
     */
    private Spinner statusSpinner,
            roleSpinner,
            userSpinner,
            tier1Spinner,
            tier2Spinner,
            tier3Spinner;
    /**
     * Assigned in the same callbacks as the spinners: noteInput by both the status and work info
     * loads, resolutionInput and rootCauseInput only by loadNextStatuses.
     */
    private MaterialEditText noteInput,
            resolutionInput,
            rootCauseInput;
    /**
     * noteLayout and resolvedLayout are switched against each other by the status spinner
     * listener, depending on whether "Resolved" is selected.
     */
    private LinearLayout noteLayout,
            resolvedLayout;
    /**
     * loadNextStatuses and submitStatusRequest check it for null; the other flows read its type
     * and id directly, so those need a non-null ticket.
     */
    private Ticket ticket;
    /**
     * Id and name pairs in server order, filled by loadNextStatuses or loadWorkInfoTypes,
     * whichever ran last, and searched by findStatusId when a request is submitted.
     */
    private ArrayList<TicketStatus> statuses = new ArrayList<>();
    /**
     * Sorted display copy used as a spinner adapter, so spinner positions do not match indexes in
     * statuses; loadRedispatchOptions clears it and refills it with role names.
     */
    private ArrayList<String> statusNames = new ArrayList<>();
    /**
     * Key and value pairs from the detail endpoint, rendered by buildDetailsText for the Detail
     * copy section.
     */
    private ArrayList<Ticket.Detail> details = new ArrayList<>();
    /**
     * Parsed roles and the users of the selected role, kept so findRoleId and findUserId can map
     * spinner text back to ids.
     */
    private ArrayList<Role> roleList = new ArrayList<>();
    private ArrayList<User> userList = new ArrayList<>();
    /**
     * One checkbox per copyOptions entry, added in the same order, which is how the copy button
     * maps an index to a section label.
     */
    private ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    /**
     * Cleared and refilled on each timeline load; read by the history list adapter and by
     * buildTimelineText.
     */
    private ArrayList<TicketTimeline> timelines = new ArrayList<>();
    /**
     * The raw roles array is kept because the role spinner listener searches it again for the
     * selected role's user options.
     */
    private JSONArray roles;
    /**
     * The order here sets the checkbox order in the copy dialog, and each label must match a case
     * in getSectionText or its section comes back empty.
     */
    private String[] copyOptions = {
            "Basic",
            "Detail",
            "Timeline"
    };
    private BaseActivity activity;
    private MenuHostCallbacks owner;
    private Fragment fragment;
    private TelephonyStateListener networkMonitor;
    /**
     * Written by the telephony listener as mcc, mnc, lac and cell id joined by hyphens; for
     * example 1, 2, 3 and 4 give "1-2-3-4".
     */
    private String location;
    /**
     * Holds its initial value until the telephony listener reports a strength.
     */
    private float signalStrength = -99f;
    private RealmHelper db;
    private GoogleApiClient apiClient;

    /**
     * Takes the ticket the menu acts on, the fragment to reload after a successful action, and the
     * owner that supplies the context, the Realm helper and the fallback refresh.
     */
    public TaskActionController(MenuHostCallbacks owner, Fragment fragment, Ticket ticket) {
        this.owner = owner;
        this.fragment = fragment;
        // The owner's context must be a BaseActivity (the home, My Task), or this cast throws when
        // the controller is constructed.
        this.activity = (BaseActivity) owner.getContext();
        this.ticket = ticket;
        db = owner.getRealmHelper();

        // Listening starts as soon as the controller exists, so cell and signal values are
        // collected before any menu item is picked.
        initCellListener();
        if (apiClient == null) {
            // The client is registered with this object for its connection callbacks and failure
            // listener, and it asks for the location services API.
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            // connect() only starts the connection; the result is reported later through
            // onConnected or onConnectionFailed.
            apiClient.connect();
        }
    }

    /**
     * Maps a copy label to its text: "Basic" takes the ticket's copy text, "Detail" and "Timeline"
     * render the lists most recently loaded, and any other label yields an empty string.
     */
    private String getSectionText(String value) {
        String text = "";

        switch (value) {
            case "Basic":
                text = ticket.getCopyContext();
                break;
            case "Detail":
                text = buildDetailsText();
                break;
            case "Timeline":
                text = buildTimelineText();
                break;
        }

        return text;
    }

    /**
     * Fetches the statuses the ticket may move to, then fills the change-status view and shows the
     * pending dialog. When tiketIds is non-null the request also carries several tickets to change
     * together.
     */
    private void loadNextStatuses(final View rootView, final JSONArray tiketIds) {
        RequestParams params = ApiClient.buildCommonParams(activity);

        if (ticket != null) {
            // A missing type is sent as an empty string, and taskKey is left out when the id is
            // null, so the request can still be made without a full ticket.
            params.add("taskType", ticket.getType() == null ? "" : ticket.getType());
            if (ticket.getId() != null) {
                params.add("taskKey", ticket.getId());
            }
        }
        if (tiketIds != null) {
            // put rather than add, with the array sent as its JSON text, for example ["11","12"]
            // goes out as that literal string.
            params.put("ticket_ids", tiketIds.toString());
        }
        ApiClient.getRequest("get_my_task_next_status.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A null parse result ends the callback here, so no dialog is shown and nothing is
                // changed.
                final JSONObject response = ResponseParser.parseResponse(activity, new String(bytes));

                if (response != null) {

                    // The views are looked up only after a successful response, so statusSpinner
                    // and the tier spinners are null if the user submits before the load finishes.
                    statusSpinner = rootView.findViewById(ViewIds.activity_my_task_status_change);
                    noteLayout = rootView.findViewById(ViewIds.activity_my_task_note_layout);
                    resolvedLayout = (LinearLayout) rootView.findViewById(ViewIds.activity_my_task_resolved_layout);
                    noteInput = rootView.findViewById(ViewIds.activity_my_task_note_change);
                    rootCauseInput = (MaterialEditText) rootView.findViewById(ViewIds.activity_my_task_root_cause_change);
                    resolutionInput = (MaterialEditText) rootView.findViewById(ViewIds.activity_my_task_resolution_change);
                    tier1Spinner = (Spinner) rootView.findViewById(ViewIds.activity_my_task_tier_1_change);
                    tier2Spinner = (Spinner) rootView.findViewById(ViewIds.activity_my_task_tier_2_change);
                    tier3Spinner = (Spinner) rootView.findViewById(ViewIds.activity_my_task_tier_3_change);

                    try {
                        JSONArray statusArray = response.getJSONArray("statuses");

                        // An empty or null status array means no transition is allowed: a message
                        // dialog takes the shared field, and the return skips showing the
                        // change-status dialog.
                        if (statusArray != null && statusArray.length() > 0) {
                            statusNames.clear();
                            statuses.clear();

                            // Each entry gives an id and name pair; any entry missing one of these
                            // keys throws and jumps to the catch, leaving the lists partly filled.
                            for (int n = 0; n < statusArray.length(); n++) {
                                TicketStatus status = new TicketStatus();
                                JSONObject currentStatus = statusArray.getJSONObject(n);

                                status.setId(currentStatus.getInt("ticketstatus_id"));
                                status.setName(currentStatus.getString("ticketstatus_name"));

                                statusNames.add(currentStatus.getString("ticketstatus_name"));
                                statuses.add(status);
                            }

                            // Only the names are sorted, so the spinner shows them alphabetically
                            // while statuses keeps server order; ids are later found by name, not
                            // by position.
                            Collections.sort(statusNames);
                            statusSpinner.setAdapter(new ArrayAdapter<>(activity, LayoutIds.spinner_layout_remark, statusNames));
                            statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    // Choosing "Resolved" swaps the note field for the resolution
                                    // fields. Other statuses show the note field and hide the
                                    // resolution fields.
                                    if (statusSpinner.getSelectedItem().toString().equals("Resolved")) {
                                        noteLayout.setVisibility(View.GONE);

                                        // With a null ticket the resolved layout's visibility is
                                        // left as it was; type "AM" never gets the resolution
                                        // fields.
                                        if (ticket != null) {
                                            if (ticket.getType() != null && !ticket.getType().equals("AM")) {
                                                resolvedLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                resolvedLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        noteLayout.setVisibility(View.VISIBLE);
                                        resolvedLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            if (ticket != null) {
                                // Resolution options are used only when the response includes them
                                // and the ticket type is set and is not "AM"; otherwise the
                                // resolved layout is hidden.
                                if (response.has("resolved_options") && ticket.getType() != null && !ticket.getType().equals("AM")) {
                                    // The top-level keys of resolved_options are the tier 1
                                    // choices; for example {"Hardware":{"Power":["PSU","Cable"]}}
                                    // gives tier 1 ["Hardware"].
                                    JSONArray keys = response.getJSONObject("resolved_options").names();
                                    String[] keyValues = new String[keys.length()];

                                    for (int n = 0; n < keys.length(); n++) {
                                        keyValues[n] = keys.getString(n);
                                    }

                                    Arrays.sort(keyValues);
                                    tier1Spinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, keyValues));
                                    // Picking a tier 1 key refills tier 2 with the keys under it,
                                    // and picking a tier 2 key refills tier 3 from the array at
                                    // that path. In the example, Hardware gives tier 2 ["Power"]
                                    // and Power gives tier 3 ["Cable","PSU"] after sorting.
                                    tier1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            try {
                                                JSONArray keys = response.getJSONObject("resolved_options").getJSONObject(tier1Spinner.getSelectedItem().toString()).names();
                                                String[] keyValues = new String[keys.length()];

                                                for (int n = 0; n < keys.length(); n++) {
                                                    keyValues[n] = keys.getString(n);
                                                }

                                                Arrays.sort(keyValues);
                                                tier2Spinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, keyValues));
                                                tier2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        try {
                                                            // The tier 3 values are read using the current text
                                                            // of both upper spinners, so this path always
                                                            // follows what the user has selected.
                                                            JSONArray values = response.getJSONObject("resolved_options").getJSONObject(tier1Spinner.getSelectedItem().toString()).getJSONArray(tier2Spinner.getSelectedItem().toString());
                                                            String[] valuesName = new String[values.length()];

                                                            for (int n = 0; n < values.length(); n++) {
                                                                valuesName[n] = values.getString(n);
                                                            }

                                                            Arrays.sort(valuesName);
                                                            tier3Spinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, valuesName));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                });
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                } else {
                                    resolvedLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showMessageDialog("Message", "Unable to change tiket status, please check current ticket status", false);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    dialog.show();

                }
            }
        });
    }

    /**
     * Renders one "key : value" line per detail and skips values that are blank after trimming;
     * for example key "site name" with value "A1" gives "site name : A1\n".
     */
    private String buildDetailsText() {
        String text = "";

        for (int n = 0; n < details.size(); n++) {
            if (details.get(n).getValue().trim().length() > 0) {
                text += details.get(n).getKey() + " : " + details.get(n).getValue() + "\n";
            }
        }

        return text;
    }

    /**
     * Reloads the ticket's details for the copy dialog, then chains into loadTimeline so the
     * timeline text is current as well.
     */
    private void loadDetail() {
        final RequestParams params = ApiClient.buildCommonParams(activity);

        params.add("taskType", ticket.getType());
        params.add("taskKey", ticket.getId());

        ApiClient.getRequest("get_my_task_detail.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                JSONObject respObjek = ResponseParser.parseResponse(activity, new String(bytes));

                if (respObjek != null && respObjek.has("detail")) {
                    try {
                        JSONObject detailObject = respObjek.getJSONObject("detail");

                        details.clear();

                        // Entries are read by position through names(), so each key is taken from
                        // the object's own key order.
                        for (int n = 0; n < detailObject.length(); n++) {
                            Ticket.Detail obj = new Ticket.Detail();

                            // Underscores in the JSON key become spaces, so "site_name" is stored
                            // as the key "site name".
                            obj.setKey(detailObject.names().get(n).toString().replace('_', ' '));
                            obj.setValue(detailObject.getString(detailObject.names().get(n).toString()));
                            details.add(obj);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // the timeline load shows the current dialog once it is done
                loadTimeline(null);
            }
        });
    }

    /**
     * Returns the id of the first status whose name matches exactly, or -1 when none does; for
     * example with Open=1 and Closed=5, "Closed" gives 5 and "closed" gives -1.
     */
    private int findStatusId(String name) {

        for (int n = 0; n < statuses.size(); n++) {
            if (statuses.get(n).getName().equals(name)) {
                return statuses.get(n).getId();
            }
        }

        return -1;
    }

    /**
     * Same lookup over roleList by role name: the first match wins, and -1 means no role has that
     * name.
     */
    private int findRoleId(String name) {

        for (int n = 0; n < roleList.size(); n++) {
            if (roleList.get(n).getName().equals(name)) {
                return roleList.get(n).getId();
            }
        }

        return -1;
    }

    /**
     * Matches on the full name, which is the text the user spinner shows; -1 when no user has it.
     */
    private int findUserId(String name) {

        for (int n = 0; n < userList.size(); n++) {
            if (userList.get(n).getFullName().equals(name)) {
                return userList.get(n).getId();
            }
        }

        return -1;
    }

    /**
     * Fetches the roles that can take over the ticket, each with its own list of users, fills the
     * role spinner, and shows the pending redispatch dialog.
     */
    private void loadRedispatchOptions(final View rootView) {

        final RequestParams params = ApiClient.buildCommonParams(activity);

        // This endpoint takes the id as ticket_id, unlike the taskKey used by the other task
        // calls.
        params.put("ticket_id", ticket.getId());

        ApiClient.getRequest("get_redispatch_list.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                final JSONObject json = ResponseParser.parseResponse(activity, new String(bytes));

                // A null parse result returns before dialog.show(), so the redispatch dialog is
                // never displayed.
                if (json == null) {
                    return;
                }

                roleSpinner = (Spinner) rootView.findViewById(ViewIds.activity_my_task_role);
                userSpinner = (Spinner) rootView.findViewById(ViewIds.activity_my_task_user);
                try {
                    roles = json.getJSONArray("roles");

                    if (roles != null) {
                        roleList.clear();
                        // statusNames is reused here as the role name list, which throws away any
                        // status names loaded earlier.
                        statusNames.clear();

                        for (int n = 0; n < roles.length(); n++) {
                            Role role = new Role();
                            JSONObject obj = roles.getJSONObject(n);

                            role.setId(obj.getInt("role_id"));
                            role.setName(obj.getString("role_name"));
                            roleList.add(role);
                            statusNames.add(obj.getString("role_name"));
                        }
                        Collections.sort(statusNames);
                        roleSpinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, statusNames));
                        // Each role selection rebuilds the user spinner from that role's "options"
                        // array, so the user list always belongs to the chosen role.
                        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                String currentRole = roleSpinner.getSelectedItem().toString();
                                JSONArray options = null;

                                // Takes the options of the first role whose name equals the
                                // selected text; if no role matches, the user spinner keeps its
                                // previous list.
                                for (int n = 0; n < roles.length(); n++) {
                                    try {
                                        if (roles.getJSONObject(n).getString("role_name").equals(currentRole)) {
                                            options = roles.getJSONObject(n).getJSONArray("options");
                                            break;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (options != null) {
                                    // The names array is sized to the options before parsing, and
                                    // userList is cleared so findUserId only sees users of the
                                    // current role.
                                    String[] names = new String[options.length()];

                                    userList.clear();

                                    for (int n = 0; n < options.length(); n++) {
                                        try {
                                            User user = new User();
                                            JSONObject obj = options.getJSONObject(n);

                                            user.setId(obj.getInt("user_id"));
                                            user.setUserName(obj.getString("user_username"));
                                            user.setAlias(obj.getString("user_name"));
                                            user.setFullName(obj.getString("user_fullname"));
                                            names[n] = obj.getString("user_fullname");
                                            userList.add(user);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Sorted for display only; findUserId maps the chosen name
                                    // back to its id.
                                    Arrays.sort(names);
                                    userSpinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, names));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dialog.show();
            }
        });
    }

    /**
     * Loads the ticket's timeline into the timelines list. With a rootView it also fills that
     * view's history list; with null it only refreshes the data, as the copy flow does through
     * loadDetail.
     */
    private void loadTimeline(final View rootView) {
        final RequestParams params = ApiClient.buildCommonParams(activity);

        params.add("taskType", ticket.getType());
        params.add("taskKey", ticket.getId());

        ApiClient.getRequest("get_my_task_timeline.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                JSONObject object = ResponseParser.parseResponse(activity, new String(bytes));

                if (object != null) {
                    if (object.has("timeline")) {
                        try {
                            JSONArray array = object.getJSONArray("timeline");

                            timelines.clear();

                            for (int n = 0; n < array.length(); n++) {
                                JSONObject currentNode = array.getJSONObject(n);
                                TicketTimeline timeline = new TicketTimeline();

                                // Each field is required, so a node missing any of them throws and
                                // stops the loop at that node.
                                timeline.setUdpateDate(currentNode.getString("ticket_timeline_updateddate"));
                                timeline.setTitle(currentNode.getString("ticket_timeline_title"));
                                timeline.setNote(currentNode.getString("ticket_timeline_note"));
                                timeline.setType(currentNode.getString("ticket_timeline_type"));
                                timeline.setIcon(currentNode.getString("ticket_timeline_icon"));
                                timeline.setDuration(currentNode.getString("ticket_timeline_duration"));

                                // updatedby may be JSON null, in which case the timeline keeps no
                                // value for it rather than the text "null".
                                if (!currentNode.isNull("ticket_timeline_updatedby")) {
                                    timeline.setUpdateBy(currentNode.getString("ticket_timeline_updatedby"));
                                }

                                timelines.add(timeline);
                            }

                            // Null in the copy flow, where only the list data is needed.
                            if (rootView != null) {
                                ListView list = rootView.findViewById(ViewIds.activity_my_task_history_list);

                                list.setAdapter(new TicketHistoryAdapter(activity, timelines));
                            }

                            // An empty timeline shows a message dialog instead, which replaces the
                            // shared dialog so the pending one is never shown.
                            if (timelines.size() > 0) {
                                dialog.show();
                            } else {
                                showMessageDialog("Message", "Sorry, timeline is not available for this item.", false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each entry becomes five lines: date, duration, status title and note, then a dashed
     * separator; two entries give ten lines.
     */
    private String buildTimelineText() {
        String text = "";

        if (timelines != null) {
            for (int n = 0; n < timelines.size(); n++) {
                text += "Date : " + timelines.get(n).getUdpateDate() + "\n";
                text += "Duration : " + timelines.get(n).getDuration() + "\n";
                text += "Status : " + timelines.get(n).getTitle() + "\n";
                text += "Note : " + timelines.get(n).getNote() + "\n";
                text += "-----------------------------------------\n";
            }
        }

        return text;
    }

    /**
     * Fetches the work info types for the ticket's type and subtype, fills the spinner and
     * statuses with them, and then shows the pending add-work-info dialog.
     */
    private void loadWorkInfoTypes(final View rootView) {
        RequestParams params = ApiClient.buildCommonParams(activity);

        params.add("taskType", ticket.getType());
        params.add("taskSubType", ticket.getSubType());

        ApiClient.getRequest("get_workinfolist.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject = ResponseParser.parseResponse(activity, new String(bytes));
                if (jsonObject == null) {
                    return;
                }
                // A different spinner id from the change-status layout, but it is stored in the
                // same field, so findStatusId and submitWorkInfoRequest read the work info types.
                statusSpinner = rootView.findViewById(ViewIds.activity_my_task_work_info_change);
                noteLayout = rootView.findViewById(ViewIds.activity_my_task_note_layout);
                noteInput = rootView.findViewById(ViewIds.activity_my_task_note_change);
                try {
                    JSONArray statusArray = jsonObject.getJSONArray("result");

                    if (statusArray != null) {
                        statusNames.clear();
                        statuses.clear();

                        for (int n = 0; n < statusArray.length(); n++) {
                            TicketStatus status = new TicketStatus();
                            JSONObject node = statusArray.getJSONObject(n);

                            // The code is stored with each type, but only the name is shown and
                            // only the id is sent when submitting.
                            status.setId(node.getInt("workinfostatus_id"));
                            status.setName(node.getString("workinfostatus_name"));
                            status.setCode(node.getString("workinfostatus_code"));
                            statusNames.add(node.getString("workinfostatus_name"));
                            statuses.add(status);
                        }

                        Collections.sort(statusNames);
                        statusSpinner.setAdapter(new ArrayAdapter<String>(activity, LayoutIds.spinner_layout_remark, statusNames));


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached even after a parse failure, so the dialog can open with an empty or
                // stale list.
                dialog.show();
            }
        });

    }

    /**
     * Sends the chosen role and user so the ticket is handed over, then refreshes the list on
     * success.
     */
    private void submitRedispatchRequest() {
        final RequestParams params = ApiClient.buildCommonParams(activity);

        params.add("taskType", ticket.getType());
        params.add("taskKey", ticket.getId());

        Object selectedRole = roleSpinner.getSelectedItem();
        Object selectedUser = userSpinner.getSelectedItem();

        // With no selection, for example when the role has no users, no request is made and a
        // failure message is shown.
        if (selectedRole == null || selectedUser == null) {
            showMessageDialog("Message", "Sorry, your request is not successful.", false);
            return;
        }

        // Ids come from a name lookup over the lists; an unmatched name is sent as "-1".
        params.add("roleId", "" + findRoleId(selectedRole.toString()));
        params.add("userId", "" + findUserId(selectedUser.toString()));

        ApiClient.getRequest("redispatch_task.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                JSONObject object = ResponseParser.parseResponse(activity, new String(bytes));

                // A missing body, a missing result key or result false all show the same failure
                // message; only true refreshes.
                if (object != null) {
                    if (object.has("result")) {
                        try {
                            boolean result = object.getBoolean("result");

                            if (result) {
                                refresh();
                            } else {
                                showMessageDialog("Message", "Sorry, your request is not successful.", false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showMessageDialog("Message", "Sorry, your request is not successful.", false);
                    }
                } else {
                    showMessageDialog("Message", "Sorry, your request is not successful.", false);
                }
            }
        });
    }

    /**
     * Sends the chosen status together with either the note or the resolution fields, packed as
     * JSON text in "params".
     */
    private void submitStatusRequest(JSONArray tiketIds) {
        final RequestParams params = ApiClient.buildCommonParams(activity);

        if (ticket != null) {
            params.add("taskType", ticket.getType() == null ? "" : ticket.getType());
            if (ticket.getId() != null) {
                params.add("taskKey", ticket.getId());
            }
        }
        // The selected name is turned into an id through statuses, so it must have been loaded by
        // loadNextStatuses, not by the work info flow; no match sends "-1".
        params.add("ticketstatus_id", "" + findStatusId(statusSpinner.getSelectedItem().toString()));
        if (tiketIds != null) {
            params.put("ticket_ids", tiketIds.toString());
        }

        // Collects the extra fields; it is only attached as "params" in the branches below.
        JSONObject object = new JSONObject();

        // The "Resolved" test trims the name here; for ticket type "AM" nothing is added, so no
        // "params" entry is sent.
        if (statusSpinner.getSelectedItem().toString().trim().equals("Resolved")) {
            if (ticket != null && ticket.getType() != null && !ticket.getType().equals("AM")) {
                try {
                    object.put("rootCause", rootCauseInput.getText());
                    object.put("tier1", tier1Spinner.getSelectedItem().toString());
                    object.put("tier2", tier2Spinner.getSelectedItem().toString());
                    object.put("tier3", tier3Spinner.getSelectedItem().toString());
                    object.put("resolution", resolutionInput.getText());

                    params.put("params", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Any other status sends only the note, for example {"note":"Replaced cable"}.
            try {
                object.put("note", noteInput.getText());

                params.put("params", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ApiClient.getRequest("update_tt_status.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject response = ResponseParser.parseResponse(activity, new String(bytes));

                if (response != null && response.has("result")) {
                    try {
                        boolean result = response.getBoolean("result");
                        String message = null;

                        // A message that is present and not JSON null is shown to the user first.
                        if (response.has("message") && !response.isNull("message")) {
                            message = response.getString("message");
                        }

                        // On success with a message, the list refreshes only when the user presses
                        // OK; on success without one it refreshes at once.
                        if (result) {
                            if (message != null) {
                                showMessageDialog("Message", message, true);
                            } else {
                                refresh();
                            }
                        } else {
                            showMessageDialog("Message", "Sorry, your request is not successful.", false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMessageDialog("Message", "Sorry, your request is not successful.", false);
                }
            }
        });
    }

    /**
     * Adds a work info entry with the selected type and the note text, and refreshes the list on
     * success.
     */
    private void submitWorkInfoRequest() {
        final RequestParams params = ApiClient.buildCommonParams(activity);

        params.add("taskType", ticket.getType());
        params.add("taskKey", ticket.getId());

        // The type id is found by name in statuses, which loadWorkInfoTypes filled; "-1" is sent
        // when no name matches.
        params.add("workInfoTypeId", "" + findStatusId(statusSpinner.getSelectedItem().toString()));
        params.add("workInfoNotes", noteInput.getText().toString());

        ApiClient.getRequest("add_work_info.json", params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                JSONObject object = ResponseParser.parseResponse(activity, new String(bytes));

                if (object != null && object.has("result")) {
                    try {
                        boolean result = object.getBoolean("result");

                        if (result) {
                            refresh();
                        } else {
                            showMessageDialog("Message", "Sorry, your request is not successful.", false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMessageDialog("Message", "Sorry, your request is not successful.", false);
                }
            }
        });
    }

    /**
     * Builds the change-status dialog but does not show it; loadNextStatuses shows it once the
     * allowed statuses arrive. tiketIds is passed through to both the load and the submit.
     */
    private void showChangeStatusDialog(boolean isWorkInfo, final JSONArray tiketIds) {
        View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_my_task_change_status_layout, null);

        // The request starts before the dialog is assigned, so the response callback needs this
        // method to have finished before it runs.
        loadNextStatuses(rootView, tiketIds);

        dialog = new AlertDialog.Builder(activity)
                .setTitle("Change Ticket Status")
                .setView(rootView)
                .setPositiveButton(StringResourceIds.alert_button_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitStatusRequest(tiketIds);
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

    /**
     * The only dialog shown immediately, since it needs no server data; confirming sends the
     * take_task request.
     */
    private void showTakeOverDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage("Are you sure want to take this task ?")
                .setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        RequestParams params = ApiClient.buildCommonParams(activity);
                        params.add("taskType", ticket.getType());
                        params.add("taskKey", ticket.getId());
                        ApiClient.getRequest("take_task.json", params, new LoadingResponseHandler(activity) {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                JSONObject json = ResponseParser.parseResponse(activity, new String(bytes));

                                // A response without a result key does nothing, so the user gets
                                // neither a refresh nor a message.
                                if (json != null && json.has("result")) {
                                    try {
                                        boolean result = json.getBoolean("result");

                                        if (result) {
                                            refresh();
                                        } else {
                                            showMessageDialog("Message", "Sorry, your request is not successful.", false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Starts the detail and timeline reloads, then builds the copy dialog with one checkbox per
     * section; loadTimeline shows the dialog when the data is back.
     */
    private void showCopyDialog() {
        loadDetail();

        View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_my_task_copy_layout, null);
        final LinearLayout content = rootView.findViewById(ViewIds.copy_content);

        // Cleared so the list only holds the boxes of this dialog, keeping index n aligned with
        // copyOptions[n].
        checkBoxes.clear();

        for (int n = 0; n < copyOptions.length; n++) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(activity);

            checkBox.setText(copyOptions[n]);
            content.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        dialog = new AlertDialog.Builder(activity)
                .setTitle("Select Copy Content")
                .setView(rootView)
                .setPositiveButton(StringResourceIds.alert_button_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String text = "";

                        // Share reads the checkboxes back as the container's children, so
                        // copy_content must hold only these boxes for child n to match
                        // copyOptions[n].
                        for (int n = 0; n < content.getChildCount(); n++) {
                            AppCompatCheckBox checkBox;

                            if ((checkBox = (AppCompatCheckBox) content.getChildAt(n)).isChecked()) {
                                text += getSectionText(copyOptions[n]);
                            }
                        }

                        // Text that is blank after trimming is not shared; the user gets a toast
                        // asking them to select content instead.
                        if (text.trim().length() > 0) {
                            Intent intent = new Intent();

                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, text);
                            intent.setType("text/plain");
                            activity.startActivity(intent);
                            dialogInterface.dismiss();
                        } else {
                            UiUtils.showToastRes(activity, StringResourceIds.alarm_list_alert_select_one_more_copy);
                        }
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppCompatCheckBox checkBox;
                        String text = "";

                        //Copy
                        for (int n = 0; n < copyOptions.length; n++) {
                            if ((checkBox = checkBoxes.get(n)).isChecked()) {
                                String value = getSectionText(copyOptions[n]);

                                text += value;

                                if (n != 0 && value.trim().length() > 0) {
                                    text += "-----------------------------------------\n";
                                }
                            }
                        }

                        if (text.trim().length() > 0) {
                            // The text goes onto the system clipboard as plain text with a fixed
                            // label, and the user is told by toast.
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("My Task Content", text);
                            clipboard.setPrimaryClip(clip);
                            UiUtils.showToastRes(activity, StringResourceIds.alarm_list_alert_copied_to_clipboard);
                            dialogInterface.dismiss();
                        } else {
                            UiUtils.showToastRes(activity, StringResourceIds.alarm_list_alert_select_one_more_copy);
                        }
                    }
                })
                .create();
    }

    /**
     * Replaces the shared dialog with a one-button message and shows it now. With needRefresh the
     * list reloads when OK is pressed.
     */
    private void showMessageDialog(String title, String message, final boolean needRefresh) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (needRefresh) {
                            refresh();
                        }
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Builds the redispatch dialog without showing it; loadRedispatchOptions shows it after the
     * roles arrive.
     */
    void showRedispatchDialog() {
        View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_my_task_redispatch_layout, null);

        loadRedispatchOptions(rootView);

        dialog = new AlertDialog.Builder(activity)
                .setTitle("Redispatch")
                .setView(rootView)
                .setPositiveButton(StringResourceIds.alert_button_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitRedispatchRequest();
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

    /**
     * The history dialog has no title or buttons; loadTimeline shows it only when the timeline has
     * at least one entry.
     */
    void showHistoryDialog() {
        View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_my_task_history_layout, null);

        loadTimeline(rootView);

        dialog = new AlertDialog.Builder(activity)
                .setView(rootView)
                .create();
    }

    /**
     * Built unshown like the others; loadWorkInfoTypes shows it after the types arrive, and Update
     * submits the selection.
     */
    private void showAddWorkInfoDialog() {
        View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_my_task_add_work_info_layout, null);

        loadWorkInfoTypes(rootView);

        dialog = new AlertDialog.Builder(activity)
                .setTitle("Add Work Info")
                .setView(rootView)
                .setPositiveButton(StringResourceIds.alert_button_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitWorkInfoRequest();
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

    /**
     * Creates the telephony listener at most once, keeping only the cell identity and the signal
     * strength from its callbacks, and starts it on every call.
     */
    private void initCellListener() {
        if (networkMonitor == null) {
            networkMonitor = new TelephonyStateListener(activity,
                    (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)) {
                @Override
                public void onCellInfos(List<CellInfo> cells) {

                }

                @Override
                public void onDataActivityName(String name) {

                }

                @Override
                public void onCallState(int state) {

                }

                @Override
                public void onCellInfo(String signalType, String mcc, String mnc, int level, int lac, int cellId, int psc) {
                    // Rebuilt from the latest cell report, so it always describes the most
                    // recently reported cell.
                    location = mcc + "-" + mnc + "-" + lac + "-" + cellId;
                }

                @Override
                public void onSignalStrength(float strength) {
                    signalStrength = strength;
                }

                @Override
                public void onDataConnectionState(String type) {

                }

                @Override
                public void onServiceState(String operator, String network) {

                }
            };
        }
        // Called outside the null check, so it runs even when the listener already exists.
        networkMonitor.startListening();
    }

    /**
     * Required by the GoogleApiClient callback interfaces; these callbacks take no action.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Sends each menu id to its flow; ids that do not match leave the menu without any effect.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.action_take_over) {
            showTakeOverDialog();
        } else if (id == ViewIds.action_add_work_info) {
            //Add work info
            showAddWorkInfoDialog();
        } else if (id == ViewIds.action_task_history) {
            //Task history
            showHistoryDialog();
        } else if (id == ViewIds.action_copy) {
            //Copy
            showCopyDialog();
        } else if (id == ViewIds.action_ticket_map) {
            //Ticket map
            Intent intent = new Intent(activity, TicketMap.class);

            // TicketMap gets both the ticket id and its display number as extras.
            intent.putExtra("ticket_id", ticket.getId());
            intent.putExtra("ticket_number", ticket.getNumber());
            activity.startActivity(intent);
        } else if (id == ViewIds.action_redispatch) {
            //Redispatch
            showRedispatchDialog();
        } else if (id == ViewIds.action_change_tt_status) {
            //Update ticket status
            showChangeStatusDialog(false, null);
        }

        // Returns false in every case, so the click is never reported as handled.
        return false;
    }

    /**
     * Reloads the TaskListFragment passed in; for another list (My Task's), the owner reloads it.
     */
    private void refresh() {
        if (fragment instanceof TaskListFragment) ((TaskListFragment) fragment).refresh();
        else owner.onMenuRefresh();
    }
}
