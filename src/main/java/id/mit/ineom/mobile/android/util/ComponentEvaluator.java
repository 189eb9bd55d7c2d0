/*
 * Decides whether each form component is shown by running JavaScript in a Duktape engine. A
 * subclass supplies the component list and, through getExpression, the expression tested for each
 * one. evaluateAll runs each component's logic script with a callback that asks the script's
 * Visibility object for a verdict, then passes the list and the last script result, parsed as
 * JSON, to the listeners. Components without a script are always shown.
 */
package id.mit.ineom.mobile.android.util;

import android.text.TextUtils;

import com.squareup.duktape.Duktape;
import com.squareup.duktape.DuktapeException;

import id.mit.ineom.m.android.evaluator.VisibilityEvaluator;
import id.mit.ineom.m.android.model.EvaluatedComponent;

import logging.ErrorLogger;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ComponentEvaluator<T extends EvaluatedComponent> {

    private final String globalVar;
    private final Map<String, EvaluationListener<T>> listeners = new HashMap<>();

    private List<T> components = new ArrayList<>();
    private EvaluationListener<T> listener;

    public ComponentEvaluator(String globalVar) {
        this.globalVar = globalVar;
        if (globalVar == null)
            throw new IllegalArgumentException("Evaluator global var cannot be null");
    }

    private Unit evaluateComponent(final Duktape duktape, final EvaluatedComponent component) {
        component.setVisible(isVisible(duktape, (T) component));
        return null;
    }

    public void evaluateAll() {
        if (components == null)
            return;

        Duktape js = Duktape.create();
        // Each evaluateJs call receives the previous result and replaces it, so after the loop
        // this holds the value from the last component that had a script, or null if none had one.
        String result = null;
        for (int i = 0; i < components.size(); i++) {
            EvaluatedComponent component = components.get(i);
            String script = component.getLogicScript();
            if (!TextUtils.isEmpty(script)) {
                result = JsEvaluator.evaluateJs(js, script, result, () -> evaluateComponent(js, component));
            } else {
                component.setVisible(true);
            }
        }
        // One engine serves every component in a pass, so whatever a script leaves in it is seen
        // by later scripts; it is closed only after all have run.
        js.close();

        JSONObject values = null;
        // An empty result, or text that is not a JSON object, gives listeners null values.
        if (!TextUtils.isEmpty(result))
            try {
                values = new JSONObject(result);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
        if (listener != null)
            listener.onEvaluated(components, values);
        for (Map.Entry<String, EvaluationListener<T>> entry: listeners.entrySet()) {
            entry.getValue().onEvaluated(components, values);
        }
    }

    protected int indexOfComponent(T component) {
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i).getIndex() == component.getIndex()
                    && components.get(i).getName().equals(component.getName())) {
                return i;
            }
        }
        return -1;
    }

    public String getGlobalVar() {
        return globalVar;
    }

    protected List<T> getComponents() {
        return components;
    }

    /**
     * Binds the script's global "Visibility" object through the VisibilityEvaluator interface; if
     * binding fails, the component counts as hidden.
     */
    public boolean isVisible(final Duktape duktape, final T component) {
        VisibilityEvaluator evaluator;
        try {
            evaluator = duktape.get("Visibility", VisibilityEvaluator.class);
        } catch (DuktapeException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        String expression = getExpression(component);
        return evaluator.isVisible(globalVar, expression);
    }

    public abstract String getExpression(final T component);

    /**
     * The list is kept as passed, not copied, so the caller's later changes show in the next
     * evaluateAll; null makes evaluateAll return without notifying anyone.
     */
    public void setComponents(List<T> components) {
        this.components = components;
    }

    public void setListener(EvaluationListener<T> listener) {
        this.listener = listener;
    }

    public interface EvaluationListener<T extends EvaluatedComponent> {
        void onEvaluated(List<T> components, JSONObject values);
    }


}
