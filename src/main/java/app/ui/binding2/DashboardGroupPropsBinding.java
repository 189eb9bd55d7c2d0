/*
 * Binds a small dashboard group entry: a code text, a card container and a number text, under a
 * ConstraintLayout root. inflate creates the entry from LayoutIds.item_dashboard_group_props and
 * passes it to bind. bind looks up the three children and throws a NullPointerException carrying
 * the resource name of the first one absent. An instance holds only these final references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardGroupPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final CardView numberContainer;

  @NonNull
  public final TextView numberValue;

  /**
   * Private, so only bind builds instances, from views it has already checked.
   */
  private DashboardGroupPropsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull CardView numberContainer, @NonNull TextView numberValue) {
    this.rootView = rootView;
    this.code = code;
    this.numberContainer = numberContainer;
    this.numberValue = numberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind receives its own root; it is added to parent only
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.item_dashboard_group_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupPropsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // If code is found but number_container is not, id stays ViewIds.number_container, the throw
    // below names it, and number_value is never looked up.
    missingId: {
      id = ViewIds.code;
      TextView code = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = ViewIds.number_container;
      CardView numberContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = ViewIds.number_value;
      TextView numberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class throws ClassCastException only once
      // all three children exist.
      return new DashboardGroupPropsBinding((ConstraintLayout) rootView, code, numberContainer,
          numberValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
