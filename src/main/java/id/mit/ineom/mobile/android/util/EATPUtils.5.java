package id.mit.ineom.mobile.android.util;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.CheckOutActivity;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.LayoutRes;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatus;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringRes;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import j$.util.Objects;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.base2.BaseActivity;

import app.callbacks3.TaskCallbacks;
import app.callbacks3.ViewContextCallbacks;

import form2.FormDialogFragment;

import app.form4.FieldRecord;
import app.form4.Ticket2;

import app.form6.RadioListField;
import app.form6.VerticalCollectionView;

import app.state.FormManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.ui4.ValidateErrorAdapter;

import app.ui.binding2.MyTaskChangeStatusBinding;
import app.ui.binding2.PhysicalErrorBinding;

import scan.ImagePicker;

import tasks.Task;
import tasks.TaskCompletionSource;

public class EATPUtils {

    public static void handleSiteScanResult(BaseActivity act, Gson GSON, String jobType, int resultCode, FormDialogFragment loading, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Without a loading dialog the scan result is ignored.
            if (loading != null) {
                String keyword = ImagePicker.parseActivityResult(resultCode, data).getContents();

                // Both fields are read at scan time; the completion listener below uses the site
                // selection field captured here.
                VerticalCollectionView field_site_selection = (VerticalCollectionView) FormManager.getInstance().findField(act, "site_selection");
                RadioListField has_prev_ticket_Field = (RadioListField) FormManager.getInstance().findField(act, "has_previous_ticket");
                boolean has_prev_ticket = false;
                if (has_prev_ticket_Field != null) {
                    // Only the exact value "yes" counts; a missing field means no previous ticket.
                    has_prev_ticket = "yes".equals(has_prev_ticket_Field.getValue());
                }

                // Posted so the dialog is hidden after the current result callback returns. The
                // no-argument Handler binds to the calling thread's Looper, so this must run on a
                // thread that has one.
                new Handler().post(() -> {
                    hideLoadingDialog(loading);
                });
                searchSiteByBarcode(act, GSON, keyword, jobType, has_prev_ticket).addOnCompleteListener(task -> {
                    onRelatedSiteResult(loading, field_site_selection, act, task);
                });
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (loading != null) {
                new Handler().post(() -> {
                    showProgressDialog(loading);
                });
            }
        }
    }

    private static void updateTicketStatus(Context mContext, Realm mRealm, Gson GSON, int taskId, List<TicketStatus> ticketStatuses, MyTaskChangeStatusBinding bindSpinner, TaskCallbacks callback) {
        RequestParams params = ApiClient.buildCommonParams(mContext);
        params.add("taskType", "EATP");
        params.add("taskKey", String.valueOf(taskId));
        // The id is looked up by the selected label, not by spinner position, because the label
        // list is sorted while ticketStatuses keeps server order.
        params.add("ticketstatus_id", getStatusIdByName(ticketStatuses, bindSpinner.statusChange.getSelectedItem().toString()) + "");

        List<WorkInfo> listWI = getWorkInfoList(mRealm, taskId);
        // With no work info the work_info parameter is omitted; a serialization failure also
        // leaves it out.
        if (listWI != null) {
            try {
                JSONArray jsonArray = new JSONArray(GSON.toJson(listWI, new TypeToken<List<WorkInfo>>() {
                }.getType()));
                params.add("work_info", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject paramObj = new JSONObject();
        // The note is sent only for statuses other than Resolved, matching the dialog, which hides
        // the note field when Resolved is picked.
        if (!bindSpinner.statusChange.getSelectedItem().toString().trim().equals("Resolved")) {
            try {
                paramObj.put("note", bindSpinner.noteChange.getText());
                params.put("params", paramObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // mContext must implement ViewContextCallbacks, or the cast throws ClassCastException.
        ApiClient.getRequest("update_tt_status.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject responseJson = ResponseParser.parseResponse(mContext, new String(responseBody));
                if (responseJson != null && responseJson.has("result")) {
                    try {
                        if (responseJson.getBoolean("result")) {
                            // The local record changes only after the server reports success; it
                            // is updated first, then the message is shown, then the callback runs.
                            // A false or missing result leaves local data untouched.
                            executeRealmTransaction(mRealm, taskId);
                            UiUtils.showInfoMessageRes(mContext, StringRes.activity_physical_check_ticket_close_success);
                            if (callback != null)
                                callback.onStart();
                        } else {
                            showMessage(mContext, null, StringRes.text_request_failed_1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    showMessage(mContext, null, StringRes.text_request_failed_1);
                }
            }
        });
    }

    // Counts the filled, not yet synchronized input fields of each EATP form of the ticket.
    private static Task<ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord>> loadInputFieldCounts(Realm realm, int taskId, String categoryCode) {
        TaskCompletionSource<ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord>> source = new TaskCompletionSource<>();
        ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord> errorRecords = new ArrayList<>();
        try {
            RealmResults<Ticket2> results = realm.h1(Ticket2.class).w("ticketId", taskId).y("form.formWorkscope", "EATP").r("form.formCode", categoryCode).B();
            for (Ticket2 forms : results) {
                int count = 0;
                RealmResults<FieldRecord> inputFields = realm.h1(FieldRecord.class).y("formNumber", forms.getTicketTitle()).w("formId", forms.getForm().getFormId()).B();
                for (FieldRecord inputField : inputFields) {
                    // A field is counted only when it has a value, is not yet synchronized and is
                    // of type "input".
                    if (!TextUtils.isEmpty(inputField.getValue()) && !inputField.isSynchronized() && "input".equals(inputField.getFieldType())) {
                        count++;
                    }
                }

                // Forms with nothing pending are left out, so an empty list means no form has
                // pending input.
                if (count > 0) {
                    SiteMaintenanceOverviewActivity.ErrorRecord err = new SiteMaintenanceOverviewActivity.ErrorRecord();
                    // For example, a count of 1 gives "1 field" and 3 gives "3 fields".
                    err.setErrorTime(count + " " + (count > 1 ? "fields" : "field"));
                    err.setErrorDetail(forms.getForm().getFormTitle());
                    errorRecords.add(err);
                }
            }
            source.setResult(errorRecords);
        } catch (Exception e) {
            e.printStackTrace();
            source.setException(e);
        }
        // The task is already complete here because all work runs synchronously; failures arrive
        // as the task's exception rather than being thrown.
        return source.getTask();

    }

    private static boolean isSiteInList(RelatedTicketSite site, VerticalCollectionView field_site_selection) {
        String relatedTicketList = field_site_selection.getValue();
        if (!TextUtils.isEmpty(relatedTicketList)) {
            try {
                JSONArray jsonArray = new JSONArray(relatedTicketList);
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject relatedTicketItem = jsonArray.getJSONObject(x);
                    // Entries are the objects written by siteToJson, matched on siteoperator_id.
                    // An entry that is not an object or lacks the key ends the scan with false,
                    // even if a later entry would match.
                    if (site.getSiteId() == relatedTicketItem.getInt("siteoperator_id")) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static Task<RelatedTicketSite> searchSiteByBarcode(Context mContext, Gson GSON, String keyword, String jobType, boolean hasPrevTicket) {
        TaskCompletionSource<RelatedTicketSite> task = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(mContext);
        // jobType must not be null.
        params.put("jobtype", jobType.toLowerCase());
        params.put("barcode", keyword);
        params.put("has_prev_ticket", hasPrevTicket);
        ApiClient.getRequest("eatp_search_site_by_barcode.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the error message is kept; the status code and body are dropped.
                task.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    JSONObject result = ResponseParser.parseResponse(mContext, new String(responseBody));
                    // A null body, a missing or null result and an empty list all fail the task
                    // with the same empty-result message.
                    if (result != null && !result.isNull("result")) {
                        try {
                            ArrayList<RelatedTicketSite> relatedTicketSites = GSON.fromJson(result.getString("result"), new TypeToken<ArrayList<RelatedTicketSite>>() {
                            }.getType());
                            if (relatedTicketSites != null && !relatedTicketSites.isEmpty()) {
                                // Only the first matching site is used; further results are
                                // dropped.
                                task.setResult(relatedTicketSites.get(0));
                            } else {
                                task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            task.setException(e);
                        }
                    } else {
                        task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                    }
                } else {
                    task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                }
            }
        });

        return task.getTask();
    }

    public static String bundleToJson(Bundle bundle) {
        Bundle mBundle = bundle.getBundle("0");
        JSONObject buj = new JSONObject();
        if (mBundle != null) {
            try {
                for (String key : mBundle.keySet()) {
                    // Bundle.getString gives null for non-string values, and JSONObject.put with
                    // null drops the key, so only string entries reach the JSON. A missing "0"
                    // bundle yields "{}".
                    buj.put(key, mBundle.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buj.toString();
    }

    private static boolean hasPhysicalItems(Realm mRealm, final Physical physical) {
        // Without a Realm the answer is false and physical is not touched.
        if (mRealm != null) {
            // getScanned() must not be null. Only a survey marked "Yes" triggers the update before
            // counting.
            if (physical.getScanned().equals("Yes"))
                mRealm.v0(bgRealm -> {
                    updateScanned(physical, bgRealm);
                });
            long result = mRealm.h1(PhysicalItem.class).w("surveyId", physical.getSurveyId()).i();
            return result > 0L;
        } else {
            return false;
        }
    }


    private static void showChangeStatusDialog(final Context mContext, final Realm mRealm, final Gson GSON, final int taskId, final TaskCallbacks callback) {
        final MyTaskChangeStatusBinding bindSpinner = MyTaskChangeStatusBinding.inflate(LayoutInflater.from(mContext));
        final ArrayList<String> statuses = new ArrayList<>();
        final List<TicketStatus> ticketStatuses = new ArrayList<>();

        RequestParams params = ApiClient.buildCommonParams(mContext);
        params.add("taskType", "AM");
        params.add("taskKey", String.valueOf(taskId));

        ApiClient.getRequest("get_my_task_next_status.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject responseJson = ResponseParser.parseResponse(mContext, new String(responseBody));
                if (responseJson != null && !responseJson.isNull("statuses")) {
                    try {
                        JSONArray jsonArray = responseJson.getJSONArray("statuses");
                        // An empty status list shows the failure message and returns before any
                        // dialog is built.
                        if (jsonArray.length() > 0) {
                            for (int x = 0; x < jsonArray.length(); x++) {
                                TicketStatus status = new TicketStatus();
                                JSONObject item = jsonArray.getJSONObject(x);
                                status.setId(item.getInt("ticketstatus_id"));
                                status.setName(item.getString("ticketstatus_name"));
                                statuses.add(item.getString("ticketstatus_name"));
                                ticketStatuses.add(status);
                            }

                            // Only the label list is sorted; ticketStatuses stays in server order,
                            // so positions in the two lists differ and ids must be matched by
                            // name.
                            Collections.sort(statuses);
                            bindSpinner.statusChange.setAdapter(new ArrayAdapter<>(mContext, LayoutRes.spinner_layout_remark, statuses));
                            bindSpinner.statusChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (bindSpinner.statusChange.getSelectedItem().toString().equals("Resolved")) {
                                        bindSpinner.noteLayout.setVisibility(View.GONE);
                                    } else {
                                        bindSpinner.noteLayout.setVisibility(View.VISIBLE);
                                    }
                                    // The resolved section stays hidden for every choice.
                                    bindSpinner.resolvedLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            showMessage(mContext, null, StringRes.activity_physical_check_change_tt_status_failed);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.v(StringRes.activity_physical_check_change_tt_status_title)
                            .x(bindSpinner.getRoot())
                            .r(StringRes.alert_button_update, (dialog, which) -> {
                                requestStatusUpdate(mContext, mRealm, GSON, taskId, ticketStatuses, bindSpinner, callback);
                                dialog.dismiss();
                            })
                            .l(StringRes.alert_button_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .a();
                    builder.y();
                }
            }
        });
    }

    public static JSONObject siteToJson(RelatedTicketSite site) {
        // A null site gives null rather than an empty object.
        if (site != null) {
            JSONObject jobj = new JSONObject();
            try {
                // These keys are what isSiteInList reads back from the site selection field, so
                // renaming siteoperator_id changes that check.
                jobj.put("siteoperator_id", site.getSiteId());
                jobj.put("siteoperator_code", site.getSiteCode());
                jobj.put("siteoperator_name", site.getSiteName());
                jobj.put("eatplist_sow", site.getSow());
                jobj.put("ticket_number", site.getTicketNumber());
                jobj.put("ticketsubtype_name", site.getTicketSubTypeName());
                jobj.put("ticket_id", site.getTicketId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jobj;
        }
        return null;
    }

    public static boolean hasSiteType(Context mContext, int siteTypeId) {
        // Only the presence of a stored value counts, not its content; for example, site type 7 is
        // looked up under "EATP_ACCEPTOR_SITETYPE.7".
        return PrefsHelper.getString(mContext, "EATP_ACCEPTOR_SITETYPE." + siteTypeId, null) != null;
    }

    public static void openCheckOut(Activity mActivity, Ticket ticket) {
        Intent intent = new Intent(mActivity, CheckOutActivity.class);
        intent.putExtra("taskticketId", ticket.getId());
        intent.putExtra("siteId", trimUnderscoreSuffix(ticket.getSiteOperator()));
        intent.putExtra("taskticketType", ticket.getType());
        intent.putExtra("taskticketSubType", ticket.getSubType());
        intent.putExtra("taskticketNumber", ticket.getNumber());
        intent.putExtra("extra_is_online_mode", true);
        intent.putExtra("extra_show_submit_checkbox", false);
        intent.putExtra("extra_is_site_photo_required", false);
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired());
        // workingpermit_id is only added when a permit is required, so the receiver can rely on it
        // only then.
        if (ticket.isWorkingPermitRequired()) {
            intent.putExtra("workingpermit_id", ticket.getWorkingPermitId());
        }
        // The result comes back to this activity's onActivityResult with request code 15.
        mActivity.startActivityForResult(intent, 15);
    }

    private static <T extends RealmModel> T copyToRealm(Realm mRealm, T data) {
        return copyFromRealm(mRealm, data, true);
    }


    private static boolean requiresAssetPagination(Ticket ticket) {
        try {
            if (ticket.getTicketConfig() != null) {
                JSONObject ticketConfig = new JSONObject(ticket.getTicketConfig());
                if (ticketConfig.has("ASSET_PAGINATION_REQUIRED")) {
                    // Only the value 1 enables pagination; a missing key, another value, a null
                    // config or malformed JSON all give false.
                    return ticketConfig.getInt("ASSET_PAGINATION_REQUIRED") == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showReviewForms(Context context, JSONObject formData, ApprovalCenterData data) {
        // Not cancelable and not dismissed here; it is handed on to downloadReviewFormImages.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setMessage(context.getResources().getString(StringRes.text_please_wait));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(true);
        progress.show();

        ArrayList<ReviewForm> forms = new ArrayList<>();
        ArrayList<ReviewForm> taskForms = new ArrayList<>();
        ReviewForm site = null;

        // Site information and certificate are merged into one form; task forms are picked by key prefix.
        Iterator<String> keys = formData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            switch (key) {
                case "site_information":
                    site = appendBlockField(site, formData, key, "Site Information");
                    break;
                case "eatp_certificate":
                    site = appendBlockField(site, formData, key, "EATP Certificate");
                    break;
                // Material items never become a review form.
                case "material_item":
                    break;
                // Keys matching no case and no prefix are ignored.
                default:
                    if (key.startsWith("IA") || key.startsWith("GI") || key.startsWith("ACT") || key.startsWith("INS")) {
                        parseReviewForm(taskForms, formData, key);
                    }
                    break;
            }
        }
        // The merged site form always comes first, followed by task forms in key iteration order.
        if (site != null) {
            forms.add(site);
        }
        if (!taskForms.isEmpty()) {
            forms.addAll(taskForms);
        }
        downloadReviewFormImages(context, progress, forms, data);
    }

    private static <T extends RealmModel> void replaceRealmList(Realm mRealm, RealmList<T> dest, Iterable<T> src) {
        if (dest != null && src != null) {
            // dest and src must not be the same list, since clearing dest would empty src first.
            // For a managed list this must run inside a write transaction.
            dest.clear();
            dest.addAll(mRealm.Y(src));
        }
    }

    private static boolean isTrmCategory(Intent data) {
        // A missing extra gives false; data itself must not be null.
        return data.getStringExtra("extra_category_code") != null ? Objects.equals(data.getStringExtra("extra_category_code"), "TRM") : false;
    }

    /**
     * title and description are string resource ids.
     */
    private static void showInfoDialog(Context mContext, int title, int description, ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord> errs) {
        PhysicalErrorBinding binding = PhysicalErrorBinding.inflate(LayoutInflater.from(mContext));
        ValidateErrorAdapter adapter = new ValidateErrorAdapter(mContext);
        adapter.setItems(errs);
        binding.errorList.setAdapter(adapter);
        binding.titleText.setText(title);
        binding.descriptionText.setText(description);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.x(binding.getRoot());
        // OK only closes the dialog.
        builder.r(StringRes.alert_button_ok, null);
        builder.y();
    }
}
