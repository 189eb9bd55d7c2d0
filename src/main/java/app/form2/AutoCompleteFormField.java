/*
 * A form field where the user types to search a server picklist and picks one entry, which is then
 * shown as a removable chip. Each keystroke cancels any pending search and, once the text reaches
 * the minimum length, schedules message 1 on the handler for 500 ms later; only the last pause
 * runs fetchPicklist, which fills the adapter from form_get_picklist.json. Picking a row calls
 * selectItem, which stores the pair in selectedItem, redraws through refreshView and notifies the
 * listener. getRawValue writes the selection as a JSON object with id and value, and setRawValue
 * reads that same shape back through parsePair.
 */
package app.form2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import cz.msebera.android.httpclient.Header;

import app.form.FormComponent;

import id.mit.ineom.m.android.form.view.FormAutoCompleteView;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PairListAdapter;

import api.json.ApiClient;
import api.json.ResponseParser;

import mt.FormFieldModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import forms.FormLayoutIds;
import app.resources3.StringIds;

import app.callbacks3.OnDataChangeListener;

public class AutoCompleteFormField extends FormComponent {

    private final Context context;
    private final OnDataChangeListener listener;
    private final View rootView;
    private final FormFieldModel config;
    private final FormAutoCompleteView autoCompleteView;
    private final TextView labelView;
    private final ProgressBar loadingView;
    private final LinearLayout syncIndicator;
    private final ChipGroup chipGroup;
    /**
     * Carries the debounced search: message what 1 means search with whatever text the field holds
     * when it fires. It is posted with a delay and removed on each keystroke.
     */
    private final Handler handler;
    private final PairListAdapter adapter;

    /**
     * Default text under the input. onTextChanged puts it back whenever other helper text is
     * showing, so a message such as "No results found" lasts only until the next keystroke.
     */
    private String helperText;

    // State
    private Pair<Object, String> selectedItem;

    public AutoCompleteFormField(Context context, OnDataChangeListener listener, FormFieldModel config) {
        this.context = context;
        this.listener = listener;
        this.config = config;

        // Inflated without a parent; the caller attaches it through getView.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.component_form_autocomplete, null);
        autoCompleteView = rootView.findViewById(ViewIds.text_autocomplete);
        labelView = rootView.findViewById(ViewIds.text_label);
        loadingView = rootView.findViewById(ViewIds.text_autocomplete_loading);
        chipGroup = rootView.findViewById(ViewIds.text_autocomplete_chip_group);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);

        // Handler(Callback) binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, normally the main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // The text is re-read when the message fires, so clearing the field during the
                    // 500 ms wait skips the search.
                    if (!TextUtils.isEmpty(autoCompleteView.getText())) {
                        searchPicklist(autoCompleteView.getText().toString());
                    }
                }
                return false;
            }
        });

        helperText = "Masukan sesuai petunjuk";
        // With a minimum length set, the helper becomes the string resource formatted with that
        // count; for example, minChars 3 fills the resource with 3.
        if (config.getMinChars() > 0) {
            helperText = context.getResources().getString(StringIds.text_please_enter_minimum_chars, config.getMinChars());
        }
        autoCompleteView.setHelperText(helperText);

        // Setup the adapter for the autocomplete text view
        adapter = new PairListAdapter(context, FormLayoutIds.form_layout_spinner);
        autoCompleteView.setAdapter(adapter);

        autoCompleteView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forwards each focus gain and loss to the listener as a boolean.
                listener.onDataLoaded(hasFocus);
            }
        });

        autoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // remove the pending search
                handler.removeMessages(1);

                // Restore helper text
                if (!helperText.equals(autoCompleteView.getHelperText())) {
                    autoCompleteView.setHelperText(helperText);
                }
                // Example with minChars 3: "ab" only keeps the helper text; "abc" schedules a
                // search in 500 ms and hides the helper. A fourth character typed inside those 500
                // ms cancels that search and schedules a new one. With minChars 0, any non-empty
                // text schedules a search.
                if (s.length() >= config.getMinChars() && !TextUtils.isEmpty(s)) {
                    handler.sendEmptyMessageDelayed(1, 500);

                    if (config.getMinChars() > 0) {
                        autoCompleteView.setHelperText(null);
                    }
                } else {
                    // Below the minimum, the helper is put back only if the branch above had
                    // hidden it.
                    if (autoCompleteView.getHelperText() == null) {
                        autoCompleteView.setHelperText(helperText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoCompleteView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current rows, which are the rows of the
                // latest successful search.
                selectItem(position);
            }
        });

        if (config.getMinChars() > 0) {
            // Keeps the dropdown's own threshold equal to minChars; with minChars 0 the widget
            // default stays in place.
            autoCompleteView.setThreshold(config.getMinChars());
        }
    }

    /**
     * Notifies exactly as selectItem does, so listeners get onDataReceived and, with a chain
     * field, event 29 for both picking and clearing.
     */
    private void clearSelection() {
        selectedItem = null;
        refreshView();
        if (listener != null) {
            listener.onDataReceived(this);
            if (!TextUtils.isEmpty(config.getChainField())) {
                listener.onDataEvent((byte) 29, this);
            }
        }
    }

    /**
     * Closing the chip removes it and clears the selection, and refreshView then makes the input
     * editable again with the caption as hint.
     */
    private Chip createChip(final Context context, String text) {
        final Chip chip = (Chip) LayoutInflater.from(context).inflate(LayoutIds.component_form_chip, null);
        chip.setText(text);
        chip.setOnCloseIconClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                chipGroup.removeView(chip);
                clearSelection();
            }
        });
        return chip;
    }

    private void searchPicklist(String searchText) {
        fetchPicklist(searchText, false);
    }

    /**
     * Sends the field's ticket, form, module, function and limit with searchText as the query.
     * When selectFirstItem is true, the first parsed row is selected after the adapter is filled;
     * copyFrom uses this.
     */
    private void fetchPicklist(final String searchText, final boolean selectFirstItem) {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", this.config.getTicketId());
        params.put("form_id", this.config.getFormId());
        params.put("module", this.config.getModule());
        params.put("fn", this.config.getFunction());
        params.put("limit", this.config.getLimit());
        params.put("query", searchText);

        ApiClient.getRequest("form_get_picklist.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onStart() {
                // onStart and onFinish bracket the request, so the progress bar shows only while
                // it runs.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = new String(responseBody);
                JSONObject response = ResponseParser.parseResponse(context, responseString);
                // A null parse result or a response without "result" leaves the adapter and helper
                // text unchanged.
                if (response != null) {
                    if (response.has("result")) {
                        boolean parsed = false;
                        try {
                            JSONArray items = response.getJSONArray("result");
                            List<Pair<Object, String>> pairs = new ArrayList<>();
                            if (items.length() == 0) {
                                // The next keystroke restores the default helper text.
                                autoCompleteView.setHelperText("No results found");
                            }
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    // Rows lacking id or value are skipped, so the adapter can
                                    // hold fewer rows than the server sent.
                                    if (item.has("id") && item.has("value")) {
                                        Object id = item.get("id");
                                        String value = item.getString("value");
                                        pairs.add(new Pair<>(id, value));
                                    }
                                }
                            }
                            UiUtils.hideKeyboardFromToken(context, rootView.getWindowToken());
                            // The adapter is filled only after the whole array parsed; a
                            // JSONException leaves the previous rows in place.
                            adapter.setItems(pairs);
                            adapter.notifyDataSetChanged();
                            parsed = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Selection happens only when parsing completed; otherwise the
                            // adapter would still hold its earlier items.
                            if (parsed && !adapter.isEmpty() && selectFirstItem) {
                                selectItem(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Parses text such as {"id":7,"value":"Main St"} into the pair (7, "Main St"). Empty text,
     * malformed JSON, or a missing id or value yields null.
     */
    private Pair<Object, String> parsePair(String text) {
        Pair<Object, String> result = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject pair = new JSONObject(text);
                result = new Pair<>(pair.get("id"), pair.getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * After the redraw, the listener gets onDataReceived, and if the config names a chain field it
     * also gets event 29.
     */
    private void selectItem(int position) {
        selectedItem = adapter.getPair(position);
        refreshView();
        if (listener != null) {
            listener.onDataReceived(this);
            if (!TextUtils.isEmpty(config.getChainField())) {
                listener.onDataEvent((byte) 29, this);
            }
        }
    }

    private void updateSyncIndicator() {
        // Follows the component's focus flag, which setHasFocus and setInteractive change, not the
        // view's input focus.
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the view from selectedItem and the base enabled flag. A disabled field shows the
     * selected label as plain text. An enabled field either shows an editable empty input with the
     * caption as hint, or locks the input and shows the label as the one chip with a 4 dp top
     * margin.
     */
    private void refreshView() {
        if (autoCompleteView == null) {
            return;
        }
        if (chipGroup == null) {
            return;
        }
        autoCompleteView.setEnabled(super.isEnabled());
        // setText also fires onTextChanged, which removes any pending search message.
        autoCompleteView.setText(null);
        if (!super.isEnabled()) {
            if (selectedItem != null) {
                autoCompleteView.setText(selectedItem.second);
            }
        } else {
            // The cast requires the input's parent in the inflated layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) autoCompleteView.getLayoutParams();
            if (selectedItem == null) {
                layoutParams.topMargin = 0;

                // Make the field editable and show its hint
                autoCompleteView.setFocusable(true);
                autoCompleteView.setFocusableInTouchMode(true);
                autoCompleteView.setHint(getCaption());

                // Hide the chip group
                chipGroup.setVisibility(View.GONE);
            } else {
                layoutParams.topMargin = DeviceUtils.dpToPx(context, 4);

                // Remove the hint from the autocomplete text view
                autoCompleteView.setFocusable(false);
                autoCompleteView.setFocusableInTouchMode(false);
                autoCompleteView.setHint("");

                // Add the chip, clear the group first
                chipGroup.setVisibility(View.VISIBLE);
                chipGroup.removeAllViews();
                chipGroup.addView(createChip(context, selectedItem.second));
            }
            autoCompleteView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setEnabled2(boolean isEnabled) {
        super.setEnabled2(isEnabled);
        refreshView();
    }

    @Override
    public void setCaption(String caption) {
        // Only the label changes; refreshView reads the label back as the hint the next time it
        // runs.
        labelView.setText(caption);
    }

    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);
        // A trailing "*" is removed first, so the label carries at most one required mark.
        if (labelView != null) {
            // Example: with "Name*", true gives "Name*" and false gives "Name"; with "Name", true
            // gives "Name*".
            String captionLabel = labelView.getText().toString();
            if (captionLabel.endsWith("*")) {
                captionLabel = captionLabel.substring(0, captionLabel.length() - 1);
            }
            labelView.setText(required ? String.format("%s*", new Object[]{captionLabel}) : captionLabel);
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
        if (value instanceof String) {
            this.selectedItem = this.parsePair((String) value);
            refreshView();
            if (listener != null) {
                listener.onDataReceived(this);
            }
        }
    }

    @Override
    public String getCaption() {
        return labelView.getText().toString();
    }

    public FormFieldModel getConfig() {
        return config;
    }

    public String getSelectedId() {
        if (selectedItem != null) {
            // String.valueOf renders the id as text; for example, numeric 7 becomes "7".
            return String.valueOf(selectedItem.first);
        }
        return null;
    }

    @Override
    public String getRawValue() {
        // Produces the shape that parsePair reads, e.g. {"id":7,"value":"Main St"}; null when
        // nothing is selected.
        if (selectedItem != null) {
            JSONObject output = new JSONObject();
            try {
                output.put("id", selectedItem.first);
                output.put("value", selectedItem.second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return output.toString();
        }
        return null;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public MaterialAutoCompleteTextView getAutoCompleteTextView() {
        return this.autoCompleteView;
    }

    public void clearAll() {
        // The chip views are removed here, and clearSelection's refreshView then hides the group.
        chipGroup.removeAllViews();
        clearSelection();
    }

    /**
     * Asynchronous: this field's picklist is searched with the source's id as query text, and
     * whichever row comes first is selected when the reply arrives. Nothing is selected if the
     * search returns no rows or fails. Sources of other types are ignored.
     */
    public void copyFrom(FormComponent source) {
        if (source instanceof AutoCompleteFormField) {
            AutoCompleteFormField autoCompleteFormField = (AutoCompleteFormField) source;
            if (autoCompleteFormField.getSelectedId() != null) {
                fetchPicklist(autoCompleteFormField.getSelectedId(), true);
            } else {
                clearSelection();
            }
        }
    }

}
