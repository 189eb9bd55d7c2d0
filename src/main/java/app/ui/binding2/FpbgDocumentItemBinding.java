/*
 * Binds a card-rooted document item: one icon and nine text views for asset condition, barcode,
 * brand, category, nodin, part code, part name, program plan and serial number. inflate creates
 * the layout detached, optionally adds it to parent, and then calls bind; bind can also be used
 * alone on an existing root. Lookups run in a fixed order and the first missing child aborts with
 * an exception naming it, so a returned binding never holds a null child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FpbgDocumentItemBinding implements ViewBinding {
  /**
   * Returned through getRoot, typed as CardView because bind casts the root to that type.
   */
  @androidx.annotation.NonNull
  private final CardView root;

  @androidx.annotation.NonNull
  public final ImageView imageIcon;

  @androidx.annotation.NonNull
  public final TextView textAssetCondition;

  @androidx.annotation.NonNull
  public final TextView textBarcode;

  @androidx.annotation.NonNull
  public final TextView textBrand;

  @androidx.annotation.NonNull
  public final TextView textCategory;

  @androidx.annotation.NonNull
  public final TextView textNodin;

  @androidx.annotation.NonNull
  public final TextView textPartCode;

  @androidx.annotation.NonNull
  public final TextView textPartName;

  @androidx.annotation.NonNull
  public final TextView textProgramPlan;

  @androidx.annotation.NonNull
  public final TextView textSerialNumber;

  private FpbgDocumentItemBinding(@androidx.annotation.NonNull CardView root,
      @androidx.annotation.NonNull ImageView imageIcon,
      @androidx.annotation.NonNull TextView textAssetCondition,
      @androidx.annotation.NonNull TextView textBarcode,
      @androidx.annotation.NonNull TextView textBrand,
      @androidx.annotation.NonNull TextView textCategory,
      @androidx.annotation.NonNull TextView textNodin,
      @androidx.annotation.NonNull TextView textPartCode,
      @androidx.annotation.NonNull TextView textPartName,
      @androidx.annotation.NonNull TextView textProgramPlan,
      @androidx.annotation.NonNull TextView textSerialNumber) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.textAssetCondition = textAssetCondition;
    this.textBarcode = textBarcode;
    this.textBrand = textBrand;
    this.textCategory = textCategory;
    this.textNodin = textNodin;
    this.textPartCode = textPartCode;
    this.textPartName = textPartName;
    this.textProgramPlan = textProgramPlan;
    this.textSerialNumber = textSerialNumber;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FpbgDocumentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the inflater returns the card
    // itself, which is what bind needs as its root; passing attachToParent through would make
    // inflate return the parent instead. parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.layout_fpbg_document_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FpbgDocumentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies exactly the lookup that
    // failed; there are ten lookups before the constructor call, and any of them can end the
    // block.
    int id;
    missingId: {
      id = ViewIds.image_icon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.text_asset_condition;
      TextView textAssetCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAssetCondition == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView textBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_brand;
      TextView textBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = ViewIds.text_category;
      TextView textCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = ViewIds.text_nodin;
      TextView textNodin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNodin == null) {
        break missingId;
      }

      id = ViewIds.text_part_code;
      TextView textPartCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPartCode == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView textPartName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      id = ViewIds.text_program_plan;
      TextView textProgramPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProgramPlan == null) {
        break missingId;
      }

      id = ViewIds.text_serial_number;
      TextView textSerialNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumber == null) {
        break missingId;
      }

      // All ten children are known non-null here; the root must still be a CardView, otherwise
      // this cast throws ClassCastException after every lookup has succeeded.
      return new FpbgDocumentItemBinding((CardView) rootView, imageIcon, textAssetCondition,
          textBarcode, textBrand, textCategory, textNodin, textPartCode, textPartName,
          textProgramPlan, textSerialNumber);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; a
    // layout lacking the serial number view, for instance, reports that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
