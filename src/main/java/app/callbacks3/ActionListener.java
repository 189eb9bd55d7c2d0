/*
 * Two-method callback reporting that a user confirmed or cancelled, both without arguments.
 */
package app.callbacks3;

public interface ActionListener {
    void onConfirm();
    void onCancel();
}
