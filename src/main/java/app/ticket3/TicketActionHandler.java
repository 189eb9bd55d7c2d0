package app.ticket3;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwnerKt;

import org.json.JSONArray;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.bottomsheet.IssueReportSheet;
import app.callbacks3.MenuHostCallbacks;
import app.offline.OfflineModeUtils;
import app.ticket4.ReopenTicketNoteFragment;
import app.model4.Resource;
import app.model4.TaskTimelineData;
import app.ticket4.MyTaskViewModel;
import app.ticket4.TimelineDialogFragment;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import form2.FormDialogFragment;
import forms.FormManager;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.arch.printbarcode.PrintAssetBarcodeActivity;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.LightningClaim;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.belrolin.bps.ResolutionActionModel;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import id.mit.ineom.m.android.model.TicketTimeline;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

/**
 * Handles the action popup of one ticket row of app.ui4.TicketAdapter: follow-up and take-over
 * (ticket_followup.json), cancelling the follow-up (cancel_followup.json) and opening the task
 * form for the work scope (an AM ticket's form, an RM ticket's of a sub type OfflineModeUtils names, an eATP ticket's
 * form of its category,
 * and requesting or removing offline data, go through OfflineModeUtils). The timeline shows in
 * TimelineDialogFragment (MyTaskViewModel.fetchTaskTimeline); the task history and the redispatch
 * are TaskActionController's dialogs, for the list's host. A multiple-site ticket
 * shows no popup; openRelatedTickets opens its task form,
 * where its sites are worked. The working permit items run WorkingPermitHelper (request and extend
 * open the permit form, detail and cancel act on the ticket's permit), Request Cancel opens the
 * issue report sheet, reopen its note sheet, the claim info the lightning claim evidence form, print barcode
 * the ticket's PrintAssetBarcodeActivity.
 * Menu items not handled here are left unconsumed.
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
            else if (Ticket.TYPE_EATP.equals(ticket.getType())) openEatpForm();
            else openTaskForm();
        } else if (id == ViewIds.action_request_offline) {
            offlineMode().handleAction("REQUEST OFFLINE");
        } else if (id == ViewIds.action_remove_offline) {
            offlineMode().handleAction("REMOVE OFFLINE");
        } else if (id == ViewIds.action_open_related_ticket) {
            openRelatedTickets();
        } else if (id == ViewIds.action_request_permit) {
            confirmPermitForm(StringResourceIds.message_working_permit_request_confirmation);
        } else if (id == ViewIds.action_extend_permit) {
            confirmPermitForm(StringResourceIds.message_working_permit_extend_confirmation);
        } else if (id == ViewIds.action_permit_detail) {
            WorkingPermitHelper.openDetail(activity, ticket.getWorkingPermitId(), ticket.getIdAsInt(), true);
        } else if (id == ViewIds.action_cancel_permit) {
            confirmCancelPermit();
        } else if (id == ViewIds.action_cancel_ticket) {
            showIssueReport();
        } else if (id == ViewIds.action_ticket_reopen) {
            showReopenNote();
        } else if (id == ViewIds.action_update_claim_info) {
            showClaimEvidence();
        } else if (id == ViewIds.action_ticket_timeline) {
            showTimeline();
        } else if (id == ViewIds.action_task_history) {
            taskActions().showHistoryDialog();
        } else if (id == ViewIds.action_ts_redispatch) {
            taskActions().showRedispatchDialog();
        } else if (id == ViewIds.action_print_barcode) {
            activity.startActivity(new Intent(activity, PrintAssetBarcodeActivity.class).putExtra("ticket", ticket));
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

    /** An eATP ticket's form: the EATP form of its category, filled with the values the server keeps for it. */
    private void openEatpForm() {
        Bundle extras = new Bundle();
        extras.putBoolean("is_from_eatp", true);
        extras.putString("form_code", ticket.getSubType());
        FormManager.openFormWithExtras(activity, Ticket.TICKET_WORKSCOPE_EATP, Ticket.TICKET_WORKSCOPE_EATP, ticket.getIdAsInt(), extras);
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

    /** After the confirmation, the permit form of the ticket (a new permit, or the extension of its permit). */
    private void confirmPermitForm(int message) {
        UiUtils.showResourceDialog(activity, StringResourceIds.alert_title_confirmation, message,
                StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no,
                (dialog, which) -> WorkingPermitHelper.openWorkingPermitForm(activity, workScope, ticket.getIdAsInt(), ticket.getSubType()),
                null, null);
    }

    /** After the confirmation, cancels the ticket's permit; the list then loads again. */
    private void confirmCancelPermit() {
        UiUtils.showResourceDialog(activity, StringResourceIds.alert_title_confirmation,
                StringResourceIds.message_working_permit_cancel_confirmation,
                StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no,
                (dialog, which) -> WorkingPermitHelper.cancelWorkingPermit(activity, ticket.getWorkingPermitId(), ticket.getIdAsInt())
                        .addOnSuccessListener(unused -> reloadTickets())
                        .addOnFailureListener(e -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show()),
                null, null);
    }

    /** The issue report sheet of the ticket; its remark goes to the endpoint the sheet names (postIssueReport). */
    private void showIssueReport() {
        Bundle extras = new Bundle();
        extras.putString("state", "cancel_ticket");
        IssueReportSheet sheet = IssueReportSheet.newInstance(ticket.getIdAsInt(), workScope, extras);
        sheet.setResolutionListener(this::postIssueReport);
        sheet.show(activity.getSupportFragmentManager(), null);
    }

    private void postIssueReport(int ticketId, String endpoint, String remarkType, String state, String textRemark,
                                 String remarkText, ResolutionActionModel resolutionData) {
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("ticket_id", ticketId);
        params.put("remark_type", remarkType);
        params.put("state", state);
        params.put("note", textRemark);
        ApiClient.getRequest(endpoint, params, new LoadingResponseHandler(activity) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String error = ResponseParser.getErrorMessage(responseBody == null ? "" : new String(responseBody));
                if (error != null) {
                    UiUtils.showInfoMessage(activity, error);
                } else {
                    UiUtils.showInfoMessageRes(activity, StringResourceIds.text_submit_success);
                    reloadTickets();
                }
            }
        });
    }

    /** The reopen note sheet (reopen_ticket.json); its "refresh_data" result loads the list again. */
    private void showReopenNote() {
        activity.getSupportFragmentManager().setFragmentResultListener("refresh_data", activity, (key, result) -> reloadTickets());
        ReopenTicketNoteFragment.Companion.newInstance(activity, ticket).show(activity.getSupportFragmentManager(), null);
    }

    /** The lightning claim evidence form; its values are sent for the ticket (update_lightningclaim_evidence.json). */
    private void showClaimEvidence() {
        FormDialogFragment[] form = new FormDialogFragment[1];
        form[0] = TicketFormHelper.showLightningClaimEvidenceDialog(activity,
                activity.getString(StringResourceIds.title_update_lightning_claim_info),
                activity.getSupportFragmentManager(), claim -> submitClaimEvidence(form[0], claim), activity);
    }

    private void submitClaimEvidence(FormDialogFragment form, LightningClaim claim) {
        claim.setTicketid(ticket.getIdAsInt());
        form.getDialog().hide();
        ProgressDialog progress = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
        TicketFormHelper.submitLightningClaimEvidenceAsync(activity, claim)
                .addOnSuccessListener(unused -> {
                    progress.dismiss();
                    form.dismiss();
                    UiUtils.showInfoMessageRes(activity, StringResourceIds.text_submit_success);
                    reloadTickets();
                })
                .addOnFailureListener(e -> {
                    progress.dismiss();
                    form.getDialog().show();
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /** The ticket list of the screen (My Task) loads again. */
    private void reloadTickets() {
        if (activity instanceof MenuHostCallbacks) ((MenuHostCallbacks) activity).onMenuRefresh();
    }
}
