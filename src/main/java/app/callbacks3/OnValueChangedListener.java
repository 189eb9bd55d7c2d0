/*
 * Receives a new string value together with the position it belongs to.
 */
package app.callbacks3;

public interface OnValueChangedListener {
    void onValueChanged(String newValue, int pos);
}
