/*
 * Builds and opens an assessment ticket from an approval-center item, approves such items, and
 * shows the final assessment score. createAssessmentTicket chains four steps under one progress
 * dialog: it fetches the assessment form ticket, loads its check-in info, syncs the form
 * structure, then stores all three offline. It completes a Play services Task with the ticket or
 * with the first error. loadCheckin, loadFormStructure and storeTicketOffline each wrap a callback
 * or a synchronous step in a TaskCompletionSource, so the steps can be chained with listeners.
 * showAssessmentScore stands apart and reports clicks and the dialog's show event through an
 * optional FormListener.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.DrawableIds;
import id.mit.ineom.m.android.StringRes;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.AssessmentData;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.MaintenanceFormSync;

import id.mit.ineom.m.android.util.AlertUtils.FieldLabelProvider;

import java.text.DecimalFormat;
import java.text.Format;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding2.AssessmentFinalResultBinding;
import app.ticket3.TicketActionMenu;
import app.callbacks3.ObserverCallbacks;
import app.ui4.AssessmentScoreAdapter;

import vellario.ui.DetailRowHolder;

import form2.FormDialogFragment;

import api.json.ApiClient;
import api.json.ResponseParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Dedicated assessment helper.
 */
public class AssessmentHelper {

    /**
     * Returns at once, and the task completes later from network callbacks. Each handled failure
     * dismisses the progress dialog before failing the task. The success path dismisses it before
     * the offline write. Chained listeners are registered with the activity, so they are scoped to
     * its lifecycle.
     */
    @NonNull
    public static Task<Ticket> createAssessmentTicket(final BaseActivity activity, final RealmHelper realmHelper, ApprovalCenterData approvalCenterData) {
        // Let's request first the form data set for the assessment ticket type.
        final TaskCompletionSource<Ticket> taskCompletionSource = new TaskCompletionSource<>();
        // The dialog can't be closed by back or an outside touch, so the user waits for the chain
        // to finish. The same dialog is reused, with its message changed once the ticket is
        // parsed.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true);
        dialog.setMessage(TextUtils2.getStringResource(activity, StringRes.text_message_create_new_assessment_ticket));
        dialog.show();

        // Let's call the api
        final RequestParams params = ApiClient.buildCommonParams(activity);
        // The maintenance key is used as siteoperatormaintenance_id.
        params.put("siteoperatormaintenance_id", approvalCenterData.getMaintenanceKey());
        ApiClient.getRequest("get_assessmentmaintenance_form.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                dialog.dismiss();
                taskCompletionSource.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject = ResponseParser.parseResponse(activity, new String(responseBody));
                // A null parsed response or a missing or null "result" fails the task with the
                // empty-result message.
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        final Ticket ticket = new Ticket();
                        // The raw ticket JSON is kept on the ticket because it is stored offline
                        // as-is through getJsonTicket.
                        ticket.setJsonTicket(jsonObject.getString("result"));
                        ticket.buildTicketFromJson();
                        // The id arrives as a string and is parsed once. The int is then used for
                        // the check-in request, the form sync and both offline records.
                        final int ticketId = Integer.parseInt(ticket.getId());
                        dialog.setMessage(TextUtils2.getStringResource(activity, StringRes.text_message_follow_up_assessment_ticket));
                        // The form structure is requested only after check-in succeeds. The
                        // check-in JSON is put on the ticket so storeTicketOffline can read it
                        // back from there.
                        loadCheckin(activity, realmHelper, ticketId)
                                .addOnSuccessListener(activity, checkin -> {
                                    ticket.setJsonCheckin(checkin.toString());
                                    loadFormStructure(activity, realmHelper, ticketId)
                                            .addOnSuccessListener(activity, formStructure -> {
                                                // Dismissed before the offline write, so a storage
                                                // failure fails the task with no dialog left open.
                                                dialog.dismiss();
                                                // Store the ticket, check-in and form structure offline.
                                                storeTicketOffline(realmHelper, ticket.getJsonCheckin(), ticket.getJsonTicket(), formStructure, ticketId, ticket.getTicketRole())
                                                        .addOnSuccessListener(activity, completed -> onTicketStored(ticket))
                                                        .addOnFailureListener(activity, taskCompletionSource::setException);
                                            })
                                            .addOnFailureListener(activity, throwable -> {
                                                // Close dialog and return.
                                                dialog.dismiss();
                                                taskCompletionSource.setException(throwable);
                                            });
                                })
                                .addOnFailureListener(activity, error -> {
                                    // Close dialog and return.
                                    dialog.dismiss();
                                    taskCompletionSource.setException(error);
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        taskCompletionSource.setException(e);
                    }
                } else {
                    dialog.dismiss();
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(activity, StringRes.text_empty_result)));
                }
            }

            private void onTicketStored(Ticket ticket) {
                taskCompletionSource.setResult(ticket);
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Configures a TicketActionMenu in the ASSESSMENT work scope, with the approval data and the
     * assessment-passed flag set to true, before calling openTaskForm. It neither waits for nor
     * reports any result.
     */
    public static void openAssessmentTicket(final BaseActivity activity, RealmHelper realmHelper, final Ticket ticket, ApprovalCenterData approvalCenterData) {
        // Let's open Task

        TicketActionMenu menu = new TicketActionMenu(activity, ticket, realmHelper);
        menu.setWorkScope("ASSESSMENT");
        menu.setApprovalCenterData(approvalCenterData);
        menu.setAssessmentPassed(true);

        menu.openTaskForm();
    }

    /**
     * Fetches check-in info for the ticket and, before completing, passes it with the realm helper
     * to MaintenanceConfig.extractConfigFromCheckinData. Any exception from that extraction fails
     * the task instead of returning the JSON. A null parsed response fails with the empty-result
     * message.
     */
    private static Task<JSONObject> loadCheckin(Context context, final RealmHelper realmHelper, int ticketId) {
        final TaskCompletionSource<JSONObject> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticketId);
        ApiClient.getRequest("get_checkin_info.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                taskCompletionSource.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null) {
                    try {
                        // Let's extract maintenance config.
                        MaintenanceConfig.extractConfigFromCheckinData(realmHelper, jsonObject, ticketId);
                        taskCompletionSource.setResult(jsonObject);
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    }
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringRes.text_empty_result)));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Writes a TicketOfflineData and a SiteMaintenanceOfflineData for the same ticket id inside
     * one transaction. The work is synchronous, so the returned task is already complete. On any
     * exception an open transaction is cancelled, so neither record is half-written and the realm
     * is not left mid-transaction.
     */
    private static Task<Void> storeTicketOffline(RealmHelper realmHelper, String jsonCheckin, String jsonTicket, JSONArray jsonFormStructure, int ticketId, int roleId) {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        try {
            // Start the transaction
            realmHelper.getRealm().beginTransaction();

            // Store ticket data
            TicketOfflineData ticketOfflineData = new TicketOfflineData();
            ticketOfflineData.setTicketId(ticketId);
            ticketOfflineData.setTicketType("RM");
            ticketOfflineData.setJsonTicket(jsonTicket);
            ticketOfflineData.setRoleId(roleId);
            realmHelper.getRealm().X(ticketOfflineData);

            SiteMaintenanceOfflineData siteMaintenanceOfflineData = new SiteMaintenanceOfflineData();
            siteMaintenanceOfflineData.setTicketId(ticketId);
            siteMaintenanceOfflineData.setJsonCheckin(jsonCheckin);

            // Sometimes, assessment structure can be null.
            if (jsonFormStructure != null) {
                siteMaintenanceOfflineData.setJsonForm(jsonFormStructure.toString());
            }
            realmHelper.getRealm().X(siteMaintenanceOfflineData);

            // Finish the transaction
            realmHelper.getRealm().l();

            taskCompletionSource.setResult(null);
        } catch (Exception e) {
            e.printStackTrace();
            // Checked because the exception may come before the transaction began, and Realm
            // throws if cancelTransaction is called outside one.
            if (realmHelper.getRealm().isInTransaction()) {
                realmHelper.getRealm().cancelTransaction();
            }
            taskCompletionSource.setException(e);
        }
        return taskCompletionSource.getTask();
    }

    /**
     * Runs a MaintenanceFormSync for the ticket in the ASSESSMENT scope and completes on the first
     * non-null value it emits. A non-empty JSONArray succeeds, while an empty array or any other
     * type fails. The context is cast to BaseActivity, so a context of another type throws
     * ClassCastException.
     */
    private static Task<JSONArray> loadFormStructure(Context context, RealmHelper realmHelper, int ticketId) {
        final TaskCompletionSource<JSONArray> taskCompletionSource = new TaskCompletionSource<>();
        MaintenanceFormSync formSync = new MaintenanceFormSync((BaseActivity) context, realmHelper);
        formSync.setTicketId(ticketId);
        formSync.setWorkscope("ASSESSMENT");
        formSync.setCallback(new ObserverCallbacks() {
            @Override
            public void onSubscribe() {

            }

            @Override
            public void onNext(Object value) {
                // Null values are skipped so the task stays pending for a later emission.
                if (value == null) {
                    return;
                }

                if (value instanceof JSONArray) {
                    JSONArray jsonArray = ((JSONArray) value);
                    if (jsonArray.length() > 0) {
                        taskCompletionSource.setResult(jsonArray);
                    } else {
                        taskCompletionSource.setException(new Exception("Empty form structure."));
                    }
                } else {
                    taskCompletionSource.setException(new Exception("Form structure is not valid."));
                }
            }

            @Override
            public void onError(Object value) {
                taskCompletionSource.setException(new Exception(value != null ? String.valueOf(value) : "Error parsing form structure."));
            }

            @Override
            public void onValue(Object value) {

            }

            @Override
            public void onRetry() {

            }

            @Override
            public void onComplete() {

            }
        });
        // The callback is set before the sync starts, and the result arrives through it rather
        // than as a return value.
        formSync.checkVersionFromServer();
        return taskCompletionSource.getTask();
    }

    /**
     * Requests approval of the item identified by its type and key, with the key sent as a string.
     * Any non-null parsed response counts as success, and none of its fields are checked. A
     * network failure fails the task with the wrapped error.
     */
    public static Task<Void> approveItem(Context context, ApprovalCenterData approvalCenterData) {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        final RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("type", approvalCenterData.getType());
        requestParams.put("key", String.valueOf(approvalCenterData.getKey()));

        ApiClient.getRequest("approve_item.json", requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null) {
                    taskCompletionSource.setResult(null);
                } else {
                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringRes.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                taskCompletionSource.setException(new Exception(error));
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Falls back to the label in the field config when the field has no label.
     */
    public final static FieldLabelProvider fieldLabelResolver = AssessmentHelper::getFieldLabel;

    /**
     * The config is parsed only when the field has no label and has a config. Its "label" key is
     * then returned. Config that is not valid JSON, or that lacks the key, gives null.
     */
    private static String getFieldLabel(MaintenanceFormField field) {
        if (field.getLabel() == null && field.getConfig() != null) {
            try {
                return new JSONObject(field.getConfig()).getString("label");
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Fills the score dialog with the score text, a star rating and a divider-separated list of
     * per-item details, then shows it and plays the default ringtone. The positive button reports
     * to formListener, and the neutral button only closes the dialog.
     */
    public static void showAssessmentScore(Context context, AssessmentData assessmentData, FormDialogFragment.FormListener formListener) {
        // Show alert dialog for assessment score
        AssessmentFinalResultBinding binding = AssessmentFinalResultBinding.inflate(LayoutInflater.from(context));
        View scoreView = binding.getRoot();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(scoreView);

        final TextView txtScore = binding.assessmentScore;
        final RatingBar ratingBar = binding.assessmentRating;
        final RecyclerView rvAssessment = binding.assessmentDetail;

        Format decimalFormat = new DecimalFormat("#.00");
        // A zero score shows "0". Otherwise "#.00" keeps two decimals and drops a leading zero, so
        // 85.5 shows "85.50" and 0.5 shows ".50".
        txtScore.setText(assessmentData.getAssessmentScore().doubleValue() == 0.0 ? "0" : decimalFormat.format(assessmentData.getAssessmentScore()));
        ratingBar.setStepSize(0.01f);
        // The rating falls back to the score when no separate rating is set, and is read as 0 to
        // 100 scaled to the star count. For example, 80 on a 5-star bar gives 4.0 stars, and the
        // 0.01 step lets fractional stars show.
        float assessmentRating = (assessmentData.getAssessmentRating() != null ? assessmentData.getAssessmentRating() : assessmentData.getAssessmentScore()).floatValue();
        ratingBar.setRating(assessmentRating / 100 * ratingBar.getNumStars());
        ratingBar.invalidate();
        RecyclerView.Adapter<DetailRowHolder> assessmentScoreDetailAdapter = new AssessmentScoreAdapter(assessmentData.getAssessmentScoreDetailItems());
        // Set before setAdapter, since RecyclerView rejects changing stable ids once the adapter
        // has observers.
        assessmentScoreDetailAdapter.setHasStableIds(true);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayout.VERTICAL);
        Drawable divider = context.getResources().getDrawable(DrawableIds.vertical_divider);
        itemDecoration.setDrawable(divider);
        rvAssessment.addItemDecoration(itemDecoration);
        rvAssessment.setAdapter(assessmentScoreDetailAdapter);
        rvAssessment.setLayoutManager(new LinearLayoutManager(context));

        // After all, let's build our dialog
        builder.setPositiveButton(StringRes.text_close_ticket, (dialog, id) -> onPositiveClicked(formListener, dialog, id));
        builder.setNeutralButton(StringRes.alert_button_cancel, null);

        final Dialog assessmentDialog = builder.create();
        // Registered as the show listener, so onDismissed runs when the dialog appears, not when
        // it closes.
        assessmentDialog.setOnShowListener(dialog -> onDismissed(formListener, dialog));
        assessmentDialog.show();

        // Finally, we can add sound
        NotificationHelper.getInstance(context).playDefaultRingtone();
    }

    /**
     * The clicked button index is ignored and null is passed as the second argument. A null
     * formListener makes the click do nothing beyond the dialog's own dismissal.
     */
    private static void onPositiveClicked(FormDialogFragment.FormListener formListener, DialogInterface dialogInterface, int i) {
        if (formListener != null) {
            formListener.onPositiveClick(dialogInterface, null);
        }
    }

    private static void onDismissed(FormDialogFragment.FormListener formListener, DialogInterface dialogInterface) {
        if (formListener != null) {
            formListener.onShow2(dialogInterface);
        }
    }
}
