/*
 * Binds a NestedScrollView-rooted layout made of an included item view and a RecyclerView. bind
 * finds the included view by parent_view and wraps it in a ReviewItemBinding before it looks up
 * the recycler, so the nested binding is built first. Both inflate overloads inflate
 * fragment_ne_review_item without attaching and pass the root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class NeReviewItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding rather than a raw view; the included layout's views are reached through
   * its fields.
   */
  @NonNull
  public final ReviewItemBinding parentView;

  @NonNull
  public final RecyclerView reviewItemRecycler;

  private NeReviewItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ReviewItemBinding parentView, @NonNull RecyclerView reviewItemRecycler) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.reviewItemRecycler = reviewItemRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NeReviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = ViewIds.parent_view;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }
      // Any exception ReviewItemBinding.bind raises propagates out of this method, and the
      // recycler lookup never runs.
      ReviewItemBinding parentViewBinding = ReviewItemBinding.bind(parentView);

      id = ViewIds.review_item_recycler;
      RecyclerView reviewItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRecycler == null) {
        break missingId;
      }

      return new NeReviewItemBinding((NestedScrollView) rootView, parentViewBinding,
          reviewItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NeReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_ne_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
