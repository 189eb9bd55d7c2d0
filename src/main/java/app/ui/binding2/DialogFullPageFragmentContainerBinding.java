/*
 * Binds the dialog_full_page_fragment_container layout, a ConstraintLayout root with five
 * FrameLayout containers: top, bottom, start, end and full-page. Either inflate overload ends in
 * bind, which checks the containers in order and then builds the instance through the private
 * constructor. The root is exposed twice, as getRoot and as rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogFullPageFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final FrameLayout fullPageContainer;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final FrameLayout topContainer;

  private DialogFullPageFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout endContainer,
      @NonNull FrameLayout fullPageContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout startContainer, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.endContainer = endContainer;
    this.fullPageContainer = fullPageContainer;
    this.rootLayout = rootLayout;
    this.startContainer = startContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullPageFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and then added by hand, so bind gets the layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_full_page_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and the cast for rootLayout happens partway through, so a
   * root of another type throws ClassCastException before start_container and top_container are
   * checked.
   */
  @NonNull
  public static DialogFullPageFragmentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first container not found ends the block with id naming it; for example, if only
    // end_container is missing, id is ViewIds.end_container and the later lookups are skipped.
    missingId: {
      id = ViewIds.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.end_container;
      FrameLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = ViewIds.full_page_container;
      FrameLayout fullPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullPageContainer == null) {
        break missingId;
      }

      // Needs no null check, because the root was passed in and is never looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.start_container;
      FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = ViewIds.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new DialogFullPageFragmentContainerBinding((ConstraintLayout) rootView, bottomContainer,
          endContainer, fullPageContainer, rootLayout, startContainer, topContainer);
    }
    // Converts the id of the missing container into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
