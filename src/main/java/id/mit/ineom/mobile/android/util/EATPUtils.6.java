package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import api.json.ApiClient;
import api.json.ResponseParser;
import base.BaseActivity;
import app.callbacks3.TaskCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import errors.ApiErrors;
import app.extensions2.FileInformation;
import app.extensions2.StorageKt;
import app.form6.BaseFormField;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.MaterialJobType;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;

import j$.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.FormBuilder;
import app.state.FormManager;
import app.ui4.RelatedTicketSiteAdapter2;

import xa.h_2;
import xa.l_2;
import xa.m_2;
import xa.o_2;

import yy.l0_2;

public class EATPUtils {


    /**
     * Builds and sends one ticket-creation request and returns immediately, before the response
     * arrives. A zero id leaves its field out of the request, and an fpbgId of -1 means no FPBG
     * id. The two document files are the only optional arguments that tolerate a missing file. A
     * missing attachment throws instead.
     */
    public static l_2<Void> postCreateTicketRequest(Context context, int materialItemId, int refTicketId,
                                                    String jobType, int acceptorSiteId, int donorSiteId,
                                                    File documentFile, int fpbgId, File fpbgDocumentFile,
                                                    List<CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment> ticketRelationAttachments,
                                                    String acceptorSiteType, boolean hasPreviousTicket, String activityTicketType) {
        final m_2<Void> taskCompletionSource = new m_2<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("materialitem_id", materialItemId);
        requestParams.put("jobtype", jobType);
        requestParams.put("acceptor_sitetype_code", acceptorSiteType);
        requestParams.put("has_prev_ticket", hasPreviousTicket);
        // When activityTicketType is null, activitytype_code is left out of the request. Every
        // caller in this class passes null.
        if (activityTicketType != null) {
            requestParams.put("activitytype_code", RelatedTicketUtils.keepOrigin(activityTicketType));
        }

        if (refTicketId != 0) {
            requestParams.put("ticket_ref_id", refTicketId);
        }
        if (acceptorSiteId != 0) {
            requestParams.put("acceptor_site", acceptorSiteId);
        }
        if (donorSiteId != 0) {
            requestParams.put("donor_site", donorSiteId);
        }

        // A documentFile that does not exist is skipped without any error. If attaching it throws,
        // the exception goes to taskCompletionSource.b and the method carries on, so the request
        // is still sent.
        if (documentFile != null && documentFile.exists()) {

            try {

                requestParams.put("whtask_docfile", documentFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();


                taskCompletionSource.b(e);

            }
        }


        // This check runs after documentFile has already been added to the params. Every caller in
        // this class passes -1 for fpbgId, so for them only the file path applies.
        if (fpbgId != -1 && fpbgDocumentFile != null) {
            throw new IllegalArgumentException("Cannot post both FPBG and eFPGB document at the same time");
        }

        if (fpbgId != -1) {
            requestParams.put("fpbg_id", fpbgId);
        }

        // Unlike documentFile, this file is not checked with exists(). A missing file reaches the
        // catch below, and the request is still sent.
        if (fpbgDocumentFile != null) {
            try {


                requestParams.put("assetlist_docfile", fpbgDocumentFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();


                taskCompletionSource.b(e);

            }
        }

        if (ticketRelationAttachments != null) {
            Iterator attachmentIterator = ticketRelationAttachments.iterator();

            while (attachmentIterator.hasNext()) {
                CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment attachment = (CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment) attachmentIterator.next();
                // An attachment without a category or path stops the whole call with an exception
                // before any request goes out.
                Objects.requireNonNull(attachment.getDocumentCategory());
                Objects.requireNonNull(attachment.getDocumentPath());
                try {
                    FileInformation finfo = StorageKt.queryFileInformation(attachment.getDocumentPath(), context);
                    // The stream is opened before finfo is checked for null.
                    InputStream fileInputStream = context.getContentResolver().openInputStream(attachment.getDocumentPath());
                    Objects.requireNonNull(finfo);
                    // The part name is "doc_" plus the category id, so category id 7 gives
                    // "doc_7". The last argument asks the library to close the stream once it has
                    // been sent.
                    requestParams.put("doc_" + attachment.getDocumentCategory().getId(), fileInputStream, finfo.getFilename(), finfo.getMimeType(), true);
                } catch (FileNotFoundException e) {

                    // A missing attachment aborts the method, unlike the two document files above,
                    // which only record the error.
                    throw new RuntimeException("Cannot find file: " + attachment.getDocumentPath(), e);
                }

            }
        }


        ApiClient.getRequest("eatp_create_ticket_asset_management.json", requestParams, new LoadingResponseHandler(null) {
            // Only the message reaches the exception; code and title are ignored.
            private static l0_2 failWithMessage(m_2 taskCompletionSource, Integer code, String title, String message) {
                taskCompletionSource.b(ApiErrors.toException(message));
                return l0_2.a;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {


                // The status code and response body are dropped here; only the error's message is
                // kept.
                taskCompletionSource.b(new Exception(error.getMessage()));

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // A null body is reported in the same way as a response without a "success" key.
                if (responseBody == null) {


                    taskCompletionSource.b(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));


                } else {
                    JSONObject json = ResponseParser.parseResponseWithHandler(context, new String(responseBody), (code, title, message) -> failWithMessage(taskCompletionSource, code, title, message));

                    // On a null result, this method leaves taskCompletionSource untouched. Only
                    // the lambda passed to the parser can report anything in that case.
                    if (json == null) {
                        return;
                    }


                    // isNull is true both for a missing key and for an explicit JSON null.
                    if (json.isNull("success")) {


                        taskCompletionSource.b(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));


                    } else {
                        try {
                            // org.json also accepts the strings "true" and "false" here. Any other
                            // value throws JSONException, which ends up in the catch below.
                            if (json.getBoolean("success")) {


                                taskCompletionSource.c(null);


                            } else {


                                // A server-supplied message is shown as it is. Otherwise a generic
                                // failure text is built around the text_related string.
                                if (!json.isNull("message")) {
                                    String message = json.getString("message");

                                    taskCompletionSource.b(new Exception(message));

                                } else {

                                    String Related = TextUtils2.getStringResource(context, StringResourceIds.text_related);


                                    taskCompletionSource.b(new Exception(TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, Related)));


                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            taskCompletionSource.b(e);

                        }
                    }
                }
            }
        });


        return taskCompletionSource.a();
    }


    /**
     * The progress dialog is dismissed before the error is handed on to the callback.
     */
    private static void dismissWithError(ProgressDialog progressDialog, TaskCallbacks taskCompletionSource2, Exception it) {
        progressDialog.dismiss();

        taskCompletionSource2.onError(it);
    }

    /**
     * Shows the exclude-item form. Field values reach formValues only through onFieldFocused,
     * keyed by each field's subtitle.
     */
    public static void showNonDeliveredMaterialDialog(BaseActivity activity, h_2<String> callback) {
        String formJson = FormBuilder.readAssetText(activity, "eatp/non_delivered_material.json");

        HashMap formValues = new HashMap();


        FormDialogFragment dialogFragment = FormDialogFragment.newInstance(TextUtils2.getStringResource(activity, StringResourceIds.text_exclude_item), formJson, formValues, false);


        dialogFragment.setPositiveLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_update));


        dialogFragment.setNegativeLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_cancel));


        dialogFragment.setFormListener(new FormDialogFragment.FormListener() {


            @Override
            public void onDismiss(DialogInterface dialog) {

            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {

            }

            @Override
            public void onShow(DialogInterface dialog) {

            }


            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                FormManager fm = FormManager.getInstance();


                // If validation fails, the dialog stays open and the callback is not called.
                if (fm.validate(activity, dialogFragment.getFormId())) {

                    if (callback != null) {
                        // This is null unless a field with the subtitle "note" was focused. Its
                        // value is whatever that field held when it was focused.
                        callback.b((String) formValues.get("note"));

                    }

                    dialogFragment.B6();

                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {

                dialogFragment.B6();
            }


        });


        dialogFragment.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String id, String type, String tag, BaseFormField field) {
            }


            @Override
            public void onEvent(byte type, Object data) {
            }

            @Override
            public void onFieldAdded(BaseFormField field) {

            }

            @Override
            public void onFieldFocused(BaseFormField field) {

                // A field without a subtitle is never recorded.
                if (field.getSubtitle() == null) {
                    return;
                }


                formValues.put(field.getSubtitle(), field.getValue());

            }
        });
        dialogFragment.Q6(activity.T4(), dialogFragment.v4());
    }

    /**
     * Sends one request per related site, all started inside the loop. With no sites, or a null
     * list, it sends a single request with ticket reference 0. Every request sends fpbgId -1 and
     * no attachments.
     */
    public static l_2<Void> createRelatedTicketsRequest(Context context, int materialItemId, String jobType, String jobTypeCode, String siteType,
                                                        List<RelatedTicketSite> relatedTicketSites, int siteId, String whDocument, String fpbgDocument, boolean hasOtherTicket) {

        m_2<Void> taskCompletionSource = new m_2<>();
        ArrayList createTicketRequest = new ArrayList();


        if (relatedTicketSites != null && !relatedTicketSites.isEmpty()) {

            for (RelatedTicketSite relatedTicketSite : relatedTicketSites) {

                createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobType,
                        resolveSiteId(jobType, jobTypeCode, siteType, relatedTicketSite, siteId), resolveSiteId2(jobType, jobTypeCode, siteType, relatedTicketSite, siteId), getValidWarehouseFile(jobType, jobTypeCode, whDocument), -1, getFPBGDocumentValue(jobType, jobTypeCode, siteType, fpbgDocument), null, ignoreScrappedType(jobTypeCode), hasOtherTicket, null));


            }
        } else {
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobType,
                    resolveSiteId(jobType, jobTypeCode, siteType, null, siteId), resolveSiteId2(jobType, jobTypeCode, siteType, null, siteId), getValidWarehouseFile(jobType, jobTypeCode, whDocument), -1, getFPBGDocumentValue(jobType, jobTypeCode, siteType, fpbgDocument), null, ignoreScrappedType(jobTypeCode), hasOtherTicket, null));

        }


        // The returned task is completed only by completeRelatedTicketsTask, once every request in
        // the list has finished.
        o_2.j(createTicketRequest).d(task -> completeRelatedTicketsTask(taskCompletionSource, task));

        return taskCompletionSource.a();
    }


    private static void dismissDialog(DialogInterface dialogInterface, int a) {

        dialogInterface.dismiss();
    }

    /**
     * For the two NEW_ADDITION types, this shows a yes/no confirmation and returns null, so
     * callers must allow a null result. Any other jobType must be non-null, because a switch on a
     * null String throws NullPointerException.
     */
    public static FormDialogFragment showRelatedTicketDialog(BaseActivity activity, Gson gson, int materialItemId, String jobType, int ticketRefId, ArrayList<MaterialJobType> materialJobTypeList, h_2<Void> callback) {


        if ("NEW_ADDITION".equals(jobType) || "NEW_ADDITION_ONLY".equals(jobType)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

            dialog.v(StringResourceIds.title_new_addition_confirmation);
            dialog.i(StringResourceIds.message_new_addition_confirmation);

            dialog.l(StringResourceIds.alert_button_no, null);

            dialog.r(StringResourceIds.alert_button_yes, (dialogInterface, i) -> {
                createNewAdditionTicket(activity, materialItemId, jobType, ticketRefId, callback, dialogInterface, i);
            });
            dialog.y();


            return null;
        } else {
            String formJson;


            RelatedTicketSiteAdapter2 siteTicketAdapter;
            FormManager.getInstance().reset();

            String title;

            switch (jobType) {
                case "DECOMMISSION":
                case "DECOMMISSION_ONLY":
                    formJson = FormBuilder.readAssetText(activity, "eatp/decommission_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_decommission_detail);
                    break;
                case "DISMANTLE":
                    formJson = FormBuilder.readAssetText(activity, "eatp/dismantle_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_dismantle_detail);
                    break;
                case "DISMANTLE_ONLY":
                    formJson = FormBuilder.readAssetText(activity, "eatp/dismantle_only_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_dismantle_detail);
                    break;
                case "INSTALLATION":
                case "INSTALLATION_ONLY":
                    formJson = FormBuilder.readAssetText(activity, "eatp/installation_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_installation_detail);
                    break;
                // Unknown job types still build a dialog, with a null title and null form JSON.
                default:

                    title = null;

                    formJson = null;
            }


            HashMap<String, String> formValues = new HashMap<>();

            FormDialogFragment formDialogFragment = FormDialogFragment.newInstance(title, formJson, formValues, true);

            // The "Related" argument is a literal and is not taken from string resources.
            formDialogFragment.setPositiveLabel(TextUtils2.getFormattedString(activity, StringResourceIds.title_create_ticket, "Related"));

            formDialogFragment.setNegativeLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_cancel));


            siteTicketAdapter = new RelatedTicketSiteAdapter2();

            // getPositiveButton can be null before the dialog is shown, hence the guard. The
            // observer and onShow call it unguarded because they run only after the dialog has
            // been shown.
            if (formDialogFragment.getPositiveButton() != null) {
                formDialogFragment.getPositiveButton().setEnabled(!checkTrmCategoryActivityType(activity.getIntent()));
            }


            RecyclerView.AdapterDataObserver dataObserver;


            // Both overrides re-enable the positive button only while the adapter holds at least
            // one site.
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void k(int i, int i2) {
                    super.k(i, i2);
                    formDialogFragment.getPositiveButton().setEnabled(siteTicketAdapter.getItemCount() > 0);
                }

                @Override
                public void m(int i, int i2) {
                    super.m(i, i2);
                    formDialogFragment.getPositiveButton().setEnabled(siteTicketAdapter.getItemCount() > 0);
                }
            };


            formDialogFragment.setFormListener(new FormDialogFragment.FormListener() {
                private static void notifyNullResult(h_2 callback, DialogInterface dialogInterface, int i) {

                    if (callback != null) {
                        callback.b(null);
                    }
                }


                private static void showCreateResultDialog(ProgressDialog progressDialog, BaseActivity activity, h_2 callback, l_2 task) {

                    progressDialog.dismiss();

                    if (task.n() != null) {


                        UiUtils.showInfoMessage(activity, task.n().getMessage());

                        return;
                    }

                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

                    dialog.v(StringResourceIds.alert_title_information);

                    dialog.i(StringResourceIds.message_create_related_ticket_success);

                    dialog.r(StringResourceIds.alert_button_ok, (dialogInterface, i) -> {
                        notifyNullResult(callback, dialogInterface, i);
                    });

                    dialog.y();
                }

                @Override
                public void onNeutralClick(DialogInterface dialogInterface, View view) {

                }

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    siteTicketAdapter.registerAdapterDataObserver(dataObserver);
                    // onShow registers the observer on siteTicketAdapter, and onDismiss
                    // unregisters it from the adapter found under rv_list. The two must be the
                    // same object. When checkIntent is true, site_selection_type must already be
                    // in formValues, or the comparison below throws. equalsIgnoreCase makes
                    // "wareHouse" match any casing.
                    if (checkIntent(activity.getIntent()) == true) {
                        // With no site picked yet, permanent and warehouse selections keep the button disabled
                        formDialogFragment.getPositiveButton().setEnabled(!(siteTicketAdapter.getItemCount() < 1 && (formValues.get("site_selection_type").equalsIgnoreCase("permanent") || formValues.get("site_selection_type").equalsIgnoreCase("transitwarehouse") || formValues.get("site_selection_type").equalsIgnoreCase("wareHouse"))));
                    } else {
                        formDialogFragment.getPositiveButton().setEnabled(true);
                    }
                }


                @Override
                public void onPositiveClick(DialogInterface dialogInterface, View view) {
                    FormManager formManager = FormManager.getInstance();
                    if (formManager.validate(activity, formDialogFragment.getFormId())) {
                        formDialogFragment.B6();

                        String siteType = formValues.get("site_type");
                        String siteSelectionType;
                        // A job_type of scrapped or replacement overrides site_selection_type.
                        // Otherwise a missing site_selection_type leaves this null, and it then
                        // throws at the replacement check when checkIntent is true.
                        if ("scrapped".equalsIgnoreCase(formValues.get("job_type"))) {
                            siteSelectionType = "scrapped";


                        } else if ("replacement".equalsIgnoreCase(formValues.get("job_type"))) {

                            siteSelectionType = "replacement";

                        } else {
                            siteSelectionType = formValues.get("site_selection_type");

                        }

                        // age holds the warehouse attachment value, and fpbg holds the FPBG
                        // attachment value. Both are passed on as strings.
                        String age = formValues.get("wh_attachment");
                        String fpbg = formValues.get("fpbg_attachment");

                        if (checkIntent(activity.getIntent())) {
                            if (!siteSelectionType.equalsIgnoreCase("replacement")) {
                                // The adapter is taken from the rv_list view rather than from
                                // siteTicketAdapter.
                                RelatedTicketSiteAdapter2 siteList = (RelatedTicketSiteAdapter2) ((RecyclerView) formDialogFragment.E6().findViewById(ViewIds.rv_list)).getAdapter();


                                // Both a donor and an acceptor list must be non-empty before
                                // anything is sent.
                                if (!siteList.getDonorSites().isEmpty() && !siteList.getAcceptorSites().isEmpty()) {


                                    formDialogFragment.B6();

                                    ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                                    createDonorAcceptorRequests(activity, materialItemId, jobType, siteSelectionType, siteList.getDonorSites(),
                                            siteList.getAcceptorSites(), ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).d(task ->
                                            showCreateResultDialog(progressDialog, activity, callback, task));
                                } else {
                                    Toast.makeText(activity, "add donor/acceptor first to continue", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                // When site_selection is absent, Gson returns null, and
                                // createRelatedTicketsRequest then sends a single request with
                                // reference 0.
                                List<RelatedTicketSite> relatedTicketSites = gson.fromJson(formValues.get("site_selection"), (new TypeToken<ArrayList<RelatedTicketSite>>() {
                                }).getType());

                                formDialogFragment.B6();

                                ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                                createRelatedTicketsRequest(activity, materialItemId, jobType, siteSelectionType, siteType, relatedTicketSites, ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).d(task -> {
                                    showCreateResultDialog(progressDialog, activity, callback, task);
                                });
                            }
                        } else {
                            List<RelatedTicketSite> relatedTicketSites = gson.fromJson(formValues.get("site_selection"), (new TypeToken<ArrayList<RelatedTicketSite>>() {
                            }).getType());

                            formDialogFragment.B6();

                            ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                            createRelatedTicketsRequest(activity, materialItemId, jobType, siteSelectionType, siteType, relatedTicketSites, ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).d(task -> {
                                showCreateResultDialog(progressDialog, activity, callback, task);
                            });
                        }

                    }
                }

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    RecyclerView recyclerView = (RecyclerView) formDialogFragment.E6().findViewById(ViewIds.rv_list);
                    ((RelatedTicketSiteAdapter2) recyclerView.getAdapter()).unregisterAdapterDataObserver(dataObserver);
                }


                @Override
                public void onNegativeClick(DialogInterface dialogInterface, View view) {

                    formDialogFragment.B6();
                }


            });

            formDialogFragment.setFormCallback(new SiteFormListener(activity, formValues, jobType, formDialogFragment, siteTicketAdapter, materialJobTypeList, gson));

            formDialogFragment.Q6(activity.T4(), formDialogFragment.v4());

            return formDialogFragment;
        }
    }


    /**
     * The third parameter goes out as the request's jobtype. The fourth parameter (the site
     * selection type at the call site) drives site resolution, file choice and the scrapped check.
     * If only one list has entries, only that side is sent. If both lists are empty or null, one
     * donor and one acceptor request are sent, each with reference 0.
     */
    public static l_2<Void> createDonorAcceptorRequests(Context context, int materialItemId, String jobTypeCode, String jobType, List<RelatedTicketSite> donorRelatedTicketSites,
                                                        List<RelatedTicketSite> acceptorRelatedTicketSites, int siteId, String whDocument, String fpbgDocument,
                                                        boolean hasPreviousTicket) {

        m_2<Void> taskCompletionSource = new m_2<>();
        List<l_2> createTicketRequest = new ArrayList<>();


        if ((donorRelatedTicketSites != null && !donorRelatedTicketSites.isEmpty()) || (acceptorRelatedTicketSites != null && !acceptorRelatedTicketSites.isEmpty())) {

            if (donorRelatedTicketSites != null) {
                for (RelatedTicketSite relatedTicketSite : donorRelatedTicketSites) {

                    createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobTypeCode,
                            resolveSiteId(jobTypeCode, jobType, "donor", relatedTicketSite, siteId),
                            resolveSiteId2(jobTypeCode, jobType, "donor", relatedTicketSite, siteId),
                            getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, getFPBGDocumentValue(jobTypeCode, jobType, "donor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket, null));
                }
            }

            if (acceptorRelatedTicketSites != null) {
                for (RelatedTicketSite relatedTicketSite : acceptorRelatedTicketSites) {
                    createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobTypeCode,
                            resolveSiteId(jobTypeCode, jobType, "acceptor", relatedTicketSite, siteId),
                            resolveSiteId2(jobTypeCode, jobType, "acceptor", relatedTicketSite, siteId),
                            getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, getFPBGDocumentValue(jobTypeCode, jobType, "acceptor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket, null));
                }
            }


        } else {
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobTypeCode,
                    resolveSiteId(jobTypeCode, jobType, "donor", null, siteId), resolveSiteId2(jobTypeCode, jobType, "donor", null, siteId),
                    getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, getFPBGDocumentValue(jobTypeCode, jobType, "donor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket,null));
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobTypeCode,
                    resolveSiteId(jobTypeCode, jobType, "acceptor", null, siteId), resolveSiteId2(jobTypeCode, jobType, "acceptor", null, siteId),
                    getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, getFPBGDocumentValue(jobTypeCode, jobType, "acceptor", fpbgDocument), null,  ignoreScrappedType(jobType), hasPreviousTicket,null));
        }


        // The returned task is completed only by completeDonorAcceptorTask, once every request has
        // finished.
        o_2.j(createTicketRequest).d(task -> completeDonorAcceptorTask(taskCompletionSource, task));

        return taskCompletionSource.a();
    }


    /**
     * The dialog interface and button index are accepted but not used.
     */
    private static void postTicketWithRealm(Context context, Gson gson, RealmHelper realmHelper, Ticket ticket, String jobType, List physicalList,
                                            Map physicalMap, PhysicalTicketActions physicalTicketActions, DialogInterface dialogInterface, int i) {

        Realm realm = realmHelper.getRealm();


        collectAndSubmitPhysicals(context, gson, realm, ticket, jobType, physicalList, physicalMap, physicalTicketActions);
    }


    /**
     * The EatpUtilsDialog is built and returned for every itemType, even when the default branch
     * shows the related-ticket dialog instead. In that case the fragment from
     * showRelatedTicketDialog is discarded. A null itemType throws at the switch.
     */
    public static EatpUtilsDialog showEatpDialog(BaseActivity activity, Gson gson, int materialItemId,
                                                 String itemType, int refTicketId, String jobTypeCode,
                                                 String activityTicketType, ArrayList<MaterialJobType> materialJobTypeList,
                                                 CreateTicketRelationFilesManager createTicketRelationFileManager,
                                                 h_2<Void> callback, boolean hasPreviousTicket) {
        EatpUtilsDialog eatpUtilsDialog = new EatpUtilsDialog(activity, gson, materialItemId, itemType, refTicketId, jobTypeCode, activityTicketType, materialJobTypeList, createTicketRelationFileManager, callback, hasPreviousTicket);



        switch (itemType) {
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":

                eatpUtilsDialog.showDecommissionDetail();
                break;

            case "NEW_ADDITION_ONLY":
            case "NEW_ADDITION":

                eatpUtilsDialog.showNewAddition();
                break;

            case "SWAP":


                eatpUtilsDialog.showSwapDetail();
                break;
            case "INSTALLATION":
            case "INSTALLATION_ONLY":


                eatpUtilsDialog.showInstallationDetail();
                break;

            default:

                showRelatedTicketDialog(activity, gson, materialItemId, itemType, refTicketId, materialJobTypeList, callback);
                break;

        }


        return eatpUtilsDialog;
    }


    public static void executeRealmTransaction(Realm realm, int ticketId) {

        realm.v0(realm1 -> clearPhysicalItems(ticketId, realm1));
    }

}
