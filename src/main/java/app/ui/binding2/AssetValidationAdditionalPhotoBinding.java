/*
 * Holds typed references to the child views of the item_asset_validation_additional_photo layout,
 * so callers can reach them without repeating id lookups. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind directly on an existing tree whose root
 * is a ConstraintLayout. bind looks up eleven children by id in one fixed order. The first child
 * it cannot find stops it with a NullPointerException that names that id's resource. Every
 * reference is final and is set once by the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetValidationAdditionalPhotoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it with that concrete
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Bound to the view whose id is container_additional_photo_img; the field name drops the
   * trailing img, so search the layout for the id rather than for the field name.
   */
  @NonNull
  public final LinearLayout containerAdditionalPhoto;

  @NonNull
  public final ConstraintLayout containerAdditionalPhotoStateAvailable;

  @NonNull
  public final LinearLayout containerStateBtn;

  @NonNull
  public final LinearLayout containerStateIcon;

  @NonNull
  public final LinearLayout containerStateLoading;

  @NonNull
  public final ImageView imgAdditionalPhoto;

  @NonNull
  public final ImageView imgStateBtn;

  @NonNull
  public final TextView txtAdditionalPhotoLabel;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtState;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them because bind has already rejected every null lookup.
   */
  private AssetValidationAdditionalPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull LinearLayout containerAdditionalPhoto,
      @NonNull ConstraintLayout containerAdditionalPhotoStateAvailable,
      @NonNull LinearLayout containerStateBtn, @NonNull LinearLayout containerStateIcon,
      @NonNull LinearLayout containerStateLoading, @NonNull ImageView imgAdditionalPhoto,
      @NonNull ImageView imgStateBtn, @NonNull TextView txtAdditionalPhotoLabel,
      @NonNull TextView txtLoading, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerAdditionalPhoto = containerAdditionalPhoto;
    this.containerAdditionalPhotoStateAvailable = containerAdditionalPhotoStateAvailable;
    this.containerStateBtn = containerStateBtn;
    this.containerStateIcon = containerStateIcon;
    this.containerStateLoading = containerStateLoading;
    this.imgAdditionalPhoto = imgAdditionalPhoto;
    this.imgStateBtn = imgStateBtn;
    this.txtAdditionalPhotoLabel = txtAdditionalPhotoLabel;
    this.txtLoading = txtLoading;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root still gets layout params from parent when one is
   * given, then adds it by hand only if attachToParent is set; attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static AssetValidationAdditionalPhotoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_asset_validation_additional_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps the same root that now sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static AssetValidationAdditionalPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each step assigns id before its lookup, so whichever break fires leaves id holding the view
    // that was not found; lookups follow field-name order, and if several views are absent only
    // the first in that order is reported.
    missingId: {
      id = ViewIds.btn_delete;
      // A child found under the right id but with a different widget type fails here with
      // ClassCastException, not with the missing-view error.
      ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.container_additional_photo_img;
      LinearLayout containerAdditionalPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_additional_photo_state_available;
      ConstraintLayout containerAdditionalPhotoStateAvailable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalPhotoStateAvailable == null) {
        break missingId;
      }

      id = ViewIds.container_state_btn;
      LinearLayout containerStateBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerStateBtn == null) {
        break missingId;
      }

      id = ViewIds.container_state_icon;
      LinearLayout containerStateIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerStateIcon == null) {
        break missingId;
      }

      id = ViewIds.container_state_loading;
      LinearLayout containerStateLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerStateLoading == null) {
        break missingId;
      }

      id = ViewIds.img_additional_photo;
      ImageView imgAdditionalPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalPhoto == null) {
        break missingId;
      }

      id = ViewIds.img_state_btn;
      ImageView imgStateBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStateBtn == null) {
        break missingId;
      }

      id = ViewIds.txt_additional_photo_label;
      TextView txtAdditionalPhotoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.txt_loading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = ViewIds.txt_state;
      TextView txtState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a ConstraintLayout,
      // even after all eleven children were found.
      return new AssetValidationAdditionalPhotoBinding((ConstraintLayout) rootView, btnDelete,
          containerAdditionalPhoto, containerAdditionalPhotoStateAvailable, containerStateBtn,
          containerStateIcon, containerStateLoading, imgAdditionalPhoto, imgStateBtn,
          txtAdditionalPhotoLabel, txtLoading, txtState);
    }
    // Reached only through a break. Example: with container_state_loading absent, the first five
    // lookups succeed, id is left at ViewIds.container_state_loading, and the message ends with
    // that resource's full name in package:id/container_state_loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
