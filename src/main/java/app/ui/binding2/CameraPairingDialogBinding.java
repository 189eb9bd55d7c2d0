/*
 * Binds the pairing confirmation dialog layout to typed fields; its root is a LinearLayout holding
 * one TextView. The inflate overloads build the view tree and hand it to bind. bind looks up the
 * child by id and either returns a binding holding both views or throws naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class CameraPairingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textButtonName;

  private CameraPairingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textButtonName) {
    this.rootView = rootView;
    this.textButtonName = textButtonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPairingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the layout root's declared layout parameters
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPairingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent.
    // Attaching is done afterwards by addView, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.layout_camera_360_pairing_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPairingDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_bt_name;
      TextView textButtonName = ViewBindings.findChildViewById(rootView, id);
      if (textButtonName == null) {
        break missingId;
      }

      return new CameraPairingDialogBinding((LinearLayout) rootView, textButtonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
