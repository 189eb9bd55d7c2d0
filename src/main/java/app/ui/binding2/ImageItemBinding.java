/*
 * Holds typed references to one ImageView and two TextViews found under a given root view, giving
 * callers field access instead of repeated lookups. Only bind creates an instance, and there is no
 * inflate method, so the caller inflates the tree and passes its root in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  private ImageItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView itemCode, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.image = image;
    this.itemCode = itemCode;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order image, item code, item name. id keeps the last tried ID, so the
    // exception names the first view that is absent.
    missingId: {
      id = ViewIds.image_box;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.text_item_code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = ViewIds.text_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so a root of any type is accepted.
      return new ImageItemBinding(rootView, image, itemCode, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
