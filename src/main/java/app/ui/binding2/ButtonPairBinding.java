/*
 * Holds typed references to two MaterialButton children of a given root view, resolved once by
 * bind so callers skip repeated lookups. Only bind builds instances; the private constructor just
 * stores what bind found, and getRoot returns the same root that was passed in.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonNeutral;

  private ButtonPairBinding(@NonNull View rootView, @NonNull MaterialButton buttonConfirm,
      @NonNull MaterialButton buttonNeutral) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonNeutral = buttonNeutral;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path,
    // where id still holds the ID that was just tried.
    missingId: {
      id = ViewIds.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ViewIds.button_neutral;
      MaterialButton buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      return new ButtonPairBinding(rootView, buttonConfirm, buttonNeutral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
