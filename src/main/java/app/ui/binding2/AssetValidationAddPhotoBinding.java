/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and resolves its one required
 * ImageView. inflate builds the view tree and passes it to bind. bind looks the image up by id and
 * either returns a binding that holds the root and the image, or throws an exception that carries
 * the missing id's resource name.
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

/**
 * ViewBinding for {@code item_asset_validation_add_photo}.
 */
public final class AssetValidationAddPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhotoImage;

  private AssetValidationAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhotoImage) {
    this.rootView = rootView;
    this.addPhotoImage = addPhotoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetValidationAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params here.
    // Attaching happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_asset_validation_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetValidationAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break out of this block lets the throw below name
    // exactly the view that was not found.
    missingId: {
      id = ViewIds.img_add;
      ImageView addPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and only
      // runs once the image lookup has succeeded.
      return new AssetValidationAddPhotoBinding((ConstraintLayout) rootView, addPhotoImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
