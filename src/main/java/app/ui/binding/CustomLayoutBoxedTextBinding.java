/*
 * Binds the caption text, card container and image of a boxed text layout whose views are inflated
 * straight into a parent the caller supplies. inflate adds the layout's views to that parent and
 * then binds against the parent itself, so getRoot returns the parent rather than a view of its
 * own. bind looks up the three views in order and throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomLayoutBoxedTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView boxedTextCaption;

  public final MaterialCardView boxedTextContainer;

  public final ImageView boxedTextImage;

  private CustomLayoutBoxedTextBinding(View rootView, TextView boxedTextCaption,
      MaterialCardView boxedTextContainer, ImageView boxedTextImage) {
    this.rootView = rootView;
    this.boxedTextCaption = boxedTextCaption;
    this.boxedTextContainer = boxedTextContainer;
    this.boxedTextImage = boxedTextImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomLayoutBoxedTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required because the inflated views are added directly to it and it becomes the
    // binding root. Passing null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.custom_layout_boxed_text, parent);
    return bind(parent);
  }

  public static CustomLayoutBoxedTextBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.boxed_text_caption;
      TextView boxedTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (boxedTextCaption == null) {
        break missingId;
      }

      id = ViewIds.boxed_text_container;
      MaterialCardView boxedTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxedTextContainer == null) {
        break missingId;
      }

      id = ViewIds.boxed_text_image;
      ImageView boxedTextImage = ViewBindings.findChildViewById(rootView, id);
      if (boxedTextImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View whose descendants hold the three ids can be
      // bound.
      return new CustomLayoutBoxedTextBinding(rootView, boxedTextCaption, boxedTextContainer,
          boxedTextImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
