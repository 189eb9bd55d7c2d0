/*
 * Wraps an already-inflated view holding a back ImageView and a title TextView. There is no
 * inflate method, so callers pass in a root they built themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class ImageTitleBinding implements ViewBinding {

  /**
   * Typed as a plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textTitle;

  private ImageTitleBinding(@NonNull View rootView, @NonNull ImageView imageBack,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      id = ViewIds.image_back;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // image_back is checked first, so if both views are missing the message names image_back.
      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ImageTitleBinding(rootView, imageBack, textTitle);
    }
    // Same failure path as the other bindings: the last assigned id becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
