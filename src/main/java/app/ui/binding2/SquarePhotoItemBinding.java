/*
 * Binds a photo tile whose root is a SquareRelativeLayout. The tile holds a FrameLayout for the
 * photo component, two ImageViews (physical_photo and physical_photo_full), and a position text
 * with its own LinearLayout. inflate builds the tile from layout_square_photo_item and hands it to
 * bind. bind resolves the five children by id in order and throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.SquareRelativeLayout;

public final class SquarePhotoItemBinding implements ViewBinding {
  /**
   * Must be a SquareRelativeLayout, because bind casts the root to that class. The layout's root
   * element therefore has to use it.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final FrameLayout photoComponent;

  @NonNull
  public final ImageView physicalPhoto;

  @NonNull
  public final ImageView physicalPhotoFull;

  @NonNull
  public final TextView physicalPosition;

  @NonNull
  public final LinearLayout physicalPositionExist;

  /**
   * Private, so instances exist only after bind has confirmed all five children.
   */
  private SquarePhotoItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull FrameLayout photoComponent, @NonNull ImageView physicalPhoto,
      @NonNull ImageView physicalPhotoFull, @NonNull TextView physicalPosition,
      @NonNull LinearLayout physicalPositionExist) {
    this.rootView = rootView;
    this.photoComponent = photoComponent;
    this.physicalPhoto = physicalPhoto;
    this.physicalPhotoFull = physicalPhotoFull;
    this.physicalPosition = physicalPosition;
    this.physicalPositionExist = physicalPositionExist;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquarePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still provides layout params. The
    // addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_square_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquarePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.photo_component;
      // findChildViewById returns null both when no child has the id and when rootView is not a
      // ViewGroup. So a root that is not a ViewGroup is reported as missing photo_component, not
      // as a cast error.
      FrameLayout photoComponent = ViewBindings.findChildViewById(rootView, id);
      if (photoComponent == null) {
        break missingId;
      }

      id = ViewIds.physical_photo;
      ImageView physicalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (physicalPhoto == null) {
        break missingId;
      }

      id = ViewIds.physical_photo_full;
      ImageView physicalPhotoFull = ViewBindings.findChildViewById(rootView, id);
      if (physicalPhotoFull == null) {
        break missingId;
      }

      id = ViewIds.physical_position;
      TextView physicalPosition = ViewBindings.findChildViewById(rootView, id);
      if (physicalPosition == null) {
        break missingId;
      }

      id = ViewIds.physical_position_exist;
      LinearLayout physicalPositionExist = ViewBindings.findChildViewById(rootView, id);
      if (physicalPositionExist == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The fields are final, so the binding keeps
      // these exact view objects for its whole lifetime.
      return new SquarePhotoItemBinding((SquareRelativeLayout) rootView, photoComponent,
          physicalPhoto, physicalPhotoFull, physicalPosition, physicalPositionExist);
    }
    // id holds whichever of the five lookups failed first; the lookups after it were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
