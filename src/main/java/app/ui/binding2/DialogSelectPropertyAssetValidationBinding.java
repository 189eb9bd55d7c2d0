/*
 * Binds a dialog that shows two assets side by side, each with a name, barcode and serial number,
 * plus a message and a radio group with barcode and serial-number options. inflate builds the tree
 * from dialog_select_property_asset_validation and passes it to bind. bind resolves ten children
 * in a fixed order and constructs the binding only when all are found. Otherwise it throws with
 * the first missing resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogSelectPropertyAssetValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Asset fields come in two parallel sets, asset1 and asset2. The name fields use a lowercase n,
   * matching their ids asset1name and asset2name.
   */
  @NonNull
  public final TextView asset1Barcode;

  @NonNull
  public final TextView asset1Sn;

  @NonNull
  public final TextView asset1name;

  @NonNull
  public final TextView asset2Barcode;

  @NonNull
  public final TextView asset2Sn;

  @NonNull
  public final TextView asset2name;

  @NonNull
  public final TextView message;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBarcode;

  @NonNull
  public final RadioButton rbSn;

  /**
   * Private, so instances come only from bind. All ten children are fixed here and never
   * reassigned.
   */
  private DialogSelectPropertyAssetValidationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asset1Barcode, @NonNull TextView asset1Sn, @NonNull TextView asset1name,
      @NonNull TextView asset2Barcode, @NonNull TextView asset2Sn, @NonNull TextView asset2name,
      @NonNull TextView message, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBarcode,
      @NonNull RadioButton rbSn) {
    this.rootView = rootView;
    this.asset1Barcode = asset1Barcode;
    this.asset1Sn = asset1Sn;
    this.asset1name = asset1name;
    this.asset2Barcode = asset2Barcode;
    this.asset2Sn = asset2Sn;
    this.asset2name = asset2name;
    this.message = message;
    this.radioGroup = radioGroup;
    this.rbBarcode = rbBarcode;
    this.rbSn = rbSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPropertyAssetValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPropertyAssetValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of this layout must be a LinearLayout, since bind casts to it. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.dialog_select_property_asset_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPropertyAssetValidationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Ten lookups run top to bottom. The first null leaves the block with id still holding that
    // view's id. Example: all asset texts present but no message view gives an exception naming
    // the message resource.
    missingId: {
      id = ViewIds.asset1Barcode;
      TextView asset1Barcode = ViewBindings.findChildViewById(rootView, id);
      if (asset1Barcode == null) {
        break missingId;
      }

      id = ViewIds.asset1Sn;
      TextView asset1Sn = ViewBindings.findChildViewById(rootView, id);
      if (asset1Sn == null) {
        break missingId;
      }

      id = ViewIds.asset1name;
      TextView asset1name = ViewBindings.findChildViewById(rootView, id);
      if (asset1name == null) {
        break missingId;
      }

      id = ViewIds.asset2Barcode;
      TextView asset2Barcode = ViewBindings.findChildViewById(rootView, id);
      if (asset2Barcode == null) {
        break missingId;
      }

      id = ViewIds.asset2Sn;
      TextView asset2Sn = ViewBindings.findChildViewById(rootView, id);
      if (asset2Sn == null) {
        break missingId;
      }

      id = ViewIds.asset2name;
      TextView asset2name = ViewBindings.findChildViewById(rootView, id);
      if (asset2name == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The radio group and both buttons are looked up separately from the root, so the buttons
      // are found wherever they sit below it, not only as the group's direct children.
      id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.rb_barcode;
      RadioButton rbBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rbBarcode == null) {
        break missingId;
      }

      id = ViewIds.rb_sn;
      RadioButton rbSn = ViewBindings.findChildViewById(rootView, id);
      if (rbSn == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. The two RadioButtons are
      // adjacent and share a type, so swapping them would still compile.
      return new DialogSelectPropertyAssetValidationBinding((LinearLayout) rootView, asset1Barcode,
          asset1Sn, asset1name, asset2Barcode, asset2Sn, asset2name, message, radioGroup, rbBarcode,
          rbSn);
    }
    // Runs only after a break. id then holds the last value assigned, which is the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
