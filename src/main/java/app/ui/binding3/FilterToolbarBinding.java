/*
 * Holds typed references to a toolbar layout with a RelativeLayout root: a card-style button, its
 * label text, a back image and a title. The only way to build one is the static bind method. It
 * checks each required child in a fixed order and throws on the first one that is absent.
 * Otherwise it hands all of them to the private constructor. The container field and getRoot both
 * return the root view itself, so they are the same object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res2.ResourceIds;

public final class FilterToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView buttonFilterToolbar;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textTitle;

  /**
   * Same object as the root view: bind casts rootView once for this field and once for the root.
   */
  @NonNull
  public final RelativeLayout container;

  private FilterToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView buttonFilterToolbar, @NonNull TextView buttonText,
      @NonNull ImageView imageBack, @NonNull TextView textTitle,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.buttonFilterToolbar = buttonFilterToolbar;
    this.buttonText = buttonText;
    this.imageBack = imageBack;
    this.textTitle = textTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first missing view. For example, if button_text is absent, the card lookup passes, the label
    // lookup fails, and the error names button_text.
    missingId: {
      id = ResourceIds.button_filter_toolbar;
      MaterialCardView buttonFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterToolbar == null) {
        break missingId;
      }

      id = ResourceIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This cast runs only after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new FilterToolbarBinding((RelativeLayout) rootView, buttonFilterToolbar, buttonText,
          imageBack, textTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
