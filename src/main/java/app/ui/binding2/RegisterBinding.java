/*
 * Wraps the registration screen layout: a CoordinatorLayout root holding an app bar, a toolbar, a
 * back-navigation row and a FrameLayout that serves as a fragment container. inflate builds the
 * view and calls bind. bind looks up the four children in order and builds the binding only if all
 * are present, or else throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RegisterBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final FrameLayout fragmentContainer;

  public final ConstraintLayout mainToolbar;

  public final LinearLayout navigationBack;

  private RegisterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout mainToolbar,
      @NonNull LinearLayout navigationBack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.mainToolbar = mainToolbar;
    this.navigationBack = navigationBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent.
    // Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(LayoutIds.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to that view's ID, which skips the
    // constructor and runs the error code below.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.main_toolbar;
      ConstraintLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.navigation_back;
      LinearLayout navigationBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationBack == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, or ClassCastException is thrown
      // after all four lookups pass.
      return new RegisterBinding((CoordinatorLayout) rootView, appBar, fragmentContainer,
          mainToolbar, navigationBack);
    }
    // id is the first of appbar, fragment_container, main_toolbar and navigation_back, in that
    // order, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
