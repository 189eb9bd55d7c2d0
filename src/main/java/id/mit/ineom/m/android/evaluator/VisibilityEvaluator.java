/*
 * Decides from a requirement and a condition whether something is visible.
 */
package id.mit.ineom.m.android.evaluator;

public interface VisibilityEvaluator {

    String ATTRIBUTE_VISIBILITY = "Visibility";

    boolean isVisible(String requirement, String condition);
}
