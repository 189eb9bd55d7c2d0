/*
 * A single-choice form field built from the JSON options array of a FormField: each option becomes
 * a radio button tagged with, and indexed by, its "id", and the group's orientation depends on the
 * total length of the option texts. Any change of selection notifies the OnDataChangeListener and
 * sends a local "FORM_ACTION_CHAIN_FIELD" broadcast carrying this field's key and the selected id.
 * setRawValue and getRawValue translate between option ids and checked buttons. The radio group
 * only exists after setFormField has parsed a non-empty options string, so the value methods
 * depend on that call happening first.
 */
package app.form2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;
import app.res.ColorRes;

import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioField extends FormComponent {
    /**
     * Filled by setFormField and looked up by setEnabled2 and setRawValue; an option id that
     * appears twice keeps only the button created last.
     */
    private final HashMap<String, AppCompatRadioButton> optionButtons = new HashMap<>();
    private final View rootView;
    private final LinearLayout optionContainer;
    private final TextView titleView;
    private final LinearLayout syncIndicator;
    private final OnDataChangeListener callback;
    private final LayoutInflater inflater;
    private final Context context;
    private FormField formField;
    /**
     * Stays null until setFormField succeeds in creating it; setRawValue and getRawValue
     * dereference it without a check.
     */
    private RadioGroup radioGroup;

    public RadioField(Context context, OnDataChangeListener callback) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.callback = callback;
        rootView = this.inflater.inflate(LayoutIds.component_form_option, null);
        optionContainer = rootView.findViewById(ViewIds.option_container);
        titleView = rootView.findViewById(ViewIds.option_title);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);
    }

    private void updateSyncIndicator() {
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);

        if (formField != null) {
            if (formField.getOptions() != null && formField.getOptions().length() > 0) {
                JSONArray optionsArray;
                try {
                    // The options string is parsed again on every call instead of walking
                    // optionButtons; each parsed id is looked up in the map, and ids without a
                    // button are skipped.
                    optionsArray = new JSONArray(formField.getOptions());

                    for (int i = optionsArray.length() - 1; i >= 0; i--) {
                        JSONObject option = optionsArray.getJSONObject(i);

                        // The map can hold no more entries than the options array, so in practice
                        // the size test passes and only the null check filters.
                        if (optionButtons.size() <= optionsArray.length() && optionButtons.get(option.getString("id")) != null) {
                            optionButtons.get(option.getString("id")).setEnabled(enabled);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);

        if (required) {
            if (titleView != null) {
                String oldHint = titleView.getText().toString();
                String newHint = oldHint + "*";
                titleView.setText(newHint);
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
        // rawValue is an option id; a null or unknown id leaves both the selection and the stored
        // superclass value untouched.
        AppCompatRadioButton rb = optionButtons.get((String) rawValue);

        if (rb != null) {
            // check() fires the group's change listener, so setting a value programmatically also
            // notifies the callback and sends the chain broadcast.
            radioGroup.check(rb.getId());
            // The superclass stores the button's display text, while getRawValue returns the id
            // tag: for {"id":"a","text":"Yes"}, setRawValue("a") stores "Yes" but getRawValue()
            // returns "a".
            super.setRawValue(rb.getText().toString());
        }
    }

    @Override
    public String getRawValue() {
        // Returns -1 when nothing is checked, and findViewById then yields null, so an empty
        // selection and an untagged button both return null.
        int rbId = radioGroup.getCheckedRadioButtonId();
        AppCompatRadioButton rb = optionContainer.findViewById(rbId);
        if (rb != null && rb.getTag() != null) {
            return rb.getTag().toString();
        } else {
            return null;
        }
    }

    public void setFormField(FormField formField) {
        this.formField = formField;

        if (this.formField != null) {
            if (this.formField.getOptions() != null && this.formField.getOptions().length() > 0) {
                JSONArray optionsArray;
                try {
                    optionsArray = new JSONArray(this.formField.getOptions());

                    // RadioGroup gives a generated id to each child added without one, which is
                    // what check() and getCheckedRadioButtonId rely on.
                    radioGroup = new RadioGroup(context);

                    int length = 0;
                    // Walking the array backwards adds the buttons in reverse of their JSON order.
                    // An option without "id" gets no tag, and getString("id") on the put line then
                    // throws, ending the loop before the group is attached.
                    for (int i = optionsArray.length() - 1; i >= 0; i--) {
                        JSONObject option = optionsArray.getJSONObject(i);

                        final AppCompatRadioButton rb = new AppCompatRadioButton(context);
                        if (!option.isNull("id")) {
                            rb.setTag(option.getString("id"));
                        }
                        rb.setText(option.getString("text"));
                        rb.setTextSize(12);
                        rb.setTextColor(context.getResources().getColor(ColorRes.grey_600));
                        rb.setPadding(0, 0, 16, 0);

                        radioGroup.addView(rb);
                        optionButtons.put(option.getString("id"), rb);

                        // Sums the trimmed text lengths for the orientation choice below: "Yes"
                        // and "No" total 5 and stay horizontal, while "Agree" and "Disagree" total
                        // 13 and stack vertically.
                        length += option.getString("text").trim().length();
                    }

                    // Long option texts are stacked vertically, short ones stay in a row
                    if (length >= 12) {
                        radioGroup.setOrientation(LinearLayout.VERTICAL);
                    } else {
                        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
                    }

                    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        callback.onDataReceived(RadioField.this);
                        Intent chainIntent = new Intent("FORM_ACTION_CHAIN_FIELD");
                        chainIntent.putExtra("chain_field", getKey());
                        // chain_value is the checked option's id, or null when the checked button
                        // carries no tag.
                        chainIntent.putExtra("chain_value", getRawValue());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(chainIntent);
                    });


                    // The group is attached only after every option parsed; on a JSON error
                    // nothing is shown, although buttons created so far remain in optionButtons.
                    optionContainer.addView(radioGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setTitle(String title) {
        // The title is revealed only here, and setRequired2 appends its asterisk to the current
        // text, so this must run before setRequired2.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
