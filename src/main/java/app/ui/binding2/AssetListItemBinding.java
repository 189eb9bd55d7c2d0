/*
 * Holds direct references to every view of the detailed asset list item layout, so a caller can
 * fill a row without searching the tree again. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * two chip views and the two photo views in their own binding types. It calls the private
 * constructor only after every lookup has succeeded; the first missing child stops the search and
 * raises a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Every view field is final and set once by the constructor, which only bind reaches, so a binding
 * never changes after it is built.
 */
public final class AssetListItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as ConstraintLayout because bind casts
   * the root to that type.
   */
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull CheckBox selectionCheckBox;

  /**
   * chipFlag and chipStatus hold nested bindings, built by ChipSquareBinding.bind from the views
   * found under chip_flag and chip_status.
   */
  public final @NonNull ChipSquareBinding chipFlag;

  public final @NonNull ChipSquareBinding chipStatus;

  /**
   * Nested bindings built by PhotoCaptionBinding.bind from the views found under
   * comp_img_asset_far and comp_img_asset_near.
   */
  public final @NonNull PhotoCaptionBinding compImageFar;

  public final @NonNull PhotoCaptionBinding compImageNear;

  public final @NonNull FlexboxLayout iconizedPropertiesContainer;

  public final @NonNull LinearLayout statusContainer;

  public final @NonNull ImageView pictureRefreshIcon;

  public final @NonNull ImageView brandIcon;

  public final @NonNull ImageView ownerIcon;

  public final @NonNull ImageView siteIcon;

  public final @NonNull RecyclerView propertiesList;

  public final @NonNull RecyclerView selectionLimitationsList;

  public final @NonNull View overlayItemBlock;

  public final @NonNull TextView assetPictureSectionText;

  public final @NonNull TextView brandNameText;

  public final @NonNull TextView ownerText;

  public final @NonNull TextView partNameText;

  public final @NonNull TextView productNumberText;

  public final @NonNull TextView regNumberText;

  public final @NonNull TextView siteText;

  /**
   * Only bind calls this, and only after every lookup has passed, so each argument is non-null.
   * Many parameters share a type, such as the seven TextViews and the four ImageViews. The
   * argument order must therefore match the call in bind position by position, because a swapped
   * pair would still compile.
   */
  private AssetListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectionCheckBox, @NonNull ChipSquareBinding chipFlag,
      @NonNull ChipSquareBinding chipStatus, @NonNull PhotoCaptionBinding compImageFar,
      @NonNull PhotoCaptionBinding compImageNear,
      @NonNull FlexboxLayout iconizedPropertiesContainer, @NonNull LinearLayout statusContainer,
      @NonNull ImageView pictureRefreshIcon, @NonNull ImageView brandIcon,
      @NonNull ImageView ownerIcon, @NonNull ImageView siteIcon,
      @NonNull RecyclerView propertiesList, @NonNull RecyclerView selectionLimitationsList,
      @NonNull View overlayItemBlock, @NonNull TextView assetPictureSectionText,
      @NonNull TextView brandNameText, @NonNull TextView ownerText, @NonNull TextView partNameText,
      @NonNull TextView productNumberText, @NonNull TextView regNumberText,
      @NonNull TextView siteText) {
    this.rootView = rootView;
    this.selectionCheckBox = selectionCheckBox;
    this.chipFlag = chipFlag;
    this.chipStatus = chipStatus;
    this.compImageFar = compImageFar;
    this.compImageNear = compImageNear;
    this.iconizedPropertiesContainer = iconizedPropertiesContainer;
    this.statusContainer = statusContainer;
    this.pictureRefreshIcon = pictureRefreshIcon;
    this.brandIcon = brandIcon;
    this.ownerIcon = ownerIcon;
    this.siteIcon = siteIcon;
    this.propertiesList = propertiesList;
    this.selectionLimitationsList = selectionLimitationsList;
    this.overlayItemBlock = overlayItemBlock;
    this.assetPictureSectionText = assetPictureSectionText;
    this.brandNameText = brandNameText;
    this.ownerText = ownerText;
    this.partNameText = partNameText;
    this.productNumberText = productNumberText;
    this.regNumberText = regNumberText;
    this.siteText = siteText;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always given false, so parent only supplies layout parameters and the root is
   * added by hand below. When attachToParent is true, parent must be non-null or addView fails
   * with a NullPointerException.
   */
  public static @NonNull AssetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_asset_list_item_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both cases, so a layout that lacks a required id fails here
    // rather than at first use.
    return bind(root);
  }

  public static @NonNull AssetListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id before it searches and leaves this labelled block on the first null. The
    // code after the block therefore sees the id of the missing view. When nothing is missing, the
    // return inside the block is reached and the code after it never runs.
    missingId: {
      id = ViewIds.check_selection;
      CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = ViewIds.chip_flag;
      View chipFlag = ViewBindings.findChildViewById(rootView, id);
      if (chipFlag == null) {
        break missingId;
      }
      // The chip view is wrapped only after the null check, so ChipSquareBinding.bind never
      // receives null; the photo captions below follow the same pattern.
      ChipSquareBinding chipFlagBinding = ChipSquareBinding.bind(chipFlag);

      id = ViewIds.chip_status;
      View chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }
      ChipSquareBinding chipStatusBinding = ChipSquareBinding.bind(chipStatus);

      id = ViewIds.comp_img_asset_far;
      View compImageFar = ViewBindings.findChildViewById(rootView, id);
      if (compImageFar == null) {
        break missingId;
      }
      PhotoCaptionBinding compImageFarBinding = PhotoCaptionBinding.bind(compImageFar);

      id = ViewIds.comp_img_asset_near;
      View compImageNear = ViewBindings.findChildViewById(rootView, id);
      if (compImageNear == null) {
        break missingId;
      }
      PhotoCaptionBinding compImageNearBinding = PhotoCaptionBinding.bind(compImageNear);

      id = ViewIds.container_iconized_properties;
      FlexboxLayout iconizedPropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconizedPropertiesContainer == null) {
        break missingId;
      }

      id = ViewIds.container_status;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ViewIds.img_icon_asset_picture_refresh;
      ImageView pictureRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureRefreshIcon == null) {
        break missingId;
      }

      id = ViewIds.img_icon_brand;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = ViewIds.img_icon_owner;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = ViewIds.img_icon_site;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = ViewIds.list_properties;
      RecyclerView propertiesList = ViewBindings.findChildViewById(rootView, id);
      if (propertiesList == null) {
        break missingId;
      }

      id = ViewIds.list_selection_limitations;
      RecyclerView selectionLimitationsList = ViewBindings.findChildViewById(rootView, id);
      if (selectionLimitationsList == null) {
        break missingId;
      }

      id = ViewIds.overlay_item_block;
      View overlayItemBlock = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemBlock == null) {
        break missingId;
      }

      id = ViewIds.text_asset_picture_section;
      TextView assetPictureSectionText = ViewBindings.findChildViewById(rootView, id);
      if (assetPictureSectionText == null) {
        break missingId;
      }

      id = ViewIds.text_brand_name;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      id = ViewIds.text_owner;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView partNameText = ViewBindings.findChildViewById(rootView, id);
      if (partNameText == null) {
        break missingId;
      }

      id = ViewIds.text_product_number;
      TextView productNumberText = ViewBindings.findChildViewById(rootView, id);
      if (productNumberText == null) {
        break missingId;
      }

      id = ViewIds.text_reg_number;
      TextView regNumberText = ViewBindings.findChildViewById(rootView, id);
      if (regNumberText == null) {
        break missingId;
      }

      // Example: if text_site is the only missing view, every earlier lookup passes, id is left as
      // ViewIds.text_site, and the message ends with that resource name. When several views are
      // absent, only the first in this order is reported.
      id = ViewIds.text_site;
      TextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type raises ClassCastException only
      // once all children have been found.
      return new AssetListItemBinding((ConstraintLayout) rootView, selectionCheckBox, chipFlagBinding, chipStatusBinding, compImageFarBinding, compImageNearBinding, iconizedPropertiesContainer, statusContainer, pictureRefreshIcon, brandIcon, ownerIcon, siteIcon, propertiesList, selectionLimitationsList, overlayItemBlock, assetPictureSectionText, brandNameText, ownerText, partNameText, productNumberText, regNumberText, siteText);
    }
    // The local String shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
