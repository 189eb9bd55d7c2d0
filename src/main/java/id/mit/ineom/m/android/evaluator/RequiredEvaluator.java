/*
 * Decides from an expression and a condition whether something is required.
 */
package id.mit.ineom.m.android.evaluator;

public interface RequiredEvaluator {

    String ATTRIBUTE_REQUIRED = "Required";

    boolean required(String expression, String condition);
}
