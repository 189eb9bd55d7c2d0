/*
 * Holds typed references to a detail sheet's views: a title, subtitle and main info text, two
 * navigation buttons, a card and an icon card, and four rows that each have a divider, a label and
 * a value text. The inflate overloads inflate the layout and hand the root to bind. Bind resolves
 * all nineteen children in a fixed order and calls the private constructor only when every one
 * exists. Otherwise it throws a NullPointerException naming the first missing resource id. Every
 * field is assigned once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class Photo360OptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four rows (barcode number, brand, part code, serial number); each row is three
   * separate required views, so dropping a row from the layout means removing its three fields,
   * constructor parameters and lookups together.
   */
  @NonNull
  public final View barcodeNumberDivider;

  @NonNull
  public final TextView barcodeNumberLabel;

  @NonNull
  public final TextView barcodeNumberText;

  @NonNull
  public final View brandDivider;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final TextView brandText;

  /**
   * Bound to button_action_navigate_to_asset; the next button is bound to
   * button_action_navigate_to_location, and both share a type, so swapping their ids in bind would
   * compile silently.
   */
  @NonNull
  public final MaterialButton navigateToAssetButton;

  @NonNull
  public final MaterialButton navigateToLocationButton;

  @NonNull
  public final CardView cardView;

  /**
   * Also a CardView like cardView, so a swap between cardView17 and icon_container in bind is not
   * caught by the types.
   */
  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final View partCodeDivider;

  @NonNull
  public final TextView partCodeLabel;

  @NonNull
  public final TextView partCodeText;

  @NonNull
  public final View serialNumberDivider;

  @NonNull
  public final TextView serialNumberLabel;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Eleven parameters are TextViews and four are plain Views, so the argument order in bind must
   * match this order exactly; a reordered call still compiles and binds the wrong views.
   */
  private Photo360OptionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barcodeNumberDivider, @NonNull TextView barcodeNumberLabel,
      @NonNull TextView barcodeNumberText, @NonNull View brandDivider, @NonNull TextView brandLabel,
      @NonNull TextView brandText, @NonNull MaterialButton navigateToAssetButton,
      @NonNull MaterialButton navigateToLocationButton, @NonNull CardView cardView,
      @NonNull CardView iconContainer, @NonNull TextView mainInfo, @NonNull View partCodeDivider,
      @NonNull TextView partCodeLabel, @NonNull TextView partCodeText,
      @NonNull View serialNumberDivider, @NonNull TextView serialNumberLabel,
      @NonNull TextView serialNumberText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.barcodeNumberDivider = barcodeNumberDivider;
    this.barcodeNumberLabel = barcodeNumberLabel;
    this.barcodeNumberText = barcodeNumberText;
    this.brandDivider = brandDivider;
    this.brandLabel = brandLabel;
    this.brandText = brandText;
    this.navigateToAssetButton = navigateToAssetButton;
    this.navigateToLocationButton = navigateToLocationButton;
    this.cardView = cardView;
    this.iconContainer = iconContainer;
    this.mainInfo = mainInfo;
    this.partCodeDivider = partCodeDivider;
    this.partCodeLabel = partCodeLabel;
    this.partCodeText = partCodeText;
    this.serialNumberDivider = serialNumberDivider;
    this.serialNumberLabel = serialNumberLabel;
    this.serialNumberText = serialNumberText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Photo360OptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Photo360OptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent; a non-null parent only supplies layout params
    // here.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_photo_360_option_menu, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Photo360OptionMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view, and the code after the block
    // reports it.
    missingId: {
      // Lookups follow alphabetical id order, not the constructor's order, so the reported view is
      // the first missing one in this sequence: with both brand_text and title absent, brand_text
      // is named.
      id = ViewIds.barcode_number_divider;
      View barcodeNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberDivider == null) {
        break missingId;
      }

      id = ViewIds.barcode_number_label;
      TextView barcodeNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.barcode_number_text;
      TextView barcodeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberText == null) {
        break missingId;
      }

      id = ViewIds.brand_divider;
      View brandDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandDivider == null) {
        break missingId;
      }

      id = ViewIds.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = ViewIds.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ViewIds.button_action_navigate_to_asset;
      MaterialButton navigateToAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToAssetButton == null) {
        break missingId;
      }

      id = ViewIds.button_action_navigate_to_location;
      MaterialButton navigateToLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToLocationButton == null) {
        break missingId;
      }

      // cardView17 is shared with other layouts in this package; the lookup only searches this
      // rootView.
      id = ViewIds.cardView17;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.part_code_divider;
      View partCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (partCodeDivider == null) {
        break missingId;
      }

      id = ViewIds.part_code_label;
      TextView partCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (partCodeLabel == null) {
        break missingId;
      }

      id = ViewIds.part_code_text;
      TextView partCodeText = ViewBindings.findChildViewById(rootView, id);
      if (partCodeText == null) {
        break missingId;
      }

      id = ViewIds.serial_number_divider;
      View serialNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberDivider == null) {
        break missingId;
      }

      id = ViewIds.serial_number_label;
      TextView serialNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.serial_number_text;
      TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups succeed, and a root
      // of another type throws ClassCastException here.
      return new Photo360OptionMenuBinding((ConstraintLayout) rootView, barcodeNumberDivider,
          barcodeNumberLabel, barcodeNumberText, brandDivider, brandLabel, brandText,
          navigateToAssetButton, navigateToLocationButton, cardView, iconContainer, mainInfo,
          partCodeDivider, partCodeLabel, partCodeText, serialNumberDivider, serialNumberLabel,
          serialNumberText, subtitle, title);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
