/*
 * Receives a date-time flag string together with start, set and end boolean flags.
 */
package app.callbacks3;

public interface OnFlagsChangedListener {
    void onFlagsChanged(String dateTimeFlag, boolean startTimeFlag, boolean isSet, boolean endTimeFlag);
}
