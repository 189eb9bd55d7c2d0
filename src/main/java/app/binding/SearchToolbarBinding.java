/*
 * Holds typed references to the views of a toolbar with title and subtitle text, start and end
 * action icons, a search field with a cancel text, and a spacer, under a FrameLayout root. The
 * class has no inflate, so the caller must already own the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and throws with the resource name of the first
 * one missing. Otherwise bind builds the binding through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;

import cymelio.res.ViewIds;

/**
 * The constructor is private and bind is the only factory, so an instance always wraps an existing
 * view tree.
 */
public final class SearchToolbarBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the ConstraintLayout roots of the other bindings; bind's cast
   * enforces this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView endActionImage1;

  @NonNull
  public final ImageView endActionImage2;

  @NonNull
  public final ImageView startActionImage;

  /**
   * Typed as FlowSearchView, so a view of another class under ViewIds.search makes the lookup fail
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final FlowSearchView searchView;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View spacerView;

  /**
   * Only bind calls this. Three ImageView and three TextView parameters sit side by side, so a
   * swap would compile, and the argument order in bind must match.
   */
  private SearchToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout searchContainer, @NonNull ConstraintLayout toolbarContainer,
      @NonNull ImageView endActionImage1, @NonNull ImageView endActionImage2,
      @NonNull ImageView startActionImage, @NonNull FlowSearchView searchView,
      @NonNull TextView cancelSearchText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View spacerView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.toolbarContainer = toolbarContainer;
    this.endActionImage1 = endActionImage1;
    this.endActionImage2 = endActionImage2;
    this.startActionImage = startActionImage;
    this.searchView = searchView;
    this.cancelSearchText = cancelSearchText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout. The cast is checked only after every child has been found.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below; the return at the end of the block is reached
    // only when all lookups succeed.
    missingId: {
      // The id is stored before each lookup. For example, if container_search and
      // container_toolbar are found but image_action_end_1 is not, id holds
      // ViewIds.image_action_end_1 at the throw.
      id = ViewIds.container_search;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.container_toolbar;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds.image_action_end_1;
      ImageView endActionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (endActionImage1 == null) {
        break missingId;
      }

      id = ViewIds.image_action_end_2;
      ImageView endActionImage2 = ViewBindings.findChildViewById(rootView, id);
      if (endActionImage2 == null) {
        break missingId;
      }

      id = ViewIds.image_action_start;
      ImageView startActionImage = ViewBindings.findChildViewById(rootView, id);
      if (startActionImage == null) {
        break missingId;
      }

      id = ViewIds.search;
      FlowSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.text_cancel_search;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // PhotoOptionDialogBinding also looks up ViewIds.text_title. Each lookup searches only below
      // its own rootView, so the two bindings do not interfere.
      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.view_spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      return new SearchToolbarBinding((FrameLayout) rootView, searchContainer, toolbarContainer,
          endActionImage1, endActionImage2, startActionImage, searchView, cancelSearchText,
          subtitleText, titleText, spacerView);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
