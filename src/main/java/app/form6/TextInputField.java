/*
 * Implements a multi-line text input form field that validates its content and reports changes to
 * a FormBuilder listener. The inherited hint field holds the current text. Edits while the editor
 * has focus copy the text into hint and debounce a validator Runnable on a Handler. When it runs,
 * the validator sets the focused flag from the length rules, clears any error and notifies the
 * listener. setExtraData and the setters that only store flags must come before createView, which
 * reads them once. setValue writes into the editor only after createView has set required.
 */
package app.form6;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class TextInputField extends BaseFormField {

    private TextView labelView;
    private String caption;
    private String description;
    private String helperText;
    private String unitText;
    private boolean allCaps;
    private MaterialEditText editText;

    private Handler handler;
    private Runnable validator;

    /**
     * This flag is read only in createView, so changing it later has no effect on an existing
     * editor.
     */
    private boolean inputEnabled = true;
    /**
     * The debounce delay in milliseconds. A value of 0 or less makes validation run on the next
     * message loop turn instead of after a pause.
     */
    private int delayMs = 500;
    /**
     * A value of 0 disables the maximum-length rule. minChars works the same way for the minimum.
     */
    private int maxChars = 0;
    private int minChars = 0;

    private boolean verticalLayout = false;
    private int lines;

    public TextInputField(
            Context context, String caption, String unitText, String description, String helperText
    ) {
        super(context);
        this.caption = caption;
        this.unitText = unitText;
        this.description = description;
        this.helperText = helperText;

        lines = 5;

        this.handler = new Handler();
        // This runs only when a listener is set. It validates the last text copied into hint, not
        // the editor directly.
        this.validator = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    validate(hint);

                    if (editText.getError() != null) editText.setError(null);

                    listener.onFieldFocused(TextInputField.this);
                }
            }
        };
    }

    /**
     * The focused flag becomes true only for non-empty text within any set limits. For example,
     * with minChars 3 and maxChars 10, "ab" gives false and "abcd" gives true.
     */
    private void validate(String value) {
        Boolean isTrigger = true;
        if (value == null || value.equals("")) {
            isTrigger = false;
        } else {
            if (minChars > 0 && value.length() < minChars) isTrigger = false;
            if (maxChars > 0 && value.length() > maxChars) isTrigger = false;
        }
        setFocused(isTrigger);
    }

    /**
     * A non-null value is always stored and validated. The editor itself is updated only once
     * required is true. Before createView, the value therefore waits in hint, and createView
     * applies it with setText(hint).
     */
    @Override
    public void setValue(String value) {
        if (value != null) {
            this.hint = value;
            validate(value);
        }
        if(required) editText.setText(value);
    }

    /**
     * Before createView, only the base read-only state changes, and createView then applies it.
     * After creation, the editor stops taking focus. setInputEnabled only updates the flag, so it
     * does not remove a text watcher that is already attached.
     */
    @Override
    public void setReadOnly(boolean value) {
        super.setReadOnly(value);
        if (editText != null) {
            setInputEnabled(!value);
            editText.setFocusable(!value);
            editText.setFocusableInTouchMode(!value);
        }
    }

    public void focusEditor() {
        if (editText != null) editText.requestFocus();
    }

    public void setInputEnabled(boolean value) {
        this.inputEnabled = value;
    }

    public void setError(String error) {
        if (this.editText != null) editText.setError(error);
    }

    public void setLabelText(String value) {
        setDefaultValue(value);
        this.caption = value;
        this.labelView.setText(value);
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    @Override
    public String getValue() {
        return editText.getText() != null ? editText.getText().toString() : null;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(
                LayoutIds.field_layout_text_input,
                parent,
                false
        );
        TextView unitTextView = view.findViewById(ViewIds.text_unit);
        TextView descTextView = view.findViewById(ViewIds.text_description);
        labelView = view.findViewById(ViewIds.text_label);
        editText = view.findViewById(ViewIds.text_edit_text);

        labelView.setText(caption);

        // The text stored in hint, whether from setValue or the constructor path, is shown here as
        // the initial text.
        editText.setText(hint);
        editText.setLines(lines);
        editText.setGravity(Gravity.TOP);
        editText.setFocusable(inputEnabled);
        editText.setSingleLine(false);
        // The AllCaps filter upper-cases typed input. It replaces any other filters set on the
        // editor.
        if (allCaps) editText.setFilters(new InputFilter[] { new InputFilter.AllCaps()});
        if (maxChars > 0) editText.setMaxCharacters(maxChars);
        if (minChars > 0) editText.setMinCharacters(minChars);
        if (unitText != null) {
            unitTextView.setText(unitText);
            unitTextView.setVisibility(View.VISIBLE);
        }
        if (description != null) {
            descTextView.setText(description);
            descTextView.setVisibility(View.VISIBLE);
        }

        if (helperText != null) editText.setHelperText(helperText);

        // A read-only or disabled field gets no watcher and cannot take focus, so no validation or
        // listener calls come from typing.
        if (!isReadOnly() && inputEnabled) {
            // Debounces edits before validating and notifying the listener.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The focus check skips text changes that are not typing, such as the setText
                    // calls in setValue and createView. Removing the pending callback before
                    // reposting keeps only the last edit in a burst.
                    if (editText.isFocused()) {
                        handler.removeCallbacks(validator);
                        hint = editable.toString();
                        if (delayMs > 0) {
                            handler.postDelayed(validator, delayMs);
                        } else {
                            handler.post(validator);
                        }
                    }
                }
            });
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (listener != null) {
                    // The listener receives 11 when the editor gains focus and 12 when it loses
                    // focus.
                    listener.onEvent(
                            focused ? (byte) 11 : (byte) 12,
                            TextInputField.this
                    );
                }
            }
        });

        LinearLayout fieldContainer = view.findViewById(ViewIds.field_container);
        if (verticalLayout) {
            fieldContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            labelView.setLayoutParams(params);
        }

        // This applies any visibility set earlier through setExtraData's "visible" key.
        if (view != null) view.setVisibility(isVisible() ? View.VISIBLE : View.GONE);
        // From here on, setValue also pushes values into the editor.
        required = true;

        return view;
    }

    /**
     * The focused state is recomputed from the current text on every query, so it follows changes
     * that have not yet triggered the debounced validator.
     */
    @Override
    public boolean isFocused() {
        validate(this.hint);
        return super.isFocused();
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    /**
     * Keys that are present override the defaults. A JSON error is printed, and keys read before
     * it keep their new values.
     */
    @Override
    public void setExtraData(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                if (object.has("enable")) inputEnabled = object.getBoolean("enable");
                if (object.has("delay")) delayMs = object.getInt("delay");
                if (object.has("maxChar")) maxChars = object.getInt("maxChar");
                if (object.has("minChar")) minChars = object.getInt("minChar");
                if (object.has("verticalLayout")) verticalLayout = object.getBoolean("verticalLayout");
                if (object.has("visible")) setVisible(object.getBoolean("visible"));
                if (object.has("textAllCaps")) allCaps = object.getBoolean("textAllCaps");
                if (object.has("lines")) lines = object.getInt("lines");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
