/*
 * Wraps the inflated add-photo dialog layout in an object holding typed, non-null references to
 * its root LinearLayout and fourteen descendant views, so callers reach the image area, the label
 * and note inputs and their captions without repeated lookups. Both inflate overloads build the
 * view tree from LayoutIds.dialog_wh_do_add_photo and pass it to bind. bind looks up every child
 * by id in a fixed order and calls the private constructor only once all are found. A missing view
 * ends binding with a NullPointerException naming its resource, so no instance exists with an
 * absent field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AddPhotoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view given to bind, cast there to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout containerInputPhotoImage;

  public final @NonNull LinearLayout containerInputPhotoLabel;

  public final @NonNull LinearLayout containerInputPhotoNote;

  public final @NonNull FrameLayout containerPhotoImageInput;

  public final @NonNull ImageView image;

  public final @NonNull ConstraintLayout imageContainer;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  public final @NonNull View overlayImage;

  public final @NonNull ImageView placeholderImage;

  public final @NonNull TextView textPhotoImageFieldNote;

  public final @NonNull TextView textPhotoImageLabel;

  /**
   * Editable input; its current text is read through getText rather than being cached by this
   * binding.
   */
  public final @NonNull EditText textPhotoLabelInput;

  public final @NonNull TextView textPhotoLabelLabel;

  public final @NonNull EditText textPhotoNoteInput;

  public final @NonNull TextView textPhotoNoteLabel;

  /**
   * Private so only bind can build an instance, after checking every argument for null; several
   * parameters share a type (four LinearLayouts, two EditTexts, four TextViews), so swapping two
   * in the call compiles but binds the wrong field.
   */
  private AddPhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerInputPhotoImage,
      @NonNull LinearLayout containerInputPhotoLabel,
      @NonNull LinearLayout containerInputPhotoNote,
      @NonNull FrameLayout containerPhotoImageInput, @NonNull ImageView image,
      @NonNull ConstraintLayout imageContainer, @NonNull View overlayImage,
      @NonNull ImageView placeholderImage, @NonNull TextView textPhotoImageFieldNote,
      @NonNull TextView textPhotoImageLabel, @NonNull EditText textPhotoLabelInput,
      @NonNull TextView textPhotoLabelLabel, @NonNull EditText textPhotoNoteInput,
      @NonNull TextView textPhotoNoteLabel) {
    this.rootView = rootView;
    this.containerInputPhotoImage = containerInputPhotoImage;
    this.containerInputPhotoLabel = containerInputPhotoLabel;
    this.containerInputPhotoNote = containerInputPhotoNote;
    this.containerPhotoImageInput = containerPhotoImageInput;
    this.image = image;
    this.imageContainer = imageContainer;
    this.overlayImage = overlayImage;
    this.placeholderImage = placeholderImage;
    this.textPhotoImageFieldNote = textPhotoImageFieldNote;
    this.textPhotoImageLabel = textPhotoImageLabel;
    this.textPhotoLabelInput = textPhotoLabelInput;
    this.textPhotoLabelLabel = textPhotoLabelLabel;
    this.textPhotoNoteInput = textPhotoNoteInput;
    this.textPhotoNoteLabel = textPhotoNoteLabel;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    // Returns the same root on every call; this is the view to place in a window or parent, not a
    // fresh inflation.
    return rootView;
  }

  public static @NonNull AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static @NonNull AddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but always false for attaching, because inflating with true
    // would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(LayoutIds.dialog_wh_do_add_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a view inflated elsewhere, provided it is a LinearLayout and every id looked up below
   * exists beneath it.
   */
  public static @NonNull AddPhotoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the failing id; if the
      // first three views are found but container_photo_image_input is not, id equals
      // ViewIds.container_photo_image_input when the block is left.
      id = ViewIds.container_input_photo_image;
      // findChildViewById returns null when no view with this id is found under rootView; a view
      // of a different class is not null but fails with ClassCastException at this assignment.
      LinearLayout containerInputPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (containerInputPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.container_input_photo_label;
      LinearLayout containerInputPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerInputPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.container_input_photo_note;
      LinearLayout containerInputPhotoNote = ViewBindings.findChildViewById(rootView, id);
      if (containerInputPhotoNote == null) {
        break missingId;
      }

      id = ViewIds.container_photo_image_input;
      FrameLayout containerPhotoImageInput = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoImageInput == null) {
        break missingId;
      }

      // The lookup order only decides which missing id is reported when several are absent.
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.overlay_image;
      View overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ViewIds.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = ViewIds.text_photo_image_field_note;
      TextView textPhotoImageFieldNote = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoImageFieldNote == null) {
        break missingId;
      }

      id = ViewIds.text_photo_image_label;
      TextView textPhotoImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoImageLabel == null) {
        break missingId;
      }

      id = ViewIds.text_photo_label_input;
      EditText textPhotoLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoLabelInput == null) {
        break missingId;
      }

      id = ViewIds.text_photo_label_label;
      TextView textPhotoLabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoLabelLabel == null) {
        break missingId;
      }

      id = ViewIds.text_photo_note_input;
      EditText textPhotoNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoNoteInput == null) {
        break missingId;
      }

      id = ViewIds.text_photo_note_label;
      TextView textPhotoNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoNoteLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AddPhotoDialogBinding((LinearLayout) rootView, containerInputPhotoImage,
          containerInputPhotoLabel, containerInputPhotoNote, containerPhotoImageInput, image,
          imageContainer, overlayImage, placeholderImage, textPhotoImageFieldNote,
          textPhotoImageLabel, textPhotoLabelInput, textPhotoLabelLabel, textPhotoNoteInput,
          textPhotoNoteLabel);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view;
    // it throws Resources.NotFoundException if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
