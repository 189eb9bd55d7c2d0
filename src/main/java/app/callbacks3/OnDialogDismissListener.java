/*
 * Single no-argument callback for a dismissal; nothing is passed to the receiver.
 */
package app.callbacks3;

public interface OnDialogDismissListener {
    void onDismiss();
}
