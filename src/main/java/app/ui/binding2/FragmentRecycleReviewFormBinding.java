/*
 * Binds the views of LayoutIds.fragment_recycle_review_form, whose ConstraintLayout root also
 * serves as contentLayout. bind looks up label, map_container, recycler, url_label and
 * url_text_view in that order. It then passes them with the root to the private constructor. The
 * first missing one ends binding with a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentRecycleReviewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * The root view itself, the same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView urlLabel;

  @NonNull
  public final TextView urlTextView;

  private FragmentRecycleReviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView mapContainer, @NonNull RecyclerView recycler,
      @NonNull TextView urlLabel, @NonNull TextView urlTextView) {
    this.rootView = rootView;
    this.label = label;
    this.contentLayout = contentLayout;
    this.mapContainer = mapContainer;
    this.recycler = recycler;
    this.urlLabel = urlLabel;
    this.urlTextView = urlTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), for callers that attach the root themselves.
   */
  @NonNull
  public static FragmentRecycleReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. The root is added to
   * it afterwards only if attachToParent is true, and a null parent in that case fails at addView.
   */
  @NonNull
  public static FragmentRecycleReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_recycle_review_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleReviewFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A cast is used instead of a lookup, so id keeps label's value. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here before map_container is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.map_container;
      CardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.url_label;
      TextView urlLabel = ViewBindings.findChildViewById(rootView, id);
      if (urlLabel == null) {
        break missingId;
      }

      id = ViewIds.url_text_view;
      TextView urlTextView = ViewBindings.findChildViewById(rootView, id);
      if (urlTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root appears twice, as rootView and as
      // contentLayout.
      return new FragmentRecycleReviewFormBinding((ConstraintLayout) rootView, label,
          contentLayout, mapContainer, recycler, urlLabel, urlTextView);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, a
    // layout lacking url_label produces a message naming url_label, since url_text_view is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
