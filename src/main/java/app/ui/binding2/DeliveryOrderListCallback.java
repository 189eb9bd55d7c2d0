/*
 * Binds the layout LayoutIds.activity_collaboration_center, a ConstraintLayout root holding one
 * FragmentContainerView, to typed fields. The no-parent inflate delegates to the full inflate,
 * which passes the root to bind. bind looks up the container and throws NullPointerException
 * naming its id if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DeliveryOrderListCallback implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.nav_host_fragment. This is the only child the binding requires.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private DeliveryOrderListCallback(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOrderListCallback inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryOrderListCallback inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The layout is attached by addView only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_collaboration_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryOrderListCallback bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the container is found. Any other root
      // type throws ClassCastException.
      return new DeliveryOrderListCallback((ConstraintLayout) rootView, navHostFragment);
    }
    // Only one lookup can fail, so this always names nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
