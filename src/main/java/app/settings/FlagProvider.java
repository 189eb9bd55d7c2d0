/*
 * Implements FlagSource by wrapping a FlagStore built from the given value.
 */
package app.settings;

import flags.FlagStore;

public class FlagProvider implements FlagSource {
	
	private final FlagStore delegate;
	
	public FlagProvider(Boolean value) {
		delegate = new FlagStore(value);
	}
	
}
