/*
 * Wraps an already-inflated asset status row whose root is a LinearLayout and gives typed
 * references to its twenty-two child views. The static bind method looks up each child by its
 * ViewIds constant in a fixed order. It stops at the first child not found, and otherwise passes
 * the root and every child into the private constructor. Callers keep the returned object and read
 * the public final fields directly instead of searching the tree themselves. getRoot returns the
 * same root that was passed to bind, and no view is looked up again after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetStatusItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, and bind only constructs
   * the binding after each one has been found, so none of them is null.
   */
  @NonNull
  public final LinearLayout additionalAction;

  @NonNull
  public final CardView assetFlagMessageContainer;

  @NonNull
  public final TextView assetFlagText;

  @NonNull
  public final CardView assetStatusMessageContainer;

  @NonNull
  public final TextView assetStatusText;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final LinearLayout containerAssetFlag;

  @NonNull
  public final CardView containerCompletionStatus;

  @NonNull
  public final LinearLayout containerLabelMapNe;

  @NonNull
  public final LinearLayout containerOriginSite;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final CardView remarkMessageContainer;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textCompletionStatus;

  @NonNull
  public final TextView textMapNe;

  @NonNull
  public final TextView textPartName;

  @NonNull
  public final TextView textSiteOrigin;

  /**
   * Private so the only way to get an instance is bind, which checks that each argument was found
   * under rootView before it reaches here.
   */
  private AssetStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalAction, @NonNull CardView assetFlagMessageContainer,
      @NonNull TextView assetFlagText, @NonNull CardView assetStatusMessageContainer,
      @NonNull TextView assetStatusText, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull LinearLayout containerAssetFlag, @NonNull CardView containerCompletionStatus,
      @NonNull LinearLayout containerLabelMapNe, @NonNull LinearLayout containerOriginSite,
      @NonNull AppCompatImageView icon, @NonNull CardView iconContainer,
      @NonNull ImageView indicatorIcon, @NonNull LinearLayout indicatorLayout,
      @NonNull TextView label, @NonNull CardView remarkMessageContainer,
      @NonNull TextView remarkText, @NonNull TextView textBarcode,
      @NonNull TextView textCompletionStatus, @NonNull TextView textMapNe,
      @NonNull TextView textPartName, @NonNull TextView textSiteOrigin) {
    this.rootView = rootView;
    this.additionalAction = additionalAction;
    this.assetFlagMessageContainer = assetFlagMessageContainer;
    this.assetFlagText = assetFlagText;
    this.assetStatusMessageContainer = assetStatusMessageContainer;
    this.assetStatusText = assetStatusText;
    this.checkboxSelect = checkboxSelect;
    this.containerAssetFlag = containerAssetFlag;
    this.containerCompletionStatus = containerCompletionStatus;
    this.containerLabelMapNe = containerLabelMapNe;
    this.containerOriginSite = containerOriginSite;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.indicatorIcon = indicatorIcon;
    this.indicatorLayout = indicatorLayout;
    this.label = label;
    this.remarkMessageContainer = remarkMessageContainer;
    this.remarkText = remarkText;
    this.textBarcode = textBarcode;
    this.textCompletionStatus = textCompletionStatus;
    this.textMapNe = textMapNe;
    this.textPartName = textPartName;
    this.textSiteOrigin = textSiteOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for the given row or throws NullPointerException naming the first absent ID.
   * ViewBindings.findChildViewById searches only the root's children and their descendants, so an
   * ID carried by the root itself counts as missing, and a root that is not a ViewGroup fails the
   * first lookup.
   */
  @NonNull
  public static AssetStatusItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump past the return with break while id still
    // holds the ID that failed; the success path leaves the block only by returning.
    missingId: {
      // id is reassigned before every lookup because the message after the block reads whichever
      // ID was assigned last; if checkboxSelect is missing, for example, id still holds
      // ViewIds.checkbox_select when control breaks out.
      id = ViewIds.additional_action;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID but another class throws ClassCastException instead of reaching the null
      // check.
      LinearLayout additionalAction = ViewBindings.findChildViewById(rootView, id);
      if (additionalAction == null) {
        break missingId;
      }

      id = ViewIds.asset_flag_message_container;
      CardView assetFlagMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetFlagMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_flag_text;
      TextView assetFlagText = ViewBindings.findChildViewById(rootView, id);
      if (assetFlagText == null) {
        break missingId;
      }

      id = ViewIds.asset_status_message_container;
      CardView assetStatusMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_status_text;
      TextView assetStatusText = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusText == null) {
        break missingId;
      }

      id = ViewIds.checkbox_select;
      AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = ViewIds.container_asset_flag;
      LinearLayout containerAssetFlag = ViewBindings.findChildViewById(rootView, id);
      if (containerAssetFlag == null) {
        break missingId;
      }

      id = ViewIds.container_completion_status;
      CardView containerCompletionStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerCompletionStatus == null) {
        break missingId;
      }

      id = ViewIds.container_label_map_ne;
      LinearLayout containerLabelMapNe = ViewBindings.findChildViewById(rootView, id);
      if (containerLabelMapNe == null) {
        break missingId;
      }

      id = ViewIds.container_origin_site;
      LinearLayout containerOriginSite = ViewBindings.findChildViewById(rootView, id);
      if (containerOriginSite == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = ViewIds.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.remark_message_container;
      CardView remarkMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_completion_status;
      TextView textCompletionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCompletionStatus == null) {
        break missingId;
      }

      id = ViewIds.text_map_ne;
      TextView textMapNe = ViewBindings.findChildViewById(rootView, id);
      if (textMapNe == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView textPartName = ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      id = ViewIds.text_site_origin;
      TextView textSiteOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textSiteOrigin == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new AssetStatusItemBinding((LinearLayout) rootView, additionalAction,
          assetFlagMessageContainer, assetFlagText, assetStatusMessageContainer, assetStatusText,
          checkboxSelect, containerAssetFlag, containerCompletionStatus, containerLabelMapNe,
          containerOriginSite, icon, iconContainer, indicatorIcon, indicatorLayout, label,
          remarkMessageContainer, remarkText, textBarcode, textCompletionStatus, textMapNe,
          textPartName, textSiteOrigin);
    }
    // Reached only through break; getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException instead if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as a whole, so no partly filled object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
