/*
 * Binds the activity_fragment_navigation layout to an immutable holder of its views. inflate
 * builds the view tree and passes its root to bind. bind looks up the one required child,
 * container_fragment, and stores it next to the root. The root must be a ConstraintLayout. If the
 * child is absent, bind throws a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  private ActivityFragmentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, which bind needs, and not the
    // parent. The parent is still used for layout params. When attachToParent is true the parent
    // must be non-null, because it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentNavigationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id holds the last id tried, so the code after the block can name the child that was not
    // found.
    missingId: {
      id = ViewIds.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFragmentNavigationBinding((ConstraintLayout) rootView, containerFragment);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/container_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
