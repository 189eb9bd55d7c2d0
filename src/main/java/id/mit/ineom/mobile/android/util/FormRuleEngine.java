/*
 * Runs per-field JavaScript rules with Duktape to decide each form field's visibility,
 * requirement, editability, option list and computed value, then writes those results back onto
 * the field. The singleton holds an ordered map of fields, and evaluateAll and
 * evaluateAllWithFlags walk it in insertion order, skipping excluded keys and fields without
 * script text from getInputType. For each field, evaluate opens a fresh Duktape context, runs the
 * script once per rule, and passes each rule object the JSON of values from fields up to and
 * including that one. Computed values are stored on the field at once, so a field later in the
 * order sees values set earlier in the same pass.
 */
package id.mit.ineom.mobile.android.util;

import android.text.TextUtils;

import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import app.form.BarcodeField;
import app.form.CheckboxField;
import app.form.CollectionField;
import app.form.ComboFieldView;
import app.form.DateComponent;
import app.form.FileField;
import app.form.FormComponent;
import app.form.LocationField;
import app.form.NumberField;
import app.form.PictureField;
import app.form.RadioField;
import app.form.TextInputComponent;

import id.mit.ineom.m.android.evaluator.OptionEvaluator;
import id.mit.ineom.m.android.evaluator.ReadOnlyEvaluator;
import id.mit.ineom.m.android.evaluator.RequiredEvaluator;
import id.mit.ineom.m.android.evaluator.ValueEvaluator;
import id.mit.ineom.m.android.evaluator.VisibilityEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Triple;

public class FormRuleEngine {

    /**
     * Insertion order is the evaluation order, and it also bounds which values each field's
     * scripts receive.
     */
    private LinkedHashMap<String, FormComponent> rules = new LinkedHashMap<String, FormComponent>();
    /**
     * Created on the first getInstance call and shared after that, so the rules map persists
     * across callers.
     */
    private static FormRuleEngine instance;

    // Collects the values of all fields up to and including the current one.
    private String collectValuesJson(FormComponent currentField) {
        // Keys are placeholders and values are raw values as strings. Fields with a null value or
        // an empty placeholder are left out, and a repeated placeholder keeps the later field's
        // value. Example: A (placeholder a, value 5), B (current, placeholder b, null) and C
        // (placeholder c, 7) give {"a":"5"}.
        JSONObject valuesJson = new JSONObject();
        try {
            boolean isCurrent = false;
            Iterator<FormComponent> iterator = rules.values().iterator();
            // The flag is tested before the next step, so the current field itself is still
            // included; if no key matches, every field in the map is included.
            while (iterator.hasNext() && !isCurrent) {
                FormComponent formField = iterator.next();
                if (formField.getKey().equals(currentField.getKey())) {
                    isCurrent = true;
                }
                final Object rawValue = formField.getRawValue();
                if (rawValue != null && !TextUtils.isEmpty(formField.getPlaceholder())) {
                    valuesJson.put(formField.getPlaceholder(), rawValue.toString());
                    // A collection field also gets a total_item_ entry holding the raw value
                    // object rather than its string form.
                    if (formField instanceof CollectionField)
                        valuesJson.put("total_item_" + formField.getPlaceholder(), rawValue);
                }
            }
        } catch (JSONException e) {
            // On a JSON error the values gathered so far are still returned.
            e.printStackTrace();
        }
        return valuesJson.toString();
    }

    private ComponentEvaluationResult evaluate(FormComponent field) {
        // Each field gets its own context, closed at the end, so globals defined by one field's
        // script do not carry over to another field.
        Duktape duktape = Duktape.create();
        // All four rules are computed before any is applied, so they see the same collected
        // values. The computed value is applied last and can change this field's raw value for
        // fields evaluated after it.
        boolean isVisible = evaluateVisibility(duktape, field);
        boolean isRequired = evaluateRequired(duktape, field);
        boolean isReadOnly = evaluateReadOnly(duktape, field);
        String dataSourceString = evaluateOptions(duktape, field);

        field.setVisible(isVisible);
        applyRequired(field, isRequired);
        applyText(field, dataSourceString);
        applyReadOnly(field, isReadOnly);
        applyComputedValue(field, duktape);

        duktape.close();

        // Editable is reported as the inverse of read-only; the third argument is always 0 here.
        return new ComponentEvaluationResult(field.getKey(), field.getCount(), 0, isVisible, isRequired, !isReadOnly);
    }

    private void applyComputedValue(FormComponent formComponent, Duktape duktape) {
        // When evaluateValue returns the NO_VALUE sentinel, whether from the script or from a
        // failure, the field's current value stays untouched.
        final Object value = evaluateValue(duktape, formComponent);
        if (!ValueEvaluator.Companion.isNoValue(value)) {
            setValue(formComponent, value);
        }
    }

    private String noValueJson() {
        // Passed as the first argument of every rule call; it carries the NO_VALUE sentinel's
        // string form under the key no_value.
        JSONObject json = new JSONObject();
        try {
            json.put("no_value", ValueEvaluator.NO_VALUE.INSTANCE.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static FormRuleEngine getInstance() {
        if (instance == null)
            instance = new FormRuleEngine();
        return instance;
    }

    private FormRuleEngine() {
    }

    private String evaluateOptions(Duktape duktape, FormComponent field) {
        // The script text comes from getInputType. Each evaluate method re-runs it in the shared
        // context before fetching its own global object.
        String scripts = field.getInputType();
        if (scripts == null)
            return null;
        try {
            // Any failure, including a script without an Option global, yields null, which
            // applyText ignores, so the existing options remain.
            duktape.evaluate(scripts);
            final OptionEvaluator evaluator = duktape.get("Option", OptionEvaluator.class);
            return evaluator.options(noValueJson(), collectValuesJson(field));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    private Object evaluateValue(Duktape duktape, FormComponent field) {
        String scripts = field.getInputType();
        if (scripts == null)
            return ValueEvaluator.NO_VALUE.INSTANCE;

        try {
            duktape.evaluate(scripts);

            final ValueEvaluator evaluator = duktape.get("ValueEvaluator", ValueEvaluator.class);
            // The field's current value is passed as a string, or as null when it is unset.
            final String currentVAlue = field.getRawValue() != null ? field.getRawValue().toString() : null;
            final String noValueJson = noValueJson();
            final String collectedValues = collectValuesJson(field);
            try {
                // An argument error from this call is logged and then falls through to the
                // NO_VALUE return.
                return evaluator.getValue(currentVAlue, noValueJson, collectedValues);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (DuktapeException | IllegalArgumentException e) {
            String msg = e.getMessage();
            // A script without a value evaluator is expected and not reported.
            if (msg == null
                    || !msg.equalsIgnoreCase("A global JavaScript object called ValueEvaluator was not found")) {
                e.printStackTrace();
            }

        }

        // Reached when there is no script, after any logged failure, or when the script defines no
        // ValueEvaluator.
        return ValueEvaluator.NO_VALUE.INSTANCE;
    }

    /**
     * Defaults are visible without a script or a Visibility object and hidden when the script fails.
     */
    private boolean evaluateVisibility(Duktape duktape, FormComponent field) {
        String scripts = field.getInputType();
        if (scripts == null)
            return true;
        try {
            duktape.evaluate(scripts);
            final VisibilityEvaluator evaluator;
            try {
                // duktape.get throws IllegalArgumentException when the global is absent. Only a
                // failure of this lookup maps to visible; a failure in the script or in the
                // isVisible call falls to the outer catch.
                evaluator = duktape.get("Visibility", VisibilityEvaluator.class);
            } catch (IllegalArgumentException e) {
                return true;
            }
            return evaluator.isVisible(noValueJson(), collectValuesJson(field));
        } catch (DuktapeException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean evaluateReadOnly(Duktape duktape, FormComponent field) {
        String scripts = field.getInputType();
        // With a null script this returns true. A script that defines no ReadOnly global makes the
        // lookup throw, so the result is false and the field stays editable.
        if (scripts == null)
            return true;
        try {
            duktape.evaluate(scripts);
            final ReadOnlyEvaluator evaluator = duktape.get("ReadOnly", ReadOnlyEvaluator.class);
            return evaluator.readOnly(noValueJson(), collectValuesJson(field));
        } catch (DuktapeException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean evaluateRequired(Duktape duktape, FormComponent field) {
        String scripts = field.getInputType();
        if (scripts == null)
            return true;
        try {
            duktape.evaluate(scripts);
            // A script without a Required global lands in the catch and yields false, which makes
            // the field optional.
            final RequiredEvaluator evaluator = duktape.get("Required", RequiredEvaluator.class);
            return evaluator.required(noValueJson(), collectValuesJson(field));
        } catch (DuktapeException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void applyText(FormComponent field, String dataSourceString) {
        // Options go only to combo, radio and checkbox fields. Other field types, and a null
        // result, leave the field unchanged.
        if (dataSourceString != null) {
            if (field instanceof ComboFieldView)
                ((ComboFieldView) field).setOptionsJson(dataSourceString);
            else if (field instanceof RadioField)
                ((RadioField) field).buildOptionsFromJson(dataSourceString);
            else if (field instanceof CheckboxField)
                ((CheckboxField) field).parseOptions(dataSourceString);
        }
    }


    private void applyReadOnly(FormComponent field, boolean readOnly) {
        // Only these ten field types are enabled or disabled; any other FormComponent keeps its
        // enabled state.
        if (field instanceof PictureField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof TextInputComponent) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof BarcodeField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof ComboFieldView) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof DateComponent) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof FileField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof LocationField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof NumberField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof RadioField) {
            field.setEnabled2(!readOnly);
        } else if (field instanceof CheckboxField) {
            field.setEnabled2(!readOnly);
        }
    }


    private void applyRequired(FormComponent field, boolean isRequired) {
        // The same ten types as applyReadOnly are covered; other components keep their required
        // flag.
        if (field instanceof PictureField) {
            field.setRequired2(isRequired);
        } else if (field instanceof TextInputComponent) {
            field.setRequired2(isRequired);
        } else if (field instanceof BarcodeField) {
            field.setRequired2(isRequired);
        } else if (field instanceof ComboFieldView) {
            field.setRequired2(isRequired);
        } else if (field instanceof DateComponent) {
            field.setRequired2(isRequired);
        } else if (field instanceof FileField) {
            field.setRequired2(isRequired);
        } else if (field instanceof LocationField) {
            field.setRequired2(isRequired);
        } else if (field instanceof NumberField) {
            field.setRequired2(isRequired);
        } else if (field instanceof RadioField) {
            field.setRequired2(isRequired);
        } else if (field instanceof CheckboxField) {
            field.setRequired2(isRequired);
        }
    }

    private void setValue(FormComponent field, Object value) {
        field.setRawValue(value);
    }

    /**
     * Fields whose key matches any argument's key are skipped; with no arguments every scripted
     * field is evaluated. Each triple holds the field, then visible, then required.
     */
    public List<Triple<FormComponent, Boolean, Boolean>> evaluateAllWithFlags(FormComponent... exception) {
        List<Triple<FormComponent, Boolean, Boolean>> results = new ArrayList<Triple<FormComponent, Boolean, Boolean>>();
        Iterator<FormComponent> iterator = rules.values().iterator();

        mainLoop:
        while (iterator.hasNext()) {
            FormComponent field = iterator.next();
            for (FormComponent exc : exception) {
                if (field.getKey().equals(exc.getKey()))
                    continue mainLoop;
            }

            // Null and empty script text are both skipped, so unscripted fields keep their current
            // state and appear in no result.
            if (!TextUtils.isEmpty(field.getInputType())) {
                ComponentEvaluationResult result = evaluate(field);
                results.add(new Triple<FormComponent, Boolean, Boolean>(
                        field,
                        result.isVisible(),
                        result.isRequired()
                ));
            }
        }

        return results;
    }

    /**
     * Walks the map the same way as evaluateAllWithFlags but returns the full
     * ComponentEvaluationResult for each evaluated field.
     */
    public List<ComponentEvaluationResult> evaluateAll(FormComponent... exception) {
        List<ComponentEvaluationResult> results = new ArrayList<>();
        Iterator<FormComponent> iterator = rules.values().iterator();

        mainLoop:
        while (iterator.hasNext()) {
            FormComponent field = iterator.next();
            for (FormComponent exc : exception) {
                if (field.getKey().equals(exc.getKey()))
                    continue mainLoop;
            }

            if (!TextUtils.isEmpty(field.getInputType())) {
                ComponentEvaluationResult result = evaluate(field);
                results.add(result);
            }
        }

        return results;
    }

    public void setRules(LinkedHashMap<String, FormComponent> rules) {
        // The caller's map is stored by reference, so later changes to it change what the next
        // evaluation walks.
        this.rules = rules;
    }
}
