/*
 * Shows a bottom sheet where the user picks one of up to two ticket statuses, fills in the fields
 * that status needs, and passes the result to a TicketStatusListener as a Bundle. The host builds
 * it with newInstance and sets the listener, rules, templates and category data; setStatuses needs
 * the dialog that onCreateDialog builds, and that method binds every view into the fields the
 * other methods null-check. Status and mode changes go through showNoteForm, showTemplateForm or
 * showManualForm, which set the manualForm and resolutionForm flags, and updateFormVisibility
 * picks fields from the rule whose key matches statusName. On submit, validateForm checks the same
 * rules, and the click handler fills the Bundle from the selected template or from the typed
 * fields. showLoading and hideLoading lock and unlock input around the host's request.
 */
package app.asset.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import material.R_Ids;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.ResolveTemplateItem;
import id.mit.ineom.m.android.model.TTStatus;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.BottomSheetListView;
import id.mit.ineom.m.android.ui.ManualToggleButton;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.res3.StringIds;
import app.ticket.ApiHelper;
import app.ui4.ResolutionTemplateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketStatusSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * statusId and statusName follow the checked toggle, and statusName is compared to rule keys
     * ignoring case in isRequiredField, putFormValues and updateFormVisibility. ticketNumber and
     * siteOperator are read from the fragment arguments in onCreate.
     */
    private String statusId, statusName, ticketNumber, siteOperator;
    private ManualToggleButton status1Toggle, status2Toggle;
    private TextView negativeLabel, noteLabel, rootCauseLabel, resolutionLabel;
    private EditText rootCauseInput, resolutionInput;
    private SpinKitView loadingIcon;
    private ImageView positiveIcon;
    private MaterialEditText noteInput;
    private LinearLayout positiveButton, negativeButton, manualResolvedForm;
    private FrameLayout sheetLayout;
    private ScrollView formContainer;
    private TicketStatusListener listener;
    private BottomSheetDialog dialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private ShimmerFrameLayout baseShimmer, manualShimmer;
    private Spinner tier1Spinner, tier2Spinner, tier3Spinner;
    private TextView tier1Label, tier2Label, tier3Label;
    private ResolutionTemplateAdapter templateAdapter;
    private BottomSheetListView templateList;
    private View templateListSeparator, decorView;
    /**
     * Starts as an empty list so the size checks in the toggle listener and restoreForm work
     * before setTemplateItems runs. setTemplateItems swaps in the given list itself, so it must
     * not be passed null.
     */
    private List<ResolveTemplateItem> templateItems = new ArrayList<>();
    /**
     * Replaced by setStatusRules. StatusRule.parse returns null for a null object, and every
     * reader calls statusRules.size(), so setStatusRules must get a non-null object.
     */
    private List<StatusRule> statusRules = new ArrayList<>();
    /**
     * The two form flags encode the mode: both false is the note form, resolutionForm alone is the
     * typed resolution form, and both true is the template list. tier1Loaded turns true only when
     * fillTier1Options completes. hasFieldRules is recomputed on every updateFormVisibility call.
     * keepManualShimmer lets showContent leave the manual shimmer running.
     */
    private boolean manualForm, resolutionForm, tier1Loaded, hasFieldRules = false, keepManualShimmer = false;
    private Context context;
    /**
     * Created and registered only on Android 9 with an Activity context, and removed in onDismiss.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Each tier getter returns "" when the spinner is missing from the layout or has no selection,
     * so putFormValues never stores null for a tier.
     */
    private String getTier1Value() {
        return tier1Spinner != null && tier1Spinner.getSelectedItem() != null ? tier1Spinner.getSelectedItem().toString() : "";
    }

    private String getTier2Value() {
        return tier2Spinner != null && tier2Spinner.getSelectedItem() != null ? tier2Spinner.getSelectedItem().toString() : "";
    }

    private String getTier3Value() {
        return tier3Spinner != null && tier3Spinner.getSelectedItem() != null ? tier3Spinner.getSelectedItem().toString() : "";
    }

    /**
     * Whitespace-only text counts as blank, so "   " fails a required check just like "".
     */
    private boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Checks every rule whose key equals statusName ignoring case, and returns the flag of the
     * first one that lists the field. A field listed with required false, or listed nowhere, gives
     * false. Example: rules {"A":[{"key":"Note","required":true}]} with statusName "a" give true
     * for "Note" and false for "Resolution".
     */
    private boolean isRequiredField(String field) {
        if (statusRules.size() > 0){
            for (StatusRule statusRule: statusRules) {
                if (statusRule.getKey().equalsIgnoreCase(statusName)){
                    LinkedHashMap<String, Boolean> requiredFields = statusRule.getRequiredFields();
                    if (requiredFields.containsKey(field)){
                        return requiredFields.get(field);
                    }
                }
            }
        }

        return false;
    }

    // ── Button click handlers ─────────────────────────────────────────────────────

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // validateForm runs first, so error messages appear or clear even when no listener is
            // set. Nothing is sent when validation fails.
            if (validateForm() && listener != null) {
                Bundle bundle = new Bundle();
                // The id comes from the checked toggle's tag, not from the statusId field, and is
                // "" when neither toggle is checked.
                bundle.putString("ticketstatus_id", readSelectedStatusId());
                // In template-list mode only the selected template's values are sent. With no
                // template selected the bundle carries only the status id, and the typed fields
                // and note are never added in this mode.
                if (resolutionForm && manualForm && templateAdapter != null) {
                    ResolveTemplateItem item = templateAdapter.getSelectedItem();
                    if (item != null) {
                        bundle.putString("rootCause", item.getRootCause());
                        bundle.putString("tier1", item.getTier1());
                        bundle.putString("tier2", item.getTier2());
                        bundle.putString("tier3", item.getTier3());
                        bundle.putString("resolution", item.getAction());
                    }
                } else {
                    putFormValues(bundle);
                }
                // The handler does not dismiss the sheet; the listener gets the dialog and decides
                // what to do with it.
                listener.onConfirm(dialog, bundle);
            }
        }
    };

    /**
     * The text getters return "" when the view is missing or has no text, so the bundle and the
     * blank checks never see null.
     */
    private String getNoteText() {
        return noteInput != null && noteInput.getText() != null ? noteInput.getText().toString() : "";
    }

    private String getResolutionText() {
        return resolutionInput != null && resolutionInput.getText() != null ? resolutionInput.getText().toString() : "";
    }

    private String getRootCauseText() {
        return rootCauseInput != null && rootCauseInput.getText() != null ? rootCauseInput.getText().toString() : "";
    }

    /**
     * Without a rule for the current status, only the note is sent. With a rule, every field key
     * it lists adds its value, required or not, and unknown keys are skipped. Example: a rule
     * listing Note and Resolution_Categorization_Tier_1 gives "note" and "tier1" but no
     * "rootCause". hasFieldRules is whatever the last updateFormVisibility call left.
     */
    private void putFormValues(Bundle bundle) {
        if (hasFieldRules){
            if (statusRules.size() > 0){
                for (StatusRule statusRule: statusRules) {
                    if (statusRule.getKey().equalsIgnoreCase(statusName)){
                        LinkedHashMap<String, Boolean> requiredFields = statusRule.getRequiredFields();
                        if (requiredFields.size() > 0){
                            for (String fieldName: requiredFields.keySet()) {
                                switch (fieldName){
                                    case "ROC_RootCause":
                                        bundle.putString("rootCause", getRootCauseText());
                                        break;
                                    case "Note":
                                        bundle.putString("note", getNoteText());
                                        break;
                                    case "Resolution_Categorization_Tier_1":
                                        bundle.putString("tier1", getTier1Value());
                                        break;
                                    case "Resolution_Categorization_Tier_2":
                                        bundle.putString("tier2", getTier2Value());
                                        break;
                                    case "Resolution_Categorization_Tier_3":
                                        bundle.putString("tier3", getTier3Value());
                                        break;
                                    case "Resolution":
                                        bundle.putString("resolution", getResolutionText());
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            bundle.putString("note", getNoteText());
        }
    }

    /**
     * The tags hold the status ids that setStatuses assigned. Toggle 1 is checked first, so it
     * wins if both report checked.
     */
    private String readSelectedStatusId() {
        if (status1Toggle != null && status1Toggle.isChecked()) return (String) status1Toggle.getTag();
        if (status2Toggle != null && status2Toggle.isChecked()) return (String) status2Toggle.getTag();
        return "";
    }

    /**
     * Only the number and site operator go into the arguments, which the framework keeps when the
     * fragment is recreated. ticket must not be null.
     */
    public static TicketStatusSheet newInstance(Ticket ticket) {
        TicketStatusSheet ticketStatusSheet = new TicketStatusSheet();

        Bundle bundle = new Bundle();
        bundle.putString("ticketNumber", ticket.getNumber());
        bundle.putString("ticketSiteOperator",ticket.getSiteOperator());
        ticketStatusSheet.setArguments(bundle);

        return ticketStatusSheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the context stored in onAttach, which the fragment lifecycle runs before
        // onCreateDialog.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(LayoutIds.activity_my_task_change_status_ticket_layout);

        // The resize mode shrinks the window above the soft keyboard so the inputs in the sheet
        // stay reachable.
        if (dialog.getWindow() != null){
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        TextView siteIdValue = dialog.findViewById(ViewIds.site_id);
        TextView ticketValue = dialog.findViewById(ViewIds.ticket_number);
        // If this container is not found, bottomSheetBehavior stays null and expandSheet returns
        // without doing anything.
        sheetLayout = dialog.findViewById(R_Ids.design_bottom_sheet);

        if (sheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(sheetLayout);
        }

        positiveButton = dialog.findViewById(ViewIds.button_positive);
        negativeButton = dialog.findViewById(ViewIds.button_negative);
        negativeLabel = dialog.findViewById(ViewIds.button_negative_label);
        baseShimmer = dialog.findViewById(ViewIds.base_form_shimmer_container);
        manualShimmer = dialog.findViewById(ViewIds.manual_form_shimmer_container);
        formContainer = dialog.findViewById(ViewIds.form_container);
        noteInput = dialog.findViewById(ViewIds.note);
        noteLabel = dialog.findViewById(ViewIds.note_label);
        loadingIcon = dialog.findViewById(ViewIds.loading_icon);
        positiveIcon = dialog.findViewById(ViewIds.button_positive_icon);
        manualResolvedForm = dialog.findViewById(ViewIds.manual_resolved_form);
        templateList = dialog.findViewById(ViewIds.template_list);
        templateListSeparator = dialog.findViewById(ViewIds.template_list_top_separator);
        rootCauseInput =  dialog.findViewById(ViewIds.manual_root_cause);
        tier1Spinner = dialog.findViewById(ViewIds.manual_tier1);
        tier2Spinner = dialog.findViewById(ViewIds.manual_tier2);
        tier3Spinner = dialog.findViewById(ViewIds.manual_tier3);
        resolutionInput = dialog.findViewById(ViewIds.manual_resolution);
        rootCauseLabel = dialog.findViewById(ViewIds.manual_root_cause_label);
        resolutionLabel = dialog.findViewById(ViewIds.manual_resolution_label);
        tier1Label = dialog.findViewById(ViewIds.manual_tier1_label);
        tier2Label = dialog.findViewById(ViewIds.manual_tier2_label);
        tier3Label = dialog.findViewById(ViewIds.manual_tier3_label);

        // A value equal to the word "null", in any case, shows as UNKNOWN. A real null leaves the
        // text from the layout.
        if (ticketNumber != null && ticketValue != null) {
            ticketValue.setText(ticketNumber.equalsIgnoreCase("null") ? "UNKNOWN" : ticketNumber);
        }

        if (siteOperator != null && siteIdValue != null) {
            siteIdValue.setText(siteOperator.equalsIgnoreCase("null") ? "UNKNOWN" : siteOperator);
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(submitClickListener);
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(cancelClickListener);
        }

        // Expanding on show opens the sheet fully instead of at its default peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                expandSheet(true);
            }
        });

        // The bottom padding of the root container is corrected on each layout pass, only on
        // Android 9 and only when the stored context is an Activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (context instanceof Activity) {
                decorView = dialog.getWindow().getDecorView();
                FrameLayout rootContainer = dialog.findViewById(ViewIds.root_container);

                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (rootContainer == null) return;

                        Rect visibleRect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(visibleRect);
                        DisplayMetrics screenMetrics = decorView.getContext().getResources().getDisplayMetrics();
                        // navigationBarPadding is half the pixel size of 55 dp, with integer
                        // division dropping any odd pixel.
                        int navigationBarPadding = DeviceUtils.dpToPx(context, 55) / 2;
                        int extraPadding = DeviceUtils.dpToPx(context, 4);

                        // Example: if dpToPx gives 110 for 55 dp and 8 for 4 dp on a 2000 px tall
                        // screen, a keyboard that leaves the visible bottom at 1200 gives 2000 -
                        // 1200 + 55 - 8 = 847. With the visible bottom at 2000 the result is 47,
                        // not zero.
                        int bottomPadding = screenMetrics.heightPixels - visibleRect.bottom + navigationBarPadding - extraPadding;

                        // Padding is written only when it differs, because setPadding requests
                        // another layout, and this listener runs on every layout pass.
                        if (bottomPadding != 0) {
                            if (rootContainer.getPaddingBottom() != bottomPadding) {
                                rootContainer.setPadding(0, 0, 0, bottomPadding);
                            }
                        } else {
                            if (rootContainer.getPaddingBottom() != 0) {
                                rootContainer.setPadding(0, 0, 0, 0);
                            }
                        }
                    }
                };
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        }

        // Stored last. setStatuses and setDialogCancelable return or skip while this field is
        // null, so they do nothing before the dialog exists.
        this.dialog = dialog;
        return dialog;
    }

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Only the listener is told; the sheet itself is not dismissed here.
                listener.onCancel(dialog);
            }
        }
    };

    public void setListener(TicketStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only if set before showContent runs.
     */
    public void setKeepManualShimmer(boolean keepManualShimmer) {
        this.keepManualShimmer = keepManualShimmer;
    }

    /**
     * Holds one status key from the rules JSON and its ordered map of field keys to required
     * flags.
     */
    private static class StatusRule {

        private String key;
        private LinkedHashMap<String, Boolean> requiredFields = new LinkedHashMap<>();

        LinkedHashMap<String, Boolean> getRequiredFields() {
            return requiredFields;
        }

        void setRequiredFields(LinkedHashMap<String, Boolean> requiredFields) {
            this.requiredFields = requiredFields;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Expects an object that maps each status name to an array of {"key": field, "required":
         * bool}. Each status is parsed on its own: a JSONException from any lookup for that status
         * is caught, and its half-built rule is not added. The order follows the keys() iterator
         * of the JSONObject.
         */
        public static List<StatusRule> parse(JSONObject rulesObject) {
            if (rulesObject == null) return null;

            List<StatusRule> items = new ArrayList<>();

            Iterator<String> keys = rulesObject.keys();

            while (keys.hasNext()){
                try {
                    StatusRule item = new StatusRule();
                    String key = keys.next();

                    item.setKey(key);

                    // getJSONArray throws instead of returning null, so a value that is not an
                    // array goes to the catch and that status is skipped.
                    JSONArray requiredFields = rulesObject.getJSONArray(key);

                    if (requiredFields != null){
                        // An empty array still adds the rule, with requiredFields left empty.
                        if (requiredFields.length() > 0){
                            LinkedHashMap<String, Boolean> values = new LinkedHashMap<>();
                            for (int x = 0; x < requiredFields.length(); x++){
                                JSONObject valueObject = requiredFields.getJSONObject(x);
                                if (valueObject != null){
                                    // A key repeated within one status keeps its first position in
                                    // the LinkedHashMap but takes the last required flag.
                                    values.put(valueObject.getString("key"), valueObject.getBoolean("required"));
                                }
                            }
                            item.setRequiredFields(values);
                        }
                    }

                    items.add(item);
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }

            return items;
        }
    }

    public void setStatusRules(JSONObject rules) {
        // The new rules change visible fields only on the next updateFormVisibility call, which
        // the show*Form methods make; nothing is redrawn here.
        this.statusRules = StatusRule.parse(rules);
    }

    // Fills the tier 1 spinner from the category tree and chains tier 2 and tier 3,
    // preselecting the saved values when present.
    public void fillTier1Options(final JSONObject data, final JSONObject savedValues) {
        // If any spinner is missing from the layout, nothing is filled and tier1Loaded stays
        // false.
        if (tier1Spinner == null || tier2Spinner == null || tier3Spinner == null) return;

        try {
            // A null savedValues just means nothing is preselected. A savedValues without this key
            // makes getString throw, and the outer catch then stops the whole fill.
            String savedTier1 = savedValues != null ? savedValues.getString("Resolution_Categorization_Tier_1") : null;

            // The names of data are the tier 1 options. Each maps to an object whose names are
            // tier 2 options, and each of those maps to an array of tier 3 strings. Example:
            // {"B":{"y":["2","1"]},"A":{}} gives tier 1 A, B; choosing B gives tier 2 y, then tier
            // 3 1, 2.
            JSONObject tier1Data = data;
            // names() returns null for an empty object, so an empty or null data object throws
            // here, and the catch at the end leaves tier1Loaded false.
            JSONArray jsonArray = tier1Data.names();
            String[] tier1Items = new String[jsonArray.length()];
            int defSel = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                tier1Items[i] = jsonArray.getString(i);
            }

            // The array is sorted before the search, so defSel indexes the order the adapter
            // shows. A saved value not in the list leaves defSel at 0, the first sorted item.
            Arrays.sort(tier1Items);

            for (int i = 0; i < tier1Items.length; i++) {
                if (savedTier1 != null && savedTier1.equals(tier1Items[i])) {
                    defSel = i;
                }
            }

            tier1Spinner.setAdapter(new ArrayAdapter<>(
                    context,
                    LayoutIds.spinner_layout_remark,
                    tier1Items
            ));
            tier1Spinner.setSelection(defSel);

            // The listener is attached after setSelection. A Spinner reports its selection after
            // layout, so the first selection still reaches this listener and fills tier 2.
            tier1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Read on every tier 1 selection, so the saved tier 2 is preselected
                        // whenever that name exists under the newly chosen tier 1, not only on
                        // first load.
                        String savedTier2 = savedValues != null ? savedValues.getString("Resolution_Categorization_Tier_2") : null;

                        JSONObject tier1Data = data;
                        String tier1Value = tier1Spinner.getSelectedItem().toString();
                        JSONArray jsonArray = tier1Data.getJSONObject(tier1Value).names();
                        String[] tier2Items = new String[jsonArray.length()];
                        int defSel = 0;
                        for (int x = 0; x < jsonArray.length(); x++) {
                            tier2Items[x] = jsonArray.getString(x);
                        }

                        Arrays.sort(tier2Items);

                        for (int x = 0; x < tier2Items.length; x++) {
                            if (savedTier2 != null && savedTier2.equals(tier2Items[x])) {
                                defSel = x;
                            }
                        }

                        tier2Spinner.setAdapter(
                                new ArrayAdapter<>(
                                        context,
                                        LayoutIds.spinner_layout_remark,
                                        tier2Items
                                )
                        );
                        tier2Spinner.setSelection(defSel);

                        // A new tier 2 listener replaces the old one on each tier 1 change. Every
                        // tier 2 change reads the current tier 1 selection.
                        tier2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    String savedTier3 = savedValues != null ? savedValues.getString("Resolution_Categorization_Tier_3") : null;

                                    JSONObject tier1Data = data;
                                    String tier1Value = tier1Spinner.getSelectedItem().toString();
                                    String tier2Value = tier2Spinner.getSelectedItem().toString();
                                    // Tier 3 comes from data[tier1][tier2]. A missing key or a
                                    // value that is not an array throws JSONException, which is
                                    // caught below, and tier 3 keeps its previous adapter.
                                    JSONArray jsonArray = tier1Data.getJSONObject(tier1Value).getJSONArray(tier2Value);
                                    String[] tier3Items = new String[jsonArray.length()];
                                    int defSel = 0;
                                    for (int x = 0; x < jsonArray.length(); x++) {
                                        tier3Items[x] = jsonArray.getString(x);
                                    }

                                    Arrays.sort(tier3Items);

                                    for (int x = 0; x < tier3Items.length; x++) {
                                        if (savedTier3 != null && savedTier3.equals(tier3Items[x])) {
                                            defSel = x;
                                        }
                                    }

                                    tier3Spinner.setAdapter(new ArrayAdapter<>(
                                                    context,
                                                    LayoutIds.spinner_layout_remark,
                                                    tier3Items
                                            )
                                    );

                                    tier3Spinner.setSelection(defSel);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Set only after tier 1 is filled and its listener attached. Tiers 2 and 3 fill later
            // through the selection callbacks.
            tier1Loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatuses(
            final TTStatus[] statuses
    ){
        // The toggles are looked up in the dialog, so this must run after onCreateDialog. An empty
        // array changes nothing, and a null array throws.
        if (dialog == null) return;

        status1Toggle = dialog.findViewById(ViewIds.status_1);
        status2Toggle = dialog.findViewById(ViewIds.status_2);
        final LinearLayout status1Container = dialog.findViewById(ViewIds.status_1_container);
        final LinearLayout status2Container = dialog.findViewById(ViewIds.status_2_container);

        // With one status, toggle 1 is checked with no listener and toggle 2 is hidden. With more
        // than one, only the first two are used and the first starts checked.
        if (statuses.length == 1) {
            if (status1Toggle != null) {
                String text = statuses[0].getName();

                if (status1Container != null){
                    status1Container.setBackgroundResource(DrawableResources.bg_toggle_button_on_border);
                }

                status1Toggle.setChecked(true);
                setToggleBackground(status1Container, true);
                status1Toggle.setText(text);
                status1Toggle.setTextOn(text);
                status1Toggle.setTextOff(text);
                status1Toggle.setTag(statuses[0].getId());

                // Set directly because setChecked ran before any listener was attached.
                this.statusId = status1Toggle.getTag().toString();
                this.statusName = status1Toggle.getText().toString();
            }

            if (status2Container != null){
                status2Container.setVisibility(View.GONE);
            }

            expandSheet(true);
        } else if (statuses.length > 1) {
            if (status1Toggle != null){
                String text = statuses[0].getName();

                if (status1Container != null){
                    status1Container.setBackgroundResource(DrawableResources.bg_toggle_button_on_border);
                }

                status1Toggle.setTag(statuses[0].getId());
                status1Toggle.setChecked(true);
                setToggleBackground(status1Container, true);
                status1Toggle.setText(text);
                status1Toggle.setTextOn(text);
                status1Toggle.setTextOff(text);
                status1Toggle.setTag(statuses[0].getId());

                status1Toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (status2Toggle != null && b) {
                            // When toggle 2 was checked, this call fires toggle 2's listener,
                            // which sets toggle 2's status, backgrounds and form. The lines below
                            // run after it and overwrite all of them, so they must stay after this
                            // call.
                            status2Toggle.setChecked(false);
                            setToggleBackground(status1Container, true);
                            setToggleBackground(status2Container, false);
                            statusId = status1Toggle.getTag().toString();
                            statusName = status1Toggle.getText().toString();

                            // Status id "3" leads to resetToNoteForm, and any other id to
                            // showNoteForm.
                            if (status1Toggle.getTag().equals("3")) {
                                resetToNoteForm();
                            } else {
                                showNoteForm();
                            }

                            expandSheet(true);
                        }
                    }
                });

                // Starting values match toggle 1, which is checked at this point.
                this.statusId = status1Toggle.getTag().toString();
                this.statusName = status1Toggle.getText().toString();
            }

            if (status2Toggle != null){
                String text = statuses[1].getName();

                status2Toggle.setTag(statuses[1].getId());
                status2Toggle.setChecked(false);
                setToggleBackground(status2Container, false);
                status2Toggle.setText(text);
                status2Toggle.setTextOn(text);
                status2Toggle.setTextOff(text);
                status2Toggle.setTag(statuses[1].getId());

                // Unlike toggle 1's listener, this one also runs on uncheck and always makes
                // toggle 2 the current status. For status id "5" it shows the template list when
                // templates exist, and otherwise the typed resolution form with a cancel button.
                status2Toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (status1Toggle != null && b) {
                            status1Toggle.setChecked(false);
                        }

                        setToggleBackground(status1Container, false);
                        setToggleBackground(status2Container, true);
                        statusId = status2Toggle.getTag().toString();
                        statusName = status2Toggle.getText().toString();

                        if (status2Toggle.getTag().equals("5")) {
                            if (templateItems.size() > 0) {
                                showManualForm();
                            } else {
                                showTemplateFormWithCancel();
                            }
                        } else {
                            showNoteForm();
                        }

                        expandSheet(true);
                    }
                });

                this.statusId = status1Toggle.getTag().toString();
                this.statusName = status1Toggle.getText().toString();
            }
        }
    }

    public void setTemplateItems(List<ResolveTemplateItem> items) {
        this.templateItems = items;
    }

    /**
     * fitToContents makes the expanded sheet match its content height. The posted task runs after
     * the next layout, so getHeight gives the current content height, and collapsing returns to
     * the full height. Passing false only refreshes the peek height.
     */
    public void expandSheet(boolean isExpanded) {
        if (bottomSheetBehavior == null || sheetLayout == null) return;

        bottomSheetBehavior.setFitToContents(true);

        if (isExpanded) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        sheetLayout.post(new Runnable() {
            @Override
            public void run() {
                bottomSheetBehavior.setPeekHeight(sheetLayout.getHeight());
            }
        });
    }

    public void resetToNoteForm() {
        // showTemplateForm sets the negative button to TEMPLATE; the next lines replace that with
        // cancel. The flags end as showTemplateForm leaves them.
        showTemplateForm();
        negativeLabel.setText(StringIds.text_cancel);
        negativeButton.setOnClickListener(cancelClickListener);
        this.manualForm = false;
        this.resolutionForm = true;
    }

    public void restoreForm() {
        // Uses the same choices as the toggle listeners. statusId must already be set by
        // setStatuses, because a switch on a null String throws.
        switch (statusId) {
            case "3":
                resetToNoteForm();
                break;
            case "5":
                if (templateItems.size() > 0) {
                    showManualForm();
                } else {
                    showTemplateFormWithCancel();
                }

                break;
            default:
                showNoteForm();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The unwrapped context is used for the dialog, the adapters, keyboard hiding and the
        // Activity check in onCreateDialog.
        this.context = ApiHelper.unwrapContext(context);
    }

    private void showNoteForm() {
        // Returns early if any of these views is missing. Otherwise it hides the template list,
        // clears errors and lets updateFormVisibility choose the fields, so resolution fields can
        // still show here when the status rule lists them.
        if (templateList == null ||
                templateListSeparator == null ||
                noteLabel == null ||
                noteInput == null ||
                manualResolvedForm == null) {
            return;
        }

        UiUtils.hideKeyboardFromView(context, sheetLayout);

        templateListSeparator.setVisibility(View.GONE);
        templateList.setVisibility(View.GONE);
        negativeLabel.setText(StringIds.text_cancel);
        negativeButton.setOnClickListener(cancelClickListener);
        this.manualForm = false;
        this.resolutionForm = false;

        rootCauseInput.setError(null);
        resolutionInput.setError(null);
        noteInput.setError(null);

        updateFormVisibility();
    }

    public void showTemplateFormWithCancel() {
        showTemplateForm();
        negativeLabel.setText(StringIds.text_cancel);
        negativeButton.setOnClickListener(cancelClickListener);
    }

    private void showTemplateForm() {
        if (templateList == null ||
                noteLabel == null ||
                noteInput == null ||
                manualResolvedForm == null) {
            return;
        }

        UiUtils.hideKeyboardFromView(context, sheetLayout);

        templateListSeparator.setVisibility(View.GONE);
        templateList.setVisibility(View.GONE);

        // manualResolvedForm is set again from the rules by updateFormVisibility at the end. What
        // lasts from tier1Loaded is whether the manual shimmer is stopped and hidden or shown.
        if (tier1Loaded) {
            manualResolvedForm.setVisibility(View.VISIBLE);
            manualShimmer.stopShimmer();
            manualShimmer.setVisibility(View.GONE);
            manualResolvedForm.setNestedScrollingEnabled(true);
        } else {
            manualResolvedForm.setVisibility(View.GONE);
            manualShimmer.setVisibility(View.VISIBLE);
        }

        // While the typed form shows, the negative button switches to the template list.
        negativeLabel.setText("TEMPLATE");
        negativeButton.setOnClickListener(templateModeClickListener);

        this.manualForm = false;
        this.resolutionForm = true;

        rootCauseInput.setError(null);
        resolutionInput.setError(null);
        noteInput.setError(null);

        updateFormVisibility();
    }

    private void showManualForm() {
        // Returns early if any of these views is missing. Otherwise it builds a fresh adapter each
        // time, so an earlier template selection is dropped. It does not call
        // updateFormVisibility, so hasFieldRules keeps its previous value and input errors are not
        // cleared.
        if (templateList == null ||
                templateListSeparator == null ||
                noteLabel == null ||
                noteInput == null ||
                manualResolvedForm == null) {
            return;
        }

        UiUtils.hideKeyboardFromView(context, sheetLayout);

        templateListSeparator.setVisibility(View.VISIBLE);
        templateList.setVisibility(View.VISIBLE);
        setupTemplateList();

        noteLabel.setVisibility(View.GONE);
        noteInput.setVisibility(View.GONE);
        manualResolvedForm.setVisibility(View.GONE);
        negativeLabel.setText("MANUAL");
        negativeButton.setOnClickListener(manualModeClickListener);

        this.manualForm = true;
        this.resolutionForm = true;
    }

    /**
     * Attached while the template list shows, with the button labelled MANUAL; it switches to the
     * typed form. The listener below does the reverse.
     */
    private View.OnClickListener manualModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showTemplateForm();
        }
    };

    private View.OnClickListener templateModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showManualForm();
        }
    };

    private boolean validateForm() {
        // Template-list mode always passes, with or without a selected template. In the typed
        // form, only root cause and resolution are checked against the rules.
        if (resolutionForm) {
            if (manualForm) {
                return true;
            } else {
                boolean isValid = true;

                if (isRequiredField("ROC_RootCause") && isBlank(getRootCauseText())) {
                    rootCauseInput.setError(context.getResources().getString(StringResourceIds.text_please_enter, "root cause"));
                    isValid = false;
                } else {
                    rootCauseInput.setError(null);
                }

                if (isRequiredField("Resolution") && isBlank(getResolutionText())) {
                    resolutionInput.setError(context.getResources().getString(StringResourceIds.text_please_enter, "resolution"));
                    isValid = false;
                } else {
                    resolutionInput.setError(null);
                }

                return isValid;
            }
        } else {
            // Without field rules for the status the note is always required
            if ((!hasFieldRules || isRequiredField("Note")) && isBlank(getNoteText())) {
                // The note title is lowercased to fill the shared "please enter" message.
                String name = context.getResources().getString(StringResourceIds.text_title_note).toLowerCase();

                noteInput.setError(context.getResources().getString(StringResourceIds.text_please_enter, name));

                return false;
            } else {
                noteInput.setError(null);
            }

            return true;
        }
    }

    public void showLoading() {
        // Locks nothing unless every listed view exists and templateAdapter exists too.
        // templateAdapter is created only when showManualForm has run at least once.
        if (positiveButton == null ||
                negativeButton == null ||
                positiveIcon == null ||
                loadingIcon == null ||
                status1Toggle == null ||
                status2Toggle == null ||
                noteInput == null ||
                templateAdapter == null) {
            return;
        }

        positiveIcon.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.VISIBLE);
        positiveButton.setClickable(false);
        negativeButton.setClickable(false);
        status1Toggle.setEnabled(false);
        status2Toggle.setEnabled(false);

        // Only the inputs of the current mode are disabled, and hideLoading re-enables the same
        // set.
        if (resolutionForm) {
            if (manualForm) {
                templateAdapter.setSelectionLocked(true);
            } else {
                rootCauseInput.setEnabled(false);
                tier1Spinner.setEnabled(false);
                tier2Spinner.setEnabled(false);
                tier3Spinner.setEnabled(false);
                resolutionInput.setEnabled(false);
            }
        } else {
            noteInput.setEnabled(false);
        }

        // Turns off back-button and outside-tap dismissal while loading; hideLoading turns both
        // back on.
        setDialogCancelable(false);
        positiveButton.requestFocus();
    }

    public void showContent() {
        if (baseShimmer != null) {
            baseShimmer.stopShimmer();
            baseShimmer.setVisibility(View.GONE);
        }

        if (!keepManualShimmer && manualShimmer != null) {
            manualShimmer.stopShimmer();
            manualShimmer.setVisibility(View.GONE);
        }

        if (formContainer != null) {
            formContainer.setVisibility(View.VISIBLE);
        }

        if (positiveButton != null) {
            // Clearing the tint list shows the button background without a tint, and the button
            // becomes clickable.
            positiveButton.setBackgroundTintList(null);
            positiveButton.setClickable(true);
        }

        expandSheet(true);
    }

    public void hideLoading() {
        // Uses the same early-return checks as showLoading, so it undoes exactly what showLoading
        // could have done.
        if (positiveButton == null ||
                negativeButton == null ||
                positiveIcon == null ||
                loadingIcon == null ||
                status1Toggle == null ||
                status2Toggle == null ||
                noteInput == null ||
                templateAdapter == null) {
            return;
        }

        positiveIcon.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.GONE);
        positiveButton.setClickable(true);
        negativeButton.setClickable(true);
        status1Toggle.setEnabled(true);
        status2Toggle.setEnabled(true);
        if (resolutionForm) {
            if (manualForm) {
                templateAdapter.setSelectionLocked(false);
            } else {
                rootCauseInput.setEnabled(true);
                tier1Spinner.setEnabled(true);
                tier2Spinner.setEnabled(true);
                tier3Spinner.setEnabled(true);
                resolutionInput.setEnabled(true);
            }
        } else {
            noteInput.setEnabled(true);
        }
        setDialogCancelable(true);
        positiveButton.requestFocus();
    }

    /**
     * The selected container gets the bordered background and elevation 1. The other gets no
     * background and elevation 0.
     */
    private void setToggleBackground(final LinearLayout container, boolean b) {
        if (container == null) return;

        if (b) {
            container.setBackgroundResource(DrawableResources.bg_toggle_button_on_border);
        } else {
            container.setBackground(null);
        }
        ViewCompat.setElevation(container, b ? 1 : 0);
    }

    // Shows only the fields listed for the selected status; the manual form appears
    // when any field other than the note is listed, the note when no rule exists.
    private void updateFormVisibility() {
        int manualVis, tier1Vis, tier2Vis, tier3Vis, rcVis, resVis, noteVis;

        // Every field starts hidden and only listed ones show. The tier fields are independent, so
        // Tier_2 alone shows without Tier_1. Example: a rule listing Resolution and Note shows the
        // manual container with only resolution, plus the note.
        hasFieldRules = false;
        manualVis = tier1Vis = tier2Vis = tier3Vis = rcVis = resVis = noteVis = View.GONE;

        if (statusRules.size() > 0){
            for (StatusRule statusRule: statusRules) {
                if (statusRule.getKey().equalsIgnoreCase(statusName)){
                    hasFieldRules = true;

                    LinkedHashMap<String, Boolean> requiredFields = statusRule.getRequiredFields();

                    if (requiredFields.size() > 0){
                        for (String fieldName: requiredFields.keySet()) {
                            switch (fieldName){
                                case "ROC_RootCause":
                                    rcVis = View.VISIBLE;
                                    manualVis = View.VISIBLE;
                                    break;
                                case "Resolution_Categorization_Tier_1":
                                    tier1Vis = View.VISIBLE;
                                    manualVis = View.VISIBLE;
                                    break;
                                case "Resolution_Categorization_Tier_2":
                                    tier2Vis = View.VISIBLE;
                                    manualVis = View.VISIBLE;
                                    break;
                                case "Resolution_Categorization_Tier_3":
                                    tier3Vis = View.VISIBLE;
                                    manualVis = View.VISIBLE;
                                    break;
                                case "Resolution":
                                    resVis = View.VISIBLE;
                                    manualVis = View.VISIBLE;
                                    break;
                                case "Note":
                                    noteVis = View.VISIBLE;
                                    break;
                            }
                        }
                    }
                }
            }
        }

        manualResolvedForm.setVisibility(manualVis);
        rootCauseLabel.setVisibility(rcVis);
        rootCauseInput.setVisibility(rcVis);
        tier1Label.setVisibility(tier1Vis);
        tier1Spinner.setVisibility(tier1Vis);
        tier2Label.setVisibility(tier2Vis);
        tier2Spinner.setVisibility(tier2Vis);
        tier3Label.setVisibility(tier3Vis);
        tier3Spinner.setVisibility(tier3Vis);
        resolutionLabel.setVisibility(resVis);
        resolutionInput.setVisibility(resVis);
        noteLabel.setVisibility(noteVis);
        noteInput.setVisibility(noteVis);

        // With no rule for the status, only the note shows, which matches validateForm requiring
        // the note in that case. A rule with an empty list sets hasFieldRules and shows nothing.
        if (!hasFieldRules) {
            noteVis = View.VISIBLE;

            noteLabel.setVisibility(noteVis);
            noteInput.setVisibility(noteVis);
        }
    }

    private void setupTemplateList() {
        if (templateList == null) return;

        // The adapter wraps the current templateItems list, and submit and showLoading read it
        // later through templateAdapter.
        templateAdapter = new ResolutionTemplateAdapter(context, templateItems);
        templateList.setAdapter(templateAdapter);
        templateList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    templateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void setDialogCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys are written by newInstance. A missing key leaves the field null, and
        // onCreateDialog then keeps the header text from the layout.
        if (getArguments() != null && getArguments().containsKey("ticketNumber")){
            ticketNumber = getArguments().getString("ticketNumber");
        }

        if (getArguments() != null && getArguments().containsKey("ticketSiteOperator")){
            siteOperator = getArguments().getString("ticketSiteOperator");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the listener here stops it from adjusting padding after the sheet closes.
        if (globalLayoutListener != null && decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDismiss(dialog);
    }

    /**
     * onConfirm gets "ticketstatus_id" plus either the template values or the fields listed for
     * the status. onCancel is called only from the cancel button's listener, not from back or
     * outside-tap dismissal.
     */
    public interface TicketStatusListener {
        void onConfirm(BottomSheetDialog dialog, Bundle arg);
        void onCancel(BottomSheetDialog dialog);
    }
}
