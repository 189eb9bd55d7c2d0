/*
 * Binds a retry state layout: a material retry button, failed title and subtitle texts and four
 * guidelines, under a ConstraintLayout root. bind resolves the button, casts the root, and then
 * resolves the remaining ids. The first missing id is named in the exception. PagingStateBinding
 * builds one of these from its retry container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res3.ViewIds;

public final class RetryStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRetry;

  /**
   * This is not a child view: it is the root itself under a second name, so rootLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineIconLeft;

  @NonNull
  public final Guideline guidelineIconRight;

  /**
   * Guidelines draw nothing, yet bind still requires each one, so removing one from the layout
   * breaks binding.
   */
  @NonNull
  public final Guideline guidelineTextLeft;

  @NonNull
  public final Guideline guidelineTextRight;

  @NonNull
  public final TextView textFailedSubtitle;

  @NonNull
  public final TextView textFailedTitle;

  private RetryStateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonRetry,
      @NonNull ConstraintLayout rootLayout, @NonNull Guideline guidelineIconLeft,
      @NonNull Guideline guidelineIconRight, @NonNull Guideline guidelineTextLeft,
      @NonNull Guideline guidelineTextRight, @NonNull TextView textFailedSubtitle,
      @NonNull TextView textFailedTitle) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.rootLayout = rootLayout;
    this.guidelineIconLeft = guidelineIconLeft;
    this.guidelineIconRight = guidelineIconRight;
    this.guidelineTextLeft = guidelineTextLeft;
    this.guidelineTextRight = guidelineTextRight;
    this.textFailedSubtitle = textFailedSubtitle;
    this.textFailedTitle = textFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order of checks: button_retry, root cast, the four guidelines, text_failed_subtitle, then
   * text_failed_title; a missing subtitle is reported even if the title is also absent.
   */
  @NonNull
  public static RetryStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.button_retry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      // Because this cast comes right after the button lookup, a root of another type throws
      // ClassCastException here, before the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = ViewIds.text_failed_subtitle;
      TextView textFailedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFailedSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_failed_title;
      TextView textFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFailedTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new RetryStateBinding((ConstraintLayout) rootView, buttonRetry, rootLayout,
          guidelineIconLeft, guidelineIconRight, guidelineTextLeft, guidelineTextRight,
          textFailedSubtitle, textFailedTitle);
    }
    // The message carries the resource name of the id that ended the block early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
