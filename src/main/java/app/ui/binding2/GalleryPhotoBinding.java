/*
 * Wraps a layout whose FrameLayout root holds one required ImageView with the id image, and gives
 * callers both the root and that image. inflate creates the view and passes it to bind. bind finds
 * the image, throws a NullPointerException naming the id if it is absent, and otherwise casts the
 * root to FrameLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class GalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private GalleryPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers must pass a parent and a flag; a true flag
   * with a null parent fails in addView.
   */
  @NonNull
  public static GalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPhotoBinding bind(@NonNull View rootView) {
    int id = ViewIds.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GalleryPhotoBinding((FrameLayout) rootView, image);
  }
}
