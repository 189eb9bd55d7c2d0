/*
 * Holds typed references to the views of the photo option dialog layout. inflate creates that view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order, stops at the
 * first one not found and throws with that id's resource name. Otherwise bind builds the binding
 * through the private constructor, so every field is set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

public final class PhotoOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Some field names differ from their ids: cardView is found under ViewIds.cardView17 and
   * optionsContainer under ViewIds.linearLayout28. When changing the layout, match views by id,
   * not by field name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout actionPreviewContainer;

  @NonNull
  public final RelativeLayout takePhotoContainer;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView pickFileImage;

  @NonNull
  public final LinearLayout leftIconContainer;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this. Several parameters share RelativeLayout, ImageView or LinearLayout, so
   * the argument order in bind must match exactly.
   */
  private PhotoOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout actionPreviewContainer,
      @NonNull RelativeLayout takePhotoContainer, @NonNull ImageView photoImage,
      @NonNull ImageView pickFileImage, @NonNull LinearLayout leftIconContainer,
      @NonNull LinearLayout optionsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.actionPreviewContainer = actionPreviewContainer;
    this.takePhotoContainer = takePhotoContainer;
    this.photoImage = photoImage;
    this.pickFileImage = pickFileImage;
    this.leftIconContainer = leftIconContainer;
    this.optionsContainer = optionsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static PhotoOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. When attachToParent is true, parent must be
    // non-null, because addView is called on it before bind runs.
    View root = inflater.inflate(LayoutIds.cymelio_photo_option_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. This is checked by the cast only after all child lookups
   * succeed.
   */
  @NonNull
  public static PhotoOptionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is stored before each lookup so a break can report it. For example, if cardView17
      // is found but container_action_preview is not, the message names container_action_preview.
      id = ViewIds.cardView17;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.container_action_preview;
      RelativeLayout actionPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewContainer == null) {
        break missingId;
      }

      id = ViewIds.container_action_take_photo;
      RelativeLayout takePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.image_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ViewIds.image_pick_file;
      ImageView pickFileImage = ViewBindings.findChildViewById(rootView, id);
      if (pickFileImage == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = ViewIds.linearLayout28;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PhotoOptionDialogBinding((ConstraintLayout) rootView, cardView,
          actionPreviewContainer, takePhotoContainer, photoImage, pickFileImage, leftIconContainer,
          optionsContainer, title);
    }
    // Reached only through a break; getResourceName gives the full name of the last stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
