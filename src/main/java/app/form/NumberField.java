/*
 * Provides a numeric form input backed by a MaterialEditText that accepts decimals for "float" and
 * "ocr-float" and only digits otherwise. Every text change, whether typed or posted by
 * setRawValue, is stored in the base component and reported through onDataReceived, and focus
 * changes are reported through onDataLoaded. setRule and setRequired2 build the required, in-range
 * and minimum validators. The range and minimum validators record their outcome in a flag that
 * isAutoValidate returns. The OCR types show a scan button that raises a form event.
 */
package app.form;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.callbacks3.OnDataChangeListener;
import com.rengwuxian.materialedittext.validation.METValidator;
import id.mit.ineom.android.obj.RequiredValidator;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom component (view) which can be used to display integer or float
 * number.
 * <p>
 * The value can be changed either by user (using soft-keyboard) or programmatically
 * by calling {@link #setRawValue(Object)}.
 * </p>
 */
public class NumberField extends FormComponent {

    private TextView descriptionView;
    private MaterialEditText editText;
    /**
     * Number kind: "float" and "ocr-float" take decimals and compare as doubles, while "ocr-float"
     * and "ocr-int" show the scan button.
     */
    private final String type;

    /**
     * Used without null checks in the text watcher, the focus handler and the scan click, so the
     * constructor must receive a non-null listener.
     */
    private OnDataChangeListener formListener;

    private final TextView guideTextView;

    private LayoutInflater inflater;

    private Context context;

    private TextView additionalDescriptionView;

    private TextView unitView;
    private TextView labelView;

    /**
     * Built by setRule, with the type held as the error message, the value as the success message
     * and the label as the pattern.
     */
    private FormComponent.ValidationRules rule;

    /**
     * Result of the last range or minimum check, starting as true; isAutoValidate returns it. The
     * required validator does not change it.
     */
    private boolean valid = true;

    /**
     * Only "min_value" is tested; empty, "null" or unparsable text passes, as does any other rule,
     * and a missing minimum counts as "0". Types "float" and "ocr-float" compare doubles and every
     * other type compares ints.
     */
    private boolean isMinValid(CharSequence text) {
        if (rule != null && text != null && !text.toString().isEmpty() && !text.toString().equals("null")) {

            String newText = text.toString();
            String ruleType = rule.getErrorMessage();

            // In this class it is only reached from the min_value validator, so the rule type is
            // never null here.
            if (ruleType.equals("min_value")) {
                String minValue = rule.getSuccessMessage();
                if (minValue == null || minValue.equals("null")) {
                    minValue = "0";
                }
                // Example with minimum "10": type "int" with "9" gives false, and type "ocr-float"
                // with "10.5" gives true.
                if (this.type.equals("float") || this.type.equals("ocr-float")) {
                    double minVal;
                    double newVal;

                    try {
                        minVal = Double.parseDouble(minValue);
                        newVal = Double.parseDouble(newText);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return true;
                    }

                    return newVal >= minVal;

                } else {
                    int minVal;
                    int newVal;

                    try {
                        minVal = Integer.parseInt(minValue);
                        newVal = Integer.parseInt(newText);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return true;
                    }

                    return newVal >= minVal;
                }

            }

        }

        return true;
    }

    /**
     * Forwards the focus state to onDataLoaded: true when focus is gained and false when it is
     * lost.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus == true) {
            formListener.onDataLoaded(true);
        } else {
            formListener.onDataLoaded(false);
        }

    }

    /**
     * Expects a String or null; the cursor moves to the end only after a non-null value is set.
     */
    private void setEditTextValue(final Object rawValue) {
        editText.setText((String) rawValue);
        if (rawValue != null) {
            editText.setSelection(editText.length());
        }
    }

    /**
     * These static bridges let the anonymous validators and listeners read the form listener, run
     * isMinValid and update the valid flag.
     */
    static OnDataChangeListener getFormListener(NumberField field) {
        return field.formListener;
    }

    static boolean validateMinValue(NumberField field, CharSequence text) {
        return field.isMinValid(text);
    }

    static void setValid(NumberField numberField, boolean value) {
        numberField.valid = value;
    }

    /**
     * Adds at most one validator, chosen by the rule type. A null type is treated as "" and adds
     * none, and auto-validation is switched on whenever a rule exists.
     */
    private void applyValidator() {
        if (editText != null && rule != null) {
            final String successMessage = rule.getSuccessMessage();
            final String pattern = rule.getPattern();
            String errorMessage = rule.getErrorMessage() == null ? "" : rule.getErrorMessage();

            switch (errorMessage) {
                case "in_range": {
                    // The message is filled with the rule value, which is the range text itself.
                    // Example: "10 - 20" loses its spaces and splits into 10 and 20, so 15 passes
                    // and 25 fails. A value without a dash throws on values[1] and so passes.
                    final String message = context.getResources().getString(StringResourceIds.text_field_should_in_range, successMessage);
                    editText.addValidator(new METValidator(message) {
                        @Override
                        public boolean isValid(CharSequence text, boolean emptyField) {
                            // Empty text or an empty range passes and marks the field valid. Any
                            // parse failure also passes, including a negative bound such as
                            // "-5-5", whose empty first part does not parse.
                            if (emptyField == false && !TextUtils.isEmpty(successMessage)) {
                                try {
                                    float newVal = Float.parseFloat(text.toString());
                                    String[] values = successMessage.replace(" ", "").split("-");
                                    float minVal = Float.parseFloat(values[0]);
                                    float maxVal = Float.parseFloat(values[1]);

                                    boolean valid = newVal >= minVal && newVal <= maxVal;
                                    setValid(NumberField.this, valid);
                                    return (valid);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            setValid(NumberField.this, true);
                            return true;
                        }
                    });
                    break;
                }
                case "min_value": {
                    // Unlike the range message, this message is filled with the rule label.
                    final String message = context.getResources().getString(StringResourceIds.text_field_cannot_less_than, pattern);
                    editText.addValidator(new METValidator(message) {
                        @Override
                        public boolean isValid(CharSequence text, boolean emptyField) {
                            if (!emptyField) {
                                // checks the text against the minimum value of the rule
                                boolean valid = validateMinValue(NumberField.this, text);
                                setValid(NumberField.this, valid);
                                return (valid);
                            }
                            setValid(NumberField.this, true);
                            return true;
                        }
                    });
                    break;
                }
            }
            editText.setAutoValidate(true);
        }
    }

    /***
     * Creates a number field; the type selects integer or float input and
     * whether the OCR scan button is shown.
     */
    public NumberField(Context context, OnDataChangeListener listener, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        formListener = listener;
        this.type = type;
        // The layout is inflated without a parent; getView hands it to the caller.
        view = inflater.inflate(LayoutIds.component_number, null);
        labelView = view.findViewById(ViewIds.text_label);
        unitView = view.findViewById(ViewIds.text_unit);
        descriptionView = view.findViewById(ViewIds.text_description);
        additionalDescriptionView = view.findViewById(ViewIds.text_additional_description);
        LinearLayout ocrScanLayout = view.findViewById(ViewIds.ocr_scan);
        LinearLayout unitLayout = view.findViewById(ViewIds.unit_layout);


        editText = view.findViewById(ViewIds.text_edit_text);
        editText.setText(null);


        if (type.equals("float") || type.equals("ocr-float")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        guideTextView = view.findViewById(ViewIds.number_guide_text);
        editText.setVisibility(View.VISIBLE);
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));


        // afterTextChanged calls the base setRawValue through NumberField.super and skips this
        // class's override. The value is stored without posting another setText, which would fire
        // this watcher again.
        editText.addTextChangedListener(new TextWatcher() {
            final Handler handler = new Handler(Looper.getMainLooper());

            private Runnable runnable = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                NumberField.super.setRawValue(editable.toString());
                getFormListener(NumberField.this).onDataReceived(NumberField.this);
            }
        });
        // The unit layout gets a 24 dp end margin only when the scan button is shown.
        if (type.equals("ocr-float") || type.equals("ocr-int")) {
            // show scan button
            ocrScanLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) unitLayout.getLayoutParams();
            params.setMarginEnd(DeviceUtils.dpToPx(context, 24));
            unitLayout.setLayoutParams(params);


        }

        // Registered for every type but ignored while the field is disabled. The float types raise
        // event 8 and the others raise event 7, each with this field.
        ocrScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NumberField.this.isEnabled()) {
                    if (type.equals("ocr-float") || type.equals("float")) {
                        getFormListener(NumberField.this).onDataEvent((byte) 8, NumberField.this);
                    } else {
                        getFormListener(NumberField.this).onDataEvent((byte) 7, NumberField.this);
                    }

                }
            }
        });
    }


    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }


    @Override
    public void setCaption(String caption) {
        super.setCaption(caption);
        labelView.setText(caption);
    }

    /**
     * Clears all validators, then re-adds required if set and the rule's validator, so this also
     * rebuilds what setRule added. The label is reformatted for the required state.
     */
    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);
        if (editText != null) {
            editText.clearValidators();
            if (required) editText.addValidator(new RequiredValidator(context.getResources()));
            applyValidator();
            editText.setAutoValidate(true);
            editText.postInvalidate();
        }
        if (labelView != null) {
            CharSequence formattedLabel = RequiredTitleFormatter.formatRequiredTitle(getCaption(), required);
            labelView.setText(formattedLabel);
        }
    }

    /**
     * The text is set in a task posted to the edit text, so the watcher runs later, stores the
     * same value again and calls onDataReceived. A value set in code therefore reaches the
     * listener too.
     */
    @Override
    public void setRawValue(final Object rawValue) {
        super.setRawValue(rawValue);
        this.editText.post(() -> setEditTextValue(rawValue));
    }

    /**
     * Missing or JSON-null keys stay null, and a null argument still stores an empty rule, which
     * adds no validator.
     */
    public void setRule(JSONObject rule) {
        FormComponent.ValidationRules validationRule = new FormComponent.ValidationRules();
        if (rule != null) {
            try {
                String type = null;
                String value = null;
                String label = null;

                if (rule.has("type") && !rule.isNull("type")) {
                    type = rule.getString("type");
                }

                if (rule.has("value") && !rule.isNull("value")) {
                    value = rule.getString("value");
                }

                if (rule.has("label") && !rule.isNull("label")) {
                    label = rule.getString("label");
                }

                validationRule.setErrorMessage(type);
                validationRule.setSuccessMessage(value);
                validationRule.setPattern(label);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        this.rule = validationRule;

        applyValidator();
    }

    public MaterialEditText getEditText() {
        return editText;
    }

    public TextView getGuideTextView() {
        return guideTextView;
    }

    public TextView getUnitView() {
        return unitView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    /**
     * setDescription2 and setUnit2 only set the view text and leave the base component's values
     * unchanged.
     */
    public void setDescription2(String description) {
        this.descriptionView.setText(description);
    }

    public void setUnit2(String unit) {
        this.unitView.setText(unit);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Reports the result of the last range or minimum check, not the auto-validate setting.
     */
    @Override
    public boolean isAutoValidate() {
        return valid;
    }

    public void setGuideText(String guide) {
        guideTextView.setText(guide);
    }
}
