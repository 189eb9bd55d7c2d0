/*
 * Binds a photo item rooted in a ConstraintLayout. It holds delete and edit ImageViews, a
 * MaterialCardView image container, the photo, a placeholder image, and label and note texts. Two
 * inflate entry points, one of them without a parent, both end in bind. bind resolves seven
 * children by resource ID and takes the root itself as rootLayout, returning the binding only when
 * all are found.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WhPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnDelete;

  public final ImageView btnEdit;

  public final MaterialCardView containerImage;

  public final ImageView imgPhoto;

  public final ImageView placeholderImage;

  /**
   * rootLayout is the root view cast to ConstraintLayout, the same object that getRoot() returns.
   */
  public final ConstraintLayout rootLayout;

  public final TextView textLabel;

  public final TextView textNote;

  private WhPhotoBinding(ConstraintLayout rootView, ImageView btnDelete,
      ImageView btnEdit, MaterialCardView containerImage,
      ImageView imgPhoto, ImageView placeholderImage,
      ConstraintLayout rootLayout, TextView textLabel,
      TextView textNote) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.containerImage = containerImage;
    this.imgPhoto = imgPhoto;
    this.placeholderImage = placeholderImage;
    this.rootLayout = rootLayout;
    this.textLabel = textLabel;
    this.textNote = textNote;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WhPhotoBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are ignored. Passing attachToParent as false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  public static WhPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is item_wh_photo_2; its root must be a ConstraintLayout for the casts in
    // bind to succeed.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_wh_photo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WhPhotoBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.btn_delete;
      ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_edit;
      ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = ViewIds.container_image;
      // containerImage must be a MaterialCardView, not just any CardView, or the cast throws
      // ClassCastException.
      MaterialCardView containerImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = ViewIds.img_photo;
      ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = ViewIds.placeholder_image;
      ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The root cast follows five lookups, so a missing btn_delete, btn_edit, container_image,
      // img_photo or placeholder_image is reported before a wrong root type would be.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      return new WhPhotoBinding((ConstraintLayout) rootView, btnDelete, btnEdit, containerImage,
          imgPhoto, placeholderImage, rootLayout, textLabel, textNote);
    }
    // Example: if every ImageView and the card are found but text_note is absent, id holds
    // ViewIds.text_note and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
