/*
 * Holds typed references to the checkbox, two icons and three text views of one asset list row
 * whose root is a LinearLayout. Callers either inflate the row layout through inflate, which hands
 * the new root to bind, or call bind on a root they already have. bind looks up each child by ID
 * in a fixed order and stops at the first one that is absent, so a returned binding always carries
 * six non-null child views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetListItemBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox checkboxSelect;

  @androidx.annotation.NonNull
  public final ImageView iconEnd;

  @androidx.annotation.NonNull
  public final ImageView iconStart;

  @androidx.annotation.NonNull
  public final TextView textPartName;

  @androidx.annotation.NonNull
  public final TextView textProductId;

  @androidx.annotation.NonNull
  public final TextView textTselId;

  private AssetListItemBinding2(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppCompatCheckBox checkboxSelect,
      @androidx.annotation.NonNull ImageView iconEnd, @androidx.annotation.NonNull ImageView iconStart,
      @androidx.annotation.NonNull TextView textPartName,
      @androidx.annotation.NonNull TextView textProductId, @androidx.annotation.NonNull TextView textTselId) {
    this.root = root;
    this.checkboxSelect = checkboxSelect;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.textPartName = textPartName;
    this.textProductId = textProductId;
    this.textTselId = textTselId;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AssetListItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root itself rather than parent,
    // and attachment happens in the next step. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_asset_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AssetListItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // id keeps the last ID tried, so when the labeled block is left early it names the missing
    // view; for example, if the checkbox and end icon exist but the start icon does not, the error
    // reports the icon_start resource.
    int id;
    missingId: {
      id = ViewIds.checkbox_select;
      AppCompatCheckBox checkboxSelect = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = ViewIds.icon_end;
      ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView textPartName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      id = ViewIds.text_product_id;
      TextView textProductId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProductId == null) {
        break missingId;
      }

      id = ViewIds.text_tsel_id;
      TextView textTselId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTselId == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayout; any other root type fails here with
      // a ClassCastException even after all six children were found.
      return new AssetListItemBinding2((LinearLayout) rootView, checkboxSelect, iconEnd, iconStart,
          textPartName, textProductId, textTselId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
