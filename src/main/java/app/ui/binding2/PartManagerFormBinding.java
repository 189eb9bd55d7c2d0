/*
 * Binds the part manager form layout. inflate creates the view tree from layout_part_manager_form
 * and passes its root to bind. bind looks up fourteen children below a LinearLayout root and
 * returns one object holding them all. Most children are kept as the widgets they are, but
 * container_serial_number becomes a nested GeneratableFieldFormBinding, so its inner fields are
 * reached through that object. Lookups follow a fixed order, and the first absent id stops the
 * work with a NullPointerException naming it, so no partly filled binding is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartManagerFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxOwner;

  @NonNull
  public final FrameLayout containerFarPhoto;

  @NonNull
  public final FrameLayout containerNearPhoto;

  @NonNull
  public final LinearLayout containerOwnerAction;

  /**
   * A nested binding, not a raw view. It is built by GeneratableFieldFormBinding.bind from the
   * container_serial_number view.
   */
  @NonNull
  public final GeneratableFieldFormBinding containerSerialNumber;

  @NonNull
  public final LinearLayout containerTakePhoto;

  /**
   * Both text fields are MaterialEditText. The layout must declare that class under these ids, or
   * the casts in bind fail.
   */
  @NonNull
  public final MaterialEditText edittextNotes;

  @NonNull
  public final MaterialEditText edittextOwner;

  /**
   * Each photo slot, far and near, has an image view and a separate placeholder image view, and
   * all four are looked up independently.
   */
  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageFarPlaceholder;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imageNearPlaceholder;

  @NonNull
  public final ImageView imageOwnerEdit;

  @NonNull
  public final TextView textPartNumber;

  private PartManagerFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxOwner, @NonNull FrameLayout containerFarPhoto,
      @NonNull FrameLayout containerNearPhoto, @NonNull LinearLayout containerOwnerAction,
      @NonNull GeneratableFieldFormBinding containerSerialNumber,
      @NonNull LinearLayout containerTakePhoto, @NonNull MaterialEditText edittextNotes,
      @NonNull MaterialEditText edittextOwner, @NonNull ImageView imageFar,
      @NonNull ImageView imageFarPlaceholder, @NonNull ImageView imageNear,
      @NonNull ImageView imageNearPlaceholder, @NonNull ImageView imageOwnerEdit,
      @NonNull TextView textPartNumber) {
    this.rootView = rootView;
    this.checkboxOwner = checkboxOwner;
    this.containerFarPhoto = containerFarPhoto;
    this.containerNearPhoto = containerNearPhoto;
    this.containerOwnerAction = containerOwnerAction;
    this.containerSerialNumber = containerSerialNumber;
    this.containerTakePhoto = containerTakePhoto;
    this.edittextNotes = edittextNotes;
    this.edittextOwner = edittextOwner;
    this.imageFar = imageFar;
    this.imageFarPlaceholder = imageFarPlaceholder;
    this.imageNear = imageNear;
    this.imageNearPlaceholder = imageNearPlaceholder;
    this.imageOwnerEdit = imageOwnerEdit;
    this.textPartNumber = textPartNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartManagerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is created detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartManagerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true the root is added
    // afterwards by addView, which requires parent to be non-null.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_part_manager_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads only the freshly inflated tree, so it behaves the same whether or not the root
    // was attached.
    return bind(root);
  }

  /**
   * Expects rootView to be the form's LinearLayout root. Lookups search its descendants, so each
   * id must sit below the root, not on it.
   */
  @NonNull
  public static PartManagerFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.checkbox_owner;
      // Throws ClassCastException if the view under this id is not an AppCompatCheckBox.
      AppCompatCheckBox checkboxOwner = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, viewId);
      if (checkboxOwner == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_far_photo;
      FrameLayout containerFarPhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerFarPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_near_photo;
      FrameLayout containerNearPhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerNearPhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_owner_action;
      LinearLayout containerOwnerAction = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerOwnerAction == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.container_serial_number;
      // Kept as a plain View because it is only handed on to the nested binding.
      View containerSerialNumber = ViewBindings.findChildViewById(rootView, viewId);
      if (containerSerialNumber == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception propagates
      // from there, and container_take_photo and the later ids are never checked.
      GeneratableFieldFormBinding binding_containerSerialNumber = GeneratableFieldFormBinding.bind(containerSerialNumber);

      viewId = id.mit.ineom.m.android.ViewIds.container_take_photo;
      LinearLayout containerTakePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (containerTakePhoto == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.edittext_notes;
      MaterialEditText edittextNotes = (MaterialEditText) ViewBindings.findChildViewById(rootView, viewId);
      if (edittextNotes == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.edittext_owner;
      MaterialEditText edittextOwner = (MaterialEditText) ViewBindings.findChildViewById(rootView, viewId);
      if (edittextOwner == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_far;
      ImageView imageFar = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageFar == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_far_placeholder;
      ImageView imageFarPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageFarPlaceholder == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_near;
      ImageView imageNear = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageNear == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_near_placeholder;
      ImageView imageNearPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageNearPlaceholder == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.image_owner_edit;
      ImageView imageOwnerEdit = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageOwnerEdit == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.text_part_number;
      TextView textPartNumber = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textPartNumber == null) {
        break missingId;
      }

      // Arguments must match the constructor parameters one for one. Several share a type, such as
      // the five ImageViews, so a swap would still compile and silently mix them up.
      return new PartManagerFormBinding((LinearLayout) rootView, checkboxOwner, containerFarPhoto,
          containerNearPhoto, containerOwnerAction, binding_containerSerialNumber,
          containerTakePhoto, edittextNotes, edittextOwner, imageFar, imageFarPlaceholder,
          imageNear, imageNearPlaceholder, imageOwnerEdit, textPartNumber);
    }
    // Example: if only image_near is absent, the lookups up to image_far_placeholder pass and
    // viewId is set to image_near's id. The break lands here and the message ends in
    // id/image_near.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
