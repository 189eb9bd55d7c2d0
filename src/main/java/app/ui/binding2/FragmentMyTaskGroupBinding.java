/*
 * Binds the fragment_my_task_group layout, whose root is a RelativeLayout, to typed fields.
 * inflate produces the view tree and hands its root to bind, which resolves seven children by ID.
 * The shimmer_approval_group child is passed on to ShimmerPlaceholderBinding2.bind, and the field
 * keeps that nested binding rather than the raw view. Any missing ID stops the lookup and throws
 * with that ID's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class FragmentMyTaskGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final AnimatedExpandableListView myTaskExpandableList;

  /**
   * Holds a nested binding, not a view. The included layout's views are reached through it, and
   * its root is the view found under shimmer_approval_group.
   */
  @NonNull
  public final ShimmerPlaceholderBinding2 shimmerApprovalGroup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView tvNoData;

  private FragmentMyTaskGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerMessage, @NonNull ImageView emptyResultIllustration,
      @NonNull AnimatedExpandableListView myTaskExpandableList,
      @NonNull ShimmerPlaceholderBinding2 shimmerApprovalGroup, @NonNull TextView subtitle,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.emptyResultIllustration = emptyResultIllustration;
    this.myTaskExpandableList = myTaskExpandableList;
    this.shimmerApprovalGroup = shimmerApprovalGroup;
    this.subtitle = subtitle;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the root keeps
    // parent-derived layout params and is added below by hand.
    View root = inflater.inflate(LayoutIds.fragment_my_task_group, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first child view that is missing.
    int id;
    // A break from this block jumps to the throw, with id still set to the ID whose lookup failed.
    missingId: {
      // Lookups follow alphabetical ID order. With both subtitle and tv_no_data missing, subtitle
      // is the one named in the error.
      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.my_task_expandable_list;
      AnimatedExpandableListView myTaskExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (myTaskExpandableList == null) {
        break missingId;
      }

      id = ViewIds.shimmer_approval_group;
      // Kept as a plain View because typing its contents is left to ShimmerPlaceholderBinding2.
      View shimmerApprovalGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerApprovalGroup == null) {
        break missingId;
      }
      // Runs before subtitle and the later IDs are checked. Any exception raised by the nested
      // bind propagates from here instead of this method's own message.
      ShimmerPlaceholderBinding2 binding_shimmerApprovalGroup = ShimmerPlaceholderBinding2.bind(shimmerApprovalGroup);

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all seven lookups succeed.
      return new FragmentMyTaskGroupBinding((RelativeLayout) rootView, containerMessage,
          emptyResultIllustration, myTaskExpandableList, binding_shimmerApprovalGroup, subtitle,
          swipeRefreshContainer, tvNoData);
    }
    // Converts the failing numeric ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
