/*
 * Callback given one flag, true when the state has become disabled.
 */
package app.compass;

public interface StateChangeListener {
	void onStateChanged(boolean disabled);
}
