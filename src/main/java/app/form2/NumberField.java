/*
 * A numeric input whose inputType string sets the keyboard and an optional OCR scan button.
 * "float" and "ocr-float" allow decimals, "ocr-float" and "ocr-int" show the scan button, and any
 * other value gives integer input. Focus changes and typing while focused are reported to the
 * listener, and a scan tap sends an event code. loadRule reads a JSON rule into ValidationRules,
 * applyValidationRule attaches a minimum-value validator, and isValidValue checks the text against
 * it. The raw value is always read back from the edit text.
 */
package app.form2;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;
import com.rengwuxian.materialedittext.validation.METValidator;
import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberField extends FormComponent {
    private final Context context;
    private final LayoutInflater inflater;
    private final OnDataChangeListener listener;
    private final View rootView;
    private final MaterialEditText editText;
    private final TextView labelView;
    private final TextView unitView;
    private final TextView descriptionView;
    private final TextView additionalDescriptionView;
    /**
     * Must be non-null, since equals is called on it in the constructor, the scan handler and
     * isValidValue.
     */
    private final String inputType;
    private final LinearLayout syncIndicator;
    /**
     * Result of the last check, written only by the min_value validator.
     */
    private boolean lastValid = false;
    private ValidationRules rule;

    public NumberField(Context context, OnDataChangeListener listener, String inputType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.inputType = inputType;
        rootView = inflater.inflate(LayoutIds.component_form_number, null);
        labelView = rootView.findViewById(ViewIds.text_label);
        unitView = rootView.findViewById(ViewIds.text_unit);
        descriptionView = rootView.findViewById(ViewIds.text_description);
        additionalDescriptionView = rootView.findViewById(ViewIds.text_additional_description);
        LinearLayout ocrScan = rootView.findViewById(ViewIds.ocr_scan);
        LinearLayout unitLayout = rootView.findViewById(ViewIds.unit_layout);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);

        editText = rootView.findViewById(ViewIds.text_edit_text);
        if (inputType.equals("float") || inputType.equals("ocr-float")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        editText.setVisibility(View.VISIBLE);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus gain or loss is passed to onDataLoaded.
                listener.onDataLoaded(hasFocus);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only changes made while the field has focus are reported, so text set by
                // setRawValue while unfocused does not trigger onDataReceived.
                if (editText.hasFocus()) {
                    listener.onDataReceived(NumberField.this);
                }
            }
        });

        if (inputType.equals("ocr-float") || inputType.equals("ocr-int")) {
            ocrScan.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) unitLayout.getLayoutParams();
            // Only the OCR types get this 24 dp end margin on the unit layout, along with the
            // visible scan button.
            layoutParams.setMarginEnd(DeviceUtils.dpToPx(context, 24));
            unitLayout.setLayoutParams(layoutParams);
        }
        ocrScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is attached for every type, but only the OCR types send an event:
                // code 8 for "ocr-float" and 7 for "ocr-int". Nothing is sent while disabled.
                if (isEnabled()) {
                    if (inputType.equals("ocr-float")) {
                        listener.onDataEvent((byte) 8, NumberField.this);
                    } else if (inputType.equals("ocr-int")) {
                        listener.onDataEvent((byte) 7, NumberField.this);
                    }
                }
            }
        });
    }


    private boolean isValidValue(CharSequence source) {
        // The rule's fields hold the JSON keys read by loadRule: errorMessage holds the type,
        // successMessage the value and pattern the label. Only type "min_value" is checked, with
        // the value as the minimum, defaulting to "0". Null, empty or "null" text passes, and so
        // does text that fails to parse. Against minimum 3, "2.5" passes for an integer type
        // because parsing fails, but fails for "float".
        if (rule != null && source != null && !source.toString().isEmpty() && !source.toString().equals("null")) {
            String value = source.toString();
            boolean valid = true;
            if ("min_value".equals(rule.getErrorMessage())) {
                String min = rule.getSuccessMessage();
                if (min == null || min.equals("null")) {
                    min = "0";
                }

                // "float" and "ocr-float" compare as double. Every other type parses
                // as int.
                if (inputType.equals("float") || inputType.equals("ocr-float")) {
                    try {
                        double minVal = Double.parseDouble(min);
                        double valueVal = Double.parseDouble(value);
                        valid = valueVal >= minVal;
                        return valid;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        int minVal = Integer.parseInt(min);
                        int valueVal = Integer.parseInt(value);
                        valid = valueVal >= minVal;
                        return valid;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // If it fails other checks then allow it to succeed
        return true;
    }


    private void applyValidationRule() {
        if (editText != null) {
            if (rule != null) {
                if ("min_value".equals(rule.getErrorMessage())) {
                    String min = rule.getPattern();
                    // The format argument of the error text is the rule's label, not its minimum
                    // value.
                    String err = context.getResources().getString(StringResourceIds.text_field_cannot_less_than, min);
                    editText.addValidator(new METValidator(err) {
                        @Override
                        public boolean isValid(CharSequence result, boolean updated) {
                            // The check runs only when updated is false; otherwise the validator
                            // reports valid and leaves lastValid as it was.
                            if (!updated) {
                                lastValid = isValidValue(result);
                                return lastValid;
                            }
                            return true;
                        }
                    });
                }

                // Auto-validate is turned on for any non-null rule, even when no validator was
                // added.
                editText.setAutoValidate(true);
            }
        }
    }

    private void updateSyncIndicator() {
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean enabled2) {
        super.setEnabled2(enabled2);
        if (editText != null)
            editText.setEnabled(enabled2);
    }

    @Override
    public void setCaption(String title) {
        labelView.setText(title);
    }

    @Override
    public void setRequired2(boolean required2) {
        super.setRequired2(required2);

        // Only true changes the views, and each such call adds another validator and another "*".
        if (required2) {
            if (editText != null) {
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }

            if (labelView != null) {
                String label = labelView.getText().toString();
                labelView.setText(label + "*");
            }
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        // The sync indicator is shown only while hasFocus() is true, and is refreshed on each
        // interactivity or focus change.
        updateSyncIndicator();
    }

    @Override
    public void setHasFocus(boolean focus) {
        super.setHasFocus(focus);
        updateSyncIndicator();
    }

    @Override
    public void setRawValue(Object o) {
        super.setRawValue(o);
        // Null is shown as empty text.
        editText.setText(o == null ? "" : String.valueOf(o));
        if (o instanceof String) {
            // The cursor moves to the end only for String values; other types are shown through
            // String.valueOf without moving it.
            editText.setSelection(((String) o).length());
        }
    }

    @Override
    public String getRawValue() {
        // Reads the edit text rather than the stored value, so an empty field gives "" rather than
        // null.
        return String.valueOf(editText.getText().toString());
    }

    @Override
    public View getView() {
        return rootView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public MaterialEditText getEditText() {
        return editText;
    }

    public TextView getUnitView() {
        return unitView;
    }

    public void setDescription4(String text) {
        descriptionView.setText(text);
    }

    public void setUnit3(String text) {
        unitView.setText(text);
    }

    public void loadRule(JSONObject jsonObject) {
        // A fresh rule replaces any earlier one, but validators added by earlier calls stay on the
        // edit text.
        ValidationRules rule = new ValidationRules();
        if (jsonObject != null) {
            try {
                // A missing or JSON-null key gives null. A null jsonObject leaves all three null,
                // so no validator is added.
                String type = jsonObject.has("type") && !jsonObject.isNull("type") ? jsonObject.getString("type") : null;
                String value = jsonObject.has("value") && !jsonObject.isNull("value") ? jsonObject.getString("value") : null;
                String label = jsonObject.has("label") && !jsonObject.isNull("label") ? jsonObject.getString("label") : null;

                rule.setErrorMessage(type);
                rule.setSuccessMessage(value);
                rule.setPattern(label);

            } catch (JSONException e) {
                // On a JSONException all three setters are skipped, so an empty rule is stored and
                // applied.
                e.printStackTrace();
            }
        }

        this.rule = rule;

        applyValidationRule();
    }
}
