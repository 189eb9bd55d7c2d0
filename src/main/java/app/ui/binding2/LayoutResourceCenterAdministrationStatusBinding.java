/*
 * Binds a layout whose only child is a text view under a LinearLayout root. Both inflate overloads
 * end in bind, which fails if the text view is missing and otherwise wraps it with the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutResourceCenterAdministrationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private LayoutResourceCenterAdministrationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceCenterAdministrationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and false. No parent layout parameters are
    // applied and nothing is attached, so the caller must add the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceCenterAdministrationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_resource_center_administration_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceCenterAdministrationStatusBinding bind(@NonNull View rootView) {
    // With only one view to check, the failure path is handled inline, without a labelled block.
    int id = ViewIds.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout. The cast runs only after the text view has been found.
    return new LayoutResourceCenterAdministrationStatusBinding((LinearLayout) rootView, text);
  }
}
