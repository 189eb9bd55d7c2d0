/*
 * Binds a ConstraintLayout root holding a retry button, an illustration image, two text views and
 * four guidelines to typed fields. There is no inflate method, so callers must pass a view that is
 * already built. bind then checks all eight children in order and throws, naming the first one it
 * cannot find.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res3.ViewIds;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Row implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * The four Guideline fields come from the layout as views like any other, so a layout without
   * them fails to bind even though they draw nothing.
   */
  @NonNull
  public final Guideline iconLeftGuideline;

  @NonNull
  public final Guideline iconRightGuideline;

  @NonNull
  public final Guideline textLeftGuideline;

  @NonNull
  public final Guideline textRightGuideline;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView failedSubtitle;

  @NonNull
  public final TextView failedTitle;

  private Row(@NonNull ConstraintLayout rootView, @NonNull MaterialButton retryButton,
      @NonNull Guideline iconLeftGuideline, @NonNull Guideline iconRightGuideline,
      @NonNull Guideline textLeftGuideline, @NonNull Guideline textRightGuideline,
      @NonNull ImageView illustrationImage, @NonNull TextView failedSubtitle,
      @NonNull TextView failedTitle) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.iconLeftGuideline = iconLeftGuideline;
    this.iconRightGuideline = iconRightGuideline;
    this.textLeftGuideline = textLeftGuideline;
    this.textRightGuideline = textRightGuideline;
    this.illustrationImage = illustrationImage;
    this.failedSubtitle = failedSubtitle;
    this.failedTitle = failedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * As the only entry point, this accepts any view whose content matches: an inflated layout, an
   * included subtree or an activity's content.
   */
  @NonNull
  public static Row bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The eight checks run in field order. For example, if button_retry and guideline_icon_left
    // are present but guideline_icon_right is absent, the loop breaks there and the exception
    // names guideline_icon_right; later children are never checked.
    missingId: {
      id = ViewIds.button_retry;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Each guideline is found by its own ID, so the four guideline fields cannot be mixed up
      // even though they share one type.
      id = ViewIds.guideline_icon_left;
      Guideline iconLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_icon_right;
      Guideline iconRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconRightGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_left;
      Guideline textLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textLeftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_right;
      Guideline textRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textRightGuideline == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.text_failed_subtitle;
      TextView failedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (failedSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_failed_title;
      TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed; any other root
      // type throws ClassCastException here rather than the missing-view error.
      return new Row((ConstraintLayout) rootView, retryButton, iconLeftGuideline,
          iconRightGuideline, textLeftGuideline, textRightGuideline, illustrationImage,
          failedSubtitle, failedTitle);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns that ID
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
