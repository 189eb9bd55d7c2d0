/*
 * Receives label, selection and count changes, and reports whether selection is enabled.
 */
package app.callbacks3;

public interface OnCountListener {
    void onLabelChanged(int position, String value);

    void onSelectionToggled(boolean isActive);

    void onCountChanged(int count, String value);

    boolean isSelectionEnabled();
}
