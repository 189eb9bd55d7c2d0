package id.mit.ineom.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import id.mit.ineom.m.android.db.DynamicProps;

/**
 * Dynamic properties run their form scripts (through the JavaScript engine): a property's visibility
 * follows the values before it, and the first script's GlobalResult reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicPropsEvaluationTest {
    private static DynamicProps prop(int index, String label, String value, String script) {
        DynamicProps p = new DynamicProps();
        p.setIndex(index);
        p.setLabel(label);
        p.setValue(value);
        p.setEvaluator(script);
        return p;
    }

    @Test
    public void visibilityFollowsEarlierValuesAndResultReachesListener() {
        String script = "var GlobalResult = {allData: '{\"site\":\"S1\"}',"
                + " getAllData: function() { return this.allData; }, setAllData: function(d) { this.allData = d; }};"
                + "var Visibility = {isVisible: function(global, expr) { return JSON.parse(expr).n1val == 'A'; }};";
        DynamicProps first = prop(0, "Type", "A", null);
        DynamicProps second = prop(1, "Detail", "", script);
        EvaluatorJsonFormatter<DynamicProps> evaluator = new EvaluatorJsonFormatter<>("ticket");
        evaluator.setComponents(Arrays.asList(first, second));
        JSONObject[] values = new JSONObject[1];
        evaluator.setListener((components, json) -> values[0] = json);

        evaluator.evaluateAll();
        assertTrue(second.isVisible());
        assertEquals("S1", values[0].optString("site"));

        first.setValue("B");
        evaluator.evaluateAll();
        assertFalse(second.isVisible());
    }

    @Test
    public void scriptWithoutVisibilityHidesItsProperty() {
        DynamicProps only = prop(0, "Type", "A", "var x = 1;");
        EvaluatorJsonFormatter<DynamicProps> evaluator = new EvaluatorJsonFormatter<>("ticket");
        evaluator.setComponents(Arrays.asList(only));
        evaluator.evaluateAll();
        assertFalse(only.isVisible());
    }
}
