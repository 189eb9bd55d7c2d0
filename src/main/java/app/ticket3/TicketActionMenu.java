package app.ticket3;

import android.content.Intent;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;

import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.ui4.TicketListAdapter;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.Ticket;

/**
 * Ticket actions started from a list or a helper. openTaskForm opens the ticket's task form, the
 * site maintenance overview, for the set workscope. Opened for a passed assessment, the overview
 * reads "approval_center_assessment" and "approval_center_data" to relabel and approve.
 */
public class TicketActionMenu {

    private final BaseActivity activity;
    private final Ticket ticket;
    private final RealmHelper realmHelper;
    private String workScope;
    private ApprovalCenterData approvalCenterData;
    private boolean assessmentPassed;
    private TicketListAdapter.ActionCallback callback;

    public TicketActionMenu(BaseActivity activity, Ticket ticket, RealmHelper realmHelper) {
        this.activity = activity;
        this.ticket = ticket;
        this.realmHelper = realmHelper;
    }

    public void setWorkScope(String workScope) {
        this.workScope = workScope;
    }

    /** Told when a follow-up request of the selected tickets starts and ends. */
    public void setCallback(TicketListAdapter.ActionCallback callback) {
        this.callback = callback;
    }

    /** Follows up (takes over) the given tickets in one request. */
    public void startFollowUp(List<Ticket> tickets) {
        sendFollowUp("ticket_followup.json", tickets, StringResourceIds.text_ticket_successfully_followed_up);
    }

    /** Cancels the follow-up of the given tickets in one request. */
    public void cancelFollowUp(List<Ticket> tickets) {
        sendFollowUp("cancel_followup.json", tickets, StringResourceIds.text_ticket_successfully_cancel_followed_up);
    }

    /** The same request as cancelFollowUp, under the name the assessment list calls. */
    public void startCancelFollowUp(List<Ticket> tickets) {
        cancelFollowUp(tickets);
    }

    /**
     * As the single-ticket follow-up of TicketActionHandler, with every ticket id in ticket_ids.
     * The callback sees the loading state; a done request ends the selection and refreshes the
     * list, and a refused one asks the list to load again, since the tickets may have changed.
     */
    private void sendFollowUp(String url, List<Ticket> tickets, final int successMessage) {
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("taskType", ticket.getType());
        JSONArray ids = new JSONArray();
        for (Ticket selected : tickets) {
            ids.put(selected.getId());
        }
        params.put("ticket_ids", ids);
        if (workScope != null) params.put("workscope", workScope);
        if (callback != null) callback.onLoadingChanged(true);
        ApiClient.getRequest(url, params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String error = ResponseParser.getErrorMessage(responseBody == null ? "" : new String(responseBody));
                if (callback != null) callback.onLoadingChanged(false);
                if (error != null) {
                    UiUtils.showInfoMessage(activity, error);
                    if (callback != null) callback.onReloadRequested();
                } else {
                    UiUtils.showInfoMessageRes(activity, successMessage);
                    if (callback != null) callback.onActionDone(true);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                if (callback != null) callback.onLoadingChanged(false);
            }
        });
    }

    public void setApprovalCenterData(ApprovalCenterData approvalCenterData) {
        this.approvalCenterData = approvalCenterData;
    }

    public void setAssessmentPassed(boolean assessmentPassed) {
        this.assessmentPassed = assessmentPassed;
    }

    public void openTaskForm() {
        Intent intent = new Intent(activity, SiteMaintenanceOverviewActivity.class);
        intent.putExtra("ticket_id", Integer.parseInt(ticket.getId()));
        intent.putExtra("workscope", workScope);
        intent.putExtra("approval_center_assessment", assessmentPassed);
        if (approvalCenterData != null) {
            intent.putExtra("approval_center_data", approvalCenterData);
        }
        activity.startActivity(intent);
    }
}
