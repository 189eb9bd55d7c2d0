/*
 * Decides from an expression and a condition whether something is read-only.
 */
package id.mit.ineom.m.android.evaluator;

public interface ReadOnlyEvaluator {

    String ATTRIBUTE_READONLY = "ReadOnly";

    boolean readOnly(String expression, String condition);
}
