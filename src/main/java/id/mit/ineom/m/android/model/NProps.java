/*
 * Describes a component that extends EvaluatedComponent, exposing selection, number and text
 * parameter providers, unit, type and evaluator strings, an integer key, and a value setter.
 */
package id.mit.ineom.m.android.model;

import app.callbacks3.FilterLimitProvider;
import app.callbacks3.LengthLimitProvider;

public interface NProps extends EvaluatedComponent {
	NPropsSelectionParam getSelectionParam();

	FilterLimitProvider getNumberParam();

	LengthLimitProvider getTextParam();

	void setValue(String value);
	
	String getUnit();

	String getType();

	String getEvaluator();

	int getKey();

}
