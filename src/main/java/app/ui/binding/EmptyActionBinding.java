/*
 * Holds typed references to the views of an empty-state layout: an illustration, a detail text, a
 * material action button and four guidelines. bind is the only way to build one. It resolves each
 * child id in a fixed order under the given root and throws with the name of the first id it
 * cannot find. The root must itself be a ConstraintLayout. ItemSelectorBinding builds one of these
 * from its empty-state container.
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

import com.google.android.material.button.MaterialButton;

import app.res3.ViewIds;

public final class EmptyActionBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept as a ConstraintLayout so getRoot can return that
   * type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id button_empty_action, so the field name and the layout id differ;
   * renaming one does not rename the other.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Guidelines draw nothing, but they are required like any other child, so the layout must still
   * declare all four or bind fails.
   */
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

  private EmptyActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Guideline guidelineIconLeft,
      @NonNull Guideline guidelineIconRight, @NonNull Guideline guidelineTextLeft,
      @NonNull Guideline guidelineTextRight, @NonNull ImageView imageIllustration,
      @NonNull TextView textEmptyDetail) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guidelineIconLeft = guidelineIconLeft;
    this.guidelineIconRight = guidelineIconRight;
    this.guidelineTextLeft = guidelineTextLeft;
    this.guidelineTextRight = guidelineTextRight;
    this.imageIllustration = imageIllustration;
    this.textEmptyDetail = textEmptyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When several ids are missing, the order of the lookups decides which one is reported.
   */
  @NonNull
  public static EmptyActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // All seven lookups are made against rootView itself, not against one another, so nesting
    // inside the layout does not matter as long as each view is a descendant.
    missingId: {
      id = ViewIds.button_empty_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new EmptyActionBinding((ConstraintLayout) rootView, actionButton, guidelineIconLeft,
          guidelineIconRight, guidelineTextLeft, guidelineTextRight, imageIllustration,
          textEmptyDetail);
    }
    // Builds the message from the resource name of the id that ended the block early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
