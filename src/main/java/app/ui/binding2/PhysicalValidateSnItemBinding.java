/*
 * Holds typed references to the views of a card whose root is a MaterialCardView, inflated from
 * the activity_physical_validate_sn_item_list layout. inflate builds the tree and calls bind. bind
 * uses the root itself as the card and looks up five required children, throwing a
 * NullPointerException with the name of the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhysicalValidateSnItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, so it is public while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout containerChild;

  /**
   * Filled from the imageView32 ID, so changing that ID in the layout breaks bind even though this
   * field keeps its name.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any view class carrying the separator ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textBarcodeAsset;

  @NonNull
  public final TextView textTitleAsset;

  private PhysicalValidateSnItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout containerChild,
      @NonNull ImageView imageView, @NonNull View separator, @NonNull TextView textBarcodeAsset,
      @NonNull TextView textTitleAsset) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerChild = containerChild;
    this.imageView = imageView;
    this.separator = separator;
    this.textBarcodeAsset = textBarcodeAsset;
    this.textTitleAsset = textTitleAsset;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalValidateSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; passing false to the inflater keeps its return value as the card rather than the
   * parent.
   */
  @NonNull
  public static PhysicalValidateSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_physical_validate_sn_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalValidateSnItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing-child check.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.container_child;
      LinearLayout containerChild = ViewBindings.findChildViewById(rootView, id);
      if (containerChild == null) {
        break missingId;
      }

      id = ViewIds.imageView32;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.text_barcode_asset;
      TextView textBarcodeAsset = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeAsset == null) {
        break missingId;
      }

      id = ViewIds.text_title_asset;
      TextView textTitleAsset = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAsset == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as cardView.
      return new PhysicalValidateSnItemBinding((MaterialCardView) rootView, cardView, containerChild,
          imageView, separator, textBarcodeAsset, textTitleAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
