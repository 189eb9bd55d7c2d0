/*
 * Wraps a Spinner drop-down for picking one option, or in read-only mode a non-focusable text box,
 * with an optional values list holding what getValue returns instead of labels. The current choice
 * lives in the inherited hint string: setValue, selectOption and user picks write it, and
 * selectCurrentValue maps it back to a spinner position by searching values, then options, then
 * the trailing Other entry. With emptyDefault an emptyText option is put at index 0 and a "-1"
 * value beside it so both lists stay index-aligned. setExtraData must run before createView, which
 * reads its flags, and most other public methods use the spinner, so they need the view built
 * first.
 */
package app.form6;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.dialog.DimensionUtils;

public class ComboField extends BaseFormField {

    private Spinner spinner;
    private ProgressBar progressBar;
    private ArrayAdapter<String> adapter;
    private MaterialEditText editText;
    private TextView labelView;
    private LinearLayout comboContainer, fieldContainer;

    private String title;
    private List<String> values;
    private List<String> options;
    private boolean otherOption;
    private boolean otherAdded = false;

    /**
     * Set by the touch listener so onItemSelected can tell a user pick from selections made in
     * code.
     */
    private boolean userTouched = false;
    /**
     * Last confirmed position; cancelling the Other dialog returns the spinner to it.
     */
    private int selectedIndex;

    /**
     * Popup height in pixels; -1 leaves the spinner's own height.
     */
    private int maxHeight = -1;
    /**
     * Above 1, and with more options than this, the popup is limited to this many rows of 36 dp
     * each.
     */
    private int maxRowVisible = 1;
    private boolean labelVisible = true;

    // ### extra data
    private boolean emptyDefault = true;
    /**
     * Label of the prepended blank option, and the selected text that getValue maps to null.
     */
    private String emptyText = "";
    private boolean verticalLayout = false;
    private boolean enabled3 = true;

    // trigger form event on touch up when set to "touchUpTrue"
    private boolean showArrow = true;
    private String trigger = null;

    // set when a custom touch listener replaces the default one
    private boolean customTouch = false;

    // use the custom spinner view instead of the default combo list
    private boolean useCustomSpinner;

    public ComboField(Context context, String title, List<String> options) {
        this(context, title, options, null);
    }

    public ComboField(Context context, String title, List<String> options, List<String> values) {
        super(context);
        this.title = title;
        this.options = new ArrayList<>(options);

        if (values != null) {
            this.values = new ArrayList<>(values);
        }
    }

    /**
     * Reaches the Spinner's private mPopup by reflection and sets its height when it is a
     * ListPopupWindow; if the field is absent or holds another popup type, the exception is
     * swallowed and the height stays as it was.
     */
    private void setPopupHeight(Spinner spinner, int heightInPixels) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            popupWindow.setHeight(heightInPixels);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
    }

    private void showOtherDialog(String currentOther) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View form = inflater.inflate(LayoutIds.dialog_one_row_edit, null);
        final MaterialEditText text = form.findViewById(ViewIds.edit_text);
        if (currentOther != null) {
            text.setText(currentOther);
        }
        text.requestFocus();

        // Buttons get null listeners here and real ones after show(), so an empty entry can show
        // an error without the dialog closing itself.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Other")
                .setView(form)
                .setCancelable(false)
                .setPositiveButton(StringIds.text_ok, null)
                .setNegativeButton(StringIds.text_cancel, null)
                .show();

        View btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel returns to the last confirmed position and restores hint from values when
                // it has one; clearing userTouched keeps later selection callbacks from counting
                // as a user pick.
                ComboField.this.spinner.setSelection(selectedIndex);
                if (values != null && selectedIndex < values.size()) hint = values.get(selectedIndex);
                userTouched = false;
                dialog.dismiss();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(text.getText())) {
                    String errorText = ComboField.this.context.getResources().getString(StringIds.error_field_required);
                    text.setError(errorText);
                    return;
                }

                // Example: entering "Blue" stores "Other : Blue" in the last option; getValue
                // later drops the 8-character prefix and returns "Blue".
                String other = "Other : " + text.getText().toString();

                ComboField.this.options.set(options.size() - 1, other);
                adapter.notifyDataSetChanged();

                setFocused(true);
                userTouched = false;
                if (ComboField.this.listener != null) {
                    ComboField.this.listener.onFieldFocused(ComboField.this);
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Loops do not break, so with duplicate entries the last match wins; when hint matches nothing
     * and there is no Other entry, the selection is left as it is.
     */
    private void selectCurrentValue() {
        if (spinner != null && options != null && hint != null) {
            // Example: hint "B" with values [-1, A, B] selects position 2.
            if (values != null && values.size() > 0 && values.contains(hint)) {
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i).equals(hint)) {
                        spinner.setSelection(i);
                        selectedIndex = i;
                    }
                }
            } else if (options.contains(hint)) {
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(hint)) {
                        spinner.setSelection(i);
                        selectedIndex = i;
                    }
                }
            } else if (otherOption) {
                // Only when the last entry is still "Other" or an earlier "Other : ..." text; hint
                // "Blue" found nowhere else becomes "Other : Blue" there.
                if (options.size() > 0 && (options.get(options.size() - 1).equals("Other") || options.get(options.size() - 1).startsWith("Other : "))) {
                    String other = "Other : " + hint;
                    int lastIndex = options.size() - 1;
                    options.set(lastIndex, other);
                    adapter.notifyDataSetChanged();
                    spinner.setSelection(lastIndex);
                    selectedIndex = lastIndex;
                }
            }
        }
    }

    @Override
    public void setValue(String value) {
        if (value != null) {

            // A value like "[Red|7]" becomes a one-option list: label "Red", value "7". The first
            // group is greedy, so in "[a|b|c]" the name is "a|b".
            Pattern pattern = Pattern.compile("\\[(.+)\\|(.+)\\]");
            Matcher m = pattern.matcher(value);
            if (m.find()) {
                String name = m.group(1);
                String id = m.group(2);

                setOptions(new ArrayList<>(Arrays.asList(id)), new ArrayList<>(Arrays.asList(name)));
                // Position 1 is used because setOptions puts the empty entry at 0 when
                // emptyDefault is on; the trace gives options [emptyText, Red] and values [-1, 7].
                selectOption(1);
                hint = id;
            } else {
                hint = value;
            }

            // Focused whenever the raw value differs from emptyText; "" with the default emptyText
            // "" gives false.
            setFocused(!value.equals(emptyText));

            selectCurrentValue();

        }
    }

    /**
     * clearSelection has just set hint to null, so selectCurrentValue finds nothing to select and
     * the spinner stays at position 0.
     */
    public void reloadOptions() {
        clearSelection();

        options.clear();
        if (emptyDefault) {
            options.add(0, emptyText);
            if (values != null && values.size() > 0) {
                values.add(0, "-1");
            }
        }

        adapter = new ArrayAdapter<>(context, LayoutIds.form_layout_spinner, options);
        spinner.setAdapter(adapter);

        selectCurrentValue();

    }

    public LinearLayout getComboContainer() {
        return comboContainer;
    }

    public LinearLayout getFieldContainer() {
        return fieldContainer;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Returns null rather than -1 when the label is absent.
     */
    public Integer indexOfOption(String option) {
        if (options.contains(option)) {
            return options.indexOf(option);
        }
        return null;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public String getSelectedText() {
        // null before createView, and in read-only mode where the spinner is never created.
        if (spinner == null || spinner.getSelectedItem() == null) return null;
        return spinner.getSelectedItem().toString();
    }

    public void showSpinner() {
        setSpinnerEnabled(true);
        spinner.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Reports the flag set by extra data or setSpinnerEnabled, not the view's own enabled state.
     */
    public boolean isEnabled2() {
        return enabled3;
    }

    /**
     * Position 0 is the empty entry when emptyDefault is on; dropping hint makes getValue fall
     * back to the spinner's selected text.
     */
    public void clearSelection() {
        // select first index
        spinner.setSelection(0);

        selectedIndex = 0;
        hint = null;

        setFocused(false);
    }


    /**
     * Besides replacing touch handling, this makes getValue return the selected text as is, with
     * no Other prefix stripping and no emptyText-to-null mapping.
     */
    public void setCustomTouchListener(View.OnTouchListener customListener) {
        customTouch = true;

        spinner.setClickable(false);
        spinner.setOnTouchListener(customListener);
    }

    public void setEmptyDefault(boolean emptyDefault) {
        this.emptyDefault = emptyDefault;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Disabling clears the selection and hint, so the selectCurrentValue that follows has nothing
     * to apply; enabling re-applies whatever hint is still stored.
     */
    public void setSpinnerEnabled(boolean isEnabled) {
        this.enabled3 = isEnabled;
        spinner.setEnabled(isEnabled);
        spinner.setClickable(isEnabled);

        if (!isEnabled) {
            clearSelection();
        }

        selectCurrentValue();
    }

    public void showError(String error) {
        if (spinner != null) {
            // Only the shown row's TextView changes; adapter data is untouched, so getValue still
            // reads the real selected item.
            TextView selected = (TextView) spinner.getSelectedView();
            if (selected != null) {
                selected.setError("");
                selected.setTextColor(Color.RED);
                selected.setText(error);
            }

        }
    }

    public void setDisplayText(String displayText) {
        // The text goes to setDefaultValue as well as the title; labelView is dereferenced, so
        // this needs createView to have run.
        super.setDefaultValue(displayText);
        title = displayText;
        labelView.setText(displayText);
    }

    /**
     * Parameter order is values first, then options. Both are copied, so later changes to the
     * caller's lists do not reach the field; a null values argument keeps the previous values
     * list, and no Other entry is appended here.
     */
    public void setOptions(List<String> values, List<String> options) {
        clearSelection();

        this.options = new ArrayList<>(options);

        if (values != null) {
            this.values = new ArrayList<>(values);
        }

        if (emptyDefault) {
            this.options.add(0, emptyText);
            if (values != null && this.values.size() > 0) {
                this.values.add(0, "-1");
            }
        }

        // Example: maxRowVisible 5 with 8 options gives a 180 dp popup; any other case resets the
        // popup to WRAP_CONTENT.
        if (maxRowVisible > 1) {
            if (this.options.size() > maxRowVisible) {
                int heightInPixel = DimensionUtils.dpToPx(context, maxRowVisible * 36);
                setPopupHeight(spinner, heightInPixel);
            } else {
                setPopupHeight(spinner, ListPopupWindow.WRAP_CONTENT);
            }
        } else {
            setPopupHeight(spinner, ListPopupWindow.WRAP_CONTENT);
        }

        adapter = new ArrayAdapter<>(context, LayoutIds.form_layout_spinner, this.options);
        spinner.setAdapter(adapter);

        selectCurrentValue();
    }

    /**
     * Precedence: read-only returns the text box content; otherwise a set hint with a non-empty
     * values list wins; otherwise the selected label, with the Other prefix removed and emptyText
     * mapped to null.
     */
    @Override
    public String getValue() {
        if (isReadOnly()) {
            return (editText.getText() != null) ? editText.getText().toString() : null;
        } else {
            if (spinner == null) return null;

            // hint holds a value string here, such as "7" for the "[Red|7]" example, not the shown
            // label.
            if (values != null && values.size() > 0 && hint != null) {
                return hint;
            }

            String selectedText = spinner.getSelectedItem().toString();

            if (customTouch) {
                return selectedText;
            }

            if (selectedText.contains("Other : ")) {
                // "Other : Blue" yields "Blue"; the prefix is 8 characters long.
                return selectedText.substring(8);
            }

            if (selectedText.equals(emptyText)) {
                return null;
            }

            return selectedText;
        }
    }

    public void setMaxRowVisible(int row) {
        this.maxRowVisible = row;
    }

    /**
     * With false the title label stays hidden even when a title is set.
     */
    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    /**
     * When values is given it must hold this position, since hint is taken from it.
     */
    public void selectOption(Integer position) {
        spinner.setSelection(position);
        userTouched = false;
        selectedIndex = position;
        // Focused unless the chosen label equals emptyText.
        setFocused(!spinner.getSelectedItem().toString().equals(emptyText));
        // With values [-1, A, B], position 2 gives hint "B"; without a values list the label
        // itself is stored.
        hint = values != null ? values.get(position) : options.get(position);
        if (listener != null) {
            listener.onFieldFocused(ComboField.this);
        }
    }

    @Override
    public View createView(ViewGroup parent) {

        if (isReadOnly()) {

            // Read-only mode shows hint as plain non-focusable text; spinner stays null here.
            view = inflater.inflate(LayoutIds.field_layout_text_input, parent, false);
            labelView = view.findViewById(ViewIds.text_label);
            TextView unitView = view.findViewById(ViewIds.text_unit);
            TextView descriptionView = view.findViewById(ViewIds.text_description);

            editText = view.findViewById(ViewIds.text_edit_text);
            progressBar = view.findViewById(ViewIds.combo_progressbar);

            labelView.setText(title);
            unitView.setText("");
            descriptionView.setText("");

            editText.setFocusable(false);
            editText.setText(hint);

        } else {
            view = inflater.inflate(LayoutIds.field_layout_combo, parent, false);
            labelView = view.findViewById(ViewIds.combo_title);
            progressBar = view.findViewById(ViewIds.combo_progressbar);

            // Both spinners live in the layout; the custom one is shown and the default list
            // hidden.
            if (useCustomSpinner) {
                spinner = view.findViewById(ViewIds.custom_spinner);
                View combo = view.findViewById(ViewIds.combo_list);
                combo.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
            } else {
                spinner = view.findViewById(ViewIds.combo_list);
            }

            if (!showArrow) {
                spinner.setBackground(null);
                spinner.setPadding(0, 0, 0, 0);
            }

            // handle default
            if (emptyDefault) {
                // Prepending shifts every option by one, so values gets a matching "-1" to keep
                // indexes aligned.
                options.add(0, emptyText);
                if (values != null && values.size() > 0) {
                    values.add(0, "-1");
                }
            }

            adapter = new ArrayAdapter<>(context, LayoutIds.form_layout_spinner, options);
            spinner.setEnabled(enabled3);
            spinner.setClickable(enabled3);

            spinner.setAdapter(adapter);
            // Any touch marks the next selection as a user pick and hides the keyboard. With
            // trigger "touchUpTrue" and a listener, the touch-up is consumed and event code 14 is
            // sent instead, so the drop-down does not open.
            spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    userTouched = true;
                    KeyboardUtil.hideKeyboard(context, ComboField.this.view.getWindowToken());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (trigger != null && trigger.equals("touchUpTrue")) {
                            if (listener != null) {
                                listener.onEvent((byte) 14, ComboField.this);
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Selections made from code arrive with userTouched false and are ignored
                    // here.
                    if (userTouched) {
                        if (values != null && values.size() > 0) {
                            // A position past the values list gives a null hint: with values [-1,
                            // A, B] and options [emptyText, a, b, Other], picking 3 clears hint.
                            hint = position < values.size() ? values.get(position) : null;
                        }

                        String selectedText = spinner.getSelectedItem().toString();
                        // With otherOption set, any label containing "Other" opens the dialog.
                        // userTouched stays true until OK or Cancel resets it.
                        if (otherOption && selectedText.contains("Other")) {
                            // Init dialog
                            String otherHint = null;

                            if (selectedText.contains("Other : ")) {
                                otherHint = selectedText.substring(8);
                            }

                            showOtherDialog(otherHint);
                        } else {

                            // Confirms the pick, clears the touch flag and records the position
                            // that Cancel in the Other dialog returns to.
                            spinner.setSelection(position);

                            userTouched = false;
                            selectedIndex = position;
                            setFocused(!selectedText.equals(emptyText));
                            if (listener != null) {
                                listener.onFieldFocused(ComboField.this);
                            }
                        }


                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // maxHeight is applied first; the maxRowVisible limit below replaces it when it
            // applies.
            if (maxHeight > -1) {
                setPopupHeight(spinner, maxHeight);
            }

            if (maxRowVisible > 1) {
                if (options.size() > maxRowVisible) {
                    int heightInPixel = DimensionUtils.dpToPx(context, maxRowVisible * 36);
                    setPopupHeight(spinner, heightInPixel);
                }
            }

            if (otherOption && !otherAdded) {
                // Appended after the empty entry is prepended, so it sits last, where
                // selectCurrentValue and the dialog expect it.
                options.add("Other");
                adapter.notifyDataSetChanged();
            }

            if (hint != null) {
                setFocused(!hint.equals(emptyText));
            }

            // Hidden when there is no title or setLabelVisible(false) was called.
            labelView.setVisibility(title == null || !labelVisible ? View.GONE : View.VISIBLE);
            labelView.setText(title);

            // Applies a value set through setValue before the view existed.
            selectCurrentValue();

        }


        comboContainer = view.findViewById(ViewIds.combo_container);
        fieldContainer = view.findViewById(ViewIds.field_container);

        // In read-only mode labelView is the text-input label, so this also stacks that layout
        // vertically.
        if (verticalLayout) {
            fieldContainer.setOrientation(LinearLayout.VERTICAL);
            if (labelView != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                labelView.setLayoutParams(lp);
            }
        }

        // The visible flag is applied to the view only here, at creation.
        if (!isVisible()) {
            view.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Matches option labels, not the values list; an unknown label does nothing.
     */
    public void selectByValue(String value) {
        if (options.contains(value)) {
            selectOption(options.indexOf(value));
        }
    }

    public void showSuccess(String success) {
        if (spinner != null) {
            // Like showError but green with a check icon; only the shown row changes, not the
            // adapter data.
            TextView selected = (TextView) spinner.getSelectedView();
            if (selected != null) {
                Drawable drawable = context.getResources().getDrawable(DrawableIds.ic_c_check);
                drawable.setTint(Color.parseColor("#15B371"));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                selected.setError("", drawable);
                selected.setTextColor(Color.parseColor("#15B371"));
                selected.setText(success);
            }
        }
    }

    /**
     * Disabling clears hint, so showSpinner afterwards re-enables the spinner but leaves it at
     * position 0 rather than restoring the earlier pick.
     */
    public void showLoading() {
        setSpinnerEnabled(false);
        spinner.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // Popup, empty-entry and Other keys are skipped once the field is read-only, so
        // setReadOnly has to come first for that check to apply. maxHeightInDp is read after
        // maxHeight and wins when both are present.
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);

                if (json.has("maxHeight") && !isReadOnly()) {
                    maxHeight = json.getInt("maxHeight");
                }

                if (json.has("maxHeightInDp") && !isReadOnly()) {
                    maxHeight = DimensionUtils.dpToPx(context, json.getInt("maxHeightInDp"));
                }

                if (json.has("maxRowVisible") && !isReadOnly()) {
                    maxRowVisible = json.getInt("maxRowVisible");
                }

                if (json.has("emptyDefault") && !isReadOnly()) {
                    emptyDefault = json.getBoolean("emptyDefault");
                }

                if (json.has("emptyText") && !isReadOnly()) {
                    emptyText = json.getString("emptyText");
                }

                if (json.has("otherOption") && !isReadOnly()) {
                    otherOption = json.getBoolean("otherOption");
                }

                if (json.has("verticalLayout")) {
                    verticalLayout = json.getBoolean("verticalLayout");
                }

                if (json.has("enabled")) {
                    enabled3 = json.getBoolean("enabled");
                }

                if (json.has("trigger")) {
                    trigger = json.getString("trigger");
                }

                if (json.has("visible")) {
                    boolean visible = json.getBoolean("visible");
                    setVisible(visible);
                }

                if (json.has("showArrow")) {
                    showArrow = json.getBoolean("showArrow");
                }

                if (json.has("useCustomSpinner")) {
                    useCustomSpinner = json.getBoolean("useCustomSpinner");
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }
}
