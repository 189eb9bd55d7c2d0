/*
 * Binds five children of an already-inflated tree whose root is a ConstraintLayout: a refresh
 * button, a guideline, an illustration image, a subtitle and a title. There is no inflate method,
 * so the caller must supply the view that bind receives. bind looks the views up in order and
 * throws a NullPointerException naming the first missing id, and only after all are found is the
 * root cast to ConstraintLayout.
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

public final class RefreshErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RefreshErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button refreshButton,
      @NonNull Guideline guideline, @NonNull AppCompatImageView illustrationImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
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

  /**
   * Shares the guideline, image_illustration, text_subtitle and text_title ids with
   * RetryErrorBinding and StateIllustrationBinding, so only button_refresh sets this binding
   * apart.
   */
  @NonNull
  public static RefreshErrorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Each null result breaks out with id still set, skipping the return and reaching the throw.
    missingId: {
      id = ResourceIds.button_refresh;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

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

      // The cast runs after every lookup, so a non-ConstraintLayout root fails here with a
      // ClassCastException.
      return new RefreshErrorBinding((ConstraintLayout) rootView, refreshButton, guideline,
          illustrationImage, subtitleText, titleText);
    }
    // A tree with no button_refresh fails on the first lookup, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
