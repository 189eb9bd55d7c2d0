/*
 * Wraps a dialog layout the caller has already inflated and binds seven required children. They
 * are two ConstraintLayout Guidelines, a close and an illustration ImageView, a separator View,
 * and message and title TextViews. The root is never cast, so any root view type works. bind is
 * the only entry point, and it returns a full binding or throws, naming the first id not found.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

public final class GuidelineDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing. They are still bound like any other
   * view, so they must exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageIllustration;

  /**
   * lineSeparator is held as a plain View, because nothing more specific is required of it.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private GuidelineDialogBinding(@NonNull View rootView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imageClose,
      @NonNull ImageView imageIllustration, @NonNull View lineSeparator,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageClose = imageClose;
    this.imageIllustration = imageIllustration;
    this.lineSeparator = lineSeparator;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block with id still set to that lookup. The code
    // after the block uses it to name the missing view.
    missingId: {
      id = ResourceIds.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ResourceIds.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // image_close and text_title are the same ids that ActionBannerBinding looks up.
      // findChildViewById searches only beneath the given root, so separate layouts reusing these
      // ids do not interfere.
      id = ResourceIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ResourceIds.image_illustration;
      ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ResourceIds.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = ResourceIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new GuidelineDialogBinding(rootView, guidelineLeft, guidelineRight, imageClose,
          imageIllustration, lineSeparator, textMessage, textTitle);
    }
    // For example, if line_separator is missing, the five earlier lookups are discarded and the
    // message names line_separator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
