/*
 * Shows the assessment tickets and drives the creation of new assessments. loadTickets builds a
 * request from saved preferences, the search text and the saved status codes. Its response goes
 * through handleTicketResponse, parseTickets and showTicketList, which keep only assessment
 * tickets, and through handleSummaryResponse, parseStatusSummary and restoreStatusFilter, which
 * rebuild the status checkboxes and chips. The add button first loads the assessment types, then
 * opens a form dialog. Focus changes in that form trigger site or cluster checks, and
 * updateAssessmentState turns the create button on or off; submitAssessment then posts the form.
 * The `refreshing` flag is shared by every load path and gates each new request until
 * setRefreshing2(false) clears it.
 */
package resourcecenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.res.AppResources;
import app.resources3.FormBuilder;
import app.form6.BaseFormField;
import app.form6.BlockField;
import app.form6.ComboField;
import app.form6.TextInputField2;
import app.state.FormManager;
import app.ticket3.TicketActionMenu;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import app.ui.binding2.LayoutAssessmentLastActivityInfoBinding;
import app.callbacks3.MenuHostCallbacks;
import app.callbacks3.ViewContextCallbacks;
import form2.FormDialogFragment;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.MaintenanceAsessmentType;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.inputmethod.EditorInfo;

public class AssessmentListFragment extends EmptyListFragment
        implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    /**
     * Tag for the debug lines written when the search bar is shown or hidden.
     */
    private static final String logTag = CorrectiveMaintenanceFragment.class.getSimpleName();
    /**
     * Set in onCreateOptionsMenu. resetToolbar clears and re-inflates this menu, so it must not be
     * called before the menu exists.
     */
    private Menu optionsMenu;
    private AppBarLayout appBar;
    private FloatingActionButton fabNew;
    private LinearLayout emptyLayout8;
    private LinearLayout ticketStatusContainer;
    private Gson gson;
    private LinearLayout ticketStatusFilter;
    /**
     * Target of the assessment type last seen in onFieldFocused ("SITE", "CLUSTER" or null).
     * submitAssessment reads it to choose between sending siteoperator_id or role_id.
     */
    private String filterType;
    private LinearLayout filterAction;
    private LinearLayout filterCancel;
    private LinearLayout noFilterLayout;
    private AnimatedExpandableListView listView;
    private SwipeRefreshLayout swipeRefresh;
    private CardView searchLayout;
    private CardView ticketStatusFilterAction;
    private CardView cardPills;
    private ImageView backButton;
    private ImageView searchButton;
    private ImageView chevronShow;
    private TextView searchText;
    private TicketListAdapter ticketAdapter;
    /**
     * Created in onCreateView. parseTickets empties and refills it, and it is the list handed to
     * the adapter in showTicketList.
     */
    private ArrayList<Ticket> tickets;
    private MenuHostCallbacks callbacks;
    /**
     * Flipped by onAnimationEnd after each app bar animation; it tells that method which end
     * position to set.
     */
    private boolean searchCardHidden;
    /**
     * Becomes true on the first showSearchBar and is never reset. Later shows use the longer slide
     * that starts 56dp above the card's resting place.
     */
    private boolean appBarShifted;
    /**
     * True only while the current load carries the once-a-day offline report; the success callback
     * then reads the DT array and stores today's date.
     */
    private boolean needsDailyCheck;
    /**
     * Gate for loadTickets: a request is sent only while this is false. handleTicketResponse sets
     * it to true, so every caller clears it with setRefreshing2(false) first.
     */
    private boolean refreshing;
    /**
     * Connectivity seen at the latest loadTickets or onCreateView; handleSummaryResponse does
     * nothing while it is false.
     */
    private boolean networkAvailable;
    private View rootView;
    private RecyclerView categoryRecycler;
    private RecyclerView resultFilterRecycler;
    private CategoryFilterAdapter categoryAdapter;
    private FilterChipAdapter resultFilterAdapter;
    private RecyclerView.LayoutManager categoryLayoutManager;
    private RecyclerView.LayoutManager resultLayoutManager;
    /**
     * Status codes saved in preferences by saveStatusFilter, read back by loadTickets and
     * restoreStatusFilter.
     */
    private Set<String> savedStatusSet;
    private Set<String> savedStatusPositions;
    private RealmHelper realmHelper;
    private FormDialogFragment assessmentDialog;
    private LayoutAssessmentLastActivityInfoBinding lastActivityBinding;
    /**
     * Ids from the last-activity lookup, sent with a SITE assessment. They are cleared at the
     * start of each lookup so an old site's ids are not reused.
     */
    private Integer ticketActivityId;
    private Integer roleClusterId;
    /**
     * Mirrors the adapter's selection mode through callbacks.setMenuVisible. While true, back
     * press asks before dropping the selection and onResume keeps the list instead of reloading.
     */
    private boolean allTicketsAssigned;
    /**
     * categories, statusCodes and statusPositions are filled in one loop from the summary and
     * share an index. statusTotals and statusNames are keyed by status code.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Parallel lists: entry i of selectedStatusCodes sits at the position in entry i of
     * selectedStatusPositions. The category toggle listener edits both together.
     */
    private ArrayList<String> selectedStatusCodes = new ArrayList<>();
    private ArrayList<String> selectedStatusPositions = new ArrayList<>();
    private ArrayList<String> statusCodes = new ArrayList<>();
    private ArrayList<String> statusPositions = new ArrayList<>();
    private HashMap<String, String> statusTotals = new HashMap<>();
    private HashMap<String, String> statusNames = new HashMap<>();
    private boolean pendingRefresh = false;
    /**
     * Replaced as a whole by the parsed response in loadAssessmentTypesRequest, then used to fill
     * the type combo when the form adds that field.
     */
    private List<MaintenanceAsessmentType> assessmentTypes = new ArrayList<>();
    /**
     * Field values of the open form, keyed by field subtitle. A new map is made for each dialog,
     * so nothing carries over from the previous form.
     */
    private HashMap<String, String> assessmentParams = new HashMap<>();
    private boolean hasTicketsFlag = false;
    /**
     * First visible row at the last scroll event, compared with the next one to tell the scroll
     * direction.
     */
    private int scrollPosition = 0;

    /**
     * Each value chooses the alert card content, its colour and whether the create button is
     * enabled in updateAssessmentState; only NO_TICKET_FOUND and LAST_ACTIVITY_FOUND enable it.
     */
    private enum AssessmentState {
        INITIAL_STATE,
        ASSESSMENT_TYPE_ADMIN,
        ASSESSMENT_TYPE_SAMPLING,
        TICKET_ALREADY_EXIST,
        NO_TICKET_FOUND,
        LAST_ACTIVITY_NOT_FOUND,
        LAST_ACTIVITY_FOUND
    }

    /**
     * Builds the Gson lazily on first use, with the RealmList-of-String adapter registered so such
     * lists can be (de)serialized.
     */
    private void ensureGson() {
        if (gson == null) {
            gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
        }
    }

    /**
     * Checks every status from the latest summary and rebuilds the chips. With statusCodes
     * ["A","B","C"], selectedStatusCodes becomes ["A","B","C"] and the positions become
     * ["0","1","2"]. The loop indexes categories by the statusCodes index; both are filled in the
     * same loop of parseStatusSummary, so their sizes match.
     */
    private void selectAllStatuses() {
        statusFilters.clear();
        selectedStatusCodes.clear();
        selectedStatusPositions.clear();
        for (int i = 0; i < statusCodes.size(); i++) {
            categories.get(i).setCheckBoxState(true);
            statusFilters.add(
                    new TicketStatusFilterModel(statusCodes.get(i), statusNames.get(statusCodes.get(i)), statusTotals.get(statusCodes.get(i)))
            );
            // Positions are kept as strings because they are later saved as a preference string
            // set.
            selectedStatusCodes.add(statusCodes.get(i));
            selectedStatusPositions.add(String.valueOf(i));
        }
        setupResultFilterList();
    }

    /**
     * Marks the already chosen statuses as checked and adds one chip per choice. The caller must
     * fill the two selected lists in step and clear statusFilters first, because chips are only
     * appended here.
     */
    private void restoreSelectedStatuses() {
        String codes = "";
        for (int i = 0; i < selectedStatusPositions.size(); i++) {
            codes = codes + selectedStatusCodes.get(i) + " ";
            // The stored position is parsed back to an int to find the category row; it was
            // computed from the current summary, so it is in range.
            categories.get(Integer.parseInt(selectedStatusPositions.get(i))).setCheckBoxState(true);
            statusFilters.add(
                    new TicketStatusFilterModel(selectedStatusCodes.get(i), statusNames.get(selectedStatusCodes.get(i)), statusTotals.get(selectedStatusCodes.get(i)))
            );
        }
        // The checkbox states were changed on the models directly, so the adapter has to be told
        // to redraw.
        categoryAdapter.notifyDataSetChanged();
        setupResultFilterList();
    }

    /**
     * Rebuilds the status lists from the summary array, where each entry carries id, value and
     * total. A JSONException part way through leaves the lists partly filled and skips
     * restoreStatusFilter. Name and total maps are overwritten per code, not cleared.
     */
    private void parseStatusSummary(JSONArray jSONArray) {
        categories.clear();
        statusCodes.clear();
        statusPositions.clear();
        if (jSONArray != null) {
            try {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Every category starts unchecked; restoreStatusFilter then checks the saved
                    // or all statuses.
                    categories.add(new CategoryWorkspaceModel(jSONObject.getString("value"), jSONObject.getString("id"), false));
                    statusCodes.add(jSONObject.getString("id"));
                    statusPositions.add(String.valueOf(i));
                    statusTotals.put(jSONObject.getString("id"), jSONObject.getString("total"));
                    statusNames.put(jSONObject.getString("id"), jSONObject.getString("value"));
                }
                // Restoring runs only after all codes are known, so each saved code can be mapped
                // to its index in this summary.
                restoreStatusFilter();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * networkAvailable is set in onCreateView and again by each loadTickets, so summary handling
     * follows the connectivity at the latest load. A summary that is not an array is ignored. A result without a summary
     * hides the chips and shows the no-filter layout.
     */
    private void handleSummaryResponse(JSONObject jSONObject) {
        if (networkAvailable) {
            if (jSONObject == null) {
                return;
            }
            if (jSONObject.has("result")) {
                try {
                    JSONObject result = jSONObject.getJSONObject("result");
                    if (result.has("summary")) {
                        Object obj = result.get("summary");
                        if (obj instanceof JSONArray) {
                            parseStatusSummary((JSONArray) obj);
                        }
                    } else {
                        // Without a summary there are no chips to show, so the empty-filter hint
                        // takes their place.
                        resultFilterRecycler.setVisibility(View.GONE);
                        noFilterLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void showCancelSelectionDialog() {
        // Not cancelable, so the user must choose. OK leaves selection mode through resetToolbar
        // without reloading; Cancel only closes the dialog and keeps the selection.
        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle(StringResourceIds.alert_title_warning)
                .setMessage(StringResourceIds.message_cancel_multiple_selection)
                .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetToolbar(false);
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showCreateAssessmentDialog() {
        // Reads the form definition from the app's assets. The FormManager singleton is reset
        // next, before a new dialog is built, because findField is later called on it for this
        // dialog's fields.
        String form = FormBuilder.readAssetText(context, "resource_center/add_assessment.json");
        FormManager.getInstance().reset();
        (assessmentDialog = FormDialogFragment.newInstance("Create New Assessment", form, assessmentParams = new HashMap<>()))
                .setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onDismiss2(final DialogInterface dialogInterface) {
            }

            @Override
            public void onNegativeClick(final DialogInterface dialogInterface, final View view) {
                dialogInterface.dismiss();
            }

            @Override
            public void onNeutralClick(final DialogInterface dialogInterface, final View view) {
            }

            @Override
            public void onShow2(final DialogInterface dialogInterface) {
                // On show, the dialog starts in INITIAL_STATE, so the create button stays disabled
                // until a site or cluster check passes.
                updateAssessmentState(AssessmentState.INITIAL_STATE);
            }

            @Override
            public void onPositiveClick(final DialogInterface dialogInterface, final View view) {
                // An invalid form keeps the dialog open with field errors shown; only a valid form
                // is dismissed and submitted.
                if (validateAssessmentForm(assessmentParams, assessmentDialog.getFormLayout())) {
                    dialogInterface.dismiss();
                    submitAssessment();
                }
            }
        });
        assessmentDialog.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(final String s, final String s2, final String s3, final BaseFormField baseFormField) {
            }

            @Override
            public void onEvent(final byte b, final Object obj) {
                // Event 9 requests autocomplete options for a text field
                if (b == 9) {
                    // The cast assumes event 9 always carries a TextInputField2; any other object
                    // would throw ClassCastException here.
                    final TextInputField2 textInputField2 = (TextInputField2) obj;
                    final String url = textInputField2.getAutoCompleteUrl();
                    final String searchParam = textInputField2.getSearchParam();
                    final String idParam = textInputField2.getIdParam();
                    final String valueParam = textInputField2.getValueParam();
                    // The field must declare the URL and all three parameter names, otherwise no
                    // request is made and no options change.
                    if (url != null && searchParam != null && idParam != null && valueParam != null) {
                        final String assessmentType = assessmentParams.get("assessment_type");
                        final RequestParams commonParams = ApiClient.buildCommonParams(context);
                        commonParams.put(searchParam, textInputField2.getTypedText());
                        // The chosen assessment type is added only when one is present in the form
                        // map.
                        if (assessmentType != null) {
                            commonParams.put("assessmenttype_id", assessmentType);
                        }
                        ApiClient.getRequest(url, commonParams, new LoadingResponseHandler(null) {
                            @Override
                            public void onFinish() {
                                textInputField2.setLoadingVisible(false);
                            }

                            @Override
                            public void onStart() {
                                textInputField2.setLoadingVisible(true);
                            }

                            @Override
                            public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                                final JSONObject response = ResponseParser.parseResponse(AssessmentListFragment.this.context, new String(array2));
                                if (response != null) {
                                    try {
                                        // The result has to be an array; anything else throws
                                        // JSONException, which is caught and leaves the old
                                        // options in place. Each element gives an id from idParam
                                        // and a label from valueParam. For [{"id":"7","name":"X"}]
                                        // with idParam "id" and valueParam "name", the field gets
                                        // ids ["7"] and labels ["X"]. An empty array sets empty
                                        // options.
                                        final JSONArray jsonArray = response.getJSONArray("result");
                                        final List<String> list = new ArrayList<>();
                                        final List<String> list2 = new ArrayList<>();
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); ++i) {
                                                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                list.add(jsonObject.getString(idParam));
                                                list2.add(jsonObject.getString(valueParam));
                                            }
                                        }
                                        textInputField2.setOptions(list, list2);
                                        // The keyboard is hidden once options arrive so the
                                        // suggestion list is not covered.
                                        UiUtils.hideKeyboardFromView(AssessmentListFragment.this.context, assessmentDialog.getFormLayout());
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFieldAdded(final BaseFormField baseFormField) {
                // Called as the form builds each field. Only subtitles matching the two cases
                // below get extra setup.
                if (baseFormField.getSubtitle() != null) {
                    if (baseFormField.getSubtitle().equals("assessment_last_activity_info")) {
                        final ViewGroup blockContainer = ((BlockField) baseFormField).getBlockContainer();
                        // updateAssessmentState does nothing while lastActivityBinding is null, so
                        // the alert card only works once this block has been added.
                        lastActivityBinding = LayoutAssessmentLastActivityInfoBinding.inflate(LayoutInflater.from(context), blockContainer, false);
                        blockContainer.addView(lastActivityBinding.getRoot());
                    }
                    if (baseFormField.getSubtitle().equals("assessment_type")) {
                        // The type combo is filled from assessmentTypes, so the types must be
                        // loaded before the dialog opens; loadAssessmentTypesRequest shows the
                        // dialog only from its response.
                        final ComboField comboField = (ComboField) baseFormField;
                        final List<String> list = new ArrayList<>();
                        final List<String> list2 = new ArrayList<>();
                        for (final MaintenanceAsessmentType maintenanceAsessmentType : assessmentTypes) {
                            list.add(maintenanceAsessmentType.getId());
                            list2.add(maintenanceAsessmentType.getName());
                        }
                        comboField.setOptions(list, list2);
                    }
                }
            }

            @Override
            public void onFieldFocused(final BaseFormField baseFormField) {
                if (baseFormField != null && baseFormField.getSubtitle() != null) {
                    // The focused field's value is stored under its subtitle. A combo with
                    // subtitle "assessment_type" and value "3" stores {"assessment_type":"3"}.
                    // Every branch below reads the map after this update.
                    assessmentParams.put(baseFormField.getSubtitle(), baseFormField.getValue());
                }
                final TextInputField2 textInputField2 = (TextInputField2) FormManager.getInstance().findField(assessmentDialog.getFormLayout(), "assessment_siteoperator");
                final TextInputField2 textInputField3 = (TextInputField2) FormManager.getInstance().findField(assessmentDialog.getFormLayout(), "assessment_cluster");
                // A type change drops any chosen site or cluster, both in the map and on screen,
                // so a value picked for the old type is not sent with the new one.
                if (baseFormField != null && baseFormField.getSubtitle() != null && baseFormField.getSubtitle().equals("assessment_type")) {
                    assessmentParams.remove("assessment_siteoperator");
                    assessmentParams.remove("assessment_cluster");
                    if (textInputField2 != null) {
                        textInputField2.clearSelection(false);
                    }
                    if (textInputField3 != null) {
                        textInputField3.clearSelection(false);
                    }
                }
                if (assessmentParams.containsKey("assessment_type")) {
                    final String s = assessmentParams.get("assessment_type");
                    // Reset on every focus change, so a type id not found in assessmentTypes
                    // leaves filterType null, shows neither field and sends neither id on submit.
                    filterType = null;
                    if (!TextUtils.isEmpty(s)) {
                        // "-1" is treated like no choice: both lookup fields are hidden and the
                        // card returns to its first prompt.
                        if ("-1".equals(s)) {
                            if (textInputField2 != null) {
                                textInputField2.setContainerVisibility(View.GONE);
                            }
                            if (textInputField3 != null) {
                                textInputField3.setContainerVisibility(View.GONE);
                            }
                            updateAssessmentState(AssessmentState.INITIAL_STATE);
                        }
                        else {
                            // The loop does not stop at the first match, so with duplicate ids the
                            // last one's target wins.
                            for (MaintenanceAsessmentType maintenanceAsessmentType : assessmentTypes) {
                                if (s.equals(maintenanceAsessmentType.getId())) {
                                    filterType = maintenanceAsessmentType.getTarget();
                                }
                            }
                            if ("SITE".equals(filterType)) {
                                if (textInputField2 != null) {
                                    textInputField2.setContainerVisibility(View.VISIBLE);
                                }
                                if (textInputField3 != null) {
                                    textInputField3.setContainerVisibility(View.GONE);
                                }
                                // Without a chosen site, loadLastActivity only shows the prompt to
                                // pick one; with a site it fetches that site's last activity.
                                loadLastActivity();
                            }
                            else if ("CLUSTER".equals(filterType)) {
                                if (textInputField2 != null) {
                                    textInputField2.setContainerVisibility(View.GONE);
                                }
                                if (textInputField3 != null) {
                                    textInputField3.setContainerVisibility(View.VISIBLE);
                                }
                                // Without a chosen cluster, checkClusterAvailability only shows
                                // the prompt; with a cluster it asks the server whether an
                                // assessment can be created.
                                checkClusterAvailability();
                            }
                        }
                    }
                    else {
                        if (textInputField2 != null) {
                            textInputField2.setContainerVisibility(View.GONE);
                        }
                        if (textInputField3 != null) {
                            textInputField3.setContainerVisibility(View.GONE);
                        }
                        updateAssessmentState(AssessmentState.INITIAL_STATE);
                    }
                }
                else {
                    if (textInputField2 != null) {
                        textInputField2.setContainerVisibility(View.GONE);
                    }
                    if (textInputField3 != null) {
                        textInputField3.setContainerVisibility(View.GONE);
                    }
                    updateAssessmentState(AssessmentState.INITIAL_STATE);
                }
            }
        });
        // Button labels are set before show so the dialog builds its buttons with them.
        assessmentDialog.setPositiveLabel(context.getResources().getString(StringResourceIds.alert_button_create));
        assessmentDialog.setNegativeLabel(context.getResources().getString(StringResourceIds.alert_button_cancel));
        assessmentDialog.show(getChildFragmentManager(), assessmentDialog.getTag());
    }

    /**
     * Slides the app bar up by its own height and brings the search card in. On the first show the
     * card slides from -36dp to its resting place; after that it slides from -56dp to +56dp.
     * fillAfter keeps the drawn end position until onAnimationEnd sets the real translations.
     * Nothing happens when appBar is null.
     */
    private void showSearchBar() {
        if (appBar != null) {
            Log.d(logTag, "mAppBar not null");
            searchLayout.setVisibility(View.VISIBLE);
            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)(-appBar.getHeight()));
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(200L);
            translateAnimation.setInterpolator(this.getContext(), AnimationResources.accelerate_interpolator);
            // Only the app bar animation reports to this fragment, so onAnimationEnd runs once per
            // show or hide.
            translateAnimation.setAnimationListener(this);
            appBar.startAnimation(translateAnimation);
            if (appBarShifted) {
                final TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, (float)(-DeviceUtils.dpToPx(this.getContext(), 56)), (float)DeviceUtils.dpToPx(this.getContext(), 56));
                translateAnimation2.setFillAfter(true);
                translateAnimation2.setDuration(200L);
                translateAnimation2.setInterpolator(this.getContext(), AnimationResources.accelerate_interpolator);
                this.searchLayout.startAnimation(translateAnimation2);
            }
            else {
                final TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0f, 0.0f, (float)(-DeviceUtils.dpToPx(this.getContext(), 36)), 0.0f);
                translateAnimation3.setFillAfter(true);
                translateAnimation3.setDuration(200L);
                translateAnimation3.setInterpolator(this.getContext(), AnimationResources.accelerate_interpolator);
                this.searchLayout.startAnimation(translateAnimation3);
                this.appBarShifted = true;
            }
            final Window window = this.getActivity().getWindow();
            // Integer.MIN_VALUE has the same bit as
            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which must be set for
            // setStatusBarColor to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(this.getResources().getColor(AppResources.grey_600));
        }
    }

    /**
     * Rebuilds the checked statuses and chips once a summary has arrived, and needs
     * categoryAdapter to be set. When a saved code set exists, each saved code still in the
     * summary is selected at its current position. With nothing saved, every status is selected.
     */
    private void restoreStatusFilter() {
        if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_as", null) != null) {
            selectedStatusCodes.clear();
            selectedStatusPositions.clear();
            statusFilters.clear();
            savedStatusSet = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_as", null);
            savedStatusPositions = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_as", null);
            for (String id : savedStatusSet) {
                int index = statusCodes.indexOf(id);
                if (index >= 0) {
                    selectedStatusCodes.add(id);
                    selectedStatusPositions.add(String.valueOf(index));
                }
            }
            restoreSelectedStatuses();
        } else {
            selectAllStatuses();
        }
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Updates the alert card in the form for the given state. It does nothing until the dialog
     * exists and the last-activity block has been inflated. A NullPointerException from any view
     * call, such as a positive button not yet created, is logged and the change is dropped.
     */
    private void updateAssessmentState(final AssessmentState assessmentState) {
        try {
            if (assessmentDialog != null && lastActivityBinding != null) {
                switch (assessmentState) {
                    case INITIAL_STATE:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(false);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.light_blue_300));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_information);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.message_select_assessment_type);
                        break;
                    case ASSESSMENT_TYPE_SAMPLING:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(false);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.light_blue_300));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_information);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.text_select_assessment_type_and_site_id);
                        break;
                    case ASSESSMENT_TYPE_ADMIN:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(false);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.light_blue_300));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_information);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.text_select_assessment_type_and_cluster);
                        break;
                    case TICKET_ALREADY_EXIST:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(false);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.red_400));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_warning);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.text_assessment_already_exist);
                        break;
                    case NO_TICKET_FOUND:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(true);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.green_225));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_information);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.text_no_assessment_found);
                        break;
                    case LAST_ACTIVITY_NOT_FOUND:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.GONE);
                        lastActivityBinding.alertContent.setVisibility(View.VISIBLE);
                        assessmentDialog.getPositiveButton().setEnabled(false);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.red_400));
                        lastActivityBinding.alertTitle.setText(StringResourceIds.alert_title_warning);
                        lastActivityBinding.alertMessage.setText(StringResourceIds.text_last_activity_not_found);
                        break;
                    // Title and message are left as they were because the alert text is hidden and
                    // the activity detail is shown instead.
                    case LAST_ACTIVITY_FOUND:
                        lastActivityBinding.lastActivityDetail.getRoot().setVisibility(View.VISIBLE);
                        lastActivityBinding.alertContent.setVisibility(View.GONE);
                        assessmentDialog.getPositiveButton().setEnabled(true);
                        lastActivityBinding.cardView.setCardBackgroundColor(context.getResources().getColor(AppResources.green_225));
                        break;
                    default:
                        break;
                }
            }
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the last activity for the chosen type and site. The result fills the detail rows
     * and sets either LAST_ACTIVITY_FOUND or LAST_ACTIVITY_NOT_FOUND. It stops early when the
     * fragment has no context or no site is chosen.
     */
    private void loadLastActivity() {
        if (context == null) {
            return;
        }
        if (!assessmentParams.containsKey("assessment_siteoperator") || assessmentParams.get("assessment_siteoperator") == null) {
            updateAssessmentState(AssessmentState.ASSESSMENT_TYPE_SAMPLING);
            return;
        }
        final String s = assessmentParams.get("assessment_type");
        final String s2 = assessmentParams.get("assessment_siteoperator");
        final RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("assessmenttype_id", s);
        commonParams.put("siteoperator_id", s2);
        // requireActivity() is cast to ViewContextCallbacks, so the host activity must implement
        // it or this throws ClassCastException.
        ApiClient.getRequest("get_assessment_last_activity.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) requireActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                // Clearing the ids before the request means a not-found or failed lookup cannot
                // leave another site's ids for submitAssessment.
                ticketActivityId = null;
                roleClusterId = null;
            }

            @Override
            public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                final JSONObject response = ResponseParser.parseResponse(AssessmentListFragment.this.context, new String(array2));
                if (response != null && !response.isNull("result")) {
                    try {
                        // A result that is present but is not an object means there is no last
                        // activity, and creation stays disabled.
                        if (response.get("result") instanceof JSONObject) {
                            final JSONObject jsonObject = response.getJSONObject("result");
                            String string;
                            if (!jsonObject.isNull("ticket_number")) {
                                string = jsonObject.getString("ticket_number");
                            }
                            else {
                                string = "";
                            }
                            String string2;
                            if (!jsonObject.isNull("ticketstatus_code")) {
                                string2 = jsonObject.getString("ticketstatus_code");
                            }
                            else {
                                string2 = "";
                            }
                            String string3;
                            if (!jsonObject.isNull("siteoperator_code")) {
                                string3 = jsonObject.getString("siteoperator_code");
                            }
                            else {
                                string3 = null;
                            }
                            String string4;
                            if (!jsonObject.isNull("siteoperator_name")) {
                                string4 = jsonObject.getString("siteoperator_name");
                            }
                            else {
                                string4 = null;
                            }
                            String s2;
                            // The site label joins code and name with "_": code "S1" and name
                            // "North" give "S1_North". If either is null the label is empty.
                            if (string3 != null && string4 != null) {
                                s2 = string3 + "_" + string4;
                            }
                            else {
                                s2 = "";
                            }
                            String string5;
                            if (!jsonObject.isNull("activity_date")) {
                                string5 = jsonObject.getString("activity_date");
                            }
                            else {
                                string5 = "";
                            }
                            String string6;
                            if (!jsonObject.isNull("submittime")) {
                                string6 = jsonObject.getString("submittime");
                            }
                            else {
                                string6 = "";
                            }
                            String string7;
                            if (!jsonObject.isNull("user_name")) {
                                string7 = jsonObject.getString("user_name");
                            }
                            else {
                                string7 = "";
                            }
                            // Ids absent from the result stay null, and submitAssessment then
                            // leaves them out of the request.
                            ticketActivityId = !jsonObject.isNull("ticket_id") ? Integer.valueOf(jsonObject.getInt("ticket_id")) : null;
                            roleClusterId = !jsonObject.isNull("role_id") ? Integer.valueOf(jsonObject.getInt("role_id")) : null;
                            lastActivityBinding.lastActivityDetail.lastActivityTicketNumber.setText(string);
                            lastActivityBinding.lastActivityDetail.lastActivityStatus.setText(string2);
                            lastActivityBinding.lastActivityDetail.lastActivitySiteOperator.setText(s2);
                            lastActivityBinding.lastActivityDetail.lastActivitySubmitTime.setText(string6);
                            lastActivityBinding.lastActivityDetail.lastActivityDate.setText(string5);
                            lastActivityBinding.lastActivityDetail.lastActivityUsername.setText(string7);
                            updateAssessmentState(AssessmentState.LAST_ACTIVITY_FOUND);
                        }
                        else {
                            updateAssessmentState(AssessmentState.LAST_ACTIVITY_NOT_FOUND);
                        }
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    // A null response or null result shows a parse error and leaves the card state
                    // unchanged.
                    UiUtils.showInfoMessageRes(AssessmentListFragment.this.context, StringResourceIds.message_error_parsing_data);
                }
            }
        });
    }

    /**
     * Checks the form before submit. The type must be present and not "-1"; otherwise an error is
     * shown on the combo and the result becomes false, but checking goes on. Type "1" then needs a
     * site and type "2" needs a cluster, and either missing value returns false at once. Example:
     * type "2" with no cluster sets the cluster error and returns false. Without a type combo, no
     * further checks run.
     */
    private boolean validateAssessmentForm(final HashMap<String, String> hashMap, final View view) {
        final ComboField comboField = (ComboField) FormManager.getInstance().findField(view, "assessment_type");
        final TextInputField2 textInputField2 = (TextInputField2) FormManager.getInstance().findField(view, "assessment_siteoperator");
        final TextInputField2 textInputField3 = (TextInputField2) FormManager.getInstance().findField(view, "assessment_cluster");
        boolean valid = true;
        String s;
        if (comboField != null) {
            if (hashMap.containsKey("assessment_type") && hashMap.get("assessment_type") != null
                    && !"-1".equals(hashMap.get("assessment_type"))) {
                s = hashMap.get("assessment_type");
            }
            else {
                comboField.showError("Please choose Assessment Type");
                s = null;
                valid = false;
            }
        }
        else {
            s = null;
        }
        if ("1".equals(s)) {
            if (textInputField2 != null) {
                if (!hashMap.containsKey("assessment_siteoperator") || hashMap.get("assessment_siteoperator") == null) {
                    textInputField2.setError("Please enter Site Id");
                    return false;
                }
                textInputField2.setError(null);
            }
        }
        else if ("2".equals(s) && textInputField3 != null) {
            if (!hashMap.containsKey("assessment_cluster") || hashMap.get("assessment_cluster") == null) {
                textInputField3.setError("Please enter Cluster");
                return false;
            }
            textInputField3.setError(null);
        }
        return valid;
    }

    /**
     * Starts cancel-follow-up for the tickets selected in the adapter; nothing happens with no
     * adapter or an empty selection. A new Ticket of type "RM" is passed to TicketActionMenu
     * together with the selection and the ASSESSMENT work scope.
     */
    private void openCancelFollowUpDialog() {
        if (ticketAdapter == null) {
            return;
        }
        final ArrayList<Ticket> selectedTickets = ticketAdapter.getSelectedTickets();
        if (selectedTickets.size() > 0) {
            final Ticket ticket = new Ticket();
            ticket.setType("RM");
            final TicketActionMenu ticketActionMenu = new TicketActionMenu((ResourceCenter) this.getActivity(), ticket, realmHelper);
            ticketActionMenu.setCallback(new TicketListAdapter.ActionCallback() {
                @Override
                public void onLoadingChanged(final boolean b) {
                    // The action menu reports loading changes here; resetToolbar leaves selection
                    // mode and reloads only when the flag is true.
                    resetToolbar(b);
                }

                @Override
                public void onActionDone() {
                    // The gate must be cleared before loadTickets, or the reload after the action
                    // would be skipped.
                    setRefreshing2(false);
                    loadTickets(null);
                }
            });
            ticketActionMenu.setWorkScope("ASSESSMENT");
            ticketActionMenu.startCancelFollowUp(selectedTickets);
        }
    }

    /**
     * Asks whether an assessment is available for the chosen type and cluster. available=true
     * gives NO_TICKET_FOUND, which enables creation; false gives TICKET_ALREADY_EXIST, which keeps
     * it disabled. Without a chosen cluster it only shows the cluster prompt.
     */
    private void checkClusterAvailability() {
        if (context == null) {
            return;
        }
        if (!assessmentParams.containsKey("assessment_cluster") || assessmentParams.get("assessment_cluster") == null) {
            updateAssessmentState(AssessmentState.ASSESSMENT_TYPE_ADMIN);
            return;
        }
        final String s = assessmentParams.get("assessment_type");
        final String s2 = assessmentParams.get("assessment_cluster");
        final RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("assessmenttype_id", s);
        commonParams.put("role_id", s2);
        ApiClient.getRequest("get_assessment_available.json", commonParams, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                final JSONObject response = ResponseParser.parseResponse(AssessmentListFragment.this.context, new String(array2));
                if (response != null && !response.isNull("result")) {
                    try {
                        // A result that is not an object is ignored without any state change.
                        if (response.get("result") instanceof JSONObject && response.getJSONObject("result") != null) {
                            if (response.getJSONObject("result").getBoolean("available")) {
                                updateAssessmentState(AssessmentState.NO_TICKET_FOUND);
                            }
                            else {
                                updateAssessmentState(AssessmentState.TICKET_ALREADY_EXIST);
                            }
                        }
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    UiUtils.showInfoMessageRes(AssessmentListFragment.this.context, StringResourceIds.message_error_parsing_data);
                }
            }
        });
    }

    /**
     * True only when the list is non-empty and every ticket is assigned to the current user; null
     * or empty returns false. For three tickets where one is not assigned, the result is false.
     */
    private boolean allAssignedToMe(final ArrayList<Ticket> list) {
        if (list != null && !list.isEmpty()) {
            boolean b = true;
            for (Ticket ticket : list) {
                if (!ticket.isAssignedToMe()) {
                    b = false;
                }
            }
            return b;
        }
        return false;
    }

    /**
     * Sends the create request built from the form map. Site or cluster parameters are added
     * according to filterType from the last focus change. For SITE, the ids from the last-activity
     * lookup are added when present. On success=true the list is reloaded; a null result or null
     * success does nothing.
     */
    private void submitAssessment() {
        final RequestParams commonParams = ApiClient.buildCommonParams(context);
        if (assessmentParams.containsKey("assessment_type")) {
            commonParams.put("assessmenttype_id", assessmentParams.get("assessment_type"));
        }
        if (assessmentParams.containsKey("assessment_keyrequired")) {
            commonParams.put("assessment_keyrequired", assessmentParams.get("assessment_keyrequired"));
        }
        if (!TextUtils.isEmpty(filterType)) {
            if ("SITE".equals(filterType)) {
                commonParams.put("siteoperator_id", assessmentParams.get("assessment_siteoperator"));
                if (ticketActivityId != null) {
                    commonParams.put("ticket_activity", ticketActivityId);
                }
                if (roleClusterId != null) {
                    commonParams.put("role_cluster", roleClusterId);
                }
            }
            else if ("CLUSTER".equals(filterType)) {
                commonParams.put("role_id", assessmentParams.get("assessment_cluster"));
            }
        }
        ApiClient.getRequest("create_assessment_task.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) this.getActivity()) {
            @Override
            public void onFailure(final int n, final Header[] array, final byte[] array2, final Throwable t) {
                super.onFailure(n, array, array2, t);
                // The throwable's message is shown as it is, after the base handler's own failure
                // handling.
                Toast.makeText(AssessmentListFragment.this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                final JSONObject response = ResponseParser.parseResponse(AssessmentListFragment.this.context, new String(array2));
                if (response == null) {
                    return;
                }
                if (response.isNull("result")) {
                    return;
                }
                try {
                    final JSONObject jsonObject = response.getJSONObject("result");
                    if (jsonObject.isNull("success")) {
                        return;
                    }
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(AssessmentListFragment.this.context, "Successfully create new assessment.", Toast.LENGTH_SHORT).show();
                        AssessmentListFragment.this.refreshTickets();
                    }
                    else {
                        Toast.makeText(AssessmentListFragment.this.context, "Error when creating new assessment.", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs 100 ms later through a Handler on the calling thread's looper. For each ticket_id in
     * the array, the MaintenanceFormField, MaintenanceFormValue and MaintenanceOverview records
     * matching that id are fetched and handled inside a realm transaction on a fresh RealmHelper
     * that is closed in the same iteration. A JSONException stops the loop at that entry. The
     * refresh indicator, left running by loadTickets, is turned off afterwards in both cases.
     */
    private void removeOfflineTicketRecords(final JSONArray jsonArray) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final int ticketId = jsonArray.getJSONObject(i).getInt("ticket_id");
                        final RealmHelper realmHelper = new RealmHelper(AssessmentListFragment.this.getContext());
                        final RealmResults formFields = realmHelper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
                        final RealmResults formValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
                        final RealmResults overviews = realmHelper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();
                        realmHelper.getRealm().beginTransaction();
                        formFields.e();
                        formValues.e();
                        overviews.e();
                        realmHelper.getRealm().l();
                        realmHelper.close();
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, 100L);
    }

    /**
     * Starts follow-up for the selected tickets, but only when all of them are assigned to the
     * current user; otherwise an info message is shown and nothing is started. The work scope
     * passed is SITEMAINTENANCE.
     */
    private void openFollowUpDialog() {
        if (ticketAdapter == null) {
            return;
        }
        final ArrayList<Ticket> selectedTickets = ticketAdapter.getSelectedTickets();
        if (selectedTickets.size() > 0) {
            if (allAssignedToMe(selectedTickets)) {
                final Ticket ticket = new Ticket();
                ticket.setType("RM");
                final TicketActionMenu ticketActionMenu = new TicketActionMenu((ResourceCenter) this.getActivity(), ticket, realmHelper);
                ticketActionMenu.setCallback(new TicketListAdapter.ActionCallback() {
                    @Override
                    public void onLoadingChanged(final boolean b) {
                        resetToolbar(b);
                    }

                    @Override
                    public void onActionDone() {
                        setRefreshing2(false);
                        loadTickets(null);
                    }
                });
                ticketActionMenu.setWorkScope("SITEMAINTENANCE");
                ticketActionMenu.startFollowUp(selectedTickets);
            } else {
                UiUtils.showInfoMessage(context, "There is a ticket that has not been taken over");
            }
        }
    }

    /**
     * Loads the assessment types, then opens the create dialog. The finally block opens the dialog
     * even when reading the result fails or the result is empty, and the combo then uses whatever
     * types were loaded before. A null response or null result shows a parse error and opens no
     * dialog.
     */
    private void loadAssessmentTypesRequest() {
        Context context = this.context;
        if (context == null) {
            return;
        }
        ApiClient.getRequest("get_assessment_type.json", ApiClient.buildCommonParams(context), new LoadingResponseHandler((ViewContextCallbacks) this.getActivity()) {
            @Override
            public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                final JSONObject response = ResponseParser.parseResponse(AssessmentListFragment.this.context, new String(array2));
                if (response != null && !response.isNull("result")) {
                    try {
                        final String string = response.getString("result");
                        if (!TextUtils.isEmpty(string)) {
                            ensureGson();
                            assessmentTypes.clear();
                            // The parsed list replaces the field as a whole; a result string that
                            // is not a type array makes Gson throw, and that exception is not a
                            // JSONException.
                            assessmentTypes = gson.fromJson(string, new TypeToken<List<MaintenanceAsessmentType>>() {}.getType());
                        }
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    finally {
                        showCreateAssessmentDialog();
                    }
                }
                else {
                    UiUtils.showInfoMessageRes(AssessmentListFragment.this.context, StringResourceIds.message_error_parsing_data);
                }
            }
        });
    }

    /**
     * Reverses showSearchBar. It hides the keyboard, hides the card at once, slides the app bar
     * down by its height, slides the card up 56dp and restores the primary status bar colour.
     * onAnimationEnd then sets the final translations.
     */
    private void hideSearchBar() {
        if (appBar != null) {
            Log.d(logTag, "mAppBar not null");
            UiUtils.hideKeyboardFromToken(this.getContext(), this.searchText.getWindowToken());
            this.searchLayout.setVisibility(View.GONE);
            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)this.appBar.getHeight());
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(200L);
            translateAnimation.setInterpolator(this.getContext(), AnimationResources.accelerate_interpolator);
            translateAnimation.setAnimationListener(this);
            this.appBar.startAnimation(translateAnimation);
            final TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)(-DeviceUtils.dpToPx(this.getContext(), 56)));
            translateAnimation2.setFillAfter(true);
            translateAnimation2.setDuration(200L);
            translateAnimation2.setInterpolator(this.getContext(), AnimationResources.accelerate_interpolator);
            this.searchLayout.startAnimation(translateAnimation2);
            final Window window = this.getActivity().getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(this.getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Loads the ticket list when there is a context. Online, it sends cluster and period from
     * preferences, the ASSESSMENT work scope, then either the search text or the saved filter, and
     * the saved statuses. Once a day it also reports stored maintenance overviews. Offline, it
     * stops the indicator, leaves the list as it is (handleTicketResponse returns on null) and
     * shows a connection toast. Requests are sent only while `refreshing` is false.
     */
    public void loadTickets(final String str) {
        if (this.context == null) {
            return;
        }
        boolean online = DeviceUtils.isNetworkAvailable(getContext());
        this.networkAvailable = online;
        int i = 0;
        if (online) {
            this.swipeRefresh.setRefreshing(true);
            RequestParams requestParams = ApiClient.buildCommonParams(getContext());
            String stringValue = PrefsHelper.getString(context, "last_cluster_filter", null);
            String stringValue2 = PrefsHelper.getString(context, "last_period_cluster", null);

            if (stringValue != null) {
                requestParams.put("cluster", stringValue);
            }
            if (stringValue2 != null) {
                requestParams.put("period", stringValue2);
            }
            requestParams.put("workscope_code", "ASSESSMENT");

            // A non-null search replaces the saved filter. Because search() trims, an empty query
            // still arrives as "" and is sent as a search, not as the filter.
            if (str != null) {
                requestParams.put("search", str);
            } else {
                requestParams.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
            }

            if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_as", null) != null) {
                this.savedStatusSet = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_as", null);
                List list = new ArrayList<>();
                list.addAll(this.savedStatusSet);
                this.ensureGson();
                // Saved codes go out as a JSON array such as ["A","B"], in the set's iteration
                // order.
                requestParams.put("status", this.gson.toJson(list));
            }

            // The day key is the local date, for example "2024-05-01" style yyyy-MM-dd, compared
            // with the date stored after the last successful check.
            final String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            this.needsDailyCheck = false;

            // Once a day, report locally stored maintenance records to the server
            if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(format)) {
                // Each stored maintenance overview adds {"ticketId": n} to deleted_tickets. With
                // no overviews the parameter is left out, but the daily check flag is still set.
                RealmResults overviews = this.realmHelper.getRealm().h1(MaintenanceOverview.class).o("ticketId").B();
                if (overviews.size() > 0) {
                    final JSONArray jsonArray = new JSONArray();
                    for (; i < overviews.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("ticketId", ((MaintenanceOverview) overviews.get(i)).getTicketId());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    requestParams.put("deleted_tickets", jsonArray.toString());
                }
                this.needsDailyCheck = true;
            }

            if (!refreshing) {
                ApiClient.getRequest("get_resource_task_list.json", requestParams, new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(final int n, final Header[] array, final byte[] array2, final Throwable t) {
                        // The response can arrive after the fragment is detached, and its views
                        // and resources must not be used then.
                        if (!AssessmentListFragment.this.isAdded()) {
                            return;
                        }
                        swipeRefresh.setRefreshing(false);
                        super.onFailure(n, array, array2, t);
                    }

                    @Override
                    public void onSuccess(final int n, final Header[] array, final byte[] array2) {
                        if (!AssessmentListFragment.this.isAdded()) {
                            return;
                        }
                        final JSONObject parseResponse = ResponseParser.parseResponse(AssessmentListFragment.this.getContext(), new String(array2));
                        if (parseResponse != null) {
                            boolean stopRefreshing = true;
                            // When the result has a DT array, the indicator stays on until
                            // removeOfflineTicketRecords finishes. Today's date is stored even if
                            // DT is missing, so each day's check runs only on the first successful
                            // load.
                            if (needsDailyCheck) {
                                try {
                                    final JSONArray jsonArray = parseResponse.getJSONObject("result").getJSONArray("DT");
                                    if (jsonArray != null) {
                                        stopRefreshing = false;
                                        removeOfflineTicketRecords(jsonArray);
                                    }
                                }
                                catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                PrefsHelper.putString2(AssessmentListFragment.this.getContext(), "saved.last.maintenance.daily.check", format);
                            }
                            // Tickets are handled before the summary; both read the same parsed
                            // response.
                            AssessmentListFragment.this.handleTicketResponse(parseResponse);
                            handleSummaryResponse(parseResponse);
                            if (swipeRefresh != null && stopRefreshing) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                        else if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                });
            }
        } else {
            // Offline the request is skipped entirely, so the `refreshing` gate is left as it was.
            this.swipeRefresh.setRefreshing(false);
            this.handleTicketResponse(null);
            Toast.makeText(this.getContext(), this.getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the gate and reloads with the saved filter and no search text.
     */
    public void refreshTickets() {
        setRefreshing2(false);
        loadTickets(null);
    }

    /**
     * Leaves selection mode. It restores the primary colours, re-inflates the normal menu over any
     * selection items, resets the title, clears the adapter's selection and count and clears
     * allTicketsAssigned. A true argument also reloads the list. A null activity throws at
     * requireNonNull.
     */
    public void resetToolbar(final boolean b) {
        Activity activity = this.getActivity();
        Objects.requireNonNull(activity);
        final Window window = activity.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        Resources resources = this.getResources();
        int colorPrimary = ColorResources.colorPrimary;
        window.setStatusBarColor(resources.getColor(colorPrimary));
        View view = this.appBar;
        if (view != null) {
            view.setBackgroundColor(this.getResources().getColor(colorPrimary));
        }
        this.optionsMenu.clear();
        Activity activity1 = this.getActivity();
        Objects.requireNonNull(activity1);
        activity1.getMenuInflater().inflate(AppLayoutResources.menu_resource_center_cm, this.optionsMenu);
        this.setTitleResource(StringResourceIds.title_activity_assessment);
        if (this.ticketAdapter != null) {
            this.ticketAdapter.setSelectedCount(0);
        }
        this.allTicketsAssigned = false;
        if (this.ticketAdapter != null) {
            this.ticketAdapter.clearSelection();
        }
        if (b) {
            this.refreshTickets();
        }
    }

    /**
     * Rebuilds the ticket list from an array of JSON strings. Each ticket is built from its
     * string, marked offline when a TicketOfflineData record exists for its id, and kept only when
     * its sub type is "10-ASSESSMENT". A JSONException part way through leaves a partial list and
     * skips showTicketList.
     */
    public void parseTickets(final JSONArray jsonArray) {
        this.tickets.clear();
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final Ticket ticket = new Ticket();
                    ticket.setJsonTicket(jsonArray.getString(i));
                    ticket.buildTicketFromJson();
                    // The ticket id is parsed to an int for the realm lookup; a non-numeric id
                    // throws NumberFormatException here.
                    ticket.setTicketOffline(this.realmHelper.getRealm().h1(TicketOfflineData.class)
                            .w("ticketId", Integer.parseInt(ticket.getId())).D() != null);
                    if (ticket.getSubType() != null && ticket.getSubType().equals("10-ASSESSMENT")) {
                        this.tickets.add(ticket);
                    }
                }
                this.showTicketList();
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {
            this.hasTicketsFlag = false;
            this.showTicketList();
        }
    }

    /**
     * Saves the current selection as two string sets and then reloads. HashSet drops duplicates
     * and order, so the code set and position set are no longer paired by index. The working lists
     * are emptied here and rebuilt from the saved codes by restoreStatusFilter when the next
     * summary arrives.
     */
    public void saveStatusFilter() {
        final Set<String> set = new HashSet<>();
        set.addAll(this.selectedStatusCodes);
        final Set<String> set2 = new HashSet<>();
        set2.addAll(this.selectedStatusPositions);
        this.selectedStatusCodes.clear();
        this.selectedStatusPositions.clear();
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_as", set);
        PrefsHelper.putStringSet2(getActivity(), "last_ticket_status_position_as", set2);
        this.refreshTickets();
    }

    /**
     * Passes result.RM to parseTickets when it is an array; other values are ignored. The gate is
     * then set, so later loads need setRefreshing2(false) first.
     */
    public void handleTicketResponse(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("result")) {
            try {
                final Object value = jsonObject.getJSONObject("result").get("RM");
                if (value instanceof JSONArray) {
                    this.parseTickets((JSONArray) value);
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        this.setRefreshing2(true);
        this.swipeRefresh.setRefreshing(false);
    }

    /**
     * Shows the current tickets. The adapter is created once and attached only while the list has
     * none. A negative left bound puts the group indicator out of view, and the group click
     * handler toggles expansion and returns true to consume the click. The empty layout is shown
     * unless the adapter has more than one group: a count of 1 shows the empty layout, 2 shows the
     * list.
     */
    public void showTicketList() {
        if (this.listView != null) {
            if (this.ticketAdapter == null) {
                (this.ticketAdapter = new TicketListAdapter(this.callbacks, "RM")).setTicketType("ASSESSMENT");
                this.ticketAdapter.setFragment(this);
            }

            ListView view = this.listView;
            if (view != null && view.getAdapter() == null) {
                this.listView.setAdapter(this.ticketAdapter);
            }

            this.listView.setIndicatorBounds(-100, 0);

            this.listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        listView.expandGroup(groupPosition);
                    }
                    return true;
                }
            });

            this.ticketAdapter.setEndOfList(true);
            this.ticketAdapter.setData(this.tickets, this.listView);
            if (this.emptyLayout8 != null) {
                if (this.ticketAdapter.getGroupCount() - 1 > 0) {
                    this.emptyLayout8.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyLayout8.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Keeps the menu for resetToolbar and the adapter callbacks. The add item is hidden, since
     * creation goes through the floating button, while search and refresh are always in the bar.
     */
    @Override
    public void onCreateOptionsMenu(final Menu optionsMenu, final MenuInflater menuInflater) {
        this.optionsMenu = optionsMenu;
        menuInflater.inflate(AppLayoutResources.menu_resource_center_cm, optionsMenu);
        optionsMenu.findItem(ViewIds.action_add).setVisible(false);
        optionsMenu.findItem(ViewIds.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        optionsMenu.findItem(ViewIds.action_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * An open search bar is closed first. While selection mode is on, the cancel-selection dialog
     * is shown. Only when neither applies does it return false, leaving back handling to the
     * activity.
     */
    @Override
    public boolean handleBackPress() {
        View view = this.searchLayout;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            this.hideSearchBar();
            if (!this.fabNew.isShown()) {
                this.fabNew.show();
            }
            return true;
        }
        if (this.allTicketsAssigned) {
            this.showCancelSelectionDialog();
            return true;
        }
        return false;
    }

    /**
     * Binds the views, wires the listeners and starts the first load. The swipe layout is disabled
     * so pulling does not refresh, while setRefreshing still shows its indicator during loads. The
     * RealmHelper opened here is closed in onDestroy.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.setTitleResource(StringResourceIds.title_activity_assessment);
        this.networkAvailable = DeviceUtils.isNetworkAvailable(this.getContext());
        this.ticketStatusContainer = (LinearLayout) (this.rootView = inflater.inflate(LayoutIds.fragment_resource_center_cm_list, container, false))
                .findViewById(ViewIds.ticket_status_container);
        this.ticketStatusFilter = this.rootView.findViewById(ViewIds.ticket_status_filter);
        this.appBar = this.rootView.findViewById(ViewIds.appbar);
        this.emptyLayout8 = this.rootView.findViewById(ViewIds.empty_layout);
        this.listView = this.rootView.findViewById(ViewIds.lv_list);
        this.searchLayout = this.rootView.findViewById(ViewIds.cv_search_layout);
        this.backButton = this.rootView.findViewById(ViewIds.iv_action_back);
        this.searchButton = this.rootView.findViewById(ViewIds.iv_action_search);
        this.searchText = this.rootView.findViewById(ViewIds.tv_search_txt);
        this.swipeRefresh = this.rootView.findViewById(ViewIds.swipe_refresh);
        this.ticketStatusFilterAction = this.rootView.findViewById(ViewIds.ticket_status_filter_action);
        this.categoryRecycler = this.rootView.findViewById(ViewIds.ticket_summary_filter_category);
        this.filterAction = this.rootView.findViewById(ViewIds.filter_action);
        this.filterCancel = this.rootView.findViewById(ViewIds.filter_cancel);
        this.cardPills = this.rootView.findViewById(ViewIds.card_pills);
        this.resultFilterRecycler = this.rootView.findViewById(ViewIds.result_filter_recycler);
        this.chevronShow = this.rootView.findViewById(ViewIds.chevron_show);
        // The status panel is brought in front of its siblings so it draws over the list when
        // opened.
        this.ticketStatusContainer.bringToFront();
        this.swipeRefresh.setEnabled(false);
        this.fabNew = this.rootView.findViewById(ViewIds.fab_new);
        this.noFilterLayout = this.rootView.findViewById(ViewIds.no_filter_layout);
        this.fabNew.setVisibility(View.VISIBLE);
        this.tickets = new ArrayList<>();

        // The adapter uses these callbacks to reach the toolbar, menu and title. setMenuVisible
        // and isMenuVisible share allTicketsAssigned, so the selection state lives here.
        // onMenuAction sets a title such as "3 " plus the selected text. getRealmHelper returns a
        // new helper on each call, which the caller must close.
        this.callbacks = new MenuHostCallbacks() {
            @Override
            public void setMenuVisible(final boolean selectionActive) {
                AssessmentListFragment.this.allTicketsAssigned = selectionActive;
            }

            @Override
            public void onMenuReady() {
                AssessmentListFragment.this.resetToolbar(false);
            }

            @Override
            public void onMenuRefresh() {
            }

            @Override
            public void onMenuDestroy() {
            }

            @Override
            public BaseActivity getToolbarState() {
                return (BaseActivity) AssessmentListFragment.this.getActivity();
            }

            @Override
            public Context getContext() {
                return AssessmentListFragment.this.getActivity();
            }

            @Override
            public Menu getMenu() {
                return AssessmentListFragment.this.optionsMenu;
            }

            @Override
            public boolean isMenuEnabled() {
                return true;
            }

            @Override
            public void onMenuAction(final String title) {
                AssessmentListFragment.this.setTitleText(title + " " + AssessmentListFragment.this.getResources().getString(StringResourceIds.text_selected));
            }

            @Override
            public RealmHelper getRealmHelper() {
                return new RealmHelper(AssessmentListFragment.this.getActivity());
            }

            @Override
            public boolean isMenuVisible() {
                return AssessmentListFragment.this.allTicketsAssigned;
            }
        };
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                hideSearchBar();
                if (!fabNew.isShown()) {
                    fabNew.show();
                }
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                search(searchText.getText().toString());
            }
        });
        this.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
                if (n == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // The floating button is hidden while the search field has focus, so it does not cover the
        // keyboard area.
        this.searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
                if (b && fabNew.isShown()) {
                    fabNew.hide();
                }
            }
        });
        this.searchCardHidden = false;
        this.appBarShifted = false;
        // Set here, but loadTickets recomputes it on each online load from the stored check date.
        this.needsDailyCheck = true;
        this.refreshing = false;
        this.realmHelper = new RealmHelper(this.getContext());
        AnimationUtils.loadAnimation(this.getActivity(), AnimationResources.slide_up_to_top);
        final Animation slideDown = AnimationUtils.loadAnimation(this.getActivity(), AnimationResources.slide_down_from_top);
        this.chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        // Toggles the status panel. Opening it hides the chips and the floating button. Closing it
        // through this header saves the selection and reloads, like the apply action.
        this.ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDown);
                    ticketStatusFilterAction.setVisibility(View.VISIBLE);
                    cardPills.setVisibility(View.GONE);
                    chevronShow.setBackground(AssessmentListFragment.this.getActivity().getDrawable(DrawableResources.ic_chevron_up));
                    if (fabNew.isShown()) {
                        fabNew.hide();
                    }
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    ticketStatusFilterAction.setVisibility(View.GONE);
                    cardPills.setVisibility(View.VISIBLE);
                    chevronShow.setBackground(AssessmentListFragment.this.getActivity().getDrawable(DrawableResources.ic_hide));
                    AssessmentListFragment.this.saveStatusFilter();
                    if (!fabNew.isShown()) {
                        fabNew.show();
                    }
                }
            }
        });
        this.filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                AssessmentListFragment.this.saveStatusFilter();
                if (!fabNew.isShown()) {
                    fabNew.show();
                }
            }
        });
        // Closes the panel without saving, so the stored statuses and the next request stay
        // unchanged.
        this.filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ticketStatusContainer.setVisibility(View.GONE);
                ticketStatusFilterAction.setVisibility(View.GONE);
                cardPills.setVisibility(View.VISIBLE);
                chevronShow.setBackground(AssessmentListFragment.this.getActivity().getDrawable(DrawableResources.ic_hide));
                if (!fabNew.isShown()) {
                    fabNew.show();
                }
            }
        });
        this.refreshTickets();
        LinearLayoutManager manager = (LinearLayoutManager) (this.categoryLayoutManager = new LinearLayoutManager(this.getActivity()));
        this.categoryRecycler.setLayoutManager(manager);
        (this.categoryAdapter = new CategoryFilterAdapter(this.categories, this.getActivity())).setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
            @Override
            public void onCategoryToggled(final String code, final int position, final String action) {
                // ADD appends. Any other action removes the first entry equal to the code and to
                // the position; one that is not in the lists is ignored.
                if (action.equals("ADD")) {
                    selectedStatusCodes.add(code);
                    selectedStatusPositions.add(String.valueOf(position));
                } else {
                    selectedStatusCodes.remove(code);
                    selectedStatusPositions.remove(String.valueOf(position));
                }
            }
        });
        // The debounced listener avoids repeated type requests and dialogs from rapid taps.
        this.fabNew.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                loadAssessmentTypesRequest();
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int n, final int n2) {
                // Scrolling down hides the button and scrolling up shows it. Moving from row 3 to
                // 5 hides it, from 5 to 2 shows it, and an unchanged row changes nothing.
                if (firstVisibleItem > scrollPosition && fabNew.isShown()) {
                    fabNew.hide();
                }
                else if (firstVisibleItem < scrollPosition && !fabNew.isShown()) {
                    fabNew.show();
                }
                scrollPosition = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(final AbsListView absListView, final int n) {
            }
        });
        // Only a ResourceCenter host receives back presses for handleBackPress.
        if (this.getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) this.getActivity()).setBackPressListener(this);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreateView. The helpers made per ticket in
        // removeOfflineTicketRecords close themselves.
        RealmHelper realmHelper = this.realmHelper;
        if (realmHelper != null) {
            realmHelper.close();
        }
    }

    /**
     * Runs a search load with the trimmed text and hides the keyboard; the gate is cleared first
     * so the request is sent.
     */
    public void search(final String s) {
        this.setRefreshing2(false);
        this.loadTickets(s.trim());
        UiUtils.hideKeyboardFromToken(this.getContext(), this.searchText.getApplicationWindowToken());
    }

    public void setRefreshing2(final boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Add opens the create flow, and the follow-up items open a confirmation first. Every item,
     * handled or not, is also passed to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == ViewIds.action_add) {
            this.loadAssessmentTypesRequest();
        } else if (itemId == ViewIds.action_search) {
            this.showSearchBar();
        } else if (itemId == ViewIds.action_refresh) {
            this.refreshTickets();
        } else if (itemId == ViewIds.action_follow_up) {
            UiUtils.showResourceDialog(context, StringResourceIds.title_follow_up_confirmation_dialog, StringResourceIds.message_tickets_follow_up_confirmation_dialog,
                    StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openFollowUpDialog();
                }
            }, null, null);
        } else if (itemId == ViewIds.action_cancel_follow_up) {
            UiUtils.showResourceDialog(context, StringResourceIds.title_cancel_follow_up_confirmation_dialog, StringResourceIds.message_tickets_cancel_follow_up_confirmation_dialog,
                    StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openCancelFollowUpDialog();
                }
            }, null, null);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fixes the real positions after a show or hide, because fillAfter only keeps the drawn frame.
     * After a show, the app bar sits one bar height up (a 168 px bar ends at -168) and the card at
     * 0. After a hide, the bar returns to 0 and the card is hidden 56dp up. Clearing the
     * animations afterwards stops the filled frame from adding to the new translations.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        View view = this.appBar;
        if (view != null) {
            if (this.searchCardHidden) {
                view.setTranslationY(0.0f);
                this.searchLayout.setTranslationY((float)(-DeviceUtils.dpToPx(this.getContext(), 56)));
                this.searchLayout.setVisibility(View.GONE);
                this.searchCardHidden = false;
            }
            else {
                view.setTranslationY((float)(-view.getHeight()));
                this.searchLayout.setTranslationY(0.0f);
                this.searchCardHidden = true;
            }
            this.appBar.clearAnimation();
            this.searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    /**
     * Skipped while the create dialog is showing, so the form's lookups are not interrupted by a
     * reload. In selection mode the list is only redrawn so the selection is kept; otherwise it is
     * reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        FormDialogFragment dialog = this.assessmentDialog;
        if (dialog == null || !dialog.isShowing2()) {
            if (this.allTicketsAssigned) {
                BaseExpandableListAdapter adapter = this.ticketAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            else {
                this.refreshTickets();
            }
        }
    }

    /**
     * Rebuilds the chip row with a new horizontal layout manager and adapter over statusFilters.
     * The chip card is always made visible; an empty filter list shows the no-filter hint instead
     * of the row.
     */
    public void setupResultFilterList() {
        LinearLayoutManager manager = (LinearLayoutManager) (this.resultLayoutManager = new LinearLayoutManager(this.getActivity(), 0, false));
        this.resultFilterRecycler.setLayoutManager(manager);
        FilterChipAdapter adapter = this.resultFilterAdapter = new FilterChipAdapter(this.statusFilters, this.getActivity());
        this.resultFilterRecycler.setAdapter(adapter);
        this.cardPills.setVisibility(View.VISIBLE);
        if (this.statusFilters.size() == 0) {
            this.resultFilterRecycler.setVisibility(View.GONE);
            this.noFilterLayout.setVisibility(View.VISIBLE);
        } else {
            this.resultFilterRecycler.setVisibility(View.VISIBLE);
            this.noFilterLayout.setVisibility(View.GONE);
        }
    }
}
