/*
 * Binds the create-ticket screen: a CoordinatorLayout root with an app bar, a toolbar and a
 * fragment container. The one-argument inflate forwards to the three-argument form with no parent,
 * which inflates the layout and calls bind. bind checks the three children in order and either
 * builds the instance or throws, naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateTicketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private CreateTicketBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull FragmentContainerView navHostFragment, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done by hand below; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_create_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewIds.appbar and ViewIds.toolbar also appear in another layout's binding. The lookup
      // searches only below rootView, so the same ID on another screen does not interfere.
      id = ViewIds.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The rootView cast is the last step, so a missing child is reported before a wrongly typed
      // root would be.
      return new CreateTicketBinding((CoordinatorLayout) rootView, appBar, navHostFragment, toolbar);
    }
    // Reports only the first absent view in the order appbar, nav_host_fragment, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
