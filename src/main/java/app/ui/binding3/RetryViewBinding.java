/*
 * Wraps an existing ConstraintLayout that holds a retry Button, a Guideline, an illustration image
 * and title and subtitle texts. Unlike the other binding classes here it has no inflate method, so
 * callers must hand bind a view tree they created or found themselves. bind then looks up the five
 * children in order and either returns the binding or throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

public final class RetryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  /**
   * The Guideline is only a positioning helper in a ConstraintLayout; the binding keeps the
   * reference but nothing in this class reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RetryViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button retryButton,
      @NonNull Guideline guideline, @NonNull AppCompatImageView illustrationImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.guideline = guideline;
    this.illustrationImage = illustrationImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryViewBinding bind(@NonNull View rootView) {
    // id tracks the ID being sought so that, after a break, the exception reports exactly the
    // lookup that returned null.
    int id;
    missingId: {
      id = ResourceIds.button_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The Guideline is required like every other child, so a root without it fails bind.
      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.image_illustration;
      AppCompatImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast means bind must receive the ConstraintLayout itself; passing a parent that
      // contains it can find all five children and still fail here.
      return new RetryViewBinding((ConstraintLayout) rootView, retryButton, guideline,
          illustrationImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
