/*
 * Builds a form of dynamic properties inside a given ViewGroup, either as editable input rows
 * (text, number, decimal or spinner) or as read-only summary rows whose edit button opens the same
 * inputs in a dialog. setProps stores the list and picks the mode. rebuildViews fills two
 * index-keyed maps with each row's container and value view, and every later read, script run and
 * save goes through those maps, so they describe the most recently built rows. Per-property
 * JavaScript run in Duktape receives the current values as JSON and decides row visibility and
 * spinner options, and a spinner change re-runs the scripts for later rows. saveValues copies the
 * inputs back into the props, inside a Realm transaction when a Realm was given.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import app.ui.binding2.DynamicInputSelectionBinding;
import app.ui.binding2.DynamicInputTextBinding;
import app.ui.binding2.DynamicPropsViewBinding;
import app.ui.binding2.LayoutDynamicPropsDialogBinding;

import com.rengwuxian.materialedittext.validation.METValidator;

import id.mit.android.sensorlibrary.SensorActivity;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.evaluator.OptionEvaluator;
import id.mit.ineom.m.android.evaluator.VisibilityEvaluator;
import id.mit.ineom.m.android.model.DynamicPropNote;
import id.mit.ineom.m.android.model.DynamicPropNoteKt;
import id.mit.ineom.android.obj.Triple;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.FilterLimitProvider;
import app.callbacks3.LengthLimitProvider;

import app.res.ColorRes;

public class DynamicPropsForm{
    private static final String LOG_TAG = "k6";

    private final Context context;
    /**
     * Optional; when null, saveValues writes values without opening a Realm transaction.
     */
    private final io.realm.Realm realm;
    private final LayoutInflater inflater;
    /**
     * Row index to the view holding that row's input; its parent is the row's whole vertical
     * layout (label plus input), which updateOptions shows or hides.
     */
    private final SparseArray<View> rowContainers;
    /**
     * Row index to the input itself: a MaterialEditText for TEXT, NUMBER and DECIMAL rows or a
     * Spinner for SELECTION rows; readValueWithDefault casts by the prop's type.
     */
    private final SparseArray<View> valueViews;
    /**
     * Receives the prop list in setProps and is asked to evaluate all of them at the end of
     * saveValues.
     */
    private final EvaluatorJsonFormatter<DynamicProps> propsStore;
    /**
     * Passed as the first argument to every visibility and option script.
     */
    private final String formKey;
    /**
     * Controls whether read-only rows show their edit button and the empty-value notification.
     */
    private final boolean editable;
    private Padding padding;
    /**
     * Set only by setProps; every builder and reader indexes into it, so it must be set before any
     * of them run.
     */
    private List<DynamicProps> props;

    /**
     * Form without a Realm, so saved values are written outside any transaction.
     */
    public DynamicPropsForm(Context context, String formKey, boolean editable) {
        this(context, null, formKey, editable);
    }

    public DynamicPropsForm(RealmHelper rh, String formKey, boolean editable) {
        this(rh.getContext(), rh.getRealm(), formKey, editable);
    }

    /**
     * Starts with empty maps and no props; no view is built until setProps is called.
     */
    public DynamicPropsForm(Context context, io.realm.Realm realm, String formKey, boolean editable) {
        this.context = context;
        this.realm = realm;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.rowContainers = new SparseArray<>();
        this.valueViews = new SparseArray<>();
        this.propsStore = new EvaluatorJsonFormatter<>(formKey);
        this.formKey = formKey;
        this.padding = new Padding();
        this.editable = editable;
    }

    /**
     * Label padding: top is in dp and converted with dpToPx, while bottom is passed to setPadding
     * as raw pixels. Defaults are 8 dp top and 0 bottom.
     */
    public static class Padding
    {
        public int bottom;
        public int top = 8;
    }

    /**
     * Called after the edit dialog's OK button saves values, with the same list the form holds.
     */
    public interface PropsListener{
        void onChanged(List<DynamicProps> props);
    }

    /**
     * Negative-button handler; closes the dialog without reading or saving any input.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Saves first so the listener sees the updated props, and closes the dialog whatever
     * saveValues returns.
     */
    private void onConfirm(PropsListener listener, DialogInterface dialog, View view) {
        saveValues();
        if (listener != null) listener.onChanged(props);
        dialog.dismiss();
    }

    /**
     * Runs from the dialog's show listener because getButton only returns the button once the
     * dialog is shown. Replacing its click listener means the dialog no longer closes by itself on
     * OK; only onConfirm dismisses it.
     */
    private void attachConfirmListener(AlertDialog dialogBox, PropsListener listener, DialogInterface d) {
        View positive = dialogBox.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setOnClickListener(view -> onConfirm(listener, d, view));
    }

    /**
     * Joins each prop's toString with ", ", so two props give "a, b"; a null or empty list gives
     * an empty string.
     */
    public static String toPropsString(List<DynamicProps> lstProps){
        if(lstProps == null) return "";
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < lstProps.size(); i++) {
            DynamicProps prop = lstProps.get(i);
            sb.append(prop.toString());
            if(i < lstProps.size() - 1)
                sb.append(", ");
        }
        return sb.toString();
    }

    /**
     * Selects the prop's current value without letting the spinner's listener refresh later rows.
     */
    private void setupSpinner(DynamicProps prop, List<String> listItems, Spinner spItem)
    {
        selectSpinnerValue(prop, listItems, spItem, false);
    }

    /**
     * Picks the first item equal to the prop's value, or item 0 when the value is null or absent.
     * For items [A, B, C], a value of B selects position 1 and a value of Z selects 0.
     */
    private void selectSpinnerValue(DynamicProps prop, List<String> listItems,
                                    Spinner spItem, boolean refreshForm)
    {
        int selection = 0;
        for (int i = 0; i < listItems.size(); i++)
        {
            if(prop != null && prop.getValue() != null && prop.getValue().equals(listItems.get(i)))
            {
                selection = i;
                break;
            }
        }

        // The tag is read by the SELECTION listener in createRow: false makes the selection event
        // from this call skip refreshFrom, true lets it cascade. The listener then sets the tag
        // back to true so later user picks cascade.
        spItem.setTag(refreshForm);
        spItem.setSelection(selection);

    }

    /**
     * Rebuilds the inputs into the dialog's container, which replaces the shared rowContainers and
     * valueViews, so saveValues afterwards reads the dialog's fields. The row index is passed as
     * the keyboard focus target.
     */
    private void showEditDialog(int index, PropsListener listener) {
        LayoutDynamicPropsDialogBinding binding = LayoutDynamicPropsDialogBinding.inflate(inflater,
                null, false);

        // The sensor launchers cast the context to Activity, so they are wired only when it is
        // one.
        if(context instanceof Activity){
            binding.containerCompass.setOnClickListener(this::openSensorTypeZero);
            binding.containerDravazo.setOnClickListener(this::openSensorTypeOne);
        }

        rebuildViews(binding.containerProps, index);
        // Runs all scripts after every row exists, because each script's JSON reads values from
        // earlier rows.
        updateOptions(0);

        AlertDialog dialogBox = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.title_dynamic_props_dialog)
                .setView(binding.getRoot())
                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                .setNegativeButton(StringResourceIds.alert_button_cancel, DynamicPropsForm::dismissDialog)
                .create();
        // Passing a null listener to the builder still creates the OK button; its click handling
        // is replaced here once the dialog is shown.
        dialogBox.setOnShowListener(d -> attachConfirmListener(dialogBox, listener, d));
        dialogBox.show();
    }

    /**
     * Static bridge used by the spinner listener inside createRow to re-run option and visibility
     * scripts from the next row onward.
     */
    static void refreshFrom(DynamicPropsForm o, int nextIdx) {
        o.updateOptions(nextIdx);
    }

    /**
     * Shows the note area for a MultipleItem or SingleItem note and hides it for null or any other
     * note type. In each branch the header row is shown when at least one of header text, icon or
     * color label is visible.
     */
    private static void bindNote(DynamicPropsViewBinding binding, DynamicPropNote note) {
        binding.containerNote.setVisibility(View.VISIBLE);
        if (note instanceof DynamicPropNote.MultipleItem) {
            DynamicPropNote.MultipleItem multipleItem = (DynamicPropNote.MultipleItem) note;
            String headerText = multipleItem.getHeaderText();
            if (!TextUtils.isEmpty(headerText)) {
                binding.txtNoteHeader.setVisibility(View.VISIBLE);
                binding.txtNoteHeader.setText(headerText);
            } else {
                binding.txtNoteHeader.setVisibility(View.GONE);
            }

            binding.imgNoteIcon.setVisibility(multipleItem.isHeaderIconVisible() ? View.VISIBLE :
                    View.GONE);
            binding.txtColorHeader.setVisibility(View.GONE);

            boolean headerVisible = !(binding.txtNoteHeader.getVisibility() != View.VISIBLE &&
                    binding.imgNoteIcon.getVisibility() != View.VISIBLE &&
                    binding.txtColorHeader.getVisibility() != View.VISIBLE);
            binding.containerNoteHeader.setVisibility(headerVisible ? View.VISIBLE : View.GONE);

            // Child items go into a vertical list with a fresh adapter on each bind; an empty item
            // list hides the list view.
            DynamicNoteAdapter adapter = new DynamicNoteAdapter();
            adapter.setItems(multipleItem.getItems());
            binding.listChildItem.setVisibility(multipleItem.getItems().isEmpty() ? View.GONE :
                    View.VISIBLE);
            binding.listChildItem.setAdapter(adapter);
            binding.listChildItem.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        } else if (note instanceof DynamicPropNote.SingleItem) {
            DynamicPropNote.SingleItem single = (DynamicPropNote.SingleItem) note;
            // The icon is always visible for a single note, so its header row is always shown.
            binding.imgNoteIcon.setVisibility(View.VISIBLE);
            binding.listChildItem.setVisibility(View.GONE);

            String headerText = single.getText();
            if (!TextUtils.isEmpty(headerText)) {
                binding.txtNoteHeader.setVisibility(View.VISIBLE);
                binding.txtNoteHeader.setText(headerText);
            } else {
                binding.txtNoteHeader.setVisibility(View.GONE);
            }

            String colorStr = single.getColor();
            if (!TextUtils.isEmpty(colorStr)) {
                // colorStr must be in a format Color.parseColor accepts, such as #RRGGBB, or
                // parseColor throws IllegalArgumentException, which nothing here catches.
                int color = Color.parseColor(colorStr);

                binding.txtColorHeader.setVisibility(View.VISIBLE);
                binding.txtColorHeader.setBackgroundColor(color);
                binding.txtColorHeader.setText(single.getTextOnColor());

                // Dark text on light backgrounds, light text on dark ones
                int textColor = ColorUtils.calculateLuminance(color) >= 0.5 ? Color.BLACK :
                        Color.WHITE;
                // For example, navy #000080 has a luminance near 0.02 and gets white text, while
                // yellow #FFFF00 is near 0.93 and gets black.
                binding.txtColorHeader.setTextColor(textColor);
            } else {
                binding.txtColorHeader.setVisibility(View.GONE);
            }

            boolean shown = !(binding.txtNoteHeader.getVisibility() != View.VISIBLE &&
                    binding.imgNoteIcon.getVisibility() != View.VISIBLE &&
                    binding.txtColorHeader.getVisibility() != View.VISIBLE);

            binding.containerNoteHeader.setVisibility(shown ? View.VISIBLE : View.GONE);
        } else {
            binding.containerNote.setVisibility(View.GONE);
        }
    }

    /**
     * Walks rows from startIndex to the end, so a change in one spinner only re-evaluates the rows
     * after it. Rows without an evaluator keep their visibility and options. For each scripted row
     * it first decides visibility and hides the whole row when false, then for visible spinner
     * rows replaces the items with the script's option list.
     */
    private void updateOptions(int startIndex) {
        for (int idx = startIndex; idx < props.size(); idx++) {
            DynamicProps prop = props.get(idx);
            // JSON of this row's and earlier rows' current values, used by the option script.
            String json = buildValuesJson(prop);

            String evaluator = prop.getEvaluator();
            if (evaluator == null) continue;

            boolean visible = isEvaluatorVisible(prop);
            View rowContainer = rowContainers.get(idx);
            // The input container's parent is the vertical row from createRow, so hiding it hides
            // the label too.
            ViewGroup parent = (ViewGroup) rowContainer.getParent();
            parent.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (!visible) continue;

            // A fresh Duktape context per row, closed by try-with-resources; the script must
            // define a global Option object matching OptionEvaluator.
            try (Duktape duktape = Duktape.create()) {
                duktape.evaluate(evaluator);
                OptionEvaluator optionEvaluator = duktape.get("Option", OptionEvaluator.class);

                View valueView = valueViews.get(idx);
                String options = optionEvaluator.options(formKey, json);

                // Only spinner rows get their items replaced.
                if (valueView instanceof Spinner) {
                    Spinner spinner = (Spinner) valueView;

                    List<String> listItems = new ArrayList<>();
                    try {
                        // A non-empty JSON array such as ["A","B"] becomes the item list. An empty
                        // array, or text that isn't a JSON array, falls back to the prop's static
                        // selection list, or to no items when the prop has none.
                        JSONArray arr = new JSONArray(options);
                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                listItems.add(arr.getString(i));
                            }
                        } else {
                            if (prop.getSelectionParam() != null) {
                                listItems = new ArrayList<>(prop.getSelectionParam()
                                        .getSelectionList());
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        if (prop.getSelectionParam() != null) {
                            listItems = new ArrayList<>(prop.getSelectionParam().getSelectionList());
                        }
                    }

                    spinner.setAdapter(new ArrayAdapter<>(context,
                            LayoutIds.spinner_layout_remark, listItems));
                    // Re-selects the stored value in the new list without cascading a refresh.
                    setupSpinner(prop, listItems, spinner);
                }
            } catch (DuktapeException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Finds a prop by its index and name, not by identity, and returns -1 when none matches;
     * buildValuesJson turns -1 into an empty object.
     */
    private int indexOfProps(DynamicProps prop) {
        for (int i = 0; i < props.size(); i++) {
            if (props.get(i).getIndex() == prop.getIndex() &&
                    props.get(i).getName().equals(prop.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds one editable row: a vertical layout with the name label and the type's input inflated
     * beneath it. Returns the row, the inflated input container and the value view, which
     * rebuildViews stores by index. The type is compared upper-cased, so "number" and "NUMBER"
     * build the same input.
     */
    private Triple<View, View, View> createRow(int idx) {
        DynamicProps prop = props.get(idx);

        LinearLayout mainRow = new LinearLayout(context);
        mainRow.setOrientation(LinearLayout.VERTICAL);

        TextView label = new TextView(context);
        label.setText(prop.getName());
        label.setTextColor(context.getResources().getColor(ColorRes.grey_600));
        label.setPadding(0, DeviceUtils.dpToPx(context, padding.top), 0, padding.bottom);

        mainRow.addView(label);

        View container = null;
        View valueView = null;

        String typeStr = prop.getType().toUpperCase();
        switch (typeStr) {
            case "NUMBER":
            case "DECIMAL": {
                DynamicInputTextBinding b = DynamicInputTextBinding.inflate(inflater, null, false);
                container = b.getRoot();
                valueView = b.textInput;
                b.textInput.setEnabled(true);
                // Only DECIMAL adds the decimal flag, so only DECIMAL fields accept a decimal
                // point from the keyboard.
                int type = typeStr.equals("DECIMAL") ? InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER;
                b.textInput.setInputType(type);

                if (prop.getNumberParam() != null) {

                    FilterLimitProvider nl = prop.getNumberParam();
                    b.textInput.setMaxCharacters(nl.getMaxFilterLength());
                    // Integer.MIN_VALUE and Integer.MAX_VALUE mean no bound. With both bounds set,
                    // min 0 and max 100 give "Valid input 0 - 100"; with only max 50 the text is
                    // "MIN VALUE - 50"; with neither it is "~".
                    if(nl.getMinValue() != Integer.MIN_VALUE && nl.getMaxValue() != Integer.MAX_VALUE){
                        b.textInput.setHelperText("Valid input " + nl.getMinValue() + " - "
                                + nl.getMaxValue());
                    }else if(nl.getMinValue() != Integer.MIN_VALUE || nl.getMaxValue() != Integer.MAX_VALUE){
                        b.textInput.setHelperText((nl.getMinValue() == Integer.MIN_VALUE ?
                                "MIN VALUE" : nl.getMinValue())  + " - "  + ( nl.getMaxValue() == Integer.MAX_VALUE ?
                                "MAX VALUE" : nl.getMaxValue()));
                    }else{
                        b.textInput.setHelperText("~");
                    }
                    // Lets backspace on the last character clear the field through onKeyBackspace.
                    b.textInput.setOnKeyListener((v, keyCode, event) -> onKeyBackspace(b, v, keyCode, event));
                    // Parses as int for NUMBER and as float for DECIMAL; text that doesn't parse,
                    // including an empty field, fails. For NUMBER, "3.5" fails parseInt and so
                    // fails this check.
                    b.textInput.addValidator(new METValidator(context.getString(StringResourceIds.text_min_input_is,
                            nl.getMinValue(), prop.getUnit())) {

                        @Override
                        public boolean isValid(CharSequence inputText, boolean isFinal) {
                            try {
                                if (typeStr.equals("NUMBER")) {
                                    int input = Integer.parseInt(inputText.toString());
                                    return input >= nl.getMinValue();
                                } else {
                                    float input = Float.parseFloat(inputText.toString());
                                    return input >= nl.getMinValue();
                                }
                            } catch (NumberFormatException e) {
                                return false;
                            }
                        }
                    });
                    // Same parsing as the minimum check, tested against the upper bound.
                    b.textInput.addValidator(new METValidator(context.getString(StringResourceIds.text_max_input_is,
                            nl.getMaxValue(), prop.getUnit())) {

                        @Override
                        public boolean isValid(CharSequence inputText, boolean isFinal) {
                            try {
                                if (typeStr.equals("NUMBER")) {
                                    int input = Integer.parseInt(inputText.toString());
                                    return input <= nl.getMaxValue();
                                } else {
                                    float input = Float.parseFloat(inputText.toString());
                                    return input <= nl.getMaxValue();
                                }
                            } catch (NumberFormatException e) {
                                return false;
                            }
                        }
                    });
                    b.textInput.addValidator(new MaxLengthFilter(b.textInput,
                            nl.getMaxFilterLength()));
                }

                // A null unit hides the unit label instead of leaving it blank.
                if (prop.getUnit() != null) {
                    b.unitText.setText(prop.getUnit());
                } else {
                    b.unitText.setVisibility(View.GONE);
                }

                if (prop.getValue() != null) {
                    b.textInput.setText(prop.getValue());
                }

                break;
            }
            case "TEXT": {
                DynamicInputTextBinding b = DynamicInputTextBinding.inflate(inflater, null, false);
                container = b.getRoot();
                valueView = b.textInput;
                b.textInput.setEnabled(true);

                // A max length of 0 means no limit, so neither the counter nor the max validator
                // is added. The minimum is applied whenever the param exists, so a minimum of 0
                // accepts empty text.
                LengthLimitProvider textParam = prop.getTextParam();
                if(textParam != null){
                    if(textParam.getMaxLength() != 0){
                        b.textInput.setMaxCharacters(prop.getTextParam().getMaxLength());
                        b.textInput.addValidator(new MaxLengthFilter(b.textInput,
                                textParam.getMaxLength()));
                    }
                    b.textInput.setMinCharacters(prop.getTextParam().getMinLength());
                    b.textInput.addValidator(new MinLengthFilter(b.textInput,
                            textParam.getMinLength()));
                }

                if (prop.getUnit() != null) {
                    b.unitText.setText(prop.getUnit());
                } else {
                    b.unitText.setVisibility(View.GONE);
                }

                if (prop.getValue() != null) {
                    b.textInput.setText(prop.getValue());
                }

                break;
            }
            // Without a selection param the spinner starts with no adapter and no listener;
            // updateOptions may still fill it from its script.
            case "SELECTION": {
                DynamicInputSelectionBinding b = DynamicInputSelectionBinding.inflate(inflater, null,
                        false);
                container = b.getRoot();
                valueView = b.spinner;
                if (prop.getSelectionParam() != null) {
                    b.spinner.setAdapter(new ArrayAdapter<>(context,
                            LayoutIds.spinner_layout_remark,
                            prop.getSelectionParam().getSelectionList()));
                    b.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                   long id) {
                            // Tag false means the selection came from setupSpinner, so later rows
                            // are not refreshed for it.
                            if ((Boolean) b.spinner.getTag()) {
                                // Refreshes only the rows after this one, since scripts read the
                                // values of this row and earlier rows.
                                refreshFrom(DynamicPropsForm.this, idx + 1);
                            }
                            b.spinner.setTag(true);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) { }
                    });
                    // Selects the stored value with refresh enabled, so the resulting selection
                    // event re-runs scripts for later rows.
                    selectSpinnerValue(prop, prop.getSelectionParam().getSelectionList(),
                            b.spinner, true);
                }
                break;
            }
        }

        mainRow.addView(container);
        return Triple.of(mainRow, container, valueView);
    }


    /**
     * Reads a row with no default, so an invalid text field or an empty spinner yields a null
     * value.
     */
    private ValueResult readValue(int idx, String type) {
        return readValueWithDefault(idx, type, null);
    }


    /**
     * Text types run every validator added in createRow. A passing field returns its text as
     * valid; a failing one returns defaultValue as invalid. A spinner returns its selected item's
     * text, or defaultValue with valid false when nothing is selected. Any other type throws
     * IllegalStateException. For example, a NUMBER field with min 1 holding "0" gives valid false
     * and the given default.
     */
    private ValueResult readValueWithDefault(int idx, String type, String defaultValue) {
        View valueView = valueViews.get(idx);
        ValueResult result = new ValueResult();
        switch (type.toUpperCase()) {
            case "TEXT":
            case "NUMBER":
            case "DECIMAL": {
                // The cast holds because createRow put a MaterialEditText at this index for these
                // types.
                MaterialEditText textInput = (MaterialEditText) valueView;
                boolean valid = textInput.validate();
                if (valid) {
                    result.valid = true;
                    defaultValue = textInput.getText().toString();
                } else {
                    result.valid = false;
                }
                break;
            }
            case "SELECTION": {
                Spinner spinner = (Spinner) valueView;

                Object selected = spinner.getSelectedItem();
                if (selected != null) {
                    defaultValue = selected.toString();
                    result.valid = true;
                }
                break;
            }
            default:
                throw new IllegalStateException(
                        "Attribute type of " + type + " is not defined");
        }

        result.value = defaultValue;
        return result;
    }

    /**
     * Editable mode: builds every row with no focus target, then runs all scripts once.
     */
    private void buildAll(ViewGroup container) {
        rebuildViews(container, -1);
        updateOptions(0);
    }

    /**
     * Read-only mode: one summary row for each prop whose isVisible is true, showing the label,
     * unit and value, an edit button and any note from the prop's extra data.
     */
    private void buildVisibleNotes(ViewGroup container, PropsListener listener) {
        for (int idx = 0; idx < props.size(); idx++) {
            DynamicProps prop = props.get(idx);

            if (!prop.isVisible()) {
                continue;
            }

            DynamicPropsViewBinding binding = DynamicPropsViewBinding.inflate(inflater, null, false);
            binding.textUnit.setVisibility(prop.getUnit() == null ? View.GONE : View.VISIBLE);
            binding.textUnit.setText(prop.getUnit());
            binding.textLabel.setText(prop.getName());
            binding.edittextField.setText(prop.getValue());
            // An empty or null value is flagged only when the form is editable.
            if((prop.getValue() == null || prop.getValue().isEmpty()) && editable)
            {
                binding.textNotification.setVisibility(View.VISIBLE);
            }else{
                binding.textNotification.setVisibility(View.GONE);
            }
            if(prop.getValue() != null){
                switch (prop.getType().toUpperCase())
                {
                    case "NUMBER":
                    case "DECIMAL":
                        try{
                            if(prop.getNumberParam() == null) break;
                            float f = Float.parseFloat(prop.getValue());
                            // A value outside the prop's min and max replaces the notification
                            // text with the number param's range and shows it; with bounds 0 and
                            // 100, "150" shows "Valid input 0 - 100".
                            if (f < prop.getMinValue() || f > prop.getMaxValue())
                            {
                                binding.textNotification.setText("Valid input " + prop.getNumberParam().getMinValue() + " - "
                                        + prop.getNumberParam().getMaxValue());
                                binding.textNotification.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (NumberFormatException nfe)
                        {
                            // An unparseable value such as "abc" shows the invalid-input text,
                            // even on a non-editable form.
                            binding.textNotification.setText(StringResourceIds.text_invalid_input);
                            binding.textNotification.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            // Copy of the loop index, because the lambda needs an effectively final value.
            final int rowIndex = idx;
            binding.imageEdit.setOnClickListener(view -> onInfoClick(rowIndex, listener, view));
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.imageEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            JSONObject noteObj = prop.getExtraDataJsonAsObject();
            DynamicPropNote note = null;
            // A prop with no extra-data object gets a null note, which bindNote hides.
            if (noteObj != null) note = DynamicPropNoteKt.createNoteFromJson(noteObj);
            bindNote(binding, note);

            container.addView(binding.getRoot());
        }
    }

    /**
     * Clears the container and both maps, then adds one row per prop, with the maps keyed by list
     * index so index i refers to props.get(i). A focusId of -1 asks for no keyboard; any valid
     * index asks the input method to show the keyboard for that row's value view.
     */
    private void rebuildViews(ViewGroup container, int focusId) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        rowContainers.clear();
        valueViews.clear();

        for (int idx = 0; idx < props.size(); idx++) {
            Triple<View, View, View> result = createRow(idx);
            View mainRow = result.first;
            View rowContainer = result.second;
            View valueView = result.third;

            container.addView(mainRow);
            rowContainers.append(idx, rowContainer);
            valueViews.append(idx, valueView);
        }

        // Focus to target view if necessary
        if (focusId >= 0) {
            View view = valueViews.get(focusId);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * On backspace with one character left, clears the field; returning false lets the normal key
     * handling run as well.
     */
    private static boolean onKeyBackspace(DynamicInputTextBinding b, View v, int keyCode,
                                          KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN &&
                b.textInput.getText().toString().length() == 1) {
            b.textInput.setText("");
        }

        return false;
    }

    /**
     * Edit button handler; opens the dialog with that row as the focus target.
     */
    private void onInfoClick(int idx, PropsListener listener, View view) {
        showEditDialog(idx, listener);
    }

    /**
     * Opens SensorActivity with sensor_type 0 and enter_pip true; overridePendingTransition(0,0)
     * turns off the transition animation. The Activity cast holds because showEditDialog wires
     * this only for an Activity context.
     */
    private void openSensorTypeZero(View view){
        Intent sensorIntent = new Intent(context, SensorActivity.class);
        sensorIntent.putExtra("enter_pip", true);
        sensorIntent.putExtra("sensor_type", 0);
        context.startActivity(sensorIntent);
        ((Activity) context).overridePendingTransition(0,0);
    }

    /**
     * Same as openSensorTypeZero, with sensor_type 1.
     */
    private void openSensorTypeOne(View view){
        Intent sensorIntent = new Intent(context, SensorActivity.class);
        sensorIntent.putExtra("enter_pip", true);
        sensorIntent.putExtra("sensor_type", 1);
        context.startActivity(sensorIntent);
        ((Activity) context).overridePendingTransition(0,0);
    }

    /**
     * Copies each row's input into its prop and reports whether every prop ended with a non-empty
     * value. An invalid input keeps the prop's old value but still makes the result false, since
     * its read value is null. With props unset it does nothing and returns true.
     */
    public boolean saveValues() {
        boolean valid = true;
        if (props != null) {
            // Realm objects can only be changed inside a write transaction, so the setValue calls
            // and evaluateAll run between begin and commit when a Realm is present.
            if (realm != null) {
                realm.beginTransaction();
            }

            for (int idx = 0; idx < props.size(); idx++) {
                DynamicProps prop = props.get(idx);
                ValueResult result = readValue(idx, prop.getType());
                if (result.valid) {
                    prop.setValue(result.value);
                }
                valid = valid && result.value != null && !result.value.isEmpty();
            }

            // Runs after all values are set, so it sees the new value of every prop.
            propsStore.evaluateAll();
            if (realm != null) {
                realm.commitTransaction();
            }
        }

        return valid;
    }

    /**
     * Result of reading one input: valid tells whether the prop should be updated, and value is
     * the text read or the default.
     */
    private static class ValueResult {
        boolean valid;
        String value;
    }

    /**
     * Builds a row's script input from its own value and every earlier row's value, newest first.
     * For the third row (index 2) it gives {"n3val":"...","n2val":"...","n1val":"..."}, with keys
     * using 1-based positions. Invalid or unselected inputs read as "", and each value is escaped
     * with JSONObject.quote. A prop not in the list gives {}.
     */
    public String buildValuesJson(DynamicProps currentProps) {
        int idx = indexOfProps(currentProps);

        // Values of this prop and all props before it, as {"nXval":"..."}
        StringBuilder jsonOutput = new StringBuilder();
        jsonOutput.append("{");
        for (int i = idx; i >= 0; i--) {
            DynamicProps prop = props.get(i);
            jsonOutput.append('"').append("n").append(i + 1).append("val").append('"')
                    .append(":")
                    .append(JSONObject.quote(readValueWithDefault(i, prop.getType(), "").value));
            if (i > 0) jsonOutput.append(",");
        }

        return jsonOutput.append("}").toString();
    }

    /**
     * Runs the prop's script and calls its global Visibility object with the form key and the
     * values JSON. No script means visible; a script or binding error means hidden.
     */
    public boolean isEvaluatorVisible(DynamicProps props) {
        boolean visible;
        String evaluator = props.getEvaluator();
        if (evaluator == null) return true;

        try (Duktape duktape = Duktape.create()) {
            duktape.evaluate(evaluator);
            VisibilityEvaluator ve = duktape.get("Visibility", VisibilityEvaluator.class);
            String json = buildValuesJson(props);
            visible = ve.isVisible(formKey, json);
        } catch (DuktapeException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

        return visible;
    }

    /**
     * Editable input mode with no listener.
     */
    public void setProps(ViewGroup container, List<DynamicProps> props) {
        setProps(container, props, 1);
    }

    /**
     * No listener, so edits made through the read-only rows' dialog are saved but not reported.
     */
    public void setProps(ViewGroup container, List<DynamicProps> props, int visinote) {
        setProps(container, props, visinote, null);
    }

    /**
     * Clears the container before the null check, so a null list leaves the container empty and
     * sets props to null. Otherwise the list is handed to propsStore before any view is built.
     */
    public void setProps(final ViewGroup container, final List<DynamicProps> props, int visinote,
                         final PropsListener listener) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        this.props = props;
        if(props == null){
            Log.e(LOG_TAG, "Prop list is null!!!!!!");
            return;
        }

        propsStore.setComponents(props);
        // Mode 1 builds the input rows, any other mode builds the read-only rows
        if (visinote == 1) {
            buildAll(container);
        } else {
            buildVisibleNotes(container, listener);
        }
    }

    /**
     * Length validator used for NUMBER, DECIMAL and TEXT fields. While the input is not final,
     * text up to maxLength passes and longer text is shortened in place and fails; when isFinal is
     * true it fails regardless of length.
     */
    private final static class MaxLengthFilter extends METValidator {
        private MaterialEditText editText;
        private int maxLength;

        /**
         * The error text is built from the string resource with maxLength before the fields are
         * set, because the this() call must come first.
         */
        public MaxLengthFilter(MaterialEditText editText, int maxLength) {
            this(editText.getContext().getString(StringResourceIds.text_max_input_length, maxLength));
            this.editText = editText;
            this.maxLength = maxLength;
        }

        private MaxLengthFilter(String errorDescription) {
            super(errorDescription);
        }

        @Override
        public boolean isValid(CharSequence inputText, boolean isFinal) {
            if(!isFinal && inputText.length() <= maxLength)
                return true;
            else if(!isFinal){
                editText.setText(editText.getText().subSequence(0, inputText.length() - 2));
                return false;
            }else return false;
        }
    }

    /**
     * Passes when the text has at least minLength characters; with minLength 3, "ab" fails and
     * "abc" passes.
     */
    private final static class MinLengthFilter extends METValidator {
        private int minLength;

        public MinLengthFilter(MaterialEditText editText, int minLength) {
            this(editText.getContext().getString(StringResourceIds.text_min_input_length, minLength));
            this.minLength = minLength;
        }

        private MinLengthFilter(String errorDescription) {
            super(errorDescription);
        }

        @Override
        public boolean isValid(CharSequence inputText, boolean isFinal) {
            return inputText.length() >= minLength;
        }
    }

}
