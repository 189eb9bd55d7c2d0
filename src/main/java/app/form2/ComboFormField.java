/*
 * A drop-down form field whose options come as JSON arrays and are kept in two parallel lists, ids
 * and labels; labels back the spinner adapter. Choosing an item records its label, notifies the
 * listener and sends a local FORM_ACTION_CHAIN_FIELD broadcast with this field's key and label.
 * getRawValue returns the selected label, getSelectedId returns the id at the same position, and
 * setRawValue selects a position by matching either. setOptions replaces the options from id/value
 * objects, while loadOptions appends from a FormField's id/text objects.
 */
package app.form2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.form.FormComponent;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.Objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.OnDataChangeListener;

public class ComboFormField extends FormComponent {
    private final Context context;
    private final LayoutInflater inflater;
    private final OnDataChangeListener listener;
    private final RealmHelper realmHelper;

    /**
     * Parallel to labels: index i in both lists describes one option, so a spinner position also
     * indexes ids.
     */
    private final ArrayList<String> ids = new ArrayList<>();
    private final ArrayList<String> labels = new ArrayList<>();
    /**
     * Cached label of the current selection; getRawValue refreshes it from the spinner.
     */
    private String selectedValue;

    private final LinearLayout container;
    private final TextView titleView;
    private final Spinner spinner;
    private final LinearLayout syncIndicator;

    private final View rootView;

    private FormField formField;

    public ComboFormField(final Context context, final OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        realmHelper = new RealmHelper(context);

        rootView = this.inflater.inflate(LayoutIds.component_combo, null);
        container = rootView.findViewById(ViewIds.combo_container);
        titleView = rootView.findViewById(ViewIds.combo_title);
        spinner = rootView.findViewById(ViewIds.combo_list);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android spinners also report the initial selection after an adapter is set and
                // laid out, so the listener and the broadcast can fire without a user choice.
                selectedValue = spinner.getSelectedItem().toString();
                listener.onDataReceived(ComboFormField.this);

                // Send chain field broadcast
                Intent chainFieldIntent = new Intent("FORM_ACTION_CHAIN_FIELD");
                chainFieldIntent.putExtra("chain_field", getKey());
                // The chain value is the selected label, read through getRawValue, not its id.
                chainFieldIntent.putExtra("chain_value", getRawValue());
                LocalBroadcastManager.getInstance(context).sendBroadcast(chainFieldIntent);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void updateSyncIndicator() {
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean isEnabled) {
        super.setEnabled2(isEnabled);
        if (spinner != null) {
            spinner.setEnabled(isEnabled);
        }
    }

    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);
        // Each true call appends one more "*"; false leaves the title unchanged.
        if (required && titleView != null) {
            String captionLabel = titleView.getText().toString();
            titleView.setText(captionLabel + "*");
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        updateSyncIndicator();
    }

    @Override
    public void setHasFocus(boolean isFocused) {
        super.setHasFocus(isFocused);
        updateSyncIndicator();
    }

    @Override
    public void setRawValue(Object value) {
        super.setRawValue(value);
        if (spinner != null && labels != null) {
             // Matches against ids, or labels as getRawValue returns, when any ids exist, otherwise
             // against labels. The last match wins, and no match leaves the selection unchanged.
             for (int i = 0; i < labels.size(); i++) {
                 // Example: with ids ["1","2"] and labels ["Yes","No"], either "2" or "No" selects
                 // position 1, while "3" leaves the current selection.
                 if (!ids.isEmpty()) {
                     if (Objects.equals(value, ids.get(i)) || Objects.equals(value, labels.get(i))) {
                         spinner.setSelection(i);
                     }
                 } else {
                     if (Objects.equals(value, labels.get(i))) {
                         spinner.setSelection(i);
                     }
                 }
             }
        }
    }

    public String getSelectedId() {
        if (spinner != null) {
            // With no options, the position is INVALID_POSITION (-1), and null is returned.
            int position = spinner.getSelectedItemPosition();
            return position >= 0 ? ids.get(position) : null;
        }
        return null;
    }

    @Override
    public String getRawValue() {
        if (spinner != null) {
            // Reads the spinner's label on each call and caches it in selectedValue.
            Object selectedItem = spinner.getSelectedItem();
            selectedValue = selectedItem != null ? selectedItem.toString() : null;
        }
        return selectedValue;
    }

    /**
     * Replaces both lists, then installs a new adapter; null options leave an empty spinner.
     * Parsing stops at the first bad entry and keeps the entries read before it. For example,
     * [{"id":"a","value":"Apple"}] gives ids ["a"] and labels ["Apple"].
     */
    public void setOptions(String options) {
        ids.clear();
        labels.clear();
        if (options != null) {
            try {
                JSONArray optionsArr = new JSONArray(options);
                for (int i = 0; i < optionsArr.length(); i++) {
                    JSONObject option = optionsArr.getJSONObject(i);
                    ids.add(option.getString("id"));
                    labels.add(option.getString("value"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, LayoutIds.spinner_layout_form, labels);
        spinner.setAdapter(adapter);

        // A new adapter with entries normally selects position 0, so selectedValue becomes the
        // first label; with no entries it becomes null.
        if (spinner.getSelectedItem() != null) {
            selectedValue = getRawValue();
        } else {
            selectedValue = null;
        }
    }

    /**
     * Unlike setOptions, it does not clear the lists, so the options are added to those already
     * held, and labels come from "text". If parsing fails the adapter is not replaced, but entries
     * read before the failure stay in the lists. A null formField is only stored.
     */
    public void loadOptions(FormField formField) {
        this.formField = formField;
        if (formField != null) {
            try {
                JSONArray optionsArr = new JSONArray(formField.getOptions());
                for (int i = 0; i < optionsArr.length(); i++) {
                    JSONObject option = optionsArr.getJSONObject(i);
                    ids.add(option.getString("id"));
                    labels.add(option.getString("text"));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, LayoutIds.spinner_layout_form, labels);
                spinner.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle6(String title) {
        titleView.setText(title);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
