package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * An abstract class used for creating dialog fragments
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * The same string is also the key under which the tag is read from saved state and arguments.
     */
    private String dialogTag = "dialog_tag";
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments; a missing key falls back to the default
        // tag.
        if (savedInstanceState != null) {
            dialogTag = savedInstanceState.getString("dialog_tag", "dialog_tag");
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                dialogTag = bundle.getString("dialog_tag", "dialog_tag");
            } else {
                dialogTag = "dialog_tag";
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dialog_tag", dialogTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so the fragment holds no context once its view is gone; onAttach sets it
        // again.
        context = null;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Sets a listener interface to be called when the dialog is cancelled
     *
     * @param cancelListener The listener to be called
     */
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Sets a listener interface to be called when the dialog is dismissed
     *
     * @param dismissListener The listener to be called
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Checks if the {@link FragmentManager} with the provided argument contains an instance of the
     * class with the given dialogTag and removes it
     *
     * @param fragmentManager The {@link FragmentManager} to be checked for previous instances of
     *                        the dialog
     */
    public void dismissByTag(@NonNull final FragmentManager fragmentManager) {
        // Uses this instance's tag, so it removes whichever fragment holds that tag, which may be
        // a different instance.
        final Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        if (prev != null) {
            ft.remove(prev);
        }
        // Committed even when nothing was found; commit() throws IllegalStateException once the
        // manager has saved its state.
        ft.commit();
    }

    /**
     * Called when the dialog is dismissed.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        // The listener runs after the base class has handled the dismissal.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    /**
     * Called when the dialog is canceled.
     */
    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null)
            cancelListener.onCancel(dialog);
    }

    /**
     * Used to indicate if the fragment is still being shown or if the dialog was dismissed
     *
     * @return {@code true} if the fragment is being shown, {@code false} otherwise
     */
    public boolean isDialogShowing() {
        // getDialog() is null before the dialog is created and after it is destroyed.
        return (getDialog() != null && getDialog().isShowing());
    }

    // Dismisses allowing state loss; an IllegalStateException is only printed
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
