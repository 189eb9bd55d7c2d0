/*
 * Exposes the three child views of the item_single_tv_with_action layout, rooted at a CardView: an
 * action image, a FrameLayout and a text view. inflate creates the tree and calls bind, which
 * finds each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSingleTvWithActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final TextView text;

  /**
   * Only bind constructs it, after img_action, img_container and text have all been found.
   */
  private ItemSingleTvWithActionBinding(@NonNull CardView rootView, @NonNull ImageView imgAction,
      @NonNull FrameLayout imgContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.imgContainer = imgContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTvWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root itself for bind; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_single_tv_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTvWithActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: with img_container absent, img_action is found, the second check breaks, and the
    // message names img_container.
    missingId: {
      id = ViewIds.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = ViewIds.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemSingleTvWithActionBinding((CardView) rootView, imgAction, imgContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
