/*
 * Binds five children of a caller-inflated tree rooted at a ConstraintLayout: a retry button, a
 * guideline, an illustration image, a subtitle and a title. Only bind is offered, so the view tree
 * must exist before this binding is created. Each id is checked in order, and the first one not
 * found is named in a thrown NullPointerException, so returned fields are never null.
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

public final class RetryErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RetryErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button retryButton,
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

  /**
   * Differs from RefreshErrorBinding only in requiring button_retry, checked first, instead of
   * button_refresh. A tree that has only the refresh button therefore fails here with button_retry
   * named.
   */
  @NonNull
  public static RetryErrorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // A null lookup leaves the block with id still holding the id that was searched for, which the
    // message below then names.
    missingId: {
      id = ResourceIds.button_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      // Reached only once all five views exist. The ConstraintLayout cast throws a
      // ClassCastException for any other root type.
      return new RetryErrorBinding((ConstraintLayout) rootView, retryButton, guideline,
          illustrationImage, subtitleText, titleText);
    }
    // Resolves the stored id to its full resource name so the exception identifies which of the
    // five views the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
