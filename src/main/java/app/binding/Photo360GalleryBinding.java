/*
 * Holds typed references to a gallery layout: a card, a search view, a RecyclerView, an image, a
 * text view and a nested ShimmerBinding. The inflate overloads inflate the layout and pass its
 * root to bind. Bind looks up each child in order, wraps the shimmer child in its own binding, and
 * builds the instance only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;

import app.ui.binding.ShimmerBinding;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class Photo360GalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlowSearchView searchView;

  @NonNull
  public final RecyclerView galleryRecycler;

  /**
   * Holds a nested binding rather than a view, so views inside the shimmer include are reached
   * through it.
   */
  @NonNull
  public final ShimmerBinding shimmer;

  @NonNull
  public final ImageView switchView;

  @NonNull
  public final TextView textView;

  private Photo360GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FlowSearchView searchView, @NonNull RecyclerView galleryRecycler,
      @NonNull ShimmerBinding shimmer, @NonNull ImageView switchView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.searchView = searchView;
    this.galleryRecycler = galleryRecycler;
    this.shimmer = shimmer;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Photo360GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Photo360GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_photo_360_gallery, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Photo360GalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id naming the missing view; reaching the return means all
    // were found.
    missingId: {
      id = ViewIds.cardView17;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Bound to ViewIds.flowSearchView, so an error for this field names that id.
      id = ViewIds.flowSearchView;
      FlowSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.gallery_recycler;
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecycler == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only used as the root for ShimmerBinding.bind on
      // the next step.
      id = ViewIds.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Built as soon as its root view is found, before switch_view and textView31 are checked; if
      // either of those is missing, this nested binding is discarded along with the rest.
      ShimmerBinding binding_shimmer = ShimmerBinding.bind(shimmer);

      id = ViewIds.switch_view;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // textView31 is also used by the location action binding, and scoping the search to rootView
      // keeps the two layouts separate.
      id = ViewIds.textView31;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new Photo360GalleryBinding((ConstraintLayout) rootView, cardView, searchView,
          galleryRecycler, binding_shimmer, switchView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
