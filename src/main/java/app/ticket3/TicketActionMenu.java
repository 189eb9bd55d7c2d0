package app.ticket3;

import android.content.Intent;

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

    public TicketActionMenu(BaseActivity activity, Ticket ticket, RealmHelper realmHelper) {
        this.activity = activity;
        this.ticket = ticket;
        this.realmHelper = realmHelper;
    }

    public void setWorkScope(String workScope) {
        this.workScope = workScope;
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
