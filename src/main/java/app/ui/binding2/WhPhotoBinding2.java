/*
 * Binds a photo card whose ConstraintLayout holds an image and a placeholder image, each inside
 * its own FrameLayout with an overlay View, plus a LinearLayout held as moreButton. inflate builds
 * the item and defers to bind. bind finds the eight children in order, fails on the first absent
 * one, and stores the MaterialCardView root as both rootView and cardContainer. This class only
 * resolves references and never changes which layer is visible.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class WhPhotoBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final FrameLayout containerPlaceholderImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Declared as LinearLayout, so the view carrying more_button must be a LinearLayout in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout moreButton;

  /**
   * Typed only as View, so any widget class with the overlay_image ID is accepted;
   * overlayPlaceholderImage follows the same rule.
   */
  @NonNull
  public final View overlayImage;

  @NonNull
  public final View overlayPlaceholderImage;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  private WhPhotoBinding2(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout containerImage, @NonNull FrameLayout containerPlaceholderImage,
      @NonNull ImageView image, @NonNull ConstraintLayout imageContainer,
      @NonNull LinearLayout moreButton, @NonNull View overlayImage,
      @NonNull View overlayPlaceholderImage, @NonNull ImageView placeholderImage,
      @NonNull MaterialCardView cardContainer) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.containerPlaceholderImage = containerPlaceholderImage;
    this.image = image;
    this.imageContainer = imageContainer;
    this.moreButton = moreButton;
    this.overlayImage = overlayImage;
    this.overlayPlaceholderImage = overlayPlaceholderImage;
    this.placeholderImage = placeholderImage;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhPhotoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_wh_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhPhotoBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id keeps the last searched ID. If image is missing after
    // both FrameLayouts were found, the exception names image, and image_container onward are
    // never searched.
    missingId: {
      id = ViewIds.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = ViewIds.container_placeholder_image;
      FrameLayout containerPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaceholderImage == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.overlay_image;
      View overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ViewIds.overlay_placeholder_image;
      View overlayPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayPlaceholderImage == null) {
        break missingId;
      }

      id = ViewIds.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The cast happens after all eight children were found, so a missing child is reported
      // first; a root that is not a MaterialCardView then throws ClassCastException here.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      return new WhPhotoBinding2((MaterialCardView) rootView, containerImage,
          containerPlaceholderImage, image, imageContainer, moreButton, overlayImage,
          overlayPlaceholderImage, placeholderImage, cardContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message instead of
    // printing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
