/*
 * Callback told when an AlertDialog is shown, with its tag, and when it is confirmed.
 */
package app.callbacks3;

public interface DialogActionListener {
    void onDialogShown(androidx.appcompat.app.AlertDialog dialog, String tag);
    void onDialogConfirm();
}
