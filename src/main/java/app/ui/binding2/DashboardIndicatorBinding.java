/*
 * Wraps the indicator item layout. inflate builds the view tree and then defers to bind, which
 * finds the one required CardView child and pairs it with the root cast to ConstraintLayout.
 * getRoot returns that root, and the card is reached through cardIndicator.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardIndicator;

  private DashboardIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardIndicator) {
    this.rootView = rootView;
    this.cardIndicator = cardIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false lets the inflater take layout
    // params from parent without adding the view. Attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_dashboard_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.card_indicator;
      CardView cardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardIndicator == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // the card lookup has succeeded.
      return new DashboardIndicatorBinding((ConstraintLayout) rootView, cardIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
