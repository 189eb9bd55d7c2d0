/*
 * Numeric form input with an optional unit selector, built on a MaterialEditText. Options from
 * setExtraData and values from setValue are held in fields until createView inflates the layout.
 * createView then picks the integer or decimal editor, applies the range filter, units, stored
 * value and text watcher, and sets required to true, which setValue treats as the sign that the
 * views exist. Each edit passes through the watcher into validateAndNotify, which updates the
 * focused state and posts onFieldFocused to the listener, optionally debounced. getValue returns
 * the bare text, or a JSON object with value and unit when a unit list was given.
 */
package app.form6;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder;
import app.resources3.FormBuilder.FormListener;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.state.InputRangeFilter;
import app.state.NumberFormatWatcher;

/**
 * Numeric Field
 */

public class NumberField extends BaseFormField {

    private MaterialEditText editText;
    private TextView unitText;

    /**
     * True only when initialValue is a JSON list of units; a plain initialValue shows a fixed unit
     * label but getValue still returns bare text.
     */
    private boolean hasUnit = false;
    /**
     * Stops repeated taps from opening a second unit dialog; the dialog's dismiss listener clears
     * it.
     */
    private boolean dialogOpen = false;
    /**
     * createView reads this to decide whether the text watcher is attached. It is set from the
     * "enable" extra and by setReadOnly, clearValue and enableEditing.
     */
    private boolean enabled = true;
    /**
     * Chooses between NumberFormatWatcher, with its formatted text and parse helpers, and plain
     * Java number parsing. It must be set before createView, which builds the watcher from it.
     */
    private boolean useFormatting = true;
    private boolean verticalLayout;
    private boolean decimal;


    /**
     * Either a JSON array of unit names, giving a selectable list whose first entry is the
     * default, or any other object whose toString is shown as a fixed unit.
     */
    private Object initialValue;
    private InputRangeFilter rangeFilter = null;
    private String unit = null;
    private String value = null;
    private String label;
    private TextWatcher textWatcher;
    private TextView labelView;
    private String helperText;
    /**
     * Debounce delay in milliseconds from the "delay" extra; zero or less means every edit
     * notifies.
     */
    private int delayMillis = 0;

    /**
     * Created in the constructor, so it posts to the looper of the thread that built the field.
     */
    private Handler handler;
    private Runnable notifyRunnable;

    public NumberField(Context context, String label, Object initialValue, String helperText, boolean decimal) {
        super(context);
        this.label = label;
        this.initialValue = initialValue;
        this.helperText = helperText;
        this.decimal = decimal;
        this.handler = new Handler();
        // The same instance is reused for every post so removeCallbacks can cancel one that is
        // still pending.
        this.notifyRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFieldFocused(NumberField.this);
                }
            }
        };
    }

    private void validateAndNotify() {
        if (this.editText.getText() != null) {
            // Any non-empty text marks the field as focused, including text the number parser
            // would reject.
            setFocused(!this.editText.getText().toString().equals(""));
        } else {
            setFocused(false);
        }
        // Notify the listener, debounced when a delay is configured
        if (this.delayMillis > 0) {
            // With a delay of 300, three edits 100 ms apart each cancel the pending post, so the
            // listener hears once, 300 ms after the last edit.
            handler.removeCallbacks(notifyRunnable);
            handler.postDelayed(notifyRunnable, delayMillis);
        } else {
            // Without a delay nothing is cancelled, so each edit gets its own call, run after the
            // current event finishes.
            handler.post(notifyRunnable);
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only when an item is picked; onDismiss then
     * clears dialogOpen so the unit can be changed again.
     */
    private void showUnitDialog(final String[] items) {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setItems(items,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The old unit and the current text are read before the label changes, so
                        // the listener receives both units together with the value.
                        String oldUnit = unitText.getText().toString();
                        String value = editText.getText().toString();
                        String newUnit = items[which];
                        unitText.setText(newUnit);
                        if (listener != null) {
                            listener.onFieldChanged(oldUnit, newUnit, value, NumberField.this);
                        }
                    }
                });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogOpen = false;
            }
        });
        builder.setCancelable(false);
        builder.setTitle(StringIds.text_select_unit);
        builder.show();
    }


    @Override
    public void setValue(String value) {
        // A JSON container fills value and unit from their keys, leaving either unchanged when its
        // key is absent; malformed JSON is logged and leaves both as they were.
        if (FormBuilder.isJsonContainer(value)) {
            try {
                JSONObject json = new JSONObject(value);
                if (json.has("value")) {
                    this.value = json.getString("value");
                }
                if (json.has("unit")) {
                    this.unit = json.getString("unit");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.value = value;
        }
        setFocused(this.value != null && !this.value.equals(""));
        // Read-only values are stored already formatted, so the view shows the formatted text.
        if (isReadOnly() && this.value != null) {
            if (useFormatting) {
                this.value = NumberFormatWatcher.format(this.value);
            }
        }
        // required becomes true only at the end of createView. Before that, the value and unit are
        // only stored and createView applies them; afterwards they go straight into the views.
        if (this.required) {
            this.editText.setText(this.value != null ? this.value : "");
            if (this.unit != null) {
                this.unitText.setText(this.unit);
            }
        }
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        super.setReadOnly(readOnly);
        // Before createView there is no editor, so only the base read-only state changes, and
        // createView reads it when it builds the view.
        if (this.editText != null) {
            this.editText.setFocusable(!isReadOnly());
            this.editText.setFocusableInTouchMode(!isReadOnly());
            this.editText.setClickable(!isReadOnly());
            this.enabled = !readOnly;
            if (isReadOnly()) {
                // Detaching the watcher stops edits from reaching validateAndNotify while the
                // field is read-only.
                this.editText.removeTextChangedListener(textWatcher);
            } else {
                this.editText.addTextChangedListener(textWatcher);
            }
        }
    }

    public void clearError() {
        if (this.editText != null) {
            this.editText.setError(null);
        }
    }

    /**
     * Needs createView to have run. Besides emptying the text it locks the editor and detaches the
     * watcher, so the setText(null) here notifies nobody; enableEditing undoes the lock.
     */
    public void clearValue() {
        this.editText.setText(null);
        this.editText.setFocusable(false);
        this.enabled = false;
        this.editText.removeTextChangedListener(textWatcher);
    }

    /**
     * Reads the entered value again and notifies the listener, as an edit would, so values that
     * depend on this field are computed anew.
     */
    public void recalculate() {
        validateAndNotify();
    }

    /**
     * Needs createView to have run, because it reattaches the watcher built there.
     */
    public void enableEditing() {
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.setClickable(true);
        this.enabled = true;
        this.editText.addTextChangedListener(textWatcher);
    }

    /**
     * Returns null for empty text; otherwise the text is parsed with NumberFormatWatcher, or with
     * Double.parseDouble when formatting is off.
     */
    public Double getDoubleValue() {
        Double doubleValue = null;
        if (this.editText.getText() != null && !this.editText.getText().toString().isEmpty()) {
            String text = this.editText.getText().toString();
            doubleValue = NumberFormatWatcher.parseNumber(text);
            if (useFormatting) {
                doubleValue = NumberFormatWatcher.parseNumber(text);
            } else {
                try {
                    doubleValue = Double.parseDouble(text);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }
        return doubleValue;
    }

    /**
     * Empty text is not filtered here. With formatting off, Long.parseLong fails on "", "1.5" or
     * "1,000", the error is logged and null is returned.
     */
    public Long getLongValue() {
        Long longValue = null;
        if (this.editText.getText() != null) {
            String text = this.editText.getText().toString();
            if (useFormatting) {
                longValue = NumberFormatWatcher.parseLongValue(text);
            } else {
                try {
                    longValue = Long.parseLong(text);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }
        return longValue;
    }

    public void requestFocus() {
        if (this.editText != null) {
            this.editText.requestFocus();
        }
    }

    public void showError(String message) {
        if (this.editText != null) {
            this.editText.setError(message);
        }
    }

    public void showErrorMessage(String message) {
        if (this.editText != null) {
            this.editText.setError(message);
        }
    }

    @Override
    public String getValue() {
        // Empty text maps to null even when a unit is selected, so a blank entry produces no JSON.
        if (this.editText.getText() == null || this.editText.getText().toString().isEmpty()) {
            return null;
        }
        String value = TextUtils.isEmpty(this.editText.getText()) ? null : this.editText.getText().toString();
        if (!this.hasUnit) {
            return value;
        }
        // Text "12" with unit "kg" yields {"value":"12","unit":"kg"}. An empty unit label gives a
        // null unit, which JSONObject.put leaves out of the object.
        JSONObject json = new JSONObject();
        String unit = TextUtils.isEmpty(this.unitText.getText()) ? null : this.unitText.getText().toString();
        try {
            json.put("value", value);
            json.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }


    @Override
    public View createView(ViewGroup parentView) {
        this.view = this.inflater.inflate(LayoutIds.field_layout_number, parentView, false);
        this.unitText = this.view.findViewById(ViewIds.text_unit);
        this.labelView = this.view.findViewById(ViewIds.text_label);
        // The layout holds separate integer and decimal editors; only the chosen one is made
        // visible and used.
        if (this.decimal) {
            this.editText = this.view.findViewById(ViewIds.text_dec);
        } else {
            this.editText = this.view.findViewById(ViewIds.text_num);
        }
        this.editText.setVisibility(View.VISIBLE);
        this.labelView.setText(this.label);
        // The filter is installed only when setExtraData set a min or max before this call.
        if (this.rangeFilter != null) {
            if (this.rangeFilter.hasBounds()) {
                this.editText.setFilters(new InputFilter[]{rangeFilter});
            }
        }
        if (this.initialValue != null) {
            // The cast depends on isJsonContainer accepting initialValue here only when it is a
            // JSONArray.
            if (FormBuilder.isJsonContainer(this.initialValue)) {
                this.hasUnit = true;
                final String[] items = FormBuilder.toStringArray((JSONArray) this.initialValue);
                // In read-only mode the unit label still shows the first entry, but tapping it
                // does nothing.
                if (!isReadOnly()) {
                    this.unitText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!dialogOpen) {
                                dialogOpen = true;
                                KeyboardUtil.hideKeyboard(context, view.getWindowToken());
                                showUnitDialog(items);
                            }
                        }
                    });
                }
                // items[0] is the default; a unit stored by setValue replaces it a few lines
                // below.
                this.unitText.setText(items[0]);
                this.unitText.setClickable(true);
            } else {
                this.unitText.setText(this.initialValue.toString());
            }
            this.unitText.setVisibility(View.VISIBLE);
        }
        // Applies a value that setValue stored before the view existed.
        if (this.value != null) {
            this.editText.setText(this.value);
        }
        if (this.unit != null) {
            this.unitText.setText(this.unit);
        }
        if (this.helperText != null) {
            this.editText.setHelperText(this.helperText);
        }
        // setReadOnly, clearValue and enableEditing later attach or remove this same watcher
        // instance, so it must exist before they are used.
        this.textWatcher = null;

        if (useFormatting) {
            // With formatting on, the listener is notified after the watcher reformats the text
            // rather than on each raw keystroke.
            this.textWatcher = new NumberFormatWatcher(editText, new NumberFormatWatcher.Callback() {
                @Override
                public void onFormatted() {
                    validateAndNotify();
                }
            });
        } else {
            this.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    validateAndNotify();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
        }
        if (this.verticalLayout) {
            ((LinearLayout) view.findViewById(ViewIds.field_container)).setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            this.labelView.setLayoutParams(params);
        }
        // Read-only mode and a false "enable" extra both leave the editor unfocusable and without
        // a watcher.
        if (!isReadOnly() && this.enabled) {
            this.editText.addTextChangedListener(textWatcher);
        } else {
            this.editText.setFocusable(false);
            this.editText.setFocusableInTouchMode(false);
            this.editText.removeTextChangedListener(textWatcher);
        }
        // Marks the views as ready for setValue to write into.
        this.required = true;
        return this.view;

    }

    @Override
    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // Must run before createView for the range, formatting, layout and enable options to take
        // effect, since createView reads them. A range filter is created for any extra data but
        // installed only when it has bounds. A key whose value has the wrong type throws, and the
        // keys checked after it are skipped.
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);
                this.rangeFilter = new InputRangeFilter();
                if (json.has("enable")) {
                    this.enabled = json.getBoolean("enable");
                }
                if (json.has("readonly")) {
                    // Goes through setReadOnly so that an editor which already exists is updated
                    // too.
                    setReadOnly(json.getBoolean("readonly"));
                }
                if (json.has("minValue")) {
                    // Bounds are read as whole numbers, so getInt truncates a decimal such as 2.5
                    // to 2.
                    int minValue = json.getInt("minValue");
                    this.rangeFilter.setMin(minValue);
                }
                if (json.has("maxValue")) {
                    int maxValue = json.getInt("maxValue");
                    this.rangeFilter.setMax(maxValue);
                }
                if (json.has("delay")) {
                    this.delayMillis = json.getInt("delay");
                }
                if (json.has("useFormatting")) {
                    this.useFormatting = json.getBoolean("useFormatting");
                }
                if (json.has("verticalLayout")) {
                    this.verticalLayout = json.getBoolean("verticalLayout");
                }

            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
    }

}
