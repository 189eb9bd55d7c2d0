/*
 * Builds an input form for a ticket's custom properties, keeps each field's value in sync with its
 * property object, and writes the values back through Realm. The constructor builds a Gson
 * instance and, for tickets of type "AM", loads the asset record that holds both the template
 * property list and the saved list. render must be called next: it merges the template with the
 * saved values, clears the parent, and adds one view per property, chosen by property type and
 * design mode. A spinner change makes updateDependentFields run every other property's JavaScript
 * in Duktape, which recomputes that field's visibility and options. getVisibleProperties reads all
 * values back, persists the list and returns the visible properties.
 */
package id.mit.ineom.mobile.android.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import app.ui.binding2.DynamicPropsSelectionBinding;
import app.ui.binding2.LayoutDynamicPropsNumberBinding;
import kotlin.collections.CollectionsKt;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.adapter.gson.CapitalizeRealmListStringTypeAdapter;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DataParam;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.evaluator.OptionEvaluator;
import id.mit.ineom.m.android.evaluator.VisibilityEvaluator;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig;
import id.mit.ineom.android.ui.common.flowui.form.ChainedFormView;
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues;
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.FlowFormUtils;
import id.mit.ineom.android.ui.common.flowui.form.FlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView;
import id.mit.ineom.android.ui.common.flowui.form.TextValue;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import api.json.DesignMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.res.ColorRes;
import app.result.ParcelableListItem;
import selector.BaseItemSelectorBottomSheet;

/**
 * Helper class for populating GlobalProperties fields on tickets.
 * Encapsulates the dynamic UI generation, visibility evaluation, and data management
 * for custom asset/ticket properties.
 */
public class TicketGlobalPropsHelper {

    /**
     * Every field view is created with this activity as context, and the activity also supplies
     * the string resources for the flow-form helper text.
     */
    private final AppCompatActivity activity;
    private final Realm realm;
    private final Ticket ticket;
    private final LayoutInflater inflater;

    /**
     * Stays null unless the ticket type is "AM" and the Realm query in loadAssetData finds a
     * record, and render reads it without a check.
     */
    private AssetOfflineData assetData;
    /**
     * Working list that every field builder, the dependency evaluation and the value collection
     * iterate over; it is reassigned by loadAssetData and again by mergeWithSaved.
     */
    private List<TicketGlobalProperties> globalProperties;
    /**
     * Maps a property's fieldName to its input widget (EditText, MaterialEditText or Spinner),
     * which getFieldValue reads and updateDependentFields refills with options.
     */
    private Map<String, View> fieldViews;
    /**
     * Maps a property's fieldName to the outer view of its field; updateDependentFields shows or
     * hides this view, and a FlowFormView here tells getFieldValue to read the property value
     * instead of the widget.
     */
    private Map<String, View> fieldContainers;
    /**
     * Remembers the last parent passed to render, so that resetViews can empty it before the next
     * render adds fields.
     */
    private ViewGroup container;
    private Gson gson;

    /**
     * Each TicketGlobalProperties object read by gson has the current ticket's id added as
     * "ticketId" in afterRead, so the object carries its owning ticket without that field in the
     * source JSON.
     */
    private final CustomizedTypeAdapterFactory<TicketGlobalProperties> typeAdapterFactory =
            new CustomizedTypeAdapterFactory<TicketGlobalProperties>(TicketGlobalProperties.class) {
                @Override
                protected void afterRead(JsonElement deserialized) {
                    JsonObject jsonObject = deserialized.getAsJsonObject();
                    if (jsonObject == null) return;
                    jsonObject.add("ticketId", new JsonPrimitive(ticket.getIdAsInt()));
                }
            };

    /**
     * The constructor does all the setup, so the asset data for "AM" tickets is loaded before
     * render or getVisibleProperties can run.
     */
    public TicketGlobalPropsHelper(AppCompatActivity activity, Realm realm, Ticket ticket) {
        this.activity = activity;
        this.realm = realm;
        this.ticket = ticket;
        this.inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        initialize();
    }

    private void initialize() {
        // Builds the Gson instance and, for AM tickets, loads the asset's global properties
        gson = GsonProvider.createDefaultGson()
                .registerTypeAdapter(GsonProvider.getRealmListStringType(), new CapitalizeRealmListStringTypeAdapter())
                .registerTypeAdapterFactory(typeAdapterFactory)
                .create();
        // Asset data is only loaded for type "AM"; for any other type assetData stays null, and
        // render would fail when it reads the template list.
        switch (ticket.getType()) {
            case "AM":
                loadAssetData();
                break;
        }
    }

    private void loadAssetData() {
        // Looks up the offline asset record whose ticketId matches this ticket. A missing record
        // leaves both assetData and globalProperties unset.
        assetData = realm.h1(AssetOfflineData.class)
                .w("ticketId", ticket.getIdAsInt())
                .D();
        if (assetData != null) {
            globalProperties = realm.O(assetData.getSavedTicketGlobalProperties());
        }
    }

    /**
     * Persists the current global properties state to Realm.
     *
     * @param realm The Realm instance to write to
     */
    private void persistProperties(Realm realm) {
        realm.d1(globalProperties);
    }

    /**
     * This method is static so callers outside this helper can build the same field with their own
     * maps. It registers the inner EditText under the fieldName in props and the whole form in
     * fieldContainers, so getFieldValue later finds a FlowFormView container and reads the
     * property value.
     */
    public static EdittextFlowFormView buildEditTextForm(AppCompatActivity activity, final TicketGlobalProperties property, Map<String, View> props, Map<String, View> fieldContainers) {
        final DataParam dataParam = property.getDataParam();
        EdittextFlowFormView flowForm = new EdittextFlowFormView(activity);
        final EditText editText = flowForm.findViewById(ViewIds.edittext);
        props.put(property.getFieldName(), editText);
        fieldContainers.put(property.getFieldName(), flowForm);

        // The unit is appended in parentheses, e.g. name "Pressure" with unit "bar" gives
        // "Pressure (bar)"; the combined text is used for both name and title.
        String fName = property.getName();
        if (!TextUtils.isEmpty(property.getUnit())) {
            fName += " (" + property.getUnit() + ")";
        }
        flowForm.setName(fName);
        flowForm.setTitle(fName);
        // The cursor is placed after the prefilled text, e.g. value "abc" gives selection index 3.
        if (!TextUtils.isEmpty(property.getValue())) {
            editText.setText(property.getValue());
            editText.setSelection(property.getValue().length());
        }

        // A maxLength of 0 means no limit, so the length filter is only installed for a non-zero
        // value.
        if (dataParam != null && dataParam.getMaxLength() != 0) {
            int maxLength = dataParam.getMaxLength();
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }


        // The first callback only sets init and never writes to the property, so the initial value
        // is not copied back. Later callbacks with a null value are ignored, so the property keeps
        // its last non-null text.
        flowForm.addValueChangeListener(new ChainedFormView.ValueChangeListener<TextValue, String>() {
            boolean init = false;

            @Override
            public void onValueChanged(TextValue value) {
                if (value != null && init) {
                    String v = value.getValue();
                    property.setValue(v);
                } else {
                    init = true;
                }
            }
        });
        return flowForm;
    }

    private EdittextFlowFormView createEditTextForm(final TicketGlobalProperties property) {
        return buildEditTextForm(activity, property, fieldViews, fieldContainers);
    }

    /**
     * Deletes the last remaining character by setting the text to "" directly. It returns false,
     * so the key event still goes on to the default handling, which then finds nothing left to
     * delete.
     */
    private static boolean clearOnBackspace(LayoutDynamicPropsNumberBinding binding, final View v, final int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (binding.editText.getText().toString().length() == 1) {
                    binding.editText.setText("");
                }
            }

        }
        return false;
    }

    /**
     * Same single-character clearing as clearOnBackspace, for the MaterialEditText built by
     * createNumberField.
     */
    private static boolean clearOnBackspaceMaterial(MaterialEditText editText, final View v, final int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editText.getText().toString().length() == 1) {
                    editText.setText("");
                }
            }

        }
        return false;
    }

    /**
     * Same single-character clearing as clearOnBackspace, for the plain EditText in the flow-form
     * number field.
     */
    private static boolean clearOnBackspaceEdit(EditText editText, final View v, final int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editText.getText().toString().length() == 1) {
                    editText.setText("");
                }
            }

        }
        return false;
    }

    /**
     * Uses the option's index as both the id and the code, and the text as the item name, e.g.
     * index 2 and "Closed" give ("2", "2", "Closed").
     */
    private static ParcelableListItem newOption(Integer i, String s) {
        return new ParcelableListItem(Integer.toString(i), Integer.toString(i), s);
    }

    private static Boolean matchesItemIgnoreCase(String p, ParcelableListItem i) {
        return i.getItemName().equalsIgnoreCase(p);
    }

    private static Boolean matchesItem(String p, ParcelableListItem i) {
        return i.getItemName().equals(p);
    }

    /**
     * Stores the selected item's display name in its original case; a null choice leaves the old
     * value in place.
     */
    private static void applySelectedItem(TicketGlobalProperties property, ChoiceValues choiceValues) {
        if (choiceValues != null) {
            property.setValue(choiceValues.getSelectedItem().getItemName());
        }
    }

    /**
     * The list passed in is the saved list that mergeWithSaved read from assetData. It is cleared
     * first so that the merged properties replace the old entries instead of being appended after
     * them.
     */
    private void saveSavedProperties(RealmList<TicketGlobalProperties> savedTicketGlobalProperties, List<TicketGlobalProperties> ticketGlobalProperties, Realm realm) {
        savedTicketGlobalProperties.clear();
        assetData.getSavedTicketGlobalProperties().addAll(ticketGlobalProperties);
    }

    /**
     * Rebuilds the saved list from the asset's template list, keeping the template's order and
     * field definitions while carrying over each field's saved id and value.
     */
    private void mergeWithSaved() {
        List<TicketGlobalProperties> result = new ArrayList<>();
        final RealmList<TicketGlobalProperties> savedTicketGlobalProperties = assetData.getSavedTicketGlobalProperties();
        for (TicketGlobalProperties g : assetData.getTicketGlobalPropertyList()) {
            TicketGlobalProperties f = realm.L(g);
            // Looks for a saved entry with the same fieldName; the match is made by fieldName
            // only, so renaming a field in the template loses its saved value.
            TicketGlobalProperties s = savedTicketGlobalProperties.P()
                    .y("fieldName", f.getFieldName())
                    .D();
            // A template field with no saved entry gets a fresh random UUID as its id.
            if (s == null) {
                //brand new value. UNSAVED.
                f.setId(UUID.randomUUID().toString());
            } else {
                f.setId(s.getId());
                // A saved null value does not overwrite the template's value, so the template
                // default stays in that case.
                if (s.getValue() != null) {
                    f.setValue(s.getValue());
                }
            }
            result.add(f);
        }
        // Writes the merged list through realm.v0, then reloads globalProperties from the stored
        // saved list, so the field builders work on that result.
        realm.v0(r -> saveSavedProperties(savedTicketGlobalProperties, result, r));
        globalProperties = realm.O(assetData.getSavedTicketGlobalProperties());
    }

    /**
     * Recompute dependendant fields.
     *
     * @param property Dependency changed
     */

    private void updateDependentFields(TicketGlobalProperties property) {

        // The property whose value just changed is skipped, so its own script is not run again for
        // the change it caused.
        for (TicketGlobalProperties p : globalProperties) {
            if (p == property) {
                continue;
            }
            View cv = fieldContainers.get(p.getFieldName());
            View v = fieldViews.get(p.getFieldName());
            String evaluatorScript = p.getEvaluatorScript();
            // The JSON holds the current value of every property keyed by fieldName, e.g.
            // {"color":"red","size":""}; it is passed to both script functions.
            String jsonObject = collectValuesJson();
            // Properties without a script keep their current visibility and options.
            if (evaluatorScript == null) {
                continue;
            }
            //here check visibility.
            try (Duktape duktape = Duktape.create()) {
                duktape.evaluate(evaluatorScript);

                // The script must define the globals "Visibility" and "Option" as objects matching
                // these Java interfaces; if either call fails, the catch below skips the rest of
                // this property and moves to the next one.
                VisibilityEvaluator visibilityEvaluator = duktape.get("Visibility", VisibilityEvaluator.class);
                OptionEvaluator optionEvaluator = duktape.get("Option", OptionEvaluator.class);
                boolean visible = visibilityEvaluator.isVisible("{}", jsonObject);
                // The hidden or shown state is recorded on the property only when a container view
                // exists, and collectVisibleProperties later filters on that flag.
                if (cv != null) {
                    cv.setVisibility(visible ? View.VISIBLE : View.GONE);
                    p.setVisible(visible);
                }

                // Options are only recomputed for visible fields; a hidden field keeps its last
                // list.
                if (visible) {
                    //view is visible.

                    //check options
                    String result = optionEvaluator.options("", jsonObject);
                    // Only spinner fields (the default design mode) get new options; flow-form
                    // selections are left unchanged.
                    if (v != null && v instanceof Spinner) {
                        Spinner spinner = (Spinner) v;
                        List<RealmString> mOptions = new ArrayList<>();
                        try {
                            // The script result must be a JSON array of strings. A non-empty
                            // array, e.g. ["a","b"], replaces the spinner options, while an empty
                            // array or unparsable text falls back to the property's own options.
                            JSONArray array = new JSONArray(result);
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    RealmString realmString = new RealmString(array.getString(i));
                                    mOptions.add(realmString);
                                }
                            } else {
                                mOptions = new ArrayList<>(p.getOptions());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mOptions = new ArrayList<>(p.getOptions());
                        }
                        ArrayAdapter<RealmString> adapter = new ArrayAdapter<>(activity, LayoutIds.spinner_layout_remark, mOptions);
                        spinner.setAdapter(adapter);

                        if (mOptions.size() < 1) {
                            mOptions = new ArrayList<>(p.getOptions());
                        }

                        // Re-selecting through selectSpinnerValue passes false as the notify flag,
                        // so the resulting selection callback does not start another round of
                        // dependency updates.
                        selectSpinnerValue(p, mOptions, spinner);
                    }
                }

            } catch (DuktapeException | IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Builds the value snapshot the scripts receive. If the loop throws, the exception is printed
     * and the fields gathered up to that point are still returned.
     */
    private String collectValuesJson() {
        //gather
        JSONObject jsonObject = new JSONObject();
        try {

            for (TicketGlobalProperties g : globalProperties) {
                // A property that shares a fieldName with an earlier one replaces that earlier
                // key.
                jsonObject.put(g.getFieldName(), getFieldValue(g));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * Retrieves the current value of a field.
     *
     * @param property The global property field
     * @return The current value as a string, or "''" if the field has no known view
     */
    private String getFieldValue(TicketGlobalProperties property) {
        // The container is checked first because flow forms also register their EditText in
        // fieldViews; for them the property value, which the form listeners keep up to date, is
        // what counts.
        String fieldName = property.getFieldName();
        View v = fieldViews.get(fieldName);
        View cv = fieldContainers.get(fieldName);

        if (cv instanceof FlowFormView) {
            String value = property.getValue();

            return !TextUtils.isEmpty(value) ? value : "";
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            return tv.getText() != null ? tv.getText().toString() : "";
        } else if (v instanceof Spinner) {
            Spinner sp = (Spinner) v;
            if (sp.getSelectedItem() != null) {
                return sp.getSelectedItem().toString();
            }
            return "";
        }
        // A field with no registered view yields the two-character text '' and not an empty
        // string.
        return "''";
    }


    /**
     * Decimal field for the default design mode, built from the same number layout binding as
     * createTextField, with decimal input allowed.
     */
    private View createDecimalField(final TicketGlobalProperties property) {
        final LayoutDynamicPropsNumberBinding binding = LayoutDynamicPropsNumberBinding.inflate(inflater, null, false);
        binding.titleText.setText(property.getName());
        binding.unitText.setText(property.getUnit());
        binding.editText.setEnabled(true);
        binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        fieldViews.put(property.getFieldName(), binding.editText);
        fieldContainers.put(property.getFieldName(), binding.getRoot());
        final DataParam dataParam = property.getDataParam();
        // A null unit hides the unit label, while an empty unit keeps it visible with no text.
        if (property.getUnit() != null) {
            binding.unitText.setVisibility(View.VISIBLE);
        } else {
            binding.unitText.setVisibility(View.GONE);
        }
        if (dataParam != null) {
            // Standard InputFilter contract: returning null keeps the edit as typed, returning ""
            // drops the inserted text.
            InputFilter inputFilter = new InputFilter() {

                // Accepts bounds in either order, e.g. a=10, b=5, c=7: since b is not greater than
                // a, it checks 5 <= 7 <= 10 and returns true.
                private boolean isInRange(float a, float b, float c) {
                    return b > a ? c >= a && c <= b : c >= b && c <= a;
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    float newVal;
                    boolean catchIt = false;
                    try {
                        // Parses the whole current text followed by the inserted text, wherever
                        // the cursor is; e.g. "12" plus "." gives "12.", which parses as 12.0,
                        // while text that cannot be parsed is rejected.
                        newVal = Float.parseFloat(dest.toString() + source.toString());
                    } catch (NumberFormatException nfe) {
                        newVal = 0.0f;
                        catchIt = true;
                    }
                    if (catchIt) return "";
                    try {
                        if (isInRange(dataParam.getMinValue(), dataParam.getMaxValue(), newVal))
                            return null;
                        // Second check for a value out of range. E.g. with current text "1", typed
                        // "5" and range 100 to 500: newVal is 15, a becomes 10, then (10 + 15) *
                        // 10 = 250, which is in range, so the digit is kept.
                        float a = binding.editText.getText().toString().length() > 0 ? Float.parseFloat(binding.editText.getText().toString()) : 0.0f;
                        a = a * 10.0f;
                        a = (a + newVal) * 10.0f;

                        if (isInRange(dataParam.getMinValue(), dataParam.getMaxValue(), a))
                            return null;
                        else
                            return "";
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        return "";
                    }

                }
            };
            // The range filter runs before the optional length filter; a maxLength of 0 installs
            // only the range filter.
            binding.editText.setFilters(dataParam.getMaxLength() != 0 ? new InputFilter[]{inputFilter, new InputFilter.LengthFilter(dataParam.getMaxLength())} : new InputFilter[]{inputFilter});
            binding.editText.setMaxCharacters(dataParam.getMaxLength());
            // Integer.MIN_VALUE and Integer.MAX_VALUE mark a bound as absent: both absent shows
            // "~", both present shows e.g. "Valid input 0 - 100", and one absent shows e.g. "MIN
            // VALUE - 50".
            if (dataParam.getMinValue() == Integer.MIN_VALUE && dataParam.getMaxValue() == Integer.MAX_VALUE) {
                binding.editText.setHelperText("~");
            } else if (dataParam.getMinValue() != Integer.MIN_VALUE && dataParam.getMaxValue() != Integer.MAX_VALUE) {
                binding.editText.setHelperText("Valid input " + dataParam.getMinValue() + " - " + dataParam.getMaxValue());
            } else {
                binding.editText.setHelperText((dataParam.getMinValue() == Integer.MIN_VALUE ? "MIN VALUE" : dataParam.getMinValue()) + " - " + (dataParam.getMaxValue() == Integer.MAX_VALUE ? "MAX VALUE" : dataParam.getMaxValue()));
            }
        }
        binding.editText.setOnKeyListener((v, keyCode, event) -> {

            return clearOnBackspace(binding, v, keyCode, event);
        });
        if (property.getUnit() != null) {
            binding.unitText.setText(property.getUnit());
        } else {
            binding.unitText.setVisibility(View.GONE);
        }
        // A null value leaves the field empty, while an empty string is set and puts the cursor at
        // 0.
        if (property.getValue() != null) {
            binding.editText.setText(property.getValue());
            binding.editText.setSelection(binding.editText.getText().length());
        }
        return binding.getRoot();
    }

    /**
     * Integer field for the default design mode, inflated from the number layout and read as a
     * MaterialEditText; only digits are allowed.
     */
    private View createNumberField(final TicketGlobalProperties property) {
        View res = inflater.inflate(LayoutIds.layout_dynamic_props_number, null);
        final MaterialEditText editText = res.findViewById(ViewIds.edittext);
        TextView unitText = res.findViewById(ViewIds.text_unit);
        TextView textTitle = res.findViewById(ViewIds.text_title);
        textTitle.setText(property.getName());
        unitText.setText(property.getUnit());
        editText.setEnabled(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        fieldViews.put(property.getFieldName(), editText);
        fieldContainers.put(property.getFieldName(), res);

        final DataParam dataParam = property.getDataParam();
        if (property.getUnit() != null) {
            unitText.setVisibility(View.VISIBLE);
        } else {
            unitText.setVisibility(View.GONE);
        }
        if (dataParam != null) {
            InputFilter inputFilter = new InputFilter() {

                private boolean isInRange(int a, int b, int c) {
                    return b > a ? c >= a && c <= b : c >= b && c <= a;
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int newVal;
                    boolean catchIt = false;
                    try {
                        // Rebuilds the text exactly as it would look after the edit: the part
                        // before the change, the inserted text, then the part after. Text that
                        // cannot be parsed, including an empty result, is rejected, but for a
                        // deletion the source is empty, so returning "" still removes the
                        // characters.
                        newVal = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                                + dest.subSequence(dend, dest.length()));
                    } catch (NumberFormatException nfe) {
                        newVal = 0;
                        catchIt = true;
                    }
                    if (catchIt) return "";
                    try {

                        if (isInRange(dataParam.getMinValue(), dataParam.getMaxValue(), newVal))
                            return null;
                        // A text outside the range is kept while further digits can still bring
                        // it within the range.
                        int lo = Math.min(dataParam.getMinValue(), dataParam.getMaxValue());
                        int hi = Math.max(dataParam.getMinValue(), dataParam.getMaxValue());
                        // The loop needs newVal > 0, so 0 and negative values out of range are
                        // rejected at once; the product is computed as a long because s is long,
                        // so large values cannot overflow.
                        for (long s = 10; newVal > 0 && newVal * s <= hi; s *= 10)
                            if ((newVal + 1L) * s > lo) return null;
                        return "";
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        return "";
                    }

                }
            };
            editText.setFilters(dataParam.getMaxLength() != 0 ? new InputFilter[]{inputFilter, new InputFilter.LengthFilter(dataParam.getMaxLength())} : new InputFilter[]{inputFilter});
            editText.setMaxCharacters(dataParam.getMaxLength());
            // Same helper-text rules as createDecimalField: the Integer extremes mean no bound.
            if (dataParam.getMinValue() == Integer.MIN_VALUE && dataParam.getMaxValue() == Integer.MAX_VALUE) {
                editText.setHelperText("~");
            } else if (dataParam.getMinValue() != Integer.MIN_VALUE && dataParam.getMaxValue() != Integer.MAX_VALUE) {
                editText.setHelperText("Valid input " + dataParam.getMinValue() + " - " + dataParam.getMaxValue());
            } else {
                editText.setHelperText((dataParam.getMinValue() == Integer.MIN_VALUE ? "MIN VALUE" : dataParam.getMinValue()) + " - " + (dataParam.getMaxValue() == Integer.MAX_VALUE ? "MAX VALUE" : dataParam.getMaxValue()));
            }
        }
        editText.setOnKeyListener((v, keyCode, event) -> {

            return clearOnBackspaceMaterial(editText, v, keyCode, event);
        });
        if (property.getUnit() != null) {
            unitText.setText(property.getUnit());
        } else {
            unitText.setVisibility(View.GONE);
        }
        if (property.getValue() != null) {
            editText.setText(property.getValue());
            editText.setSelection(editText.getText().length());
        }
        return res;
    }

    /**
     * Builds on buildEditTextForm, so the field is registered in both maps and keeps that method's
     * value listener, then switches it to decimal input with a range filter and a range hint.
     */
    public static EdittextFlowFormView buildNumberEditTextForm(AppCompatActivity activity, final TicketGlobalProperties property, Map<String, View> props, Map<String, View> fieldContainers) {
        EdittextFlowFormView flowForm = buildEditTextForm(activity, property, props, fieldContainers);
        final EditText editText = flowForm.findViewById(ViewIds.edittext);
        editText.setEnabled(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final DataParam dataParam = property.getDataParam();
        if (dataParam != null) {
            InputFilter inputFilter = new InputFilter() {

                private boolean isInRange(float a, float b, float c) {
                    return b > a ? c >= a && c <= b : c >= b && c <= a;
                }


                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    float newVal;
                    boolean catchIt = false;
                    try {
                        // Same decimal check as createDecimalField: the current text followed by
                        // the inserted text must parse as a float, and a second check uses a
                        // scaled value made from the current text.
                        newVal = Float.parseFloat(dest.toString() + source.toString());
                    } catch (NumberFormatException nfe) {
                        newVal = 0.0f;
                        catchIt = true;
                    }
                    if (catchIt) return "";
                    try {
                        if (isInRange(dataParam.getMinValue(), dataParam.getMaxValue(), newVal))
                            return null;
                        float a = editText.getText().toString().length() > 0 ? Float.parseFloat(editText.getText().toString()) : 0.0f;
                        a = a * 10.0f;
                        a = (a + newVal) * 10.0f;

                        if (isInRange(dataParam.getMinValue(), dataParam.getMaxValue(), a))
                            return null;
                        else
                            return "";
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        return "";
                    }
                }
            };
            editText.setFilters(dataParam.getMaxLength() != 0 ? new InputFilter[]{inputFilter, new InputFilter.LengthFilter(dataParam.getMaxLength())} : new InputFilter[]{inputFilter});
            // Unlike the default-mode fields, the range text here comes from string resources and
            // is shown as a hint; e.g. min 0 with no max gives valid_input_with_range filled with
            // "0" and the text_max_value string.
            int minValue = dataParam.getMinValue();
            int maxValue = dataParam.getMaxValue();
            String helperText = null;
            boolean allMin = minValue == Integer.MIN_VALUE;
            boolean allMax = maxValue == Integer.MAX_VALUE;
            if (allMin && allMax) {
                helperText = "~";
            } else {
                String minLabel = allMin ? activity.getString(StringResourceIds.text_min_value) : Integer.toString(minValue);
                String maxLabel = allMax ? activity.getString(StringResourceIds.text_max_value) : Integer.toString(maxValue);
                helperText = activity.getString(StringResourceIds.valid_input_with_range, minLabel, maxLabel);
            }
            if (!TextUtils.isEmpty(helperText)) {
                editText.setHint(helperText);
            }
        }
        editText.setOnKeyListener((v, keyCode, event) -> {

            return clearOnBackspaceEdit(editText, v, keyCode, event);
        });
        return flowForm;
    }

    private EdittextFlowFormView createNumberForm(final TicketGlobalProperties property) {
        return buildNumberEditTextForm(activity, property, fieldViews, fieldContainers);
    }

    /**
     * Creates the appropriate view based on field type.
     *
     * @param property The global property field
     * @return The generated view
     */
    private View createFieldView(final TicketGlobalProperties property, DesignMode designMode) {
        // The property name is stored as the layout's tag, and a grey label with 8dp top padding
        // is added.
        LinearLayout res = new LinearLayout(activity);
        res.setOrientation(LinearLayout.VERTICAL);
        res.setTag(property.getName());

        TextView label = new TextView(activity);
        label.setText(property.getName());
        label.setTextColor(activity.getResources().getColor(ColorRes.grey_600));
        label.setPadding(0, DeviceUtils.dpToPx(activity, 8), 0, 0);
        res.addView(label);

        // DESIGN_FLOW_UI_1_1 uses the flow-form builders, which treat "number" and "decimal" the
        // same; any other mode uses the default-mode builders, which keep them separate.
        switch (designMode) {
            case DESIGN_FLOW_UI_1_1:
                // The type is matched case-insensitively, e.g. "Selection" and "selection" both
                // build a selection field; an unknown type falls through and returns null, which
                // render skips.
                switch (property.getType().toLowerCase()) {
                    case "text":
                        return createEditTextForm(property);
                    case "selection":
                        return createSelectionForm(property);
                    case "number":
                    case "decimal":
                        return createNumberForm(property);
                }
                break;
            default:
                switch (property.getType().toLowerCase()) {
                    case "text":
                        return createTextField(property);
                    case "selection":
                        return createSelectionField(property);
                    case "number":
                        return createNumberField(property);
                    case "decimal":
                        return createDecimalField(property);
                }
                break;
        }
        return null;
    }

    /**
     * Selects without notifying: the false flag stops the next selection callback from running
     * updateDependentFields.
     */
    private void selectSpinnerValue(TicketGlobalProperties property, List<RealmString> options, Spinner spinner) {
        setSpinnerSelection(property, options, spinner, false);
    }

    private void setSpinnerSelection(TicketGlobalProperties property, List<RealmString> options, Spinner spinner, boolean isNotify) {
        int getSelected = 0;
        for (int i = 0; i < options.size(); i++) {
            // Compares the stored value with the lowercased option text, which matches how the
            // spinner listener stores it; e.g. value "red" matches option "Red". With no match,
            // index 0 is selected.
            if (property.getValue() != null && property.getValue().equals(options.get(i).toString().toLowerCase())) {
                getSelected = i;
                break;
            }
        }
        // The tag must be set before any selection callback, because the listener casts it to
        // boolean.
        spinner.setTag(isNotify);
        spinner.setSelection(getSelected);
    }

    /**
     * Overwrites every property's value with the lowercased text read from its field, hidden ones
     * included, but returns only those flagged visible.
     */
    private ArrayList<TicketGlobalProperties> collectVisibleProperties() {
        ArrayList<TicketGlobalProperties> result = new ArrayList<>();
        for (TicketGlobalProperties tp : globalProperties) {
            tp.setValue(getFieldValue(tp).toLowerCase());
            if (tp.isVisible()) {
                result.add(tp);
            }
        }
        return result;
    }

    private View createSelectionField(final TicketGlobalProperties property) {
        final DynamicPropsSelectionBinding binding = DynamicPropsSelectionBinding.inflate(inflater, null, false);
        binding.titleText.setText(property.getName());
        fieldViews.put(property.getFieldName(), binding.spinner);
        fieldContainers.put(property.getFieldName(), binding.getRoot());
        // Each selection stores the lowercased item text. Dependent fields are recomputed only
        // when the tag is true, and the tag is then set to true so that later user picks always
        // notify.
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                boolean isNotify = (boolean) binding.spinner.getTag();
                property.setValue(adapterView.getItemAtPosition(position).toString().toLowerCase());
                if (isNotify) {
                    updateDependentFields(property);
                }
                binding.spinner.setTag(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<RealmString> adapter = new ArrayAdapter<>(activity, LayoutIds.spinner_layout_remark, property.getOptions());
        binding.spinner.setAdapter(adapter);
        // The initial selection is made with notify set to true.
        setSpinnerSelection(property, property.getOptions(), binding.spinner, true);
        return binding.getRoot();
    }

    /**
     * Static selection field for flow design: options become indexed list items, and the current
     * value is matched against them to preselect one.
     */
    public static View buildSelectionForm(AppCompatActivity activity,
                                          final TicketGlobalProperties property,
                                          Map<String, View> props,
                                          Map<String, View> fieldContainers) {
        SingleSelectionFormView flowForm = new SingleSelectionFormView(activity);
        EditText editText = flowForm.findViewById(ViewIds.edittext);
        String name = property.getName();
        if (!TextUtils.isEmpty(property.getUnit())) {
            name += " (" + property.getUnit() + ")";
        }
        flowForm.setName(name);
        flowForm.setTitle(name);
        props.put(property.getFieldName(), editText);
        fieldContainers.put(property.getFieldName(), flowForm);
        final DataParam dataParam = property.getDataParam();
        if (dataParam != null && dataParam.getMaxLength() != 0) {
            int maxLength = dataParam.getMaxLength();
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        List<String> stOptions = new ArrayList<>();
        for (RealmString rs : property.getOptions()) {
            stOptions.add(rs.getValue());
        }
        // Each option's position becomes its id and code through newOption, e.g. ["Open",
        // "Closed"] gives ids "0" and "1".
        List<ParcelableListItem> options = CollectionsKt.mapIndexed(stOptions, TicketGlobalPropsHelper::newOption);
        if (!TextUtils.isEmpty(property.getValue())) {
            String value = property.getValue();
            // Matching ignores case first. With one hit it is used; with several, the exact-case
            // match wins, else the first, e.g. value "open" against "Open" and "OPEN" picks
            // "Open". With no hit nothing is preselected.
            List<ParcelableListItem> targets = CollectionsKt.filter(options, i -> matchesItemIgnoreCase(value, i));
            ParcelableListItem target = null;
            if (targets.size() == 1) {
                target = targets.get(0);
            } else if (targets.size() > 0) {
                target = CollectionsKt.firstOrNull(targets, v -> matchesItem(value, v));
                if (target == null) {
                    target = targets.get(0);
                }
            }
            if (target != null) {
                FlowFormUtils.setSelectedItem(flowForm, target);
            }
        }


        flowForm.addValueChangeListener(choiceValues -> {
            applySelectedItem(property, choiceValues);
        });
        // The bottom-sheet selector is titled with the same name, including the unit, and lists
        // the indexed options built above.
        FlowFormUtils.bindItemSelector(flowForm, activity, new DefaultSelectorConfig<>(new BaseItemSelectorBottomSheet
                        .SelectorConfig(name, null, false),
                options), "FlowItemSelector");
        return flowForm;
    }

    private View createSelectionForm(final TicketGlobalProperties property) {
        return buildSelectionForm(activity, property, fieldViews, fieldContainers);
    }

    /**
     * Plain text field for the default design mode. Min and max characters come from dataParam,
     * and a maxLength of 0 is not applied.
     */
    private View createTextField(final TicketGlobalProperties property) {
        final LayoutDynamicPropsNumberBinding binding = LayoutDynamicPropsNumberBinding.inflate(inflater, null, false);
        DataParam dataParam = property.getDataParam();
        binding.titleText.setText(property.getName());
        binding.editText.setEnabled(true);
        fieldViews.put(property.getFieldName(), binding.editText);
        fieldContainers.put(property.getFieldName(), binding.getRoot());
        if (dataParam != null) {
            if (dataParam.getMaxLength() != 0) {
                binding.editText.setMaxCharacters(dataParam.getMaxLength());
            }
            binding.editText.setMinCharacters(dataParam.getMinLength());
        }
        if (property.getUnit() != null) {
            binding.unitText.setText(property.getUnit());
        } else {
            binding.unitText.setVisibility(View.GONE);
        }
        if (property.getValue() != null) {
            binding.editText.setText(property.getValue());
            binding.editText.setSelection(property.getValue().length());
        }
        return binding.getRoot();
    }

    /**
     * Collects the current field values, persists all properties and returns the visible ones.
     */
    public ArrayList<TicketGlobalProperties> getVisibleProperties() {
        // Values are read back from the views before persisting, so the written list holds what is
        // currently on screen.
        ArrayList<TicketGlobalProperties> result = collectVisibleProperties();
        realm.v0(this::persistProperties);
        return result;

    }

    /**
     * Renders with the default design mode, which builds spinners and MaterialEditText fields.
     */
    public void renderInto(ViewGroup parent) {
        render(parent, DesignMode.DESIGN_DEFAULT);
    }

    public void render(ViewGroup parent, DesignMode designMode) {
        this.container = parent;
        // Needs assetData loaded, which only happens for "AM" tickets. A null or empty template
        // list returns before the parent or the view maps are touched.
        RealmList<TicketGlobalProperties> props = assetData.getTicketGlobalPropertyList();
        if (props == null || props.size() < 1) {
            return;
        }

        // The merge must come first so that globalProperties holds the merged list that the
        // builders iterate; resetViews then clears the old views and maps, because every builder
        // registers into the maps.
        mergeWithSaved();
        resetViews();

        for (TicketGlobalProperties prop : globalProperties) {
            View fieldView = createFieldView(prop, designMode);
            // A null parent still builds every field and fills the maps, but adds nothing to the
            // screen.
            if (parent != null && fieldView != null) {
                parent.addView(fieldView);
            }
        }
    }

    private void resetViews() {
        if (container != null) {
            container.removeAllViews();
        }
        // New maps are made on each render, so entries from a previous render cannot point at
        // views that were removed.
        fieldContainers = new HashMap<>();
        fieldViews = new HashMap<>();
    }

    /**
     * Writes a flat JSON object of fieldName to value, both quoted with JSONObject.quote; e.g. one
     * property ("size", "10") gives {"size":"10"}. A null name or value becomes the text "null",
     * an empty list gives "{}", and duplicate names are written twice.
     */
    public static String toJson(List<TicketGlobalProperties> globalProperties) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (int i = 0; i < globalProperties.size(); i++) {
            TicketGlobalProperties p = globalProperties.get(i);
            builder.append(JSONObject.quote(String.valueOf(p.getFieldName())))
                    .append(":")
                    .append(JSONObject.quote(String.valueOf(p.getValue())));
            if (i < globalProperties.size() - 1) {
                builder.append(",");
            }
        }
        builder.append("}");
        return builder.toString();
    }
}
