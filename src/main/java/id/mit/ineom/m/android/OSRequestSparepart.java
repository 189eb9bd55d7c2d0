package id.mit.ineom.m.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.camera9.CameraFragment;

import app.form6.BaseFormField;
import app.form6.ComboField;
import app.form6.FileUploadField;
import app.form6.GroupField;
import app.form6.TextInputField;
import app.form6.TextInputField2;

import app.input.KeyboardUtil;

import app.model7.Point2;

import app.resources3.FormBuilder;

import app.state.FormManager;

import app.ui4.OperationalSupportAdapter2;

import form2.FormFragment;


import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.Alarm;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import id.mit.ineom.mobile.android.util.FileUtils;

/**
 * Operational Support Part Request Activity
 */

public class OSRequestSparepart extends BaseActivity
        implements View.OnClickListener,
        CameraFragment.PictureCallbackListener,
        FormBuilder.FormListener {

    // Request parameters
    public String destinationId;
    /**
     * Sent as partclass2_id by the site search, the part search and fetchParts.
     */
    public String subcategoryId;
    /**
     * Expected to be "CONSUMABLE" or "SPMS": it picks the summary form asset, the validation
     * branch and the values copied into the result. With any other value no form asset is loaded
     * and no type-specific field is checked.
     */
    private String requestType;
    /**
     * Parsed from the initial_site_data extra in onCreate, shown by the first showSiteStep and
     * then set to null, so later visits to the site step do not append it to the adapter again.
     */
    private JSONArray initialSiteData;

    // UI: root views
    private RelativeLayout rootLayout;
    /**
     * Hidden by watchKeyboard while the soft keyboard is up and shown again when it closes.
     */
    private LinearLayout attributeBottomBar;
    private Toolbar toolbar;

    // UI: search
    private EditText searchInput;
    private ImageView clearSearchButton;
    private FrameLayout searchingLayout;

    // UI: message/empty state
    private LinearLayout messageLayout;
    private TextView emptyTitle;
    private TextView emptySubtitle;

    // UI: result list (3-step shared: site→part→finish)
    private AnimatedExpandableListView resultList;
    /**
     * One adapter per step index (0 site, 1 part, 2 summary); a null entry means that step has no
     * results yet. showResults only fills indices 0 and 1, and clearStepsAfter drops later
     * entries.
     */
    private final OperationalSupportAdapter2[] adapters = {null, null, null};
    private FrameLayout formContainer;

    // UI: step indicators
    private LinearLayout stepSiteLayout;
    private LinearLayout stepSiteCounter;
    private LinearLayout stepPartCounter;
    private LinearLayout stepFinishCounter;
    private View stepSiteIndicator;
    private View stepPartIndicator;
    private View stepFinishIndicator;
    private TextView siteLabel;
    private TextView partLabel;
    private TextView finishLabel;
    /**
     * The furthest step reached. The show*Step methods only ever raise it and nothing lowers it,
     * so it sets which indicators are coloured and which tabs onClick will open.
     */
    public int maxStep;

    // UI: camera
    private FrameLayout cameraContainer;
    private CameraFragment cameraManager;
    private boolean cameraActive = false;

    // Step state
    public int currentStep;

    // Cached search/list state
    private String partSearchText = "";
    private String siteSearchText = "";
    /**
     * Part list preloaded by fetchParts. showPartStep shows it once and clears it, because
     * showResults appends items and a second pass would duplicate them.
     */
    private JSONArray partsData;
    /**
     * Replaced by fetchAlarms only when the response holds exactly one site with exactly one NE.
     * The same list backs the alarm dialog and the alarm combo options.
     */
    private List<Alarm.AlarmItem> alarmItems = new ArrayList<>();

    // Selected sub-objects
    public OperationalSupportData.Site selectedSite;
    public OperationalSupportData.Part selectedPart;
    /**
     * Stays null until fetchAlarms finds a single NE; while it is null showAlarmPicker shows the
     * empty-alarm message instead of a dialog.
     */
    private Alarm.AlarmNE selectedAlarmNe;

    // Form values
    private final HashMap<String, String> formValues = new HashMap<>();
    /**
     * The form field waiting for an asynchronous value. onEvent sets it before the camera, file
     * picker or alarm picker opens, and onPhotoSaved, onActivityResult and the alarm dialog write
     * into it.
     */
    private BaseFormField pendingResult;
    /**
     * Remembers the last known keyboard state, so the bottom bar visibility only changes when the
     * state flips and not on every layout pass.
     */
    private boolean keyboardVisible = false;
    /**
     * Keeps a reference to the last dialog built here, so an OK listener can dismiss the dialog it
     * belongs to.
     */
    private AlertDialog alertDialog;

    // Alarm-related state
    public boolean fetchAlarmsPending = false;


    // Watch for keyboard visibility changes.
    private void watchKeyboard() {
        // Runs on every global layout pass. The root view height minus the activity layout height
        // is the space taken by the soft keyboard and system decorations.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                // The 200 dp threshold is converted to pixels so that only a keyboard-sized gap
                // counts as open; a smaller gap, such as one left by a navigation bar, stays under
                // it.
                final int threshold = DeviceUtils.dpToPx(OSRequestSparepart.this, 200);

                if (heightDiff > threshold) {
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        attributeBottomBar.setVisibility(View.GONE);
                    }
                } else {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        attributeBottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    // Show specific step (site -> part -> summary)
    private void showStep(int step) {
        // Step numbers are 0 site, 1 part and 2 summary. Any other value does nothing, and
        // goToNextStep and onBackPressed rely on this mapping when they pass maxStep or
        // currentStep minus one.
        switch (step) {
            case 0:
                showSiteStep();
                break;
            case 1:
                showPartStep();
                break;
            case 2:
                showFinishStep();
                break;
        }
    }

    /**
     * With a known NE, lists alarmItems in a dialog titled with the NE name and category, and a
     * chosen alarm writes its alarm id into pendingResult. Without one, it shows the empty-alarm
     * message and writes "-2", the same key that onFieldAdded uses for the placeholder option when
     * there are no alarms.
     */
    private void showAlarmPicker() {
        if (selectedAlarmNe != null) {
            AlarmListAdapter adapter = new AlarmListAdapter(this, alarmItems);

            // Start open Alarm
            new AlertDialog.Builder(this)
                    .setAdapter(adapter, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is a position in alarmItems, because the dialog adapter was
                            // built over this same list.
                            Alarm.AlarmItem alarmItem = alarmItems.get(which);

                            pendingResult.setValue(alarmItem.getAlarmId());
                        }
                    })
                    .setTitle(selectedAlarmNe.getNeName() + " " + selectedAlarmNe.getCategory())
                    .setNegativeButton(StringResourceIds.alert_button_close, null)
                    .show();
        } else {
            UiUtils.showInfoMessageRes(OSRequestSparepart.this, StringResourceIds.empty_alarm_messsage);
            pendingResult.setValue("-2");
        }
    }


    // Hide search panel and results.
    private void hideSearchResults() {
        // Used by the summary step so that only the form container remains visible.
        searchingLayout.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
    }

    /**
     * Initialize step 1 — part selection with search input.
     */

    // Show part search step
    private void showPartStep() {
        // Sets currentStep before updateStepIndicators runs, so the part label is the one set to
        // bold italic.
        currentStep = 1;
        setTitle(getResources().getString(StringResourceIds.text_select_part));
        // maxStep only rises: coming back to the part step from the summary keeps maxStep at 2, so
        // the summary tab stays coloured and can still be opened.
        maxStep = maxStep > 1 ? maxStep : 1;

        showSearchView();
        updateStepIndicators();

        // Restore initial part data
        if (partsData != null) {
            // showResults reads currentStep, which is already 1 here, so the preloaded data goes
            // into the part adapter.
            showResults(partsData);
            partsData = null;
        }

        // Restore search text
        if (partSearchText != null && !partSearchText.isEmpty()) {
            searchInput.setText(partSearchText);
            searchInput.setSelection(partSearchText.length());
            clearSearchButton.setVisibility(View.VISIBLE);
            UiUtils.showKeyboard(this, searchInput);
        } else {
            searchInput.setText("");
            clearSearchButton.setVisibility(View.GONE);
            UiUtils.hideKeyboardFromToken(this, rootLayout.getWindowToken());
        }

        // Switch to part adapter and show current results
        OperationalSupportAdapter2 adapter = adapters[currentStep];

        // Reusing the cached adapter brings back the last results without a new request; with no
        // adapter the list is hidden and a search prompt is shown.
        if (adapter != null) {
            resultList.setAdapter(adapter);
            resultList.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            emptyTitle.setText("No Part Displayed");
            emptySubtitle.setText("Search part and press search button");
            messageLayout.setVisibility(View.VISIBLE);
        }
    }


    // Show search panel and hide form container.
    private void showSearchView() {
        // Leaving the step's search panel visible and the summary form hidden is what lets
        // showSiteStep and showPartStep share the same layout.
        searchingLayout.setVisibility(View.VISIBLE);
        formContainer.setVisibility(View.GONE);
    }

    // Show site search step
    private void showSiteStep() {
        // Mirrors showPartStep for the site step. maxStep never drops below 0, so the indicators
        // keep any later steps already reached.
        currentStep = 0;
        setTitle(getResources().getString(StringResourceIds.text_select_site));
        maxStep = maxStep > 0 ? maxStep : 0;

        showSearchView();
        updateStepIndicators();

        // Restore initial site data
        if (initialSiteData != null) {
            // Intent-supplied site results are rendered once on entry and then dropped, in the
            // same way as partsData on the part step.
            showResults(initialSiteData);
            initialSiteData = null;
        }

        // Restore search text
        if (!siteSearchText.isEmpty()) {
            searchInput.setText(siteSearchText);
            searchInput.setSelection(siteSearchText.length());
            clearSearchButton.setVisibility(View.VISIBLE);
            UiUtils.showKeyboard(this, searchInput);
        } else {
            searchInput.setText("");
            clearSearchButton.setVisibility(View.GONE);
            UiUtils.hideKeyboardFromToken(this, rootLayout.getWindowToken());
        }

        // Switch to site adapter and show current results
        OperationalSupportAdapter2 adapter = adapters[currentStep];

        if (adapter != null) {
            resultList.setAdapter(adapter);
            resultList.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            emptyTitle.setText("No Site Displayed");
            emptySubtitle.setText("Search site and press search button");
            messageLayout.setVisibility(View.VISIBLE);
        }
    }


    // Validate current form before submit.
    private boolean validateForm() {
        // Only the summary step is checked; on steps 0 and 1 this returns true. Each field is
        // looked up by name through FormManager, and a field that is not found is skipped rather
        // than treated as an error. All checks run without stopping early, so every failing field
        // shows its error at the same time.
        boolean valid = true;

        if (currentStep == 2) {
            if (requestType.equals("CONSUMABLE")) {
                ComboField reasonField = (ComboField) FormManager.getInstance()
                        .findField(this, "reason");
                FileUploadField attachmentField = (FileUploadField) FormManager.getInstance()
                        .findField(this, "attachment");
                TextInputField noteField = (TextInputField) FormManager.getInstance()
                        .findField(this, "note");

                // Here a field passes when its isFocused() returns true, and the same test is used
                // for every field below.
                if (reasonField != null && !reasonField.isFocused()) {
                    reasonField.showError("Please select reason");
                    valid = false;
                }
                if (noteField != null) {
                    if (noteField.isFocused()) {
                        noteField.setError(null);
                    } else {
                        noteField.setError("Please enter note at least 25 characters");
                        valid = false;
                    }
                }
                if (attachmentField != null) {
                    if (attachmentField.isFocused()) {
                        attachmentField.setErrorMessage(null);
                    } else {
                        attachmentField.setErrorMessage("Please attach a file");
                        valid = false;
                    }
                }
            } else if (requestType.equals("SPMS")) {
                // For SPMS the faulty text field and the attachment are checked; reason and note
                // belong to the CONSUMABLE form only.
                TextInputField2 faultyField = (TextInputField2) FormManager.getInstance()
                        .findField(this, "faulty");
                FileUploadField attachmentField = (FileUploadField) FormManager.getInstance()
                        .findField(this, "attachment");

                if (faultyField != null) {
                    if (faultyField.isFocused()) {
                        faultyField.setError(null);
                    } else {
                        faultyField.setError("Please enter faulty");
                        valid = false;
                    }
                }
                if (attachmentField != null) {
                    if (attachmentField.isFocused()) {
                        attachmentField.setErrorMessage(null);
                    } else {
                        attachmentField.setErrorMessage("Please attach a file");
                        valid = false;
                    }
                }
            }
        }

        return valid;
    }

    // Close camera view.
    private void closeCamera() {
        // Guarded by cameraActive, so a second call (for example from onPictureTaken followed by
        // back) does nothing.
        if (cameraActive) {
            cameraActive = false;
            cameraContainer.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            FragmentTransactions.removeFragment(getSupportFragmentManager(), ViewIds.camera_container);
            // Gives orientation control back to the system once the camera fragment is removed.
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * The inactive look is a disabled-colour bar and a grey counter circle; the site step has no
     * inactive variant because it is always reached.
     */
    private void setFinishStepInactive() {
        stepFinishIndicator.setBackgroundColor(getResources().getColor(app.res3.ColorResources.service_disabled));
        stepFinishCounter.setBackground(getResources().getDrawable(DrawableResources.notification_item_circle_grey));
    }


    private void setPartStepInactive() {
        stepPartIndicator.setBackgroundColor(getResources().getColor(app.res3.ColorResources.service_disabled));
        stepPartCounter.setBackground(getResources().getDrawable(DrawableResources.notification_item_circle_grey));
    }


    /**
     * Places two arrow images over the tab strip at the borders between the three tabs, taking the
     * site tab width as the width of each tab. It needs a measured layout, because with a width of
     * 0 both arrows would sit at the left edge; onCreate therefore calls it from a one-shot layout
     * listener.
     */
    private void addArrowIcons() {
        FrameLayout container = findViewById(ViewIds.attribute_tab_container);
        int tabWidth = stepSiteLayout.getWidth();
        int iconSize = DeviceUtils.dpToPx(this, 20); // 20dp
        int topMargin = DeviceUtils.dpToPx(this, 18);

        // Tambahkan 2 icon panah untuk pembatas antar tab
        for (int i = 1; i < 3; i++) {
            ImageView arrow = new ImageView(this);
            // Centers each arrow on a tab border: with a tab width of 360 px and an icon size of
            // 60 px the left margins are 330 and 690, putting the arrow centers at 360 and 720.
            int leftMargin = (tabWidth * i) - (iconSize / 2);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
            params.setMargins(leftMargin, topMargin, 0, 0);
            arrow.setLayoutParams(params);
            arrow.setBackgroundResource(DrawableResources.ic_arrow_forward_black);
            container.addView(arrow);
        }

    }


    /**
     * The active look is the primary-colour bar and an orange counter circle, the opposite of
     * setFinishStepInactive.
     */
    private void setFinishStepActive() {
        stepFinishIndicator.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
        stepFinishCounter.setBackground(getResources().getDrawable(DrawableResources.notification_item_circle_orange));
    }


    /**
     * Called by updateStepIndicators when maxStep is 1 or 2.
     */
    private void setPartStepActive() {
        stepPartIndicator.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
        stepPartCounter.setBackground(getResources().getDrawable(DrawableResources.notification_item_circle_orange));
    }


    /**
     * Called for every maxStep value, since the site step is reached from the start.
     */
    private void setSiteStepActive() {
        stepSiteIndicator.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
        stepSiteCounter.setBackground(getResources().getDrawable(DrawableResources.notification_item_circle_orange));
    }

    // Initialize camera fragment helper.
    private void initCamera() {
        // Built once in onCreate and reused by every openCamera call. The activity passes itself
        // as the PictureCallbackListener, so onPictureTaken and onPhotoSaved receive the results.
        // Photos go to the shared public Pictures directory with the listed quality, aspect ratio
        // and size settings.
        cameraManager = CameraFragment.newInstance(this);
        cameraManager.setShouldDrawWatermark(false);
        cameraManager.setOutputQuality(50);
        cameraManager.setSoundEnabled(false);
        cameraManager.setAspectRatio(4f, 3f);
        cameraManager.setDesiredSize(new Point2(800, 1080));
        cameraManager.setOutputPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
    }

    // Open camera view.
    private void openCamera() {
        // onEvent sets cameraActive and pendingResult before calling this. The toolbar is hidden
        // so that the camera container covers the screen until closeCamera restores it.
        if (cameraManager != null && cameraContainer != null) {
            FragmentTransactions.replaceFragment(getSupportFragmentManager(),
                    cameraManager,
                    ViewIds.camera_container,
                    false,
                    false);
            cameraContainer.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        }
    }

    // Persist latest form input value.
    private void recordFormValue(BaseFormField field) {
        // The field subtitle is the key in formValues, and the summary form, validation and submit
        // read values under keys such as reason, note, attachment, justification and faulty. A
        // field without a subtitle is not stored, and a later value under the same key replaces
        // the earlier one.
        if (field.getSubtitle() != null) {
            formValues.put(field.getSubtitle(), field.getValue());
        }
    }

    // Execute search request based on current step.
    private void performSearch() {
        // Hides the keyboard first, so the results list is not covered when they arrive.
        UiUtils.hideKeyboardFromToken(this, searchInput.getWindowToken());

        // An existing adapter for this step gets switchMode with the step index, the same call
        // clearStepsAfter makes, and the message layout is shown until showResults hides it.
        if (adapters[currentStep] != null) {
            adapters[currentStep].switchMode(currentStep);
            messageLayout.setVisibility(View.VISIBLE);
        }

        // The term is stored per step before the request is sent, so it is put back when the user
        // returns to the step even if the request fails.
        String searchTerm = searchInput.getText().toString();
        RequestParams params = ApiClient.buildCommonParams(this);

        // The part search filters by subcategory and request type; the site search below also
        // sends the destination. On step 2 no request is made.
        if (currentStep == 1) {
            partSearchText = searchTerm;
            params.put("partclass2_id", subcategoryId);
            params.put("request_type", requestType);
            params.put("search", searchTerm);

            ApiClient.getRequest("os_get_part.json", params,
                    new LoadingResponseHandler(this) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // A null parse result is ignored, and a response without a result
                            // array only logs the JSONException, so the list keeps its previous
                            // content.
                            JSONObject response = ResponseParser.parseResponse(
                                    OSRequestSparepart.this, new String(responseBody));
                            if (response != null) {
                                try {
                                    // showResults reads currentStep when the response arrives, so
                                    // the items go to the adapter of whichever step is showing at
                                    // that moment.
                                    showResults(response.getJSONArray("result"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
            );

        } else if (currentStep == 0) {
            siteSearchText = searchTerm;
            params.put("osdestination_id", destinationId);
            params.put("partclass2_id", subcategoryId);
            params.put("request_type", requestType);
            params.put("search", searchTerm);

            ApiClient.getRequest("os_get_site.json", params,
                    new LoadingResponseHandler(this) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject response = ResponseParser.parseResponse(
                                    OSRequestSparepart.this, new String(responseBody));
                            if (response != null) {
                                try {
                                    showResults(response.getJSONArray("result"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
            );
        }
    }


    // Render search result list into adapter.
    public void showResults(JSONArray resultArray) {
        // On step 1 each object becomes a Part and on step 0 a Site, appended to that step's
        // adapter, which is created on first use. On an empty array it shows a no-result dialog
        // and returns, leaving the adapter and the list as they were.
        if (currentStep == 1) {
            // Part
            if (resultArray.length() > 0) {
                messageLayout.setVisibility(View.GONE);
                if (adapters[currentStep] == null) {
                    adapters[currentStep] = new OperationalSupportAdapter2(this);
                }
                for (int i = 0; i < resultArray.length(); i++) {
                    OperationalSupportData.Part item = new OperationalSupportData.Part();

                    // A missing key throws JSONException, which is only logged; the partly filled
                    // item is still added to the adapter.
                    try {
                        JSONObject data = resultArray.getJSONObject(i);
                        item.setId(data.getString("part_id"));
                        item.setVendor(data.getString("brand_name"));
                        item.setName(data.getString("part_name"));
                        item.setCode(data.getString("part_code"));
                        item.setDetail(data.getString("part_detail"));
                        item.setReffId(data.getString("part_reffid1"));
                        item.setCategory(data.getString("partclass1_name"));
                        item.setSubCategory(data.getString("partclass2_name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapters[currentStep].addItem(item);
                }
            } else {
                messageLayout.setVisibility(View.VISIBLE);
                // The dialog is stored in alertDialog so that its OK listener can dismiss it by
                // reference.
                alertDialog = new AlertDialog.Builder(this)
                        .setTitle(StringResourceIds.alert_title_empty)
                        .setMessage(getResources().getString(StringResourceIds.info_no_result_found))
                        .setPositiveButton(StringResourceIds.alert_button_ok, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
                return;
            }
        } else if (currentStep == 0) {
            // Site operator
            if (resultArray.length() > 0) {
                // Hides the empty message as soon as at least one site is returned, matching the
                // part branch.
                messageLayout.setVisibility(View.GONE);
                if (adapters[currentStep] == null) {
                    adapters[currentStep] = new OperationalSupportAdapter2(this);
                }
                for (int i = 0; i < resultArray.length(); i++) {
                    OperationalSupportData.Site item = new OperationalSupportData.Site();
                    try {
                        JSONObject data = resultArray.getJSONObject(i);
                        item.setId(data.getString("siteoperator_id"));
                        item.setName(data.getString("siteoperator_name"));
                        item.setArea(data.getString("sitearea_name"));
                        item.setCode(data.getString("siteoperator_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapters[currentStep].addItem(item);
                }
            } else {
                // Unlike the part branch, this empty-result path does not change messageLayout
                // visibility before showing the dialog.
                alertDialog = new AlertDialog.Builder(this)
                        .setTitle(StringResourceIds.alert_title_empty)
                        .setMessage(getResources().getString(StringResourceIds.info_no_result_found))
                        .setPositiveButton(StringResourceIds.alert_button_ok, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
                return;
            }
        }

        // Both non-empty branches end here; binding the adapter again makes the list show the
        // newly appended items.
        resultList.setAdapter(adapters[currentStep]);
        resultList.setVisibility(View.VISIBLE);
    }


    /**
     * From the site step it jumps straight to the furthest step already reached (maxStep 2 goes to
     * the summary), and otherwise opens the part step. From the part step both branches end on the
     * summary, since showStep(2) calls showFinishStep. On the summary step it does nothing.
     */
    public void goToNextStep() {
        switch (currentStep) {
            case 0:
                if (maxStep > 0) {
                    showStep(maxStep);
                } else {
                    showPartStep();
                }
                break;
            case 1:
                if (maxStep > 1) {
                    showStep(maxStep);
                } else {
                    showFinishStep();
                }
                break;
        }
    }

    // Show summary form step
    public void showFinishStep() {
        // Each visit builds a new FormFragment from the current formValues, so values recorded
        // before are put back into the form.
        currentStep = 2;
        setTitle(getResources().getString(StringResourceIds.title_activity_add_sparepart_request));
        maxStep = maxStep > 2 ? maxStep : 2;
        hideSearchResults();
        updateStepIndicators();

        // Copies the chosen site and part into formValues under the keys the summary form is
        // filled from, replacing what was stored on an earlier visit.
        if (selectedSite != null) {
            formValues.put("siteName", selectedSite.getName());
        }

        if (selectedPart != null) {
            formValues.put("partCode", selectedPart.getCode());
            formValues.put("partName", selectedPart.getName());
            formValues.put("partCategory", selectedPart.getCategory());
            formValues.put("partSubCategory", selectedPart.getSubCategory());
        }

        // The default justification is set only when none has been recorded, so a value chosen on
        // an earlier visit survives later visits.
        if (requestType.equals("SPMS") && !formValues.containsKey("justification")) {
            formValues.put("justification", "3");
        }

        // formJson stays null for any request type other than the two handled here.
        String formJson = null;
        if (requestType.equals("CONSUMABLE")) {
            formJson = FormBuilder.readAssetText(this, "operational_support/consumable_sparepart_request_summary.json");
        } else if (requestType.equals("SPMS")) {
            formJson = FormBuilder.readAssetText(this, "operational_support/spms_sparepart_request_summary.json");
        }

        int[] margins = {0, 8, 0, 180};
        FormFragment fragment = FormFragment.newInstance("request summary",
                formJson, formValues, false, margins, this);
        // This activity is passed as the form listener, so field events come back through onEvent,
        // onFieldAdded and onFieldFocused.
        FragmentTransactions.showFragmentSafely(getSupportFragmentManager(),
                fragment, ViewIds.form_container, false, false);
        formContainer.setVisibility(View.VISIBLE);
    }

    // Update step indicator UI state.
    public void updateStepIndicators() {
        // The colours follow maxStep while the bold label follows currentStep. After reaching the
        // summary and going back to the site step, all three steps stay coloured and only the site
        // label is emphasised.
        switch (maxStep) {
            case 0:
                setSiteStepActive();
                setFinishStepInactive();
                setPartStepInactive();
                break;
            case 1:
                setSiteStepActive();
                setPartStepActive();
                setFinishStepInactive();
                break;
            case 2:
                setSiteStepActive();
                setPartStepActive();
                setFinishStepActive();
                break;
        }

        TextView label = null;
        switch (currentStep) {
            case 0:
                label = siteLabel;
                break;
            case 1:
                label = partLabel;
                break;
            case 2:
                label = finishLabel;
                break;
        }

        // Reset all labels to normal
        siteLabel.setTypeface(null, Typeface.NORMAL);
        // All labels are reset first so that exactly one label is emphasised, even after moving
        // back a step.
        partLabel.setTypeface(null, Typeface.NORMAL);
        finishLabel.setTypeface(null, Typeface.NORMAL);

        if (label != null) {
            // Bold-italic only the active label
            label.setTypeface(label.getTypeface(), Typeface.BOLD_ITALIC);
        }
    }

    /**
     * Left empty: values are captured in onFieldFocused through recordFormValue instead.
     */
    @Override
    public void onFieldChanged(String fieldName, String oldValue, String newValue, BaseFormField baseFormField) {
    }

    // Remove cached adapters for steps after given step.
    public void clearStepsAfter(int step) {
        // Only indices greater than step are dropped. For example clearStepsAfter(0) calls
        // switchMode on the part and summary adapters and nulls them, keeps the site adapter, and
        // the next part visit shows the empty prompt.
        for (int i = 0; i < adapters.length; i++) {
            if (i > step && adapters[i] != null) {
                adapters[i].switchMode(i);
                adapters[i] = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches FormManager.pickFile(this, 1) in onEvent for event 13. The
        // returned Uri is turned into a file path, and a null path leaves the waiting field
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String filePath = FileUtils.getPathFromUri(this, data.getData());
            if (filePath != null) {
                pendingResult.setValue(filePath);
            }
        }
    }

    // Handle system back navigation.
    @Override
    public void onBackPressed() {
        // An open camera is closed first. Otherwise the wizard moves back one step (summary to
        // part, part to site), and from the site step the activity finishes with RESULT_CANCELED.
        // maxStep is kept, so the user can move forward again through the tabs.
        if (cameraActive) {
            closeCamera();
        } else {
            int prevStep = currentStep - 1;
            if (prevStep < 0) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                showStep(prevStep);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The search button and the keyboard search action (set up in onCreate) both end in
        // performSearch.
        if (v.getId() == ViewIds.part_list_search_btn) {
            performSearch();
        } else if (v.getId() == ViewIds.step_site) {
            // Tapping the tab of the step already showing does nothing. The site tab opens from
            // any other step, because maxStep starts at 0 and only rises.
            if (currentStep == 0) {
                return;
            } else if (currentStep > 0 || maxStep >= 0) {
                showSiteStep();
            } else {
                Snackbar.make(toolbar, StringResourceIds.info_finish_current_section, Snackbar.LENGTH_LONG).show();
            }
        } else if (v.getId() == ViewIds.step_part) {
            if (currentStep == 1) {
                return;
            } else if (currentStep > 1 || maxStep >= 1) {
                showPartStep();
            } else {
                Snackbar.make(toolbar, StringResourceIds.info_finish_current_section, Snackbar.LENGTH_LONG).show();
            }
        } else if (v.getId() == ViewIds.step_finish) {
            if (currentStep == 2) {
                return;
            } else if (currentStep > 2 || maxStep >= 2) {
                showFinishStep();
            } else {
                Snackbar.make(toolbar, StringResourceIds.info_finish_current_section, Snackbar.LENGTH_LONG).show();
            }
        } else if (v.getId() == ViewIds.activity_clear_search) {
            // Clears only the visible text: the stored search term for the step changes on the
            // next search.
            searchInput.setText("");
            UiUtils.showKeyboard(this, searchInput);
            clearSearchButton.setVisibility(View.GONE);
        }
    }

    // Initialize activity and bind all views.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the base class gets no saved state to
        // restore and the wizard always starts again at the site step.
        super.onCreate(null);
        setContentView(LayoutIds.activity_operational_support_request_sparepart);

        // Bind views
        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        // Get params from intent
        if (getIntent().getExtras() != null) {
            destinationId = getIntent().getStringExtra("selected_dop");
            subcategoryId = getIntent().getStringExtra("selected_subcategory");
            requestType = getIntent().getStringExtra("part_request_type");

            // The initial site list arrives as a JSON string. A string that does not parse is
            // logged and ignored, and the site step then opens with its search prompt.
            if (getIntent().hasExtra("initial_site_data")) {
                String initialData = getIntent().getStringExtra("initial_site_data");
                if (initialData != null) {
                    try {
                        initialSiteData = new JSONArray(initialData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        attributeBottomBar = findViewById(ViewIds.activity_part_request_list_attribute_bottom_bar);
        CardView mStickyHeader = findViewById(ViewIds.part_list_sticky_header);
        searchInput = findViewById(ViewIds.part_list_search_text);
        LinearLayout searchTriggerButton = findViewById(ViewIds.part_list_search_btn);
        messageLayout = findViewById(ViewIds.activity_part_list_message_layout);
        emptyTitle = findViewById(ViewIds.activity_part_list_message_title);
        emptySubtitle = findViewById(ViewIds.activity_part_list_message_subtitle);
        resultList = findViewById(ViewIds.activity_part_list);
        searchingLayout = findViewById(ViewIds.activity_part_searching);
        clearSearchButton = findViewById(ViewIds.activity_clear_search);
        formContainer = findViewById(ViewIds.form_container);
        rootLayout = findViewById(ViewIds.root_view);
        cameraContainer = findViewById(ViewIds.camera_container);

        // Multi event listeners
        clearSearchButton.setOnClickListener(this);

        // Init navigation step
        stepSiteLayout = findViewById(ViewIds.step_site);
        LinearLayout stepPartLayout = findViewById(ViewIds.step_part);
        LinearLayout stepFinishLayout = findViewById(ViewIds.step_finish);

        stepSiteLayout.setOnClickListener(this);
        stepPartLayout.setOnClickListener(this);
        stepFinishLayout.setOnClickListener(this);

        stepSiteCounter = findViewById(ViewIds.step_site_counter_background);
        stepPartCounter = findViewById(ViewIds.step_part_counter_background);
        stepFinishCounter = findViewById(ViewIds.step_finish_counter_background);

        stepSiteIndicator = findViewById(ViewIds.step_site_indicator);
        stepPartIndicator = findViewById(ViewIds.step_part_indicator);
        stepFinishIndicator = findViewById(ViewIds.step_finish_indicator);

        siteLabel = findViewById(ViewIds.site_label);
        partLabel = findViewById(ViewIds.part_label);
        finishLabel = findViewById(ViewIds.finish_label);

        // Set indicator size
        resultList.setIndicatorBounds(getScreenWidth() * 2, getScreenWidth() * 2);

        // Listener for search enter
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Tambahkan icon setelah layout selesai dibuat
        stepSiteLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before adding the arrows, so addArrowIcons runs
                // once; left in place it would add two more arrows on every layout pass.
                stepSiteLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                addArrowIcons();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear button visible exactly while the box holds text, including after
                // setText calls made by the step methods.
                if (searchInput.getText().toString().length() > 0) {
                    clearSearchButton.setVisibility(View.VISIBLE);
                } else {
                    clearSearchButton.setVisibility(View.GONE);
                }
            }
        });

        searchTriggerButton.setOnClickListener(this);

        // The site step is shown once all views are bound, because it writes into the search box,
        // the indicators and the result list.
        showSiteStep();

        initCamera();
        // Registered after rootLayout and attributeBottomBar are bound, since the listener reads
        // both.
        watchKeyboard();
    }


    @Override
    protected void onDestroy() {
        // Resets the shared FormManager instance that validateForm and onFieldFocused query for
        // fields of this screen.
        FormManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back, so it moves back one step rather than always
        // closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPictureTaken(byte[] pictureData, Camera camera) {
        // Only closes the camera; the saved photo path arrives separately through onPhotoSaved.
        closeCamera();
    }

    @Override
    public void onEvent(byte eventCode, Object object) {
        // Form fields send numeric event codes here: 1 opens the camera, 13 picks a file, 14 picks
        // an alarm and 10 is a button press. For the first three the sending field is kept as
        // pendingResult to receive the value later.
        if (eventCode == 1) {
            // Take a picture
            if (!cameraActive) {
                // cameraActive is set before opening, so a second camera event while the camera is
                // open is ignored.
                cameraActive = true;
                KeyboardUtil.hideKeyboard(this, rootLayout.getApplicationWindowToken());
                pendingResult = (BaseFormField) object;
                openCamera();
            }
        } else if (eventCode == 13) {
            // Pick an attachment file
            pendingResult = (BaseFormField) object;
            // Request code 1 is the one onActivityResult checks before writing the chosen path
            // into pendingResult.
            FormManager.pickFile(this, 1);
        } else if (eventCode == 14) {
            // Choose an alarm
            pendingResult = (BaseFormField) object;
            // While fetchAlarmsPending is true the alarms are fetched first; fetchAlarms clears
            // the flag on success and opens the picker itself. Otherwise the cached alarms are
            // shown straight away.
            if (fetchAlarmsPending) {
                fetchAlarms();
            } else {
                showAlarmPicker();
            }
        } else if (eventCode == 10) {
            BaseFormField field = (BaseFormField) object;
            // Only the button whose subtitle is "submitForm" submits, and only after validateForm
            // passes; a failed validation leaves the field errors on screen and opens no dialog.
            if (field.getSubtitle().equals("submitForm") && validateForm()) {
                alertDialog = new AlertDialog.Builder(this)
                        .setTitle(StringResourceIds.alert_title_confirmation)
                        .setMessage(StringResourceIds.sparepart_request_confirmation)
                        .setNegativeButton(StringResourceIds.alert_button_no, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(StringResourceIds.alert_button_yes, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Values come from formValues, which hold the last value recorded
                                // for each key through onFieldFocused; a key never recorded gives
                                // null.
                                OperationalSupportData.SparepartRequest requestData = new OperationalSupportData.SparepartRequest();
                                requestData.setSelectedSite(selectedSite);
                                requestData.setSelectedPart(selectedPart);
                                requestData.setAttachment(formValues.get("attachment"));

                                if (requestType.equals("CONSUMABLE")) {
                                    requestData.setReason(formValues.get("reason"));
                                    requestData.setNote(formValues.get("note"));
                                } else if (requestType.equals("SPMS")) {
                                    requestData.setJustification(formValues.get("justification"));
                                    requestData.setFaulty(formValues.get("faulty"));
                                }

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("requested_sparepart_data", requestData);
                                // The caller receives RESULT_OK and the request under the
                                // requested_sparepart_data extra; the dialog is dismissed before
                                // finish closes the activity.
                                setResult(RESULT_OK, resultIntent);
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
            }
        }
    }

    // Fetch alarms, then show the alarm picker.
    public void fetchAlarms() {
        // Sends only the common parameters, with no site or part filter.
        RequestParams params = ApiClient.buildCommonParams(this);

        ApiClient.getRequest("get_alarms.json", params, new LoadingResponseHandler(OSRequestSparepart.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The flag is cleared only on success, so after a failure the next alarm pick
                // tries the request again.
                fetchAlarmsPending = false;
                JSONObject response = ResponseParser.parseResponse(OSRequestSparepart.this, new String(responseBody));
                if (response != null) {
                    // Only one shape selects an NE: exactly one top-level key whose object holds
                    // an "s" object with exactly one entry, which in turn yields exactly one NE.
                    // Any other shape leaves selectedAlarmNe and alarmItems as they were.
                    if (response.length() != 0) {
                        JSONArray data = response.names();
                        if (data.length() == 1) {
                            try {
                                JSONObject responseData = response.getJSONObject(data.getString(0));
                                JSONObject sites = responseData.getJSONObject("s");
                                JSONArray siteCodes = sites.names();

                                if (siteCodes.length() == 1) {
                                    JSONObject siteDetails = sites.getJSONObject(siteCodes.getString(0));
                                    Alarm.AlarmSite alarmSite = new Alarm().new AlarmSite(siteCodes.getString(0), siteDetails);

                                    if (alarmSite.getNes().size() == 1) {
                                        selectedAlarmNe = alarmSite.getNes().get(0);
                                        alarmItems = selectedAlarmNe.getAlarms();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The picker opens whatever the parse outcome, either with the single NE's alarms
                // or with the empty-alarm message.
                showAlarmPicker();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the picker still opens with whatever alarm state is cached.
                showAlarmPicker();
            }
        });
    }

    // Fetch part data using current request filter.
    public void fetchParts() {
        // Loads the part list for the subcategory and request type without a search term, then
        // advances the wizard.
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("partclass2_id", subcategoryId);
        params.put("request_type", requestType);

        ApiClient.getRequest("os_get_part.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onStart() {
                super.onStart();
                // Clears any earlier preload when the request starts, so stale parts are not shown
                // if this request gives none.
                partsData = null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject response = new JSONObject(new String(responseBody));
                    // The raw body is checked for resultCode 0 before ResponseParser runs. When
                    // the check fails, nothing is stored, but the code still falls through to
                    // clear the search text and advance.
                    if (response.has("resultCode") && response.getInt("resultCode") == 0) {
                        JSONObject data = ResponseParser.parseResponse(OSRequestSparepart.this, new String(responseBody));
                        if (data != null) {
                            JSONArray resultArray = data.getJSONArray("result");
                            // A non-empty list is kept for showPartStep to render. An empty one
                            // shows a dialog and returns without advancing, so the user stays on
                            // the current step.
                            if (resultArray.length() > 0) {
                                partsData = resultArray;
                            } else {
                                new AlertDialog.Builder(OSRequestSparepart.this)
                                        .setTitle(StringResourceIds.alert_title_empty)
                                        .setMessage(getResources().getString(StringResourceIds.empty_result_general, "part"))
                                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                        .show();
                                return;
                            }
                        }
                    }
                    // Emptying the saved part search makes the part step open with a blank box and
                    // the keyboard hidden.
                    partSearchText = "";
                    goToNextStep();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFieldAdded(BaseFormField field) {
        // Fills the alarm combo with alarm ids as keys and alarm texts as labels, in list order;
        // two alarms give two options. With no alarms there is a single "-2" option labelled with
        // the empty-alarm message, the key showAlarmPicker also writes.
        if (field.getSubtitle().equals("alarm")) {
            ComboField comboField = (ComboField) field;
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();

            if (alarmItems.size() > 0) {
                for (Alarm.AlarmItem item : alarmItems) {
                    keys.add(item.getAlarmId());
                    values.add(item.getAlarmText());
                }
            } else {
                keys.add("-2");
                values.add(getString(StringResourceIds.empty_alarm_messsage));
            }

            comboField.setOptions(keys, values);
        }
    }


    // Screen width in pixels.
    public int getScreenWidth() {
        // Used once in onCreate to place the list's group indicator bounds beyond the visible
        // width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    @Override
    public void onFieldFocused(BaseFormField field) {
        // Values are stored on focus events, the source of formValues for the summary and the
        // submit. A field whose label names a GroupField then makes that group revalidate.
        recordFormValue(field);
        if (field.getLabel() != null) {
            GroupField groupField = (GroupField) FormManager.getInstance()
                    .findField(getActivity(), field.getLabel());
            if (groupField != null) {
                groupField.revalidate();
            }
        }
    }

    @Override
    public void onPhotoSaved(String photoPath) {
        // Writes into the field kept as pendingResult when the camera was opened; a null path
        // leaves that field unchanged.
        if (photoPath != null) {
            pendingResult.setValue(photoPath);
        }
    }


    // Simple adapter to display alarm items inside dialog.
    class AlarmListAdapter extends BaseAdapter {
        /**
         * Holds the list it was given, which showAlarmPicker passes as alarmItems, so the dialog
         * rows and the click lookup share one list.
         */
        private final Context context;
        private final List<Alarm.AlarmItem> alarms;

        AlarmListAdapter(Context context, List<Alarm.AlarmItem> alarms) {
            this.context = context;
            this.alarms = alarms;
        }


        // Parse Alarm datetime
        private long parseTimestamp(String timeString) {
            // Returns seconds since the epoch for a "yyyy-MM-dd HH:mm:ss" string read in the
            // device's default time zone. A string that does not parse is logged and gives 0, so
            // the elapsed time shown becomes the full current epoch seconds.
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                java.util.Date date = fmt.parse(timeString);
                return date.getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return 0;
        }

        @Override
        public int getCount() {
            return alarms.size();
        }

        @Override
        public Object getItem(int position) {
            return alarms.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, since alarm items carry no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Alarm.AlarmItem item = alarms.get(position);

            if (item != null) {
                // A new row is inflated on every call without reusing convertView, so the remark
                // views below are always added to an empty layout and never pile up.
                convertView = LayoutInflater
                        .from(context)
                        .inflate(LayoutIds.activity_operational_support_ne_alarm_item, parent, false);

                LinearLayout alarmListRemarkLayout = convertView.findViewById(ViewIds.alarm_list_child_remark_layout);

                // Set content
                TextView alarmListAlarmItemnumber = convertView.findViewById(ViewIds.alarm_list_alarm_item_number);
                TextView alarmListAlarmItemTitle = convertView.findViewById(ViewIds.alarm_list_alarm_item_title);
                TextView alarmListAlarmItemTime = convertView.findViewById(ViewIds.alarm_list_alarm_item_time);
                TextView alarmListAlarmItemSource = convertView.findViewById(ViewIds.alarm_list_alarm_item_source);
                TextView alarmListAlarmItemDuration = convertView.findViewById(ViewIds.alarm_list_alarm_item_duration);

                alarmListAlarmItemnumber.setText(item.getCategory());
                alarmListAlarmItemTitle.setText(item.getAlarmText());
                alarmListAlarmItemTime.setText(item.getStartTime() + " " + item.getTimezone());
                alarmListAlarmItemSource.setText(item.getSource());
                // The alarm duration is formatted by TextUtils2.formatDuration, the same helper
                // used for remark ages below.
                alarmListAlarmItemDuration.setText(TextUtils2.formatDuration(item.getDuration()));

                // Set alarm remarks
                JSONArray remarks = item.getR();
                // Each remark gets its own inflated view inside the row's remark layout; a row
                // without remarks hides that layout.
                if (remarks != null && remarks.length() > 0) {
                    for (int i = 0; i < remarks.length(); i++) {
                        try {
                            View remarkView = LayoutInflater
                                    .from(context)
                                    .inflate(LayoutIds.activity_alarm_list_remark_item, alarmListRemarkLayout, false);
                            JSONObject remark = remarks.getJSONObject(i);

                            TextView alarmListRemarkUserName = remarkView.findViewById(ViewIds.alarm_list_remark_user_name);
                            TextView alarmListRemarkUserTime = remarkView.findViewById(ViewIds.alarm_list_remark_user_time);
                            TextView alarmListRemarkUserDetailTime = remarkView.findViewById(ViewIds.alarm_list_remark_user_detail_time);
                            TextView alarmListRemarkUserText = remarkView.findViewById(ViewIds.alarm_list_remark_user_text);

                            alarmListRemarkUserName.setText(remark.getString("u"));

                            // Both values are in seconds, because parseTimestamp divides
                            // milliseconds by 1000. A remark made 90 seconds ago gives 90 to
                            // formatDuration.
                            long userTime = System.currentTimeMillis() / 1000;
                            long remarkTime = parseTimestamp(remark.getString("t"));

                            alarmListRemarkUserTime.setText(TextUtils2.formatDuration(userTime - remarkTime));
                            alarmListRemarkUserDetailTime.setText(remark.getString("t"));
                            // Renders the c value in bold followed by the txt value, parsed as
                            // HTML.
                            alarmListRemarkUserText.setText(Html.fromHtml(
                                    "<b>" + remark.getString("c") + "</b> " + remark.getString("txt")));

                            // Appended so remarks keep their array order, even when an
                            // earlier remark failed to parse and was skipped.
                            alarmListRemarkLayout.addView(remarkView);
                        } catch (JSONException je) {
                            // A remark missing any of the keys read above is skipped, because
                            // addView is only reached after all of them were read.
                            je.printStackTrace();
                        }
                    }
                } else {
                    alarmListRemarkLayout.setVisibility(View.GONE);
                }
            }

            // Returns the newly inflated row when the item is non-null.
            return convertView;
        }
    }
}
