/*
 * Binds the title and value text views of a preview photo row whose root is a LinearLayout.
 * inflate builds the row detached, adds it to the parent on request and hands it to bind, which
 * resolves both views by ID or throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvValueContent;

  private ItemPreviewPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleContent, @NonNull TextView tvValueContent) {
    this.rootView = rootView;
    this.tvTitleContent = tvTitleContent;
    this.tvValueContent = tvValueContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attach set to false keeps the returned view the
    // row itself.
    View root = inflater.inflate(LayoutIds.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw with id still set to
    // the view just looked up.
    missingId: {
      id = ViewIds.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = ViewIds.tvValueContent;
      TextView tvValueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContent == null) {
        break missingId;
      }

      // Because of this cast, bind only accepts a LinearLayout root.
      return new ItemPreviewPhotoBinding((LinearLayout) rootView, tvTitleContent, tvValueContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
