package app.ticket3;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwnerKt;

import org.json.JSONArray;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.callbacks3.MenuHostCallbacks;
import app.model4.Resource;
import app.model4.TaskTimelineData;
import app.offline.OfflineModeUtils;
import app.ticket4.MyTaskViewModel;
import app.ticket4.TimelineDialogFragment;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketTimeline;
import id.mit.ineom.mobile.android.util.UiUtils;

/**
 * Handles the action popup of one ticket row of app.ui4.TicketAdapter: follow-up and take-over
 * (ticket_followup.json), cancelling the follow-up (cancel_followup.json) and opening the task
 * form for the work scope (an AM ticket's form, an RM ticket's of a sub type OfflineModeUtils names,
 * and requesting or removing offline data, go through OfflineModeUtils). The timeline shows in
 * TimelineDialogFragment (MyTaskViewModel.fetchTaskTimeline); the task history and the redispatch
 * are TaskActionController's dialogs, for the list's host. A multiple-site ticket
 * shows no popup; openRelatedTickets opens its task form,
 * where its sites are worked. Menu items not handled here are left unconsumed.
 */
public class TicketActionHandler implements PopupMenu.OnMenuItemClickListener {

    /** The RM sub types whose form OfflineModeUtils opens (through the check-in). */
    private static final java.util.Set<String> RM_CHECK_IN_SUB_TYPES = new java.util.HashSet<>(java.util.Arrays.asList("7-TECHNICALSUPPORT",
            "4-MBP", "1-CORRECTIVE", "9-MAINTENANCEREQUEST", "6-FUEL", "11-LIGHTNINGCLAIM", "9-SITEOPERATORPOWERTOKEN", "5-MAINTENANCE"));

    private final BaseActivity activity;
    private final Ticket ticket;
    private String workScope;
    private MenuHostCallbacks host;

    public TicketActionHandler(BaseActivity activity, Ticket ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    public void setWorkScope(String workScope) {
        this.workScope = workScope;
    }

    /** The list's host, whose reload follows a redispatch. */
    public void setHost(MenuHostCallbacks host) {
        this.host = host;
    }

    public void openRelatedTickets() {
        openTaskForm();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.action_follow_up) {
            sendFollowUp("ticket_followup.json", StringResourceIds.text_ticket_successfully_followed_up);
        } else if (id == ViewIds.action_take_over || id == ViewIds.action_followup_take_over) {
            sendFollowUp("ticket_followup.json", StringResourceIds.text_ticket_successfully_taken_over);
        } else if (id == ViewIds.action_cancel_follow_up) {
            sendFollowUp("cancel_followup.json", StringResourceIds.text_ticket_successfully_cancel_followed_up);
        } else if (id == ViewIds.action_add_open_form) {
            if ("AM".equals(ticket.getType()) || "WM".equals(ticket.getType())
                    || "RM".equals(ticket.getType()) && RM_CHECK_IN_SUB_TYPES.contains(ticket.getSubType())) offlineMode().handleAction("OPEN FORM");
            else openTaskForm();
        } else if (id == ViewIds.action_request_offline) {
            offlineMode().handleAction("REQUEST OFFLINE");
        } else if (id == ViewIds.action_remove_offline) {
            offlineMode().handleAction("REMOVE OFFLINE");
        } else if (id == ViewIds.action_open_related_ticket) {
            openRelatedTickets();
        } else if (id == ViewIds.action_ticket_timeline) {
            showTimeline();
        } else if (id == ViewIds.action_task_history) {
            taskActions().showHistoryDialog();
        } else if (id == ViewIds.action_ts_redispatch) {
            taskActions().showRedispatchDialog();
        } else {
            return false;
        }
        return true;
    }

    /** The offline download, removal and form opening of this ticket (OfflineModeUtils). */
    private OfflineModeUtils offlineMode() {
        return new OfflineModeUtils(activity, ticket, false, LifecycleOwnerKt.getLifecycleScope(activity), workScope);
    }

    /** The ticket's timeline (get_my_task_timeline.json) in the timeline sheet, once it has entries. */
    private void showTimeline() {
        MyTaskViewModel viewModel = new MyTaskViewModel(new RealmHelper(activity));
        viewModel.fetchTaskTimeline(ApiClient.getDefaultRequestParams(activity), ticket.getType(), ticket.getId());
        viewModel.getTimelines().observe(activity, resource -> {
            if (resource.getStatus() != Resource.Status.SUCCESS) return;
            ArrayList<TaskTimelineData> timelines = new ArrayList<>();
            for (TicketTimeline t : resource.getData()) {
                timelines.add(new TaskTimelineData(t.getTitle(), t.getTitle(), t.getUdpateDate(), t.getUpdateBy(), t.getNote(), t.getIcon()));
            }
            TimelineDialogFragment.Factory.newInstance(ticket, timelines, "show").show(activity.getSupportFragmentManager(), null);
        });
    }

    /** The task dialogs of this ticket (history, redispatch) for the list's host. */
    private TaskActionController taskActions() {
        return new TaskActionController(host, null, ticket);
    }

    private void openTaskForm() {
        TicketActionMenu menu = new TicketActionMenu(activity, ticket, new RealmHelper(activity));
        menu.setWorkScope(workScope);
        menu.openTaskForm();
    }

    /** The ticket id goes as taskKey and as a one-element ticket_ids array, with its type. */
    private void sendFollowUp(String url, final int successMessage) {
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("taskType", ticket.getType());
        params.put("taskKey", ticket.getId());
        JSONArray ids = new JSONArray();
        ids.put(ticket.getId());
        params.put("ticket_ids", ids);
        if (workScope != null) params.put("workscope", workScope);
        ApiClient.getRequest(url, params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String error = ResponseParser.getErrorMessage(responseBody == null ? "" : new String(responseBody));
                if (error != null) {
                    UiUtils.showInfoMessage(activity, error);
                } else {
                    UiUtils.showInfoMessageRes(activity, successMessage);
                }
            }
        });
    }
}
