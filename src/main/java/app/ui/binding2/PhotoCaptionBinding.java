/*
 * Wraps an already inflated photo card view, exposing the image, a progress bar and a caption
 * text. Only bind creates instances here: the caller supplies the root view and bind resolves the
 * three children in order. A missing child raises NullPointerException with its resource name. The
 * root MaterialCardView is exposed twice, privately through getRoot and publicly as photoCard.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class PhotoCaptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same reference as rootView; the layout gives the card root this id.
   */
  @NonNull
  public final MaterialCardView photoCard;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView textCaption;

  private PhotoCaptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView photoCard, @NonNull ImageView img, @NonNull ProgressBar pbImg,
      @NonNull TextView textCaption) {
    this.rootView = rootView;
    this.photoCard = photoCard;
    this.img = img;
    this.pbImg = pbImg;
    this.textCaption = textCaption;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting rootView, since findChildViewById does not match the root's own id. This
      // cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing child can be reported.
      MaterialCardView photoCard = (MaterialCardView) rootView;

      id = ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.pb_img;
      ProgressBar pbImg = ViewBindings.findChildViewById(rootView, id);
      if (pbImg == null) {
        break missingId;
      }

      id = ViewIds.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      return new PhotoCaptionBinding((MaterialCardView) rootView, photoCard, img, pbImg,
          textCaption);
    }
    // id here is the last one assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
