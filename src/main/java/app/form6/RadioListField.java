/*
 * Implements a single-choice form field that renders one radio button per option inside an
 * inflated layout and reports the chosen entry. setExtraData must run before createView, because
 * createView reads orientation, verticalLayout and distributeEvenly once while building the
 * buttons. Each button's id and tag equal its position, so the checked id from the group listener
 * is stored directly as selectedIndex. selectValue, setOptions and createView all finish through
 * syncChecked, which checks the button at selectedIndex and sets the field's focused state.
 * getValue prefers the labels array when present, while the buttons always show the values text.
 */
package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class RadioListField extends BaseFormField {

    private String labelText;
    private String[] values;
    private String[] labels;
    private boolean stacked;
    private TextView labelView;
    private int orientation = RadioGroup.VERTICAL;
    private int selectedIndex = 0;
    private RadioGroup optionGroup;
    private LinearLayout fieldContainer;

    private boolean distributeEvenly = false;
    private boolean verticalLayout = false;

    public RadioListField(
            Context context, String label, String[] values, String[] labels, boolean stacked
    ) {
        super(context);
        this.labelText = label;
        this.values = values;
        this.labels = labels;
        this.stacked = stacked;
    }

    /**
     * The checked id equals the button's position because every button gets setId(i), so it can be
     * stored as the index. The listener is then told through onFieldFocused.
     */
    private RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int index) {
            selectedIndex = index;
            if (listener != null) {
                listener.onFieldFocused(RadioListField.this);
            }
        }

    };

    /**
     * This does nothing until createView or setOptions has built the group. If there is no child
     * at selectedIndex (for example, an empty option list), the field is marked not focused.
     * Otherwise that button is checked and the field is marked focused.
     */
    private void syncChecked() {
        if (optionGroup != null) {
            RadioButton radioButton = (RadioButton) optionGroup.getChildAt(selectedIndex);
            if (radioButton != null) {
                radioButton.setChecked(true);
                setFocused(true);
            } else {
                setFocused(false);
            }
        }
    }

    /**
     * The value is matched against labels when they exist, else against values. If the value
     * appears more than once, the last match wins. When nothing matches, selectedIndex keeps its
     * previous value. A null value is ignored.
     */
    @Override
    public void selectValue(String value) {
        if (value != null) {
            int i = 0;
            if (labels != null) {
                while (i < labels.length) {
                    if (labels[i].equals(value)) selectedIndex = i;
                    i++;
                }
            } else {
                while (i < values.length) {
                    if (values[i].equals(value)) selectedIndex = i;
                    i++;
                }
            }
            syncChecked();
        }
    }

    /**
     * This always reads from values, even when labels exist. getValue differs here.
     */
    public String getSelectedOption() {
        if (selectedIndex < 0) return null;
        return values[selectedIndex];
    }

    /**
     * labelView exists only after createView, so this must not be called before it.
     */
    public void setLabelText(String label) {
        setDefaultValue(label);
        this.labelText = label;
        labelView.setText(label);
    }

    /**
     * This rebuilds all buttons and resets the selection to the first option (index 0). Like
     * setLabelText, it needs optionGroup, so it must come after createView.
     */
    public void setOptions(String[] labels, String[] values) {
        this.values = values;
        this.labels = labels;
        optionGroup.removeAllViews();
        optionGroup.clearCheck();
        this.selectedIndex = 0;
        for (int i = 0; i < this.values.length; i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(this.values[i]);
            radioButton.setLayoutParams(params);
            radioButton.setClickable(!isReadOnly());
            radioButton.setTag(i);
            radioButton.setId(i);
            optionGroup.addView(radioButton, params);
        }
        // The listener is attached only after all buttons are added. Because of that order, adding
        // buttons fires no change events. The syncChecked call that follows then checks index 0.
        optionGroup.setOnCheckedChangeListener(checkListener);
        syncChecked();
    }

    @Override
    public String getValue() {
        if (selectedIndex < 0) return null;

        if (labels != null) return labels[selectedIndex];
        else return values[selectedIndex];
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(
                LayoutIds.field_layout_radio_list,
                parent,
                false
        );
        labelView = view.findViewById(ViewIds.text_label);
        optionGroup = view.findViewById(ViewIds.radio_container);
        fieldContainer = view.findViewById(ViewIds.field_container);

        labelView.setText(labelText);
        optionGroup.setOrientation(orientation);
        LinearLayout.LayoutParams params;
        // In vertical layout, the label spans the full width above the radio group instead of
        // sitting beside it.
        if (verticalLayout) {
            fieldContainer.setOrientation(LinearLayout.VERTICAL);
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            labelView.setLayoutParams(params);
        }
        // With an empty values array, no listener is attached and nothing is checked.
        if (values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // With distributeEvenly, each button gets weight 1, so in a horizontal group, for
                // example, three options share the width in equal thirds.
                if (distributeEvenly) {
                    params = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.weight = 1;
                } else {
                    params = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }

                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(values[i]);
                radioButton.setLayoutParams(params);
                radioButton.setClickable(!isReadOnly());
                radioButton.setTag(i);
                radioButton.setId(i);

                optionGroup.addView(radioButton, params);
            }
            optionGroup.setOnCheckedChangeListener(checkListener);
            syncChecked();
        }
        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    /**
     * Parse errors are printed and swallowed, leaving earlier settings unchanged. Only keys that
     * are present override the defaults.
     */
    @Override
    public void setExtraData(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                if (object.has("radioGroupOrientation")) {
                    this.orientation = object.getInt("radioGroupOrientation");
                }
                if (object.has("verticalLayout")) {
                    this.verticalLayout = object.getBoolean("verticalLayout");
                }

                if (object.has("distributeWidthEvenly")) {
                    this.distributeEvenly = object.getBoolean("distributeWidthEvenly");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
