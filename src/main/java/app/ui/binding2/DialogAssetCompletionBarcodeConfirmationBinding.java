/*
 * Gives typed access to the dialog_asset_completion_barcode_confirmation layout: a QR code image
 * and five text views for a barcode, brand, part name, confirmation text and a serial-number
 * field. inflate creates the tree from the layout and hands its root to bind. bind finds each view
 * by id in field order and returns one object with final fields. bind stops at the first absent
 * view and throws a NullPointerException naming it.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogAssetCompletionBarcodeConfirmationBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textPartName;

  @NonNull
  public final TextView textReplacePartConfirmation;

  @NonNull
  public final TextView textSn;

  private DialogAssetCompletionBarcodeConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageQrcode, @NonNull TextView textBarcode, @NonNull TextView textBrand,
      @NonNull TextView textPartName, @NonNull TextView textReplacePartConfirmation,
      @NonNull TextView textSn) {
    this.rootView = rootView;
    this.imageQrcode = imageQrcode;
    this.textBarcode = textBarcode;
    this.textBrand = textBrand;
    this.textPartName = textPartName;
    this.textReplacePartConfirmation = textReplacePartConfirmation;
    this.textSn = textSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetCompletionBarcodeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are built from the root's XML layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetCompletionBarcodeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; attaching is left to
    // the addView below, so bind always gets the inflated root.
    View root = inflater.inflate(LayoutIds.dialog_asset_completion_barcode_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetCompletionBarcodeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, then breaks out on null. For example, if image_qrcode and
    // text_barcode are found but text_brand is not, the thrown message names text_brand and the
    // remaining three ids are never searched.
    missingId: {
      id = ViewIds.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_brand;
      TextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView textPartName = ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      id = ViewIds.text_replace_part_confirmation;
      TextView textReplacePartConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textReplacePartConfirmation == null) {
        break missingId;
      }

      id = ViewIds.text_sn;
      TextView textSn = ViewBindings.findChildViewById(rootView, id);
      if (textSn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with
      // ClassCastException after all six lookups passed.
      return new DialogAssetCompletionBarcodeConfirmationBinding((LinearLayout) rootView,
          imageQrcode, textBarcode, textBrand, textPartName, textReplacePartConfirmation, textSn);
    }
    // Reached only via a break; getResourceName turns the id held from the failed step into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
