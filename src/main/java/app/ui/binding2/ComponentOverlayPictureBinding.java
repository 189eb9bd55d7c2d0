/*
 * Wraps one inflated layout in a holder for its root ConstraintLayout and a single required
 * ImageView. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up the ImageView by id and returns a new instance, or throws naming the id it could
 * not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ComponentOverlayPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTopRight;

  private ComponentOverlayPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTopRight) {
    this.rootView = rootView;
    this.btnTopRight = btnTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOverlayPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOverlayPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, not parent, which
    // bind needs for its cast. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds.component_overlay_picture_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOverlayPictureBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, keeping its id for the error message.
    int id;
    missingId: {
      id = ViewIds.btn_top_right;
      ImageView btnTopRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTopRight == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though the ImageView was found.
      return new ComponentOverlayPictureBinding((ConstraintLayout) rootView, btnTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
