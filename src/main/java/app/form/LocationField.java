/*
 * Renders a location input whose button switches between picking and clearing. With an empty value
 * the button reports a pick event to the form listener. With a value it clears this field and its
 * latitude and longitude companions, then tells the location listener the pick was cancelled.
 * setLatLng creates those companions as copies of this field, and updateLatLng writes coordinates
 * into them and shows the formatted pair here. createSubFields builds two more copies and a float
 * NumberField for updateSubValues to fill, and a JSON rule can add a minimum-value validator next
 * to the required validator.
 */
package app.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.callbacks3.OnDataChangeListener;
import com.rengwuxian.materialedittext.validation.METValidator;
import id.mit.ineom.android.obj.RequiredValidator;
import app.input.KeyboardUtil;
import app.resources3.DrawableIds;
import app.resources3.FormViewIds;
import app.state.ClickCallback;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.FormatUtils;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

import java.util.ArrayList;

import mapmarker.Attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationField extends FormComponent {

    /**
     * Receives the pick and clear events; it may be null, so both click handlers check it before
     * use.
     */
    private final OnDataChangeListener formListener;
    /**
     * Number kind for the min-value check: only "float" compares as doubles and any other value
     * compares as ints; copyField passes it on to each copy.
     */
    private final String type;

    private final Context context;

    /**
     * Float field made by createSubFields; it stays null until then, which updateSubValues checks
     * for.
     */
    private NumberField numberField;

    public void setNumericValue(Double numericValue) {
        this.numericValue = numericValue;
    }

    private Double numericValue;

    /**
     * getItems returns this same list instance, so changes made through it stay on the field.
     */
    private ArrayList<Attachment> items = new ArrayList<>();

    /**
     * firstSubField and secondSubField are made by createSubFields, latitudeField and
     * longitudeField by setLatLng; each stays null until its creator runs.
     */
    private LocationField firstSubField;
    private LocationField secondSubField;
    private LocationField latitudeField;
    private LocationField longitudeField;
    /**
     * Set by setPickListener; the clear handler calls its onPickCancelled when one is present.
     */
    private LocationListener listener;
    /**
     * Built by setRule: the rule type is held as the error message, its value as the success
     * message and its label as the pattern.
     */
    private FormComponent.ValidationRules rule;
    /**
     * Runs while the field holds a value and reaches latitudeField and longitudeField, so
     * setLatLng must have run first. Focus moves to the root view after the keyboard is hidden, so
     * the edit text has lost focus before event 11 and the cancel callback go out.
     */
    private final ClickCallback clearListener = new ClickCallback(){

        @Override
        public void onSafeClick(View view) {

            setRawValue("");
            getPrevField(LocationField.this).setRawValue("");
            getNextField(LocationField.this).setRawValue("");

            KeyboardUtil.hideKeyboard(getContext(LocationField.this), LocationField.this.view.getRootView().getWindowToken());
            LocationField.this.view.getRootView().requestFocus();

            if (getFormListener(LocationField.this)!= null ) {
                getFormListener(LocationField.this).onDataEvent((byte) 11, LocationField.this);
            }
            if(getLocationListener(LocationField.this)!=null){
                getLocationListener(LocationField.this).onPickCancelled();
            }
        }
    };



    /**
     * These static accessors take the instance explicitly; the anonymous click handlers go through
     * them to reach private state.
     */
    static OnDataChangeListener getFormListener(LocationField locationField) {
        return locationField.formListener;
    }

    static Context getContext(LocationField locationField) {
        return locationField.context;
    }

    /**
     * The next field is the longitude field and the previous one is the latitude field, both made
     * by setLatLng.
     */
    static LocationField getNextField(LocationField locationField) {
        return locationField.longitudeField;
    }

    static LocationListener getLocationListener(LocationField locationField) {
        return locationField.listener;
    }



    static LocationField getPrevField(LocationField locationField) {
        return locationField.latitudeField;
    }

    public Double getNumericValue() {
        return numericValue;
    }

    /**
     * The line under the field that shows its guide.
     */
    public TextView getGuideText() {
        return guideText;
    }

    public TextView getValueView() {
        return valueView;
    }

    private final ImageView iconButton;
    private final TextView labelView;
    private TextView valueView;
    private TextView guideText;
    private final MaterialEditText editText;


    /**
     * Shown while the value is empty. It does not change the value itself; it only hides the
     * keyboard and reports event 12 with this field to the form listener.
     */
    private final ClickCallback pickListener = new ClickCallback(){

        @Override
        public void onSafeClick(View view) {
            KeyboardUtil.hideKeyboard(getContext(LocationField.this), LocationField.this.view.getRootView().getWindowToken());
            if (getFormListener(LocationField.this)!= null ) {
                getFormListener(LocationField.this).onDataEvent((byte) 12, LocationField.this);
            }
        }
    };


    public MaterialEditText getEditText() {
        return editText;
    }

    /**
     * Package-level bridge so the anonymous validator in applyMinValidator can run isValidValue.
     */
    static boolean validateMinValue(LocationField locationField, CharSequence text) {
        return locationField.isValidValue(text);
    }


    /**
     * Builds a new field with the same context, form listener and type, then copies caption, key,
     * title, help text, unit, raw value, count, validation flag, enabled and required state. The
     * rule, pick listener and companion fields are not carried over. setRequired2 runs after
     * setCaption, so the copy's label ends up in the required format.
     */
    private LocationField copyField() {
        LocationField field = new LocationField(context, formListener, type);
        field.setCaption(getCaption());
        field.setKey(getKey());
        field.setTitle(getTitle());
        field.setHelpText(getHelpText());
        field.setUnit(getUnit());
        field.setRawValue(getRawValue());
        field.setCount(getCount());
        field.setValidated(isValidated());
        field.setEnabled2(isEnabled());
        field.setRequired2(isRequired());
        return field;
    }

    /**
     * Passes unless the rule type is "min_value" and the text is non-empty and not "null". A
     * missing minimum counts as "0", and any text or minimum that fails to parse also passes.
     * Example with minimum "5": type "float" with "4.5" gives false; an int type with "7" gives
     * true, and "7.5" fails Integer.parseInt and so passes.
     */
    private boolean isValidValue(CharSequence text) {
        if (rule != null && text != null && !text.toString().isEmpty() && !text.toString().equals("null")) {

            String newText = text.toString();
            String ruleType = rule.getErrorMessage();

            if ("min_value".equals(ruleType)) {
                String minValue = rule.getSuccessMessage();
                if (minValue == null || minValue.equals("null")) {
                    minValue = "0";
                }
                if (this.type.equals("float")) {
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
     * Adds a validator only for a "min_value" rule. Its message is filled with the rule's label,
     * not its value, and empty text passes it. Auto-validation is switched on whenever a rule
     * exists, even if no validator was added.
     */
    private void applyMinValidator() {
        if (editText != null && rule != null) {
            if ("min_value".equals(rule.getErrorMessage())) {
                final String minValue = rule.getPattern();
                final String message = context.getResources().getString(StringResourceIds.text_field_cannot_less_than, minValue);
                editText.addValidator(new METValidator(message) {
                    @Override
                    public boolean isValid(CharSequence text, boolean emptyField) {
                        if (!emptyField) {
                            return validateMinValue(LocationField.this, text);
                        }
                        return true;
                    }
                });
            }
            editText.setAutoValidate(true);
        }
    }


    /**
     * Writes non-null values as String.valueOf text and clears the text for null; it runs from the
     * task that setRawValue posts.
     */
    private void setEditTextValue(Object rawValue) {
        if (rawValue != null) {
            editText.setText(String.valueOf(rawValue));
        } else {
            editText.setText(null);
        }
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }

    /**
     * Missing or JSON-null keys stay null, and a null argument still installs an empty rule
     * object, which adds no validator. setRequired2 clears all validators and re-adds the min
     * validator from the stored rule, so the rule survives a later setRequired2.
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

        applyMinValidator();
    }

    @Override
    public void setCaption(String caption) {
        super.setCaption(caption);
        labelView.setText(caption);
    }

    /**
     * Validators are rebuilt from scratch in this order: clear, required if set, then the min
     * value from the stored rule. The label is reformatted from the caption to show the required
     * state.
     */
    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);
        if (editText != null) {
            editText.clearValidators();
            if (required) editText.addValidator(new RequiredValidator(context.getResources()));
            applyMinValidator();
            editText.setAutoValidate(true);
            editText.postInvalidate();
        }
        if (labelView!= null){
           CharSequence formattedLabel= RequiredTitleFormatter.formatRequiredTitle(getCaption(), required);
            labelView.setText(formattedLabel);
        }
    }

    /**
     * The base value is stored at once and updateIcon reads it right away, so the button switches
     * immediately. The edit text update is posted and runs later on the UI thread.
     */
    @Override
    public void setRawValue(final Object rawValue) {
        super.setRawValue(rawValue);
        this.editText.post(() -> setEditTextValue(rawValue));
        updateIcon();
    }


    /**
     * Never returns null: a null base value becomes "", so updateIcon treats an unset value and a
     * cleared value the same way.
     */
    @Override
    public String getRawValue() {
        return super.getRawValue()!= null ? super.getRawValue().toString() : "";
    }

    @Override
    public View getView() {
        return view;
    }


    /**
     * Implemented by whoever calls setPickListener; in this class only onPickCancelled is invoked,
     * from the clear handler.
     */
    public  interface LocationListener {
        void onLocationPicked(LatLng latLng);
        void onPickCancelled();
    }

    public void setPickListener(LocationListener listener){
        this.listener = listener;
    }



    public LocationField getFirstSubField() {
        return firstSubField;
    }

    public LocationField getSecondSubField() {
        return secondSubField;
    }

    public NumberField getNumberField() {
        return numberField;
    }

    /**
     * The layout component_form_location is inflated without a parent. updateIcon must run after
     * iconButton is found, and the two click handlers are field initializers, so they already
     * exist when it runs.
     */
    public LocationField(Context context, OnDataChangeListener formListener, String type) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.formListener = formListener;
        this.type = type;
        view = inflater.inflate(LayoutIds.component_form_location, null);
        labelView = view.findViewById(ViewIds.text_label);
        editText = view.findViewById(FormViewIds.text_edit_location);
        iconButton = view.findViewById(FormViewIds.location_button);
        valueView = view.findViewById(ViewIds.location_edt_text_tv);
        guideText = view.findViewById(ViewIds.text_guide_text);
        labelView.setText(getCaption());
        updateIcon();
    }

    // Empty value shows the pick button, otherwise the clear button.
    private void updateIcon() {
        if(TextUtils.isEmpty(getRawValue())){
            iconButton.setImageResource(DrawableResources.ic_location_on_black);
            iconButton.setOnClickListener(pickListener);
        }else{
            iconButton.setImageResource(DrawableIds.met_ic_clear);
            iconButton.setOnClickListener(clearListener);
        }


    }

    /**
     * Writes each coordinate as String.valueOf text to its companion field, and writes the pair,
     * formatted by FormatUtils with the argument 5, to this field, which also switches the button
     * to clear. It needs setLatLng to have made the companions. Example: (-6.2, 106.8) stores
     * "-6.2" and "106.8".
     */
    public void updateLatLng(double lat, double lng) {
        latitudeField.setRawValue(String.valueOf(lat));
        longitudeField.setRawValue(String.valueOf(lng));
        String formatted = FormatUtils.formatCoordinatePair(lat, lng, 5);
        setRawValue((formatted));
    }

    // The latitude field copies this field's value; the longitude field gets the given key and value.
    public void setLatLng(String key, String value) {
        // Each call replaces both companions with fresh copies, so the latitude field carries this
        // field's key and current value.
        this.latitudeField = copyField();
        this.longitudeField = copyField();
        this.longitudeField.setKey(key);
        longitudeField.setRawValue(value);
        double lat = 0;
        double lng = 0;

        String strLat, strLng;
        // Coordinates are parsed only when both values are non-empty. The finally block calls
        // updateLatLng even after a parse failure, with any coordinate not yet parsed left at 0.
        // Example: latitude "1.5" and longitude "x" give updateLatLng(1.5, 0).
        if(!TextUtils.isEmpty(latitudeField.getRawValue())&& !TextUtils.isEmpty(longitudeField.getRawValue())){
            try {
                strLat = latitudeField.getRawValue();
                lat = Double.parseDouble(strLat);
                strLng = longitudeField.getRawValue();
                lng = Double.parseDouble(strLng);
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }finally {
                updateLatLng(lat, lng);
            }
        }

    }

    /**
     * Writes each number as String.valueOf text to whichever of the three fields exist and skips
     * the missing ones, so a call before createSubFields does nothing.
     */
    public void updateSubValues(double first, double second, double n) {
        if(firstSubField!=null){
            firstSubField.setRawValue(String.valueOf(first));
        }
        if(secondSubField!=null){
            secondSubField.setRawValue(String.valueOf(second));
        }
        if(numberField!=null){
            numberField.setRawValue(String.valueOf(n));
        }

    }

    /**
     * Both sub fields are copies of this field with their own keys. The third key goes to a float
     * NumberField with help text "input" and unit "float". A repeated call replaces all three.
     */
    public void createSubFields(String firstKey, String secondKey, String thirdKey) {
        firstSubField = copyField();
        firstSubField.setKey(firstKey);
        secondSubField = copyField();
        secondSubField.setKey(secondKey);

        numberField = new NumberField(context,formListener,"float");
        numberField.setKey(thirdKey);
        numberField.setHelpText("input");
        numberField.setUnit("float");
    }

    public ArrayList<Attachment> getItems() {
        return items;
    }

    public LocationField getLatitudeField() {
        return latitudeField;
    }

    public LocationField getLongitudeField() {
        return longitudeField;
    }

    public LocationListener getListener() {
        return listener;
    }

    /**
     * Null until setMinAccuracy runs.
     */
    private Double minAccuracy;

    /** The picker's MINIMUM_ACCURACY, from the field's min_accuracy config. */
    public Double getMinAccuracy() {
        return minAccuracy;
    }

    public void setMinAccuracy(double minAccuracy) {
        this.minAccuracy = minAccuracy;
    }
}
