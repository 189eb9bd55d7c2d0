/*
 * Binds four children of a caller-inflated tree rooted at a ConstraintLayout: a guideline, an
 * illustration image, a subtitle and a title. With no inflate method and no button field, it needs
 * only bind, which checks each id in order and throws a NullPointerException naming the first one
 * not found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

public final class StateIllustrationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private StateIllustrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView illustrationImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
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
   * The four ids are the same ones RefreshErrorBinding and RetryErrorBinding check after their
   * buttons, so a tree that satisfies either of those also satisfies this bind.
   */
  @NonNull
  public static StateIllustrationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Breaking out of this block on a null lookup keeps id at the view being searched for,
    // skipping the return.
    missingId: {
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

      // The cast runs only after all four views are found, and a non-ConstraintLayout root throws
      // a ClassCastException here.
      return new StateIllustrationBinding((ConstraintLayout) rootView, guideline, illustrationImage,
          subtitleText, titleText);
    }
    // If text_title is the only absent view, the first three lookups pass and the message names
    // text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
