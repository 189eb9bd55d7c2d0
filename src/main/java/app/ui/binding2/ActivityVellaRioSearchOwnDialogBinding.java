/*
 * Binds a LinearLayout-rooted dialog layout whose resource and most view ids carry an
 * activity_physical_check prefix, exposing seventeen children as typed fields. The children
 * include barcode entry and scan containers, generate-barcode and generate-sn checkboxes with
 * their texts, owner and installation MaterialEditText fields with their containers, an own
 * checkbox, a part-number text and two child create rows. Both inflate overloads funnel into bind.
 * bind fetches each child in field order and constructs the binding only after all seventeen are
 * found; the first absent id ends the lookup with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding class for activity_physical_check_search_own_dialog.xml
 */
public final class ActivityVellaRioSearchOwnDialogBinding implements ViewBinding {

  /**
   * The inflated layout root, exposed through getRoot. bind casts to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeNumberScanContainer;

  /**
   * The three MaterialEditText fields (barcodeNumberText, installationText, ownerText) need
   * matching view types in the layout. A different type under the same id passes the null check
   * but fails the assignment with ClassCastException.
   */
  @NonNull
  public final MaterialEditText barcodeNumberText;

  @NonNull
  public final LinearLayout childInstallationCreate;

  @NonNull
  public final LinearLayout childOwnedCreate;

  @NonNull
  public final LinearLayout editBarcodeContainer;

  /**
   * The three AppCompatCheckBox fields are generateBarcodeCheck, generateSnCheck and ownCheck.
   * Each is looked up on its own, and this class links none of them to the containers or texts
   * around it.
   */
  @NonNull
  public final AppCompatCheckBox generateBarcodeCheck;

  @NonNull
  public final TextView generateBarcodeCheckDesc;

  @NonNull
  public final TextView generateBarcodeWarningText;

  @NonNull
  public final AppCompatCheckBox generateSnCheck;

  @NonNull
  public final LinearLayout generateSnContainer;

  @NonNull
  public final LinearLayout installationContainer;

  @NonNull
  public final MaterialEditText installationText;

  @NonNull
  public final AppCompatCheckBox ownCheck;

  @NonNull
  public final MaterialEditText ownerText;

  @NonNull
  public final TextView partNumberText;

  @NonNull
  public final LinearLayout assetOwnerContainer;

  /**
   * Unlike the other containers, this one is typed RelativeLayout, so the layout must declare it
   * as a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout barcodeNumberTextContainer;

  /**
   * Private and reached only from bind after every lookup succeeded. Argument order must track the
   * field order, since several parameters share a type and a swap would still compile.
   */
  private ActivityVellaRioSearchOwnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeNumberScanContainer, @NonNull MaterialEditText barcodeNumberText,
      @NonNull LinearLayout childInstallationCreate, @NonNull LinearLayout childOwnedCreate,
      @NonNull LinearLayout editBarcodeContainer, @NonNull AppCompatCheckBox generateBarcodeCheck,
      @NonNull TextView generateBarcodeCheckDesc, @NonNull TextView generateBarcodeWarningText,
      @NonNull AppCompatCheckBox generateSnCheck, @NonNull LinearLayout generateSnContainer,
      @NonNull LinearLayout installationContainer, @NonNull MaterialEditText installationText,
      @NonNull AppCompatCheckBox ownCheck, @NonNull MaterialEditText ownerText,
      @NonNull TextView partNumberText, @NonNull LinearLayout assetOwnerContainer,
      @NonNull RelativeLayout barcodeNumberTextContainer) {
    this.rootView = rootView;
    this.barcodeNumberScanContainer = barcodeNumberScanContainer;
    this.barcodeNumberText = barcodeNumberText;
    this.childInstallationCreate = childInstallationCreate;
    this.childOwnedCreate = childOwnedCreate;
    this.editBarcodeContainer = editBarcodeContainer;
    this.generateBarcodeCheck = generateBarcodeCheck;
    this.generateBarcodeCheckDesc = generateBarcodeCheckDesc;
    this.generateBarcodeWarningText = generateBarcodeWarningText;
    this.generateSnCheck = generateSnCheck;
    this.generateSnContainer = generateSnContainer;
    this.installationContainer = installationContainer;
    this.installationText = installationText;
    this.ownCheck = ownCheck;
    this.ownerText = ownerText;
    this.partNumberText = partNumberText;
    this.assetOwnerContainer = assetOwnerContainer;
    this.barcodeNumberTextContainer = barcodeNumberTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent. The root is inflated with no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityVellaRioSearchOwnDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVellaRioSearchOwnDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name here differs from the class name. Renaming either one does not affect the
    // other, but the layout must keep the ids bind expects.
    View root = inflater.inflate(LayoutIds.activity_physical_check_search_own_dialog, parent, false);
    // Attaching by hand after inflating with attach false means bind always receives the inflated
    // root. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVellaRioSearchOwnDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies exactly the view
    // that was absent. Lookups after that one never run.
    missingId: {
      // findChildViewById searches below the root only, so the root LinearLayout itself cannot
      // satisfy any of these ids.
      id = ViewIds.activity_physical_check_barcode_number_scan;
      LinearLayout barcodeNumberScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberScanContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_barcode_number_txt;
      MaterialEditText barcodeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberText == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_installation_create;
      LinearLayout childInstallationCreate = ViewBindings.findChildViewById(rootView, id);
      if (childInstallationCreate == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_owned_create;
      LinearLayout childOwnedCreate = ViewBindings.findChildViewById(rootView, id);
      if (childOwnedCreate == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_edit_barcode_container;
      LinearLayout editBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBarcodeContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_generate_barcode_check;
      AppCompatCheckBox generateBarcodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (generateBarcodeCheck == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_generate_barcode_check_desc;
      TextView generateBarcodeCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (generateBarcodeCheckDesc == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_generate_barcode_warning_text;
      TextView generateBarcodeWarningText = ViewBindings.findChildViewById(rootView, id);
      if (generateBarcodeWarningText == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_generate_sn_check;
      AppCompatCheckBox generateSnCheck = ViewBindings.findChildViewById(rootView, id);
      if (generateSnCheck == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_generate_sn_container;
      LinearLayout generateSnContainer = ViewBindings.findChildViewById(rootView, id);
      if (generateSnContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_installation_container;
      LinearLayout installationContainer = ViewBindings.findChildViewById(rootView, id);
      if (installationContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_installation_txt;
      MaterialEditText installationText = ViewBindings.findChildViewById(rootView, id);
      if (installationText == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_own_check;
      AppCompatCheckBox ownCheck = ViewBindings.findChildViewById(rootView, id);
      if (ownCheck == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_owner_txt;
      MaterialEditText ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_part_number;
      TextView partNumberText = ViewBindings.findChildViewById(rootView, id);
      if (partNumberText == null) {
        break missingId;
      }

      // The last two ids do not share the activity_physical_check prefix. Their lookups work the
      // same as the others.
      id = ViewIds.container_asset_owner;
      LinearLayout assetOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetOwnerContainer == null) {
        break missingId;
      }

      id = ViewIds.container_barcode_number_text;
      RelativeLayout barcodeNumberTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberTextContainer == null) {
        break missingId;
      }

      // Runs only when all seventeen views are non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityVellaRioSearchOwnDialogBinding((LinearLayout) rootView,
          barcodeNumberScanContainer, barcodeNumberText, childInstallationCreate, childOwnedCreate,
          editBarcodeContainer, generateBarcodeCheck, generateBarcodeCheckDesc,
          generateBarcodeWarningText, generateSnCheck, generateSnContainer, installationContainer,
          installationText, ownCheck, ownerText, partNumberText, assetOwnerContainer,
          barcodeNumberTextContainer);
    }
    // Turns the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
