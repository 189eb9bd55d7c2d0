/*
 * Shows a bottom-sheet menu of issue actions for one ticket, then either opens a report form or
 * collects a remark and optional root-cause data and hands it to a listener. onCreate copies the
 * ticket id, workscope, state, location and two feature flags from the arguments. onCreateDialog
 * hides every option and starts a chain of requests: resolution categories first, then
 * validateActionTicket, which reveals the options whose tags the server returns, and, with remark
 * selection on, the issue-category list. Choosing a remark option turns the sheet into a form
 * whose submit button runs submitResolution, which validates the inputs, picks an endpoint from
 * the option's tag and calls ResolutionActionListener.onSubmit.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.belrolin.resolution.ResolutionCategoryStore;

import cz.msebera.android.httpclient.Header;

import forms.FormManager;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.belrolin.bps.ResolutionActionModel;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.Objects;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.dialog.AlertDialogsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueReportSheet
extends BottomSheetDialogFragment
implements View.OnClickListener {
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout issueListLayout;
    private LinearLayout listContainer;
    private TextView titleText;
    private TextView descriptionText;
    private LinearLayout remarkLayout;
    private MaterialEditText remarkEditText;
    private Button submitButton;
    private Spinner remarkSpinner;
    private Spinner rc1Spinner;
    private Spinner rc2Spinner;
    private Spinner rc3Spinner;
    private LinearLayout rc2Container;
    private LinearLayout rc3Container;
    private TextView remarkErrorText;
    private TextView rc1ErrorText;
    private TextView rc2ErrorText;
    private TextView rc3ErrorText;
    /**
     * Comes from the arguments; onClick replaces an empty value with the chosen report's own type
     * name before opening a form, and validateActionTicket and fetchIssueCategories send it to the
     * server.
     */
    private String workscope;
    private String state;
    /**
     * Stays 0 when the arguments lack "ticket_id", since Bundle.getInt defaults to 0.
     */
    private int ticketId;
    /**
     * Set in onAttach; onCreateDialog starts the requests only when it is non-null.
     */
    private android.content.Context context;
    /**
     * Assigned in onCreateDialog and read in onStart, which therefore depends on the dialog having
     * been created first.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * Stays null until validateActionTicket reads a result array; that request's onFinish
     * dismisses the sheet while it is still null.
     */
    private JSONArray categories;
    /**
     * Backs the remark spinner's adapter. onResolutionCategoriesLoaded fills it with two default
     * entries, and fetchIssueCategories replaces them with "Select" plus the server's issue
     * categories when that request succeeds.
     */
    private final ArrayList<String> remarkItems = new ArrayList<>();
    private LatLng userLocation;
    /**
     * Boxed so that null can mean no accuracy was passed; it is only forwarded together with a
     * known location.
     */
    private Float userAccuracy;
    
    // Resolution field views
    private LinearLayout actionContainer;
    private MaterialEditText rootCauseEditText;
    private MaterialEditText resolutionActionEditText;
    
    /**
     * Both flags stay false when their argument keys are absent. useRemarkSelection shows the
     * remark spinner and loads its entries; useRcSelection shows the three-level root-cause
     * spinners and the two root-cause text fields.
     */
    private boolean useRemarkSelection;
    private boolean useRcSelection;

    // Selected root-cause categories, levels 1 to 3
    String selectedRc1 = "";
    /**
     * Each level stays empty until chosen. A lower level is reset to empty when a level above it
     * changes to a value that isValidParam rejects.
     */
    String selectedRc2 = "";
    String selectedRc3 = "";
    /**
     * Only set through setResolutionListener; while it is null, submitResolution does nothing, so
     * the form neither submits nor closes.
     */
    private IssueReportSheet.ResolutionActionListener resolutionListener;

    public IssueReportSheet() {
    }

    /**
     * extras must be non-null because containsKey is called on it. Only keys present in extras are
     * copied, so absent ones leave the defaults that onCreate falls back to.
     */
    public static IssueReportSheet newInstance(int ticketId, String workscope, Bundle extras) {
        IssueReportSheet fragment = new IssueReportSheet();
        Bundle args = new Bundle();
        args.putInt("ticket_id", ticketId);
        args.putString("workscope", workscope);
        if (extras.containsKey("state")) {
            args.putString("state", extras.getString("state"));
        }
        if (extras.containsKey("user_current_location")) {
            args.putParcelable("user_current_location", extras.getParcelable("user_current_location"));
        }
        if (extras.containsKey("user_current_accuracy")) {
            args.putFloat("user_current_accuracy", extras.getFloat("user_current_accuracy"));
        }
        if (extras.containsKey("use_remark_selection")) {
            args.putBoolean("use_remark_selection", extras.getBoolean("use_remark_selection"));
        }
        if (extras.containsKey("use_rc_selection")) {
            args.putBoolean("use_rc_selection", extras.getBoolean("use_rc_selection"));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // Inflates with the context stored in onAttach and no parent, because setContentView below
        // supplies the container.
        View dialogView = LayoutInflater.from(this.context).inflate(LayoutIds.layout_issue_report_bottom_sheet_dialog, null);
        dialog.setContentView(dialogView);
        this.shimmerLayout = dialogView.findViewById(ViewIds.issue_report_shimmer);
        this.issueListLayout = dialogView.findViewById(ViewIds.issue_report_list);
        this.listContainer = dialogView.findViewById(ViewIds.list_container);
        this.titleText = dialogView.findViewById(ViewIds.issue_report_title);
        this.descriptionText = dialogView.findViewById(ViewIds.issue_report_description);
        this.remarkLayout = dialogView.findViewById(ViewIds.remark_layout);
        this.remarkEditText = dialogView.findViewById(ViewIds.remark_edit_text);
        this.submitButton = dialogView.findViewById(ViewIds.submit_button);
        this.remarkSpinner = dialogView.findViewById(ViewIds.remark_spinner);
        this.rc1Spinner = dialogView.findViewById(ViewIds.rc_1);
        this.rc2Spinner = dialogView.findViewById(ViewIds.rc_2);
        this.rc3Spinner = dialogView.findViewById(ViewIds.rc_3);
        this.remarkErrorText = dialogView.findViewById(ViewIds.text_remark_spinner_error);
        this.rc1ErrorText = dialogView.findViewById(ViewIds.textRc1SpinnerError);
        this.rc2ErrorText = dialogView.findViewById(ViewIds.textRc2SpinnerError);
        this.rc3ErrorText = dialogView.findViewById(ViewIds.textRc3SpinnerError);
        this.rc2Container = dialogView.findViewById(ViewIds.containerRc2);
        this.rc3Container = dialogView.findViewById(ViewIds.containerRc3);
        this.actionContainer = dialogView.findViewById(ViewIds.containerAction);
        this.rootCauseEditText = dialogView.findViewById(ViewIds.rootCauseEditText);
        this.resolutionActionEditText = dialogView.findViewById(ViewIds.resolutionActionEditText);
        
        // Find the selection containers
        this.remarkSpinnerContainer = dialogView.findViewById(ViewIds.containerRemarkSpinner);
        this.rcSpinnerContainer = dialogView.findViewById(ViewIds.containerRcSpinner);
        this.rc1Container = dialogView.findViewById(ViewIds.containerRc1);

        // Every option starts hidden and sends its clicks to onClick; validateActionTicket later
        // reveals only the options whose tag matches a returned category.
        for(int i = 0; i < this.listContainer.getChildCount(); ++i) {
            this.listContainer.getChildAt(i).setOnClickListener(this);
            this.listContainer.getChildAt(i).setVisibility(android.view.View.GONE);
        }

        // The behavior belongs to the dialog's sheet container, which is the parent of the
        // inflated view, so it can only be fetched after setContentView.
        this.sheetBehavior = BottomSheetBehavior.from((View)dialogView.getParent());
        this.sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        this.sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so swiping the sheet fully away dismisses
                // the fragment as well.
                if (5 == newState) {
                    IssueReportSheet.this.dismiss();
                }
            }
        });
        
        // Loads resolution categories first. validateActionTicket and the remark list run only
        // after that succeeds, and any failure goes to B6. A request that ends without a parsed
        // result array fails the task.
        if (this.context != null) {
            fetchResolutionCategories()
                .addOnSuccessListener(this::onResolutionCategoriesLoaded)
                .addOnFailureListener(this::onResolutionCategoriesFailed);
        }
        return dialog;
    }
    
    // Containers for the remark and root-cause selections
    private LinearLayout remarkSpinnerContainer;
    /**
     * Looked up in onCreateDialog; showRemarkForm reveals them according to the two selection
     * flags.
     */
    private LinearLayout rcSpinnerContainer;
    private LinearLayout rc1Container;

    /**
     * Builds a three-level cascade. Level 1 lists category names, each accepted level-1 choice
     * fills level 2 with its subcategories, and each accepted level-2 choice fills level 3 with
     * the leaf names under both choices. The store created here is captured by all three
     * listeners, so they read the same category data.
     */
    private void initRcSpinners() {
        this.actionContainer.setVisibility(View.VISIBLE); // Show resolution/action fields
        
        Gson gson = new Gson();
        ResolutionCategoryStore resolutionCategoryStore = new ResolutionCategoryStore(gson, this.context);
        
        // Show the first RC spinner
        this.rc1Spinner.setVisibility(View.VISIBLE);

        ArrayList<String> rc1Items = ResolutionCategoryStore.copyToArrayList(resolutionCategoryStore.getCategoryNames());
        // Position 0 holds the Select prompt, so three category names give a spinner of four
        // entries, with the names at positions 1 to 3.
        rc1Items.add(0, "Select");
        this.rc1Spinner.setAdapter(new ArrayAdapter(this.context, LayoutIds.spinner_layout_remark, rc1Items));

        this.rc1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                IssueReportSheet issueReportSheet = IssueReportSheet.this;
                issueReportSheet.selectedRc1 = issueReportSheet.rc1Spinner.getSelectedItem().toString();
                // A rejected level-1 value clears the deeper selections and hides their
                // containers, so submitResolution sees them as empty rather than as stale picks
                // from an earlier branch.
                if (ResolutionCategoryStore.isValidParam(IssueReportSheet.this.selectedRc1)) {
                    rc2Container.setVisibility(View.VISIBLE);

                    // Level 2 is rebuilt on every accepted level-1 change, so its entries always
                    // belong to the current level-1 choice.
                    ArrayList<String> rc2Items = ResolutionCategoryStore.copyToArrayList(resolutionCategoryStore.getSubcategoryNames(selectedRc1));
                    rc2Items.add(0, "Select");
                    rc2Spinner.setAdapter(new ArrayAdapter(context, LayoutIds.spinner_layout_remark, rc2Items));
                    rc1ErrorText.setVisibility(View.GONE);
                } else {
                    selectedRc2 = "";
                    selectedRc3 = "";
                    rc2Container.setVisibility(View.GONE);
                    rc3Container.setVisibility(View.GONE);
                    rc1ErrorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.rc2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                IssueReportSheet issueReportSheet = IssueReportSheet.this;
                issueReportSheet.selectedRc2 = issueReportSheet.rc2Spinner.getSelectedItem().toString();
                if (ResolutionCategoryStore.isValidParam(IssueReportSheet.this.selectedRc2)) {
                    rc3Container.setVisibility(View.VISIBLE);

                    // Leaf names depend on both the level-1 and the level-2 choice, so level 3 is
                    // rebuilt whenever level 2 changes.
                    ArrayList<String> rc3Items = ResolutionCategoryStore.copyToArrayList(resolutionCategoryStore.getLeafCategoryNames(selectedRc1, selectedRc2));
                    rc3Items.add(0, "Select");
                    rc3Spinner.setAdapter(new ArrayAdapter(context, LayoutIds.spinner_layout_remark, rc3Items));
                    rc2ErrorText.setVisibility(View.GONE);
                } else {
                    // Only level 3 is cleared here; the level-1 choice is kept.
                    selectedRc3 = "";
                    rc3Container.setVisibility(View.GONE);
                    rc2ErrorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.rc3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                IssueReportSheet issueReportSheet = IssueReportSheet.this;
                issueReportSheet.selectedRc3 = issueReportSheet.rc3Spinner.getSelectedItem().toString();
                if (ResolutionCategoryStore.isValidParam(IssueReportSheet.this.selectedRc3)) {
                    rc3ErrorText.setVisibility(View.GONE);
                } else {
                    rc3ErrorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Replaces the option menu with the remark form for the clicked option. The option's tag
     * becomes the title and is later passed to submitResolution, where it selects the endpoint.
     */
    private void showRemarkForm(String tag) {
        this.remarkLayout.setVisibility(View.VISIBLE);
        this.listContainer.setVisibility(View.GONE);
        
        this.titleText.setText(tag);

        // Apply visibility based on the selection flags
        if (useRemarkSelection) {
            remarkSpinnerContainer.setVisibility(android.view.View.VISIBLE);
            remarkSpinner.setVisibility(android.view.View.VISIBLE);
            setupRemarkSpinner();
        }
        
        if (useRcSelection) {
            rcSpinnerContainer.setVisibility(android.view.View.VISIBLE);
            rc1Container.setVisibility(android.view.View.VISIBLE);
            initRcSpinners();
        }

        this.descriptionText.setText(this.getResources().getString(StringResourceIds.text_please_enter_remark));
        this.remarkEditText.setHint(this.getResources().getString(StringResourceIds.text_please_enter_remark_here).toUpperCase());
        this.remarkEditText.setFloatingLabelText(this.getResources().getString(StringResourceIds.text_please_enter_remark_here).toUpperCase());
        // The text is cleared each time the form opens. setFilters replaces any filters the field
        // already had, so AllCaps is then the only one.
        this.remarkEditText.setText("");
        this.remarkEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The tag is captured by this listener, so the endpoint is chosen from the option that
        // opened the form.
        this.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                IssueReportSheet.this.submitResolution(tag);
            }
        });
    }
    
    /**
     * Called when the remark form opens and again after the issue categories arrive. Each call
     * builds a new adapter over the same remarkItems list, so the spinner shows whatever the list
     * holds at that moment.
     */
    private void setupRemarkSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutIds.spinner_layout_remark, remarkItems);
        remarkSpinner.setAdapter(adapter);
        remarkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String remarkSelected = remarkSpinner.getSelectedItem().toString();
                // The error label only reflects the current pick; submitResolution reads the
                // spinner again on its own.
                if (ResolutionCategoryStore.isValidParam(remarkSelected)) {
                    remarkErrorText.setVisibility(android.view.View.GONE);
                } else {
                    remarkErrorText.setVisibility(android.view.View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Three options open a form straight away, five switch to the remark form, and any other
     * clicked view just closes the sheet. An empty workscope is replaced with the report's own
     * type name, so the form always receives a non-empty workscope.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.site_access_issue) {
            if (TextUtils.isEmpty(this.workscope)) {
                this.workscope = "ISSUEREPORT";
            }
            FormManager.openFormForSite(this.context, this.workscope, "ISSUEREPORT", this.ticketId);
            this.dismiss();
        } else if (id == ViewIds.vandalism_issue) {
            if (TextUtils.isEmpty(this.workscope)) {
                this.workscope = "VANDALISMREPORT";
            }
            // Here the sheet is dismissed before the form opens, and the form gets an empty extras
            // bundle.
            this.dismiss();
            Bundle extras = new Bundle();
            FormManager.openFormWithExtras(this.context, this.workscope, "VANDALISMREPORT", this.ticketId, extras);
        } else if (id == ViewIds.mismatch_coordinate_issue) {
            Bundle extras = new Bundle();
            if (TextUtils.isEmpty(this.workscope)) {
                this.workscope = "MISMATCHCOORDINATE";
            }
            // The coordinate report needs the user's position. Without one, the code asks for a
            // location update and shows a wait message instead of opening the form. Accuracy is
            // only added when a location exists.
            if (this.userLocation != null) {
                extras.putParcelable("user_current_location", this.userLocation);
                if (this.userAccuracy != null) {
                    extras.putFloat("user_current_accuracy", this.userAccuracy.floatValue());
                }
                FormManager.openFormWithExtras(this.context, this.workscope, "MISMATCHCOORDINATE", this.ticketId, extras);
            } else {
                DeviceUtils.requestLocationUpdate(this.getActivity(), null);
                UiUtils.showInfoMessageRes(this.context, StringResourceIds.text_please_wait_for_gps);
            }
            // The sheet closes in both cases, including when no location was available.
            this.dismiss();
        } else if (id == ViewIds.power_already_up || id == ViewIds.request_cancel_ticket || id == ViewIds.request_take_out || id == ViewIds.ticket_not_match || id == ViewIds.ticket_not_resolved) {
            // The tag set on the option view serves as both the form title and the key that
            // submitResolution maps to an endpoint.
            String tag = (String) view.getTag();
            this.showRemarkForm(tag);
        } else {
            this.dismiss();
        }
    }

    /**
     * Asks the server which options apply to this workscope and state, reveals each list child
     * whose tag equals a returned name, and dismisses the sheet when no result array was read.
     */
    private void validateActionTicket(String workscope) {
        RequestParams requestParams = ApiClient.buildCommonParams(this.context);
        requestParams.put("workscope", workscope);
        requestParams.put("state", this.state);

        LoadingResponseHandler loadingResponseHandler = new LoadingResponseHandler(null) {
            public void onFinish() {
                // The HTTP library calls onSuccess before onFinish, so this check sees any array
                // that onSuccess stored; a missing response or a missing result field leaves it
                // null.
                if (IssueReportSheet.this.categories == null) {
                    IssueReportSheet.this.dismiss();
                } else {
                    shimmerLayout.setVisibility(View.GONE);
                    issueListLayout.setVisibility(View.VISIBLE);
                }
            }

            public void onStart() {
                shimmerLayout.setVisibility(View.VISIBLE);
                issueListLayout.setVisibility(View.GONE);
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null && !response.isNull("result")) {
                    try {
                        categories = response.getJSONArray("result");
                        // For workscope MBP in state open_form, a Backup Power entry is appended,
                        // so that option is shown whether or not the server listed it.
                        if ("MBP".equals(workscope) && "open_form".equals(state)) {
                            categories.put("Backup Power");
                        }

                        String category;
                        LinearLayout categoryView;
                        for(int i = 0; i < categories.length(); ++i) {
                            category = categories.getString(i);
                            // Options are matched by view tag. A returned name with no matching
                            // tag is skipped, and an option whose name is not returned stays
                            // hidden.
                            categoryView = listContainer.findViewWithTag(category);
                            if (categoryView != null) {
                                categoryView.setVisibility(android.view.View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.getRequest("validate_action_ticket.json", requestParams, loadingResponseHandler);
    }

    /**
     * Wraps the request in a Play services Task. On success the result array is saved under
     * "resolutioncategory" in preferences and the task completes; a JSONException fails it.
     */
    private com.google.android.gms.tasks.Task<Void> fetchResolutionCategories() {
        com.google.android.gms.tasks.TaskCompletionSource<Void> taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(this.context);
        LoadingResponseHandler loadingResponseHandler = new LoadingResponseHandler(null) {
            public void onFinish() {
                // trySetException does nothing once the task is complete, so this fails the task
                // only when onSuccess did not settle it first, for example when the response has
                // no result field or the request failed.
                taskSource.trySetException(new Exception("No resolution categories"));
                // The list is shown here even on failure; onResolutionCategoriesFailed then
                // dismisses the sheet.
                shimmerLayout.setVisibility(View.GONE);
                issueListLayout.setVisibility(View.VISIBLE);
            }

            public void onStart() {
                shimmerLayout.setVisibility(View.VISIBLE);
                issueListLayout.setVisibility(View.GONE);
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null && !response.isNull("result")) {
                    try {
                        JSONArray jSONArray = response.getJSONArray("result");
                        PrefsHelper.putString(context, "resolutioncategory", jSONArray.toString());
                        taskSource.setResult(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskSource.setException(e);
                    }
                }
            }
        };
        ApiClient.getRequest("get_resolutioncategory_data.json", requestParams, loadingResponseHandler);
        return taskSource.getTask();
    }

    /**
     * Runs only after the categories are saved, so the option check and the remark list start
     * after them, in that order.
     */
    private void onResolutionCategoriesLoaded(Void result) {
        this.validateActionTicket(this.workscope);
        if (this.useRemarkSelection) {
            // These two entries serve as the remark list until fetchIssueCategories replaces them;
            // if that request yields no result array, they remain.
            this.remarkItems.add("Select");
            this.remarkItems.add("Gangguan Telkom");
            this.fetchIssueCategories();
        }
    }

    /**
     * Without resolution categories the sheet closes instead of showing options.
     */
    private void onResolutionCategoriesFailed(Exception exception) {
        this.dismiss();
    }

    /**
     * Loads the remark entries for the current workscope and state. On success the list is rebuilt
     * as Select followed by each returned name, and the spinner gets a new adapter.
     */
    private void fetchIssueCategories() {
        RequestParams requestParams = ApiClient.buildCommonParams(this.context);
        requestParams.put("workscope", this.workscope);
        requestParams.put("state", this.state);
        LoadingResponseHandler loadingResponseHandler = new LoadingResponseHandler(null) {
            public void onFinish() {
                shimmerLayout.setVisibility(View.GONE);
                issueListLayout.setVisibility(View.VISIBLE);
            }

            public void onStart() {
                shimmerLayout.setVisibility(View.VISIBLE);
                issueListLayout.setVisibility(View.GONE);
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null && !response.isNull("result")) {
                    try {
                        JSONArray jSONArray = response.getJSONArray("result");
                        // Clearing first removes the two default entries; for example, a result of
                        // two names gives Select plus those two, three entries in all.
                        remarkItems.clear();
                        remarkItems.add("Select");

                        for (int i = 0; i < jSONArray.length(); i++) {
                            remarkItems.add(jSONArray.getString(i));
                        }
                        setupRemarkSpinner();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.getRequest("get_list_issuecategory.json", requestParams, loadingResponseHandler);
    }

    /**
     * Maps the option tag to an endpoint and validates the inputs that the two flags enable,
     * marking each problem on its field. Only when the form passes does it hand everything to the
     * listener and close. While no listener is set, the method does nothing.
     */
    private void submitResolution(String tag) {

        if (resolutionListener != null) {
            String endpoint;
            // For example, the tag Request Take Out selects requesttakeout.json; any tag not
            // listed falls back to cancel_ticket.json.
            switch (tag) {
                case "Ticket Not Resolved":
                    endpoint = "cancel_ticket_mbptask.json";
                    break;
                case "Ticket Not Match":
                    endpoint = "ticketnotmatch.json";
                    break;
                case "Request Take Out":
                    endpoint = "requesttakeout.json";
                    break;
                case "Request Cancel Ticket":
                    endpoint = "cancel.json";
                    break;
                case "Site Already Up":
                    endpoint = "cancelbps.json";
                    break;
                default:
                    endpoint = "cancel_ticket.json";
                    break;
            }
            String selectedRemarkStr = null;
            String remarkText = null;
            boolean remarkSelectionError = false;
            
            // remarkSelectionError only blocks submission when remark selection is on; see the
            // check further down.
            if (this.useRemarkSelection && ResolutionCategoryStore.isValidParam(remarkSpinner.getSelectedItem().toString())) {
                selectedRemarkStr = remarkSpinner.getSelectedItem().toString();
                remarkText = remarkEditText.getText().toString();
                remarkErrorText.setVisibility(android.view.View.GONE);
            } else {
                remarkErrorText.setVisibility(android.view.View.VISIBLE);
                remarkSelectionError = true;
            }

            boolean rc1Error = false, rc2Error = false, rc3Error = false;

            // Each level that isValidParam rejects is flagged on its own, so several spinners can
            // show errors at once.
            if (this.useRcSelection && !ResolutionCategoryStore.areValidParams(this.selectedRc1, this.selectedRc2, this.selectedRc3)) {
                if (!ResolutionCategoryStore.isValidParam(this.selectedRc1)) {
                    rc1Error = true;
                    rc1ErrorText.setVisibility(android.view.View.VISIBLE);
                }
                if (!ResolutionCategoryStore.isValidParam(this.selectedRc2)) {
                    rc2Error = true;
                    rc2ErrorText.setVisibility(android.view.View.VISIBLE);
                }
                if (!ResolutionCategoryStore.isValidParam(this.selectedRc3)) {
                    rc3Error = true;
                    rc3ErrorText.setVisibility(android.view.View.VISIBLE);
                }
            } else {
                rc1ErrorText.setVisibility(android.view.View.GONE);
                rc2ErrorText.setVisibility(android.view.View.GONE);
                rc3ErrorText.setVisibility(android.view.View.GONE);
            }
            
            boolean rootCauseError = false;
            if (this.useRcSelection) {
                // The two text fields are required only in root-cause mode; each empty one gets
                // its own error message.
                java.lang.Object objRequire = Objects.requireNonNull(this.rootCauseEditText.getText());
                if (TextUtils.isEmpty(((Editable) objRequire).toString())) {
                    rootCauseError = true;
                    rootCauseEditText.setError(getString(StringResourceIds.text_input_root_cause));
                }
            }
            
            boolean resolutionActionError = false;
            if (this.useRcSelection) {
                java.lang.Object objRequire = Objects.requireNonNull(this.resolutionActionEditText.getText());
                if (TextUtils.isEmpty(((Editable) objRequire).toString())) {
                    resolutionActionError = true;
                    resolutionActionEditText.setError(getString(StringResourceIds.text_input_resolution_action));
                }
            }
            
            boolean remarkTextError = false;
            // The free-text remark is required in every mode and is read here again, so remarkText
            // is set even when remark selection is off.
            if (TextUtils.isEmpty(this.remarkEditText.getText())) {
                remarkTextError = true;
                this.remarkEditText.setError(this.getResources().getString(StringResourceIds.text_please_enter, "remark"));
            } else {
                remarkText = remarkEditText.getText().toString();
            }

            boolean formComplete = !remarkSelectionError && !rc1Error && !rc2Error && !rc3Error && !rootCauseError && !resolutionActionError && !remarkTextError;
            // && binds tighter than ||, so the check reads as follows. With remark selection on,
            // any flagged error blocks; with it off, only an empty remark text blocks.
            if (this.useRemarkSelection && !formComplete || !this.useRemarkSelection && remarkTextError) {
                AlertDialogsKt.showErrorMessage(this.context, this.getString(StringResourceIds.text_form_is_not_complete));
                return;
            }


            // The root-cause values are "" when nothing was chosen, and the two text fields are
            // read as they stand.
            ResolutionActionModel itemList = new ResolutionActionModel(selectedRc1, selectedRc2, selectedRc3, rootCauseEditText.getText().toString(), resolutionActionEditText.getText().toString());
            // The free-text remark goes to the textRemark parameter. The spinner choice, which is
            // null with remark selection off, goes to remarkText.
            resolutionListener.onSubmit(ticketId, endpoint, tag, state, remarkText, selectedRemarkStr, itemList);
            dismiss();
        }
    }

    /**
     * Returns early when the fragment has no dialog. Otherwise it starts the sheet collapsed and
     * applies the fade animation; sheetBehavior was set in onCreateDialog, which runs before this
     * when a dialog exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() == null) {
            return;
        }
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Window window = this.getDialog().getWindow();
        Objects.requireNonNull(window);
        window.setWindowAnimations(StyleIds.dialog_animation_fade);
    }

    /**
     * Copies the arguments into fields. Keys that newInstance did not copy leave the field at its
     * default, so a missing accuracy stays null and missing flags stay false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateDialog.
        this.setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme);
        if (this.getArguments() != null) {
            this.ticketId = this.getArguments().getInt("ticket_id");
            this.workscope = this.getArguments().getString("workscope");
            this.state = this.getArguments().getString("state");
            if (this.getArguments().containsKey("user_current_location")) {
                this.userLocation = this.getArguments().getParcelable("user_current_location");
            }
            if (this.getArguments().containsKey("user_current_accuracy")) {
                this.userAccuracy = this.getArguments().getFloat("user_current_accuracy");
            }
            if (this.getArguments().containsKey("use_remark_selection")) {
                this.useRemarkSelection = this.getArguments().getBoolean("use_remark_selection");
            }
            if (this.getArguments().containsKey("use_rc_selection")) {
                this.useRcSelection = this.getArguments().getBoolean("use_rc_selection");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Receives a submission that has passed validation, together with the endpoint name chosen
     * from the option tag.
     */
    public interface ResolutionActionListener {
        void onSubmit(int ticketId, String endpoint, String remarkType, String state, String textRemark, String remarkText, ResolutionActionModel resolutionData);
    }

    /**
     * Must be called before the user submits; otherwise submitResolution ignores the tap. The
     * listener is kept only in this field, not in the arguments.
     */
    public void setResolutionListener(ResolutionActionListener listener) {
        this.resolutionListener = listener;
    }
}
