/*
 * Lists the current user's market survey forms that are not yet uploaded, and lets a long press
 * switch into a selection mode where the chosen forms can be deleted or uploaded. onResume reads
 * the forms from Realm into formList, and refreshList hands formList and selectedForms to the
 * adapter and updates the empty view and title. The selection flags multiSelectEnabled and
 * selectionMode are set by a long press and cleared together in resetActionBar, which also swaps
 * the menu back. Uploads run as a queue: confirmUpload builds request params per form, and
 * uploadNext sends the head of the queue and calls itself again after each successful response.
 */
package id.mit.ineom.m.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import app.base2.BaseActivity;

import theme.ThemeAttrs;

import id.mit.ineom.m.android.db.MarketSurveyData;
import id.mit.ineom.m.android.db.MarketSurveyList;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.MarketSurveyForm;
import id.mit.ineom.mobile.android.util.RecyclerItemTouchListener;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.MarketSurveyAdapter;

public class MarketSurvey extends BaseActivity {

    /**
     * Colour resource for the status bar and toolbar in selection mode; resetActionBar restores
     * them from primaryColor.
     */
    private static final int listModeColor = ColorRes.grey_600;

    /**
     * Created in onCreate and closed in onStop; every read, delete and upload-state write in this
     * activity goes through it.
     */
    private RealmHelper realmHelper;

    /**
     * Forms in the adapter's order, so click positions from the touch listener index straight into
     * it; loadForms replaces it as a whole.
     */
    private ArrayList<MarketSurveyList> formList = new ArrayList<>();
    /**
     * Forms picked in selection mode; the same list object is handed to the adapter as
     * completedSurveys, and its size is the total shown in upload and snackbar messages.
     */
    private ArrayList<MarketSurveyList> selectedForms = new ArrayList<>();

    private UserProfile2 currentUser;

    private Toolbar toolbar;
    private int primaryColor;

    /**
     * multiSelectEnabled is set by the long-press handler before enterSelectionMode sets
     * selectionMode; resetActionBar clears both.
     */
    private boolean multiSelectEnabled, selectionMode;

    /**
     * Captured in onCreateOptionsMenu; enterSelectionMode and resetActionBar clear and re-inflate
     * it, so they depend on this having been set first.
     */
    private Menu menu;

    private final MarketSurveyForm surveyManager = MarketSurveyForm.getInstance();
    private ProgressDialog uploadDialog;

    private LinearLayout mainContent;

    /**
     * Queue of upload requests, kept parallel to uploadFormIds: index 0 of both lists describes
     * the same form, and uploadNext removes both heads together.
     */
    private final List<RequestParams> uploadParams = new ArrayList<>();

    private final List<String> uploadFormIds = new ArrayList<>();

    /**
     * One-based position shown in the progress message; confirmUpload resets it to 0 and each
     * request's onStart increments it, so the first request shows 1.
     */
    private int uploadIndex = 0;

    private MarketSurveyAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id_ = item.getItemId();
        // While selecting, the home button leaves selection mode instead of closing the activity.
        if (id_ == android.R.id.home) {
            if (multiSelectEnabled) {
                multiSelectEnabled = false;
                resetActionBar();
                refreshList();
            } else {
                finish();
            }
        } else if (id_ == IdRes.action_add_market_survey) {
            // New-ticket creation is debounced so repeated taps within two seconds do not start it
            // twice.
            runDebounced(item, new Runnable() {
                @Override
                public void run() {
                    surveyManager.createNewSurveyTicket(MarketSurvey.this, realmHelper);
                }
            });
        } else if (id_ == IdRes.action_delete_market_survey) {
            confirmDelete();
        } else if (id_ == IdRes.action_upload_market_survey) {
            confirmUpload();
        }
        // Every item, handled here or not, is also passed to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.menu = menu;

        // The normal menu; enterSelectionMode swaps in the list-selection menu, which carries the
        // delete and upload actions.
        getMenuInflater().inflate(MenuRes.activity_market_survey, menu);
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_market_survey);

        toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final AppBarLayout appBarLayout = findViewById(IdRes.appbar);
        // Elevation 0 keeps the app bar flat against the content below.
        UiUtils.applyElevation(appBarLayout, 0f);

        realmHelper = new RealmHelper(MarketSurvey.this);

        adapter = new MarketSurveyAdapter();
        mainContent = findViewById(IdRes.main_content);
        emptyLayout = findViewById(IdRes.activity_market_survey_empty_layout);
        recyclerView = findViewById(IdRes.market_survey_list);

        currentUser = SessionHolder.getCurrentUser();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // One touch listener drives both modes: a tap toggles a selection while selecting and
        // opens the form otherwise.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this,
                recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (multiSelectEnabled) {
                    toggleSelection(position);
                } else {
                    final MarketSurveyList form = formList.get(position);
                    openForm(form);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Only the first long press enters selection mode with a fresh, empty selection;
                // later long presses just toggle the pressed form like a tap.
                if (!multiSelectEnabled) {
                    multiSelectEnabled = true;
                    selectedForms = new ArrayList<>();
                    enterSelectionMode();
                }
                toggleSelection(position);
            }
        }));

        // Must run before any resetActionBar call, which reads primaryColor.
        resolvePrimaryColor();

        //fetch field list
        MarketSurveyForm.getInstance().fetchFieldList(MarketSurvey.this, getHost());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipping the reload while selecting keeps the shown list and its selection as they are
        // after returning from another screen.
        if (!selectionMode) {
            loadForms();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (realmHelper != null) {
            // Releases the helper's Realm when the activity is no longer visible.
            realmHelper.close();
        }
    }

    @Override
    public void onBackPressed() {
        if (multiSelectEnabled) {
            multiSelectEnabled = false;
            resetActionBar();
            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Disables the item, posts the action to run after the current message, then re-enables the
     * item 2000 ms later, so taps in between are ignored.
     */
    private void runDebounced(final MenuItem menuItem, final Runnable runnable) {
        menuItem.setEnabled(false);
        new Handler().post(runnable);
        //debounce the menu item
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                menuItem.setEnabled(true);
            }
        }, 2000);
    }

    private void toggleSelection(final int position) {
        // Ignored outside selection mode; the long-press handler enters the mode before calling
        // this, so the first long press already selects its form.
        if (selectionMode) {
            if (selectedForms.contains(formList.get(position))) {
                selectedForms.remove(formList.get(position));
            } else {
                selectedForms.add(formList.get(position));
            }
            updateTitle();
            refreshList();
        }
    }

    private void enterSelectionMode() {
        menu.clear();
        getMenuInflater().inflate(MenuRes.fragment_market_survey_list, menu);

        selectionMode = true;
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(MarketSurvey.listModeColor));
        if (toolbar != null) {
            toolbar.setBackgroundColor(getResources().getColor(MarketSurvey.listModeColor));
        }
    }

    /**
     * Shows the count, e.g. two picked forms give "2" followed by the selected text; when the last
     * one is deselected the count is 0 and selection mode is left.
     */
    private void updateTitle() {
        if (selectedForms.size() > 0) {
            setTitle(selectedForms.size() + " " + getString(StringRes.text_selected));
        } else if (selectionMode) {
            resetActionBar();
        }
    }

    /**
     * Restores the theme colours, the normal menu and title, clears both selection flags and
     * starts an empty selection list.
     */
    private void resetActionBar() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(primaryColor));
        if (toolbar != null) {
            toolbar.setBackgroundColor(getResources().getColor(primaryColor));
        }

        menu.clear();
        getMenuInflater().inflate(MenuRes.activity_market_survey, menu);
        setTitle(StringRes.title_activity_market_survey);

        multiSelectEnabled = false;
        selectionMode = false;
        selectedForms = new ArrayList<>();
    }

    private void confirmDelete() {
        // Does nothing when no form is selected.
        if (selectedForms.size() > 0) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MarketSurvey.this);
            if (selectedForms.size() == 1) {
                alertDialogBuilder
                        .setMessage(StringRes.text_market_survey_delete_confirmation_single);
            } else {
                alertDialogBuilder
                        .setMessage(StringRes.text_market_survey_delete_confirmation_multiple);
            }
            alertDialogBuilder.setPositiveButton(StringRes.alert_button_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Form ids are collected up front so the same ids drive both Realm deletes and
                    // the later file deletion.
                    final String[] formIds = new String[selectedForms.size()];
                    for (int i = 0; i < selectedForms.size(); i++) {
                        formIds[i] = selectedForms.get(i).getFormId();
                    }

                    // The transaction removes the matching MarketSurveyList rows and their
                    // MarketSurveyData rows together; the success and error callbacks follow.
                    realmHelper.getRealm().G0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            //delete models
                            realm.h1(MarketSurveyList.class)
                                    .J("formId", formIds)
                                    .B()
                                    .e();

                            //delete data
                            realm.h1(MarketSurveyData.class)
                                    .J("formId", formIds)
                                    .B()
                                    .e();
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Each form's files live under surveyDir/Market Survey/<formId>, and
                            // that path is deleted for every removed id.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    //delete files
                                    for (final String formId : formIds) {
                                        final File file = new File(StorageDirs.surveyDir +
                                                '/' + "Market Survey" + '/' + formId);
                                        FileUtils.deleteFile(file);
                                    }
                                }
                            });
                            // The singular or plural message is chosen from selectedForms before
                            // resetActionBar replaces it with an empty list, so this order
                            // matters.
                            if (selectedForms.size() == 1) {
                                Snackbar.make(mainContent,
                                        StringRes.text_market_survey_deletion_success_single, Snackbar.LENGTH_SHORT).show();
                            } else {
                                Snackbar.make(mainContent,
                                        StringRes.text_market_survey_deletion_success_multiple, Snackbar.LENGTH_SHORT).show();
                            }

                            if (selectionMode) {
                                resetActionBar();
                            }
                            // Reloads so the deleted forms drop out of the list.
                            loadForms();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            UiUtils.showAlertDialog(MarketSurvey.this,
                                    getResources().getString(StringRes.text_market_survey_deletion_error),
                                    error.getMessage());
                        }
                    });
                }
            });

            alertDialogBuilder.setNegativeButton(StringRes.alert_button_no, null);
            // Only the yes and no buttons close the dialog.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        }
    }

    private void resolvePrimaryColor() {
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = getTheme();
        // With resolveRefs false, a colour attribute that points at a colour resource leaves that
        // resource's id in data, which is why primaryColor is later passed to getColor.
        theme.resolveAttribute(ThemeAttrs.colorPrimary, typedValue, false);
        primaryColor = typedValue.data;
    }

    private boolean allFormsComplete(final ArrayList<MarketSurveyList> forms) {
        // An empty list counts as not complete, so uploading with nothing selected shows the
        // incomplete-forms message; e.g. one complete and one incomplete form also give false.
        if (forms.size() > 0) {
            for (final MarketSurveyList form : forms) {
                if (!form.isComplete()) return false;
            }
            return true;
        }
        return false;
    }

    private void loadForms() {
        try {
            // The query uses the current user's userId and userRoleId, isUploaded false, and
            // formCreatedDate descending.
            RealmResults<MarketSurveyList> surveyResults = realmHelper.getRealm().h1(MarketSurveyList.class)
                    .y("userId", currentUser.userId)
                    .w("userRoleId", currentUser.userRoleId)
                    .u("isUploaded", Boolean.FALSE)
                    .g0("formCreatedDate", Sort.DESCENDING)
                    .B();
            // The results are copied into a new ArrayList that replaces formList; on any exception
            // the old list stays shown.
            formList = new ArrayList<>(realmHelper.getRealm().O(surveyResults));
            refreshList();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void openForm(final MarketSurveyList surveyTicket) {
        // Loads the stored field values for the form so the survey screen opens with them, in
        // "ACTIVITY_VIEW_EDIT" mode.
        final HashMap<String, String> fieldValuesMap =
                surveyManager.getFieldValuesMap(realmHelper, surveyTicket.getFormId());
        surveyManager.startSurveyActivity(
                MarketSurvey.this, realmHelper, "ACTIVITY_VIEW_EDIT", surveyTicket.getFormId(),
                surveyTicket.getFormTicketId(), surveyTicket.isComplete(), fieldValuesMap);
    }

    private void refreshList() {
        // An empty list hides the RecyclerView and shows the empty layout instead.
        if (!formList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Both lists are handed over by reference, then the whole data set is redrawn; updateTitle
        // keeps the title in step with the selection count.
        adapter.completedSurveys = selectedForms;
        adapter.surveys = formList;
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private boolean isUploadSuccessful(final String responseString) {
        final JSONObject jsonObject = ResponseParser.parseResponse(getActivity(), responseString);
        boolean isSuccessful = false;
        // A body the parser returns null for counts as a failed upload.
        if (jsonObject == null) return isSuccessful;
        try {
            // Success only when "result" reads as the string "true"; a missing key throws, is
            // printed and leaves false.
            isSuccessful = jsonObject.getString("result").equals("true");
        } catch (final JSONException e) {
            e.printStackTrace();

        }
        return isSuccessful;
    }

    private void uploadNext() {
        // Requests go out one at a time: the next starts only after the previous response
        // succeeds. An empty queue sends nothing.
        if (uploadParams.size() > 0) {
            final RequestParams params = uploadParams.get(0);
            final String formId = uploadFormIds.get(0);
            ApiClient.getRequest("post_market_survey.json", params, new LoadingResponseHandler(MarketSurvey.this) {

                @Override
                public void onStart() {
                    // e.g. for the second of three selected forms this sets 2, and the message
                    // reads uploading 2 of 3.
                    uploadIndex++;
                    uploadDialog.setMessage(getString(StringRes.text_uploading) + ' ' + uploadIndex
                            + ' ' + getString(StringRes.text_of_1) + ' ' + selectedForms.size());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    final String res = new String(responseBody);
                    if (isUploadSuccessful(res)) {
                        //update upload state
                        realmHelper.getRealm().v0(
                                new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        final MarketSurveyList survey =
                                                realmHelper.getRealm().h1(MarketSurveyList.class)
                                                        .y("formId", formId).D();
                                        if (survey != null && survey.isLoaded()) {
                                            survey.setUploaded(true);
                                        }
                                    }
                                }
                        );
                        // Removing both heads only after success makes index 0 the next form for
                        // the recursive call.
                        uploadParams.remove(0);
                        uploadFormIds.remove(0);
                        if (uploadParams.size() > 0)
                            uploadNext();
                        else {
                            //finish upload
                            uploadDialog.dismiss();
                            uploadDialog = null;
                            // The message is chosen before resetActionBar empties selectedForms.
                            if (selectedForms.size() == 1) {
                                Snackbar.make(mainContent,
                                        StringRes.text_market_survey_upload_success_single, Snackbar.LENGTH_SHORT).show();
                            } else {
                                Snackbar.make(mainContent,
                                        StringRes.text_market_survey_upload_success_multiple, Snackbar.LENGTH_SHORT).show();
                            }
                            if (selectionMode) {
                                resetActionBar();
                            }
                            loadForms();
                        }
                    } else {
                        // A response whose result is not "true" stops the batch; the forms still
                        // queued are dropped when confirmUpload next clears the queues.
                        uploadDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    error.printStackTrace();
                    // A failed request also ends the batch, without marking the form.
                    uploadDialog.dismiss();
                    uploadDialog = null;
                }
            });
        }
    }

    private void confirmUpload() {
        // Uploading requires every selected form to be complete; otherwise only an info message is
        // shown.
        if (allFormsComplete(selectedForms)) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            if (selectedForms.size() == 1) {
                alertDialogBuilder
                        .setMessage(StringRes.text_proceed_with_upload_single);
            } else {
                alertDialogBuilder
                        .setMessage(StringRes.text_proceed_with_upload_multiple);
            }

            alertDialogBuilder.setPositiveButton(StringRes.alert_button_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                    // The progress dialog cannot be dismissed by the user; only the upload
                    // handlers close it.
                    uploadDialog = new ProgressDialog(MarketSurvey.this);
                    uploadDialog.setCanceledOnTouchOutside(false);
                    uploadDialog.setCancelable(false);
                    uploadDialog.setMessage(getString(StringRes.text_uploading));
                    uploadDialog.setTitle(getString(StringRes.text_uploading_data));
                    uploadDialog.setIndeterminate(true);
                    uploadDialog.show();

                    // Posting the queue building lets the progress dialog appear before the field
                    // data is read and the params are built.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Clears leftovers from an earlier batch, such as forms queued after a
                            // failed request.
                            uploadParams.clear();
                            uploadFormIds.clear();
                            for (final MarketSurveyList surveyTicket : selectedForms) {
                                final RealmResults<MarketSurveyData> fieldValues = realmHelper.getRealm()
                                        .h1(MarketSurveyData.class)
                                        .y("formId", surveyTicket.getFormId())
                                        .B();

                                // Forms whose field results are not valid get no request, so the
                                // queue can be shorter than the selection.
                                if (fieldValues.isValid()) {
                                    final ArrayList<MarketSurveyData> fieldValuesList = new ArrayList<>(
                                            realmHelper.getRealm().O(fieldValues));

                                    final RequestParams params = surveyManager.buildFormParams(
                                            MarketSurvey.this,
                                            fieldValuesList,
                                            surveyTicket.getFormTicketId());
                                    uploadParams.add(params);
                                    uploadFormIds.add(surveyTicket.getFormId());
                                }
                            }
                            // Resets the counter so the first request's onStart shows 1, then
                            // starts the chain.
                            uploadIndex = 0;
                            uploadNext();
                        }
                    });
                }
            });

            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton(StringRes.alert_button_cancel, null);

            alertDialogBuilder.show();
        } else {
            UiUtils.showInfoMessageRes(MarketSurvey.this, StringRes.text_upload_contains_incomplete_forms);
        }
    }
}
