package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding for fragment_review_item_list: the review item list of the asset review screen.
 */
public final class ReviewItemListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reviewItemRecycler;

  private ReviewItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reviewItemRecycler) {
    this.rootView = rootView;
    this.reviewItemRecycler = reviewItemRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_review_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.review_item_recycler;
      RecyclerView reviewItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRecycler == null) {
        break missingId;
      }

      return new ReviewItemListBinding((ConstraintLayout) rootView, reviewItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
