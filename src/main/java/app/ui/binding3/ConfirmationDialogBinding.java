/*
 * Gives typed access to the cancel and confirm buttons of the confirmation dialog layout. inflate
 * builds the view tree from that layout and passes it to bind. bind can also be called on its own,
 * on a tree inflated elsewhere. It finds both buttons under the root, casts the root to
 * ConstraintLayout and returns an instance holding all three; if either button is absent, it
 * throws instead of returning a partial binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ProgressButton;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final ProgressButton buttonConfirm;

  private ConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull ProgressButton buttonConfirm) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach happens by hand below; that path needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.cts_dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ResourceIds.button_confirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      return new ConfirmationDialogBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm);
    }
    // Reached only through a break, so id still holds the first button ID that was not found;
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
