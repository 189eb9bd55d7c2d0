/*
 * Builds one form field that is either a plain text box or an autocomplete box whose options are
 * supplied from outside. setExtraData(String) turns JSON config into flags, and createView then
 * inflates the layout and uses those flags to pick the widgets and listeners, so config must come
 * first. Typing restarts a debounce timer on the main-thread Handler. When it fires,
 * debounceRunnable reports to the listener. Options come back through setOptions or
 * setOptionsWithValues, which swap the dropdown adapter and may open it. Picks are stored in
 * selectedValue and selectedDisplay, or in the selected lists for multiple selection, and getValue
 * reads whichever applies to the current mode.
 */
package app.form6;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.enggano.android.form.view.NonDismissableDropdownMaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.state.ClickCallback;
import app.widget.MultiSelectAdapter;
import app.dialog.DimensionUtils;

/**
 * The field's mode comes from the autoCompleteEnabled, multipleSelection, clipSelectedItem and
 * returnIdAsValue flags set during config. Most methods branch on these flags, so they should not
 * change after createView has run.
 */
public class TextInputField2 extends BaseFormField {

    private String labelText;
    private String unitText;
    private String descriptionText;
    private String hintText;
    private String autoCompleteUrl;  // Url of the auto complete api
    private boolean clipSelectedItem;   // Default false; auto_complete_feature; Clip selected item to the box
    private boolean focusToFilter ; // Default false; auto_complete_feature; When on focus, focus to filter box
    private String searchParam; // Search parameter to filter search value, default is null
    private String valueParam; // Value parameter of auto complete api
    private String idParam; // Auto complete api unique id parameter
    private List<String> additionalParams; // Additional parameter from auto complete api
    /**
     * The check is length < thresholdChars or length <= 0, so 0 means any non-empty text is enough
     * to search.
     */
    private int thresholdChars; // Number characters threshold before hit auto complete api

    /**
     * Handler() binds to the Looper of the constructing thread, so the field has to be constructed
     * on a thread that has one, normally the main thread.
     */
    private Handler handler;
    private Runnable debounceRunnable;
    /**
     * Stays 500 unless the constructor gets a non-null value. A value of 0 or below posts the
     * runnable at once instead of delaying it.
     */
    private int debounceMillis = 500;

    /**
     * Each list is read at the clicked dropdown position, so every list must be at least as long
     * as displayItems.
     */
    private Map<String,List<String>> additionalValueMap; // Corresponding additional value map
    /**
     * displayItems and valueItems are parallel by position. Both are stored as given, not copied,
     * so the text watcher's clear() empties the caller's lists too.
     */
    private List<String> displayItems   ;
    private List<String> valueItems;

    private String selectedValue;
    private String selectedDisplay;
    private boolean returnIdAsValue ;  // return idParam as String value instead of text in field

    private boolean multipleSelection ; // Make widget to allow multiple selection
    /**
     * Values are added only when returnIdAsValue is true, so this list can stay empty while
     * selectedDisplays fills.
     */
    private List<String> selectedValues;  // Contains multiple selected values
    private List<String> selectedDisplays;  // Contains multiple selected display

    /**
     * Keys are those of additionalValueMap, and values are taken from the clicked position.
     * Single-selection clicks are the only thing that fills it.
     */
    private Map<String,String> additionalSelections; // Additional selection value for additional field

    private MultiSelectAdapter multiAdapter;
    /**
     * Created in createView's multiple-selection branch and reused by every later
     * MultiSelectAdapter, so it is null until createView has run.
     */
    private MultiSelectAdapter.OnSelectionChangeListener dropdownCallback;

    private TextView readOnlyText;
    private ProgressBar loadingBar;


    private MaterialAutoCompleteTextView autoCompleteView;
    private View autoCompleteContainer;


    private FlowLayout additionalContainer;

    private int marginTopPx ;
    private int marginBottomPx;
    private int marginLeftPx;
    private int marginRightPx ;

    /**
     * Holds the helper text that "No result found" replaced, so it can be put back when results
     * arrive again.
     */
    private String savedHelperText;

    private boolean verticalLayout;
    private TextView labelView;
    private MaterialEditText textEditField;
    private ImageView clearImage;

    private int labelWidth;
    private boolean editableFlag;
    private boolean limitValueToList;
    private boolean showNoResultFound; // Show no result found when search return 0 result
    private boolean singleLineFlag;
    private boolean defaultFocus;
    private boolean allCaps;
    private Integer dropdownHeight; // Custom height for dropdown
    private boolean autoCompleteEnabled;
    /**
     * Set by requestDropdownRefresh so the next setOptionsWithValues opens the dropdown even when
     * the box is not focused.
     */
    private boolean pendingDropdownRefresh;

    private View clipContainer;
    private TextView clipTextView;

    /**
     * Only stored and returned through the JSONObject overload and getExtraData. The String
     * overload of setExtraData parses config and never touches this field.
     */
    private JSONObject extraData;

    /**
     * Only sets defaults and the debounce machinery. No view exists until createView, so anything
     * that needs views must wait for it.
     */
    public TextInputField2(Context context, String labelText, String unitText, String descriptionText, String hintText, Integer debounceMillis) {
        super(context);
        this.extraData = new JSONObject();

        this.editableFlag = true;

        // Define default auto complete properties;
        this.limitValueToList = true;
        this.showNoResultFound = true;
        this.selectedValue = null;
        this.selectedDisplay = null;
        this.additionalSelections = new HashMap<>();
        this.defaultFocus = false;

        this.searchParam = null;
        this.valueParam = null;
        this.thresholdChars = 0;
        this.idParam = null;
        this.returnIdAsValue = true;
        this.displayItems = new ArrayList<>();
        this.valueItems = new ArrayList<>();
        this.additionalParams = new ArrayList<>();
        this.additionalValueMap = new HashMap<>();
        this.autoCompleteEnabled = false;
        this.autoCompleteUrl = null;
        this.singleLineFlag = true;

        this.labelWidth = 0;
        this.marginTopPx = 0;
        this.marginBottomPx = 0;
        this.marginLeftPx = 0;
        this.marginRightPx = 0;
        this.selectedValues = new ArrayList<>();
        this.selectedDisplays = new ArrayList<>();
        this.multipleSelection = false;
        this.verticalLayout = false;
        this.clipSelectedItem = false;
        this.focusToFilter = false;

        this.labelText = labelText;
        this.unitText = unitText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;

        // A null argument keeps the 500 ms default.
        if (debounceMillis != null) {
            this.debounceMillis = debounceMillis;
        }


        // Runs once typing has paused. A focused autocomplete box sends event 9, first reporting
        // onFieldFocused when free text is allowed. Any other case clears the error and reports
        // onFieldFocused.
        debounceRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // autoCompleteView is set by createView. The runnable is posted only by
                    // watchers that createView installs, so the view exists whenever this runs.
                    if (autoCompleteEnabled && autoCompleteView.isFocused()) {
                        if (!limitValueToList) {
                            listener.onFieldFocused(TextInputField2.this);
                        }

                        listener.onEvent((byte) 9, TextInputField2.this);
                    } else {
                        if (textEditField.getError() != null) {
                            textEditField.setError(null);
                        }

                        listener.onFieldFocused(TextInputField2.this);
                    }
                }
            }
        };
        // Both text watchers post to this Handler, and both cancel earlier posts through it.
        handler = new Handler();
    }

    /**
     * Shows a chosen item in the clip container and empties and locks the typing box. Only
     * clearSelection and clearField make the box focusable again.
     */
    private void showClipText(String text) {
        clipContainer.setVisibility(View.VISIBLE);
        clipTextView.setText(text);
        // In single-selection mode this empty text fires the text watcher, which clears
        // displayItems and valueItems. The selection has already been stored by then.
        autoCompleteView.setText("");
        autoCompleteView.setFocusable(false);
        autoCompleteView.setFocusableInTouchMode(false);
        // Comes after setText because the watcher sets the flag to false when limitValueToList is
        // on. This call restores it.
        setFocused(true);
        setError(null);
    }

    /**
     * The value is always kept in hint so createView can show it. Widgets are written only once
     * required is true, which createView sets at its end. A null value is ignored.
     */
    @Override
    public void setValue(String value) {
        if (value != null) {
            hint = value;
            this.setFocused(!value.equals(""));

            if (required) {
                // In clip mode the value is shown as a clip, and the container is made visible
                // first.
                if (this.clipSelectedItem && this.autoCompleteEnabled) {
                    textEditField.setVisibility(View.GONE);
                    autoCompleteContainer.setVisibility(View.VISIBLE);
                    showClipText(value);
                } else if (this.autoCompleteEnabled) {
                    // This setText runs the text watcher, which posts a search only if the box is
                    // focused.
                    autoCompleteView.setText(value);
                    this.setFocused(!value.equals(""));
                } else {
                    textEditField.setText(value);
                }
            }
        }
    }

    /**
     * Each widget is null-checked, so this works before createView and in either mode.
     */
    public void setError(String error) {
        if (textEditField != null) textEditField.setError(error);
        if (autoCompleteView != null) autoCompleteView.setError(error);
    }

    /**
     * Calls the base setDefaultValue rather than this class's override, then writes the label
     * itself. labelView exists only after createView.
     */
    public void updateLabel(String label) {
        super.setDefaultValue(label);

        labelText = label;
        labelView.setText(labelText);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Only the plain text box is disabled here. createView reads isReadOnly to choose the
        // read-only view, so the flag has most effect when set before the view is built.
        super.setReadOnly(readOnly);

        if (textEditField != null) textEditField.setEnabled(!readOnly);
    }

    public void setExtraData(JSONObject data) {
        this.extraData = data;
    }

    public void setContainerVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setLoadingVisible(boolean visible){
        if(loadingBar != null)loadingBar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * With no listener nothing happens, and the pending flag is not set.
     */
    public void requestDropdownRefresh() {
        if (listener != null) {
            pendingDropdownRefresh = true;
            listener.onEvent((byte) 18, TextInputField2.this);
        }
    }

    /**
     * Passes an empty extras map, so later picks add nothing to additionalSelections.
     */
    public void setOptions(List<String> valueItems, List<String> displayItems) {
        this.setOptionsWithValues(valueItems, displayItems, new HashMap<String, List<String>>());
    }

    /**
     * A new adapter is built on every call. Multiple selection reuses dropdownCallback, so both
     * this and autoCompleteView need createView to have run.
     */
    public void setOptionsWithValues(List<String> valueItems, List<String> displayItems, Map<String, List<String>> additionalValueMap) {
        this.displayItems = displayItems;
        this.valueItems = valueItems;
        this.additionalValueMap = additionalValueMap;
        if (multipleSelection) {
            MultiSelectAdapter adapter = new MultiSelectAdapter(context, this.displayItems);
            adapter.setListener(dropdownCallback);
            autoCompleteView.setAdapter(adapter);
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutIds.form_layout_spinner, this.displayItems);
            autoCompleteView.setAdapter(adapter);
        }
        // The dropdown opens only when the user is in the box or a refresh was asked for.
        // Otherwise the new adapter just waits.
        if (autoCompleteView.isFocused() || pendingDropdownRefresh) {
            if (this.displayItems.size() > 0) {
                if (savedHelperText != null)
                    autoCompleteView.setHelperText(savedHelperText);
                // The persistent dropdown is used only for multiple selection on the
                // non-dismissable view with more than one item. A single item uses the normal
                // dropdown.
                if (multipleSelection && autoCompleteView instanceof NonDismissableDropdownMaterialAutoCompleteTextView && displayItems.size() > 1) {
                    ((NonDismissableDropdownMaterialAutoCompleteTextView) autoCompleteView).showDropDownPersistently();
                } else {
                    autoCompleteView.showDropDown();
                }
            } else {
                // The current helper text is saved only when it is non-null and not already the
                // message. Repeated empty results therefore keep the first saved text. A null
                // helper means no message is shown.
                if (showNoResultFound && autoCompleteView.getHelperText() != null && !"No result found".equals(autoCompleteView.getHelperText())) {
                    savedHelperText = autoCompleteView.getHelperText();
                    autoCompleteView.setHelperText("No result found");
                }
            }
            // Clearing the flag here means one requestDropdownRefresh opens the dropdown at most
            // once.
            pendingDropdownRefresh = false;
        }
    }

    /**
     * Resets the state of both modes and null-checks every view, so it works before createView.
     * Unlike clearSelection it never notifies the listener.
     */
    public void clearField() {
        if (autoCompleteView != null) {
            // setText(null) also runs the single-selection text watcher, which empties the option
            // lists.
            autoCompleteView.setText(null);
            autoCompleteView.setFocusable(true);
            autoCompleteView.setFocusableInTouchMode(true);
        }
        if (clipTextView != null) clipTextView.setText(null);
        if (clipContainer != null) {
            clipContainer.setVisibility(View.GONE);
        }
        this.selectedValue = null;
        this.selectedDisplay = null;
        this.additionalSelections = new HashMap<>();
        this.selectedValues.clear();
        this.selectedDisplays.clear();
    }

    /**
     * Clears only the state of the active mode, so multiple selection keeps additionalSelections.
     * There are no null checks, so createView must have run. The clear icon passes true.
     */
    public void clearSelection(boolean notify) {
        autoCompleteView.setText("");
        clipTextView.setText("");
        clipContainer.setVisibility(View.GONE);
        autoCompleteView.setFocusable(true);
        autoCompleteView.setFocusableInTouchMode(true);
        if (multipleSelection) {
            selectedValues.clear();
            selectedDisplays.clear();
        } else {
            selectedValue = null;
            selectedDisplay = null;
            additionalSelections = new HashMap<>();

        }

        if (listener != null && notify) {
            listener.onFieldFocused(this);
        }
    }

    public FlowLayout getAdditionalContainer() {
        return additionalContainer;
    }

    public List<String> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Returns the raw text in the box. In clip mode this is empty, because showClipText blanks the
     * box.
     */
    public String getTypedText() {
        if (autoCompleteEnabled && autoCompleteView != null) {
            return autoCompleteView.getText().toString();
        } else {
            return null;
        }
    }

    public List<String> getValueItems() {
        return valueItems;
    }

    /**
     * Checks run in order: read-only text first, then autocomplete, then the plain text box. Each
     * check depends on state that may be missing, and a missing piece falls through to null.
     */
    @Override
    public String getValue() {
        // Return read only text if readOnly
        if (this.isReadOnly()) {
            // Before createView readOnlyText is null, so a read-only field returns null.
            if (readOnlyText != null && readOnlyText.getText() != null) {
                return readOnlyText.getText().toString();
            }
        } else if (this.autoCompleteEnabled) {
            if (returnIdAsValue) {
                if (!multipleSelection) {
                    return selectedValue;
                } else {
                    if (!selectedValues.isEmpty()) {
                        // The selected ids come back as a JSON array string, for example ids 3 and
                        // 7 give ["3","7"]. With nothing selected this falls through to null.
                        return new JSONArray(selectedValues).toString();
                    }
                }
            } else {
                if (autoCompleteView != null) {
                    // In clip mode the clip text is returned, so several picks in multiple
                    // selection return text such as "2 selected" rather than the items.
                    if (this.clipSelectedItem)
                        return clipTextView.getText().toString();
                    return (autoCompleteView.getText() != null) ? autoCompleteView.getText().toString() : null;
                }
            }
        } else {
            return (textEditField != null && textEditField.getText() != null) ? textEditField.getText().toString() : null;
        }

        return null;
    }

    public String getIdParam() {
        return idParam;
    }

    public String getSearchParam() {
        return searchParam;
    }

    /**
     * Builds the widgets and wires the listeners from the flags already set. setExtraData(String)
     * has to run before this for its config to apply.
     */
    @Override
    public View createView(ViewGroup parent) {
        this.view = inflater.inflate(LayoutIds.field_layout_text_input, parent, false);
        TextView unitView = view.findViewById(ViewIds.text_unit);
        TextView descriptionView = view.findViewById(ViewIds.text_description);

        labelView = view.findViewById(ViewIds.text_label);
        textEditField = view.findViewById(ViewIds.text_edit_text);
        autoCompleteContainer = view.findViewById(ViewIds.autocomplete_container);
        loadingBar = view.findViewById(ViewIds.loading_layout);
        clipContainer = view.findViewById(ViewIds.clip_text_container);
        clipTextView = view.findViewById(ViewIds.text_clip);
        clearImage = view.findViewById(ViewIds.image_clear_clip);
        LinearLayout readOnlyView = view.findViewById(ViewIds.read_only_view);
        readOnlyText = view.findViewById(ViewIds.read_only_text);

        additionalContainer = view.findViewById(ViewIds.additional_container);

        // Multiple selection needs the non-dismissable dropdown view so the list stays open across
        // several ticks.
        if (multipleSelection) {
            autoCompleteView = view.findViewById(ViewIds.non_dismissable_dropdown_autocomplete_textview);
        } else {
            autoCompleteView = view.findViewById(ViewIds.autocomplete_textview);
        }

        autoCompleteView.setVisibility(View.VISIBLE);

        // Both boxes get the same filter, so typed text is upper-cased in either mode.
        if (allCaps) {
            InputFilter allCapsFilter = new InputFilter.AllCaps();
            textEditField.setFilters(new InputFilter[]{allCapsFilter});
            autoCompleteView.setFilters(new InputFilter[]{allCapsFilter});
        }

        labelView.setText(labelText);
        // labelWidth is in dp and converted here. Zero keeps the layout's width.
        if(this.labelWidth > 0)labelView.setWidth(DimensionUtils.dpToPx(context, this.labelWidth));
        if (unitText != null) {
            unitView.setText(unitText);
            unitView.setVisibility(View.VISIBLE);
        }
        if (descriptionText != null) {
            descriptionView.setText(descriptionText);
            descriptionView.setVisibility(View.VISIBLE);
        }

        // A read-only field shows the stored value in a plain TextView and hides the editable box.
        if (this.isReadOnly()) {
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            readOnlyView.setVisibility(View.VISIBLE);
            readOnlyText.setText(hint);
            readOnlyView.setVisibility(View.VISIBLE);
            textEditField.setVisibility(View.GONE);
        } else {
            readOnlyText.setVisibility(View.GONE);

            if (autoCompleteEnabled) {
                textEditField.setVisibility(View.GONE);
                autoCompleteContainer.setVisibility(View.VISIBLE);
                // The root is made focusable so onItemClick can move focus onto it.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                if (hintText != null) autoCompleteView.setHint(hintText);
                // An initial value becomes a locked clip in clip mode, or plain text otherwise.
                if (hint != null && !hint.equals("")) {
                    if (clipSelectedItem) showClipText(hint);
                    else autoCompleteView.setText(hint);
                }
                if (defaultFocus) {
                    autoCompleteView.requestFocus();
                }

                // Dropdown customize  contentHeight
                if (dropdownHeight != null) {
                    autoCompleteView.setDropDownHeight(DimensionUtils.dpToPx(context, dropdownHeight));
                }

                // The resource string is formatted with the threshold count. The text watcher
                // later swaps in its own message or empties it.
                if (thresholdChars > 0)
                    autoCompleteView.setHelperText(context.getResources().getString(StringIds.text_please_enter_minimum_chars, thresholdChars));

                // Only the single-selection branch installs a text watcher, so in multiple
                // selection mode typing posts no debounced event.
                if (multipleSelection) {
                    multiAdapter = new MultiSelectAdapter(context, displayItems);
                    // Rebuilds both selected lists from the full position list on every change.
                    // For example, positions [0,2] over displays A, B, C give A and C, and a clip
                    // shows "2 selected". Changes are ignored when ids are needed but valueItems
                    // is empty.
                    dropdownCallback = new MultiSelectAdapter.OnSelectionChangeListener() {
                        @Override
                        public void onSelectionChanged(int position, List<Integer> selectedPosition) {
                            if (valueItems.size() > 0 || !returnIdAsValue) {
                                selectedValues.clear();
                                selectedDisplays.clear();
                                for (Integer i : selectedPosition) {
                                    if (returnIdAsValue) selectedValues.add(valueItems.get(i));
                                    selectedDisplays.add(displayItems.get(i));
                                }
                                if (clipSelectedItem) {
                                    if (selectedDisplays.isEmpty()) {
                                        // Unticking everything unlocks the box without a second
                                        // notify. The listener is still told once below.
                                        clearSelection(false);
                                    } else if (selectedDisplays.size() == 1) {
                                        showClipText(selectedDisplays.get(0));
                                    } else {
                                        showClipText(selectedDisplays.size() + " selected");
                                    }
                                } else {
                                    // Empty selections without a clip leave the earlier joined
                                    // text in the box.
                                    if (!selectedDisplays.isEmpty())
                                        autoCompleteView.setText(TextUtils.join(", ", selectedDisplays));

                                    setFocused(true);
                                    setError(null);
                                }

                                if (listener != null) listener.onFieldFocused(TextInputField2.this);
                            }
                        }
                    };



                    multiAdapter.setListener(dropdownCallback);
                    autoCompleteView.setAdapter(multiAdapter);



                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter(context, LayoutIds.form_layout_spinner, displayItems);
                    autoCompleteView.setAdapter(adapter);
                    autoCompleteView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // Clicks are ignored when ids are required but no ids are loaded, so a
                            // pick always has a matching id.
                            if (valueItems.size() > 0 || !returnIdAsValue) {
                                // Moves focus to the root, so a debounced run that is still
                                // pending sees the autocomplete unfocused and does not send the
                                // search event.
                                TextInputField2.this.view.requestFocus();
                                if (returnIdAsValue) {
                                    selectedValue = valueItems.get(position);
                                }
                                selectedDisplay = displayItems.get(position);

                                // Set value for additional item
                                for (Map.Entry<String, List<String>> entry : additionalValueMap.entrySet()) {
                                    String key = entry.getKey();
                                    String value = entry.getValue().get(position);
                                    additionalSelections.put(key, value);
                                }

                                // A clip pick locks input. Otherwise the text the widget filled in
                                // stays, and only the flag and error are set.
                                if (clipSelectedItem) {
                                    showClipText(displayItems.get(position));
                                } else {
                                    setFocused(true);
                                    setError(null);
                                }

                                if (listener != null) {
                                    listener.onFieldFocused(TextInputField2.this);
                                }

                            }
                        }
                    });

                    autoCompleteView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Every edit closes the open list so stale results do not stay
                            // visible. setOptionsWithValues reopens it.
                            if (autoCompleteEnabled & autoCompleteView.isPopupShowing()) {
                                autoCompleteView.dismissDropDown();
                            }

                            // With limitValueToList, typing clears the flag and only a pick sets
                            // it again. Otherwise the flag follows whether the text is non-empty.
                            if (limitValueToList) {
                                setFocused(false);
                            } else {
                                setFocused(!editable.toString().equals(""));
                                if (isFocused()) setError(null);
                            }

                            // With a threshold of 3, "ab" (length 2) clears the options and "abc"
                            // schedules a search. Empty text always clears the options.
                            if (editable.length() < thresholdChars || editable.length() <= 0) {
                                if (thresholdChars > 0)
                                    autoCompleteView.setHelperText("Please enter minimum " + thresholdChars + " characters");

                                // Cancels a pending search so text that has just been shortened
                                // below the threshold does not trigger one.
                                if (debounceMillis > 0) handler.removeCallbacks(debounceRunnable);
                                // These are cleared in place, so the lists given to
                                // setOptionsWithValues are emptied as well.
                                displayItems.clear();
                                valueItems.clear();

                                // Update dropdown display
                                if (multipleSelection) {
                                    MultiSelectAdapter multiAdapter = new MultiSelectAdapter(context, displayItems);
                                    multiAdapter.setListener(dropdownCallback);
                                    autoCompleteView.setAdapter(multiAdapter);
                                } else {
                                    ArrayAdapter<String> adapter = new ArrayAdapter(context, LayoutIds.form_layout_spinner, displayItems);
                                    autoCompleteView.setAdapter(adapter);
                                }
                            } else {
                                if (thresholdChars > 0) autoCompleteView.setHelperText("");
                                // Searches only while the user is in the box. Text set by code on
                                // an unfocused box, such as in setValue, does not search.
                                if (autoCompleteView.isFocused()) {
                                    if (debounceMillis > 0) {
                                        // Removing before posting restarts the window. With 500
                                        // ms, keys at 0, 200 and 400 ms give one run at 900 ms.
                                        handler.removeCallbacks(debounceRunnable);
                                        handler.postDelayed(debounceRunnable, debounceMillis);
                                    } else {
                                        handler.post(debounceRunnable);
                                    }
                                }
                            }
                        }
                    });

                }

                if (multipleSelection) {
                    // Tapping the clip reopens the persistent list so ticks can be changed. It
                    // does this only when something is already selected.
                    clipContainer.setOnClickListener(new ClickCallback() {
                        @Override
                        public void onSafeClick(View v) {
                            if (autoCompleteView instanceof NonDismissableDropdownMaterialAutoCompleteTextView && !selectedDisplays.isEmpty()) {
                                ((NonDismissableDropdownMaterialAutoCompleteTextView) autoCompleteView).showDropDownPersistently();
                            }
                        }
                    });
                }

                if (focusToFilter) {
                    autoCompleteView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus && listener != null) {
                                // This is the same event requestDropdownRefresh sends, but the
                                // pending flag is not set. Results open the list only if the box
                                // is still focused when they arrive.
                                listener.onEvent((byte) 18, TextInputField2.this);
                            }
                        }
                    });
                }

                clearImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing true tells the listener that the selection was cleared.
                        clearSelection(true);
                    }
                });
            } else {
                textEditField.setVisibility(View.VISIBLE);
                autoCompleteContainer.setVisibility(View.GONE);
                if (hintText != null) textEditField.setHelperText(hintText);
                // editableFlag set by "enable" or setEditable decides whether the plain box can
                // take focus.
                textEditField.setFocusable(editableFlag);
                textEditField.setText(hint);
                textEditField.setSingleLine(singleLineFlag);
                textEditField.setEnabled(!this.isReadOnly());
                if (defaultFocus) {
                    textEditField.requestFocus();

                    // Puts the cursor after the initial text when the box gets focus on start.
                    if (hint != null) textEditField.setSelection(hint.length());
                }


                // Added after setText(hint), so the initial value does not post an event.
                textEditField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The flag follows whether there is any text, and the error clears once
                        // there is some.
                        setFocused(!s.toString().equals(""));
                        if (isFocused()) {
                            setError(null);
                        }

                        // Unlike the autocomplete watcher, every edit is posted here, including
                        // clearing the box, so the listener hears each settled change.
                        if (debounceMillis > 0) handler.removeCallbacks(debounceRunnable);
                        if (debounceMillis > 0) {
                            handler.postDelayed(debounceRunnable, debounceMillis);
                        } else {
                            handler.post(debounceRunnable);
                        }

                    }
                });
            }
        }

        LinearLayout containerLayout = view.findViewById(ViewIds.field_container);
        // Vertical layout stacks the label above the input at full width.
        if (this.verticalLayout) {
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams newParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelView.setLayoutParams(newParam);
        }

        if (!this.isVisible()) {
            view.setVisibility(View.GONE);
        }

        // The margins are already in px from setExtraData. Custom params are applied only when at
        // least one margin is positive.
        if (marginTopPx > 0 || marginBottomPx > 0 || marginLeftPx > 0 || marginRightPx > 0) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(marginLeftPx, marginTopPx, marginRightPx, marginBottomPx);
            view.setLayoutParams(param);
        }

        // Marks the view as built, which lets setValue write into the widgets from now on.
        required = true;
        return view;
    }

    /**
     * Returns the live list that the dropdown callback rewrites, not a copy.
     */
    public List<String> getSelectedValues() {
        return this.selectedValues;
    }

    public List<String> getSelectedDisplays() {
        return this.selectedDisplays;
    }

    public String getAutoCompleteUrl() {
        return this.autoCompleteUrl;
    }

    public List<String> getDisplayItems() {
        return displayItems;
    }

    public String getValueParam() {
        return valueParam;
    }

    public MaterialAutoCompleteTextView getAutoCompleteView() {
        return autoCompleteView;
    }

    public JSONObject getExtraData() {
        return this.extraData;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        // Only stores the listener. Every call site checks for null, so a field with no listener
        // just sends nothing.
        this.listener = listener;
    }

    public Map<String, String> getAdditionalSelections() {
        return additionalSelections;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String getSelectedDisplay() {
        return selectedDisplay;
    }

    public TextView getClipTextView() {
        return clipTextView;
    }

    public boolean isAutoCompleteEnabled() {
        return autoCompleteEnabled;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        super.setDefaultValue(defaultValue);

        // The label shows whatever the base class holds as the default value, once the view
        // exists.
        if (labelView != null ) labelView.setText(this.getDefaultValue());
    }

    /**
     * Focuses whichever box the current mode uses. Both boxes are null-checked.
     */
    public void requestFieldFocus() {
        if (autoCompleteEnabled) {
            if (autoCompleteView != null) autoCompleteView.requestFocus();
        } else {
            if (textEditField != null) textEditField.requestFocus();
        }
    }

    /**
     * Sets only the id. The display text and the widgets are left as they are.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setSelection(String id, String value) {
        this.setSelectionWithExtras(id, value, new HashMap<String, String>());
    }

    /**
     * setValue runs first so the widgets show the text, then the id, display and extras are
     * stored. The extras map is kept by reference.
     */
    public void setSelectionWithExtras(String id, String value, Map<String, String> additionalSelection) {
        this.setValue(value);
        this.selectedValue = id;
        this.selectedDisplay = value;
        this.additionalSelections = additionalSelection;
    }

    /**
     * Only keys that are present change a setting, and absent keys keep their defaults. A
     * JSONException stops parsing at that key, and earlier keys stay applied. Call this before
     * createView, since most flags are read there.
     */
    @Override
    public void setExtraData(String extraData) {
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);
                if (json.has("visible")) setVisible(json.getBoolean("visible"));
                if (json.has("enable"))
                    this.setReadOnly(!(this.editableFlag = json.getBoolean("enable")));
                if (json.has("singleLine")) this.singleLineFlag = json.getBoolean("singleLine");
                if (json.has("hint")) this.hintText = json.getString("hint");
                if (json.has("defaultFocus")) this.defaultFocus = json.getBoolean("defaultFocus");
                if (json.has("autoCompleteApi")) {
                    // The key's presence alone turns on autocomplete, even for an empty object.
                    this.autoCompleteEnabled = true;
                    JSONObject autoCompleteApi = json.getJSONObject("autoCompleteApi");
                    if (autoCompleteApi.has("url"))
                        this.autoCompleteUrl = autoCompleteApi.getString("url");
                    if (autoCompleteApi.has("searchParam"))
                        this.searchParam = autoCompleteApi.getString("searchParam");
                    if (autoCompleteApi.has("idParam"))
                        this.idParam = autoCompleteApi.getString("idParam");
                    if (autoCompleteApi.has("valueParam"))
                        this.valueParam = autoCompleteApi.getString("valueParam");
                    if (autoCompleteApi.has("treshold"))
                        this.thresholdChars = autoCompleteApi.getInt("treshold");
                    if (autoCompleteApi.has("additionalParam")) {
                        JSONArray additionalArray = autoCompleteApi.getJSONArray("additionalParam");
                        List<String> stringsList = new ArrayList<>();
                        // An entry that throws is skipped and the rest are kept.
                        for (int i = 0; i < additionalArray.length(); i++) {
                            try {
                                stringsList.add(additionalArray.getString(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        this.additionalParams = stringsList;
                    }
                    if (autoCompleteApi.has("returnIdAsValue"))
                        this.returnIdAsValue = autoCompleteApi.getBoolean("returnIdAsValue");
                    if (autoCompleteApi.has("limitValueToList"))
                        this.limitValueToList = autoCompleteApi.getBoolean("limitValueToList");
                    if (autoCompleteApi.has("showNoResultFound"))
                        this.showNoResultFound = autoCompleteApi.getBoolean("showNoResultFound");
                    if (autoCompleteApi.has("clipSelectedItem"))
                        this.clipSelectedItem = autoCompleteApi.getBoolean("clipSelectedItem");
                    if (autoCompleteApi.has("focusToFilter"))
                        this.focusToFilter = autoCompleteApi.getBoolean("focusToFilter");
                    if (autoCompleteApi.has("dropdownHeight"))
                        this.dropdownHeight = autoCompleteApi.getInt("dropdownHeight");
                    if (autoCompleteApi.has("multipleSelection"))
                        this.multipleSelection = autoCompleteApi.getBoolean("multipleSelection");
                }
                if (json.has("verticalLayout")) this.verticalLayout = json.getBoolean("verticalLayout");
                if (json.has("labelWidth")) this.labelWidth = json.getInt("labelWidth");
                if (json.has("textAllCaps")) this.allCaps = json.getBoolean("textAllCaps");
                if (json.has("marginTop"))
                    this.marginTopPx = DimensionUtils.dpToPx(context, json.getInt("marginTop"));
                if (json.has("marginBottom"))
                    this.marginBottomPx = DimensionUtils.dpToPx(context, json.getInt("marginBottom"));
                if (json.has("marginLeft"))
                    this.marginLeftPx = DimensionUtils.dpToPx(context, json.getInt("marginLeft"));
                if (json.has("marginRight"))
                    this.marginRightPx = DimensionUtils.dpToPx(context, json.getInt("marginRight"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only affects the plain box's focusability when createView next builds it.
     */
    public void setEditable(boolean editable) {
        this.editableFlag = editable;
    }
}
