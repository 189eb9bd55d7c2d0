/*
 * Turns an options string and a condition into a resulting options string.
 */
package id.mit.ineom.m.android.evaluator;

public interface OptionEvaluator {

    String ATTRIBUTE_OPTIONS = "Option";

    String options(String options, String condition);
}
