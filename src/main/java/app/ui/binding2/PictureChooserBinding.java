/*
 * Binds the picture chooser dialog layout, a LinearLayout root with six LinearLayout containers
 * and one TextView, to typed fields. inflate builds the tree from the layout resource and hands
 * the root to bind. bind finds each child by id in a fixed order, then either returns an immutable
 * instance or throws with the name of the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDeletePhoto;

  @NonNull
  public final LinearLayout containerEditPhoto;

  @NonNull
  public final LinearLayout containerPhotoBrowse;

  @NonNull
  public final LinearLayout containerPhotoDownload;

  @NonNull
  public final LinearLayout containerPhotoNew;

  @NonNull
  public final LinearLayout containerPhotoPreview;

  @NonNull
  public final TextView textView3;

  /**
   * Six parameters share the LinearLayout type, so the argument order in the call from bind is the
   * only thing tying each view to its field; swapping two would still compile and bind the wrong
   * containers.
   */
  private PictureChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDeletePhoto, @NonNull LinearLayout containerEditPhoto,
      @NonNull LinearLayout containerPhotoBrowse, @NonNull LinearLayout containerPhotoDownload,
      @NonNull LinearLayout containerPhotoNew, @NonNull LinearLayout containerPhotoPreview,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.containerDeletePhoto = containerDeletePhoto;
    this.containerEditPhoto = containerEditPhoto;
    this.containerPhotoBrowse = containerPhotoBrowse;
    this.containerPhotoDownload = containerPhotoDownload;
    this.containerPhotoNew = containerPhotoNew;
    this.containerPhotoPreview = containerPhotoPreview;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers always pass parent and attachToParent here; passing true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static PictureChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself and use parent only for
    // layout params, which bind needs in order to cast the root to LinearLayout.
    View root = inflater.inflate(LayoutIds.dialog_picture_trigger_chooser_ineom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureChooserBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block and reports the id of the view that was not found.
    int id;
    // Children are searched among the descendants of rootView. If container_photo_download were
    // absent, id would be left at that value and the three later lookups would be skipped.
    missingId: {
      id = ViewIds.container_delete_photo;
      LinearLayout containerDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerDeletePhoto == null) {
        break missingId;
      }

      id = ViewIds.container_edit_photo;
      LinearLayout containerEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerEditPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_photo_browse;
      LinearLayout containerPhotoBrowse = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoBrowse == null) {
        break missingId;
      }

      id = ViewIds.container_photo_download;
      LinearLayout containerPhotoDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoDownload == null) {
        break missingId;
      }

      id = ViewIds.container_photo_new;
      LinearLayout containerPhotoNew = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoNew == null) {
        break missingId;
      }

      id = ViewIds.container_photo_preview;
      LinearLayout containerPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoPreview == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of another type fails
      // here with a ClassCastException.
      return new PictureChooserBinding((LinearLayout) rootView, containerDeletePhoto,
          containerEditPhoto, containerPhotoBrowse, containerPhotoDownload, containerPhotoNew,
          containerPhotoPreview, textView3);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, so
    // the missing-view message appears only for a real resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
