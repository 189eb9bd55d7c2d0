/*
 * Binds a discussion list screen with a list, a label and two included sub-layouts: an error or
 * empty-state block and a shimmer placeholder. inflate builds the tree from fragment_discuss_list
 * and calls bind. bind finds each child in order, wraps the two included views in their own
 * binding classes, and returns the combined binding. The first absent child stops it, and it
 * throws with that child's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentDiscussListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView discussListRecycler;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * error_visualization_container.
   */
  @NonNull
  public final EmptyResultBinding errorVisualizationContainer;

  @NonNull
  public final TextView label;

  /**
   * Also a nested binding, built from the view found under shimmer_notification.
   */
  @NonNull
  public final ShimmerCardsBinding shimmerNotification;

  private FragmentDiscussListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView discussListRecycler,
      @NonNull EmptyResultBinding errorVisualizationContainer, @NonNull TextView label,
      @NonNull ShimmerCardsBinding shimmerNotification) {
    this.rootView = rootView;
    this.discussListRecycler = discussListRecycler;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.label = label;
    this.shimmerNotification = shimmerNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; parent otherwise only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.fragment_discuss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.discuss_list_recycler;
      RecyclerView discussListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discussListRecycler == null) {
        break missingId;
      }

      id = ViewIds.error_visualization_container;
      // Found as a plain View, since its concrete class is whatever the included layout's root is.
      // The null check still comes first.
      View errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorVisualizationContainer == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so callers reach its children through this
      // object.
      EmptyResultBinding binderrorVisualizationContainer = EmptyResultBinding.bind(errorVisualizationContainer);

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.shimmer_notification;
      View shimmerNotification = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotification == null) {
        break missingId;
      }
      // The shimmer view is wrapped the same way as the error block.
      ShimmerCardsBinding bindershimmerNotification = ShimmerCardsBinding.bind(shimmerNotification);

      // The nested bindings, not the raw included views, are what get stored. The root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentDiscussListBinding((ConstraintLayout) rootView, discussListRecycler,
          binderrorVisualizationContainer, label, bindershimmerNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
