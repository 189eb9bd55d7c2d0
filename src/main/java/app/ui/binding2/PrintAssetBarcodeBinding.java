/*
 * Binds the fragment_print_asset_barcode layout, rooted in a LinearLayout, into nine typed fields:
 * a print button, two LinearLayout containers, four MaterialEditText inputs, an ImageView and a
 * ProgressBar. inflate builds the layout and passes its root to bind. bind looks up each id in
 * order and either constructs the binding or throws with the name of the first absent id. The four
 * input fields are named differently from their ids (edittext_asset_code becomes assetCodeInput),
 * so a search by id name will not find the field names.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PrintAssetBarcodeBinding implements ViewBinding {
  /**
   * Root of the layout, returned only through getRoot; bind obtains it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPrint;

  @NonNull
  public final LinearLayout containerIdle;

  @NonNull
  public final LinearLayout containerLoading;

  /**
   * Bound to the id edittext_asset_code; unlike the button, container, image and progress fields,
   * this field's name does not follow its id.
   */
  @NonNull
  public final MaterialEditText assetCodeInput;

  @NonNull
  public final MaterialEditText assetNameInput;

  @NonNull
  public final MaterialEditText moduleNameInput;

  @NonNull
  public final MaterialEditText vendorNameInput;

  @NonNull
  public final ImageView imageQrcode;

  /**
   * Bound to progressBar_generate, the only id in this class that is written in mixed case rather
   * than snake_case.
   */
  @NonNull
  public final ProgressBar progressGenerate;

  /**
   * Four MaterialEditText parameters follow one another; swapping two would still compile but
   * point fields at the wrong inputs, so the call in bind must keep this order.
   */
  private PrintAssetBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPrint, @NonNull LinearLayout containerIdle,
      @NonNull LinearLayout containerLoading, @NonNull MaterialEditText assetCodeInput,
      @NonNull MaterialEditText assetNameInput, @NonNull MaterialEditText moduleNameInput,
      @NonNull MaterialEditText vendorNameInput, @NonNull ImageView imageQrcode,
      @NonNull ProgressBar progressGenerate) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.containerIdle = containerIdle;
    this.containerLoading = containerLoading;
    this.assetCodeInput = assetCodeInput;
    this.assetNameInput = assetNameInput;
    this.moduleNameInput = moduleNameInput;
    this.vendorNameInput = vendorNameInput;
    this.imageQrcode = imageQrcode;
    this.progressGenerate = progressGenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only for layout params; the root is added by hand when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static PrintAssetBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_print_asset_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the root inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the successful path casts it for the constructor.
   */
  @NonNull
  public static PrintAssetBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.button_print;
      AppCompatButton buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = ViewIds.container_idle;
      LinearLayout containerIdle = ViewBindings.findChildViewById(rootView, id);
      if (containerIdle == null) {
        break missingId;
      }

      id = ViewIds.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      // The lookup uses the edittext_ id, while the local and the field use the Input-suffixed
      // name.
      id = ViewIds.edittext_asset_code;
      MaterialEditText assetCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (assetCodeInput == null) {
        break missingId;
      }

      id = ViewIds.edittext_asset_name;
      MaterialEditText assetNameInput = ViewBindings.findChildViewById(rootView, id);
      if (assetNameInput == null) {
        break missingId;
      }

      id = ViewIds.edittext_module_name;
      MaterialEditText moduleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameInput == null) {
        break missingId;
      }

      id = ViewIds.edittext_vendor_name;
      MaterialEditText vendorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameInput == null) {
        break missingId;
      }

      id = ViewIds.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = ViewIds.progressBar_generate;
      ProgressBar progressGenerate = ViewBindings.findChildViewById(rootView, id);
      if (progressGenerate == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PrintAssetBarcodeBinding((LinearLayout) rootView, buttonPrint, containerIdle,
          containerLoading, assetCodeInput, assetNameInput, moduleNameInput, vendorNameInput,
          imageQrcode, progressGenerate);
    }
    // Example: if edittext_module_name is absent, id holds it at the break and the message names
    // it; edittext_vendor_name, image_qrcode and progressBar_generate are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
