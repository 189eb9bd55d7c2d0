package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.SiteAndBtsData;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.Triple;

import app.ui4.RelatedTicketSiteAdapter;
import app.callbacks3.SearchableRow;
import app.callbacks3.TaskCallbacks;
import app.callbacks3.ViewContextCallbacks;
import common.CommonStrings;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import form2.FormDialogFragment;
import app.form4.Form;
import functions.Callback;
import resources.StringIds;
import tasks.Task;
import tasks.TaskCompletionSource;
import theme.ColorIds;
import app.form6.VerticalCollectionView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for the EATP physical-check and review flows: validating surveyed physical items,
 * searching related ticket sites, downloading review images and app updates, and loading offline
 * data.
 */
public class EATPUtils {

    /**
     * Runs after the physical editor closes. From here this method owns progressDialog: every
     * branch either dismisses it or hands it on to loadNextForm.
     */
    private static void validateAndSubmitPhysicals(final ProgressDialog progressDialog, final List<Physical> physicals,
                                                   final Map<String, Physical> existingPhysicalMap, final Ticket ticket,
                                                   final Context context, final RealmHelper realmHelper,
                                                   final TaskCallbacks taskCallbacks, final Gson gson,
                                                   final String analyticsTag, final PhysicalTicketActions physicalTicketActions,
                                                   final boolean hasUncommittedConflict) {
        // With an unsaved conflict nothing is validated or submitted; only the progress dialog is
        // closed.
        if (hasUncommittedConflict) {
            progressDialog.dismiss();
        } else {
            //Items that have not been synchronized yet have a negative survey id
            boolean hasEdit = false;
            // The combined condition is true exactly when the survey id is negative. Any item not
            // yet synchronized therefore sends the flow to the synchronize prompt below, and
            // validation is skipped.
            for (Physical p : physicals) {
                Physical ep = existingPhysicalMap.get(p.getReferenceId());
                if (((ep != null && !p.isEqual(ticket.getSubType(), ep)) || p.getSurveyId() < 0)
                        && p.getSurveyId() < 0) {
                    hasEdit = true;
                }
            }
            if (!hasEdit) {
                View dialogView = LayoutInflater.from(context)
                        .inflate(LayoutIds.activity_physical_check_custom_physical_error,
                                null);
                ImageView baseIcon = dialogView.findViewById(ViewIds.physical_error_base_icon);
                TextView baseTitle = dialogView.findViewById(ViewIds.physical_error_base_title);
                TextView baseDescription = dialogView.findViewById(ViewIds.physical_error_base_description);
                ListView listView = dialogView.findViewById(ViewIds.physical_error_base_list);
                baseIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.message_danger)));
                VellaRio.ErrorListAdapter errorListAdapter = new VellaRio.ErrorListAdapter(context);
                errorListAdapter.setSelectedPosition(2);
                listView.setAdapter(errorListAdapter);
                // Each item adds at most one error entry. Incomplete items are always listed;
                // completed ones only when a visible property is empty.
                for (int i = 0, x = physicals.size(); i < x; i++) {
                    Physical p = physicals.get(i);
                    VellaRio.ErrorItem erroritem = new VellaRio.ErrorItem();
                    String description;
                    if (p.isRepresentingObject()) {
                        description = p.getNeName();
                    } else {
                        description = p.getName();
                    }
                    // Items whose valid flag is not "1" and that have an asset id are left out of
                    // validation.
                    if (p.getValid().equals("1") || p.getAssetId() == null) {
                        if (p.isCompleted(ticket.getSiteTypeCode(), ticket.getSubType())) {
                            if (p.getProperties().size() > 0) {
                                // The break stops at the first empty visible property, so a
                                // completed item appears once however many of its fields are
                                // blank.
                                for (int j = 0; j < p.getProperties().size(); j++) {
                                    if (p.getProperties().get(j).isVisible() &&
                                            (p.getProperties().get(j).getValue() == null ||
                                                    p.getProperties().get(j).getValue().length() == 0)) {
                                        erroritem.setDescription(description);
                                        erroritem.setBarcode(p.getSurveyBarcode());
                                        errorListAdapter.addItem(erroritem);
                                        break;
                                    }
                                }
                            }
                        } else {
                            erroritem.setDescription(description);
                            erroritem.setBarcode(p.getSurveyBarcode());
                            errorListAdapter.addItem(erroritem);
                        }
                    }
                }
                //Report related tickets that are not closed yet
                List<SearchableRow> checkedSearchableRows = groupByNetworkElement(physicals);
                // Only NEPhysical rows from the grouping are checked. For these entries the
                // barcode column carries the unclosed-ticket message instead of a barcode.
                for (SearchableRow searchableRow : checkedSearchableRows) {
                    if (searchableRow instanceof NEPhysical) {
                        NEPhysical nePhysical = (NEPhysical) searchableRow;
                        if (!nePhysical.getPhysical().isMaterialRelatedTicketIsClear()) {
                            VellaRio.ErrorItem erroritem = new VellaRio.ErrorItem();
                            erroritem.setDescription(nePhysical.getNeName());
                            erroritem.setBarcode(TextUtils2.getStringResource(context, StringResourceIds.message_unclosed_related_ticket));
                            errorListAdapter.addItem(erroritem);
                        }
                    }
                }

                // Any error entry blocks submission. The progress dialog is dismissed before the
                // error list is shown.
                if (errorListAdapter.getCount() > 0) {
                    progressDialog.dismiss();
                    baseTitle.setText(StringResourceIds.activity_physical_check_incomplete_properties);
                    baseDescription.setText(StringResourceIds.activity_physical_check_incomplete_item_properties_message);
                    new AlertDialog.Builder(context)
                            .x(dialogView)
                            .r(StringResourceIds.alert_button_ok, (dialogInterface, which) -> {
                                dismissDialog(dialogInterface, which);
                            }).a().show();
                } else {
                    // Forms are matched by workscope EATP and by a form code equal to the ticket
                    // subtype. Loading starts at index 0, and the progress dialog stays open.
                    final RealmResults<Form> forms = realmHelper.getRealm().h1(Form.class)
                            .y("formWorkscope", "EATP")
                            .r("formCode", ticket.getSubType())
                            .B();
                    loadNextForm(context, realmHelper, ticket, 0, forms, progressDialog,
                            taskCallbacks);
                }
            } else {
                // Cancel has a null listener, so declining synchronization only closes the prompt
                // and nothing is submitted.
                progressDialog.dismiss();
                new AlertDialog.Builder(context)
                        .v(StringResourceIds.alert_title_information)
                        .i(StringResourceIds.message_unsynchronized_items_confirmation)
                        .r(StringResourceIds.text_synchronize, (dialogInterface, which) -> {
                            postTicketWithRealm(context, gson, realmHelper, ticket, analyticsTag,
                                    physicals, existingPhysicalMap, physicalTicketActions, dialogInterface, which);
                        }).l(StringResourceIds.alert_button_cancel, null).y();
            }
        }
    }

    /**
     * Search dialog for picking a related ticket site. The initial list stays visible until the
     * user types.
     */
    private static void showRelatedTicketSiteDialog(Context context, final Gson gson, final VerticalCollectionView collectionView,
                                                    final FormDialogFragment formDialogFragment, String relatedTicketPrefix, String relatedTicketPostfix,
                                                    List<RelatedTicketSite> relatedTicketSites, final boolean isUsingOffline, int labelRes) {
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread. The debounced search and the view updates run
        // there.
        final Handler handler = new Handler();
        final View searchDialog = LayoutInflater.from(context).inflate(LayoutIds.layout_simple_searchable_item_list_dialog, null);
        final RelatedTicketSiteAdapter hc = new RelatedTicketSiteAdapter(context, relatedTicketSites);
        final RecyclerView recyclerView = searchDialog.findViewById(ViewIds.list);
        final EditText searchBox = searchDialog.findViewById(ViewIds.search);
        final ProgressBar progressBar = searchDialog.findViewById(ViewIds.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hc);
        final String finalRelatedTicketPrefix = relatedTicketPrefix;
        final String finalRelatedTicketPostfix = relatedTicketPostfix;
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending search, so only text left unchanged
                // for 200 ms triggers a lookup. Typing "abc" quickly issues one query for "abc",
                // not three.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    String query = s.toString();
                    // An empty box restores the initial sites without any lookup.
                    if (TextUtils.isEmpty(query)) {
                        hc.resetSites();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Task<List<RelatedTicketSite>> getResults = getRelatedTicketSites(context, gson, query, finalRelatedTicketPrefix, finalRelatedTicketPostfix, isUsingOffline);
                        getResults.addOnCompleteListener((task) -> {
                            // The spinner is hidden on success and failure alike. A failed task
                            // without an exception shows no toast.
                            progressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {
                                hc.replaceSites(task.getResult());
                            } else if (task.getException() != null) {
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new AlertDialog.Builder(context).v(labelRes)
                .x(searchDialog)
                .d(false)
                .r(StringIds.text_select, (dialogInterface, i) -> {
                    applySiteAndShowDialog(hc, collectionView, searchDialog, formDialogFragment, dialogInterface, i);
                }).l(CommonStrings.text_cancel, (dialogInterface, i) -> {
                    showDialogOnDismiss(searchDialog, formDialogFragment, dialogInterface, i);
                }).y();
    }

    /**
     * Checks the server for a newer agent build and downloads it into the applications directory.
     * appContext is cast to ViewContextCallbacks, so it must implement that interface or a
     * ClassCastException is thrown.
     */
    public static Task<Void> downloadAppUpdate(final Context appContext) {
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<Void>();
        ApiClient.getRequest("eatp_download_ineomagent.json", ApiClient.buildCommonParams(appContext), new LoadingResponseHandler((ViewContextCallbacks) appContext) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                completionSource.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, new String(responseBody));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // Both versions default to 0, so a response without app_version never
                        // triggers a download. Example: with 12 stored, an online 13 that has a
                        // source is downloaded, while an online 12 resolves at once.
                        int latestLocalAppVersion = PrefsHelper.getInt(appContext, "LATEST_DOWNLOADED_APP_VERSION", 0);
                        int latestOnlineAppVersion = 0;
                        if (!result.isNull("app_version")) {
                            latestOnlineAppVersion = result.getInt("app_version");
                        }
                        //The downloaded version is stored only after the file has been saved
                        if (latestOnlineAppVersion > latestLocalAppVersion && !result.isNull("app_download_source")) {
                            String downloadSource = result.getString("app_download_source");
                            String applicationsDir = StorageDirs.getApplicationsDir(appContext);
                            String filename = FileUtils.getFileName(downloadSource);
                            PhotoDownloader photoDownloader = new PhotoDownloader(appContext);
                            photoDownloader.setRequestType("eatp_ineomagent");
                            photoDownloader.setAttachmentMode(true);
                            photoDownloader.setStorageDirectory(applicationsDir);
                            final int finalLatestOnlineAppVersion = latestOnlineAppVersion;
                            photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
                                @Override
                                public void onStart(int total) {

                                }

                                @Override
                                public void onItemSaved(int indexOfFile, PhotoDownloader.DownloadItem downloadItem) {

                                }

                                @Override
                                public void onComplete() {
                                    // Version and filename are written together and only after a
                                    // successful download, so a failed or interrupted download is
                                    // retried on the next check.
                                    PrefsHelper.putInt(appContext, "LATEST_DOWNLOADED_APP_VERSION", finalLatestOnlineAppVersion);
                                    PrefsHelper.putString(appContext, "LATEST_DOWNLOADED_APP_FILENAME", filename);
                                    completionSource.setResult(null);
                                }

                                @Override
                                public void onError(String message) {
                                    UiUtils.showInfoMessage(appContext, message);
                                }
                            });
                            PhotoDownloader.DownloadItem downloadItem = new PhotoDownloader.DownloadItem(downloadSource, filename);
                            photoDownloader.addItem(downloadItem);
                            photoDownloader.start();
                        } else {
                            // When the app is already up to date or there is no download source,
                            // the task succeeds without downloading.
                            completionSource.setResult(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        completionSource.setException(e);
                    }
                } else {
                    // A null parse or a missing result fails the task with the empty-result
                    // message.
                    completionSource.setException(new Exception(TextUtils2.getStringResource(appContext, StringResourceIds.text_empty_result)));
                }
            }
        });
        return completionSource.getTask();
    }

    /**
     * Unpacks the offline load result: first is the physical list, second the existing items keyed
     * by reference id, third the analytics tag. A null result or an empty list ends in onError
     * after the progress dialog is dismissed.
     */
    private static void handleOfflineDataResult(Ticket ticket, ProgressDialog progressDialog, final TaskCallbacks taskCallbacks,
                                               final Context context, final Gson gson, final RealmHelper realmHelper, Triple<List<Physical>, Map<String, Physical>, String> result) {

        if (result != null) {
            final List<Physical> physicals = result.first;
            final Map<String, Physical> existingPhysicalMap = result.second;
            final String analyticsTag = result.third;
            final PhysicalTicketActions physicalTicketActions = new PhysicalTicketActions(ticket);
            if (physicals.isEmpty()) {
                progressDialog.dismiss();
                taskCallbacks.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
            } else {
                // The dialog stays open while the editor runs; validateAndSubmitPhysicals takes
                // over dismissing it.
                startPhysicalEditor(context, gson, realmHelper.getRealm(), ticket, analyticsTag, physicals,
                        existingPhysicalMap, physicalTicketActions, hasUnsavedConflict -> {
                            validateAndSubmitPhysicals(progressDialog, physicals, existingPhysicalMap,
                                    ticket, context, realmHelper, taskCallbacks, gson, analyticsTag,
                                    physicalTicketActions, hasUnsavedConflict);
                        });
            }
        } else {
            progressDialog.dismiss();
            taskCallbacks.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
        }
    }

    /**
     * Same debounced search as showRelatedTicketSiteDialog, but the picked site is passed to
     * onSelected instead of being applied to a collection view.
     */
    private static void showRelatedTicketSiteSearchDialog(Context context, final Gson gson,
                                                          final FormDialogFragment formDialogFragment,
                                                          String relatedTicketPrefix,
                                                          String relatedTicketPostfix, List<RelatedTicketSite> relatedTicketSites, final boolean isUsingOffline,
                                                          int labelRes, Callback<RelatedTicketSite, Void> onSelected) {
        final Handler handler = new Handler();
        final View searchDialog = LayoutInflater.from(context).inflate(LayoutIds.layout_simple_searchable_item_list_dialog, null);
        final RelatedTicketSiteAdapter hc = new RelatedTicketSiteAdapter(context, relatedTicketSites);
        final RecyclerView recyclerView = searchDialog.findViewById(ViewIds.list);
        final EditText searchBox = searchDialog.findViewById(ViewIds.search);
        final ProgressBar progressBar = searchDialog.findViewById(ViewIds.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hc);
        final String finalRelatedTicketPrefix = relatedTicketPrefix;
        final String finalRelatedTicketPostfix = relatedTicketPostfix;
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the previous pending search; a lookup runs only after 200
                // ms without typing.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    String query = s.toString();
                    if (TextUtils.isEmpty(query)) {
                        hc.resetSites();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Task<List<RelatedTicketSite>> getResults = getRelatedTicketSites(context, gson, query, finalRelatedTicketPrefix, finalRelatedTicketPostfix, isUsingOffline);
                        getResults.addOnCompleteListener((task) -> {
                            progressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {
                                hc.replaceSites(task.getResult());
                            } else if (task.getException() != null) {
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new AlertDialog.Builder(context).v(labelRes)
                .x(searchDialog)
                .d(false)
                .r(StringIds.text_select, (dialogInterface, i) -> {
                    saveAndShowDialog(onSelected, hc, searchDialog, formDialogFragment, dialogInterface, i);
                }).l(CommonStrings.text_cancel, (dialogInterface, i) -> {
                    dismissAndShowDialog(searchDialog, formDialogFragment, dialogInterface, i);
                }).y();
    }

    /**
     * Collects every form value that starts with "eatplist" and ends with "jpg", downloads those
     * images to the external cache, then opens the review screen.
     */
    private static void downloadReviewFormImages(Context context, ProgressDialog progressDialog,
                                                 ArrayList<ReviewForm> reviewForms,
                                                 ApprovalCenterData approvalCenterData) {
        ArrayList<PhotoDownloader.DownloadItem> downloadItems = new ArrayList<>();
        for (ReviewForm form : reviewForms) {
            if (form.getFormValue() != null && !form.getFormValue().isEmpty()) {
                for (String key : form.getFormValue().keySet()) {
                    String value = form.getFormValue().get(key);
                    if (value != null && value.startsWith("eatplist") && value.endsWith("jpg")) {
                        String filename = FileUtils.getFileName(value);
                        downloadItems.add(new PhotoDownloader.DownloadItem(value, filename));
                        // The form value is replaced with the local cache path before the download
                        // starts. The path uses the same directory that is given to the downloader
                        // below.
                        String localfileurl = StorageDirs.getExternalCacheDir(context) + File.separator + filename;
                        form.getFormValue().put(key, localfileurl);
                    }
                }
            }
        }
        if (!downloadItems.isEmpty()) {
            PhotoDownloader downloader = new PhotoDownloader(context);
            downloader.setStorageDirectory(StorageDirs.getExternalCacheDir(context));
            downloader.setAttachmentMode(true);
            downloader.setRequestType("eatp");
            downloader.setListener(new PhotoDownloader.DownloadListener() {
                @Override
                public void onStart(int total) {
                    // Switches the dialog to determinate progress, sized to the total reported by
                    // the downloader.
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(total);
                    progressDialog.setProgress(0);
                }

                @Override
                public void onItemSaved(int indexOfFile, PhotoDownloader.DownloadItem downloadItem) {
                    progressDialog.setProgress(progressDialog.getProgress() + 2);
                }

                @Override
                public void onComplete() {
                    progressDialog.dismiss();
                    String browserTitle = TextUtils2.getStringResource(context, StringResourceIds.text_eatp_review);
                    ApprovalCenterUtils.startReviewActivity(context, browserTitle, approvalCenterData, reviewForms);
                }

                // On error the dialog closes and the review screen is not opened.
                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                }
            });
            downloader.addItems(downloadItems);
            downloader.start();
        }
    }

    /**
     * Mirrors the outcome of a batch of tasks into completionSource. On failure only the first
     * subtask exception in list order is propagated; later ones are dropped.
     */
    private static void completeFromResultList(TaskCompletionSource<Void> completionSource, Task<List<Task>> task) {
        if (!task.isSuccessful()) {
            for (Task t : task.getResult()) {
                if (t.getException() != null) {
                    completionSource.setException(t.getException());
                    break;
                }
            }
        } else {
            completionSource.setResult(null);
        }
    }

    /**
     * message is a string resource id. A Snackbar needs a parent view to attach to, so without one
     * a Toast is shown instead.
     */
    public static void showMessage(Context context, View parentView, int message) {
        if (parentView != null) {
            Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).a0();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one ReviewForm from subject[eatpFormName]. Existing values are flattened into a
     * string map, with null passed as the key argument, and the block list is then sorted against
     * those values.
     */
    private static void parseReviewForm(ArrayList<ReviewForm> reviewForms, JSONObject subject, String eatpFormName) {
        try {
            JSONObject eatpSubject = subject.getJSONObject(eatpFormName);
            HashMap<String, String> formValueHashMap = new HashMap<>();
            if (!eatpSubject.isNull("existing_value")) {
                JSONObject json = eatpSubject.getJSONObject("existing_value");
                collectJsonStrings(json, formValueHashMap, null);
            }
            JSONArray formDefinition = null;
            if (!eatpSubject.isNull("form_structure")) {
                JSONObject structure = eatpSubject.getJSONObject("form_structure");
                if (!structure.isNull("structure")) {
                    formDefinition = structure.getJSONObject("structure").getJSONArray("blocks");
                    formDefinition = sortFieldArray(formDefinition, formValueHashMap);
                }
            }
            //Only a form with a definition is put into the array
            if (formDefinition != null) {
                ReviewForm reviewForm = new ReviewForm();
                reviewForm.setFormLabel(eatpFormName);
                reviewForm.setUseReviewForm(false);
                reviewForm.setFormDefinition(formDefinition.toString());
                reviewForm.setFormValue(formValueHashMap);
                reviewForms.add(reviewForm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as completeFromResultList, for a completion source of any result type.
     */
    private static void completeFromResultListOrFail(TaskCompletionSource<?> initTaskCompletion, Task<List<Task>> task) {
        if (!task.isSuccessful()) {
            for (Task t : task.getResult()) {
                if (t.getException() != null) {
                    initTaskCompletion.setException(t.getException());
                    break;
                }
            }
        } else {
            initTaskCompletion.setResult(null);
        }
    }

    /**
     * Rebuilds site and BTS selections from the offline copy stored for ticketId and submits them
     * through submitSiteUpdate. A missing record or malformed stored JSON is reported through
     * callback.onError.
     */
    public static void loadOfflinePhysicalData(final Context context, final Realm realm, int ticketId, final TaskCallbacks callback) {
        final SiteAndBtsData siteAndBtsData = new SiteAndBtsData();
        // The offline record stores ticketId as a string, so the int is converted before matching.
        PhysicalItemOfflineData offlineData = realm.h1(PhysicalItemOfflineData.class)
                .y("ticketId", String.valueOf(ticketId)).D();
        if (offlineData != null) {
            try {
                JSONObject siteLocation = new JSONObject(offlineData.getJsonSiteLocation());
                int siteTypeId = getSiteLocationId(siteLocation, offlineData);

                JSONObject btsType = new JSONObject(offlineData.getJsonBtsType());
                String btsTypeId = getBtsTypeLabel(btsType, offlineData);

                // Global properties are imported from the BTS type JSON before submission, so they
                // are part of the data passed to submitSiteUpdate.
                List<TicketGlobalProperties> ticketGlobalProperties = importGlobalProperties(realm, btsType, ticketId);

                siteAndBtsData.setSelectedSiteTypeId(siteTypeId);
                siteAndBtsData.setSelectedBtsTypeId(btsTypeId);
                siteAndBtsData.setPropertiesList(ticketGlobalProperties);
                submitSiteUpdate(context, realm, ticketId, siteAndBtsData, callback);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        } else {
            callback.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
        }
    }

    /**
     * Stores under key a JSON array string of the child names of eatpSubject, and passes each
     * child with its name to collectJsonStrings. Example: {"a":{...},"b":{...}} stores ["a","b"]
     * under key.
     */
    private static void putJsonObjectKeys(String key, JSONObject eatpSubject, HashMap<String, String> formValueHashMap) {
        Iterator iterator;
        try {
            iterator = eatpSubject.keys();
            JSONArray keyArray = new JSONArray();
            while (iterator.hasNext()) {
                String keyValue = (String) iterator.next();
                keyArray.put(keyValue);
                // Every child must be a JSONObject. Otherwise the exception stops the loop:
                // children collected so far stay in the map, and the name list is not stored.
                JSONObject keyElement = eatpSubject.getJSONObject(keyValue);
                collectJsonStrings(keyElement, formValueHashMap, keyValue);
            }
            formValueHashMap.put(key, keyArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PhysicalItem matches ticketId as an int, unlike the string ticketId of
     * PhysicalItemOfflineData. Each item's property list is handled before the result set itself.
     */
    private static void clearPhysicalItemProperties(int ticketId, Realm realm) {
        RealmResults<PhysicalItem> results = realm.h1(PhysicalItem.class).w("ticketId", ticketId).B();
        if (results != null) {
            for (PhysicalItem pi : results) {
                if (pi.getProperties() != null) {
                    pi.getProperties().q();
                }
            }
            results.e();
        }
    }
}
