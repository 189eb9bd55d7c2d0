/*
 * A text form field that shows a long or regular MaterialEditText depending on the type string,
 * with a label, a unit, descriptions and an optional OCR scan button. Typing in the focused box is
 * debounced through a Handler, so onDataReceived runs once typing pauses, while focus changes go
 * to onDataLoaded and scan clicks go to onDataEvent with a type-specific code. applyJsonLimits
 * turns a JSON limits object into ValidationRules and pushes the length limits onto the edit text.
 * The raw value is always read back from the edit text's current contents.
 */
package app.form2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextField extends FormComponent {
    private final View rootView;
    private final TextView labelView;
    private final TextView unitView;
    private final TextView descriptionView;
    private final TextView additionalDescriptionView;
    private final LinearLayout syncIndicator;
    private final OnDataChangeListener callback;
    private final LayoutInflater inflater;
    private final Context context;
    private final MaterialEditText editText;
    private final Handler handler;
    /**
     * Null until applyJsonLimits runs; only the length limits reach the edit text, while value
     * bounds and trim stay stored in the rules for getLimits callers.
     */
    private ValidationRules limits;

    public TextField(Context context, OnDataChangeListener callback, String type) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.callback = callback;

        rootView = this.inflater.inflate(LayoutIds.component_form_text, null);
        labelView = rootView.findViewById(ViewIds.text_label);
        unitView = rootView.findViewById(ViewIds.text_unit);
        descriptionView = rootView.findViewById(ViewIds.text_description);
        additionalDescriptionView = rootView.findViewById(ViewIds.text_additional_description);
        LinearLayout ocrScanButton = rootView.findViewById(ViewIds.ocr_scan);
        LinearLayout unitLayout = rootView.findViewById(ViewIds.unit_layout);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);

        // type must be non-null; "longtext" selects the long input and every other string selects
        // the regular one.
        if (type.equals("longtext")) {
            editText = rootView.findViewById(ViewIds.text_edit_text_long);
        } else {
            editText = rootView.findViewById(ViewIds.text_edit_text);
        }

        // Created without an explicit Looper, so it binds to the constructing thread's Looper,
        // which means the constructor must run on a Looper thread such as the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 1, the debounce message, is acted on; returning false lets no other
                // handling be skipped.
                switch (msg.what) {
                    case 1:
                        if (callback != null) {
                            callback.onDataReceived(TextField.this);
                        }
                        break;
                }

                return false;
            }
        });

        editText.setVisibility(View.VISIBLE);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports every gain and every loss of focus on the edit text.
                callback.onDataLoaded(hasFocus);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Report the change only after typing pauses for 500 ms
                if (editText.hasFocus()) {
                    // Dropping the pending message restarts the window: keystrokes at 0, 200 and
                    // 400 ms give a single callback at 900 ms. Text changed while the box is
                    // unfocused, such as from setRawValue, schedules nothing.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (type.equals("ocr-text") || type.equals("ocr-id")) {
            ocrScanButton.setVisibility(View.VISIBLE);

            // For OCR types the unit layout's end margin is set to 24 dp alongside the now visible
            // scan button.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) unitLayout.getLayoutParams();
            params.setMarginEnd(DeviceUtils.dpToPx(context, 24));
            unitLayout.setLayoutParams(params);
        }

        ocrScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled()) {

                    // Other types send code 0, though the scan button is only made visible for the
                    // two OCR types.
                    int eventType = 0;

                    if (type.equals("ocr-text")) {
                        eventType = 6;
                    } else if (type.equals("ocr-id")) {
                        eventType = 10;
                    }

                    callback.onDataEvent((byte) eventType, TextField.this);
                }
            }
        });
    }

    private void applyLimits() {
        if (limits != null) {
            // -1 marks an unset limit, so only limits that were actually given are applied;
            // earlier limits on the edit text are not cleared.
            if (getLimits().getMinLength() != -1) {
                editText.setMinCharacters(getLimits().getMinLength());
            }

            if (getLimits().getMaxLength() != -1) {
                editText.setMaxCharacters(getLimits().getMaxLength());
            }
        }
    }

    private void updateSyncIndicator() {
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);

        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }

    @Override
    public void setCaption(String text) {
        labelView.setText(text);
    }

    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);

        if (required) {
            if (editText != null) {
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }

            if (labelView != null) {
                String oldHint = labelView.getText().toString();
                String newHint = oldHint + "*";
                labelView.setText(newHint);
            }
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        updateSyncIndicator();
    }

    @Override
    public void setHasFocus(boolean hasFocus) {
        super.setHasFocus(hasFocus);
        updateSyncIndicator();
    }

    @Override
    public void setRawValue(Object rawValue) {
        super.setRawValue(rawValue);
        // Null becomes empty text and non-strings are shown via String.valueOf; only String values
        // move the cursor to the end, so setRawValue(5) shows "5" without a selection change.
        editText.setText(rawValue == null ? "" : String.valueOf(rawValue));

        if (rawValue instanceof String) {
            editText.setSelection(((String) rawValue).length());
        }
    }

    @Override
    public String getRawValue() {
        // Reads the live text rather than the value stored by setRawValue, so an integer set
        // earlier comes back as its String form.
        return editText.getText().toString();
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

    public void setDescription2(String description) {
        descriptionView.setText(description);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void applyJsonLimits(JSONObject reference) {
        ValidationRules rules = new ValidationRules();

        if (reference != null) {
            // Without a reference, a fresh ValidationRules with its own defaults is installed.
            JSONObject jsonLimits = reference;

            int minLenVal = -1;
            int maxLenVal = -1;

            int minValVal = -1;
            int maxValVal = -1;

            boolean trim = false;

            // Missing or null keys stay -1, so an explicit value of -1 cannot be told apart from
            // no limit. If any getInt throws, for example "max_length":"abc", every setter below
            // is skipped and the rules keep their defaults, even for keys read before the error.
            try {
                if (jsonLimits.has("min_length") && !jsonLimits.isNull("min_length")) {
                    minLenVal = jsonLimits.getInt("min_length");
                }

                if (jsonLimits.has("max_length") && !jsonLimits.isNull("max_length")) {
                    maxLenVal = jsonLimits.getInt("max_length");
                }

                if (jsonLimits.has("min_value") && !jsonLimits.isNull("min_value")) {
                    minValVal = jsonLimits.getInt("min_value");
                }

                if (jsonLimits.has("max_value") && !jsonLimits.isNull("max_value")) {
                    maxValVal = jsonLimits.getInt("max_value");
                }

                if (jsonLimits.has("trim") && !jsonLimits.isNull("trim") && jsonLimits.getBoolean("trim")) {
                    trim = true;
                }

                rules.setMinLength(minLenVal);
                rules.setMaxLength(maxLenVal);
                rules.setMinValue(minValVal);
                rules.setMaxValue(maxValVal);
                rules.setTrim(trim);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        limits = rules;
        // The rules are installed even when parsing failed, so a bad reference still replaces any
        // earlier limits object.
        applyLimits();
    }

    public ValidationRules getLimits() {
        return limits;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
