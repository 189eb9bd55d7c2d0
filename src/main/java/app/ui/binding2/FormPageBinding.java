/*
 * Binds the three child views of the layout named by LayoutIds._proposed_fragment_form_page to
 * typed fields. inflate builds the tree from that layout and passes its root to bind, which looks
 * up form_container, top_scroller and top_scroller_container in that order and throws a
 * NullPointerException naming the first absent id. The root itself must be a RelativeLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView formContainer;

  @NonNull
  public final HorizontalScrollView topScroller;

  @NonNull
  public final LinearLayout topScrollerContainer;

  private FormPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView formContainer, @NonNull HorizontalScrollView topScroller,
      @NonNull LinearLayout topScrollerContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.topScroller = topScroller;
    this.topScrollerContainer = topScrollerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must pass attachToParent explicitly; when
   * it is true, parent must not be null.
   */
  @NonNull
  public static FormPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds._proposed_fragment_form_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Every break lands after this block with id set to the lookup that failed; returning from
    // inside the block is the only success path.
    missingId: {
      id = ViewIds.form_container;
      RecyclerView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.top_scroller;
      HorizontalScrollView topScroller = ViewBindings.findChildViewById(rootView, id);
      if (topScroller == null) {
        break missingId;
      }

      id = ViewIds.top_scroller_container;
      LinearLayout topScrollerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topScrollerContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, and it throws
      // ClassCastException if the root is of another class.
      return new FormPageBinding((RelativeLayout) rootView, formContainer, topScroller,
          topScrollerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
