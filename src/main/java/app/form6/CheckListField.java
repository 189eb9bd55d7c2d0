/*
 * Shows a titled list of checkboxes, one per option, and keeps a parallel boolean array as the
 * field's state. The value is a comma-separated string: setValue splits it and ticks each option
 * whose value appears in it (or whose label does, when no values array was given), and getValue
 * joins the ticked ones back in option order. createView builds the boxes, and their listeners
 * write into the same array, so setValue may run before or after the view exists; syncCheckStates
 * copies the array onto whatever boxes are built. setExtraData has to run before createView for
 * the hint and vertical layout to show.
 */
package app.form6;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.ColorRes;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class CheckListField extends BaseFormField {

    private TextView labelView;
    private LinearLayout checkboxContainer;

    private String title;
    private String hint2;
    private String[] options;
    /**
     * Strings stored in the value, matched to options by index; when null the option labels are
     * stored instead.
     */
    private String[] values;
    /**
     * One entry per option, sized from options.length in the constructor; index i matches
     * options[i], values[i] and checkBoxes.get(i).
     */
    private boolean[] checked;

    private boolean verticalLayout;

    /**
     * Filled only by createView, so it stays empty until the view is built.
     */
    private ArrayList<CheckBox> checkBoxes = new ArrayList<>();

    public CheckListField(Context context, String title, String[] options, String[] values) {
        super(context);
        this.title = title;
        this.options = options;
        this.values = values;
        this.checked = new boolean[options.length];
    }

    /**
     * Copies the checked array onto the built boxes and marks the field focused; the visibility
     * branch re-applies the current flag through setVisible.
     */
    private void syncCheckStates() {
        if (isVisible()) {
            setVisible(true);
        } else {
            setVisible(false);
        }

        // Before createView there are no boxes, and the array alone holds the state until
        // createView copies it in.
        if (checkBoxes.size() == 0) return;

        int counter = 0;
        boolean isUserTouched = false;
        for (int i = 0; i < checked.length; i++) {
            CheckBox cbo = checkBoxes.get(i);
            cbo.setChecked(checked[i]);
            counter++;
        }

        // counter counts every box visited, not only ticked ones, so with three options all
        // unticked this is still true.
        isUserTouched = counter > 0;

        setFocused(isUserTouched);
    }

    @Override
    public void setValue(String value) {
        if (value == null) value = "";
        // Example: "a,c" gives [a, c], and with values {a,b,c} checked becomes {true,false,true};
        // an empty string yields no tokens and clears every box.
        List list = Arrays.asList(TextUtils.split(value, ","));
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                // Matching is exact per token, so "a, c" leaves c unticked because of the space.
                checked[i] = list.contains(values[i]);
            }
        } else {
            for (int i = 0; i < options.length; i++) {
                checked[i] = list.contains(options[i]);
            }
        }
        syncCheckStates();

    }

    @Override
    public void setReadOnly(boolean readOnly) {
        super.setReadOnly(readOnly);

        // Boxes created later read isReadOnly() in createView, so the flag holds whichever runs
        // first.
        for (CheckBox check : checkBoxes) {
            check.setClickable(!readOnly);
        }

    }

    @Override
    public String getValue() {
        // Output follows option order, not the order given to setValue; checked {true,false,true}
        // with values {a,b,c} gives "a,c", and nothing ticked gives "".
        List list = new ArrayList();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                if (values != null) {
                    list.add(values[i]);
                } else {
                    list.add(options[i]);
                }
            }
        }
        return TextUtils.join(",", list);
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_check_list, parent, false);
        labelView = view.findViewById(ViewIds.text_label);
        checkboxContainer = view.findViewById(ViewIds.checkbox_container);

        labelView.setText(title);

        if (options.length > 0) {

            for (int i = 0; i < options.length; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(options[i]);
                checkBox.setLayoutParams(lp);
                checkBox.setClickable(!isReadOnly());
                // The tag carries the box's position so the shared listener code can write back to
                // the right slot of checked.
                checkBox.setTag(i);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // CompoundButton also calls this when setChecked changes the state, so
                        // syncCheckStates updates notify the listener too.
                        int index = (Integer)checkBox.getTag();
                        checked[index] = isChecked;
                        if (CheckListField.this.listener != null){
                            CheckListField.this.listener.onFieldFocused(CheckListField.this);
                        }
                    }
                });
                checkBoxes.add(checkBox);
                checkboxContainer.addView(checkBox);
            }
        }

        // The hint is appended below the boxes inside the same container.
        if (hint2 != null) {
            TextView labelView = new TextView(context);
            labelView.setText(hint2);
            labelView.setTextColor(context.getResources().getColor(ColorRes.orange_700));
            labelView.setTextSize(12);
            labelView.setPadding(3, 0, 0, 8);
            checkboxContainer.addView(labelView);
        }


        LinearLayout fieldContainer = view.findViewById(ViewIds.field_container);
        if (verticalLayout) {
            fieldContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // labelView here is the title field again (the local one from the hint block is out of
            // scope), so the title spans the full width above the boxes.
            labelView.setLayoutParams(lp);
        }

        // Applies any state set by setValue before the view existed.
        syncCheckStates();
        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // Keys read are hint, verticalLayout, isReadOnly and visible; absent keys keep current
        // settings, and on a parse or type error the trace is printed and keys already read stay
        // applied.
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);

                if (json.has("hint")) {
                    hint2 = json.getString("hint");
                }

                if (json.has("verticalLayout")) {
                    verticalLayout = json.getBoolean("verticalLayout");
                }

                if (json.has("isReadOnly")) {
                    boolean isReadonly = json.getBoolean("isReadOnly");
                    setReadOnly(isReadonly);
                }

                if (json.has("visible")) {
                    boolean visible = json.getBoolean("visible");
                    setVisible(visible);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
