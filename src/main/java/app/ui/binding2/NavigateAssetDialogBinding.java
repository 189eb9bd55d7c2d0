/*
 * Binds the dialog_confirmation_navigate_asset_in_form layout: a ConstraintLayout root and five
 * TextViews, action_cancel, action_change_group, action_continue, dialog_title and message. Both
 * inflate overloads end in bind. bind looks these ids up in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class NavigateAssetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionChangeGroup;

  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView message;

  /**
   * Private, so instances come only from bind, where each argument has already been checked
   * against null.
   */
  private NavigateAssetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView actionChangeGroup,
      @NonNull TextView actionContinue, @NonNull TextView dialogTitle, @NonNull TextView message) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionChangeGroup = actionChangeGroup;
    this.actionContinue = actionContinue;
    this.dialogTitle = dialogTitle;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateAssetDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Each lookup follows the same pattern: set id, search the children of view, and break out
      // on null so the throw below can report id.
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(view, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_change_group;
      TextView actionChangeGroup = ViewBindings.findChildViewById(view, id);
      if (actionChangeGroup == null) {
        break missingId;
      }

      id = R.id.action_continue;
      TextView actionContinue = ViewBindings.findChildViewById(view, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(view, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(view, id);
      if (message == null) {
        break missingId;
      }

      // Casting view to ConstraintLayout throws ClassCastException if the layout's root is some
      // other type, even after all five children were found.
      return new NavigateAssetDialogBinding((ConstraintLayout) view, actionCancel,
          actionChangeGroup, actionContinue, dialogTitle, message);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavigateAssetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateAssetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmation_navigate_asset_in_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
