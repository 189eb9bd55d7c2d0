/*
 * Wraps the root of the activity_dashboard_group layout, a ConstraintLayout with no bound
 * children, so callers reach it only through getRoot. Both inflate overloads end in bind, which
 * checks for null and casts the view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDashboardGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDashboardGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is left to attachToParent,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_dashboard_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityDashboardGroupBinding((ConstraintLayout) rootView);
  }
}
