/*
 * Binds a small picture item: a RelativeLayout root holding a CardView and an ImageView. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind, which finds both
 * children in order and throws naming whichever is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MediaPictureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView folderCard;

  public final ImageView folderPic;

  private MediaPictureBinding(RelativeLayout rootView, CardView folderCard, ImageView folderPic) {
    this.rootView = rootView;
    this.folderCard = folderCard;
    this.folderPic = folderPic;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Looks up every child view by ID; throws naming the first one that is missing.
  public static MediaPictureBinding bind(View rootView) {
    // If folderCard is found but folderPic is not, viewId has moved on to folderPic and the
    // exception names it.
    int viewId;
    viewId = ViewIds.folderCard;
    CardView folderCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
    if (folderCard != null) {
      viewId = ViewIds.folderPic;
      ImageView folderPic = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (folderPic != null) {
        // Root is cast to RelativeLayout only here, after both children exist.
        return new MediaPictureBinding((RelativeLayout) rootView, folderCard, folderPic);
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MediaPictureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflated unattached so bind receives this layout's root rather than the parent; root must be
    // non-null when attachToRoot is true.
    View view = inflater.inflate(LayoutIds.item_media_picture, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
