/*
 * Holds typed references to the views of an empty-state layout with an illustration, a title, a
 * detail text and four guidelines, under a ConstraintLayout root. bind resolves the seven ids one
 * after another under the root. It throws with the name of the first one missing, and otherwise
 * casts the root and builds the binding. There is no inflate method, so callers bind a view that
 * is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.ViewIds;

public final class EmptyStateBinding implements ViewBinding {
  /**
   * The root passed to bind, stored under its concrete layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineIconLeft;

  @NonNull
  public final Guideline guidelineIconRight;

  @NonNull
  public final Guideline guidelineTextLeft;

  @NonNull
  public final Guideline guidelineTextRight;

  @NonNull
  public final ImageView imageIllustration;

  @NonNull
  public final TextView textEmptyDetail;

  /**
   * This title text is the view the empty-action layout lacks; that layout has a button in its
   * place, and both use the same guideline, illustration and detail ids.
   */
  @NonNull
  public final TextView textEmptyTitle;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineIconLeft, @NonNull Guideline guidelineIconRight,
      @NonNull Guideline guidelineTextLeft, @NonNull Guideline guidelineTextRight,
      @NonNull ImageView imageIllustration, @NonNull TextView textEmptyDetail,
      @NonNull TextView textEmptyTitle) {
    this.rootView = rootView;
    this.guidelineIconLeft = guidelineIconLeft;
    this.guidelineIconRight = guidelineIconRight;
    this.guidelineTextLeft = guidelineTextLeft;
    this.guidelineTextRight = guidelineTextRight;
    this.imageIllustration = imageIllustration;
    this.textEmptyDetail = textEmptyDetail;
    this.textEmptyTitle = textEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, a root that lacks both image_illustration and text_empty_title makes the
   * exception name image_illustration, because it is checked earlier.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.guideline_icon_left;
      Guideline guidelineIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIconLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_icon_right;
      Guideline guidelineIconRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIconRight == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_left;
      Guideline guidelineTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_right;
      Guideline guidelineTextRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextRight == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.text_empty_detail;
      TextView textEmptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyDetail == null) {
        break missingId;
      }

      id = ViewIds.text_empty_title;
      TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong type surfaces as a
      // ClassCastException here.
      return new EmptyStateBinding((ConstraintLayout) rootView, guidelineIconLeft,
          guidelineIconRight, guidelineTextLeft, guidelineTextRight, imageIllustration,
          textEmptyDetail, textEmptyTitle);
    }
    // The numeric id that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
