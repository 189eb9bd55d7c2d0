/*
 * Binds a banner's root view to its hooker view, close image and three text views. There is no
 * inflate method, so callers pass a root they already have to bind, which keeps the root as a
 * plain View and checks the five children in order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloseableBannerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View root;

  @androidx.annotation.NonNull
  public final View hooker;

  @androidx.annotation.NonNull
  public final ImageView imageClose;

  @androidx.annotation.NonNull
  public final TextView textAction;

  @androidx.annotation.NonNull
  public final TextView textInfo;

  @androidx.annotation.NonNull
  public final TextView textTitle;

  private CloseableBannerBinding(@androidx.annotation.NonNull View root,
      @androidx.annotation.NonNull View hooker, @androidx.annotation.NonNull ImageView imageClose,
      @androidx.annotation.NonNull TextView textAction, @androidx.annotation.NonNull TextView textInfo,
      @androidx.annotation.NonNull TextView textTitle) {
    this.root = root;
    this.hooker = hooker;
    this.imageClose = imageClose;
    this.textAction = textAction;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CloseableBannerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.hooker;
      // hooker is kept as a plain View, so any widget type under that ID is accepted, unlike the
      // image and text lookups, which cast and would throw ClassCastException on a different type.
      View hooker = ViewBindings.findChildViewById(rootView, id);
      if (hooker == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.text_action;
      TextView textAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ViewIds.text_info;
      TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CloseableBannerBinding(rootView, hooker, imageClose, textAction, textInfo,
          textTitle);
    }
    // Reached only by a break; id then holds the first ID whose lookup returned null, and its
    // resource name goes into the exception message, so a missing text_info yields a message
    // ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
